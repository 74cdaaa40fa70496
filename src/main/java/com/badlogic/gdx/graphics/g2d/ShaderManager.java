/*
 * Compiles a fixed set of GLSL programs when the lifecycle's create runs and releases them in
 * dispose, and offers static helpers that compute the uniforms the tiling shader reads. create
 * builds two programs from inline sources, adds them to storage and mirrors them in rectShader and
 * blurShader, then builds one program per Shaders constant and keeps it on that constant. dispose
 * disposes and empties storage, nulls both fields and disposes every constant's program. Because
 * those programs sit on enum constants they are shared by all ShaderManager instances, and dispose
 * must only follow a create, since it calls dispose on every constant's program.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.af;
import app.core2.NoopLifecycle;

public class ShaderManager extends NoopLifecycle {

    /**
     * Points at the first program create adds to storage; null before create and after dispose.
     */
    @Deprecated
    public d rectShader;
    /**
     * Points at the second program create adds to storage, the masked blur; same lifetime as
     * rectShader.
     */
    @Deprecated
    public d blurShader;
    /**
     * The two programs built in create are added here; the Shaders constants' programs are not,
     * and unbindShaders releases them instead.
     */
    public a_2<com.badlogic.gdx.graphics.glutils.q> storage = new a_2<>();

    /**
     * Registers a factory for j.class: a() creates each new object through j.e(), and b() calls
     * d() on every object before handing it out.
     */
    public ShaderManager() {
        com.badlogic.gdx.utils.h.a(j.class, new af() {
            @Override
            protected final Object a() {
                return j.e();
            }

            @Override
            public final Object b() {
                j result;
                result = (j) super.b();
                result.d();
                return result;
            }
        });
    }

    // Tile counts of 10 or more are rounded to whole repeats
    public static void setRectUniforms(com.badlogic.gdx.graphics.glutils.q shaderProgram, v bounds, float width, float height) {
        // rect1 is the region's start corner (A, B), which TilePatchShader adds back after
        // wrapping a coordinate.
        shaderProgram.a("rect1", bounds.A, bounds.B);
        // dist is the region's extent, C - A by D - B, and is the modulus TilePatchShader wraps
        // into, so a zero extent leaves that mod undefined in GLSL.
        shaderProgram.a("dist", bounds.C - bounds.A, bounds.D - bounds.B);
        int boundWidth = bounds.E;
        int boundHeight = bounds.F;
        // The division is done in float, so a count of 0 gives an infinite or NaN size, which,
        // being below 10, is sent unrounded.
        float sizeX = width / boundWidth;
        float sizeY = height / boundHeight;
        // Example: width 250 and E 12 give 20.83, sent as 21; width 10 and E 4 give 2.5, sent as
        // is. Math.round yields an int, which the conditional widens back to float, so both arms
        // pass a float.
        shaderProgram.a("size", (boundWidth >= 10) ? Math.round(sizeX) : sizeX, (boundHeight >= 10) ? Math.round(sizeY) : sizeY);
    }

    /**
     * Returns the same three name-and-pair values that setRectUniforms sends, without needing a
     * program, in the order rect1, dist, size; a change to the formula has to be made in both
     * methods.
     */
    public static p[] buildRectUniforms(v bounds, float width, float height) {
        final p rectUniform = new p("rect1", bounds.A, bounds.B);
        final p distUniform = new p("dist", bounds.C - bounds.A, bounds.D - bounds.B);
        int boundWidth = bounds.E;
        int boundHeight = bounds.F;
        float sizeX = width / boundWidth;
        float sizeY = height / boundHeight;
        final p sizeUniform = new p("size", (boundWidth >= 10) ? Math.round(sizeX) : sizeX, (boundHeight >= 10) ? Math.round(sizeY) : sizeY);
        return new p[]{rectUniform, distUniform, sizeUniform};
    }

    public static void initialize() {
    }

    /** Restores the texture unit after a pass that bound a second texture (the two-texture shader uses unit 2). */
    public static void b() {
        com.badlogic.gdx.Gdx.gl.glActiveTexture(com.badlogic.gdx.graphics.GL20.GL_TEXTURE0);
    }

    @Override
    public final void create() {
        super.create();
        // d.b is cleared before any d is constructed, here or in bindShaders.
        d.b = false;
        d customProgram;
        //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> rect shader <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
        customProgram = new d("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n", "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nuniform vec2 startPos;\nuniform vec2 size;\nuniform vec2 sizeMin;\nvoid main() {\nfloat sizeX = v_texCoords.x - startPos.x;\nfloat sizeY = v_texCoords.y - startPos.y;\nfloat step = step(sizeX, size.x) * step(sizeMin.x, sizeX) * step(sizeY, size.y) * step(sizeMin.y, sizeY);" + "gl_FragColor = step * v_color * texture2D(u_texture, v_texCoords);\n" + "}");
        // Everything added to storage is disposed and cleared in dispose.
        storage.a(customProgram);
        // The program built above keeps a fragment only where its offset from startPos lies
        // between sizeMin and size on both axes, bounds inclusive: each step() is 1 inside and 0
        // outside, and their product scales the output to zero outside. Example: startPos.x 0.2,
        // sizeMin.x 0, size.x 0.5: texture x 0.6 gives offset 0.4 and is kept, x 0.8 gives 0.6 and
        // becomes vec4(0).
        rectShader = customProgram;

        //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> blur shader <<<<<<<<<<<<<<<<<
        customProgram = new d("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n", "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\n"
                + "uniform sampler2D u_texture;\n" +
                "uniform LOWP vec4 u_color;\n" +
                "uniform LOWP float u_scale;\n" +
                "uniform vec4 u_uv;\n" +
                "varying LOWP vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "float safeSampleAlpha(vec2 posF) {\n" +
                "return texture2D(u_texture, posF).a * step(u_uv.x, posF.x) * step(posF.x, u_uv.y) * step(u_uv.z, posF.y) * step(posF.y, u_uv.w);\n" +
                "}\n" +
                "void main() {\n" +
                "vec2 centerF = vec2(u_uv.x + (u_uv.y - u_uv.x) * 0.5, u_uv.z + (u_uv.w - u_uv.z) * 0.5);" +
                "vec2 centerDiff = (v_texCoords.xy - (centerF - v_texCoords.xy) * u_scale);\n" +
                "vec2 stepF = vec2((u_uv.y - u_uv.x), (u_uv.w - u_uv.z)) * (u_scale / 7.0);\n" +
                "float alpha = safeSampleAlpha(centerDiff) * 0.2;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x, centerDiff.y - stepF.y)) * 0.1;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x, centerDiff.y - stepF.y * 2.0)) * 0.0625;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x, centerDiff.y - stepF.y * 3.0)) * 0.0375;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x, centerDiff.y + stepF.y)) * 0.1;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x, centerDiff.y + stepF.y * 2.0)) * 0.0625;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x, centerDiff.y + stepF.y * 3.0)) * 0.0375;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x - stepF.x, centerDiff.y)) * 0.1;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x - stepF.x * 2.0, centerDiff.y)) * 0.0625;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x - stepF.x * 3.0, centerDiff.y)) * 0.0375;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x + stepF.x, centerDiff.y)) * 0.1;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x + stepF.x * 2.0, centerDiff.y)) * 0.0625;\n" +
                "alpha += safeSampleAlpha(vec2(centerDiff.x + stepF.x * 3.0, centerDiff.y)) * 0.0375;\n" +
                "gl_FragColor = u_color;\n" +
                "gl_FragColor.a*= alpha" +
                ";\n}");
        // In the blur program above, u_uv is read as u min, u max, v min, v max, and
        // safeSampleAlpha returns 0 for any sample outside that box. centerDiff pushes the lookup
        // away from the box centre by u_scale: with u from 0 to 1 and u_scale 0.1, texture x 0.9
        // samples 0.9 - (0.5 - 0.9) * 0.1 = 0.94, while u_scale 0 samples in place.
        storage.a(customProgram);
        // Thirteen samples in a cross, spaced a seventh of the box size times u_scale, are
        // weighted 0.2 at the centre and 0.1, 0.0625, 0.0375 along each of four arms, a total of
        // 0.2 + 4 * 0.2 = 1.0; the output is u_color with its alpha multiplied by that sum.
        blurShader = customProgram;

        //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> build shaders <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
        bindShaders();
    }

    /**
     * Builds a new d for every constant from its two sources and overwrites the constant's
     * shaderProgram; unbindShaders is its counterpart in dispose.
     */
    private void bindShaders() {
        for (Shaders item : Shaders.values()) {
            item.shaderProgram = new d(item.vertexSource, item.fragmentSource);
        }
    }

    @Override
    public final void dispose() {
        super.dispose();
        // The count is read once, and entries are fetched by index.
        int size = storage.b;
        for (int i = 0; i < size; i++) {
            storage.a(i).dispose();
        }
        // Emptied only after every entry has been disposed, so the loop above reads an unchanged
        // list.
        storage.d();
        // Both fields referred to storage entries that were just disposed, so they are nulled to
        // leave no reference to a released program.
        rectShader = null;
        blurShader = null;
        unbindShaders();
    }

    /**
     * Nulling each program after disposing it returns the constants to their state before create;
     * a dispose with no create before it would reach a null program here and throw.
     */
    private void unbindShaders() {
        for (Shaders item : Shaders.values()) {
            item.shaderProgram.dispose();
            item.shaderProgram = null;
        }
    }

    /**
     * Each constant keeps its GLSL sources. Its program exists only between create and dispose.
     */
    public enum Shaders {
        /**
         * Keeps a fragment only when its angle around centerPos falls within paintAngle.x to
         * paintAngle.y, bounds inclusive. The v offset is divided by textureCoef before atan, and
         * adding 90, then 360 when the result is 0 or less, maps the angle into (0, 360]; p2 = (1,
         * 0) gives 0 + 90 = 90. ang2 takes 360 minus that angle when p2.x is at most centerPos.x
         * and the angle itself when it is at least, so equality gives 360.
         */
        AngleClipTextureShader("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n", "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nuniform vec2 centerPos;\nuniform vec2 paintAngle;\nuniform float textureCoef;\nvoid main() {\nvec2 p2 = vec2(v_texCoords.x , v_texCoords.y) - centerPos;\n" +
                "p2.y /= textureCoef;" +
                "float angle1 = degrees(atan(p2.y, p2.x)) + 90.0;" +
                "angle1 += step(angle1, 0.0) * 360.0;" +
                "float ang2 = (360.0 - angle1) * step(p2.x, centerPos.x) + angle1 * step(centerPos.x, p2.x);\n" +
                "gl_FragColor = step(paintAngle.x, ang2) * step(ang2, paintAngle.y) * v_color * texture2D(u_texture, v_texCoords);\n}"),

        /**
         * Colour is u_texture tinted by v_color, but alpha is then replaced by the smaller of the
         * two textures' alphas, so v_color's alpha has no effect and z_texture1 masks the result.
         * Sampler uniforms start at unit 0 in GL, so unless the caller points z_texture1 at
         * another unit both lookups read the same texture.
         */
        TwoTextureShader("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n", "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nuniform sampler2D z_texture1;\n" +
                "void main() {\n" +
                "vec4 t0 =  texture2D(u_texture, v_texCoords);\n" +
                "vec4 t1 =  texture2D(z_texture1, v_texCoords);\n" +
                "gl_FragColor = v_color * t0;\n" +
                "gl_FragColor.a = min(t1.a, t0.a);\n" +
                "}"),

        /**
         * colorMix blends from vertex colour at 0 to texture colour at 1, so 0.25 gives 75%
         * v_color and 25% texture; alpha is always v_color.a times texture alpha, whatever
         * colorMix is.
         */
        ColorSilhouetteShader("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n", "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\nvarying vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "uniform sampler2D u_texture;\n" +
                "uniform float colorMix;\n" +
                "void main() {\n" +
                "vec4 tColor = texture2D(u_texture, v_texCoords);\n" +
                "gl_FragColor = mix(v_color, tColor, colorMix);\n" +
                "gl_FragColor.a = v_color.a * tColor.a;\n" +
                "}"),

        /**
         * Alpha is scaled by a linear remap of texture u from posU_U2.x..posU_U2.y onto
         * alphaStartEnd.x..alphaStartEnd.y, with no clamping outside that range. Example: posU_U2
         * (0.2, 0.6) and alphaStartEnd (1, 0) give 0.5 at u 0.4. Equal posU_U2 ends divide by
         * zero. drawableSetListener sets posU_U2.
         */
        GradientAlphaShader("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n", "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\n" +
                "varying vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "uniform sampler2D u_texture;\n" +
                "uniform vec2 posU_U2;\n" +
                "uniform vec2 alphaStartEnd;\n" +
                "float remap(float x, float min, float max, float remapMin, float remapMax) {\n" +
                "return (remapMax - remapMin) * (x - min) / (max - min) + remapMin;\n" +
                "}\n" +
                "void main() {\n" +
                "float alp = remap(v_texCoords.x, posU_U2.x, posU_U2.y, alphaStartEnd.x, alphaStartEnd.y);\n" +
                "gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n" +
                "gl_FragColor.a *= alp;\n" +
                "}"),

        /**
         * Wraps each coordinate back into the region that starts at rect1 with extent dist, so
         * when v_texCoords span rect1 to rect1 + dist the region repeats size times per axis; the
         * uniform names match setRectUniforms. Example: rect1.x 0.25, dist.x 0.25, size.x 2: u
         * 0.3125 gives 0.25 + mod(0.125, 0.25) = 0.375, and u 0.375 wraps to 0.25. highp is used
         * where the fragment stage supports it.
         */
        TilePatchShader("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n", "#ifdef GL_ES\n#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#else\nprecision mediump float;\n#endif\n#endif\nvarying vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "uniform sampler2D u_texture;\n" +
                "uniform vec2 rect1;\n" +
                "uniform vec2 dist;\n" +
                "uniform vec2 size;\n" +
                "void main() {\n" +
                "float x = rect1.x + mod((v_texCoords.x - rect1.x) * size.x, dist.x);\n" +
                "float y = rect1.y + mod((v_texCoords.y - rect1.y) * size.y, dist.y);\n" +
                "gl_FragColor = v_color * texture2D(u_texture, vec2(x, y));\n" +
                "}"),

        /**
         * Replaces rgb with a weighted sum of the texture's r, g and b, keeps the texture alpha,
         * then tints by v_color, so a non-grey vertex colour recolours the grey.
         */
        GrayscaleShader("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n", "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\nvarying vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "uniform sampler2D u_texture;\n" +
                "void main() {\n" +
                "vec4 tex = texture2D(u_texture, v_texCoords);\n" +
                "float luminance = (tex.r * 0.299 + tex.g * 0.587 + tex.b * 0.114);\n" +
                "gl_FragColor = vec4(luminance, luminance, luminance, tex.a) * v_color;\n" +
                "}"),
        /**
         * The vertex stage computes nine coordinates from -4 to +4 steps of (u_texelWidthOffset,
         * u_texelHeightOffset) * u_blurSize, so one pass blurs along that single vector; a height
         * offset of 0 blurs horizontally only. The weights 0.05, 0.09, 0.12, 0.15, 0.18, mirrored,
         * sum to 1.00, keeping brightness. Only the preprocessor lines end in \n, because a
         * directive runs to the end of its line; the other statements need no breaks.
         */
        OnePassBlurShader("attribute vec4 a_position;" +
                "attribute vec4 a_color;" +
                "attribute vec2 a_texCoord0;" +
                "const int GAUSSIAN_SAMPLES = 9;" +
                "uniform mat4 u_projTrans;" +
                "uniform float u_texelWidthOffset;" +
                "uniform float u_texelHeightOffset;" +
                "uniform float u_blurSize;" +
                "varying vec4 v_color;" +
                "varying vec2 v_texCoords;" +
                "varying vec2 v_blurCoordinates[GAUSSIAN_SAMPLES];" +
                "void main() {" +
                "   v_color = a_color;" +
                "   v_texCoords = a_texCoord0;" +
                "   gl_Position =  u_projTrans * a_position;" +
                "   vec2 vTextureCoord = v_texCoords.xy;" +
                "   vec2 singleStepOffset = vec2(u_texelWidthOffset, u_texelHeightOffset) * u_blurSize;" +
                "   v_blurCoordinates[0] = vTextureCoord.xy + singleStepOffset * -4.0;" +
                "   v_blurCoordinates[1] = vTextureCoord.xy + singleStepOffset * -3.0;" +
                "   v_blurCoordinates[2] = vTextureCoord.xy + singleStepOffset * -2.0;" +
                "   v_blurCoordinates[3] = vTextureCoord.xy + singleStepOffset * -1.0;" +
                "   v_blurCoordinates[4] = vTextureCoord.xy;" +
                "   v_blurCoordinates[5] = vTextureCoord.xy + singleStepOffset * 1.0;" +
                "   v_blurCoordinates[6] = vTextureCoord.xy + singleStepOffset * 2.0;" +
                "   v_blurCoordinates[7] = vTextureCoord.xy + singleStepOffset * 3.0;" +
                "   v_blurCoordinates[8] = vTextureCoord.xy + singleStepOffset * 4.0;" +
                "}", "#ifdef GL_ES\n" +
                "   #define LOWP lowp\n" +
                "   precision mediump float;\n" +
                "#else\n" +
                "   #define LOWP\n" +
                "#endif\n" +
                "uniform sampler2D u_texture;" +
                "const int GAUSSIAN_SAMPLES = 9;" +
                "varying vec2 v_blurCoordinates[GAUSSIAN_SAMPLES];" +
                "varying LOWP vec4 v_color;" +
                "varying vec2 v_texCoords;" +
                "void main() {" +
                "   LOWP vec4 sum = vec4(0.0);" +
                "   sum += texture2D(u_texture, v_blurCoordinates[0]) * 0.05;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[1]) * 0.09;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[2]) * 0.12;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[3]) * 0.15;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[4]) * 0.18;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[5]) * 0.15;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[6]) * 0.12;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[7]) * 0.09;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[8]) * 0.05;" +

                "   gl_FragColor = sum * v_color;" +
                "}"),
        /**
         * Same nine-sample pass as OnePassBlurShader; the blurred rgb is then collapsed to one
         * luminance by dot() with the weights GrayscaleShader uses, keeping the blurred alpha,
         * before the v_color tint.
         */
        OnePassGrayscaleBlurShader("attribute vec4 a_position;" +
                "attribute vec4 a_color;" +
                "attribute vec2 a_texCoord0;" +
                "const int GAUSSIAN_SAMPLES = 9;" +
                "uniform mat4 u_projTrans;" +
                "uniform float u_texelWidthOffset;" +
                "uniform float u_texelHeightOffset;" +
                "uniform float u_blurSize;" +
                "varying vec4 v_color;" +
                "varying vec2 v_texCoords;" +
                "varying vec2 v_blurCoordinates[GAUSSIAN_SAMPLES];" +
                "void main() {" +
                "   v_color = a_color;" +
                "   v_texCoords = a_texCoord0;" +
                "   gl_Position =  u_projTrans * a_position;" +
                "   vec2 vTextureCoord = v_texCoords.xy;" +
                "   vec2 singleStepOffset = vec2(u_texelWidthOffset, u_texelHeightOffset) * u_blurSize;" +
                "   v_blurCoordinates[0] = vTextureCoord.xy + singleStepOffset * -4.0;" +
                "   v_blurCoordinates[1] = vTextureCoord.xy + singleStepOffset * -3.0;" +
                "   v_blurCoordinates[2] = vTextureCoord.xy + singleStepOffset * -2.0;" +
                "   v_blurCoordinates[3] = vTextureCoord.xy + singleStepOffset * -1.0;" +
                "   v_blurCoordinates[4] = vTextureCoord.xy;" +
                "   v_blurCoordinates[5] = vTextureCoord.xy + singleStepOffset * 1.0;" +
                "   v_blurCoordinates[6] = vTextureCoord.xy + singleStepOffset * 2.0;" +
                "   v_blurCoordinates[7] = vTextureCoord.xy + singleStepOffset * 3.0;" +
                "   v_blurCoordinates[8] = vTextureCoord.xy + singleStepOffset * 4.0;" +
                "}", "#ifdef GL_ES\n" +
                "   #define LOWP lowp\n" +
                "   precision mediump float;\n" +
                "#else\n" +
                "   #define LOWP\n" +
                "#endif\n" +
                "uniform sampler2D u_texture;" +
                "const int GAUSSIAN_SAMPLES = 9;" +
                "varying vec2 v_blurCoordinates[GAUSSIAN_SAMPLES];" +
                "varying LOWP vec4 v_color;" +
                "varying vec2 v_texCoords;" +
                "const LOWP vec3 weight = vec3(0.299, 0.587, 0.114);" +
                "void main() {" +
                "   LOWP vec4 sum = vec4(0.0);" +
                "   sum += texture2D(u_texture, v_blurCoordinates[0]) * 0.05;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[1]) * 0.09;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[2]) * 0.12;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[3]) * 0.15;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[4]) * 0.18;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[5]) * 0.15;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[6]) * 0.12;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[7]) * 0.09;" +
                "   sum += texture2D(u_texture, v_blurCoordinates[8]) * 0.05;" +

                "   float luminance = dot(sum.rgb, weight);" +
                "   gl_FragColor = vec4(luminance, luminance, luminance, sum.a) * v_color;" +
                "}"),
        /**
         * Five fetches each weighted 0.2, totalling 1.0: the pixel itself plus offsets of 1.5 and
         * 3.5 steps of (u_texelWidthOffset, u_texelHeightOffset) * u_blurSize on either side,
         * computed per vertex and interpolated.
         */
        OnePassBoxBlurShader("attribute vec4 a_position;" +
                "attribute vec4 a_color;" +
                "attribute vec2 a_texCoord0;" +
                "uniform mat4 u_projTrans;" +
                "uniform float u_texelWidthOffset;" +
                "uniform float u_texelHeightOffset;" +
                "uniform float u_blurSize;" +
                "varying vec4 v_color;" +
                "varying vec2 v_texCoords;" +
                "varying vec2 v_oneStepLeftTextureCoordinate;" +
                "varying vec2 v_twoStepsLeftTextureCoordinate;" +
                "varying vec2 v_oneStepRightTextureCoordinate;" +
                "varying vec2 v_twoStepsRightTextureCoordinate;" +
                "void main() {" +
                "   v_color = a_color;" +
                "   v_texCoords = a_texCoord0;" +
                "   gl_Position =  u_projTrans * a_position;" +
                "   vec2 vTextureCoord = v_texCoords.xy;" +
                "   vec2 firstOffset = vec2(1.5 * u_texelWidthOffset, 1.5 * u_texelHeightOffset) * u_blurSize;" +
                "   vec2 secondOffset = vec2(3.5 * u_texelWidthOffset, 3.5 * u_texelHeightOffset) * u_blurSize;" +
                "   v_oneStepLeftTextureCoordinate = vTextureCoord - firstOffset;" +
                "   v_twoStepsLeftTextureCoordinate = vTextureCoord - secondOffset;" +
                "   v_oneStepRightTextureCoordinate = vTextureCoord + firstOffset;" +
                "   v_twoStepsRightTextureCoordinate = vTextureCoord + secondOffset;" +
                "}", "#ifdef GL_ES\n" +
                "   #define LOWP lowp\n" +
                "   precision mediump float;\n" +
                "#else\n" +
                "   #define LOWP\n" +
                "#endif\n" +
                "uniform sampler2D u_texture;" +
                "varying vec2 v_oneStepLeftTextureCoordinate;" +
                "varying vec2 v_twoStepsLeftTextureCoordinate;" +
                "varying vec2 v_oneStepRightTextureCoordinate;" +
                "varying vec2 v_twoStepsRightTextureCoordinate;" +
                "varying LOWP vec4 v_color;" +
                "varying vec2 v_texCoords;" +
                "void main() {" +
                "   LOWP vec4 color = texture2D(u_texture, v_texCoords.xy) * 0.2;" +
                "   color += texture2D(u_texture, v_oneStepLeftTextureCoordinate) * 0.2;" +
                "   color += texture2D(u_texture, v_oneStepRightTextureCoordinate) * 0.2;" +
                "   color += texture2D(u_texture, v_twoStepsLeftTextureCoordinate) * 0.2;" +
                "   color += texture2D(u_texture, v_twoStepsRightTextureCoordinate) * 0.2;" +

                "   gl_FragColor = color * v_color;" +
                "}");

        /**
         * Fixed per constant; bindShaders reads them on each create to build a fresh program.
         */
        final String vertexSource;
        final String fragmentSource;
        /**
         * Each enum constant is a single instance, so this program is shared by every
         * ShaderManager and written by both bindShaders and unbindShaders.
         */
        public d shaderProgram;

        Shaders(String vertexSource, String fragmentSource) {
            this.vertexSource = vertexSource;
            this.fragmentSource = fragmentSource;
        }
    }

    // Passes the U range of a newly set drawable to the gradient shader's posU_U2 uniform
    public static final com.badlogic.gdx.scenes.scene2d.d.a_2<com.badlogic.gdx.scenes.scene2d.ui.i> drawableSetListener = new com.badlogic.gdx.scenes.scene2d.d.a_2() {
        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.b_2 obj, int type, Object value) {
            // The cast runs before the type check, so every object this listener is attached to
            // must be of type i, whatever property changed.
            com.badlogic.gdx.scenes.scene2d.ui.i imageWidget = (com.badlogic.gdx.scenes.scene2d.ui.i) obj;
            // Only change code g is handled; any other type returns with no effect.
            if (type == com.badlogic.gdx.scenes.scene2d.d.b.g) {
                v textureBounds = imageWidget.u();
                // A null u() leaves posU_U2 as it was; components A and C are sent as the two ends
                // of the gradient range.
                if (textureBounds != null) {
                    imageWidget.c("posU_U2").a(textureBounds.A, textureBounds.C);
                }

            }
        }
    };

}
