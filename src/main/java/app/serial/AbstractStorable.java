/*
 * Adds persistence to AbstractStorage: a dirty flag, a NamedSerializer created by setup or
 * setupWithDepth, and load and save paths through it. load calls loadFile and then the listener
 * with false. flush and saveIfDirty reach writeChanges, which calls saveFile and then the listener
 * with true. setup must run before load, which dereferences the serializer without a null check.
 */
package app.serial;

import app.collections.ArrayUtils;
import app.core2.Environment;
import app.util.Callbacks;

/** delta-modification helper */
public abstract class AbstractStorable<M> extends AbstractStorage<M> {

	private static transient Callbacks.Consumer<AbstractStorable> registry;

	public static void clearRegistry() {
		registry = null;
	}

	/**
	 * When null, setupWithDepth takes its serializer from Environment.current.context instead.
	 */
	private static Callbacks.Supplier<NamedSerializer> serializerFactory;

	public static void setSerializerFactory(Callbacks.Supplier<NamedSerializer> provider) {
		serializerFactory = provider;
	}

	public final void invalidate() {
		clear();
		dirty = true;
	}

	/** Save data that's not been saved yet */
	public boolean saveIfDirty() {
		if (isDirty()) {
			flush();
			return true;
		} else return false;
	}

	/**
	 * dirty is cleared before each write, so anything that marks the storage dirty during
	 * writeChanges forces another pass.
	 */
	public final void flush() {
		do {
			dirty = false;
			writeChanges();
		} while (isDirty());
	}

	protected transient boolean dirty;
	private transient NamedSerializer serializer;
	private transient Callbacks.BiConsumer<SerializeHelper, Boolean> listener;

	public SerializeHelper getSerializer() { return serializer; }

	public boolean isDirty() { return dirty; }

	public void markDirty() { this.dirty = true; }

	/** @return removed object */
	public final Object removeAndMark(M key) {
		Object obj = remove(key);
		if (obj != null) dirty = true;
		return obj;
	}

	protected abstract Object remove(M key);

	protected abstract void clear();

	protected final void setup(String folder, String name, FormatVersion defaultSerializer) {
		setupWithDepth(folder, name, defaultSerializer, 0);
	}

	protected final void setupWithDepth(String folder, String name, FormatVersion defaultSerializer, int depth) {
		assert serializer == null;
		NamedSerializer instance = serializerFactory == null ? Environment.current.context.getInstance() : serializerFactory.get();
		instance.setName(folder);
		instance.setKey(name);
		serializer = instance;

		// Fills version slots 0 to depth with defaultSerializer, growing the array one slot at a
		// time when it is short; depth 2 on a one-slot array grows it to 2 and then to 3.
		for (int i = 0; i < depth + 1; i++) {
			SerializeHelper nsh = serializer;
			if (nsh.versions.length <= i) {
				final FormatVersion[] array = new FormatVersion[i + 1];
				ArrayUtils.copyInto(nsh.versions, array);
				nsh.versions = array;
			}
			nsh.versions[i] = defaultSerializer;
		}
	}

	public void load() {
		serializer.loadFile();
		if (listener != null) {
			listener.accept(serializer, false);
		}
		boolean assertionsEnabled = false;
		// only set while assertions are enabled
		assert assertionsEnabled = true;
		if (assertionsEnabled && registry != null) {
			registry.accept(this);
		}
	}

	protected void writeChanges() {
		if (serializer != null) {
			serializer.saveFile();
			if (listener != null) {
				listener.accept(serializer, true);
			}
		}
	}
}
