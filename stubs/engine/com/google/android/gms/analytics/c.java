package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' uncaught-exception reporter: records an exception hit, then passes the
 * exception on to the previous handler. */
public class c implements Thread.UncaughtExceptionHandler {
	final h tracker;
	final Thread.UncaughtExceptionHandler previous;

	public c(h tracker, Thread.UncaughtExceptionHandler previous, Context context) {
		this.tracker = tracker;
		this.previous = previous;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "exception");
		// Uses the throwable's toString, where Analytics' reporter asks its exception parser for
		// the description.
		hit.put("&exd", String.valueOf(error));
		hit.put("&exf", "1");
		tracker.a(hit);
		if (previous != null) previous.uncaughtException(thread, error);
	}
}
