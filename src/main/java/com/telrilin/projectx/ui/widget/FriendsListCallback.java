/*
 * Receives the friends picked in the invite flow and collects their social ids in list order. It
 * then sends them one ASK_GATE_ITEM gift on Facebook for the card's gate item subtype. Only when
 * the reply tier equals Tier.VALUE_0 are the same friends marked invited.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.activity.GateItem;
import com.telrilin.projectx.rpc.Tier;

import java.util.List;

/** Asks the selected friends for the card's gate item. */
final class FriendsListCallback implements Callbacks.Consumer<List<UserSocialInfo>> {
    /**
     * The card's model must be a GateItem when the friends arrive, because its giftSubId is read
     * at that moment and not at construction.
     */
    private final GateFriendCard card;

    FriendsListCallback(GateFriendCard card) {
        this.card = card;
    }

    @Override
    public final void accept(final List<UserSocialInfo> friends) {
        // convert to output list
        a_2<String> socialIds = new a_2<String>(friends.size());
        // The id list is sized to the friend count; an empty selection still calls sendGift, with
        // no ids.
        for (int i = 0, n = friends.size(); i < n; i++) {
            socialIds.a(friends.get(i).socialId);
        }
        // ask friends
        SocialService socialService = GameApp.getService(SocialService.class);
        socialService.sendGift(SocialNetwork.FACEBOOK, GiftType.ASK_GATE_ITEM, socialIds, ((GateItem) card.model).giftSubId,
                new Callbacks.Consumer<Tier>() {
                    @Override
                    public final void accept(Tier tier) {
                        if (tier == Tier.VALUE_0) {
                            SocialService socialService = GameApp.getService(SocialService.class);
                            // The full UserSocialInfo list captured from the outer accept is
                            // passed, not the list of ids.
                            socialService.markInvited(friends);
                        }
                    }
                });
    }
}
