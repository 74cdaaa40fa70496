/*
 * Shows a spring sale popup with a fixed 50 percent discount label. It has a button to the
 * customization screen and a button that opens the bank's cash tab and then closes this popup.
 * Each refresh rebuilds an avatar preview for the player's gender, dressed in two fixed premium
 * items in place of the player's own hair and clothes.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b.m;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.customization.CustomizationHelper;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.screen.CustomizationScreen;
import com.telrilin.projectx.ui.widget.CharacterSlot2;
import app.core2.GameApp;
import app.collections.ArrayUtils;

import java.util.List;

public class SpringSalesPopup extends PopupScreen {

    public SpringSalesPopup() {
        super("base.popup.spring_sales");

        b_2 btnAvatar = content.findActor("btn_avatar");
        btnAvatar.a(new m(CustomizationScreen.class));
        btnAvatar.a(inputListener);

        content.findActor("btn_goods").a(new e() {
            @Override
            public final void a(k event) {
                BankPopup.openTab(BankPopup.Tab.CASH);
                SpringSalesPopup.this.hide();
            }
        });
    }

    @Override
    public final void refresh() {
        super.refresh();

        j discount = (j) content.findActor("discount");
        discount.a(L10n.format("base", "pp.sales.discount", 50));

        CharacterSlot2 avatarHolder = (CharacterSlot2) content.findActor("avatar_holder");
        avatarHolder.a(q.disabled);

        CustomizationService customization = GameApp.getService(CustomizationService.class);
        CustomizationItem.Gender gender = customization.getGender();
        avatarHolder.setPreview(customization.createAvatar(gender, CustomizationService.Side.RIGHT));

        List<CustomizationItem> items = ArrayUtils.copyList(customization.getActualItems());
        // After a removal, stepping i back keeps the element that slides into place i from being
        // skipped. For example, in [hair, shoes] the hair at 0 is removed, i returns to 0, and
        // shoes is checked next. An item has one slot, so at most one of the two removals fires
        // for it.
        for (int i = 0; i < items.size(); i++) {
            CustomizationItem item = items.get(i);
            if (item.slot == CustomizationItem.SlotType.SLOT_CLOTHES) items.remove(i--);
            if (item.slot == CustomizationItem.SlotType.SLOT_HAIR) items.remove(i--);
        }

        // Added after the loop, these become the only hair and clothes entries applied to the
        // preview.
        items.add(new CustomizationItem("hairs_prem3", CustomizationItem.SlotType.SLOT_HAIR, gender));
        items.add(new CustomizationItem("outfit_prem5", CustomizationItem.SlotType.SLOT_CLOTHES, gender));
        CustomizationHelper.applyCustomization(avatarHolder.preview, gender, items);
    }
}
