package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.a_2;
import com.c.a.a.b;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Spine runtime's skin: attachments by slot index and name. a(slot, name) gets one,
 * a(slot, names) lists a slot's attachment names. */
public class Skin {
	public final String name;
	final Map<String, b> attachments = new LinkedHashMap<String, b>();
	final Map<String, Integer> slots = new LinkedHashMap<String, Integer>();

	public Skin(String name) {
		this.name = name;
	}

	/**
	 * Takes a null attachment, which Spine's Skin rejects with an IllegalArgumentException.
	 */
	public void addAttachment(int slotIndex, String name, b attachment) {
		attachments.put(slotIndex + ":" + name, attachment);
		slots.put(slotIndex + ":" + name, slotIndex);
	}

	public b a(int slotIndex, String name) {
		return attachments.get(slotIndex + ":" + name);
	}

	public void a(int slotIndex, a_2<String> names) {
		for (Map.Entry<String, Integer> entry : slots.entrySet()) {
			if (entry.getValue() == slotIndex) names.a(entry.getKey().substring(entry.getKey().indexOf(':') + 1));
		}
	}

	public void findAttachmentsForSlot(int slotIndex, a_2<b> found) {
		for (Map.Entry<String, Integer> entry : slots.entrySet()) {
			if (entry.getValue() == slotIndex) found.a(attachments.get(entry.getKey()));
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
