/*
 * Loads a BitmapFont in two steps that share field a, the font data. The first step takes ready
 * data from the parameter or parses it from the file, then lists either the atlas named in the
 * parameter or one texture per page file, carrying over the parameter's filter settings. The
 * second step builds the font either from the atlas region named after the first page or from the
 * textures the manager holds for every page. It reads a as the first step left it, so both steps
 * must run for the same file in that order.
 */
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class e extends c
{
    BitmapFont.a_2 a;

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final a_2 bitmapFontParameter = (a_2) parameter;
        final com.badlogic.gdx.utils.a_2 dependencies = new com.badlogic.gdx.utils.a_2<>();
        // Ready data in f skips parsing and adds no dependencies at all, so that path neither
        // loads textures nor looks up an atlas.
        if (bitmapFontParameter != null && bitmapFontParameter.f != null) {
            this.a = bitmapFontParameter.f;
        }
        else {
            // A null parameter passes false as the second constructor argument.
            this.a = new BitmapFont.a_2(file, (bitmapFontParameter != null) ? bitmapFontParameter.b : false);
            if (bitmapFontParameter != null && bitmapFontParameter.g != null) {
                dependencies.a(new com.badlogic.gdx.a.b(bitmapFontParameter.g, com.badlogic.gdx.graphics.g2d.u.class));
            }
            else {
                for (int i = 0; i < this.a.b.length; ++i) {
                    // Each page name goes through this loader's resolver, so page files are found
                    // the same way as the font file.
                    final com.badlogic.gdx.c.a_2 imageFile = this.a(this.a.b[i]);
                    final w.b textureParameter = new w.b();
                    // Without a parameter, the texture settings keep the defaults of w.b.
                    if (bitmapFontParameter != null) {
                        textureParameter.c = bitmapFontParameter.c;
                        textureParameter.f = bitmapFontParameter.d;
                        textureParameter.g = bitmapFontParameter.e;
                    }
                    dependencies.a(new com.badlogic.gdx.a.b(imageFile, com.badlogic.gdx.graphics.l.class, textureParameter));
                }
            }
        }
        return dependencies;
    }

    @Override
    public final Object b(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final a_2 bitmapFontParameter = (a_2) parameter;
        if (bitmapFontParameter != null && bitmapFontParameter.g != null) {
            final com.badlogic.gdx.graphics.g2d.u atlas = manager.a(bitmapFontParameter.g, com.badlogic.gdx.graphics.g2d.u.class);
            // The region name comes from the font file handle combined with page 0's name only, so
            // a font with several pages is built from one atlas region.
            final String regionName = file.b(this.a.b[0]).l().toString();
            final com.badlogic.gdx.graphics.g2d.u.a_2 region = atlas.a(regionName);
            if (region == null) {
                // A missing region ends the load with this exception instead of building a font
                // with no image.
                throw new com.badlogic.gdx.utils.p("Could not find font region " + regionName + " in atlas " + bitmapFontParameter.g);
            }
            return new BitmapFont(file, region);
        }
        else {
            final int length = this.a.b.length;
            final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.v> regions = new com.badlogic.gdx.utils.a_2<>(length);
            // Regions are added in page order, so region i matches page i of the data.
            for (int i = 0; i < length; ++i) {
                regions.a(new com.badlogic.gdx.graphics.g2d.v(manager.a(this.a.b[i], com.badlogic.gdx.graphics.l.class)));
            }
            return new BitmapFont(this.a, regions, true);
        }
    }

    public e(final i fileResolver) {
        super(fileResolver);
    }

    /**
     * Empty step; all loading work happens in the other two methods.
     */
    @Override
    public final void a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
    }

    /**
     * Parameter fields: b is the flag handed to the data constructor, c, d and e are copied into
     * each texture parameter, f holds ready data and g an atlas name. The constructor sets both
     * filters to Nearest and leaves f and g null.
     */
    public static final class a_2 extends com.badlogic.gdx.a.e<BitmapFont>
    {
        public boolean b;
        public boolean c;
        public com.badlogic.gdx.graphics.l.a_2 d;
        public com.badlogic.gdx.graphics.l.a_2 e;
        public BitmapFont.a_2 f;
        public String g;

        public a_2() {
            this.b = false;
            this.c = false;
            this.d = com.badlogic.gdx.graphics.l.a_2.Nearest;
            this.e = com.badlogic.gdx.graphics.l.a_2.Nearest;
            this.f = null;
            this.g = null;
        }
    }
}
