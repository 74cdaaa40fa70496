/*
 * Takes width and height from j.readSize on file.b() and returns a new RGBA8888 j of that size; no
 * other data from the file is used.
 */
package com.badlogic.gdx.a.a;

/**
 * Pixmap loader; the pixmap takes the size of the image in the file.
 */
public final class m extends u {
    public m(final i fileResolver) {
        super(fileResolver);
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final int[] size = com.badlogic.gdx.graphics.j.readSize(file.b());
        return new com.badlogic.gdx.graphics.j(size[0], size[1], com.badlogic.gdx.graphics.j.c.RGBA8888);
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        // f treats a null list as no dependencies, so the asset is made on its first step.
        return null;
    }
}
