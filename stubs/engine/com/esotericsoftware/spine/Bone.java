package com.esotericsoftware.spine;

/** Stand-in for the Spine runtime's bone: a local pose and the world transform made from it
 * (world = parent world * local; a b / c d is the 2x2 matrix). */
public class Bone {
	public final BoneData data;
	public final Skeleton skeleton;
	public final Bone parent;
	public float x, y, rotation, scaleX, scaleY;
	public float a, b, c, d, worldX, worldY;

	public Bone(BoneData data, Skeleton skeleton, Bone parent) {
		this.data = data;
		this.skeleton = skeleton;
		this.parent = parent;
		setToSetupPose();
	}

	public void setToSetupPose() {
		x = data.x;
		y = data.y;
		rotation = data.rotation;
		scaleX = data.scaleX;
		scaleY = data.scaleY;
	}

	/**
	 * Shear and the bone's transform mode are ignored here, though Spine's runtime applies both.
	 */
	public void updateWorldTransform() {
		float cos = (float) Math.cos(Math.toRadians(rotation)), sin = (float) Math.sin(Math.toRadians(rotation));
		float la = cos * scaleX, lb = -sin * scaleY, lc = sin * scaleX, ld = cos * scaleY;
		if (parent == null) {
			a = la;
			b = lb;
			c = lc;
			d = ld;
			worldX = x + skeleton.x;
			worldY = y + skeleton.y;
			return;
		}
		worldX = parent.a * x + parent.b * y + parent.worldX;
		worldY = parent.c * x + parent.d * y + parent.worldY;
		a = parent.a * la + parent.b * lc;
		b = parent.a * lb + parent.b * ld;
		c = parent.c * la + parent.d * lc;
		d = parent.c * lb + parent.d * ld;
	}

	/** World position of a point given in this bone's space. */
	public float worldX(float localX, float localY) {
		return a * localX + b * localY + worldX;
	}

	public float worldY(float localX, float localY) {
		return c * localX + d * localY + worldY;
	}

	@Override
	public String toString() {
		return data.name;
	}
}
