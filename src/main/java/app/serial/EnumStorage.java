/*
 * Keeps one value per enum constant in an Object array indexed by ordinal, and serializes itself
 * as its own FormatVersion. Every key access first asserts EnumModificationHelper.verifyEnum and
 * records the key in lastKey, which toString uses to label slots. put grows the array to the
 * enum's full constant count and sets dirty only when the value actually changes. write stores a
 * short count followed by each slot through the handler array, and read restores the same layout.
 */
package app.serial;

import app.collect2.ScrambledInt;
import app.collect2.Typed;
import app.common.Utils;
import app.lookup.CollectionUtils;

import com.badlogic.gdx.Gdx;

import java.io.IOException;

public class EnumStorage<M extends Enum<M>> extends AbstractStorable<M> implements FormatVersion {

	/**
	 * Read only by toString, to find the enum constant names.
	 */
	private transient M lastKey;
	Object[] values = CollectionUtils.EMPTY_OBJECTS;
	private SerializeHelper.TypeHandler[] serializers = SerializeHelper.HANDLERS;

	/**
	 * Leaves dirty unchanged; removeAndMark in the base class sets it. An ordinal past the array
	 * end returns null without growing the array.
	 */
	@Override
	public final Object remove(M key) {
		M key2 = (M) key;
		assert EnumModificationHelper.verifyEnum(key2);
		lastKey = key2;
		int ordinal = key2.ordinal();
		if (CollectionUtils.isObjectIndexInRange(values, ordinal)) {
			Object obj = values[ordinal];
			values[ordinal] = null;
			return obj;
		}
		return null;
	}

	public EnumStorage() {
		super();
	}

	/**
	 * Passing this as the default FormatVersion makes this object's write and read the format for
	 * every version slot up to depth.
	 */
	private EnumStorage(String folder, String name, int depth) {
		super();
		assert !".bin".equals(folder) : "Please provide storage name";
		setupWithDepth(folder, name, this, depth);
	}

	public EnumStorage(String folder, String name, SerializeHelper.TypeHandler<?>... handler) {
		this(folder, name, 0);
		setSerializers(handler);
	}

	public EnumStorage(String folder, String name, int depth, SerializeHelper.TypeHandler<?>... handler) {
		this(folder, name, depth);
		setSerializers(handler);
	}

	@Override
	public final void write(SerialOutput wr) throws IOException {
		wr.writeShort(values.length);
		Object[] values2 = values;
		SerializeHelper.TypeHandler<?>[] serializers2 = serializers;
		for (Object s : values2) {
			wr.writeObject(s, serializers2);
		}
		dirty = false;
	}

	/**
	 * Built-in HANDLERS come first and the given handlers after them; when either array is null,
	 * the other is used alone.
	 */
	private void setSerializers(@SuppressWarnings("rawtypes") SerializeHelper.TypeHandler... handler) {
		if (handler != null && SerializeHelper.HANDLERS != null) {
			serializers = new SerializeHelper.TypeHandler[handler.length + SerializeHelper.HANDLERS.length];
			System.arraycopy(SerializeHelper.HANDLERS, 0, serializers, 0, SerializeHelper.HANDLERS.length);
			System.arraycopy(handler, 0, serializers, SerializeHelper.HANDLERS.length, handler.length);
		} else if (SerializeHelper.HANDLERS != null) {
			serializers = SerializeHelper.HANDLERS;
		} else if (handler != null) {
			serializers = handler;
		}
	}

	@Override
	public final void read(SerialInput rdr) throws IOException {
		// Slots are nulled first, so a shorter stored count leaves the tail null; the array only
		// grows, to readByte, and never shrinks.
		CollectionUtils.fillNull(values);
		short readByte = rdr.readShort();
		if (readByte > values.length) {
			Object[] tmp = new Object[readByte];
			CollectionUtils.copyInto(values, tmp);
			values = tmp;
		}
		for (int i = 0; i < readByte; i++) {
			values[i] = rdr.readObjectWith(serializers);
		}
		dirty = false;
	}

