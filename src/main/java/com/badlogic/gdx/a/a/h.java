/*
 * Loads a distance-field font as a g2d.c object in two steps that share field f, the font data.
 * The first step swaps in an optional replacement file, reuses cached data from map e or parses
 * and caches new data, then lists either a named atlas or one texture per page. The second step
 * picks one of three shaders by the parameter's h, creates each shader once and keeps it in b_3, c
 * or d, and builds the font from the atlas region or the page textures, applying scale, the two
 * floats and the color. It reads f as the first step set it, so both steps must run in that order
 * for the same file.
 */
package com.badlogic.gdx.a.a;

import app.core2.GameApp;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.aa;

public class h extends c
{
    private static final boolean $assertionsOff;
    /**
     * Parsed font data keyed by file; nothing here removes entries, so each font file parsed once
     * stays cached for the life of the loader.
     */
    private aa<String, BitmapFont.a_2> e;
    /**
     * Font data for the load in progress, set by the first step and read by the second.
     */
    private BitmapFont.a_2 f;
    /**
     * b_3 holds the shader for h 0 or no parameter, c the one for h 1 and d the one for h 2; each
     * is built at most once per loader.
     */
    private com.badlogic.gdx.graphics.glutils.q b_3;
    private com.badlogic.gdx.graphics.glutils.q c;
    private com.badlogic.gdx.graphics.glutils.q d;

    static {
        // Assertions are always disabled here.
        $assertionsOff = true;
    }

    public h(final i fileResolver) {
        super(fileResolver);
        this.e = new aa<String, BitmapFont.a_2>(32);
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final a_2 distanceFieldParameter = (a_2) parameter;
        // A non-null c replaces the handle, so the file passed in is only read when c is null.
        if (distanceFieldParameter != null && distanceFieldParameter.c != null) {
            file = this.a(distanceFieldParameter.c);
        }
        final com.badlogic.gdx.utils.a_2 dependencies = new com.badlogic.gdx.utils.a_2<>();
        // The cache key is file.i(), the same value used for the put in the else branch, so a
        // second load of one file takes this path.
        final BitmapFont.a_2 cachedData = this.e.a(file.i());
        if (cachedData != null) {
            // Reuse the cached font data with its own copy of the glyph pages.
            final BitmapFont.a_2 fontData = new BitmapFont.a_2() {
                // The override forwards to the base method with the last flag forced to false,
                // whatever the caller passed.
                @Override
                public final void a(final com.badlogic.gdx.graphics.g2d.e.a_2 target, final CharSequence text, final int start, final int end, final boolean enabled) {
                    super.a(target, text, start, end, false);
                }
            };
            // Fields are assigned one by one, so the copy shares every object they refer to with
            // the cached data.
            fontData.b = cachedData.b;
            fontData.c = cachedData.c;
            fontData.d = cachedData.d;
            fontData.e = cachedData.e;
            fontData.f = cachedData.f;
            fontData.g = cachedData.g;
            fontData.h = cachedData.h;
            fontData.i = cachedData.i;
            fontData.j = cachedData.j;
            fontData.k = cachedData.k;
            fontData.l = cachedData.l;
            fontData.m = cachedData.m;
            fontData.n = cachedData.n;
            fontData.o = cachedData.o;
            fontData.p = cachedData.p;
            fontData.q = cachedData.q;
            fontData.r = cachedData.r;
            fontData.t = cachedData.t;
            fontData.u = cachedData.u;
            fontData.v = cachedData.v;
            // Only the rows of s get new arrays; the glyph objects inside them stay shared with
            // the cached data. Rows that are null in the source are left as the new data had them.
            // The loop expects fontData.s to have at least as many rows as the source.
            final BitmapFont.b[][] sourcePages = cachedData.s;
            final int length = sourcePages.length;
            final BitmapFont.b[][] targetPages = fontData.s;
            for (int i = 0; i < length; ++i) {
                final BitmapFont.b[] array = sourcePages[i];
                if (array != null) {
                    targetPages[i] = new BitmapFont.b[array.length];
                    System.arraycopy(array, 0, targetPages[i], 0, array.length);
                }
            }
            // The copy becomes f, so replacing glyph entries in this font's rows does not change
            // the cached rows.
            this.f = fontData;
        }
        else {
            this.f = new BitmapFont.a_2(file, false) {
                @Override
                public final void a(final com.badlogic.gdx.graphics.g2d.e.a_2 target, final CharSequence text, final int start, final int end, final boolean enabled) {
                    super.a(target, text, start, end, false);
                }
            };
            // The cache holds the very object that becomes f, so the first font built from a file
            // shares its rows with the cache, while later loads get copies.
            this.e.a(file.i(), this.f);
        }
        // An atlas name in d becomes the only dependency, in place of the per-page textures.
        if (distanceFieldParameter != null && distanceFieldParameter.d != null) {
            dependencies.a(new com.badlogic.gdx.a.b(distanceFieldParameter.d, com.badlogic.gdx.graphics.g2d.u.class));
        }
        else {
            for (int j = 0; j < this.f.b.length; ++j) {
                final com.badlogic.gdx.c.a_2 imageFile = this.a(this.f.b[j]);
                final w.b textureParameter = new w.b();
                // Linear filters are set only when a parameter exists; a null parameter keeps the
                // w.b defaults.
                if (distanceFieldParameter != null) {
                    textureParameter.f = com.badlogic.gdx.graphics.l.a_2.Linear;
                    textureParameter.g = com.badlogic.gdx.graphics.l.a_2.Linear;
                }
                dependencies.a(new com.badlogic.gdx.a.b(imageFile, com.badlogic.gdx.graphics.l.class, textureParameter));
            }
        }
        return dependencies;
    }

