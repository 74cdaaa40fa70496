/*
 * Static helpers with no state for testing, comparing, cutting, splitting, parsing and formatting
 * text. Many methods are aliases that just forward to a base method such as contentEquals,
 * parseIntOr or addLabel-style forwarding, so a change to the base method changes them all. Null
 * handling differs by method: some return null, some "", some a given default, and a few throw.
 */
package app.common;

import com.badlogic.gdx.utils.ar;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/** Null-safe text helpers used across the app. */
public final class TextUtils2 {

	private TextUtils2() {}

	public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
	public static boolean isNullOrEmpty(CharSequence s) { return isEmpty(s); }
	public static boolean isNotEmpty(CharSequence s) { return !isEmpty(s); }
	/**
	 * The string is trimmed before the test, so a string of only spaces or control characters
	 * counts as blank; isEmpty does no trimming.
	 */
	public static boolean isBlank(CharSequence s) { return s == null || s.toString().trim().isEmpty(); }
	public static boolean hasText(CharSequence s) { return !isBlank(s); }
	public static String ifBlank(String s, String def) { return isBlank(s) ? def : s; }
	public static String orDefault(String s, String def) { return s == null ? def : s; }
	/**
	 * toText keeps null as null, while textOf below gives "" for null.
	 */
	public static String toText(Object o) { return o == null ? null : o.toString(); }
	public static String textOf(Object o) { return o == null ? "" : o.toString(); }
	public static String normalize(CharSequence s) { return s == null ? "" : s.toString().trim(); }
	/**
	 * null prints bare and anything else prints in single quotes, so the text "null" shows as
	 * 'null' and a null value shows as null.
	 */
	public static String toDisplayString(Object o) { return o == null ? "null" : "'" + o + "'"; }

	/** Content equality; two nulls are equal. */
	public static boolean contentEquals(CharSequence a, CharSequence b) {
		// The same reference, including two nulls, is equal at once; a null against a non-null is
		// never equal.
		if (a == b) return true;
		if (a == null || b == null || a.length() != b.length()) return false;
		// After the lengths match, chars are compared one by one from the end, with no case
		// folding.
		for (int i = a.length() - 1; i >= 0; i--)
			if (a.charAt(i) != b.charAt(i)) return false;
		return true;
	}
	public static boolean isEqual(CharSequence a, CharSequence b) { return contentEquals(a, b); }
	public static boolean equals(CharSequence a, CharSequence b) { return contentEquals(a, b); }
	public static boolean sameText(CharSequence a, CharSequence b) { return contentEquals(a, b); }
	public static boolean textEquals(CharSequence a, CharSequence b) { return contentEquals(a, b); }
	public static boolean isSame(CharSequence a, CharSequence b) { return contentEquals(a, b); }
	public static boolean isSameName(CharSequence a, CharSequence b) { return contentEquals(a, b); }
	public static boolean matches(CharSequence a, CharSequence b) { return contentEquals(a, b); }

	/**
	 * Both methods call a method on a, so a null a throws; compareChars ignores case.
	 */
	public static int compareText(String a, String b) { return a.compareTo(b); }
	public static int compareChars(String a, String b) { return a.compareToIgnoreCase(b); }
	/** True when s matches one of the regular expressions. */
	public static boolean matchesAny(String s, String[] patterns) {
		// String.matches needs the whole string to match the pattern, and it compiles each pattern
		// on every call.
		for (String p : patterns) if (s.matches(p)) return true;
		return false;
	}

	public static boolean contains(CharSequence s, CharSequence part) {
		// If either side is null the result is false rather than an exception.
		return s != null && part != null && s.toString().contains(part);
	}
	/** True when word stands in s between non-letters. */
	public static boolean containsWord(String s, String word) {
		// The search restarts one char past each hit, so overlapping hits are tried too. Example:
		// the word "cat" in "concat cat" first hits at 3, after the letter n, and is skipped; the
		// next hit at 7 follows a space and ends the string, so the result is true.
		for (int i = s.indexOf(word); i >= 0; i = s.indexOf(word, i + 1)) {
			int end = i + word.length();
			if ((i == 0 || !Character.isLetter(s.charAt(i - 1))) && (end == s.length() || !Character.isLetter(s.charAt(end))))
				return true;
		}
		return false;
	}
	/**
	 * find looks for the pattern anywhere in s, unlike the whole-string match in matchesAny.
	 */
	public static boolean matchesRegex(String regex, CharSequence s) { return Pattern.compile(regex).matcher(s).find(); }

