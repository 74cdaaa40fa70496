/*
 * Customization offer popup whose only setting is its low priority among popups.
 */
package com.telrilin.projectx.popup;

import app.screen.Popup;
import com.telrilin.projectx.screens.PopupScreen;

public class OfferCustomizationPopup extends PopupScreen {
    public OfferCustomizationPopup() {
        super("base.popup.offer_customization");
        priority = Popup.Priority.LOW;
    }
}
