/*
 * A popup that reports the outcome of a purchase. Each PurchaseState holds locale keys for the
 * title, description and button text, plus an icon name. bindPurchase fills the popup's texts and
 * image from a product and a state.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.util.binding.DataBinder;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.locale.LocaleStrings;
import com.telrilin.projectx.protocol.types.data.payment.ProductDef;
import com.telrilin.projectx.screen.BasePopupScreen;

public class PopupPurchase extends BasePopupScreen implements DataBinder {
    public enum PurchaseState {
        SUCCESS("m.pp.purchase.success-title", "m.pp.purchase.successfully.purchased", "m.pp.purchase.successfully.get-it", "icon_ok"),
        IN_PROGRESS("m.pp.purchase.progress-title", "m.pp.purchase.progress-description", "m.pp.purchase.btn-ok", "process_icon"),
        CANCELED("m.pp.purchase.cancel-title", "m.pp.purchase.cancel-description", "m.pp.purchase.btn-ok", "icon_cancel");

        private final String title;
        private final String description;
        private final String buttonText;
        private final String icon;


        PurchaseState(String title, String description, String buttonText, String icon) {
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.icon = icon;
        }
    }

    /**
     * The button label starts as the success "get it" text; bindPurchase later replaces it with
     * the key of the bound state.
     */
    public PopupPurchase() {
        super("base.popup.purchase");
        setText("text_1", LocaleStrings.get("base", "m.pp.purchase.successfully.get-it"));
    }

    /**
     * The first argument must be a ProductDef and the second a PurchaseState, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void bindPurchase(Object binding, Object purchaseStateObject) {
        ProductDef product = (ProductDef) binding;
        PurchaseState purchaseState = (PurchaseState) purchaseStateObject;
        setText("title", LocaleStrings.get("base", purchaseState.title));
        // Only SUCCESS puts the product name and a newline before the description; the other
        // states show the localized description alone.
        CharSequence s = purchaseState == PurchaseState.SUCCESS ? product.name + "\n" : "";
        setText("descrItext", s + LocaleStrings.get("base", purchaseState.description));
        // The image comes from PaymentApi for the bound product, whatever the state.
        setImage("image", PaymentApi.getImage(product));
        setText("text_1", LocaleStrings.get("base", purchaseState.buttonText));

        hideActors("process_icon", "icon_cancel", "icon_ok");
    }
}
