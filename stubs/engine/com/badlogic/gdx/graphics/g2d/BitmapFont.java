package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's bitmap font: glyph metrics read from an AngelCode text font file, the
 * page regions, a colour and a scale. Nothing is drawn; text is measured from the glyph metrics.
 */
public class BitmapFont implements com.badlogic.gdx.utils.l {
    /** Font data: page image paths, line metrics and the glyphs by character. */
    public static class a_2 {
        public String[] b = new String[0];
        public String c;
        public boolean d;
        public float e, f, g, h;
        public float i, j = 1, k, l, m, n;
        public float o = 1, p = 1;
        public boolean q;
        public float r;
        public final b[][] s = new b[128][];
        public float t, u = 1;
        public char[] v;

        public a_2() {
        }

        /**
         * Also accepts TrueType data, while the libGDX loader reads only the AngelCode font
         * format.
         */
        public a_2(com.badlogic.gdx.c.a_2 fontFile, boolean flip) {
            // The flip flag is only stored and never changes the metrics, while libGDX negates the
            // vertical metrics of a flipped font.
            d = flip;
            byte[] bytes;
            try (java.io.InputStream in = fontFile.b()) {
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new com.badlogic.gdx.utils.p("Error loading font file", e);
            }
            // a TrueType font under the .fnt name: glyph metrics from the font itself, no pages
            if (bytes.length > 4 && (bytes[0] == 0 && bytes[1] == 1 && bytes[2] == 0 && bytes[3] == 0
                    || new String(bytes, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1).matches("true|OTTO"))) trueType(bytes);
            else try (BufferedReader in = new BufferedReader(new java.io.InputStreamReader(new java.io.ByteArrayInputStream(bytes), java.nio.charset.StandardCharsets.UTF_8))) {
                parse(in);
            } catch (IOException e) {
                throw new com.badlogic.gdx.utils.p("Error loading font file", e);
            }
            c = fontFile.i();
            // page files are named relative to the font file
            int slash = c.lastIndexOf('/');
            for (int page = 0; page < b.length; page++) b[page] = (slash < 0 ? "" : c.substring(0, slash + 1)) + b[page];
        }

        /** Reads the AngelCode text format ("info", "common", "page", "char", "kerning" lines). */
        public a_2(Reader fontFile, boolean flip) {
            d = flip;
            try (BufferedReader in = new BufferedReader(fontFile)) {
                parse(in);
            } catch (IOException e) {
                throw new com.badlogic.gdx.utils.p("Error loading font file", e);
            }
        }

        private void parse(BufferedReader in) throws IOException {
            List<String> pages = new ArrayList<>();
            float baseLine = 0;
            for (String line; (line = in.readLine()) != null; ) {
                String[] tokens = line.trim().split("\\s+(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
                String tag = tokens[0];
                java.util.Map<String, String> values = new java.util.HashMap<>();
                for (int i = 1; i < tokens.length; i++) {
                    int eq = tokens[i].indexOf('=');
                    if (eq > 0) values.put(tokens[i].substring(0, eq), tokens[i].substring(eq + 1).replace("\"", ""));
                }
                switch (tag) {
                    case "info":
                        String[] padding = values.getOrDefault("padding", "0,0,0,0").split(",");
                        e = Float.parseFloat(padding[0]);
                        f = Float.parseFloat(padding[1]);
                        g = Float.parseFloat(padding[2]);
                        h = Float.parseFloat(padding[3]);
                        break;
                    case "common":
                        i = number(values, "lineHeight");
                        baseLine = number(values, "base");
                        break;
                    case "page":
                        pages.add(values.get("file"));
                        break;
                    case "char":
                        b glyph = new b();
                        glyph.a = (int) number(values, "id");
                        glyph.b = (int) number(values, "x");
                        glyph.c = (int) number(values, "y");
                        glyph.d = (int) number(values, "width");
                        glyph.e = (int) number(values, "height");
                        glyph.f = (int) number(values, "xoffset");
                        glyph.g = (int) number(values, "yoffset");
                        glyph.h = (int) number(values, "xadvance");
                        glyph.i = (int) number(values, "page");
                        if (glyph.a >= 0 && glyph.a < 0x10000) a(glyph.a, glyph);
                        // Cap height is the tallest visible glyph here, while libGDX uses the
                        // height of the first capital such as 'M' it finds and takes the tallest
                        // glyph only when none exists.
                        if (glyph.e > 0 && glyph.a != ' ') j = Math.max(j, glyph.e);
                        break;
                    // Kerning lines end up here and are dropped, so no kerning is applied, while
                    // libGDX stores the pairs and adds them to glyph advances.
                    default:
                        break;
                }
            }
            b = pages.toArray(new String[0]);
            b space = a(' ');
            t = space != null ? space.h : 0;
            k = baseLine - j;
            l = baseLine - i;
            m = -i;
        }

        /** Glyph metrics of Latin-1 at 31 px (the size the font loader's scale is relative to), through java.awt. */
        private void trueType(byte[] bytes) {
            try {
                java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(bytes)).deriveFont(31f);
                java.awt.font.FontRenderContext context = new java.awt.font.FontRenderContext(null, true, true);
                java.awt.font.LineMetrics metrics = font.getLineMetrics("Ag", context);
                i = Math.round(metrics.getHeight());
                float baseLine = Math.round(metrics.getAscent());
                for (char ch = 32; ch < 256; ch++) {
                    if (!font.canDisplay(ch)) continue;
                    java.awt.font.GlyphVector vector = font.createGlyphVector(context, String.valueOf(ch));
                    java.awt.Rectangle bounds = vector.getPixelBounds(context, 0, 0);
                    b glyph = new b();
                    glyph.a = ch;
                    glyph.d = bounds.width;
                    glyph.e = bounds.height;
                    glyph.f = bounds.x;
                    glyph.g = Math.round(baseLine + bounds.y);
                    glyph.h = Math.round(vector.getGlyphMetrics(0).getAdvance());
                    a(ch, glyph);
                    if (glyph.e > 0 && ch != ' ') j = Math.max(j, glyph.e);
                }
                t = a(' ').h;
                k = baseLine - j;
                l = baseLine - i;
                m = -i;
            } catch (java.awt.FontFormatException | IOException e) {
                throw new com.badlogic.gdx.utils.p("Error loading font file", e);
            }
        }

