/*
 * Splits the text it is given, such as "Level 3 of 10", into a prefix, a lower number, an infix
 * and an upper number. It then shows a weight in [0, 1] mapped onto that range, with the
 * surrounding text and an optional suffix around the number. receive and onChange push a new
 * minimum or maximum and redraw at once; get and supply read them back.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.CodeWriter;
import app.common.TextUtils2;
import app.events.TextAppender;
import app.events.WeightHolder;
import app.functional.Accessor;
import app.functional.Channel;
import app.util.MathUtil;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.ui.j;

/**
 * Label showing a numeric value (an int or float) mapped from a weight in [0, 1],
 * taking its prefix, range and surrounding text from the text assigned to it.
 */
public class NumericLabel extends j implements WeightHolder, TextAppender, Accessor, Channel {
	boolean flag = false;
	private float value, minValue, maxValue = 1;
	private String infix = "", tail = "", prefix = "";
	private CharSequence suffix = "";
	boolean decimal;

	@Override
	public void receive(Object attr) {
		Number o = (Number) attr;
		if (o != null) {
			setMinValue(o.floatValue());
		}
	}

	@Override
	public void onChange(Object attr) {
		Number o = (Number) attr;
		if (o != null) {
			setMaxValue(o.floatValue());
		}
	}

	@Override
	public void a(CharSequence newText) {
		if (TextUtils2.isEmpty(newText)) {
			return;
		}

		int len = newText.length();
		int first = -1, second = -1, third = -1;
		boolean number;
		// first marks the first digit or dot, second the first other character after it, and third
		// the start of the next number.
		for (int i = 0; i < len; i++) {
			char c = newText.charAt(i);
			number = Character.isDigit(c) || c == '.';
			if (first < 0 && number) {
				first = i;
			}
			if (first >= 0 && second < 0 && !number) {
				second = i;
			}
			if (second > 0 && number) {
				third = i;
				break;
			}
		}

		minValue = maxValue = 0;
		tail = prefix = infix = "";
		// For "50%", second is 2 and third stays -1, so third becomes 3, the length; the tail is
		// then empty and infix is "%".
		if (second < 0) {
			second = len;
		}
		if (third < 0) {
			third = len;
		}
		if (first < 0) {
			first = 0;
		}
		String value = "";
		try {
			value = TextUtils2.substring(newText, first, second, null);
			prefix = TextUtils2.substring(newText, 0, first, "");
			tail = TextUtils2.substring(newText, third, len, null);
			// With only one number, that number becomes the maximum and the minimum is 0, so "50%"
			// at weight 0.5 shows "25%".
			if (TextUtils2.isEmpty((CharSequence) tail)) {
				minValue = 0;
				maxValue = TextUtils2.parseFloat(value, 0f);
				tail = "";
			} else {
				minValue = TextUtils2.parseFloat(value, 0f);
				maxValue = TextUtils2.parseFloat(tail, 0f);
			}
			infix = TextUtils2.substring(newText, second, third, "");
			// A dot in either number switches the display to float output; otherwise setWeight
			// rounds.
			decimal = value.contains(".") || tail.contains(".");

			// Redraws the stored weight against the newly parsed range.
			setWeight(this.value);
		} catch (Exception e) {
			// the text could not be split up: the whole text becomes the maximum, defaulting to 1
			maxValue = TextUtils2.parseFloat(String.valueOf(newText), 1f);
		}
	}

	@Override
	public float getWeight() {
		return value;
	}

	@Override
	public void setWeight(float value) {
		this.value = value;
		// Weight 0.5 on the range 3..10 gives 6.5, shown as 7 when decimal is false.
		value = MathUtil.mapRange(value, 0f, 1f, minValue, maxValue);
		CodeWriter s = CodeWriter.getInstance();
		s.append((Object) prefix);
		if (decimal) {
			s.append((Object) String.valueOf(value));
		} else {
			s.append((Object) String.valueOf(Math.round(value)));
		}
		s.append3(infix, tail, suffix);
		super.a(s.buffer);
		d.a(this, d.b.o, null, F);
	}

	@Override
	public void appendText(CharSequence newSuffix) {
		// A null suffix is stored as empty, so the append never gets null.
		suffix = newSuffix == null ? "" : newSuffix;
		setWeight(value);
	}

	public void setMinValue(float minValue) {
		this.minValue = minValue;
		setWeight(value);
	}

	/**
	 * Rewrites tail so the upper number shown follows the new maximum; without a dot in the parsed
	 * text it is cut to an int, so 9.7 shows as 9.
	 */
	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
		if (decimal) {
			tail = String.valueOf(maxValue);
		} else {
			tail = String.valueOf((int) maxValue);
		}
		setWeight(value);
	}

	@Override
	public Object get() {
		return minValue;
	}

	@Override
	public Object supply() {
		return maxValue;
	}
}
