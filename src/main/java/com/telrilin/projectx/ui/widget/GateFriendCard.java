/*
 * Shows one gate item slot backed by a GateItem model. setModel looks for a received GATE_ITEM
 * gift with the same subtype. With a gift, the sender's name is shown and their Facebook picture
 * is requested; without one, the item's localized name is shown. The named states flip to match,
 * and the add_friend button opens the invite screen, whose picks go to FriendsListCallback.
 * refreshUserPic instead shows an NPC picture and name chosen by subtype. setup must run before
 * the others because it records the avatar values and default drawable they reuse.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.ui.style.StyleProvider;
import app.collections.ArrayUtils;
import app.util.Callbacks;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.ConnectionGuardedListener;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.InviteType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.GateItem;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.customization.NpcPartnerHelper;

import java.util.List;

public class GateFriendCard extends BaseComponent {
    /**
     * True when the inventory holds a gate gift for the current item's subtype; recomputed on
     * every setModel.
     */
    public boolean hasGate;

    /**
     * Recorded from userpic in setup and passed to image.c again after each drawable change.
     */
    private float avatarWidth, avatarHeight;

    /**
     * The userpic's i_3 value at setup, put back when no friend photo can be built.
     */
    private com.badlogic.gdx.scenes.scene2d.b.i defaultPic;

    private Callbacks.Consumer<List<UserSocialInfo>> friendsListCallback = new FriendsListCallback(this);
    /**
     * The invite uses REQUEST_GATE and hands the chosen friends to friendsListCallback.
     */
    private com.badlogic.gdx.scenes.scene2d.b.e addFriendClick = new ConnectionGuardedListener() {
        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
            GameApp.getService(GameScreenManager.class).showInvite(InviteType.REQUEST_GATE, friendsListCallback);
        }
    };

    /* ************* setup *************** */

    @Override
    public final void setModel(Object data) {
        GateItem gateItem = (GateItem) data;
        super.setModel(gateItem);
        InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
        GiftRecord giftRecord = inventoryManager.findGiftByType(GiftType.GATE_ITEM, gateItem.giftSubId);
        hasGate = giftRecord != null;
        if (hasGate) {
            SocialService socialService = GameApp.getService(SocialService.class);
            // userPicLoaded receives the result and updates userpic, using the sender's socialId
            // from the gift record.
            socialService.requestFromProvider(giftRecord.socialId, SocialNetwork.FACEBOOK, userPicLoaded);
            String text = socialService.findFriendName(giftRecord.authType, giftRecord.socialId);
            c("text", text);
        } else {
            ChapterApi itemProvider = GameApp.getService(ChapterApi.class);
            String text = itemProvider.getLocalizedText(null, gateItem.name);
            c("text", text);
        }
        ((com.badlogic.gdx.scenes.scene2d.ui.i) o("image")).b(gateItemName(gateItem));
        // With a gift, normal is on and selected off; without one it is the reverse.
        setEnabledFor("selected", !hasGate);
        setEnabledFor("normal", hasGate);
        MultiStateButton button = (MultiStateButton) o("add_friend");
        button.a((com.badlogic.gdx.scenes.scene2d.i) addFriendClick);
    }

    /**
     * Entries alternate a gateItemN name with an atlas region.
     */
    private static final String[] GATE_ICONS = new String[] {"gateItem1", "base-main>gate1", "gateItem2", "base-main>gate2",
            "gateItem3", "base-main>gate3"};
    /**
     * Uses the same layout as GATE_ICONS, pairing each gateItemN with a dummyN key for
     * NpcPartnerHelper.
     */
    private static final String[] DUMMY_ICONS = new String[] {"gateItem1", "dummy1", "gateItem2", "dummy2", "gateItem3",
            "dummy3"};

    private static String gateItemName(GateItem gateItem) {
        // base-main>gate3 is passed as the default for a subtype that is not in the table.
        return ArrayUtils.mapOrDefault(gateItem.giftSubId, "base-main>gate3", GATE_ICONS);
    }

    @Override
    public final void setup() {
        // Reads the userpic's u_2, v_2 and i_3 before anything replaces its drawable; setModel and
        // the callbacks depend on these values.
        com.badlogic.gdx.scenes.scene2d.ui.i image = (com.badlogic.gdx.scenes.scene2d.ui.i) o("userpic");
        avatarWidth = image.u_2;
        avatarHeight = image.v_2;
        defaultPic = image.i_3;
        image.a(ak.fit);
        adjustLabel("text");
    }

    public final void refreshUserPic() {
        // null is the default here, so a subtype outside DUMMY_ICONS passes null to both
        // NpcPartnerHelper calls.
        String key = ArrayUtils.mapOrDefault(((GateItem) model).giftSubId, null, DUMMY_ICONS);
        com.badlogic.gdx.scenes.scene2d.ui.i image = (com.badlogic.gdx.scenes.scene2d.ui.i) o("userpic");
        image.b(NpcPartnerHelper.getNpcScript(key));
        image.c(avatarWidth, avatarHeight);
        c("text", NpcPartnerHelper.getNpcLocalizedName(key));
        ((com.badlogic.gdx.scenes.scene2d.ui.i) o("image")).b(gateItemName((GateItem) model));
        // Sets the same states as when a gift exists, whatever hasGate holds.
        setEnabledFor("selected", false);
        setEnabledFor("normal", true);
    }

    /**
     * Called with the loaded sprite or null. A null sprite, or an exception while building the
     * drawable, falls back to defaultPic, and the recorded avatar values are applied in every
     * case.
     */
    private Callbacks.Consumer<com.badlogic.gdx.c.a_2> userPicLoaded = new Callbacks.Consumer<com.badlogic.gdx.c.a_2>() {
        @Override
        public final void accept(com.badlogic.gdx.c.a_2 sprite) {
            StyleProvider styleProvider = GameApp.getService(StyleProvider.class);
            com.badlogic.gdx.scenes.scene2d.b.i photo = null;
            if (sprite != null) {
                try {
                    photo = styleProvider.getSpriteDrawable(sprite);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            com.badlogic.gdx.scenes.scene2d.ui.i image = (com.badlogic.gdx.scenes.scene2d.ui.i) o("userpic");
            image.a(photo == null ? defaultPic : photo);
            image.c(avatarWidth, avatarHeight);
        }
    };
}
