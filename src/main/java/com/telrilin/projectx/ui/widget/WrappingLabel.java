/*
 * Sets the text with d(false) and, while u_2 stays below x(), tries ever shorter prefixes that end
 * before a space.
 */
package com.telrilin.projectx.ui.widget;

/** Label that cuts its text at the last fitting space, and wraps only when no cut fits */
public class WrappingLabel extends com.badlogic.gdx.scenes.scene2d.ui.j {
	@Override
	public final void a(CharSequence newText) {
		d(false);
		super.a(newText);
		if (u_2 < x()) {
			String str = newText.toString();
			int lastSpace = newText.length();
			while (true) {
				// For "a b c" it tries "a b" and then "a"; a space at index 0, or no space left,
				// ends the loop.
				lastSpace = str.lastIndexOf(' ', lastSpace - 1);
				if (lastSpace <= 0)
					break;
				super.a(str.substring(0, lastSpace));
				if (u_2 >= x())
					return;
			}
			d(true);
			super.a(newText);
		}
	}
}
