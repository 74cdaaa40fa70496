/*
 * String-keyed store of arbitrary values whose constructors hand a save file path and version to
 * setup; put raises dirty only on a real change.
 */
package app.serial;

public final class StringKeyStore extends MapStorage<String, Object> {
    public StringKeyStore(String saveFilePath) {
        this(saveFilePath, "");
    }

    public StringKeyStore(String saveFilePath, String version) {
        this(saveFilePath, version, null);
    }

    public StringKeyStore(String saveFilePath, String version, SerializeHelper.TypeHandler... handlers) {
        super(String.class, Object.class, handlers);
        setup(saveFilePath, version, this);
    }

    @Override
    public final Object put(String key, Object value) {
        Object old = super.put(key, value);
        // When old is null, only a non-null value counts as a change; otherwise equals decides.
        boolean changed = old != null ? !old.equals(value) : value != old;
        if (changed) {
            dirty = true;
        }
        return old;
    }

    @Override
    public final String toString() {
        return "StringKeyStorable " + map + ", updatedFlag=" + dirty;
    }
}
