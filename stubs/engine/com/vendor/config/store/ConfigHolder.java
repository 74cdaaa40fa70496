package com.vendor.config.store;

/** Stand-in for an outside SDK's config store: keeps the latest config it was given. */
public final class ConfigHolder {
	static volatile Object config;

	public static void update(Object newConfig) {
		config = newConfig;
	}

	public static Object get() {
		return config;
	}
}
