package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.Gdx;

/** Resolves asset file names to the app's internal (packaged) files. */
public class a_2 implements com.badlogic.gdx.a.a.i {
    @Override
    public com.badlogic.gdx.c.a_2 a(String fileName) {
        return Gdx.files.b(fileName);
    }
}
