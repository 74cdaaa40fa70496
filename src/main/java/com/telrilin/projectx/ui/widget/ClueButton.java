/*
 * Shows one clue in a selectable cell: setModel clears three selection flags, writes the clue to
 * clueLabel and hands the same string to alignClueImage, which gives it to each child whose name
 * contains "clueImg".
 */
package com.telrilin.projectx.ui.widget;

import app.events.ActorBuilder;
import app.events.NameReceiver.NameDispatch;
import app.common.TextUtils2;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.accessors.FontType;

public class ClueButton extends SelectableWidget {
	/**
	 * Must stay declared above clueLabel, because field initializers run in order and clueLabel's
	 * alignTo reads cellBackground.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.h cellBackground = ActorBuilder.with(this, new com.badlogic.gdx.scenes.scene2d.ui.h())
			.at(0, 0)
			.touchable(false)
			.named("cellBG")
			.build();

	com.badlogic.gdx.scenes.scene2d.ui.j clueLabel = ActorBuilder.with(this, FontType.roboto_condensed_xs_border)
			.addAction(com.badlogic.gdx.scenes.scene2d.a.a_2.a())
			.alignTo(cellBackground, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP, 0, -com.badlogic.gdx.math.g.b(20) * 20)
			.style(com.badlogic.gdx.scenes.scene2d.ui.j.g)
			.touchable(false)
			.build();

	@Override
	public void setModel(Object model) {
		// The cast runs before super.setModel, so a non-String model throws ClassCastException
		// before anything changes.
		String correctClue = (String) model;
		super.setModel(model);

		setNamedChecked("selected", false);
		setNamedChecked("selected2", false);
		setNamedChecked("selected3", false);

		// Any exception in this block is printed and swallowed, so setModel returns normally with
		// the label possibly only partly updated.
		try {
			clueLabel.b(true);
			clueLabel.a(correctClue);

			alignClueImage("clueImg", correctClue);

			float clImage = findActor("clueImg").u_2;
			clueLabel.b(clImage <= 0 || Float.isNaN(clImage)); // visible only when no clue image was found
			clueLabel.b(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void alignClueImage(String componentName, String clueLabel) {
		b_2 sizeComp = findActor("size_clueImg");

		for (b_2 child : I) {
			String name = child.p_3;
			// Matching is by substring, so several children, for example "clueImg" and "clueImg2",
			// can all take the same clue.
			if (TextUtils2.contains((CharSequence)name, (CharSequence) componentName)) {
				// a plain image takes the clue as its region name
				boolean accepted = NameDispatch.dispatchName(clueLabel, child);
				if (!accepted && child instanceof com.badlogic.gdx.scenes.scene2d.ui.i) {
					((com.badlogic.gdx.scenes.scene2d.ui.i) child).b(clueLabel);
					accepted = true;
				}
				if (accepted) {
					com.badlogic.gdx.scenes.scene2d.f.d(sizeComp, child);
					com.badlogic.gdx.scenes.scene2d.f.a(child, sizeComp, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
				}
			}
		}
	}
}
