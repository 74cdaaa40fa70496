package com.badlogic.gdx.graphics;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Stand-in for the engine's GL interface: its constants and the calls the game makes. Nothing is
 * drawn; the defaults keep the state that callers read back (enabled capabilities, viewport,
 * bound frame buffer, clear colour, blend function, line width) in {@link a}.
 */
public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000, GL_TEXTURE0 = 0x84C0, GL_SCISSOR_TEST = 0x0C11, GL_BLEND = 0x0BE2,
            GL_FRAMEBUFFER = 0x8D40, GL_FRAMEBUFFER_BINDING = 0x8CA6, GL_VIEWPORT = 0x0BA2, GL_PACK_ALIGNMENT = 0x0D05,
            GL_RGBA = 0x1908, GL_UNSIGNED_BYTE = 0x1401, GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303, GL_ONE = 1,
            GL_TRIANGLES = 4, GL_TRIANGLE_FAN = 6, GL_DEPTH_BUFFER_BIT = 0x100;

    /** The state the calls keep. */
    final class a {
        static final java.util.Set<Integer> enabled = new java.util.HashSet<>();
        static final int[] viewport = new int[4];
        static final float[] clearColor = new float[4];
        /**
         * The blend factors start at GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, while OpenGL starts
         * with GL_ONE and GL_ZERO.
         */
        static int framebuffer, activeTexture = GL_TEXTURE0, blendSrc = GL_SRC_ALPHA, blendDst = GL_ONE_MINUS_SRC_ALPHA;
        static float lineWidth = 1;

        private a() {
        }
    }

    default void glActiveTexture(int texture) {
        a.activeTexture = texture;
    }

    default void glEnable(int cap) {
        a.enabled.add(cap);
    }

    default void glDisable(int cap) {
        a.enabled.remove(cap);
    }

    default boolean glIsEnabled(int cap) {
        return a.enabled.contains(cap);
    }

    default void glViewport(int x, int y, int width, int height) {
        a.viewport[0] = x;
        a.viewport[1] = y;
        a.viewport[2] = width;
        a.viewport[3] = height;
    }

    /**
     * Answers only these two queries and writes nothing for any other pname, while OpenGL fills
     * params for every valid query.
     */
    default void glGetIntegerv(int pname, IntBuffer params) {
        if (pname == GL_VIEWPORT) {
            for (int i = 0; i < 4; i++) params.put(params.position() + i, a.viewport[i]);
        } else if (pname == GL_FRAMEBUFFER_BINDING) {
            params.put(params.position(), a.framebuffer);
        }
    }

    default void glBindFramebuffer(int target, int framebuffer) {
        a.framebuffer = framebuffer;
    }

    default void glBlendFunc(int sfactor, int dfactor) {
        a.blendSrc = sfactor;
        a.blendDst = dfactor;
    }

    default void glClearColor(float red, float green, float blue, float alpha) {
        a.clearColor[0] = red;
        a.clearColor[1] = green;
        a.clearColor[2] = blue;
        a.clearColor[3] = alpha;
    }

    /**
     * Clears nothing, while OpenGL clears the buffers named in mask to the clear colour.
     */
    default void glClear(int mask) {
    }

    default void glLineWidth(float width) {
        a.lineWidth = width;
    }

    default void glPixelStorei(int pname, int param) {
    }

    /** reads nothing: the pixels stay as they are */
    default void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
    }
}
