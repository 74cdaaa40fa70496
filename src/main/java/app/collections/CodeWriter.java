/*
 * Formats values into one shared text buffer per CodeWriter, with instances handed out by the
 * Provider taken from Environment.current.events. The buffer subclass intercepts every appended
 * Object: when formatArrays is set, arrays are rendered through appendValue, and otherwise a
 * non-null filter replaces each value. The format methods call buffer.b(0) before appending and
 * return buffer.toString(). The append methods add to the buffer without that call, so successive
 * calls on one instance act on the same buffer.
 */
package app.collections;

import app.core2.Environment;
import app.util.Callbacks;

import com.badlogic.gdx.utils.ar;

import java.lang.reflect.Array;
import java.util.List;

public class CodeWriter {

	private static final Provider<CodeWriter> provider = Environment.current.events;
	public static final Callbacks.BiConsumer<CodeWriter, Object> quoter = //
			(wr, obj) -> wr.append("\"").append(obj).append("\"");

	Callbacks.Function<String, Object> filter;
	boolean formatArrays = false;

	public final ar buffer = new ar(512) {

		// Array formatting is checked before the filter, so with formatArrays on, an array
		// bypasses the filter, though its elements come back through this method.
		@Override public ar a(Object x) {
			if (formatArrays && x != null && x.getClass().isArray()) {
				return appendValue(this, x);
			} else if (filter != null) {
				// With a filter set, the appended value is what the filter gives for x, not x itself.
				return super.a(filter.apply(x));
			}
			return super.a(x);
		}
	};

	/**
	 * Returns the live shared buffer after b(0), so text written to it is seen by the other
	 * methods of this writer.
	 */
	public final ar getBuffer() {
		buffer.b(0);
		return buffer;
	}

	/**
	 * Writes '[' then every element followed by ','; String[] elements are also wrapped in double
	 * quotes. For a non-empty array, b is called with length() - 1 after the last ','. An empty
	 * array skips both the loop and that call. Elements go through a(Object), so nested arrays are
	 * rendered recursively only when wr is a CodeWriter buffer with formatArrays set.
	 */
	public static ar appendValue(ar wr, Object x) {
		if (x != null && x.getClass().isArray()) {
			wr.a('[');
			int length = Array.getLength(x);
			if (length > 0) {
				Class<?> clazz = x.getClass();
				if (clazz == String[].class) {
					for (int j = 0; j < length; j++) {
						wr.a('"');
						ar item = wr.a(Array.get(x, j));
						item.a('"');
						item.a(',');
					}
				} else {
					for (int j = 0; j < length; j++) {
						wr.a(Array.get(x, j)).a(',');
					}
				}
				wr.b(wr.length() - 1);
			}
			wr.a(']');
		} else {
			wr.a(x);
		}
		return wr;
	}

	public static final CodeWriter getInstance() { return provider.get(); }

	/**
	 * Non-array values bypass the buffer through String.valueOf; arrays are appended to the buffer
	 * without a b(0) call first, and buffer.toString() is returned.
	 */
	public final String formatValue(Object x) {
		if (x != null && x.getClass().isArray()) {
			return appendValue(buffer, x).toString();
		} else {
			return String.valueOf(x);
		}
	}

	public final String formatPair(Object first, Object second) {
		buffer.b(0);
		buffer.a(first);
		buffer.a(second);
		return buffer.toString();
	}

	/**
	 * Every element, the last included, is followed by '\n'; a null list yields the buffer text
	 * right after b(0).
	 */
	public final String formatLines(List<?> lines) {
		buffer.b(0);
		if (lines != null) {
			for (Object el : lines) {
				buffer.a(el).a('\n');
			}
		}
		return buffer.toString();
	}

	public final String formatTriple(Object first, Object second, Object third) {
		buffer.b(0);
		buffer.a(first);
		buffer.a(second);
		buffer.a(third);
		return buffer.toString();
	}

	public final String formatQuad(Object first, Object second, Object third, Object fourth) {
		buffer.b(0);
		buffer.a(first);
		buffer.a(second);
		buffer.a(third);
		buffer.a(fourth);
		return buffer.toString();
	}

	public final CodeWriter appendJoined(List<?> list, String sep) {
		for (Object obj : list) {
			buffer.a(obj).a(sep);
		}
		return this;
	}

	public final String formatFive(Object first, Object second, Object third, Object fourth, Object fifth) {
		buffer.b(0);
		buffer.a(first);
		buffer.a(second);
		buffer.a(third);
		buffer.a(fourth);
		buffer.a(fifth);
		return buffer.toString();
	}

	public final String formatSeven(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
			Object seventh) {
		buffer.b(0);
		buffer.a(first);
		buffer.a(second);
		buffer.a(third);
		buffer.a(fourth);
		buffer.a(fifth);
		buffer.a(sixth);
		buffer.a(seventh);
		return buffer.toString();
	}

