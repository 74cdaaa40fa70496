/*
 * Pairs each gift kind with three things: its protocol item type, whether it carries a sub id, and
 * the localization key of its request text. Lookup back from a protocol type goes through
 * fromValue.
 */
package com.telrilin.projectx.facebook;

import com.telrilin.projectx.rpc.ItemType;

/**
 * The kinds of gift players send and ask each other for; each stands for the protocol gift type
 * of the same number.
 */
public enum GiftType {
	GATE_ITEM(ItemType.VALUE_0, true, "m.gift.gate-item"),
	FRIEND_RESOURCES(ItemType.VALUE_1, false, "m.gift.energy-from-friend"),
	PARTNER_RESOURCES(ItemType.VALUE_2, false, "m.gift.energy-from-partner"),
	RETURN_GIFT(ItemType.VALUE_3, false, "m.gift.return-gift"),
	ASK_RESOURCES(ItemType.VALUE_4, false, "m.gift.energy-request"),
	ASK_GATE_ITEM(ItemType.VALUE_5, true, "m.gift.gate-item-request"),
	ASK_LOCK_BOX_KEY(ItemType.VALUE_6, true, "m.gift.ask-lock-box-key"),
	LOCK_BOX_KEY(ItemType.VALUE_7, true, "m.gift.lock-box-key");

	/**
	 * The protocol type this kind stands for; fromValue compares it by reference.
	 */
	public final ItemType id;
	/** Gate items and lockbox keys name the item they carry in the gift's sub id. */
	public final boolean usesSubId;
	/** L10n key of the request text sent to friends (the mail's gift keys); its title is the key + ".title". */
	public final String messageKey;

	GiftType(ItemType id, boolean usesSubId, String messageKey) {
		this.id = id;
		this.usesSubId = usesSubId;
		this.messageKey = messageKey;
	}

	/** Null for a protocol type that no gift kind stands for. */
	public static GiftType fromValue(ItemType id) {
		// Scans the eight kinds in declaration order and returns the first whose id is the same
		// reference as the argument. When nothing matches, the loop ends and null is returned.
		for (GiftType type : values()) {
			if (type.id == id) return type;
		}
		return null;
	}
}
