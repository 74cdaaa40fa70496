/*
 * Shows a spine skeleton preview for a partner and tracks a side, LEFT by default. onChange stores
 * a partner and receive stores a side; both re-render through applyItem. With a null partner,
 * applyItem shows the current gender's base skeleton. An NPC partner gets a skeleton loaded by
 * social id, and any other partner gets the base data for its gender plus its customization.
 * setModel creates the preview through setPreview on first use and otherwise swaps its data and
 * recomputes layoutPreview's values. get returns the side, and supply returns the partner.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.esotericsoftware.spine.SkeletonData;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.assets.AssetManagerFacade;
import app.functional.Accessor;
import app.functional.Channel;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.customization.CustomizationHelper;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.NpcPartnerHelper;
import com.telrilin.projectx.customization.Partner;

public class CharacterSlot2 extends BaseComponent implements Accessor, Channel {
    /**
     * The wrapper holds the single preview; setPreview calls F() on it before adding a new one.
     */
    private e wrapper = (e) ActorBuilder.add(this, new e()).fillParent().done();
    public SpineActor preview;
    private CustomizationService.Side side = CustomizationService.Side.LEFT;
    private Partner item; // customization item

    @Override
    public final void setData(Object item) {
        setModel(SkeletonData.class.cast(item));
    }

    @Override
    public final void receive(Object payload) {
        // The payload must be a CustomizationService.Side or the cast throws; the stored partner,
        // which may be null, is then re-applied with the new side.
        side = (CustomizationService.Side) payload;
        applyItem(this.item, side);
    }

    @Override
    public final void onChange(Object item) {
        this.item = (Partner) item;
        applyItem(this.item, side);
    }

    public final void setSide(CustomizationService.Side side) {
        // This always applies null, so the gender base skeleton is shown. The side is used here
        // but not stored, so a later receive or onChange goes back to the stored side.
        applyItem(null, side);
    }

    public final void applyItem(Partner item, CustomizationService.Side side) {
        if (item == null) {
            // setModel runs first, so preview is non-null by the time the flip is applied.
            setModel(CustomizationHelper.getGenderBaseData(GameApp.getService(CustomizationService.class).getGender()));
            CustomizationService.setAvatarFlip(preview, side);
        }
        else if (item.hasNpcSocialId()) {
            // For an NPC, the skeleton comes from the asset manager at the path for this social
            // id. Instead of going through setAvatarFlip, flipX is set to true only for RIGHT, and
            // it is touched only when the value differs.
            final String socialId = item.socialIds.a(NpcPartnerHelper.getNpcSocialType());

            final String npcAvatarPath = NpcPartnerHelper.getNpcAvatarPath(socialId);
            final SkeletonData npcSkeleton = GameApp.getService(AssetManagerFacade.class).get(npcAvatarPath, SkeletonData.class);
            setModel(npcSkeleton);

            final boolean flip = side == CustomizationService.Side.RIGHT;
            if (preview.isFlipX() != flip) {
                preview.setFlipX(flip);
            }
        } else {
            // This customization step relies on setModel having just created or updated the
            // preview.
            setModel(CustomizationHelper.getGenderBaseData(item.gender));
            CustomizationHelper.applyCustomization(preview, item.gender, item.customization);
            CustomizationService.setAvatarFlip(preview, side);
        }
    }

    @Override
    public final void setup() {
        super.setup();
        J = true;
    }

    @Override
    protected final void r() {
        super.r();
        layoutSlot();
    }

    protected void layoutSlot() {
        w();
    }

    private void setModel(SkeletonData data) {
        // The data is stored on the base component first. The first call then creates the preview,
        // which is why applyItem can use preview right after calling this.
        super.setData(data);
        if (preview == null) {
            setPreview(new SpineActor(data));
        } else {
            preview.setSkeletonData(data);
            layoutPreview();
        }
    }

    public final void setPreview(SpineActor preview) {
        wrapper.F();
        this.preview = preview;
        wrapper.a((b_2) preview);
        layoutPreview();
    }

    private void layoutPreview() {
        com.badlogic.gdx.scenes.scene2d.f.c(wrapper, preview);
        // The scale never exceeds 1. For example, with this slot's u_2 at 150 and the preview's at
        // 300, the scale is 0.5; with 300 over 150 it stays 1.
        final float scale = Math.min(1f, u_2 / preview.u_2);
        wrapper.h(scale);
        // The first value is half of what remains of u_2 after the wrapper's u_2 times the scale.
        // The second is v_2 minus the wrapper's v_2 times the scale, with no halving.
        wrapper.c((u_2 - wrapper.u_2 * scale) * 0.5f);
        wrapper.d(v_2 - wrapper.v_2 * scale);
    }

    @Override
    public final Object get() {
        return side;
    }

    @Override
    public final Object supply() {
        return item;
    }

}
