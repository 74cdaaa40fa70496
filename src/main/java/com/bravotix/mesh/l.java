/*
 * Makes a spine slot's region touchable: accept stores the slot (and its name) or an owner actor,
 * and each a(delta) call recomputes the box around the region's vertices and passes it to d.
 */
package com.bravotix.mesh;

import app.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

/**
 * An actor over one spine slot: fed the slot, then the actor that shows the skeleton; each frame it takes the
 * bounds of the slot's region attachment (in the skeleton's coordinates), so touches on that region hit it.
 */
@SuppressWarnings("rawtypes")
public class l extends b_2 implements Consumer {
	public Slot slot;
	public b_2 owner;

	@Override
	public void accept(Object value) {
		if (value instanceof Slot) {
			slot = (Slot) value;
			p_3 = slot.data.name;
		} else owner = (b_2) value;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		// With no slot, or with a non-region attachment, the call returns early and d is not
		// called.
		if (slot == null || !(slot.attachment instanceof RegionAttachment)) return;
		RegionAttachment region = (RegionAttachment) slot.attachment;
		region.updateWorldVertices(slot, false);
		float[] v = region.k;
		float minX = v[0], maxX = v[0], minY = v[1], maxY = v[1];
		// Vertices sit five floats apart, so pairs (0,1), (5,6), (10,11) and (15,16) are the four
		// corners; corners (0,0), (10,0), (10,5), (0,5) give d(0, 0, 10, 5).
		for (int c = 5; c < 20; c += 5) {
			minX = Math.min(minX, v[c]); maxX = Math.max(maxX, v[c]);
			minY = Math.min(minY, v[c + 1]); maxY = Math.max(maxY, v[c + 1]);
		}
		d(minX, minY, maxX - minX, maxY - minY);
	}
}
