/*
 * Flattens the three notification structs into one shape through the of overloads, each of which
 * starts from create with type, id, title and text. News copies sender, images, times and
 * severity. Payments have no title or text. Rewards carry consumable counts and customization
 * items.
 */
package com.telrilin.projectx.mail;

import com.telrilin.projectx.customization2.CustomizationItem;
import com.telrilin.projectx.notification3.NewsNotification;
import com.telrilin.projectx.notification3.PaymentNotification;
import com.telrilin.projectx.notification3.RewardNotification;

import java.util.List;
import java.util.Map;

/**
 * One server notification as the mailbox keeps it (news, payment or minigame reward), made from the
 * Thrift notification structs of notification3.
 */
public class Notification2 {
    public NotificationType type;
    public String id, itemId, sender, senderIconLink, title, text, imageLink;
    public long sendTime, expirationTime;
    /** StateIndex value: the news background. */
    public int state = StateIndex.NEWS;
    /** Reward notifications: consumable id -> count, and the customization items given. */
    public Map<String, Long> rewards;
    public List<CustomizationItem> rewardItems;

    public static Notification2 of(NewsNotification news) {
        Notification2 n = create(NotificationType.NEWS, news.id, news.title, news.text);
        n.itemId = news.newsId;
        n.sender = news.sender;
        n.senderIconLink = news.senderIconLink;
        n.imageLink = news.imageLink;
        n.sendTime = news.sendTime;
        n.expirationTime = news.expirationTime;
        // Without a severity, the state keeps its news default.
        if (news.severity != null) n.state = news.severity.value;
        return n;
    }

    public static Notification2 of(PaymentNotification payment) {
        // Payments get null title and text and no sender or images; only their ids and times are
        // kept.
        Notification2 n = create(NotificationType.PAYMENT, payment.id, null, null);
        n.itemId = payment.paymentId;
        n.sendTime = payment.sendTime;
        n.expirationTime = payment.expirationTime;
        return n;
    }

    public static Notification2 of(RewardNotification reward) {
        // Rewards get no expiration time, so expirationTime stays 0 and update in the mailbox
        // never drops them.
        Notification2 n = create(NotificationType.MINIGAME_REWARD, reward.id, reward.title, reward.text);
        n.rewards = reward.consumables;
        n.rewardItems = reward.customizations;
        // Stamped with the local clock at conversion, not with a server time.
        n.sendTime = System.currentTimeMillis();
        return n;
    }

    /**
     * Every other field keeps its default: null references, zero times and the news state.
     */
    private static Notification2 create(NotificationType type, String id, String title, String text) {
        Notification2 n = new Notification2();
        n.type = type;
        n.id = id;
        n.title = title;
        n.text = text;
        return n;
    }
}
