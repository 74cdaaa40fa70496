package com.telrilin.projectx.ui.widget;

import app.core.ColorUtils;
import app.events.ActorBuilder;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.scene.glow.GlowFade;
import com.telrilin.projectx.scene.glow.GlowFollower;

/**
 * Shows the image of a {@link HogItem} scaled down (never up) to fit this actor's area and centered in it,
 * with a glow behind it. When {@link #flipped} is set the image is mirrored horizontally.<br>
 * {@link #resetLayout()} refits the image to the current size; {@link #run()} plays the glow and zoom animation.
 */
public final class FittedImageActor extends BaseComponent implements Runnable {

	i image = ActorBuilder.addImage(this).build();
	private GlowFollower wrapper = new GlowFollower();
	boolean flipped = false;

	@Override
	public void setModel(Object model) {
		HogItem target = (HogItem) model;
		super.setModel(target);
		image.b(target == null ? null : target.image);
		if (target != null) {
			float scale = Math.min(1, Math.min(u_2 / image.u_2, v_2 / image.v_2));
			image.e(flipped ? -scale : scale, scale);
			r.c(image);
			image.a(
				(u_2 - image.u_2) / 2,
				(v_2 - image.v_2) / 2
			);
			wrapper.follow(image);
		}
	}

	public FittedImageActor() {
		wrapper.attach = true;
		wrapper.setScale(1f);
		ColorUtils.setColor(wrapper, (int)0xCBCBCBFF);
		a(q.disabled);
		resetLayout();
	}

	public void resetLayout() {
		r.b(0f, wrapper, image);
		r.c(wrapper, image);
		float scale = Math.min(1, Math.min(u_2 / image.u_2, v_2 / image.v_2));
		image.e(flipped ? -scale : scale, scale);
	}

	public void run() {
		wrapper.h(1f);
		wrapper.setScale(2f);
		wrapper.a(b.b(b.d(1f, 1f, null), GlowFade.create(1f, 1f), b.d(0f, 1f, null)));
		image.a(b.b(b.b(2f), b.d(1f, 1f, null), b.e(flipped ? -.1f : .1f, .1f, .7f, e.J)));
	}
}
