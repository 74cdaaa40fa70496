/*
 * Passes the resolved file straight to Gdx.audio.a and returns its result, ignoring the name and
 * parameter; the null dependency list lets f make the sound on its first step.
 */
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.Gdx;

/**
 * Sound loader; the sound is made from the resolved file in one step.
 */
public final class s extends u {
    public s(final i fileResolver) {
        super(fileResolver);
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return Gdx.audio.a(file);
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return null;
    }
}
