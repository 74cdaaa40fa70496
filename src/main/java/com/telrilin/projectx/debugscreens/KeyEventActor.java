/*
 * Shows each accepted event as its caption text through String.valueOf, so a null event appears as
 * the word null.
 */
package com.telrilin.projectx.debugscreens;

import app.functional.Consumer;
import com.telrilin.projectx.widget.CaptionWidget;

/** Row of the key events screen: one recorded key event, shown as its text. */
public class KeyEventActor extends CaptionWidget implements Consumer<Object> {
    @Override
    public final void accept(Object event) {
        setText(String.valueOf(event));
    }
}
