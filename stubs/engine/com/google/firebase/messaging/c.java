package com.google.firebase.messaging;

import java.util.Map;

/** Stand-in for Firebase's remote message: a() the data payload, b() the notification part (a title, b body). */
public class c {
	final Map<String, String> data;
	final a_2 notification;

	public c(Map<String, String> data, a_2 notification) {
		this.data = data;
		this.notification = notification;
	}

	public Map<String, String> a() {
		return data;
	}

	public a_2 b() {
		return notification;
	}

	public static class a_2 {
		public final String a, b;

		public a_2(String title, String body) {
			a = title;
			b = body;
		}
	}
}
