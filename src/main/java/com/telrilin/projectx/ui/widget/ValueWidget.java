/*
 * A value display for one bank tab. setValue writes a localized number to the value label, and a
 * click opens the model's BankPopup tab unless the model is null or the widget is disabled.
 * setDisabled updates the flag, the optional button and this widget's own state together.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.popup.BankPopup;

public final class ValueWidget extends BaseComponent<BankPopup.Tab> {
    public j valueLabel;
    private MultiStateButton button; // can be null
    private boolean disabled;

    @Override
    public final void setup() {
        super.setup();
        valueLabel = (j) o("value");
        button = (MultiStateButton) o("button");
        a((com.badlogic.gdx.scenes.scene2d.i) new e() {
            @Override
            public void a(k event) {
                if (model != null && !disabled) {
                    BankPopup.openTab((BankPopup.Tab) model);
                }
            }
        });
    }

    public final void setValue(int totalBalanceValue) {
        // The int widens to long for L10n.formatLong.
        valueLabel.a(L10n.formatLong(totalBalanceValue));
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
        if (button != null) {
            button.setDisabled(disabled);
        }
        a(disabled ? q.disabled : q.enabled);
    }



}
