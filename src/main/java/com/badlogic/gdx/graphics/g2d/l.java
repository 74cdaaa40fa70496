/*
 * Answers each load with a fresh k built without the name, file or parameter; the null dependency
 * list sends f's task straight to this call.
 */
package com.badlogic.gdx.graphics.g2d;

/**
 * Polygon region loader; the region is made in one step and has no dependencies.
 */
public class l extends com.badlogic.gdx.a.a.u {
    public l(final com.badlogic.gdx.a.a.i fileResolver) {
        super(fileResolver);
    }

    @Override
    public Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return new k();
    }

    @Override
    public com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return null;
    }
}