    @Override
    public final Object b(final com.badlogic.gdx.a.g manager, final String fileName, com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final a_2 distanceFieldParameter = (a_2) parameter;
        // The same replacement as in the first step, so the region name below is built from the
        // file the data was parsed from.
        if (distanceFieldParameter != null && distanceFieldParameter.c != null) {
            file = this.a(distanceFieldParameter.c);
        }
        float scale;
        // Scale is 1 without a parameter, otherwise the parameter's b, which also defaults to 1.
        if (distanceFieldParameter == null) {
            scale = 1.0f;
        }
        else {
            scale = distanceFieldParameter.b;
        }
        com.badlogic.gdx.graphics.glutils.q shader;
        // h chooses the shader: 0 or no parameter gives the plain one, 1 the outline shader, 2 the
        // outline shader that also scales alpha by the outline color's alpha.
        if (distanceFieldParameter != null && distanceFieldParameter.h != 0) {
            switch (distanceFieldParameter.h) {
                case 1: {
                    // On first use the shader is built, handed to storage.a of the ShaderManager
                    // service and kept in c; every later font with h 1 reuses it.
                    if (this.c == null) {
                        final com.badlogic.gdx.graphics.g2d.ShaderManager holder = GameApp.getService(com.badlogic.gdx.graphics.g2d.ShaderManager.class);
                        // The fragment stage treats the texture alpha as a distance, blends from
                        // outlineColor to the vertex color by smoothstep between u_lower and
                        // u_upper, and sets alpha by smoothstep between the two edge uniforms.
                        shader = new com.badlogic.gdx.graphics.g2d.d("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n",
                                "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\nuniform LOWP vec4 outlineColor;\nuniform sampler2D u_texture;\nuniform float u_lower;\nuniform float u_upper;\nuniform float u_smoothstepEdge0;\nuniform float u_smoothstepEdge1;\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nvoid main() {\nfloat distance = texture2D(u_texture, v_texCoords).a;\nfloat outlineFactor = smoothstep(u_lower, u_upper, distance);\nvec4 color = mix(vec4(outlineColor.rgb, outlineColor.a * v_color.a), v_color, outlineFactor);\nfloat alpha = smoothstep(u_smoothstepEdge0, u_smoothstepEdge1, distance);\ngl_FragColor = vec4(color.rgb, color.a * alpha);\n}");
                        holder.storage.a(shader);
                        this.c = shader;
                        break;
                    }
                    shader = this.c;
                    break;
                }
                case 2: {
                    if (this.d == null) {
                        final com.badlogic.gdx.graphics.g2d.ShaderManager holder = GameApp.getService(com.badlogic.gdx.graphics.g2d.ShaderManager.class);
                        // Differs from case 1 only in multiplying the blended color's alpha by
                        // outlineColor.a before the final alpha is applied.
                        shader = new com.badlogic.gdx.graphics.g2d.d("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n",
                                "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\nuniform LOWP vec4 outlineColor;\nuniform sampler2D u_texture;\nuniform float u_lower;\nuniform float u_upper;\nuniform float u_smoothstepEdge0;\nuniform float u_smoothstepEdge1;\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nvoid main() {\nfloat distance = texture2D(u_texture, v_texCoords).a;\nfloat outlineFactor = smoothstep(u_lower, u_upper, distance);\nvec4 color = mix(vec4(outlineColor.rgb, outlineColor.a * v_color.a), v_color, outlineFactor);\ncolor.a = color.a * outlineColor.a;\nfloat alpha = smoothstep(u_smoothstepEdge0, u_smoothstepEdge1, distance);\ngl_FragColor = vec4(color.rgb, color.a * alpha);\n}");
                        holder.storage.a(shader);
                        this.d = shader;
                        break;
                    }
                    shader = this.d;
                    break;
                }
                // With any h other than 0, 1 or 2 this branch is taken and the font gets a null
                // shader.
                default: {
                    if (!h.$assertionsOff) {
                        throw new AssertionError("invalid shader type: " + distanceFieldParameter.h);
                    }
                    shader = null;
                    break;
                }
            }
        }
        else if (this.b_3 == null) {
            final com.badlogic.gdx.graphics.g2d.ShaderManager holder = GameApp.getService(com.badlogic.gdx.graphics.g2d.ShaderManager.class);
            // The plain fragment stage keeps the vertex color's RGB and sets alpha by smoothstep
            // between u_lower and u_upper on the texture alpha, times the vertex alpha.
            shader = new com.badlogic.gdx.graphics.g2d.d("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projTrans * a_position;\n}\n",
                    "#ifdef GL_ES\n   #define LOWP lowp\n   precision mediump float;\n#else\n   #define LOWP\n#endif\nuniform sampler2D u_texture;\nuniform float u_lower;\nuniform float u_upper;\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nvoid main() {\nfloat distance = texture2D(u_texture, v_texCoords).a;\nfloat alpha = smoothstep(u_lower, u_upper, distance);\ngl_FragColor = vec4(v_color.rgb, alpha * v_color.a);\n}");
            holder.storage.a(shader);
            this.b_3 = shader;
        }
        else {
            shader = this.b_3;
        }
        // In this branch the parameter is known to be non-null, so e, f and g are applied without
        // a check.
        if (distanceFieldParameter != null && distanceFieldParameter.d != null) {
            final com.badlogic.gdx.graphics.g2d.u atlas = manager.a(distanceFieldParameter.d, com.badlogic.gdx.graphics.g2d.u.class);
            // The region name comes from the file handle and page 0's name only; with several
            // pages, only one region goes into the font.
            final String regionName = file.b(this.f.b[0]).l().toString();
            final com.badlogic.gdx.graphics.g2d.u.a_2 region = atlas.a(regionName);
            if (region == null) {
                throw new com.badlogic.gdx.utils.p("Could not find font region " + regionName + " in atlas " + distanceFieldParameter.d);
            }
            // The single region is wrapped in a list of one, the same list type the texture branch
            // builds.
            final com.badlogic.gdx.graphics.g2d.c font = new com.badlogic.gdx.graphics.g2d.c(this.f, com.badlogic.gdx.utils.a_2.b(new com.badlogic.gdx.graphics.g2d.v[]{region}));
            font.a(scale);
            font.a_5 = shader;
            font.a(distanceFieldParameter.e, distanceFieldParameter.f);
            font.setColor(distanceFieldParameter.g);
            return font;
        }
        else {
            // One region per page in page order, each texture fetched from the manager by the page
            // name the first step resolved and listed.
            final int length = this.f.b.length;
            final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.v> regions = new com.badlogic.gdx.utils.a_2<>(length);
            for (int i = 0; i < length; ++i) {
                regions.a(new com.badlogic.gdx.graphics.g2d.v(manager.a(this.f.b[i], com.badlogic.gdx.graphics.l.class)));
            }
            final com.badlogic.gdx.graphics.g2d.c font = new com.badlogic.gdx.graphics.g2d.c(this.f, regions);
            font.a(scale);
            font.a_5 = shader;
            // Without a parameter, the two floats and the color are not set here, so the font
            // keeps whatever g2d.c starts with.
            if (distanceFieldParameter != null) {
                font.a(distanceFieldParameter.e, distanceFieldParameter.f);
                font.setColor(distanceFieldParameter.g);
            }
            return font;
        }
    }

    /**
     * Empty step; the font is built entirely in b.
     */
    @Override
    public final void a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
    }

    /**
     * Parameter fields: b is the scale (default 1), g the color, c a replacement font file, d an
     * atlas name, h the shader choice (default 0), and e and f two floats passed together to the
     * font. e and f default to 0 and g to null, as Java fields do.
     */
    public static final class a_2 extends com.badlogic.gdx.a.e<BitmapFont>
    {
        public float b;
        public Color g;
        public String c;
        public String d;
        public int h;
        public float e;
        public float f;

        public a_2() {
            this.b = 1.0f;
            this.h = 0;
        }
    }
}
