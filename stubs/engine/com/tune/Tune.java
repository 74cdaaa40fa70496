package com.tune;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tune attribution SDK: keeps the events it measures; nothing is sent. */
public class Tune {
	static Tune instance;
	public final List<TuneEvent> events = new ArrayList<TuneEvent>();
	final String advertiserId, conversionKey;
	boolean debug;

	Tune(String advertiserId, String conversionKey) {
		this.advertiserId = advertiserId;
		this.conversionKey = conversionKey;
	}

	/**
	 * The context goes unused here; the Tune SDK reads device details through it.
	 */
	public static Tune init(Context context, String advertiserId, String conversionKey) {
		instance = new Tune(advertiserId, conversionKey);
		return instance;
	}

	public static Tune getInstance() {
		return instance;
	}

	public void setDebugMode(boolean debug) {
		this.debug = debug;
	}

	public void measureEvent(TuneEvent event) {
		events.add(event);
	}
}
