package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for the engine's glyph layout: text laid out in a font as runs of glyphs, one run per
 * line (wrapped at a target width when asked); {@code b_3} x {@code c} is the measured size.
 */
public class e {
    /** A run of glyphs on one line. */
    public static class a_2 {
        public final com.badlogic.gdx.utils.a_2<BitmapFont.b> a = new com.badlogic.gdx.utils.a_2<>();
        public float b, c, d;
        public final Color e = new Color(1, 1, 1, 1);
        public String text = "";
    }

    public final com.badlogic.gdx.utils.a_2<a_2> a = new com.badlogic.gdx.utils.a_2<>();
    public float b_3, c;

    public e() {
    }

    public e(BitmapFont font, CharSequence text) {
        a(font, text);
    }

    public void a(BitmapFont font, CharSequence text) {
        a(font, text, 0, text.length(), font.getColor(), 0, 8, false, null);
    }

    public void a(BitmapFont font, CharSequence text, Color color, float targetWidth) {
        a(font, text, 0, text.length(), color, targetWidth, 8, true, null);
    }

    /**
     * Lays out text[start, end): lines break at '\n' and, when wrap is set, before the word that
     * would pass targetWidth. Markup colour tags such as "[RED]" are skipped when the font's
     * markup is enabled. The truncate string, when given, replaces the end of a line that doesn't
     * fit.
     */
    public void a(BitmapFont font, CharSequence text, int start, int end, Color color, float targetWidth, int halign, boolean wrap, String truncate) {
        BitmapFont.a_2 data = font.getData();
        a.d();
        b_3 = 0;
        StringBuilder plain = new StringBuilder();
        for (int i = start; i < end; i++) {
            char ch = text.charAt(i);
            if (data.q && ch == '[') {
                if (i + 1 < end && text.charAt(i + 1) == '[') {
                    plain.append('[');
                    i++;
                    continue;
                }
                // Tags are dropped and every run keeps the given colour, while libGDX applies the
                // named colour to the glyphs that follow.
                int close = text.toString().indexOf(']', i);
                if (close >= 0 && close < end) {
                    i = close;
                    continue;
                }
            }
            plain.append(ch);
        }
        int lines = 0;
        for (String line : plain.toString().split("\n", -1)) {
            String rest = line;
            do {
                String part = rest;
                if (wrap && targetWidth > 0 && width(data, part) > targetWidth) {
                    int cut = part.length();
                    while (cut > 1 && width(data, part.substring(0, cut)) > targetWidth) {
                        int space = part.lastIndexOf(' ', cut - 1);
                        cut = space > 0 ? space : cut - 1;
                    }
                    part = part.substring(0, cut);
                } else if (truncate != null && targetWidth > 0 && width(data, part) > targetWidth) {
                    while (part.length() > 0 && width(data, part + truncate) > targetWidth) part = part.substring(0, part.length() - 1);
                    part = part + truncate;
                    rest = part;
                }
                rest = rest.substring(Math.min(rest.length(), part.length())).replaceFirst("^ ", "");
                a_2 run = new a_2();
                run.text = part;
                run.e.set(color);
                data.a(run, part, 0, part.length(), false);
                run.c = -lines * data.i * data.p;
                a.a(run);
                b_3 = Math.max(b_3, run.d);
                lines++;
            } while (!rest.isEmpty());
        }
        c = lines == 0 ? 0 : data.j * data.p + (lines - 1) * data.i * data.p;
        // Aligns runs only when wrapping, while libGDX also centres or right-aligns unwrapped runs
        // within targetWidth.
        if (targetWidth > 0 && wrap) {
            for (a_2 run : a) run.b = (halign & 1) != 0 ? (targetWidth - run.d) / 2 : (halign & 16) != 0 ? targetWidth - run.d : 0;
        }
    }

    private static float width(BitmapFont.a_2 data, String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) width += data.b(text.charAt(i));
        return width;
    }
}
