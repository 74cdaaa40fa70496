package com.badlogic.gdx.graphics.g2d;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's native pixmap: a heap buffer of RGBA8888 pixels, found by its handle. */
public class Gdx2DPixmap {
    private static final List<Gdx2DPixmap> HANDLES = new ArrayList<>();

    public final long a;
    public final int b, c;
    public final ByteBuffer pixels;

    /**
     * The handle is an index into a heap list, while in libGDX it addresses native memory.
     */
    public Gdx2DPixmap(int width, int height) {
        b = width;
        c = height;
        pixels = ByteBuffer.allocate(width * height * 4);
        synchronized (HANDLES) {
            HANDLES.add(this);
            a = HANDLES.size() - 1;
        }
    }

    public static int getPixel(long handle, int x, int y) {
        Gdx2DPixmap pixmap;
        synchronized (HANDLES) {
            pixmap = HANDLES.get((int) handle);
        }
        return pixmap.pixels.getInt((y * pixmap.b + x) * 4);
    }
}
