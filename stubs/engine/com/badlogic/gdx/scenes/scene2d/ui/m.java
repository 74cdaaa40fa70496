package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for the engine's text field: keeps its text, style ({@code I}), a character filter
 * ({@code b_4}), a maximum length ({@code aa}, 0 = none), a submit listener ({@code c}) and an
 * Enter action; typing comes through {@link #a(CharSequence)}. Nothing is drawn.
 */
public class m extends com.badlogic.gdx.scenes.scene2d.e {
    /** Text field style: font, colour and the cursor, selection and background drawables. */
    public static class a {
        public com.badlogic.gdx.graphics.g2d.BitmapFont font;
        public Color fontColor;
        public com.badlogic.gdx.scenes.scene2d.b.i cursor, selection, background;

        public a() {
        }

        public a(com.badlogic.gdx.graphics.g2d.BitmapFont font, Color fontColor, com.badlogic.gdx.scenes.scene2d.b.i cursor,
                 com.badlogic.gdx.scenes.scene2d.b.i selection, com.badlogic.gdx.scenes.scene2d.b.i background) {
            this.font = font;
            this.fontColor = fontColor;
            this.cursor = cursor;
            this.selection = selection;
            this.background = background;
        }

        public a(a style) {
            this(style.font, style.fontColor, style.cursor, style.selection, style.background);
        }
    }

    public a I;
    public Object b_4, c;
    public Runnable onEnter;
    public int aa;
    public boolean keyboardVisible;
    private String text = "";

    public m(String text, a style) {
        I = style;
        a(text);
    }

    public void a(a style) {
        I = style;
    }

    public void a(CharSequence text) {
        String value = text == null ? "" : text.toString();
        this.text = aa > 0 && value.length() > aa ? value.substring(0, aa) : value;
    }

    /** the text */
    public String x() {
        return text;
    }

    /** show or hide the on-screen keyboard */
    public void a(boolean visible) {
        keyboardVisible = visible;
    }
}
