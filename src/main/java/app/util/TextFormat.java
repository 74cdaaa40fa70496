/*
 * Formats text with placeholders and groups the digits of a long with a separator character. Both
 * methods work in one static builder, and format also uses a static parts list, so every call
 * shares these buffers.
 */
package app.util;

import app.common.TextUtils2;

import com.badlogic.gdx.utils.ar;

import java.util.ArrayList;

public final class TextFormat {

	private static ArrayList<String> parts = new ArrayList<>();
	private static ar builder = new ar();

	public static String format(String format, Object... o) {
		String s = TextUtils2.format(builder, format, o);
		// The fallback runs only when the helper returned the very same format object and it still
		// holds a '%'. Each '%' and the character after it are dropped, the text between them
		// forms the parts, argument i is paired with part i, and surplus arguments are skipped.
		if (s == format && format.contains("%")) {
			if (format != null && o != null) {
				int i = 0;
				int start = 0;
				int last = 0;
				parts.clear();
				builder.b(0);
				while (start >= 0) {
					start = format.indexOf('%', last);
					if (start >= 0) {
						parts.add(format.substring(last, start));
						last = Math.min(start + 2, format.length());
						continue;
					}
					parts.add(format.substring(last));
				}
				for (i = 0; i < parts.size(); i++) {
					builder.a(parts.get(i));
					if (i < o.length) {
						builder.a(o[i]);
					}
				}
				return builder.toString();
			}
		}
		return s;
	}

	public static String formatWithSeparator(long left, char separator) {
		int count = 0;
		builder.b(0);
		if (left == 0) return "0";
		while (left > 0) {
			int chars = (int) (left % 10);
			left /= 10;
			count++;
			builder.a(0, Integer.toString(chars));
			// Digits are taken from the right, and a separator comes after each third one only
			// while digits remain, so 1234567 groups as 1, 234, 567.
			if (count == 3 && left > 0) {
				// put the separator in front of the digits written so far
				if (builder.c_3 < 0)
					throw new ArrayIndexOutOfBoundsException(0);
				builder.a(1, 0);
				builder.b[0] = separator;
				builder.c_3++;
				count = 0;
			}
		}
		return builder.toString();
	}


}
