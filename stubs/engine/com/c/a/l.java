package com.c.a;

import com.esotericsoftware.spine.Skeleton;

/** Stand-in for the Spine runtime's skeleton actor: an actor that advances its animation state with the
 * stage (draws nothing). */
public class l extends com.badlogic.gdx.scenes.scene2d.b_2 {
	public Skeleton a;
	public c b;

	@Override
	public void a(float delta) {
		super.a(delta);
		if (b != null) {
			b.update(delta);
			if (a != null) b.apply(a);
		}
	}
}
