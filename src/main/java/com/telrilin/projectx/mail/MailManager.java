/*
 * Keeps server notifications in a saved store, together with the ids of claimed minigame rewards
 * and of handled gifts. setup must run first: it registers the store, drops expired notifications
 * and snapshots the survivors as old messages. refresh asks the server, receive merges the answer,
 * and update expires entries by wall-clock time. acceptGifts moves gift messages from ACCEPT
 * through ACCEPTING to ACCEPTED, and from SEND through SENDING to SENT, recording handled ids
 * along the way. It reports once every server batch has answered.
 */
package com.telrilin.projectx.mail;

import app.core2.GameApp;
import app.core2.Setupable;
import app.lookup.Matcher;
import app.notice.NoticeHandler;
import app.platform.io.StorageManager;
import app.serial.EnumStorage;
import app.serial.StorableSerializers;
import app.util.Callbacks;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory.SocialGiftRequest;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.notification3.NewsNotification;
import com.telrilin.projectx.notification3.Notifications;
import com.telrilin.projectx.notification3.PaymentNotification;
import com.telrilin.projectx.notification3.RewardNotification;
import com.telrilin.projectx.popup.GameRewardPopup;
import com.telrilin.projectx.rpc.Tier;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's mailbox: the server's notifications (news, payments, minigame rewards) kept across
 * runs, the received gifts shown beside them, and the accept/answer state of each message.
 * Posts "mail_message_removed" (message, delay) when a gift has been accepted or answered.
 */
public class MailManager extends NoticeHandler implements Setupable {
    /**
     * Keys of the store: MESSAGES holds MailMessage objects, and the other two hold id strings.
     */
    public enum MAILBOX_KEY { MESSAGES, MINIGAME_REWARDS, HANDLED_GIFTS }

    /** The offer panels the mailbox can show above its messages. */
    public enum ShareAction { SHARE, SHOW_VIDEO, INSTALL_APP }

    /** The messages shown by the mailbox (notifications and gifts), as it last merged them. */
    public final a_2<MailMessage> messages = new a_2<MailMessage>();
    /**
     * Stays null until setup runs, so every method that reads the store, isHandled included, needs
     * setup first.
     */
    public EnumStorage<MAILBOX_KEY> mailbox;
    /**
     * Snapshot taken at setup and pruned on each read through getOldMessages.
     */
    private final List<MailMessage> oldMessages = new ArrayList<MailMessage>();

    /**
     * A null id never matches, even against a message whose own id is null.
     */
    public final Matcher<MailMessage, String> idMatcher = new Matcher<MailMessage, String>() {
        @Override
        public boolean matches(MailMessage message, String id) {
            return id != null && id.equals(message.getId());
        }
    };

    @Override
    public void setup() {
        // Registers the store with the storage service before anything reads it.
        mailbox = GameApp.getService(StorageManager.class).add(new EnumStorage<MAILBOX_KEY>("mail.save", "MAIL_SAVE_KEY",
                StorableSerializers.pairValueSerializer, StorableSerializers.extendedProfileSerializer));
        // Expires stale entries first, so the snapshot below holds only notifications still valid
        // at start.
        update(0);
        oldMessages.addAll(collectMessages());
    }

    private List<MailMessage> stored() {
        return mailbox.getOrCreateList(MAILBOX_KEY.MESSAGES);
    }

    public final ArrayList<String> getMinigameRewards() {
        return mailbox.getOrCreateList(MAILBOX_KEY.MINIGAME_REWARDS);
    }

    /** Messages kept from an earlier run that are still in the mailbox. */
    public final List<MailMessage> getOldMessages() {
        // retainAll relies on MailMessage.equals (type and id), so entries deleted or expired
        // since startup drop out. The returned list is the live field, not a copy.
        oldMessages.retainAll(stored());
        return oldMessages;
    }

