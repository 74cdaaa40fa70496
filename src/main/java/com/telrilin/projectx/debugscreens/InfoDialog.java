/*
 * Declares a class over v<Mission> whose only member is a 500 by 200 h child added through
 * ActorBuilder.
 */
package com.telrilin.projectx.debugscreens;

import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.telrilin.projectx.activity.Mission;

public class InfoDialog extends v<Mission> {
	h header = (h) ActorBuilder.of(this, new h())
		.size(500, 200).build();
}
