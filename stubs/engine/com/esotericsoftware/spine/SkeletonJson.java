package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.a_2;
import com.c.a.h;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;
import com.esotericsoftware.spine.attachments.RegionAttachment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Spine runtime's JSON skeleton reader: a = the scale applied to positions and sizes,
 * a(file) reads skeleton data (bones, slots, skins with region and mesh attachments, events, and each
 * animation's duration and event keys). */
public class SkeletonJson {
	final AtlasAttachmentLoader attachmentLoader;
	public float a = 1;

	public SkeletonJson(AtlasAttachmentLoader attachmentLoader) {
		this.attachmentLoader = attachmentLoader;
	}

	public SkeletonData a(com.badlogic.gdx.c.a_2 file) {
		try {
			InputStream in = file.b();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
			in.close();
			String path = file.toString().replace('\\', '/');
			String name = path.substring(path.lastIndexOf('/') + 1);
			return read(new JSONObject(bytes.toString("UTF-8")), name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
		} catch (Exception e) {
			throw new RuntimeException("Error reading skeleton file: " + file, e);
		}
	}

	SkeletonData read(JSONObject root, String name) throws JSONException {
		SkeletonData data = new SkeletonData();
		data.name = name;
		JSONObject skeleton = root.optJSONObject("skeleton");
		if (skeleton != null) {
			data.width = (float) skeleton.optDouble("width", 0) * a;
			data.height = (float) skeleton.optDouble("height", 0) * a;
		}
		JSONArray bones = root.optJSONArray("bones");
		for (int i = 0; bones != null && i < bones.length(); i++) {
			JSONObject map = bones.getJSONObject(i);
			// Here a parent name that matches no earlier bone leaves the bone without a parent,
			// while Spine's reader throws SerializationException for it.
			BoneData bone = new BoneData(i, map.getString("name"), data.findBone(map.optString("parent", "")));
			bone.length = (float) map.optDouble("length", 0) * a;
			bone.x = (float) map.optDouble("x", 0) * a;
			bone.y = (float) map.optDouble("y", 0) * a;
			bone.rotation = (float) map.optDouble("rotation", 0);
			bone.scaleX = (float) map.optDouble("scaleX", 1);
			bone.scaleY = (float) map.optDouble("scaleY", 1);
			data.bones.a(bone);
		}
		JSONArray slots = root.optJSONArray("slots");
		for (int i = 0; slots != null && i < slots.length(); i++) {
			JSONObject map = slots.getJSONObject(i);
			BoneData bone = data.findBone(map.getString("bone"));
			if (bone == null) throw new RuntimeException("Slot bone not found: " + map.getString("bone"));
			SlotData slot = new SlotData(i, map.getString("name"), bone);
			String color = map.optString("color", null);
			if (color != null) slot.color.set((int) Long.parseLong(color.length() == 6 ? color + "ff" : color, 16));
			slot.attachmentName = map.optString("attachment", null);
			data.slots.a(slot);
		}
		Object skins = root.opt("skins");
		if (skins instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) skins).length(); i++) {
				JSONObject skin = ((JSONArray) skins).getJSONObject(i);
				readSkin(data, skin.getString("name"), skin.optJSONObject("attachments"));
			}
		} else if (skins instanceof JSONObject) {
			for (Iterator<String> names = ((JSONObject) skins).keys(); names.hasNext(); ) {
				String skinName = names.next();
				readSkin(data, skinName, ((JSONObject) skins).getJSONObject(skinName));
			}
		}
		JSONObject events = root.optJSONObject("events");
		for (Iterator<String> names = events == null ? null : events.keys(); names != null && names.hasNext(); ) {
			String eventName = names.next();
			JSONObject map = events.getJSONObject(eventName);
			EventData event = new EventData(eventName);
			event.intValue = map.optInt("int", 0);
			event.floatValue = (float) map.optDouble("float", 0);
			event.stringValue = map.optString("string", "");
			data.events.a(event);
		}
		JSONObject animations = root.optJSONObject("animations");
		for (Iterator<String> names = animations == null ? null : animations.keys(); names != null && names.hasNext(); ) {
			String animationName = names.next();
			data.animations.a(readAnimation(data, animationName, animations.getJSONObject(animationName)));
		}
		return data;
	}

	void readSkin(SkeletonData data, String skinName, JSONObject slots) throws JSONException {
		Skin skin = new Skin(skinName);
		for (Iterator<String> slotNames = slots == null ? null : slots.keys(); slotNames != null && slotNames.hasNext(); ) {
			String slotName = slotNames.next();
			SlotData slot = data.findSlot(slotName);
			if (slot == null) throw new RuntimeException("Skin slot not found: " + slotName);
			JSONObject attachments = slots.getJSONObject(slotName);
			for (Iterator<String> names = attachments.keys(); names.hasNext(); ) {
				String attachmentName = names.next();
				com.c.a.a.b attachment = readAttachment(skin, attachmentName, attachments.getJSONObject(attachmentName));
				if (attachment != null) skin.addAttachment(slot.index, attachmentName, attachment);
			}
		}
		data.skins.a(skin);
		if (skinName.equals("default")) data.defaultSkin = skin;
	}

	com.c.a.a.b readAttachment(Skin skin, String key, JSONObject map) throws JSONException {
		String name = map.optString("name", key), path = map.optString("path", name), type = map.optString("type", "region");
		if (type.equals("region")) {
			RegionAttachment region = attachmentLoader.newRegionAttachment(skin, name, path);
			if (region == null) return null;
			region.d = (float) map.optDouble("x", 0) * a;
			region.e = (float) map.optDouble("y", 0) * a;
			region.f = (float) map.optDouble("rotation", 0);
			region.g = (float) map.optDouble("width", 32) * a;
			region.h = (float) map.optDouble("height", 32) * a;
			region.i = (float) map.optDouble("scaleX", 1);
			region.j = (float) map.optDouble("scaleY", 1);
			region.updateOffset();
			return region;
		}
		if (type.equals("mesh") || type.equals("skinnedmesh") || type.equals("weightedmesh")) {
			com.c.a.a.h mesh = attachmentLoader.b(skin, name, path);
			if (mesh == null) return null;
			JSONArray uvs = map.getJSONArray("uvs"), vertices = map.getJSONArray("vertices");
			mesh.uvs = floats(uvs, 1);
			if (vertices.length() == uvs.length()) {
				mesh.vertices = floats(vertices, a);
				return mesh;
			}
			int[] bones = new int[vertices.length()];
			float[] weights = new float[vertices.length()];
			int b = 0, w = 0;
			for (int i = 0; i < vertices.length(); ) {
				int count = vertices.getInt(i++);
				bones[b++] = count;
				for (int n = i + count * 4; i < n; i += 4) {
					bones[b++] = vertices.getInt(i);
					weights[w++] = (float) vertices.getDouble(i + 1) * a;
					weights[w++] = (float) vertices.getDouble(i + 2) * a;
					weights[w++] = (float) vertices.getDouble(i + 3);
				}
			}
			mesh.bones = java.util.Arrays.copyOf(bones, b);
			mesh.vertices = java.util.Arrays.copyOf(weights, w);
			return mesh;
		}
		// Other attachment types, such as bounding boxes, paths and linked meshes, come back here
		// as bare named attachments, while Spine's reader builds each of them from its data.
		return new com.c.a.a.b(name);
	}

	static float[] floats(JSONArray values, float scale) throws JSONException {
		float[] result = new float[values.length()];
		for (int i = 0; i < result.length; i++) result[i] = (float) values.getDouble(i) * scale;
		return result;
	}

	Animation readAnimation(SkeletonData data, String name, JSONObject map) throws JSONException {
		a_2<Animation.Timeline> timelines = new a_2<Animation.Timeline>();
		JSONArray events = map.optJSONArray("events");
		if (events != null && events.length() > 0) {
			float[] frames = new float[events.length()];
			h[] fired = new h[frames.length];
			for (int i = 0; i < frames.length; i++) {
				JSONObject key = events.getJSONObject(i);
				EventData eventData = data.findEvent(key.getString("name"));
				if (eventData == null) throw new RuntimeException("Event not found: " + key.getString("name"));
				frames[i] = (float) key.optDouble("time", 0);
				h event = new h(frames[i], eventData);
				event.intValue = key.optInt("int", eventData.intValue);
				event.floatValue = (float) key.optDouble("float", eventData.floatValue);
				event.stringValue = key.optString("string", eventData.stringValue);
				fired[i] = event;
			}
			timelines.a(new Animation.EventTimeline(frames, fired));
		}
		return new Animation(name, timelines, lastTime(map));
	}

	/** The latest key time anywhere in an animation's timelines. */
	static float lastTime(Object value) throws JSONException {
		float time = 0;
		if (value instanceof JSONObject) {
			JSONObject map = (JSONObject) value;
			if (map.has("time")) time = (float) map.optDouble("time", 0);
			for (Iterator<String> keys = map.keys(); keys.hasNext(); ) time = Math.max(time, lastTime(map.get(keys.next())));
		} else if (value instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) value).length(); i++) time = Math.max(time, lastTime(((JSONArray) value).get(i)));
		}
		return time;
	}
}
