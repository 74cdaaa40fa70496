/*
 * Shows a count as "x" followed by TextUtils2's formatting, enabling the "normal" state for
 * positive counts and "disabled" for zero; a negative count enables neither.
 */
package com.telrilin.projectx.ui.widget;

import app.common.TextUtils2;

@SuppressWarnings("unchecked")
public final class CountLabel2 extends BaseComponent<Object> {
    public final void setValue(int count) {
        setEnabledFor("normal", count > 0);
        setEnabledFor("disabled", count == 0);
        c("value", "x" + TextUtils2.formatCount(count));
    }

}
