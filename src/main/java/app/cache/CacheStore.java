/*
 * Defines the storage operations the cache relies on: resolving paths, opening files and URLs, and
 * saving text. This base class returns null from each of them or does nothing, and it also holds
 * static helpers. getInstance creates the process-wide store from Environment.current.context's
 * createFileCacheStore on its first call, and every caller reaches the real behaviour through that
 * object.
 */
package app.cache;

import app.core2.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CacheStore
{
    private static CacheStore instance = null;

    public static CacheStore getInstance()
    {
        // Only the first call creates the store; later calls return the same object.
        if (instance == null) {
            instance = Environment.current.context.createFileCacheStore();
        }
        return instance;
    }

    public static void closeQuietly(Object closeable)
    {
        // Accepts any object. Null and non-Closeable values are ignored, and any exception from
        // close is swallowed, so it can sit in a finally block.
        if (closeable != null && closeable instanceof Closeable) {
            try { ((Closeable) closeable).close(); } catch (Exception ignored) {}
        }
    }

    public static List<String> readLines(final Reader input) throws IOException
    {
        List<String> list = new ArrayList<String>();
        // Collects lines without their terminators until readLine returns null, so empty input
        // gives an empty list. The reader is left open.
        BufferedReader reader = new BufferedReader(input);
        for (;;) {
            String line = reader.readLine();
            if (line == null) break;
            list.add(line);
        }
        return list;
    }

    /**
     * The base versions return null, so a store that does not override these hands null to its
     * callers.
     */
    public File resolvePath(String path)
    {
        return null;
    }

    public InputStream openInput(File path) throws FileNotFoundException
    {
        return null;
    }

    public InputStream openUrlAt(String path, long fileSize)
    {
        return null;
    }

    public InputStream openUrl(String path, boolean followRedirect)
    {
        return null;
    }

    public void saveText(String path, String text) {}

    public OutputStream openOutput(File path) throws FileNotFoundException
    {
        return null;
    }

    public BufferedWriter openWriter(File path) throws FileNotFoundException, UnsupportedEncodingException
    {
        return null;
    }
}
