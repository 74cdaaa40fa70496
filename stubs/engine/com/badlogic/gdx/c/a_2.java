package com.badlogic.gdx.c;

import com.badlogic.gdx.utils.p;

import java.io.*;

/**
 * Engine stand-in (written from this project's callers): file handle over the app's assets (internal, read-only;
 * from the assets folder, else the class path under "assets/") or its local storage (read-write).
 */
public class a_2 {
    protected final File a;
    protected final String b;
    protected final boolean c;

    /** A handle; internal handles read from the assets. */
    public a_2(String path, File file, boolean internal) { b = path.replace('\\', '/'); a = file; c = internal; }

    /** Path as given. */
    public String i() { return b; }

    /** The file on disk. */
    public File g() { return a; }

    private String h() { return a.getName(); }

    /** Extension without the dot, "" if none. */
    public String k() { String n = h(); int dot = n.lastIndexOf('.'); return dot == -1 ? "" : n.substring(dot + 1); }

    /** Name without the extension. */
    public String l() { String n = h(); int dot = n.lastIndexOf('.'); return dot == -1 ? n : n.substring(0, dot); }

    /** Path without the extension. */
    public String m() { int dot = b.lastIndexOf('.'); return dot <= b.lastIndexOf('/') ? b : b.substring(0, dot); }

    public a_2 b(String name) {
        int slash = b.lastIndexOf('/');
        return new a_2((slash < 0 ? "" : b.substring(0, slash + 1)) + name, new File(a.getParentFile(), name), c);
    }

    /** The files in this folder (none if it is not one). */
    public a_2[] c() {
        String[] names = a.list();
        if (names == null) return new a_2[0];
        a_2[] handles = new a_2[names.length];
        for (int i = 0; i < names.length; i++) handles[i] = new a_2(b.endsWith("/") ? b + names[i] : b + "/" + names[i], new File(a, names[i]), c);
        return handles;
    }

    public boolean e() {
        if (a.exists()) return true;
        if (!c) return false;
        InputStream in = classPath();
        if (in == null) return false;
        try { in.close(); } catch (IOException ignored) {}
        return true;
    }

    private InputStream classPath() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = a_2.class.getClassLoader();
        return loader.getResourceAsStream("assets/" + b);
    }

    /** Opens the file for reading. */
    public InputStream b() {
        try {
            if (c && !a.exists()) {
                InputStream in = classPath();
                if (in != null) return in;
            }
            return new FileInputStream(a);
        } catch (IOException e) {
            throw new p("Error reading file: " + b, e);
        }
    }

    public InputStream a(int bufferSize) { return new BufferedInputStream(b(), bufferSize); }

    public Reader c(String charset) {
        try {
            return charset == null ? new InputStreamReader(b()) : new InputStreamReader(b(), charset);
        } catch (UnsupportedEncodingException e) {
            throw new p("Error reading file: " + b, e);
        }
    }

    public String d(String charset) {
        StringBuilder out = new StringBuilder();
        try (Reader reader = c(charset)) {
            char[] buf = new char[4096];
            for (int n; (n = reader.read(buf)) != -1; ) out.append(buf, 0, n);
        } catch (IOException e) {
            throw new p("Error reading file: " + b, e);
        }
        return out.toString();
    }

    public long f() {
        if (a.exists() || !c) return a.length();
        try (InputStream in = b()) {
            long n = 0;
            while (in.read() != -1) n++;
            return n;
        } catch (IOException e) {
            throw new p("Error reading file: " + b, e);
        }
    }

    /** Opens the file for writing (local storage only). */
    public OutputStream a(boolean append) {
        if (c) throw new p("Cannot write to an internal file: " + b);
        File parent = a.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            return new FileOutputStream(a, append);
        } catch (IOException e) {
            throw new p("Error writing file: " + b, e);
        }
    }

    /** Writes the whole stream to the file, replacing it, and closes the stream. */
    public void a(InputStream input) {
        try (InputStream in = input; OutputStream out = a(false)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        } catch (IOException e) {
            throw new p("Error stream writing to file: " + b, e);
        }
    }

    public void a(byte[] bytes) {
        try (OutputStream out = a(false)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new p("Error writing file: " + b, e);
        }
    }

    /** Moves this file to the destination, replacing it. */
    public void a(a_2 dest) {
        if (c) throw new p("Cannot move an internal file: " + b);
        dest.p();
        File parent = dest.a.getParentFile();
        if (parent != null) parent.mkdirs();
        if (!a.renameTo(dest.a)) {
            dest.a(b());
            p();
        }
    }

    /** Deletes everything inside this local folder. */
    public void q() {
        if (c) throw new p("Cannot delete an internal file: " + b);
        File[] files = a.listFiles();
        if (files != null) for (File f : files) new a_2(b + "/" + f.getName(), f, false).delete();
    }

    private void delete() {
        q();
        a.delete();
    }

    public boolean p() {
        if (c) throw new p("Cannot delete an internal file: " + b);
        return a.delete();
    }

    public String toString() { return b; }
}
