/*
 * Fills a card from a Partner model: the display name fitted to its label, a localized chapter
 * line, and the level. It then requests the friend's Facebook picture through SocialService, and
 * the callback replaces the friend-pic drawable when a sprite arrives. The card is set disabled at
 * the end of every setModel.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;
import app.util.TextFormat;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.Partner;

public class FriendCard extends SelectableWidget {

    @Override
    public final void setModel(Object model) {
        Partner partner = (Partner) model;
        super.setModel(partner);
        // friend name
        c("friends_name", partner.getDisplayName());
        BaseComponent.fitText((com.badlogic.gdx.scenes.scene2d.ui.j) o("friends_name"));
        // friend chapter
        c("chapter", TextFormat.format(L10n.get("base", "scr.friends.chapter"),
                new Object[]{partner.chapterId}));
        c("level", Long.valueOf(partner.level));

        // request avatar image
        final SocialNetwork network = SocialNetwork.FACEBOOK;
        final String socialId = partner.socialIds.a(network);

        final b_2 icon = (com.badlogic.gdx.scenes.scene2d.ui.i) findActor("friend-pic");

        // These values are captured before the request and passed to pic.c in the callback, so the
        // new drawable gets values taken from the picture as it was before the request.
        final float picWidth = r.c(icon.u_2);
        final float picHeight = r.d(icon.v_2);
        // set picture from request
        SocialService socialService = GameApp.getService(SocialService.class);
        socialService.requestFromProvider(socialId, network, new Callbacks.Consumer<com.badlogic.gdx.c.a_2>() {
            @Override
            public final void accept(com.badlogic.gdx.c.a_2 sprite) {
                // A null sprite leaves the existing picture as it is.
                if (sprite != null) {
                    com.badlogic.gdx.scenes.scene2d.ui.i pic = o("friend-pic");
                    pic.a(GameApp.getService(app.ui.style.StyleProvider.class).getSpriteDrawable(sprite));
                    pic.c(picWidth, picHeight);
                }
            }
        });

        setDisabled(true);
    }
}
