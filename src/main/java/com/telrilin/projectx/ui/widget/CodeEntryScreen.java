/*
 * Keypad screen for a node's code: link collects the twelve keypad buttons and supplies one click
 * handler, which edits enteredCode and shows it on digit_container. The strings "  code" and "
 * error" serve as placeholder states; OK compares the entry with the node's string1 and resolves
 * the item through HopaController on a match.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.hud.MultiStateButton;

public final class CodeEntryScreen extends HopaItemActor {

	private final String[] digitKeys = new String[] {
		"dig_0", "dig_1", "dig_2", "dig_3", "dig_4", "dig_5", "dig_6", "dig_7", "dig_8", "dig_9", "dig_c", "dig_ok"
	};
	/**
	 * Millis of the last accepted click; clicks within 300 ms of it are dropped and leave it
	 * unchanged.
	 */
	long lastClickTime;

	String enteredCode;

	@Override
	public final void link(Object newItem) {
		final NodeData nodedata = (NodeData) newItem;
		super.link(nodedata);

		MultiStateButton digitButtons[] = new MultiStateButton[digitKeys.length];
		for (int i = 0; i < digitKeys.length; i++) {
			digitButtons[i] = (MultiStateButton) f(digitKeys[i]);
		}

		enteredCode = "  code";

		((DigitalDisplay) f("digit_container")).setDigits(enteredCode);

		com.badlogic.gdx.scenes.scene2d.b.e.a(new com.badlogic.gdx.scenes.scene2d.b.f() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k k, float x, float y) {
				super.a(k, x, y);

				if(System.currentTimeMillis() - CodeEntryScreen.this.lastClickTime < 300L)
					return;
				CodeEntryScreen.this.lastClickTime = System.currentTimeMillis();

				// button names carry a "dig_" prefix
				String name = k.f.p_3.substring(4);
				final DigitalDisplay digits = (DigitalDisplay) CodeEntryScreen.this.f("digit_container");
				// E.g. dig_7 yields "7". A placeholder is cleared first, so a digit replaces it,
				// and OK pressed on a placeholder meets "", which is rejected.
				if(CodeEntryScreen.this.enteredCode.equals("  code") || CodeEntryScreen.this.enteredCode.equals(" error")) {
					CodeEntryScreen.this.enteredCode = "";
					digits.setDigits(CodeEntryScreen.this.enteredCode);
				}
				if(name.equals("ok"))
				{
					// An empty entry counts as wrong here; only a match with the node's "string1"
					// resolves the item.
					if(CodeEntryScreen.this.enteredCode.equals("") ||
							!CodeEntryScreen.this.enteredCode.equals(nodedata.strings.get("string1")))
					{
						CodeEntryScreen.this.enteredCode = " error";
						// " error" stays shown until the delayed Runnable restores the
						// placeholder; a key pressed sooner finds " error" and clears it at the
						// step above.
						CodeEntryScreen.this.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.7F), com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
							@Override
							public final void run() {
							CodeEntryScreen.this.enteredCode = "  code";
							digits.setDigits("  code");
							}
						})));
					}
					else
					{
						CodeEntryScreen.this.enteredCode = "  code";
						GameApp.getService(HopaController.class).resolveItem((NodeData) CodeEntryScreen.this.model);
					}
				}
				else if(name.equals("c"))
				{
					CodeEntryScreen.this.enteredCode = "  code";
				}
				else
				{
					// Keys beyond the sixth digit are ignored, e.g. "123456" stays as it is when 7
					// is pressed.
					if(CodeEntryScreen.this.enteredCode.length() < 6)
						CodeEntryScreen.this.enteredCode = CodeEntryScreen.this.enteredCode + name;
				}
				digits.setDigits(CodeEntryScreen.this.enteredCode);
			}
		}, digitButtons);
	}
}
