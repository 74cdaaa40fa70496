/*
 * Shows a short string on a row of six seven-segment cells made from a widget template. Each
 * character is looked up as a Glyph naming the segments to light, and that glyph becomes its
 * cell's model. setup must run before setModel or setDigits, since it creates the cells they write
 * to.
 */
package com.telrilin.projectx.ui.widget;

import app.events.ActorBuilder;
import app.core2.GameApp;
import app.util.Callbacks;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.chapter.GameScreenManager;

public final class DigitalDisplay extends BaseComponent {
	/**
	 * Segment names per character; EMPTY lists none, and the letters are matched only in
	 * lowercase.
	 */
	public enum Glyph {
		EMPTY(' '),
		ZERO('0', "a", "b", "c", "d", "e", "f"),
		ONE('1', "b", "c"),
		TWO('2', "a", "b", "g", "e", "d"),
		THREE('3', "a", "b", "g", "c", "d"),
		FOUR('4', "f", "g", "b", "c"),
		FIVE('5', "a", "f", "g", "c", "d"),
		SIX('6', "a", "f", "g", "c", "d", "e"),
		SEVEN('7', "a", "b", "c"),
		EIGHT('8', "a", "b", "c", "d", "e", "f", "g"),
		NINE('9', "a", "b", "c", "d", "f", "g"),

		E('e', "a", "d", "e", "f", "g"),
		R('r', "a", "e", "f"),
		O('o', "a", "b", "c", "d", "e", "f"),
		C('c', "a", "d", "e", "f"),
		D('d', "b", "c", "d", "e", "g");


		private final int code;
		public final String[] segments;

		Glyph(char c, String... elements) {
			this.code = c;
			segments = elements;
		}

		/**
		 * Linear scan by character code; a character without a glyph, such as 'E' or '-', returns
		 * null, which setDigits still hands to the cell.
		 */
		public static Glyph fromChar(char target) {
			for (Glyph glyph : values()) {
				if (target == glyph.code) return glyph;
			}
			return null;
		}
	}

	private AnswerLabelsWindow[] segments;

	@SuppressWarnings("unchecked")
	@Override
	public final void setModel(Object model) {
		String value = (String) model;
		setDigits(value);
	}

	@SuppressWarnings("boxing")
	@Override
	public final void setup() {
		super.setup();
		// Called with the previous cells, null on the first setup, before six new ones replace
		// them.
		r.e(segments);

		Callbacks.Supplier provider = GameApp.getService(GameScreenManager.class).loadWidget("base.digital-segment", "7segment");
		segments = new AnswerLabelsWindow[6];
		for (int i = 0; i < segments.length; i++) {
			AnswerLabelsWindow segment = (AnswerLabelsWindow) provider.get();
			segments[i] = segment;
			a((b_2) segment);
		}
	}

	public void setDigits(String value) {
		super.setModel(value);
		// A string shorter than the display blanks every cell before the digits are written.
		if (value.length() < segments.length) {
			for (AnswerLabelsWindow segment : segments) {
				segment.setModel(Glyph.EMPTY);
			}
		}
		// digits are right-aligned on the last segments
		for (int i = value.length() - 1, j = segments.length - 1; i >= 0; --i, --j) {
			// Example: "42" first blanks all six cells, then puts '2' in cell 5 and '4' in cell 4;
			// a six-character string skips the blanking because every cell is written.
			char c = value.charAt(i);
			AnswerLabelsWindow segment = segments[j];
			segment.setModel(Glyph.fromChar(c));
		}
		com.badlogic.gdx.scenes.scene2d.f.a(0.0f, v_2 * 0.5f, r.c(15.0f), u_2, segments);
	}

	@Override
	protected final void r() {
		super.r();
	}
}
