/*
 * Loads a sound in two steps that share field a: the four-argument a stores Gdx.audio.b(file), and
 * b returns that object and clears the field. Each b call therefore needs its own a call before
 * it. No dependencies are listed, since the three-argument a returns null.
 */
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.Gdx;

public final class k extends c
{
    private com.badlogic.gdx.b.a_2 a;

    public k(final i fileResolver) {
        super(fileResolver);
    }

    @Override
    public final Object b(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final com.badlogic.gdx.b.a_2 sound = this.a;
        // After this, another b call without a new a call before it returns null.
        this.a = null;
        return sound;
    }

    @Override
    public final void a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        this.a = Gdx.audio.b(file);
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return null;
    }
}
