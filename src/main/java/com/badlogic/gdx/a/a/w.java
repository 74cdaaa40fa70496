/*
 * Builds an l from the e of a b parameter when one is set, or else from the file name and
 * file.b(), then passes the parameter's f and g to texture.a. With no parameter that call is
 * skipped, and no dependencies are ever listed.
 */
package com.badlogic.gdx.a.a;

/**
 * Texture loader. A parameter holding texture data (e) makes the texture from it; otherwise the
 * image file does. The filters of the parameter are applied.
 */
public final class w extends u {
    public w(final i fileResolver) {
        super(fileResolver);
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        // A parameter that is not a b fails this cast with ClassCastException; null passes.
        final b textureParameter = (b) parameter;
        final com.badlogic.gdx.graphics.l texture = textureParameter != null && textureParameter.e != null
                ? new com.badlogic.gdx.graphics.l(textureParameter.e) : new com.badlogic.gdx.graphics.l(fileName, file.b());
        if (textureParameter != null) {
            texture.a(textureParameter.f, textureParameter.g);
        }
        return texture;
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return null;
    }

    /**
     * c: mipmaps wanted, e: the texture data to use instead of the file, f/g: min and mag filters.
     */
    public static class b extends com.badlogic.gdx.a.e<com.badlogic.gdx.graphics.l> {
        public boolean c;
        public com.badlogic.gdx.graphics.glutils.p e;
        /**
         * Both default to Nearest, so a fresh b still sets Nearest for both.
         */
        public com.badlogic.gdx.graphics.l.a_2 f = com.badlogic.gdx.graphics.l.a_2.Nearest;
        public com.badlogic.gdx.graphics.l.a_2 g = com.badlogic.gdx.graphics.l.a_2.Nearest;
    }
}
