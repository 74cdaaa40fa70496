/*
 * Builds a q object from the pair of text files named fileName + ".vert" and fileName + ".frag"
 * next to the given file, and declares no further files to load.
 */
package com.telrilin.projectx.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.b;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.g;
import com.badlogic.gdx.a.a.i;
import com.badlogic.gdx.a.a.u;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.glutils.q;

public final class ShaderLoader extends u<q, e<q>> {
    public ShaderLoader() {
        this(new com.badlogic.gdx.a.a.a.a_2());
    }

    public ShaderLoader(i resolver) {
        super(resolver);
        q.b = false;
    }

    @Override
    public q a(g manager, String fileName, a_2 file, e<q> parameter) {
        final q shader;
        // the shader is made of a ".vert" and a ".frag" file
        a_2 vertex = file.b(fileName + ".vert");
        a_2 fragment = file.b(fileName + ".frag");

        shader = new q(vertex.d(null), fragment.d(null));
        // A false a() only leads to the failure text, with c() appended, being passed to
        // Gdx.app.b; the shader is still returned.
        if (!shader.a()) {
            Gdx.app.b("ShaderLoader", "Shader compilation failed:\n" + shader.c());
        }
        return shader;
    }

    @Override
    public com.badlogic.gdx.utils.a_2<b> a(String fileName, a_2 file, e<q> parameter) {
        return null;
    }
}
