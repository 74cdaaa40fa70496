/*
 * Overrides a(boolean) to pass the same flag, with o's results for slot_full and slot_emty, to
 * r.b.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.o;
import com.badlogic.gdx.scenes.scene2d.r;

public final class O2DMoleculeSlot extends o {
	@Override
	public final void a(boolean visible) {
		super.a(visible);
		r.b(visible, new b_2[]{o("slot_full"), o("slot_emty")});
	}
}