        private static float number(java.util.Map<String, String> values, String key) {
            String value = values.get(key);
            return value == null ? 0 : Float.parseFloat(value);
        }

        public void a(int ch, b glyph) {
            b[] page = s[ch / 512];
            if (page == null) s[ch / 512] = page = new b[512];
            page[ch & 511] = glyph;
        }

        /** the glyph for a character, or null */
        public b a(char ch) {
            b[] page = s[ch / 512];
            return page == null ? null : page[ch & 511];
        }

        /** the advance of a character, spaces and missing glyphs included */
        public float b(char ch) {
            b glyph = a(ch);
            return (glyph != null ? glyph.h : ch == ' ' ? t : 0) * o;
        }

        /** Adds the glyphs of text[start, end) to a run and advances its width. */
        public void a(e.a_2 run, CharSequence text, int start, int end, boolean tight) {
            for (int index = start; index < end; index++) {
                char ch = text.charAt(index);
                b glyph = a(ch);
                if (glyph != null) run.a.a(glyph);
                run.d += b(ch);
            }
        }

        /**
         * Only records the scale, and the getters multiply by it when read, while libGDX rescales
         * the stored metrics in place.
         */
        public void a(float scaleX, float scaleY) {
            o = scaleX;
            p = scaleY;
        }
    }

    /** One glyph: character, page rectangle, offsets and advance. */
    public static class b {
        public int a, b, c, d, e, f, g, h, i;
    }

    public final a_2 data;
    public final com.badlogic.gdx.utils.a_2<v> regions;
    public final Color color = new Color(1, 1, 1, 1);
    public boolean integer = true;

    public BitmapFont(a_2 data, com.badlogic.gdx.utils.a_2<v> regions, boolean integer) {
        this.data = data;
        this.regions = regions;
        this.integer = integer;
    }

    public BitmapFont(a_2 data, v region, boolean integer) {
        this(data, new com.badlogic.gdx.utils.a_2<v>(), integer);
        regions.a(region);
    }

    public BitmapFont(com.badlogic.gdx.c.a_2 fontFile, v region) {
        this(new a_2(fontFile, false), region, true);
    }

    public a_2 getData() {
        return data;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /** scale */
    public void a(float scale) {
        data.a(scale, scale);
    }

    public float getLineHeight() {
        return data.i * data.p;
    }

    public float getSpaceWidth() {
        return data.t * data.o;
    }

    public float getCapHeight() {
        return data.j * data.p;
    }

    /**
     * Disposes nothing, while libGDX disposes the region textures the font owns.
     */
    public void dispose() {
    }
}
