/*
 * Shows a shop commodity with its localized title, description, a preview actor and a buy button
 * whose label and enabled state come from the commodity's first cost. accept fills everything and
 * stores the commodity so the buy click can purchase it and hide the popup.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.functional.Consumer;
import app.common.TextUtils2;

import com.badlogic.gdx.pay.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.SelectableListScreen;

import java.util.HashMap;

public class IncomePopup extends PopupScreen implements Consumer {
    private ShopCommodityItem commodity;
    private b_2 caseActor;

    public IncomePopup() {
        super("base.popup.income");
        // Purchases the commodity stored by the latest accept without an affordability test, then
        // hides; clicking before any accept passes a null commodity.
        content.b("buy").a(new e() {
            @Override
            public void a(k event) {
                GameApp.getService(CaseService.class).purchase(commodity);
                hide();
            }
        });
    }

    @Override
    public final void accept(Object o) {
        // Kept in the field as well, because the buy listener reads it later.
        ShopCommodityItem commodity = this.commodity = (ShopCommodityItem) o;

        String title = L10n.get("base", commodity.titleLocKey);
        String description = L10n.get("base", commodity.descriptionLocKey);

        if (!TextUtils2.isEmpty(title)) {
            TextUtils2.isEmpty(description);
        }

        ((j) content.b("title")).a(title);
        ((j) content.b("description")).a(description);

        // Image
        if (caseActor != null) {
            caseActor.h();
        }
        CaseService caseService = GameApp.getService(CaseService.class);
        b_2 image = content.b("image");
        image.b(false);
        caseActor = CaseService.createPreview(commodity);
        image.l_2.a(image, caseActor);
        // The factor is capped at 1, so the preview shrinks to fit the image area but is never
        // enlarged.
        float scale = Math.min(1, r.f(caseActor, image));
        caseActor.h(scale);
        f.b(image, caseActor);

        // Price
        SelectableListScreen buy = (SelectableListScreen) content.b("buy");
        HashMap<Resource, Long> costs = commodity.costs;
        // Only the first cost entry decides the button. A real-money cost enables it and shows the
        // case description only when getPrice differs from a_2.a; any other cost shows "amount
        // name", for example "50 " followed by the display name.
        boolean enabled = true;
        for (Resource resource : costs.keySet()) {
            if (resource.type == ResourceType.REAL_MONEY) {
                boolean available = caseService.getPrice(commodity) != a_2.a;
                if (available) {
                    buy.setText(caseService.caseDescription(commodity));
                    enabled = true;
                } else {
                    enabled = false;
                }
            } else {
                buy.setText(costs.get(resource) + " " + ResourceHelper.getDisplayName(resource));
                enabled = true;
            }
            // only the first cost entry is shown
            break;
        }
        // With an empty cost map the loop never runs and the button stays enabled with its
        // previous text.
        buy.b(enabled);
    }
}
