/*
 * Describes one avatar customization choice as an id plus a slot and a gender, with nested enums
 * that tie each slot and gender to the raw customization2 enums found in loaded data. The second
 * constructor converts a raw item by searching those enums, so a raw slot or gender with no
 * matching constant leaves that field null.
 */
package com.telrilin.projectx.customization;

import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.customization2.Slot;

public class CustomizationItem {

	/** Pairs a Slot enum with its skin folder name and a layered flag. */
	public enum SlotType {
		SLOT_BODY(Slot.BODY, "body", false),
		SLOT_HAIR(Slot.HAIR, "hair", true),
		SLOT_CLOTHES(Slot.CLOTHES, "clothes", false),
		SLOT_FACE(Slot.ACCESSORY_FACE, "acessory_face", true),
		SLOT_NECK(Slot.ACCESSORY_NECK, "acessory_neck", true),
		SLOT_RIGHT(Slot.ACCESSORY_RIGHT, "acessory_right", true);

		public final Slot slotEnum;
		/**
		 * Prefix of the skin names CustomizationHelper.rebuildAttachments builds as folderName_id,
		 * so it has to match the skin names in the skeleton data exactly as written here.
		 */
		public final String folderName;
		public final boolean layered;

		SlotType(final Slot slotEnum, final String folderName, boolean layered) {
			this.folderName = folderName;
			this.slotEnum = slotEnum;
			this.layered = layered;
		}

		public static SlotType fromSlotEnum(Slot slot) {
			for (SlotType v : SlotType.values())
				if (v.slotEnum == slot)
					return v;
			return null;
		}
	}

	public static enum Gender {
		GENDER_MALE(com.telrilin.projectx.customization2.Gender.MALE, "base-avatar-male"), 
		GENDER_FEMALE(com.telrilin.projectx.customization2.Gender.FEMALE, "base-avatar-female");

		public final com.telrilin.projectx.customization2.Gender genderEnum;
		public final String avatarSkinName;

		Gender (com.telrilin.projectx.customization2.Gender genderEnum, String resourceName) {
			// The stored name is the full Spine resource path from SceneLoader, not the bare
			// resource name, and it is what applyCustomization compares with the actor's skeleton
			// data name.
			this.avatarSkinName = SceneLoader.spineResourcePath(resourceName);
			this.genderEnum = genderEnum;
		}
		
		public static Gender fromGenderEnum(com.telrilin.projectx.customization2.Gender genderEnum) {
			for (Gender v : Gender.values())
				if (v.genderEnum == genderEnum)
					return v;
			return null;
		}
	}

	public final String id;
	public final SlotType slot;
	public final Gender gender;

	@Override
	public String toString() {
		return "CustomizationItem [id=" + id + ", slot=" + slot + ", gender=" + gender + " hash " + hashCode();
	}

	public CustomizationItem(String id, SlotType slot, Gender gender) {
		this.id = id;
		this.slot = slot;
		this.gender = gender;
	}
		
	public CustomizationItem(com.telrilin.projectx.customization2.CustomizationItem i) {
		this.id = i.id; 
		this.slot = SlotType.fromSlotEnum(i.slot); 
		this.gender = Gender.fromGenderEnum(i.gender); 
	}
}
