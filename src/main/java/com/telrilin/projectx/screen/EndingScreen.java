/*
 * Shows a black background filling the screen, with an end-of-demo message centred on it and a
 * thanks line below. registerNotices gives both labels their actions and adds a background
 * listener that finishes the current ChapterApi activity.
 */
package com.telrilin.projectx.screen;

import app.core2.GameApp;
import app.events.ActorBuilder;
import com.telrilin.projectx.screens.BaseScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.chapter.mission.ChapterApi;

/**
 * EndingScreen displays a label at the end of the game demo;
 * tapping the background finishes the activity
 */
public class EndingScreen extends BaseScreen {
	h background = ActorBuilder.of(this, new h()).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).fill().color(Color.BLACK).build();
	/**
	 * Placed 150 above the background's centre, sized 1600 by 200 and anchored at its top.
	 * thanksLabel is placed 100 below this label's bottom centre, so moving this label also moves
	 * the thanks line.
	 */
	j endMessageLabel = ActorBuilder.of(this, FontType.roboto_condensed_xl_border,
			"The government officialy states this point to be the end of this demo.")
			.relativeTo(background, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER, 0, 150).size(1600,200)
			.anchor(com.badlogic.gdx.scenes.scene2d.f.b.TOP).pack() .build();
	j thanksLabel = ActorBuilder.of(this, FontType.roboto_condensed_xxl_border, "Thanks for playing!")
			.relativeTo(endMessageLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_BOTTOM, 0, -100).pack().build();

	public EndingScreen() {
		ready = true;
	}

	@Override
	public final void registerNotices() {
		super.registerNotices();
		// Both labels first go through r.a with 0.0F. endMessageLabel then gets d(1.0F, 1.0F,
		// null), while thanksLabel gets c wrapping b(0.7F) and d(1.0F, 3.0F, null), so the two
		// differ by the b step and by d's second argument.
		r.a(0.0F, endMessageLabel, thanksLabel);
		endMessageLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, null));
		thanksLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.7F),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 3.0F, null)));
		// Every call to the listener's a finishes the activity; the event passed in is never read.
		background.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
				GameApp.getService(ChapterApi.class).finishActivity();
			}
		});
	}
}
