/*
 * Tooltip component made of a nine-patch background with a black, slightly transparent label
 * centered on it. Setting the text also computes a number from the player's level progress and
 * passes it to the label.
 */
package com.telrilin.projectx.scene.glow;

import app.events.ActorBuilder;
import app.events.TextHolder;
import app.core2.GameApp;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.BaseComponent;

public final class Tooltip extends BaseComponent implements TextHolder {
	j label;
	i background = (i) ActorBuilder.of(this, "base-generic>tooltip-bg-9").build();
	{
        // The instance initializer runs after the background field initializer, which the label's
        // align and layout calls need.
        label = (j) ActorBuilder.of(this, FontType.roboto_condensed_s_border).color(Color.BLACK).alpha(0.9f)
                .align(background, f.a_2.CENTER)
				.layout(com.badlogic.gdx.scenes.scene2d.d.a(background, r.c(80), r.c(50)))
				.style(j.g).get();
	}

	public void setTextValue(Object text) {
		// Non-String values throw ClassCastException.
		String localizedText = (String) text;
		setText(localizedText);
	}

	public void setText(String text) {
		super.applyToNamedActor(text);
		setText((CharSequence) text);
	}

	@Override
	public void setText(CharSequence text) {
		label.f_4 = null;
		label.a(text);
		PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
		int level = playerProfile.getLevel();
        // With 100 points for the level, progress 250 and 200 total points for the level, the
        // label gets 100 - (250 - 200) = 50.
        label.d(PlayerProfile.getPointsForLevel(level) - (playerProfile.getLevelProgress(StatType.LEVEL_POINTS.getValue()) - PlayerProfile.getTotalPointsForLevel(level)));
	}
}
