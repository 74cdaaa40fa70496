/*
 * Shows a spine skeleton preview of one customization item inside a container added with
 * fillParent. setData picks the base skeleton for the item's gender, creates the preview on the
 * first call and reuses it afterwards, and applies the LEFT side flip. It then rebuilds the
 * attachments from the item, plus helper preview items unless the slot is SLOT_0, and passes
 * slot-specific values to the container. The r override runs the parent's step and then w().
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.esotericsoftware.spine.SkeletonData;

import app.events.ActorBuilder;
import com.telrilin.projectx.customization2.Gender;
import com.telrilin.projectx.customization2.Slot;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.customization.CustomizationHelper;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationService;

import java.util.ArrayList;
import java.util.List;

public final class CharacterPanel extends BaseComponent<com.telrilin.projectx.customization2.CustomizationItem> {
    /**
     * Every preview is placed inside this container, so the slot-specific values computed in
     * setData are given to the container rather than to the preview.
     */
    private e container = (e) ActorBuilder.add(this, new e()).fillParent().done();

    @Override
    public void setup() {
        super.setup();
        J = true;
    }

    @Override
    protected void r() {
        super.r();
        w();
    }

    private SpineActor slotPreview;

    @Override
    public void setData(com.telrilin.projectx.customization2.CustomizationItem customizationItem) {
        super.setData(customizationItem);
        CustomizationItem.Gender gender = CustomizationItem.Gender.fromGenderEnum(customizationItem.gender);
        SkeletonData data = CustomizationHelper.getGenderBaseData(gender);

        // Only the first call creates the actor and adds it to container; later calls swap the
        // skeleton data on the same actor, so it never needs to be added twice.
        if (slotPreview == null) {
            slotPreview = (SpineActor) ActorBuilder.add(this, new SpineActor(data)).done();
            container.a((b_2) slotPreview);
        } else {
            slotPreview.setSkeletonData(data);
        }

        CustomizationService.setAvatarFlip(slotPreview, CustomizationService.Side.LEFT);
        List<CustomizationItem> items = new ArrayList<CustomizationItem>();

        // The item itself always comes first in the list; for any slot other than SLOT_0 the
        // helper appends further items, and the attachments are rebuilt from all of them.
        items.add(new CustomizationItem((com.telrilin.projectx.customization2.CustomizationItem) model));
        if (((com.telrilin.projectx.customization2.CustomizationItem) model).slot != Slot.SLOT_0) CustomizationHelper.addPreviewItems(items);
        CustomizationHelper.rebuildAttachments(slotPreview, gender, items);

        // Called after the attachments are rebuilt and before the values below, which read
        // container.u_2, v_2, y_2 and z_2.
        com.badlogic.gdx.scenes.scene2d.f.c(container, slotPreview);

        // Only male items add r.a(25) to the value given to container.c, and only in the body,
        // hair and default branches; the clothes branch never uses xOffset.
        float xOffset = ((com.telrilin.projectx.customization2.CustomizationItem) model).gender == Gender.MALE ? com.badlogic.gdx.scenes.scene2d.r.a(25.0F) : 0.0F;
        CustomizationItem.SlotType slot = CustomizationItem.SlotType.fromSlotEnum(((com.telrilin.projectx.customization2.CustomizationItem) model).slot);
        switch (slot) {
            case SLOT_BODY:
            case SLOT_HAIR:
                // BODY and HAIR share the 2.3 factor with the default branch and differ only in
                // subtracting r.d(20) where the default adds r.d(80). For example, if this panel's
                // v_2 is 460 and the preview's is 200, then 460 / 200 * 2.3 = 5.29.
                container.h(v_2 / slotPreview.v_2 * 2.3f);
                // This is half of what is left of this panel's u_2 after the container's u_2 times
                // y_2. For example, 300 - 100 * 2 = 100, halved to 50, and then xOffset is added.
                container.c(xOffset + (u_2 - container.u_2 * container.y_2) * 0.5f);
                container.d(v_2 - container.v_2 * container.z_2 - com.badlogic.gdx.scenes.scene2d.r.d(20.0F));
                break;

            case SLOT_CLOTHES:
                // Clothes use the smaller 1.3 factor, add no xOffset, and pin the last value to 0.
                container.h(v_2 / slotPreview.v_2 * 1.3f);
                container.c((u_2 - container.u_2 * container.y_2) * 0.5f);
                container.d(0.0F);
                break;

            default:
                container.h(v_2 / slotPreview.v_2 * 2.3f);
                container.c(xOffset + (u_2 - container.u_2 * container.y_2) * 0.5f);
                container.d(v_2 - container.v_2 * container.z_2 + com.badlogic.gdx.scenes.scene2d.r.d(80.0F));
                break;
        }
    }
}
