package com.badlogic.gdx.scenes.scene2d;

/**
 * Engine stand-in (written from this project's callers): the group most of the game builds on (the
 * plain group j), with the GL state helpers B() (frame buffer), C() (viewport) and a(viewport).
 */
public class e extends j {
    /** Scratch buffer for reading GL state. */
    public static final java.nio.IntBuffer G = java.nio.ByteBuffer.allocateDirect(16 * 4).order(java.nio.ByteOrder.nativeOrder()).asIntBuffer();

    /** The frame buffer currently bound. */
    public static int B() {
        ((java.nio.Buffer) G).clear();
        com.badlogic.gdx.Gdx.gl.glGetIntegerv(com.badlogic.gdx.graphics.GL20.GL_FRAMEBUFFER_BINDING, G);
        return G.get(0);
    }

    /** Sets the GL viewport to the rectangle (as C() read it), which a group that draws into a frame buffer restores after. */
    @Override
    public void a(com.badlogic.gdx.math.n viewport) {
        com.badlogic.gdx.Gdx.gl.glViewport((int) viewport.c, (int) viewport.d, (int) viewport.e, (int) viewport.f);
    }

    /** The current GL viewport. */
    public static com.badlogic.gdx.math.n C() {
        ((java.nio.Buffer) G).clear();
        com.badlogic.gdx.Gdx.gl.glGetIntegerv(com.badlogic.gdx.graphics.GL20.GL_VIEWPORT, G);
        return new com.badlogic.gdx.math.n(G.get(0), G.get(1), G.get(2), G.get(3));
    }
}
