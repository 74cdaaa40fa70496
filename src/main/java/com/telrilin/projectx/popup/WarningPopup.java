/*
 * Popup that only loads the "base.popup.warning" scene and adds no behavior of its own.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

/**
 * Displays warning
 */
public class WarningPopup extends PopupScreen {

    public WarningPopup() {
        super("base.popup.warning");
    }
}
