package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.b_2;

import java.text.MessageFormat;
import java.util.function.Function;

/**
 * Stand-in for the engine's label: keeps its text ({@code b_}) and style ({@code a_}) and
 * measures the text in the style's font (wrapping at its width when wrap is on). Drawing does
 * nothing. {@link #a(b_2)} prints an actor tree as text.
 */
public class j extends b_2 {
    /** Label style: font and colour. */
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
        public com.badlogic.gdx.scenes.scene2d.b.i background;

        public LabelStyle() {
        }

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }

        public LabelStyle(LabelStyle style) {
            this(style.font, style.fontColor);
            background = style.background;
        }
    }

    /** Sizes a label to its text when its text changes (the "textSize" tag). */
    public static final com.badlogic.gdx.scenes.scene2d.d.a_2<b_2> g = new com.badlogic.gdx.scenes.scene2d.d.a_2<b_2>() {
        @Override
        public void a(b_2 actor, int type, Object data) {
            if (type == com.badlogic.gdx.scenes.scene2d.d.b.i && actor instanceof j) ((j) actor).u();
        }
    };

    /** Turns a font descriptor (such as the game's font types) into a label style; set by the game at start. */
    public static Function<Object, LabelStyle> styles;

    public LabelStyle a_;
    public final com.badlogic.gdx.utils.ar b_ = new com.badlogic.gdx.utils.ar();
    /** the localisation key the text came from */
    public String c_6;
    /** upper-case the text */
    public boolean e;
    /** format pattern for {@link #a(Object[])} */
    public String f_4;
    public boolean wrap, ellipsis;
    public int align = 8;
    public float fontScaleX = 1, fontScaleY = 1;
    private final com.badlogic.gdx.graphics.g2d.e layout = new com.badlogic.gdx.graphics.g2d.e();
    /** the size the text was last measured at: while the label keeps it, it is measured again when its text is set */
    private float measuredWidth, measuredHeight;

    public j() {
    }

    public j(CharSequence text, LabelStyle style) {
        a_ = style;
        a(text);
        u();
    }

    public j(CharSequence text, Object fontDescriptor) {
        a(fontDescriptor);
        a(text);
        u();
    }

    /** set the style */
    public void a(LabelStyle style) {
        a_ = style;
    }

    /** set the style of a font descriptor */
    public void a(Object fontDescriptor) {
        if (fontDescriptor instanceof LabelStyle) a_ = (LabelStyle) fontDescriptor;
        else if (styles != null) a_ = styles.apply(fontDescriptor);
    }

    /** set the text (listeners hear TextSet) */
    @SuppressWarnings("unchecked")
    public void a(CharSequence text) {
        String value = text == null ? "" : text.toString();
        if (e) value = value.toUpperCase();
        boolean fitsText = u_2 == measuredWidth && v_2 == measuredHeight;
        b_.b(0);
        b_.a(value);
        // libGDX's label only invalidates its layout when the text changes and leaves the sizing
        // to layout. This stub resizes the label itself, and only while the label still has the
        // size it was last measured at.
        if (fitsText) u();
        com.badlogic.gdx.scenes.scene2d.d.a(this, com.badlogic.gdx.scenes.scene2d.d.b.i, value, F);
    }

    public void c(CharSequence text) {
        a(text);
    }

    public void d(CharSequence text) {
        a(text);
    }

    public void a(int value) {
        a(Integer.toString(value));
    }

    /** the number into the label's format pattern (its text when first formatted) */
    public void d(int value) {
        a(new Object[] {value});
    }

    public void a(long value) {
        a(Long.toString(value));
    }

    /** set the text from the format pattern (the text when first formatted) and arguments */
    public void a(Object[] args) {
        if (f_4 == null) f_4 = b_.toString();
        a(MessageFormat.format(f_4.replace("'", "''"), args));
    }

    /** wrap at the label's width */
    public void a(boolean wrap) {
        this.wrap = wrap;
    }

    /** cut the text with "..." when too long */
    public void d(boolean ellipsis) {
        this.ellipsis = ellipsis;
    }

    /** alignment of the text within the label */
    public void f(int align) {
        this.align = align;
    }

    /** font scale */
    public void f(float scaleX, float scaleY) {
        fontScaleX = scaleX;
        fontScaleY = scaleY;
    }

    /** a length in the font's scale */
    public float k(float value) {
        return value * fontScaleY;
    }

    /** the text laid out in the style's font */
    public com.badlogic.gdx.graphics.g2d.e v() {
        BitmapFont font = a_ == null ? null : a_.font;
        if (font == null) {
            layout.b_3 = 0;
            layout.c = 0;
            return layout;
        }
        float scaleX = font.getData().o, scaleY = font.getData().p;
        font.getData().a(scaleX * fontScaleX, scaleY * fontScaleY);
        try {
            layout.a(font, b_, 0, b_.toString().length(), a_.fontColor == null ? font.getColor() : a_.fontColor,
                    wrap || ellipsis ? u_2 : 0, align, wrap, ellipsis && !wrap ? "..." : null);
        } finally {
            font.getData().a(scaleX, scaleY);
        }
        return layout;
    }

    /** width of the text */
    public float x() {
        return v().b_3;
    }

    /** width of the text */
    public float a() {
        return x();
    }

    /** height of the text */
    public float b() {
        return v().c;
    }

    /** height of one line */
    public float y() {
        return a_ == null || a_.font == null ? 0 : a_.font.getLineHeight() * fontScaleY;
    }

    /** size the label to its text */
    public void u() {
        com.badlogic.gdx.graphics.g2d.e measured = v();
        c(measured.b_3, measured.c);
        measuredWidth = u_2;
        measuredHeight = v_2;
    }

    /** One line per actor: class, name, position, size, visible and label text, children indented. */
    public static String a(b_2 root) {
        StringBuilder out = new StringBuilder();
        a(root, 0, out);
        return out.toString();
    }

    private static void a(b_2 actor, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) out.append("  ");
        out.append(actor.getClass().getName()).append(" '").append(actor.p_3).append("' ")
                .append(actor.s_2).append(',').append(actor.t_2).append(' ').append(actor.u_2).append('x').append(actor.v_2)
                .append(actor.r_2 ? " visible" : " hidden");
        if (actor instanceof j) out.append(" \"").append(((j) actor).b_).append('"');
        out.append('\n');
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.j) {
            for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.j) actor).I) a(child, depth + 1, out);
        }
    }
}
