/*
 * Informational popup with no listeners of its own, marked instant when constructed.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

public class HappyHoursInfoPopup extends PopupScreen {
    public HappyHoursInfoPopup() {
        super("base.popup.happy_hours_info");
        instant = true;
    }
}
