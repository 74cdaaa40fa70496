/*
 * Shows a partner's social avatar, or one for the id "player" when the data is null, and falls
 * back to a spine character when no avatar is loaded. setup styles the image holder once; each
 * setData call first passes both child names to a(false, ...), then asks SocialService to load the
 * picture into avatarHolder and, depending on the returned boolean, either reveals the holder or
 * configures the spine actor.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Callbacks;
import app.core2.GameApp;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;

public final class AvatarScreen extends BaseComponent {
    SocialService profileService = GameApp.getService(SocialService.class);
    private final Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> avatarHolder = findHolder("item_avatar_holder");

    @Override
    public void setData(Object data) {
        Partner partner = (Partner) data;
        super.setData(partner);
        a(false, "item_avatar_holder", "item_spine_avatar");
        final SocialNetwork network = partner == null ? SocialNetwork.FACEBOOK : partner.getPrimarySocialType();
        // With a null partner the network is FACEBOOK and the id is the literal "player";
        // otherwise the partner's primary network and its id on that same network are used.
        if (!profileService.loadAvatar(network, partner == null ? "player" : partner.getSocialId(network), avatarHolder)) {
            final CharacterSlot2 spineActor = (CharacterSlot2) o("item_spine_avatar");
            // When loadAvatar returns false, the spine actor gets applyItem with a null partner on
            // the LEFT side, whichever partner was passed in.
            spineActor.applyItem((Partner) null, CustomizationService.Side.LEFT);
            spineActor.b(true);
        } else {
            a(true, "item_avatar_holder");
        }
    }

    @Override
    public void setup() {
        super.setup();
        com.badlogic.gdx.scenes.scene2d.ui.i holder = o("item_avatar_holder");
        holder.b("base-main>pic-avatar");
        holder.a(com.badlogic.gdx.scenes.scene2d.d.c());
        holder.a(com.badlogic.gdx.utils.ak.fit);
    }
}
