/*
 * Overrides AppState's three factory methods, each building a new BackupFile, FileStore or
 * FileCacheStore on every call, with no caching or shared state.
 */
package app.core;

import app.file.BackupFile;
import app.serial.FileStore;
import app.serial.NamedSerializer;
import app.cache.CacheStore;
import app.cache.FileCacheStore;

public final class PlatformFactory extends AppState
{
    @Override
    public final NamedSerializer createBackupFile() {
        return new BackupFile();
    }
    
    @Override
    public final NamedSerializer createFileStore() {
        return new FileStore();
    }
    
    @Override
    public final CacheStore createFileCacheStore() {
        return new FileCacheStore();
    }
}