	/** The candidate equal to id, or null. */
	public static String pickExisting(String id, String... candidates) {
		// contentEquals lets a null candidate match a null id, and that returns null, just as no
		// match does.
		for (String c : candidates)
			if (contentEquals(c, id)) return c;
		return null;
	}

	public static String substring(CharSequence s, int start, int end, String def) {
		// A null s or any bad range gives def instead of an exception.
		return s == null || start < 0 || end > s.length() || start > end ? def : s.subSequence(start, end).toString();
	}
	public static String replace(String s, String target, String replacement) { return s == null ? null : s.replace(target, replacement); }
	public static String pad(String padding, int count) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < count; i++) b.append(padding);
		return b.toString();
	}
	/** The file name without its extension. */
	public static String baseName(String fileName) {
		int dot = fileName.lastIndexOf('.');
		// A dot counts only if it comes after the last '/', so "dir.v2/file" stays whole and
		// "a/b.txt" gives "a/b". With neither character, -1 > -1 fails and the name is kept.
		return dot > fileName.lastIndexOf('/') ? fileName.substring(0, dot) : fileName;
	}
	/** Finds key in vars ("a:b;key:value;...") and returns prefix + its value up to ';', or null. */
	public static String extract(String vars, String key, String prefix) {
		int i = vars == null ? -1 : vars.indexOf(key);
		if (i < 0) return null;
		// key is found anywhere, even inside another value, and the value runs to the next ';' or
		// to the end. Example: vars "a:b;key:value;c:d", key "key:" and prefix "p" give i 8, end
		// 13 and "pvalue".
		int end = vars.indexOf(';', i += key.length());
		return prefix + vars.substring(i, end < 0 ? vars.length() : end);
	}

	public static List<String> split(String s) { return split(s, ";"); }
	/**
	 * s is trimmed first so leading whitespace adds no empty first word; a null s throws here.
	 */
	public static List<String> splitWords(String s) { return split(s.trim(), "\\s+"); }
	private static List<String> split(String s, String regex) {
		List<String> out = new ArrayList<>();
		// String.split drops trailing empty parts, so "a;b;;" gives [a, b]. Null or "" gives an
		// empty list, never null.
		if (!isEmpty(s)) for (String p : s.split(regex)) out.add(p);
		return out;
	}
	/** Splits "key=value" lines into key, value, key, value...; null when there are none. */
	public static String[] splitPairs(String lines) {
		if (isBlank(lines)) return null;
		List<String> out = new ArrayList<>();
		for (String line : lines.split("\n")) {
			// Lines without '=' are skipped. The split is at the first '=', so "a = b=c" gives "a"
			// and "b=c".
			int eq = line.indexOf('=');
			if (eq < 0) continue;
			out.add(line.substring(0, eq).trim());
			out.add(line.substring(eq + 1).trim());
		}
		// Returns null, not an empty array, when no line had an '='.
		return out.isEmpty() ? null : out.toArray(new String[0]);
	}
	/** Trims each line and drops blank and '#' comment lines. */
	public static String trimLines(String text) {
		if (text == null) return null;
		StringBuilder b = new StringBuilder();
		// Splitting on \r?\n also handles Windows line ends. Each kept line ends with '\n', so the
		// result is "" when every line is dropped.
		for (String line : text.split("\r?\n")) {
			line = line.trim();
			// Only lines that start with '#' after trimming are dropped; a '#' later in a line
			// stays.
			if (!line.isEmpty() && !line.startsWith("#")) b.append(line).append('\n');
		}
		return b.toString();
	}
	public static String join(Object[] parts, String separator) {
		StringBuilder b = new StringBuilder();
		// There is no separator before the first part, and null parts print as "null".
		for (int i = 0; i < parts.length; i++) b.append(i == 0 ? "" : separator).append(parts[i]);
		return b.toString();
	}
	public static String joinTags(String[] tags) { return join(tags, ","); }
	public static String getStackTrace(Throwable t) {
		StringWriter w = new StringWriter();
		t.printStackTrace(new PrintWriter(w));
		return w.toString();
	}

	public static float parseFloat(String s, float def) { return parseFloatOr(s, def); }
	public static float parseFloatOr(String s, float def) {
		// The text is trimmed before parsing; null or unparsable input returns def.
		try { return s == null ? def : Float.parseFloat(s.trim()); } catch (NumberFormatException e) { return def; }
	}
	public static int parseIntOr(String s, int def) {
		try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
	}
	public static int parseIntOrDefault(String s, int def) { return parseIntOr(s, def); }

	public static String format(Object o) { return String.valueOf(o); }
	public static String format(long n) { return formatNumber(n); }
	/** Puts args[i] in place of each "{i}" in format; returns format itself when nothing is replaced. */
	public static String format(String format, Object... args) { return format(new ar(), format, args); }
	public static String format(ar builder, String format, Object... args) {
		// When there is nothing to replace, format comes back as it is and builder is left
		// untouched.
		if (format == null || args == null || args.length == 0 || format.indexOf('{') < 0) return format;
		builder.b(0);
		boolean replaced = false;
		for (int i = 0; i < format.length(); i++) {
			char c = format.charAt(i);
			int close = c == '{' ? format.indexOf('}', i) : -1;
			// A '{' needs a later '}' with at least one char between them that parses as an int;
			// "{}" or "{x}" gives -1.
			int index = close > i + 1 ? parseIntOr(format.substring(i + 1, close), -1) : -1;
			// An index outside args copies only the '{' and carries on, so "{5}" with two args
			// stays as text. Example: "Hi {0}!" with ["Bob"] finds '{' at 3 and '}' at 5, writes
			// "Bob", jumps i to 5 and gives "Hi Bob!".
			if (index >= 0 && index < args.length) {
				builder.a(String.valueOf(args[index]));
				i = close;
				replaced = true;
			} else builder.a(String.valueOf(c));
		}
		// If no placeholder matched, the original format string is returned unchanged.
		return replaced ? builder.toString() : format;
	}
	public static String formatNumber(long n) {
		// A negative number gets its '-' here, and its magnitude goes through formatWithSeparator
		// with ',' as the separator.
		return n < 0 ? "-" + formatNumber(-n) : app.util.TextFormat.formatWithSeparator(n, ',');
	}
	public static String formatCount(int count) { return formatNumber(count); }
	/**
	 * A fraction of 0.256 gives 25.6, rounded to "26", with no percent sign.
	 */
	public static String toPercentText(float fraction) { return String.valueOf(Math.round(fraction * 100)); }
	/** A percent already out of 100 (the loading steps), as whole digits; the callers add the sign. */
	public static String formatPercent(float percent) { return String.valueOf(Math.round(percent)); }
	/** Bytes as "12 B", "3.4 KB", "5.6 MB". */
	public static String formatSize(long bytes) {
		// Under 1024 bytes the count stays whole; 1536 gives "1.5 KB" and 1048576 gives "1.0 MB".
		// Locale.US keeps '.' as the decimal mark.
		if (bytes < 1024) return bytes + " B";
		return bytes < 1024 * 1024 ? String.format(Locale.US, "%.1f KB", bytes / 1024f) : String.format(Locale.US, "%.1f MB", bytes / 1048576f);
	}
	/** Milliseconds as "m:ss", or "h:mm:ss" from an hour up. */
	public static String formatTime(long millis) {
		// Negative millis clamp to 0. Example: 3725000 ms gives s 3725, h 1 and "1:02:05"; 65000
		// ms gives "1:05".
		long s = Math.max(0, millis / 1000), h = s / 3600;
		return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, s / 60 % 60, s % 60) : String.format(Locale.US, "%d:%02d", s / 60, s % 60);
	}
	/** A point in time (epoch milliseconds) with its date and/or seconds. */
	public static String formatTime(long epochMillis, boolean date, boolean seconds) {
		String pattern = (date ? "yyyy-MM-dd " : "") + (seconds ? "HH:mm:ss" : "HH:mm");
		// A new SimpleDateFormat is made on every call, and it uses the default time zone.
		return new SimpleDateFormat(pattern, Locale.US).format(new Date(epochMillis));
	}
	/** Milliseconds as "2d 03:04:05", or "03:04:05" under a day. */
	public static String formatDuration(long millis) {
		// Example: 183845000 ms gives s 183845 and d 2; then 51 % 24 gives 3 hours, with 4 minutes
		// and 5 seconds, so the result is "2d 03:04:05".
		long s = Math.max(0, millis / 1000), d = s / 86400;
		String time = String.format(Locale.US, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
		return d > 0 ? d + "d " + time : time;
	}
}
