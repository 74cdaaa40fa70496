/*
 * Persists an ArrayMap as a count followed by alternating keys and values, each written and read
 * through the merged handler array. put and remove only change the map and leave dirty alone, so
 * callers rely on markDirty or removeAndMark to get a change saved.
 */
package app.serial;

import app.collect2.ArrayMap;
import app.common.Utils;

import com.badlogic.gdx.utils.a_2;

import java.io.IOException;
import java.util.Map;

public class MapStorage<M, O> extends AbstractStorable<M> implements FormatVersion {

	public final ArrayMap<M, O> getMap() { return map; }

	protected final ArrayMap<M, O> map;
	protected SerializeHelper.TypeHandler[] serializers = SerializeHelper.HANDLERS;

	public final int size() {
		return map.size;
	}

	/**
	 * Same merge as EnumStorage: built-in HANDLERS first, then the given ones.
	 */
	private MapStorage(ArrayMap<M, O> underline, SerializeHelper.TypeHandler... serializers) {
		map = underline;
		if (serializers != null && SerializeHelper.HANDLERS != null) {
			SerializeHelper.TypeHandler[] tmp = new SerializeHelper.TypeHandler[serializers.length + SerializeHelper.HANDLERS.length];
			System.arraycopy(SerializeHelper.HANDLERS, 0, tmp, 0, SerializeHelper.HANDLERS.length);
			System.arraycopy(serializers, 0, tmp, SerializeHelper.HANDLERS.length, serializers.length);
			this.serializers = tmp;
		} else if (SerializeHelper.HANDLERS != null) {
			this.serializers = SerializeHelper.HANDLERS;
		} else if (serializers != null) {
			this.serializers = serializers;
		}
	}

	public MapStorage(Class<M> caster, Class<O> caster2, SerializeHelper.TypeHandler... serializers) {
		this(new ArrayMap<>(caster, caster2), serializers);
	}

	@Override
	public final void write(SerialOutput wr) throws IOException {
		ArrayMap<M, O> map2 = this.map;
		SerializeHelper.TypeHandler[] serializers2 = this.serializers;
		// Keys and values are passed to a pooled array and read back with key i at index i and
		// value i at size + i. For size 2 the stream holds the count, then k0, v0, k1, v1. The
		// array goes back to the pool afterwards.
		final a_2 array = SerializeHelper.POOL.b();
		final int size = map2.size;
		array.c(size * 2);
		array.a(map2.keys, size);
		array.a(map2.values, size);
		wr.writeInt(size);
		for (int i = 0; i < size; i++) {
			wr.writeObject(array.a[i], serializers2);
			wr.writeObject(array.a[size + i], serializers2);
		}
		SerializeHelper.POOL.a(array);
	}

	@Override
	public final void read(SerialInput rdr) throws IOException {
		Map<M, O> map2 = this.map;
		SerializeHelper.TypeHandler[] serializers2 = this.serializers;
		// Existing entries are cleared first, so only what was read remains.
		map2.clear();
		int readInt = rdr.readInt();
		for (int j = 0; j < readInt; j++) {
			Object key = rdr.readObjectWith(serializers2);
			Object value = rdr.readObjectWith(serializers2);
			map2.put((M) key, (O) value);
		}
	}

	@Override
	public Object put(M var, Object t) {
		Object put = map.put(var, (O) t);
		return put;
	}

	@Override
	public final <T> T getOrDefault(M var, T defaultValue) {
		// Returns defaultValue only for a missing key; a key stored with null returns null, unlike
		// EnumStorage.
		int idx = map.indexOf(var);
		if (idx == -1) return defaultValue;
		Object object;
		try {
			object = map.values[idx];
			return (T) object;
		} catch (ClassCastException e) {
			Utils.failWithCause("ClassCastException; expected " + classOf(defaultValue.getClass()) + " existed " + classOf(map.values[idx]), e);
			return null;
		}
	}

	@Override
	public final <T> T getAs(M var, Class<T> clazz) {
		Object object;
		try {
			object = map.lookup(var, false);
			return (T) object;
		} catch (ClassCastException e) {
			Utils.failWithCause("ClassCastException; expected " + clazz + " existed " + classOf(map.lookup(var, false)), e);
			return null;
		}
	}

	@Override
	public final Object remove(M key2) {
		return map.remove(key2);
	}

	@Override
	protected final void clear() {
		map.clear();
	}
}
