/*
 * A cell with one text label; setText passes the largest s_2 + y_2 * u_2 among its children to e.
 */
package com.telrilin.projectx.ui.widget;

import app.events.TextHolder;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;

public final class TextCell extends BaseComponent<Object> implements TextHolder {
    private j textLabel;

    @Override
    public final void setup() {
        // The label is looked up before super.setup() runs.
        textLabel = (j) o("text");
        super.setup();
    }

    @Override
    public final void setText(CharSequence text) {
        textLabel.c(text);
        float maxY = 0.0f;
        com.badlogic.gdx.utils.ao children = I;
        for (int i = 0; i < children.b; i++) {
        	b_2 child = (b_2) children.a(i);
            // For example, a child with s_2 of 10, y_2 of 1 and u_2 of 20 gives 30.
            maxY = Math.max(maxY, child.s_2 + (child.y_2 * child.u_2));
        }
        e(maxY);
    }
}