    /** The kept notification messages (gifts are merged in by the mailbox from the gift store). */
    public final List<MailMessage> collectMessages() {
        // Returns a copy, so callers can iterate it while update or receive change the stored
        // list.
        return new ArrayList<MailMessage>(stored());
    }

    /** Drops the notifications whose expiration time has passed. */
    public final void update(float delta) {
        List<MailMessage> list = stored();
        // Walks backward so that removing index i never shifts an entry not yet visited. The cast
        // holds because receive adds only messages whose model is a Notification2.
        for (int i = list.size() - 1; i >= 0; i--) {
            Notification2 n = (Notification2) list.get(i).model;
            // An expirationTime of 0 or less never expires. Example: expirationTime 1000 with the
            // clock at 2000 removes the entry.
            if (n.expirationTime > 0 && n.expirationTime < System.currentTimeMillis()) {
                list.remove(i);
                mailbox.markDirty();
            }
        }
    }

    /** Asks the server for its notifications and keeps the new ones; an unclaimed minigame reward opens its popup. */
    public final void refresh() {
        NetworkApi server = GameApp.getService(NetworkApi.class);
        if (server == null || server.isOffline()) return;
        server.loadNews(new Callbacks.Consumer<Notifications>() {
            @Override
            public void accept(Notifications result) {
                // A null result, from a failed load, leaves the mailbox unchanged.
                if (result != null) receive(result);
            }
        });
    }

    final void receive(Notifications result) {
        // Each of the three lists may be null. They are converted in news, payment, reward order.
        List<Notification2> received = new ArrayList<Notification2>();
        if (result.news != null) for (NewsNotification n : result.news) received.add(Notification2.of(n));
        if (result.payments != null) for (PaymentNotification n : result.payments) received.add(Notification2.of(n));
        if (result.rewards != null) for (RewardNotification n : result.rewards) received.add(Notification2.of(n));
        List<MailMessage> list = stored();
        for (Notification2 n : received) {
            // Minigame rewards never enter the mailbox. The popup opens on every receive until the
            // reward's id appears in the minigame rewards list, which this class reads but never
            // adds to.
            if (n.type == NotificationType.MINIGAME_REWARD) {
                if (!getMinigameRewards().contains(n.id)) {
                    GameApp.getService(GameScreenManager.class).showPopup(GameRewardPopup.class, n);
                }
                continue;
            }
            MailMessage message = new MailMessage(n.type, n);
            // contains uses equals by type and id. A notification seen again therefore keeps its
            // existing stored message and state instead of being duplicated or replaced.
            if (!list.contains(message)) {
                list.add(message);
                mailbox.markDirty();
            }
        }
        // Drops any notification that arrived already expired.
        update(0);
    }

    public final void deleteMessage(MailMessage message) {
        messages.c(message, false);
        // Only stored notifications change the saved list. A gift message is not in it, so
        // deleting one leaves the store untouched.
        if (stored().remove(message)) mailbox.markDirty();
    }

    public static void setState(MailMessage message, MailAction state) {
        message.state = state;
    }

    /** Whether the gift was already accepted or answered from the mailbox. */
    public static boolean isHandled(GiftRecord gift) {
        MailManager manager = GameApp.getService(MailManager.class);
        // Ids are compared with equals against the saved list, so a gift handled in an earlier run
        // still counts.
        return manager.mailbox.getOrCreateList(MAILBOX_KEY.HANDLED_GIFTS).contains(gift.giftId);
    }

    /** Empties a pooled array and gives it back to its pool. */
    public static void free(a_2 array) {
        array.d();
        h.a(array);
    }

    final void handled(MailMessage message, MailAction state) {
        setState(message, state);
        // The id is recorded before posting, so isHandled already answers true when listeners
        // react. The event is posted with a delay argument of 1f.
        mailbox.getOrCreateList(MAILBOX_KEY.HANDLED_GIFTS).add(message.getId());
        mailbox.markDirty();
        post("mail_message_removed", message, 1f);
    }

