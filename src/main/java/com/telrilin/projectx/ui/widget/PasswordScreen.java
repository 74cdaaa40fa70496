/*
 * Four-key password pad: link looks up buttons s, m, a and k, empties the typed text, gives the
 * password_ and password labels mirrored action sequences, and supplies a click handler that
 * appends each pressed button's p_3 to typedText. Typing "mask" resolves the item through
 * HopaController; any text that is no longer a prefix of "mask" is cleared.
 */
package com.telrilin.projectx.ui.widget;

import app.events.TextHolder;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.hud.MultiStateButton;

public final class PasswordScreen extends HopaItemActor implements
		TextHolder {

	/**
	 * Millis of the last accepted click; clicks within 300 ms of it are dropped without updating
	 * it.
	 */
	long lastClickTime;

	String typedText;

	@Override
	public final void link(Object newItem) {
		NodeData nodedata = (NodeData) newItem;
		super.link(nodedata);

		String keys[] = {"s", "m", "a", "k"};
		MultiStateButton keyButtons[] = new MultiStateButton[4];
		for (int i = 0; i < 4; i++) {
			keyButtons[i] = (MultiStateButton) f(keys[i]);
		}

		final com.badlogic.gdx.scenes.scene2d.ui.j label_ = (com.badlogic.gdx.scenes.scene2d.ui.j) f("password_");
		final com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) f("password");
		setText("");
		typedText = "";
		label_.a(a_2.a(a_2.a(true),
				a_2.b(0.5F),
				a_2.a(false),
				a_2.b(0.5F)));
		label.a(a_2.a(a_2.a(false),
				a_2.b(0.5F),
				a_2.a(true),
				a_2.b(0.5F)));

		com.badlogic.gdx.scenes.scene2d.b.e.a(new com.badlogic.gdx.scenes.scene2d.b.f() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k k, float x, float y) {
				super.a(k, x, y);

				if(System.currentTimeMillis() - PasswordScreen.this.lastClickTime < 300L)
					return;
				PasswordScreen.this.lastClickTime = System.currentTimeMillis();

				final MultiStateButton button = (MultiStateButton) k.f;
				PasswordScreen.this.typedText = PasswordScreen.this.typedText + button.p_3;
				// E.g. s gives "s", not a prefix, so it resets; m, a, s then k builds "mask" and
				// resolves. After a match the text stays, so one more key gives e.g. "maska",
				// which resets.
				if("mask".equals(PasswordScreen.this.typedText))
					GameApp.getService(HopaController.class).resolveItem((NodeData) PasswordScreen.this.model);
				else if(!"mask".startsWith(PasswordScreen.this.typedText))
					PasswordScreen.this.typedText = "";

				PasswordScreen.this.setText(PasswordScreen.this.typedText);
			}
		}, keyButtons);
	}

	@Override
	public final void setup() {
		super.setup();

		a((com.badlogic.gdx.scenes.scene2d.i) new com.badlogic.gdx.scenes.scene2d.b.f() {
			@Override
			public final boolean a(com.badlogic.gdx.scenes.scene2d.k k, int keycode) {
				// 131 is escape, 4 is back
				return keycode == 131 || keycode == 4;
			}
		});
	}

	/**
	 * Both labels get the same text, password_ with a trailing underscore.
	 */
	@Override
	public final void setText(CharSequence text) {
		((com.badlogic.gdx.scenes.scene2d.ui.j) f("password")).a(text);
		((com.badlogic.gdx.scenes.scene2d.ui.j) f("password_")).a(text + "_");
	}
}
