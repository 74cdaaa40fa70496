/*
 * Copies a URL's content, opened through the shared CacheStore, into a file obtained from
 * FileIo.open. downloadFile works under a downloads/ prefix and skips the network when the file
 * exists and overwriting was not asked for. It returns null on failure. downloadWithProgress
 * writes to the given path from the value the file reports through f(), and it reports counts to
 * an optional listener. Both methods close their streams in finally blocks.
 */
package app.io;

import app.core.PlatformUtils;
import app.core2.GameApp;
import app.platform.io.FileIo;
import app.util.Callbacks;
import app.cache.CacheStore;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.utils.p;

import java.io.InputStream;
import java.io.OutputStream;

public final class FileDownloader {
    /**
     * For example, path "a.png" opens "downloads/a.png".
     */
    public static a_2 downloadFile(String path, String url, boolean overwriteCache) {
        GameApp.getService(FileIo.class);
        a_2 file = FileIo.open("downloads/" + path);
        if (overwriteCache || !PlatformUtils.fileExists(file)) {
            InputStream in = null;
            try {
                in = CacheStore.getInstance().openUrl(url, true);
                file.a(in);
                return file;
            } catch (Exception error) {
                file.p();
                return null;
            } finally {
                CacheStore.closeQuietly(in);
            }
        }
        // The cached file is returned when it exists and overwriting was not asked for.
        return file;
    }

    public static a_2 downloadWithProgress(String path, String url, Callbacks.IntListener progress) {
        GameApp.getService(FileIo.class);
        a_2 file = FileIo.open(path);
        CacheStore cache = CacheStore.getInstance();
        InputStream in = null;
        OutputStream out = null;
        try {
            // the download continues after the bytes already in the file
            long expectedLength = file.f();
            in = cache.openUrlAt(url, expectedLength);
            // The start value is cast to int, so values above Integer.MAX_VALUE wrap. The listener
            // gets this start and then each chunk size: a start of 1000 followed by reads of 4096
            // and 500 gives calls 1000, 4096 and 500.
            int total = (int) expectedLength;
            if (progress != null) {
                progress.accept(total);
            }
            // A null stream skips writing, and the file is returned as it was.
            if (in != null) {
                out = file.a(true);
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                    if (progress != null) {
                        progress.accept(bytesRead);
                    }
                }
            }
            return file;
        } catch (Exception error) {
            throw new p("Error stream writing to file: " + file, error);
        } finally {
            CacheStore.closeQuietly(out);
            CacheStore.closeQuietly(in);
        }
    }
}
