/*
 * Answers every load with a new g2d.h, without reading the name, the file, the parameter or the
 * stored manager b.
 */
package com.badlogic.gdx.a.a;

/**
 * Particle effect loader; the effect starts with no emitters (nothing is drawn).
 */
public final class n extends u {
    private final com.badlogic.gdx.a.g b;

    public n(final i fileResolver, final com.badlogic.gdx.a.g manager) {
        super(fileResolver);
        this.b = manager;
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return new com.badlogic.gdx.graphics.g2d.h();
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        // A null list is read by f as no dependencies, so one step makes the asset.
        return null;
    }
}
