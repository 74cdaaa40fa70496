/*
 * Forwards storage operations to a wrapped AbstractStorable while keeping its own dirty flag,
 * which put and remove copy from the wrapped one. isDirty reports either flag. writeChanges clears
 * both before delegating, so the base flush loop ends once neither is set.
 */
package app.serial;

public class StorableWrapper<M> extends AbstractStorable<M> {

	protected final AbstractStorable<M> storage;

	public StorableWrapper(AbstractStorable<M> storage) {
		this.storage = storage;
	}

	@Override
	public final void load() {
		storage.load();
	}

	/**
	 * Only a save by the wrapped storage clears this wrapper's flag; a flag set only here makes
	 * this return false and stays set.
	 */
	@Override
	public final boolean saveIfDirty() {
		boolean saved = storage.saveIfDirty();
		if (saved) dirty = false;
		return saved;
	}

	@Override
	public final void markDirty() {
		super.markDirty();
		storage.dirty = true;
	}

	@Override
	public final boolean isDirty() { return dirty || storage.isDirty(); }

	@Override
	protected final void writeChanges() {
		dirty = storage.dirty = false;
		storage.writeChanges();
	}

	@Override
	public <T> T getOrDefault(M var, T defaultValue) {
		return storage.getOrDefault(var, defaultValue);
	}

	@Override
	public <T> T getAs(M key, Class<T> clazz) {
		return storage.getAs(key, clazz);
	}

	@Override
	public Object put(M key, Object value) {
		Object put = storage.put(key, value);
		dirty = storage.dirty;
		return put;
	}

	@Override protected final Object remove(M key) {
		Object obj = storage.remove(key);
		dirty = storage.dirty;
		return obj;
	}

	@Override public final SerializeHelper getSerializer() {
		return storage.getSerializer();
	}

	/**
	 * Delegates to invalidate, so the wrapped storage is also marked dirty.
	 */
	@Override
	protected final void clear() {
		storage.invalidate();
	}

	@Override
	public String toString() {
		return "AbstractStorableWrapper [storage=" + storage + "]";
	}
}
