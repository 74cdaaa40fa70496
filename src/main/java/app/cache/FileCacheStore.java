/*
 * Implements the store on the local file system and HTTP. Files open as buffered streams, and
 * writers create missing parent folders and encode UTF-8. Path strings have {%name%} placeholders
 * replaced by system properties before they become File objects. saveText chains resolvePath and
 * openWriter through the shared getInstance object. The URL methods open HttpURLConnections and
 * rethrow failures as RuntimeException carrying only the message.
 */
package app.cache;

import app.common.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public final class FileCacheStore extends CacheStore
{
    @Override
    public final InputStream openInput(File path) throws FileNotFoundException
    {
        return new BufferedInputStream(new FileInputStream(path));
    }

    @Override
    public final OutputStream openOutput(File path) throws FileNotFoundException
    {
        return new BufferedOutputStream(new FileOutputStream(path));
    }

    @Override
    public final BufferedWriter openWriter(File path) throws FileNotFoundException, UnsupportedEncodingException
    {
        // the file's folder is made when missing
        if (path.getParentFile() != null) path.getParentFile().mkdirs();
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "UTF-8"));
    }

    @Override
    public final File resolvePath(String path)
    {
        // Each "{%name%}" is replaced by the system property of that name, or by nothing if it is
        // unset. For example, "{%user.home%}/c.bin" with user.home=/home/x becomes
        // "/home/x/c.bin". A "{%" with no closing "%}" makes k -1, and substring then throws.
        int start = 0;
        StringBuilder b = null;
        for (;;) {
            int a = path.indexOf("{%", start);
            if (a == -1) break;
            if (b == null) b = new StringBuilder(path.length() + 64);
            b.append(path.subSequence(start, a));
            int k = path.indexOf("%}", a + 2);
            b.append(Utils.firstNonNull(System.getProperty(path.substring(a + 2, k)), ""));
            start = k + 2;
        }
        // The builder b is created only when a placeholder was found, so a path without
        // placeholders is used unchanged.
        if (b != null) b.append(path.substring(start));
        String s = b != null ? b.toString() : path;
        // Resolving against the current directory's URI collapses the ".." segments. That result
        // is a file: URI, so it is turned back into a path.
        if (s.contains("../")) {
            s = new File(".").toURI().resolve(s).toString();
            if (s.startsWith("file:/")) s = new File(URI.create(s)).getPath(); // back to a platform path
        }
        return new File(s);
    }

    @Override
    public final void saveText(String path, String text)
    {
        try {
            // Uses the shared instance rather than this object. An IOException is printed and
            // swallowed, so the caller sees no failure.
            File destFile = getInstance().resolvePath(path);
            BufferedWriter w = getInstance().openWriter(destFile);
            try {
                w.write(text);
            } finally {
                getInstance().closeQuietly(w);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final InputStream openUrl(String path, boolean followRedirect)
    {
        try {
            HttpURLConnection c = (HttpURLConnection) (new URL(path).openConnection());
            int response = c.getResponseCode();
            // Only 301, 302 and 303 are followed, and only for one hop, by opening the Location
            // header as a new connection.
            if (followRedirect && response != 200 && (response == 302 || response == 301 || response == 303)) {
                c.setInstanceFollowRedirects(true);
                String location = c.getHeaderField("Location");
                c.setConnectTimeout(10000);
                c = (HttpURLConnection) (new URL(location).openConnection());
            }
            return c.getInputStream();
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.getMessage());
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public final InputStream openUrlAt(String path, long fileSize)
    {
        try {
            HttpURLConnection c = (HttpURLConnection) (new URL(path)).openConnection();
            c.setConnectTimeout(10000);
            // A positive fileSize is a resume offset: 1000 sends "Range: bytes=1000-" to request
            // everything from byte 1000 on. If the reply reports no length, the method returns
            // null, which callers must treat as unable to resume. A size of 0 or less fetches the
            // whole resource.
            if (fileSize > 0) {
                c.setAllowUserInteraction(true);
                c.setRequestProperty("Range", "bytes=" + fileSize + "-");
                if (c.getContentLength() == -1) return null;
            }
            return c.getInputStream();
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.getMessage());
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
