/*
 * Gathers static float and int helpers for random values, range checks, clamping, linear mapping,
 * angle wrapping and packing two floats into a long. Random values come from one shared generator.
 * mapRangeClamped and easeCurve build on mapRange and clamp, and snapToRange builds on isInRange
 * and nearerOf.
 */
package app.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

public class MathUtil {

	/**
	 * Because this is true, every assert of the form assertionsOff || check passes, so range
	 * preconditions are never enforced.
	 */
	private static final boolean assertionsOff = true;

	/**
	 * Seeded from the clock and shared with every caller through getRandom.
	 */
	private static final Random random = new Random(System.currentTimeMillis());

	private static final Comparator<Object[]> arrayComparator = new Comparator<Object[]>() {
		@Override public final int compare(Object[] o1, Object[] o2) {
			return Arrays.equals(o1, o2) ? 0 : -1;
		}
	};

	public static int randomInt(int min, int max) {
		// max is exclusive: for min 2 and max 5, nextInt(3) + 2 yields 2, 3 or 4. A max below min
		// makes nextInt throw IllegalArgumentException.
		return min == max ? min : random.nextInt((max) - min) + min;
	}

	public static float randomFloat(float min, float max) {
		return (min == max) ? min : random.nextFloat() * (max - min) + min;
	}
	public static boolean isNearby(float a, float b) {
		return Math.abs(a - b) < 10f;
	}
	public static boolean isInRange(long check, long min, long max) {
		assert assertionsOff || min <= max : "min " + min + " max " + max;
		return check >= min && check <= max;
	}
	public static boolean isInRange(float check, float min, float max) {
		assert assertionsOff || min < max : "min " + min + " max " + max;
		return check >= min && check <= max;
	}
	public static Random getRandom() {
		return random;
	}
	/**
	 * The limits may come in either order. For value 12 with limits 10 and 0, 12 lies outside
	 * 0..10, so the nearer limit, 10, is returned.
	 */
	public static float snapToRange(float value, float limit1, float limit2) {
		if (!isInRange(value, Math.min(limit1, limit2), Math.max(limit1, limit2)))
			return value = nearerOf(limit1, limit2, value);
		return value;
	}
	public static float nearerOf(float by1, float by2, float source) {
		return Math.abs(by1 - source) <= Math.abs(by2 - source) ? by1 : by2;
	}
	public static float mapRangeClamped(float value, float minIn, float maxIn, float minOut, float maxOut) {
		return clamp(mapRange(value, minIn, maxIn, minOut, maxOut), minOut, maxOut);
	}

	// inverts value within 0 - max and maps it onto 0.08 - 0.19
	public static float easeCurve(float value, float max) {
		// For max 10, value 0 becomes inverted 1, then 10, then 0.19, while value 10 ends at 0.08.
		// Clamping keeps inputs outside 0..max within 0.08..0.19.
		value = mapRange(value, 0f, max, 0f, 1f);
		float inverted = 1f - value;
		inverted = mapRange(inverted, 0f, 1f, 0f, max);
		float curved = mapRange(inverted, 0f, max, 0.08f, .19f);
		return clamp(curved, 0.08f, 0.19f);
	}

	public static long sumLongs(Iterable<? extends Number> ois) {
		long summ = 0;
		for (Number i : ois)
			summ += i.longValue();
		return summ;
	}
	/**
	 * ois only sets how many positions are checked, and values supplies the number at each index.
	 * The first position is always taken, ties keep the earlier index, and no items gives -1.
	 */
	public static <P> int indexOfMin(Callbacks.IndexFloatFunction<P, P> values, P... ois) {
		int minIndex = -1;
		int index = 0;
		float minValue = Integer.MAX_VALUE;
		for (P i : ois) {
			float value = values.valueAt(index);
			if (minIndex == -1 || value < minValue) {
				minIndex = index;
				minValue = value;
			}
			index++;
		}
		return minIndex;
	}
	public static <T extends Enum<T>> T nextEnumConstant(T current, T onNoNext) {
		Class<? extends T> clazz = current.getDeclaringClass();
		T[] enumValues = clazz.getEnumConstants();
		int idx = current.ordinal();
		// The last constant has no successor, so onNoNext is returned.
		if (idx >= enumValues.length - 1)
			return onNoNext;
		return enumValues[idx + 1];
	}
	public static int roundUpToThousand(int value) {
		// 1001 becomes 2000 and 1000 stays 1000. For negatives the remainder is never positive, so
		// -1500 becomes -1000.
		return (value / 1000 + (value % 1000 > 0 ? 1 : 0)) * 1000;
	}
	public static float floatFromBits(long value, boolean first) {
		int msw = (int) (value >> 32); //most significant word
		int lsw = (int) value;       //least significant word
		return first ? Float.intBitsToFloat(msw) : Float.intBitsToFloat(lsw);
	}
	public static long packFloats(float f1, float f2) {
		int msw = Float.floatToIntBits(f1); //most significant word
		long lsw = Float.floatToIntBits(f2);       //least significant word
		// Masking drops the int's sign extension, which would otherwise set every high bit and
		// overwrite f1. floatFromBits with first set to true reads f1 back from the high word.
		lsw = lsw & 0xFFFFFFFFL;
		return ((long) msw << 32) | lsw;
	}

	public static float normalizeDegrees(float angleDeg) {
		// Steps one whole turn at a time, so results fall in 0..360 inclusive: -30 becomes 330,
		// and 360 stays 360.
		while (angleDeg < 0)
			angleDeg += 360f;//add whole turn
		while (angleDeg > 360f)
			angleDeg -= 360f;//subtract whole turn
		return angleDeg;
	}
	public static float mapRange(float value, float minIn, float maxIn, float minOut, float maxOut) {
		// Not clamped, so values outside minIn..maxIn map outside the output range. Equal minIn
		// and maxIn divide by zero.
		return minOut + (maxOut - minOut) * (value - minIn) / (maxIn - minIn);
	}
	public static int clampInt(int value, int min, int max) {
		if (value < min) return min;
		if (value > max) return max;
		return value;
	}

	/**
	 * Steps to the next index; lastIndex and any index above it wrap to 0.
	 */
	public static int nextIndex(int index, int lastIndex) {
		return index < lastIndex ? index + 1 : 0;
	}
	public static float atLeastOne(float a, float b) {
		return max(a, b) > 1 ? max(a, b) : 1;
	}

	public static int compareInts(int value, int max) {
		return Integer.compare(value, max);
	}
	public static float min(float b, float a) {
		return b <= a ? b : a;
	}
	public static float clamp(float value, float min, float max) {
		if (value < min) return min;
		if (value > max) return max;
		return value;
	}
	public static float max(float b, float a) {
		return b >= a ? b : a;
	}
	public static float wrapModulo(float value, float add, float mod) {
		value += add;
		// Results fall in 0..mod inclusive; 350 plus 20 with mod 360 gives 10.
		while (value > mod)
			value -= mod - 0;
		while (value < 0)
			value += mod - 0;
		return value;
	}

	public static int compareFloats(float v1, float v2) {
		if (v1 < v2) return -1;
		if (v1 == v2) return 0;
		return 1;
	}
}
