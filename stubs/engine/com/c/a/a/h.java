package com.c.a.a;

import com.badlogic.gdx.graphics.g2d.v;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Slot;

/** Stand-in for the Spine runtime's mesh attachment: vertices (plain x,y pairs, or weighted: count, then
 * bone index, x, y, weight per bone), uvs, and e = world vertices (x, y, colour, u, v per vertex). */
public class h extends b {
	public final String path;
	public v region;
	public int[] bones;
	public float[] vertices, uvs = new float[0], e = new float[0];

	public h(String name, String path) {
		super(name);
		this.path = path;
	}

	/**
	 * Colour entries stay 0 and premultipliedAlpha is ignored here, while Spine's runtime writes
	 * the tinted colour into every vertex.
	 */
	public void updateWorldVertices(Slot slot, boolean premultipliedAlpha) {
		int count = uvs.length / 2;
		if (e.length != count * 5) e = new float[count * 5];
		Bone bone = slot.bone;
		Skeleton skeleton = bone.skeleton;
		for (int i = 0, w = 0, b = 0; i < count; i++) {
			float x = 0, y = 0;
			if (bones == null) {
				x = bone.worldX(vertices[i * 2], vertices[i * 2 + 1]);
				y = bone.worldY(vertices[i * 2], vertices[i * 2 + 1]);
			} else {
				for (int n = bones[b++] + b; b < n; b++, w += 3) {
					Bone weighted = skeleton.bones.a(bones[b]);
					x += weighted.worldX(vertices[w], vertices[w + 1]) * vertices[w + 2];
					y += weighted.worldY(vertices[w], vertices[w + 1]) * vertices[w + 2];
				}
			}
			e[i * 5] = x;
			e[i * 5 + 1] = y;
			e[i * 5 + 3] = uvs[i * 2];
			e[i * 5 + 4] = uvs[i * 2 + 1];
		}
	}
}
