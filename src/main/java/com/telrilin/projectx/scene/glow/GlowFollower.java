/*
 * A GlowShadow that, on each uniform update, also moves itself to its target's s_2 and t_2 and
 * adds offset when set. It calls target.l_2.a or b, chosen by attach, only when target.t() differs
 * from the last value seen; starting at -1 lets the first eligible update make that call.
 */
package com.telrilin.projectx.scene.glow;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;

public class GlowFollower extends GlowShadow {

	private int lastVersion = -1;
	public boolean attach = true;

	@Override
	public final void updateUniforms() {
		super.updateUniforms();
		if (target != null) {
			b_2 targetActor = target;
			a(targetActor.s_2, targetActor.t_2);
			if (offset != null) {
				r.a(this, offset);
			}
			if (lastVersion != target.t() && target.l()) {
				if (attach) {
					target.l_2.a(target, this);
				} else {
					target.l_2.b(target, this);
				}
				lastVersion = target.t();
			}
		}
	}

}
