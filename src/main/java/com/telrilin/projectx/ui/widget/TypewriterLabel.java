/*
 * Label that hands appended text to a TypewriterAction. a(CharSequence) saves u_2 and v_2 before
 * setting text and passes them back to c afterwards, so text changes keep the stored size.
 * appendText sets the text once to read the lines from v().a, rebuilds them with newlines, clears
 * the label, and adds the action paired with this Runnable, whose run clears typingAction.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.j;

import app.core2.Setupable;
import app.events.TextAppender;
import app.collections.CodeWriter;
import com.telrilin.projectx.hud.TypewriterAction;

public class TypewriterLabel extends j implements Setupable, TextAppender, Runnable {
    private TypewriterAction typingAction;
    private float savedWidth;
    private float savedHeight;
    /**
     * Used as the action's charsPerSecond; it defaults to 40 and is never changed here.
     */
    private int charDelay = 40;

    @Override
    public final void a(CharSequence text) {
        saveSize();
        super.a(text);
        c(savedWidth, savedHeight);
    }

    @Override
    public final void appendText(CharSequence text) {
        a(text);
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.e.a_2> placeText = v().a;

        // collect the laid-out text line by line
        CodeWriter sb = CodeWriter.getInstance();
        for (com.badlogic.gdx.graphics.g2d.e.a_2 aLine : placeText) {
            // Each line contributes its characters followed by '\n', so the collected text ends
            // with a newline whenever there is at least one line.
            for (int y = 0, charLength = aLine.a.b; y < charLength; y++) {
                sb.appendChar((char) aLine.a.a(y).a);
            }
            sb.appendChar('\n');
        }
        // Cleared after collection, so the action starts from empty text.
        a("");
        String placeTextString = sb.toString();

        // type the collected text out with an action
        i();
        typingAction = com.badlogic.gdx.scenes.scene2d.a.b.a(TypewriterAction.class);
        typingAction.b(this);
        typingAction.charsPerSecond = charDelay;
        typingAction.setText(placeTextString);

        // The action is combined with one built from this Runnable, whose run() sets typingAction
        // back to null.
        a(com.badlogic.gdx.scenes.scene2d.a.b.c(typingAction, com.badlogic.gdx.scenes.scene2d.a.b.b(this)));
    }

    @Override
    public final void setup() {
        saveSize();
        a(true);
        a(com.badlogic.gdx.scenes.scene2d.f.b.TOP_LEFT.k, com.badlogic.gdx.scenes.scene2d.f.b.LEFT.k);
    }

    private void saveSize() {
        savedWidth = u_2;
        savedHeight = v_2;
    }

    @Override
    public void run() {
        typingAction = null;
    }

}
