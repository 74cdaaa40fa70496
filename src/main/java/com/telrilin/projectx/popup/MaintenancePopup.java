/*
 * Maintenance notice whose only button, "btn", is wired to the inherited inputListener.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

public class MaintenancePopup extends PopupScreen {

    public MaintenancePopup() {
        super("base.popup.maintance");
        addButtonListener("btn", inputListener);
    }
}
