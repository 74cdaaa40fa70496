/*
 * Previews newly received customization items on the player's avatar. accept wraps each item in
 * the customization package's CustomizationItem, optionally adds preview items, dresses a
 * right-side avatar for the player's gender and places it in the avatar holder.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.functional.Consumer;
import com.telrilin.projectx.customization2.Slot;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.customization.CustomizationHelper;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.CharacterSlot2;

import java.util.ArrayList;
import java.util.List;

public class NewItemPopup extends PopupScreen implements Consumer {
    public NewItemPopup() {
        super("base.popup.new_item");
    }

    @Override
    public final void accept(final Object obj) {
        List<com.telrilin.projectx.customization2.CustomizationItem> items = (List<com.telrilin.projectx.customization2.CustomizationItem>) obj;

        CharacterSlot2 holder = (CharacterSlot2) findWidget("avatar_holder");
        SpineActor selfAvatar = GameApp.getService(CustomizationService.class).createAvatar(CustomizationService.Side.RIGHT);

        List<CustomizationItem> previewItems = new ArrayList<CustomizationItem>();
        // Stays true unless some incoming item uses Slot.FIRST; an empty list therefore still gets
        // the helper's preview items, while a list with one FIRST item gets none added.
        boolean shuldAddPreviewItems = true;
        for (com.telrilin.projectx.customization2.CustomizationItem item: items) {
            // Wrapping converts each incoming item to the type that rebuildAttachments takes.
            previewItems.add(new CustomizationItem(item));
            if (item.slot == Slot.FIRST) {
                shuldAddPreviewItems = false;
            }
        }
        if (shuldAddPreviewItems) {
            CustomizationHelper.addPreviewItems(previewItems);
        }

        CustomizationHelper.rebuildAttachments(selfAvatar, GameApp.getService(CustomizationService.class).getGender(), previewItems);
        holder.setPreview(selfAvatar);
    }
}
