package com.c.a;

import com.esotericsoftware.spine.EventData;

/** Stand-in for the Spine runtime's event: a = its setup data, with the values it fires with and its time. */
public class h {
	public final EventData a;
	public final float time;
	public int intValue;
	public float floatValue;
	public String stringValue;

	/**
	 * The values are copied from the data's defaults here. Spine's Event constructor leaves them
	 * unset for the reader to fill.
	 */
	public h(float time, EventData data) {
		this.time = time;
		a = data;
		intValue = data.intValue;
		floatValue = data.floatValue;
		stringValue = data.stringValue;
	}

	@Override
	public String toString() {
		return a.name;
	}
}
