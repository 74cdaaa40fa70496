/*
 * Fills invite_counter with localized invited-of-total text and feeds invite_prog a share of u_2
 * proportional to invited over total.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.localization.L10n;

public final class InviteCounter extends BaseComponent<Object> {
	public final void setInviteProgress(String locKey, int invited, int total) {
		((j) f("invite_counter")).a(
				L10n.format("base", locKey, invited, total)
		);
		i progress = f("invite_prog");
		// 3 of 10 gives 0.3 × u_2, and 12 of 10 is capped at u_2.
		progress.e(Math.min(u_2, invited * u_2 / total));
		r.b(invited > 0, progress);
	}
}
