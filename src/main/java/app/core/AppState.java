/*
 * An abstract factory for the serializers and the cache store. get and getInstance both just call
 * createBackupFile, so they return whatever it gives on each call, not a kept instance.
 */
package app.core;

import app.cache.CacheStore;
import app.serial.NamedSerializer;

/** Supplies the platform's storage implementations; get and getInstance give the serializer that storables save through. */
public abstract class AppState {

	public abstract NamedSerializer createBackupFile();

	public abstract NamedSerializer createFileStore();

	public abstract CacheStore createFileCacheStore();

	public final NamedSerializer get() { return createBackupFile(); }

	public final NamedSerializer getInstance() { return createBackupFile(); }
}
