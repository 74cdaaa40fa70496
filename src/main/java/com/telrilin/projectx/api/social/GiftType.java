/*
 * Binds each protocol gift kind to client metadata: whether it stacks, its localisation keys and
 * its notification state. The three request kinds use SEND and the rest default to ACCEPT. getText
 * reads the configured gift amount and formats the message key with it. fromProtocol maps a
 * protocol kind back to its constant.
 */
package com.telrilin.projectx.api.social;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.notification.NotificationState;
import com.telrilin.projectx.i18n.LocaleStrings;
import com.telrilin.projectx.protocol.common.item.ItemKey;
import com.telrilin.projectx.protocol.gift.GiftKind;
import app.core2.GameApp;

import java.util.Map;

/**
 * Gift type metadata
 */
public enum GiftType {
	GATE_ITEM(GiftKind.GATE_ITEM, true, "m.gift.gate-item.title", "m.gift.gate-item", "m.gift.gate-item"),
	
	FRIEND_RESOURCES(GiftKind.FRIEND_RESOURCES, false, "m.gift.energy-from-friend.title", "m.gift.energy-from-friend",
			"m.gift.energy-from-friend"),
	PARTNER_RESOURCES(GiftKind.PARTNER_RESOURCES, false, "m.gift.energy-from-partner.title", "m.gift.energy-from-partner",
			"m.gift.energy-from-partner"),

	RETURN_GIFT(GiftKind.RETURN_GIFT, false, "m.gift.return-gift.title", "m.gift.return-gift", "m.gift.return-gift"),

	/**
	 * The six-argument constructor is used here so that request kinds get SEND instead of the
	 * default ACCEPT.
	 */
	ASK_RESOURCES(GiftKind.ASK_RESOURCES, NotificationState.SEND, false, "m.gift.energy-request.title", "m.gift.energy-request",
			"m.gift.energy-request"),
	ASK_GATE_ITEM(GiftKind.ASK_GATE_ITEM, NotificationState.SEND, true, "m.gift.gate-item-request.title", "m.gift.gate-item-request",
			"m.gift.gate-item-request"),
	ASK_LOCK_BOX_KEY(GiftKind.ASK_LOCK_BOX_KEY, NotificationState.SEND, true, "ASK_LOCK_BOX_KEY_hardcoded_text01",
			"ASK_LOCK_BOX_KEY_hardcoded_text01",
			"ASK_LOCK_BOX_KEY_hardcoded_text01"),
	LOCK_BOX_KEY(GiftKind.LOCK_BOX_KEY, true, "LOCK_BOX_KEY_hardcoded_text01", "LOCK_BOX_KEY_hardcoded_text01",
			"LOCK_BOX_KEY_hardcoded_text01"),
	;

	public final GiftKind protocolType;
	public final boolean stackable;
	final String titleKey;
	public final String messageKey;
	private final String hintKey;
	/**
	 * This field is not final, so a change made at runtime is seen by every user of the constant.
	 */
	public NotificationState notificationState;

	private GiftType(GiftKind protocolType, boolean stackable, String titleKey, String messageKey, String hintKey) {
		// Kinds declared with five arguments take NotificationState.ACCEPT.
		this(protocolType, NotificationState.ACCEPT, stackable, titleKey, messageKey, hintKey);
	}

	private GiftType(GiftKind protocolType, NotificationState notificationState,
			boolean stackable, String titleKey, String messageKey, String hintKey) {
		this.protocolType = protocolType;
		this.stackable = stackable;
		this.titleKey = titleKey;
		this.messageKey = messageKey;
		this.hintKey = hintKey;

		// The assert runs only when assertions are enabled, and otherwise null passes through.
		assert notificationState != null;
		this.notificationState = notificationState;
	}

	public final String getText() {
		long money = 0;
		ConfigApi configApi = GameApp.getService(ConfigApi.class);
		// the amount of the last configured entry is shown
		for (Map.Entry<ItemKey, Long> entry : configApi.findGiftEntry(this == ASK_RESOURCES ? FRIEND_RESOURCES : this).giftGroups.entrySet()) {
			money = entry.getValue();
		}

		// If the last entry's value is 50, the message is formatted with 50. A value of 0, or no
		// entries, gives the message without an amount.
		return money > 0 ? LocaleStrings.get("base", messageKey, money) : LocaleStrings.get("base", messageKey);
	}

	/**
	 * Linear scan in declaration order that returns null when no constant has this kind.
	 */
	public static GiftType fromProtocol(GiftKind protocolType) {
		for (GiftType type : values()) {
			if (type.protocolType == protocolType) {
				return type;
			}
		}
		return null;
	}
}
