/*
 * Persists a named serializer's data to a file resolved through CacheStore. setName fixes the
 * target file, and loadFile, saveFile and delete all act on it, so setName must run first.
 */
package app.serial;

import app.cache.CacheStore;

import java.io.File;
import java.io.IOException;

/*
  Just wraps a super, plus a File to save to
 */
public final class FileStore extends NamedSerializer
{
    /**
     * When true, IOExceptions from loading and saving are printed; otherwise they are dropped and
     * only loadFile's false return shows a failure.
     */
    public static boolean debug = false;

    protected File file;

    public final @Override void
    setName(String name)
    {
        super.setName(name);
        file = CacheStore.getInstance().resolvePath(name);
    }

    public final @Override boolean
    loadFile()
    {
        try
        {
            read(CacheStore.getInstance()
                           .openInput(file)); return true;
        }
        catch (IOException e)
        {
            if (debug) e.printStackTrace();
        }                     return false;
    }

    public final @Override boolean
    delete()
    {
        // Returns whether the file existed beforehand, not whether removing it succeeded.
        if (file.exists()) {file.delete(); return true;} return false;
    }

    public final @Override void
    saveFile()
    {
        try {write(CacheStore.getInstance().openOutput(file));}
        catch (IOException e)
        {
            if (debug) e.printStackTrace();
        }
    }
}
