/*
 * Wraps either a GiftRecord or a Notification2 and branches on type in every accessor. For GIFT it
 * casts model to GiftRecord, and for any other type to Notification2, so type and model must agree
 * or the casts fail. The button state is derived once in the constructor and afterwards changed
 * only from outside. Equality by type and id lets mailbox lists recognize the same message across
 * refreshes and restarts.
 */
package com.telrilin.projectx.mail;

import app.common.TextUtils2;
import app.core2.GameApp;
import app.util.Callbacks;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.facebook.GiftState;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory2.GiftItemConfig;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.network.NetworkApi;

import java.util.Map;

/**
 * One row of the mailbox: a received gift (model is a GiftRecord) or a server notification (model
 * is a Notification2), with the state of its action button.
 */
public class MailMessage {
    public final NotificationType type;
    public final Object model;
    public MailAction state;

    public MailMessage(NotificationType type, Object model) {
        this.type = type;
        this.model = model;
        // Set before anything reads state. A later change to the gift record does not update it.
        this.state = stateFor(type, model);
    }

    /** Requests (ASK_*) wait to be answered with a gift, other gifts to be accepted; notifications are viewed. */
    public final MailAction stateFor(NotificationType type, Object model) {
        // Examples: a GIFT record in ACCEPTED or CONSUMED gives ACCEPTED. A type named
        // ASK_GATE_ITEM gives SEND. FRIEND_RESOURCES or a null type gives ACCEPT.
        if (type != NotificationType.GIFT) return MailAction.VIEW;
        GiftRecord gift = (GiftRecord) model;
        if (gift.giftState == GiftState.ACCEPTED || gift.giftState == GiftState.CONSUMED) return MailAction.ACCEPTED;
        return gift.giftType != null && gift.giftType.name().startsWith("ASK_") ? MailAction.SEND : MailAction.ACCEPT;
    }

    public final String getId() {
        // The gift id or the notification id. It may be null, which equals and hashCode allow for.
        return type == NotificationType.GIFT ? ((GiftRecord) model).giftId : ((Notification2) model).id;
    }

    public final String getTitle() {
        return type == NotificationType.GIFT ? L10n.get("base", giftKey() + ".title") : ((Notification2) model).title;
    }

    public final String getText() {
        return type == NotificationType.GIFT ? L10n.get("base", giftKey()) : ((Notification2) model).text;
    }

    /** "m.gift.energy-request" for ASK_RESOURCES, "m.gift.gate-item" for GATE_ITEM, ... */
    private String giftKey() {
        // A null gift type falls back to m.gift, whose title key is then m.gift.title.
        if (((GiftRecord) model).giftType == null) return "m.gift";
        switch (((GiftRecord) model).giftType) {
            case FRIEND_RESOURCES: return "m.gift.energy-from-friend";
            case PARTNER_RESOURCES: return "m.gift.energy-from-partner";
            case ASK_RESOURCES: return "m.gift.energy-request";
            case ASK_GATE_ITEM: return "m.gift.gate-item-request";
            // Other types lowercase their name and turn underscores into hyphens; for example,
            // ASK_LOCK_BOX_KEY becomes m.gift.ask-lock-box-key.
            default: return "m.gift." + ((GiftRecord) model).giftType.name().toLowerCase().replace('_', '-');
        }
    }

    /** What the gift gives (from its config); notifications give nothing here. */
    public final Map<Resource, Long> getRewards() {
        if (type != NotificationType.GIFT) return null;
        // Null for notifications and for gift types the chapter manager returns no config for.
        GiftItemConfig config = GameApp.getService(ChapterManager.class).registerScreen(((GiftRecord) model).giftType);
        return config == null ? null : config.resources;
    }

    /** The energy icon beside the button of a gift that gives energy, else none. */
    public final String getIconPath() {
        Map<Resource, Long> rewards = getRewards();
        if (rewards != null) {
            for (Resource resource : rewards.keySet()) {
                // Returns on the first energy resource found. A map with none, or no map at all,
                // gives null.
                if (resource.type == ResourceType.ENERGY) return "base-main>missions_energy_icon";
            }
        }
        return null;
    }

    public final long getRemainingTime() {
        long expiration = type == NotificationType.GIFT ? ((GiftRecord) model).expirationTime : ((Notification2) model).expirationTime;
        // Milliseconds until expiration, as currentTimeMillis counts them; negative once it has
        // passed.
        return expiration - System.currentTimeMillis();
    }

    /** Downloads the sender's icon (else the notification's image); a gift keeps the row's picture. */
    public final void loadImage(Callbacks.Consumer<com.badlogic.gdx.c.a_2> callback) {
        // The callback is never called for a gift, or when neither link is set.
        if (type == NotificationType.GIFT) return;
        Notification2 n = (Notification2) model;
        String link = TextUtils2.isBlank(n.senderIconLink) ? n.imageLink : n.senderIconLink;
        if (TextUtils2.isBlank(link)) return;
        // The cache name is the text after the last slash; for example, img/news/icon.png gives
        // icon.png. A link without a slash is used whole, since lastIndexOf returns -1.
        GameApp.getService(NetworkApi.class).downloadImage(link.substring(link.lastIndexOf('/') + 1), link, callback);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MailMessage)) return false;
        MailMessage that = (MailMessage) o;
        // Messages of the same type match by id. When this id is null, the other must also have a
        // null id and the very same model object.
        return type == that.type && (getId() == null ? that.getId() == null && model == that.model : getId().equals(that.getId()));
    }

    @Override
    public int hashCode() {
        // Equal messages share an id and so share a hash; every null-id message hashes to 0.
        return getId() == null ? 0 : getId().hashCode();
    }
}