	@Override
	public final Object put(M name, Object newValue) {
		assert EnumModificationHelper.verifyEnum(name);
		lastKey = name;
		assert checkValueType(name, newValue);
		int idx = name.ordinal();
		final Object[] values2;
		// Growth jumps straight to the enum constant count: with an empty array and a
		// five-constant enum, put at ordinal 2 creates five slots.
		if (!CollectionUtils.isObjectIndexInRange(values, idx)) {
			final Class<M> declaringClass = name.getDeclaringClass();
			values2 = new Object[(declaringClass.getEnumConstants()).length];
			CollectionUtils.copyInto(values, values2);
			values = values2;
		} else {
			values2 = values;
		}
		Object old = values2[idx];
		values2[idx] = newValue;
		// Once dirty, the check is skipped; replacing a value with the same reference or an equal
		// one, such as Integer 3 with another Integer 3, leaves dirty false.
		if (!isDirty() && old != newValue) {
			if (old == null || !old.equals(newValue)) dirty = true;
		}
		return old;
	}

	/**
	 * Typed keys must get a value assignable to their type, with ScrambledInt also accepted for
	 * Integer. The method always returns true so it can sit inside assert, and it fails only
	 * through its inner assert.
	 */
	private static boolean checkValueType(Enum<?> key, Object object) {
		if (object != null && key instanceof Typed) {
			Typed<?> typed = (Typed<?>) key;
			if (typed.getType().isAssignableFrom(object.getClass()) || typed.getType() == Integer.class && object.getClass() == ScrambledInt.class) { } else
				assert false : "class " + typed.getType() + " vs " + object.getClass();
		}
		return true;
	}

	@Override
	public final <T> T getOrDefault(M name, T def) {
		assert EnumModificationHelper.verifyEnum(name);
		lastKey = name;
		return getOrDefaultAt(name.ordinal(), def);
	}

	private <T> T getOrDefaultAt(int idx, T def) {
		Object object;
		try {
			object = CollectionUtils.getOrDefault(values, idx, def);
		} catch (ClassCastException e) {
			Utils.failWithCause("ClassCastException; expected " + classOf(def.getClass()) + " existed " + classOf(CollectionUtils.getOrDefault(values, idx, def)), e);
			return null;
		}
		// A stored null counts as absent and returns def.
		return object == null ? def : (T) object;
	}

	@Override
	public final <T> T getAs(M name, Class<T> clazz) {
		assert EnumModificationHelper.verifyEnum(name);
		lastKey = name;
		assert checkValueType(name, CollectionUtils.getOrNull(values, name.ordinal()));
		try {
			return (T) CollectionUtils.getOrNull(values, name.ordinal());
		} catch (ClassCastException e) {
			Utils.failWithCause("ClassCastException; expected " + clazz + " existed " + classOf(CollectionUtils.getOrNull(values, name.ordinal())), e);
			return null;
		}
	}

	@Override
	public String toString() {
		if (Gdx.app.e() == com.badlogic.gdx.a_2.a_3.WebGL) return "WebGl doesn't support reflection";
		StringBuilder sb = new StringBuilder();
		SerializeHelper s = getSerializer();
		sb.append(getClass().getSimpleName()).append(' ').append(s == null ? "no serializer" : s.getKeyName()).append('\n');
		// With a known key, each slot is labelled by its constant name, or by null past the
		// constant list; otherwise slots are labelled by index.
		if (lastKey != null) {
			Enum<?>[] enums = lastKey.getDeclaringClass().getEnumConstants();
			for (int i = 0; i < values.length; i++) {
				Enum<?> enum2 = CollectionUtils.getOrNull(enums, i);
				sb.append(enum2 != null ? enum2.name() : null).append(':');
				CollectionUtils.appendArray(sb, values[i]);
				sb.append('\n');
			}
		} else {
			for (int i = 0; i < values.length; i++) {
				sb.append("id ").append(i).append(':');
				CollectionUtils.appendArray(sb, values[i]);
				sb.append('\n');
			}
		}
		return sb.toString();
	}

	/**
	 * Keeps the array length and does not touch dirty; invalidate adds that.
	 */
	@Override
	protected final void clear() {
		for (int i = 0, len = values.length; i < len; i++) {
			values[i] = null;
		}
	}
}
