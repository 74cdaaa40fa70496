package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Stand-in for the engine's pixmap: an RGBA8888 pixel buffer in memory with a fill colour. */
public class j implements com.badlogic.gdx.utils.l {
    public enum c { Alpha, RGB565, RGBA4444, RGB888, RGBA8888 }

    public final com.badlogic.gdx.graphics.g2d.Gdx2DPixmap a;
    public final c format;
    public final Color color = new Color(0, 0, 0, 0);

    /**
     * The buffer holds four RGBA8888 bytes a pixel whatever format is asked for; format is only
     * kept and returned, whereas libGDX's Pixmap lays its pixels out in the format it is given.
     */
    public j(int width, int height, c format) {
        this.a = new com.badlogic.gdx.graphics.g2d.Gdx2DPixmap(width, height);
        this.format = format;
    }

    /** width */
    public int a() {
        return a.b;
    }

    /** height */
    public int b() {
        return a.c;
    }

    /** set the drawing colour */
    public void a(Color color) {
        this.color.set(color);
    }

    /** draw one pixel in the drawing colour */
    public void a(int x, int y) {
        // The drawing colour overwrites the pixel as it is; libGDX's Pixmap blends it over the old
        // pixel by default.
        if (x >= 0 && y >= 0 && x < a.b && y < a.c) a.pixels.putInt((y * a.b + x) * 4, rgba8888(color));
    }

    /** fill the whole pixmap with the drawing colour */
    public void c() {
        for (int i = 0, n = a.b * a.c; i < n; i++) a.pixels.putInt(i * 4, rgba8888(color));
    }

    /** the pixels, RGBA8888 rows from the top */
    public ByteBuffer d() {
        return a.pixels;
    }

    public c e() {
        return format;
    }

    public void dispose() {
    }

    public static int rgba8888(Color color) {
        return ((int) (color.r * 255) << 24) | ((int) (color.g * 255) << 16) | ((int) (color.b * 255) << 8) | (int) (color.a * 255);
    }

    /** Reads width and height from a PNG or JPEG header; unreadable images give a 1x1 placeholder size. */
    public static int[] readSize(InputStream in) {
        try (DataInputStream data = new DataInputStream(in)) {
            byte[] head = new byte[4];
            data.readFully(head);
            if ((head[0] & 0xff) == 0x89 && head[1] == 'P') {
                data.skipBytes(12);
                return new int[]{data.readInt(), data.readInt()};
            }
            if ((head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) {
                int marker = ((head[2] & 0xff) << 8) | (head[3] & 0xff);
                while (true) {
                    int length = data.readUnsignedShort();
                    if (marker >= 0xffc0 && marker <= 0xffc3) {
                        data.skipBytes(1);
                        int height = data.readUnsignedShort();
                        return new int[]{data.readUnsignedShort(), height};
                    }
                    data.skipBytes(length - 2);
                    marker = data.readUnsignedShort();
                }
            }
        } catch (IOException | RuntimeException e) {
            // placeholder size below
        }
        return new int[]{1, 1};
    }
}
