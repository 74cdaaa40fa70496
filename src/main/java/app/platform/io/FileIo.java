/*
 * Runs one FileRequest synchronously against the file Gdx.files.c gives for its path, choosing by
 * mode among save, load, delete and existence check. Results go back into the request: on success
 * data becomes Boolean.TRUE or the loaded content, while caught failures become a message in error
 * and leave data untouched. Saving copies a stream in chunks, reporting each chunk's size to the
 * request's callback.
 */
package app.platform.io;

import app.core.PlatformUtils;
import app.util.Callbacks;
import app.cache.CacheStore;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.p;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIo {
    public static com.badlogic.gdx.c.a_2 open(final String path) {
        return Gdx.files.c(path);
    }

    public static void execute(final FileRequest request) {
        // A null path makes the call a no-op, as does any mode outside 0 to 3; both leave error
        // null.
        if (request.path != null) {
            final com.badlogic.gdx.c.a_2 file = Gdx.files.c(request.path);
            switch (request.mode) {
                case 0: {
                    try {
                        // data must be an InputStream or a byte[]. Anything else fails the cast
                        // inside this try and is reported as a save error.
                        writeStream(file, (request.data instanceof InputStream) ? ((InputStream)request.data) : new ByteArrayInputStream((byte[])request.data), request.callback);
                        request.data = Boolean.TRUE;
                    }
                    catch (Exception e) {
                        request.error = "Exception in save(): '" + request.path + "' : " + e.getMessage();
                    }
                    break;
                }
                case 1: {
                    if (file.e()) {
                        try {
                            request.data = file.a(8192);
                        }
                        catch (Exception e) {
                            request.error = "Exception in load(): '" + request.path + "' : " + e.getMessage();
                        }
                        break;
                    }
                    request.error = "File '" + request.path + "' doesn't exists.";
                    break;
                }
                case 2: {
                    // When fileExists is true, every branch inside breaks, so the not-exists lines
                    // below run only when it is false.
                    if (PlatformUtils.fileExists(file)) {
                        try {
                            final boolean deleted = file.p();
                            if (deleted) {
                                request.data = Boolean.TRUE;
                                break;
                            }
                            request.error = "Cannot delete file: '" + request.path + "'";
                            break;
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            request.error = "Exception in delete(): '" + request.path + "' : " + e.getMessage();
                            break;
                        }
                    }
                    System.err.println("file not exists:" + file);
                    request.error = "File '" + request.path + "' doesn't exists.";
                    break;
                }
                case 3: {
                    if (file.e()) {
                        request.data = Boolean.TRUE;
                        break;
                    }
                    request.error = "File '" + request.path + "' doesn't exists.";
                    break;
                }
            }
        }
    }

    private static com.badlogic.gdx.c.a_2 writeStream(final com.badlogic.gdx.c.a_2 file, final InputStream in, final Callbacks.IntListener bytesReadConsumer) {
        byte[] data = null;
        OutputStream bos = null;
        try {
            bos = file.a(false);
            data = new byte[4096];
            int bytesRead = -1;
            // Copies in 4096-byte chunks until read returns -1. When every read fills the buffer,
            // a 10000-byte input gives callback values 4096, 4096 and 1808.
            while ((bytesRead = in.read(data)) != -1) {
                bos.write(data, 0, bytesRead);
                if (bytesReadConsumer != null) {
                    bytesReadConsumer.accept(bytesRead);
                }
            }
        }
        catch (Exception ex) {
            throw new p("Error stream writing to file: " + file, ex);
        }
        finally {
            // Both streams, including the caller's input, go to closeQuietly whether copying
            // finished or threw.
            CacheStore.getInstance().closeQuietly(bos);
            CacheStore.getInstance().closeQuietly(in);
        }
        return file;
    }
}
