/*
 * Image drawn with the one-pass blur shader and three named values: texel width and height
 * offsets, both starting at 1, and a blur size of 0.25. The two offsets are recomputed from the
 * region of each r event.
 */
package com.telrilin.projectx.ui.widget;

public class BlurShaderImage extends com.badlogic.gdx.scenes.scene2d.ui.i {
    private com.badlogic.gdx.graphics.g2d.p texelWidthOffset = new com.badlogic.gdx.graphics.g2d.p("u_texelWidthOffset", 1);
    private com.badlogic.gdx.graphics.g2d.p texelHeightOffset = new com.badlogic.gdx.graphics.g2d.p("u_texelHeightOffset", 1);
    private com.badlogic.gdx.graphics.g2d.p blurSize = new com.badlogic.gdx.graphics.g2d.p("u_blurSize", 0.25f);

    {
        b_4 = com.badlogic.gdx.graphics.g2d.ShaderManager.Shaders.OnePassBlurShader.shaderProgram;
        c_6 = new com.badlogic.gdx.graphics.g2d.p[]{texelWidthOffset, texelHeightOffset, blurSize};
    }

    @Override
    public final void b(com.badlogic.gdx.scenes.scene2d.b.i event) {
        super.b(event);
        // recalculate on actual texture size
        if (event instanceof com.badlogic.gdx.scenes.scene2d.b.r) {
            com.badlogic.gdx.graphics.g2d.v region = ((com.badlogic.gdx.scenes.scene2d.b.r) event).h;
            // The height offset takes 1/E and the width offset takes 1/F, so an E of 512 gives
            // 0.001953125, and an E or F of 0 yields float infinity; only index 0 of each b array
            // is written.
            texelHeightOffset.b[0] = 1f / region.E;
            texelWidthOffset.b[0] = 1f / region.F;
        }
    }
}
