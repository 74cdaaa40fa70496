package com.esotericsoftware.spine.attachments;

import com.badlogic.gdx.graphics.g2d.v;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Slot;

/** Stand-in for the Spine runtime's region attachment: a rectangle of a texture region placed on a bone.
 * d/e = x/y, f = rotation, g/h = width/height, i/j = scaleX/scaleY, k = world vertices (x, y, colour, u, v
 * for each corner); a(region) sets the region. */
public class RegionAttachment extends com.c.a.a.b {
	public String path;
	public v region;
	public float d, e, f, g, h, i = 1, j = 1;
	public final float[] k = new float[20];
	final float[] offset = new float[8];

	public RegionAttachment(String name) {
		super(name);
	}

	public void a(v region) {
		this.region = region;
	}

	/** Computes the corners in bone space from the position, size, scale and rotation. */
	public void updateOffset() {
		float halfW = g / 2 * i, halfH = h / 2 * j;
		float cos = (float) Math.cos(Math.toRadians(f)), sin = (float) Math.sin(Math.toRadians(f));
		float[] corners = {-halfW, -halfH, -halfW, halfH, halfW, halfH, halfW, -halfH};
		for (int c = 0; c < 8; c += 2) {
			offset[c] = corners[c] * cos - corners[c + 1] * sin + d;
			offset[c + 1] = corners[c] * sin + corners[c + 1] * cos + e;
		}
	}

	/**
	 * Sets only each corner's x and y and ignores premultipliedAlpha; Spine also writes each
	 * corner's colour and u, v, which stay unset here.
	 */
	public void updateWorldVertices(Slot slot, boolean premultipliedAlpha) {
		Bone bone = slot.bone;
		for (int c = 0; c < 4; c++) {
			k[c * 5] = bone.worldX(offset[c * 2], offset[c * 2 + 1]);
			k[c * 5 + 1] = bone.worldY(offset[c * 2], offset[c * 2 + 1]);
		}
	}
}
