package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.a_2;

/** Stand-in for the Spine runtime's skeleton data, as read from a skeleton file: bones, slots, skins,
 * events and animations; a(name) finds a skin. */
public class SkeletonData {
	public String name;
	public final a_2<BoneData> bones = new a_2<BoneData>();
	public final a_2<SlotData> slots = new a_2<SlotData>();
	public final a_2<Skin> skins = new a_2<Skin>();
	public final a_2<EventData> events = new a_2<EventData>();
	public final a_2<Animation> animations = new a_2<Animation>();
	public Skin defaultSkin;
	public float width, height;

	/**
	 * A null name finds nothing here, where Spine's find methods throw IllegalArgumentException.
	 */
	public BoneData findBone(String boneName) {
		for (BoneData bone : bones) if (bone.name.equals(boneName)) return bone;
		return null;
	}

	public SlotData findSlot(String slotName) {
		for (SlotData slot : slots) if (slot.name.equals(slotName)) return slot;
		return null;
	}

	public Skin a(String skinName) {
		for (Skin skin : skins) if (skin.name.equals(skinName)) return skin;
		return null;
	}

	public EventData findEvent(String eventName) {
		for (EventData event : events) if (event.name.equals(eventName)) return event;
		return null;
	}

	public Animation findAnimation(String animationName) {
		for (Animation animation : animations) if (animation.name.equals(animationName)) return animation;
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
