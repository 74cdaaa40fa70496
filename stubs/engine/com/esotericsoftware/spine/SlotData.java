package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;

/** Stand-in for the Spine runtime's slot setup: its index, name, bone, colour and setup attachment. */
public class SlotData {
	public final int index;
	public final String name;
	public final BoneData boneData;
	public final Color color = new Color(1, 1, 1, 1);
	public String attachmentName;

	/**
	 * No null or index checks, unlike Spine's SlotData.
	 */
	public SlotData(int index, String name, BoneData boneData) {
		this.index = index;
		this.name = name;
		this.boneData = boneData;
	}

	@Override
	public String toString() {
		return name;
	}
}
