/*
 * Typed accessors built on the abstract getOrDefault and put, with keys of type M.
 */
package app.serial;

import app.collect2.ArrayMap;

import java.util.ArrayList;

/** delta-modification helper */
public abstract class AbstractStorage<M> {

	public static final transient Float ZERO = 0f;

	protected static Class<?> classOf(Object obj) { return obj != null ? obj.getClass() : null; }

	public abstract <T> T getOrDefault(M var, T defaultValue);

	public abstract <T> T getAs(M key, Class<T> clazz);

	public final <T> ArrayList<T> getList(M key) {
		return getOrDefault(key, null);
	}

	/**
	 * A missing or null list is replaced by a new ArrayList stored under key, so later getList
	 * calls return that same list.
	 */
	public final <T> ArrayList<T> getOrCreateList(M key) {
		ArrayList<T> list = getList(key);
		if (list == null) {
			list = new ArrayList<>();
			put(key, list);
		}
		return list;
	}

	public final <K, V> ArrayMap<K, V> getMap(M key) {
		return getOrDefault(key, null);
	}

	public final boolean getBoolean(M key, boolean def) {
		return this.<Boolean> getOrDefault(key, def);
	}

	public final int getInt(M key, int defaultValue) {
		// The stored value is cast to Number at intValue(), so a non-numeric value throws
		// ClassCastException; getLong behaves the same way.
		return this.<Number> getOrDefault(key, defaultValue).intValue();
	}

	public final long getLong(M key, long defaultValue) {
		return this.<Number> getOrDefault(key, defaultValue).longValue();
	}

	public final String getString(M key, String def) { return this.<String> getOrDefault(key, def); }

	/**
	 * Returns the value from before the increment; a missing key starts at 0 and stores 1.
	 */
	public final int getAndIncrement(M key) {
		int x = getInt(key, 0);
		put(key, x + 1);
		return x;
	}

	/** @return old value or null */
	public abstract Object put(M key, Object value);
}
