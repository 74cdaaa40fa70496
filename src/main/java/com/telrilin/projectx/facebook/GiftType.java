package com.telrilin.projectx.facebook;

import com.telrilin.projectx.rpc.ItemType;

/**
 * The kinds of gift players send and ask each other for; each stands for the protocol gift type
 * of the same number.
 */
public enum GiftType {
	GATE_ITEM(ItemType.VALUE_0, true),
	FRIEND_RESOURCES(ItemType.VALUE_1, false),
	PARTNER_RESOURCES(ItemType.VALUE_2, false),
	RETURN_GIFT(ItemType.VALUE_3, false),
	ASK_RESOURCES(ItemType.VALUE_4, false),
	ASK_GATE_ITEM(ItemType.VALUE_5, true),
	ASK_LOCK_BOX_KEY(ItemType.VALUE_6, true),
	LOCK_BOX_KEY(ItemType.VALUE_7, true);

	public final ItemType id;
	/** Gate items and lockbox keys name the item they carry in the gift's sub id. */
	public final boolean usesSubId;

	GiftType(ItemType id, boolean usesSubId) {
		this.id = id;
		this.usesSubId = usesSubId;
	}

	/** Null for a protocol type that no gift kind stands for. */
	public static GiftType fromValue(ItemType id) {
		for (GiftType type : values()) {
			if (type.id == id) return type;
		}
		return null;
	}
}
