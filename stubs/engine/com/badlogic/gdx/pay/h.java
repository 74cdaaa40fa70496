package com.badlogic.gdx.pay;

import java.util.List;

/** Stand-in for the billing library's purchase system: holds the installed manager. */
public final class h {
	static e manager = new e();
	static List<i> restored;

	public static void a(e purchaseManager) {
		manager = purchaseManager;
	}

	public static e a() {
		return manager;
	}

	/** Restores purchases from the manager; {@link #b()} reads the result. */
	public static void e() {
		restored = manager.b();
	}

	public static List<i> b() {
		return restored;
	}
}
