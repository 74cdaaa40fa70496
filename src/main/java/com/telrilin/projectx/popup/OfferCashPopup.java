/*
 * Cash offer popup with no behaviour of its own beyond being given low priority.
 */
package com.telrilin.projectx.popup;

import app.screen.Popup;
import com.telrilin.projectx.screens.PopupScreen;

public class OfferCashPopup extends PopupScreen {
    public OfferCashPopup() {
        super("base.popup.offer_cash");
        priority = Popup.Priority.LOW;
    }
}