    /**
     * Accepts the gifts in ACCEPT state (one claim) and answers the requests in SEND state with
     * their return gifts; done gets whether every step succeeded.
     */
    public final void acceptGifts(List<MailMessage> list, final Callbacks.BooleanListener done) {
        // claims/claimed and replies/replied are filled in step, so index i of replies belongs to
        // index i of replied.
        final a_2<GiftRecord> claims = new a_2<GiftRecord>();
        final List<MailMessage> claimed = new ArrayList<MailMessage>();
        final ArrayList<GiftRecord> replies = new ArrayList<GiftRecord>();
        final List<MailMessage> replied = new ArrayList<MailMessage>();
        for (MailMessage message : list) {
            if (message.state == MailAction.ACCEPT) {
                claims.a((GiftRecord) message.model);
                claimed.add(message);
                setState(message, MailAction.ACCEPTING);
            } else if (message.state == MailAction.SEND) {
                // A request is answered with a copy of its record. A null copy skips the message,
                // leaving it in SEND and outside both batches.
                GiftRecord reply = ((GiftRecord) message.model).copy();
                if (reply == null) continue;
                replies.add(reply);
                replied.add(message);
                setState(message, MailAction.SENDING);
            }
        }
        // Counts outstanding server batches, from 0 to 2. Example: two ACCEPT messages and one
        // SEND message give 1 + 1 = 2, so done fires after both callbacks with the AND of their
        // results. The one-element arrays let the anonymous callbacks change state that Java
        // requires captured locals to keep final.
        final int[] pending = {(claimed.isEmpty() ? 0 : 1) + (replied.isEmpty() ? 0 : 1)};
        final boolean[] success = {true};
        // With nothing to claim or answer, done gets true at once and no server call is made.
        if (pending[0] == 0) {
            if (done != null) done.accept(true);
            return;
        }
        if (!claimed.isEmpty()) {
            GameApp.getService(InventoryManager.class).claimGifts(claims, new Callbacks.Consumer<Tier>() {
                @Override
                public void accept(Tier tier) {
                    // Only Tier.VALUE_0 counts as success. On any other tier, the claimed messages
                    // return to ACCEPT so they can be tried again.
                    boolean ok = tier == Tier.VALUE_0;
                    for (MailMessage message : claimed) {
                        if (ok) handled(message, MailAction.ACCEPTED);
                        else setState(message, MailAction.ACCEPT);
                    }
                    finish(ok);
                }

                void finish(boolean ok) {
                    // Each batch decrements pending once, and whichever batch finishes last calls
                    // done.
                    success[0] &= ok;
                    if (--pending[0] == 0 && done != null) done.accept(success[0]);
                }
            });
        }
        if (!replied.isEmpty()) {
            GameApp.getService(SocialService.class).sendGifts(replies, new Callbacks.BiConsumer<SocialGiftRequest, Boolean>() {
                @Override
                public void accept(SocialGiftRequest request, Boolean ok) {
                    // This callback may run once per request (request non-null) and once for the
                    // whole batch (request null). Only messages still SENDING are touched, so a
                    // message already settled stays settled.
                    for (int i = 0; i < replied.size(); i++) {
                        GiftRecord reply = replies.get(i);
                        MailMessage message = replied.get(i);
                        if (message.state != MailAction.SENDING) continue;
                        // A failed batch call returns every message still SENDING to SEND. A
                        // per-request call settles each message whose reply has the same giftType
                        // and authType, so replies of the same kind settle together.
                        if (request == null && !ok) setState(message, MailAction.SEND);
                        else if (request != null && request.giftType == reply.giftType && request.authType == reply.authType) {
                            if (ok) handled(message, MailAction.SENT);
                            else setState(message, MailAction.SEND);
                        }
                    }
                    // Only the batch-wide call counts toward pending and success; per-request
                    // calls stop here.
                    if (request != null) return;
                    success[0] &= ok;
                    if (--pending[0] == 0 && done != null) done.accept(success[0]);
                }
            });
        }
    }
}
