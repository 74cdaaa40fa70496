package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.a_2;
import com.c.a.a.b;

/** Stand-in for the Spine runtime's skeleton: bones and slots made from its data, a skin, a colour and a position. */
public class Skeleton {
	public final SkeletonData data;
	public final a_2<Bone> bones = new a_2<Bone>();
	public final a_2<Slot> slots = new a_2<Slot>();
	public final a_2<Slot> drawOrder = new a_2<Slot>();
	public final Color color = new Color(1, 1, 1, 1);
	public Skin skin;
	public float x, y;

	public Skeleton(SkeletonData data) {
		this.data = data;
		for (BoneData boneData : data.bones) {
			bones.a(new Bone(boneData, this, boneData.parent == null ? null : bones.a(boneData.parent.index)));
		}
		for (SlotData slotData : data.slots) {
			Slot slot = new Slot(slotData, bones.a(slotData.boneData.index));
			slots.a(slot);
			drawOrder.a(slot);
		}
		setToSetupPose();
	}

	public void setToSetupPose() {
		for (Bone bone : bones) bone.setToSetupPose();
		for (Slot slot : slots) slot.setToSetupPose(this);
	}

	/**
	 * Bones update in list order with no constraints, while Spine's runtime also applies IK,
	 * transform and path constraints through its update cache.
	 */
	public void updateWorldTransform() {
		for (Bone bone : bones) bone.updateWorldTransform();
	}

	public Bone getRootBone() {
		return bones.b == 0 ? null : bones.a(0);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Slot findSlot(String slotName) {
		for (Slot slot : slots) if (slot.data.name.equals(slotName)) return slot;
		return null;
	}

	public Bone findBone(String boneName) {
		for (Bone bone : bones) if (bone.data.name.equals(boneName)) return bone;
		return null;
	}

	public void setSkin(Skin newSkin) {
		skin = newSkin;
		for (Slot slot : slots) slot.setToSetupPose(this);
	}

	/** The attachment of a slot by name, from the skin and then the default skin. */
	public b getAttachment(int slotIndex, String name) {
		b attachment = skin == null ? null : skin.a(slotIndex, name);
		if (attachment == null && data.defaultSkin != null) attachment = data.defaultSkin.a(slotIndex, name);
		return attachment;
	}
}
