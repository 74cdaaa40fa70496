/*
 * Shows a string on six seven-segment digits. n_() gets digit components from the screen
 * navigator's component factory and adds each one as a child. setText passes the text to the
 * parent, writes its characters into the digits right-aligned, and hands the digits to
 * WidgetBuilder.layout. Digit maps a character to the names of the segments it lights.
 */
package com.telrilin.projectx.gen.ui;

import cm.common.util.Callback;

import com.telrilin.projectx.api.ScreenNavigator;
import app.core2.GameApp;
import cm.common.gdx.widget.WidgetBuilder;

public final class SafeDigitScreen extends com.badlogic.gdx.scenes.scene2d.ui.ad {
    @Override
    public void setValue(Object value) {
        // A value that is not a String throws ClassCastException.
        setText((String) value);
    }

    private DigitSegmentComponent[] digits;

    @Override
    public void n_() {
        super.n_();
        com.badlogic.gdx.scenes.scene2d.r.e(digits);

        final Callback.Factory componentFactory = GameApp.<ScreenNavigator>get(ScreenNavigator.class).getComponentFactory("base.digital-segment", "7segment");
        // Six digits, so setText can show at most six characters.
        digits = new DigitSegmentComponent[6];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = (DigitSegmentComponent) componentFactory.create();
            a((com.badlogic.gdx.scenes.scene2d.b_2) digits[i]);
        }
    }

    /**
     * digits is null until n_() has run, so setText can only be called after n_().
     */
    public void setText(String text) {
        super.a(text);
        // An empty text blanks every digit. A shorter text blanks the unused left digits.
        if (text.length() < digits.length) {
            for (DigitSegmentComponent digit : digits) {
                digit.setDigit(Digit.EMPTY);
            }
        }
        // fill the digits from the right end
        for (int i = text.length() - 1, index = digits.length - 1; i >= 0; i--, index--) {
            // Example: "42" writes '2' to digits[5] and '4' to digits[4], with the other four
            // already blanked. i and index fall together, so index reaches 0 exactly when the text
            // has six characters.
            char symbol = text.charAt(i);
            digits[index].setDigit(Digit.fromChar(symbol));
        }

        digits = WidgetBuilder.layout(this, digits)
                .arrange(0.0F, v_2 * 0.5F, com.badlogic.gdx.scenes.scene2d.r.c(15.0F), u_2).get();
    }

    @Override
    protected final void r() {
        super.r();
    }

    public enum Digit {
        EMPTY(' '),
        ZERO('0', "a", "b", "c", "d", "e", "f"),
        ONE('1', "b", "c"),
        TWO('2', "a", "b", "g", "e", "d"),
        THREE('3', "a", "b", "g", "c", "d"),
        FOUR('4', "f", "g", "b", "c"),
        FIVE('5', "a", "f", "g", "c", "d"),
        SIX('6', "a", "f", "g", "c", "d", "e"),
        SEVEN('7', "a", "b", "c"),
        EIGHT('8', "a", "b", "c", "d", "e", "f", "g"),
        NINE('9', "a", "b", "c", "d", "f", "g"),
        E('e', "a", "d", "e", "f", "g"),
        R('r', "a", "e", "f"),
        O('o', "a", "b", "c", "d", "e", "f"),
        C('c', "a", "d", "e", "f"),
        D('d', "b", "c", "d", "e", "g"),;

        /**
         * Held as an int; comparing it with a char in fromChar widens the char to int.
         */
        private final int symbol;
        public final String[] segments;

        Digit(char symbol, String... segments) {
            this.symbol = symbol;
            this.segments = segments;
        }

        /**
         * Linear search over all constants. Any character without an entry, such as uppercase 'E'
         * or 'x', returns null, and only ' ' maps to EMPTY.
         */
        public static Digit fromChar(char digit) {
            for (Digit d : values()) {
                if (digit == d.symbol) {
                    return d;
                }
            }
            return null;
        }
    }

}
