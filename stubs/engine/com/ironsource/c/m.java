package com.ironsource.c;

import android.app.Activity;

import com.ironsource.c.d.PublisherLogger;
import com.ironsource.c.f.ListenerWrapper;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ironSource SDK's main object. There is no ad server: initialisation never completes,
 * no video is ever available, and nothing goes over the network. */
public class m {
	static final m instance = new m();
	public final Set<k.a_2> a = new HashSet<k.a_2>();
	public OfferwallAdapter b;
	public RewardedVideoManager c_3;
	public a_2 d_3, e;
	public final com.ironsource.c.d.d f_3 = com.ironsource.c.d.d.a();
	public final ListenerWrapper g_3 = new ListenerWrapper();
	public final PublisherLogger h_3 = f_3.b;
	public ServerConfig i;
	public Activity j;
	public boolean k_3;
	String userId, dynamicUserId, appKey;

	public static m a() {
		return instance;
	}

	public static void a(Activity activity) {
		instance.j = activity;
	}

	public void c(String id) {
		dynamicUserId = id;
	}

	public void d(String id) {
		userId = id;
	}

	public void a(Activity activity, String key, k.a_2... units) {
		j = activity;
		appKey = key;
		f_3.a(com.ironsource.c.d.c.a_2.API, "init(appKey:" + key + "): no ad server in this build", 1);
	}

	/** Is a rewarded video available. */
	public boolean i() {
		return false;
	}

	/** Has the rewarded video unit been initialised. */
	public boolean j() {
		return c_3 != null;
	}
}