	public final String formatEight(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
			Object seventh, Object eighth) {
		buffer.b(0);
		buffer.a(first);
		buffer.a(second);
		buffer.a(third);
		buffer.a(fourth);
		buffer.a(fifth);
		buffer.a(sixth);
		buffer.a(seventh);
		buffer.a(eighth);
		return buffer.toString();
	}

	public final String formatAll(Object... objects) {
		buffer.b(0);
		for (Object obj : objects) {
			buffer.a(obj);
		}
		return buffer.toString();
	}

	@Override public String toString() {
		if (buffer.length() == 0) { return ""; }
		return buffer.toString();
	}

	public final CodeWriter append(Object obj) {
		buffer.a(obj);
		return this;
	}

	public final void appendLine(Object object) {
		buffer.a(object);
		buffer.a("\r\n");
	}

	public final void appendEach(Object... objects) {
		if (objects != null) {
			for (Object object : objects) {
				buffer.a(object).a('\n');
			}
		} else {
			buffer.a("null");
		}
	}

	public final void appendChar(char chr) {
		buffer.a(chr);
	}

	public final void append3(Object o1, Object o2, Object o3) {
		buffer.a(o1);
		buffer.a(o2);
		buffer.a(o3);
	}

	public final void append4(Object o1, Object o2, Object o3, Object o4) {
		buffer.a(o1);
		buffer.a(o2);
		buffer.a(o3);
		buffer.a(o4);
	}

	public final CodeWriter setText(CharSequence text) {
		buffer.b(0);
		buffer.a(text);
		return this;
	}

	/**
	 * Scans the char array field b from index 0 up to buffer.c_3 and returns the first match, or
	 * -1.
	 */
	private int indexOfChar(char chr) {
		char[] chars = buffer.b;
		int count = buffer.c_3;
		char raw;
		for (int i = 0; i < count; i++) {
			raw = chars[i];
			if (raw == chr) { return i; }
		}
		return -1;
	}

	public final int lastIndexOfChar(char chr) {
		char[] chars = buffer.b;
		for (int i = buffer.c_3 - 1; i >= 0; i--) {
			char raw = chars[i];
			if (raw == chr) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Puts chosen into the buffer, then finds the last '.'; for "a.b.c" that is index 3, so c(0,
	 * 4) is called, and text without a dot leads to b(0).
	 */
	public final CodeWriter appendTrimmedAfterDot(CharSequence chosen) {
		setText(chosen);
		int lastIndexOf = lastIndexOfChar('.');
		if (lastIndexOf >= 0) {
			buffer.c(0, lastIndexOf + 1);
		} else buffer.b(0);
		return this;
	}

	/**
	 * Searches the current buffer text; the end passed to c is idx + 1 whatever appendix's length
	 * is.
	 */
	public final CodeWriter truncateAfter(String appendix) {
		int idx = buffer.a(appendix, 0);
		if (idx >= 0) {
			buffer.c(0, idx + 1);
		} else buffer.b(0);
		return this;
	}

	/**
	 * @param appendix set of pairs: oldvalue newvalue oldvalue2 newvalue2...
	 * @return this
	 */
	public final CodeWriter replaceAll(String... appendix) {
		// Pairs are applied one after another on the same buffer, so a later pair works on the
		// output of earlier ones; an odd final element is ignored by the i + 1 < length test.
		for (int i = 0; i + 1 < appendix.length; i = i + 2) {
			final String string = appendix[i];
			final String string2 = appendix[i + 1];
			ar wr = buffer;
			int oldLen = string.length();
			int newLen = string2.length();
			int pos = 0;
			while (true) {
				int idx = wr.a(string, pos);
				if (idx == -1) { break; }
				wr.a(idx, idx + oldLen, string2);
				pos = idx + newLen;
			}
		}
		return this;
	}

	/**
	 * A '0' is appended before h or m when it is below 10, so 7 and 5 each get one; negative
	 * values also take that branch.
	 */
	public final void appendTime(int h, int m) {
		if (h < 10) { buffer.a('0'); }
		buffer.c(h);
		buffer.a(':');
		if (m < 10) { buffer.a('0'); }
		buffer.c(m);
	}

	/**
	 * Overwrites the shared buffer with input; if c is absent, no cut call is made and the text
	 * set from input is returned as is.
	 */
	public final String cutFrom(String input, char c) {
		CodeWriter instance = setText(input);
		int foundCRIndex = instance.indexOfChar(c);
		if (foundCRIndex >= 0) {
			instance.buffer.c(foundCRIndex, instance.buffer.c_3);
		}
		return instance.toString();
	}

	/**
	 * cut including c
	 */
	public final String cutAfter(String input, char c) {
		// Unlike cutFrom, an absent c leads to b(0); a found c gives c(0, index + 1).
		CodeWriter instance = setText(input);
		int foundCRIndex = instance.indexOfChar(c);
		if (foundCRIndex >= 0) {
			instance.buffer.c(0, foundCRIndex + 1);
		} else instance.buffer.b(0);
		return instance.toString();
	}
}
