package com.esotericsoftware.spine;

/** Stand-in for the Spine runtime's event setup: a name and default int, float and string values. */
public class EventData {
	public final String name;
	public int intValue;
	public float floatValue;
	public String stringValue;

	public EventData(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
