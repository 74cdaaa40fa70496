package com.badlogic.gdx.a.a;

/**
 * Skin loader; the skin holds no styles of its own (the game's styles come from StyleCache).
 */
public final class o extends u {
    private final com.badlogic.gdx.a.g b;

    public o(final i fileResolver, final com.badlogic.gdx.a.g manager) {
        super(fileResolver);
        this.b = manager;
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return new com.badlogic.gdx.scenes.scene2d.ui.Skin();
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return null;
    }
}
