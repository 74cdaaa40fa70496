/*
 * Popup that only loads the base.popup.unbanned layout, with no behaviour of its own.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

public class UnbannedPopup extends PopupScreen {
    public UnbannedPopup() {
        super("base.popup.unbanned");
    }
}
