/*
 * Value type for one avatar item (id, slot and gender), with enums mapping the protocol's Gender
 * and AvatarSlot to local values that carry asset or folder names. An item is built from explicit
 * values or from a CustomizationPurchase, whose protocol gender and slot are found by linear scans
 * of the enums; an unmatched value leaves that field null.
 */
package com.telrilin.projectx.model.player;

import com.telrilin.projectx.assets.AssetNames;
import com.telrilin.projectx.customization2.Gender;
import com.telrilin.projectx.protocol.avatar.AvatarSlot;
import com.telrilin.projectx.protocol.avatar.CustomizationPurchase;

public class CustomizationItem {
	public static enum CustomizationGender {
		GENDER_MALE(Gender.MALE, "base-avatar-male"),
		GENDER_FEMALE(Gender.FEMALE, "base-avatar-female");
		
		public final Gender protocolGender;
		/** @see AssetNames#resolve(String) */
		public final String assetName;
		
		private CustomizationGender(Gender protocolGender, String assetName) {
			// The asset name is resolved once, when the enum constant is created.
			this.assetName = AssetNames.resolve(assetName);
			this.protocolGender = protocolGender;
		}
		
		public static CustomizationGender fromProtocol(Gender protocolGender) {
			for (CustomizationGender gender : values()) {
				// Returns the first constant with the same protocol gender, or null if none
				// matches.
				if (gender.protocolGender == protocolGender) return gender; 
			}
			return null;
		}
	}
	

    public static enum CustomizationSlot {
		/**
		 * The accessory flag is false for body, hair and clothes; commitDraft drops originals in
		 * these slots by slot when the draft fills them.
		 */
		SLOT_BODY(AvatarSlot.BODY, "body", false),
		SLOT_HAIR(AvatarSlot.HAIR, "hair", false),
		SLOT_CLOTHES(AvatarSlot.CLOTHES, "clothes", false),
		/* Accessories */
		SLOT_FACE(AvatarSlot.FACE, "acessory_face", true),
		SLOT_NECK(AvatarSlot.NECK, "acessory_neck", true),
		SLOT_RIGHT(AvatarSlot.RIGHT, "acessory_right", true),
		;
		
		public final AvatarSlot protocolSlot;
		public final String folderName;
		public final boolean accessory;
		
		private CustomizationSlot(AvatarSlot protocolSlot, String folderName, boolean accessory) {
			this.folderName = folderName;
			this.protocolSlot = protocolSlot;
			this.accessory = accessory;
		}

		public static CustomizationSlot fromProtocol(AvatarSlot protocolSlot) {
			for (CustomizationSlot slot : CustomizationSlot.values()) {
				// Returns the first slot with the same protocol slot, or null if none matches.
				if (slot.protocolSlot == protocolSlot) return slot; 
			}
			CustomizationSlot result = null;
			return result;
		}
	}

	public final String itemId;
	public final CustomizationSlot slot;
	public final CustomizationGender gender;
	
	public CustomizationItem(String itemId, CustomizationSlot slot, CustomizationGender gender) {
		this.itemId = itemId;
		this.slot = slot;
		this.gender = gender;
	}
		
	public CustomizationItem(CustomizationPurchase customizationData) {
		itemId = customizationData.id;
		slot = CustomizationSlot.fromProtocol(customizationData.slot);
		gender = CustomizationGender.fromProtocol(customizationData.gender);
	}
	
	@Override
	public String toString() {
		// No hashCode override is shown here, so this prints the object's identity hash, which
		// tells apart instances with equal fields.
		return "CustomizationItem [id=" + itemId + ", slot=" + slot + ", gender=" + gender + 
				" hash " + hashCode();
	}
}
