package com.badlogic.gdx.a.a;

/**
 * Shader program loader: "name.vert" and "name.frag" beside the asset name give the sources; a
 * program that does not compile fails the load.
 */
public final class r extends u {
    public r(final i fileResolver) {
        super(fileResolver);
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final String base = fileName.endsWith(".vert") || fileName.endsWith(".frag") ? fileName.substring(0, fileName.length() - 5) : fileName;
        final com.badlogic.gdx.graphics.glutils.q shader = new com.badlogic.gdx.graphics.glutils.q(
                this.a(base + ".vert").d("UTF-8"), this.a(base + ".frag").d("UTF-8"));
        if (!shader.a()) {
            throw new com.badlogic.gdx.utils.p("Couldn't compile shader " + fileName + ": " + shader.c());
        }
        return shader;
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        return null;
    }
}
