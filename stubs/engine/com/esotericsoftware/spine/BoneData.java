package com.esotericsoftware.spine;

/** Stand-in for the Spine runtime's bone setup pose, read from the skeleton file. */
public class BoneData {
	public final int index;
	public final String name;
	public final BoneData parent;
	public float length, x, y, rotation, scaleX = 1, scaleY = 1;

	public BoneData(int index, String name, BoneData parent) {
		this.index = index;
		this.name = name;
		this.parent = parent;
	}

	@Override
	public String toString() {
		return name;
	}
}
