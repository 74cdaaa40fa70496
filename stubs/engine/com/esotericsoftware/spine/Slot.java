package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.c.a.a.b;

/** Stand-in for the Spine runtime's slot: a bone, a colour and the attachment it shows; a(attachment) sets it. */
public class Slot {
	public final SlotData data;
	public final Bone bone;
	public final Color color = new Color(1, 1, 1, 1);
	public b attachment;

	/**
	 * Colour stays white and attachment null; Spine's Slot applies the setup pose here.
	 */
	public Slot(SlotData data, Bone bone) {
		this.data = data;
		this.bone = bone;
	}

	public void a(b attachment) {
		this.attachment = attachment;
	}

	public void setToSetupPose(Skeleton skeleton) {
		color.set(data.color);
		attachment = data.attachmentName == null ? null : skeleton.getAttachment(data.index, data.attachmentName);
	}

	@Override
	public String toString() {
		return data.name;
	}
}
