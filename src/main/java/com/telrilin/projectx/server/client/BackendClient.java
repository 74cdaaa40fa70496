/*
 * Holds one client per backend service and builds all six in initClients, which a subclass must
 * call with its request class; until then every getter returns null. Each service gets its own
 * request object whose path is the base URL plus a service segment. Each client is then handed
 * that request with the same URL and both timeouts. A subclass changes the target or the timeouts
 * by overriding getBaseUrl, connectTimeout and readTimeout.
 */
package com.telrilin.projectx.server.client;

import com.badlogic.gdx.utils.b.a_2;
import com.badlogic.gdx.utils.reflect.ReflectionException;

public class BackendClient {

	protected UserClient user;
	protected SocialClient social;
	protected LeaderboardClient leaderboard;
	protected SyncClient sync;
	protected PurchaseClient purchases;
	protected ShopClient shop;

	protected final void initClients(Class<? extends ProtocolRequest> requestClass) {
		ProtocolRequest player = null;
		ProtocolRequest social = null;
		ProtocolRequest hog = null;
		ProtocolRequest config = null;
		ProtocolRequest shop = null;
		ProtocolRequest purchase = null;

		// the first failure leaves that request and all later ones null
		try {
			player = a_2.newInstance(requestClass);
			player.setPath(getBaseUrl() + "user/");
			social = a_2.newInstance(requestClass);
			social.setPath(getBaseUrl() + "social/");
			hog = a_2.newInstance(requestClass);
			hog.setPath(getBaseUrl() + "leaderboard/");
			config = a_2.newInstance(requestClass);
			config.setPath(getBaseUrl() + "sync/");
			shop = a_2.newInstance(requestClass);
			shop.setPath(getBaseUrl() + "shop/");
			purchase = a_2.newInstance(requestClass);
			purchase.setPath(getBaseUrl() + "purchases/");
		} catch (ReflectionException ex) {
			ex.printStackTrace();
		}

		// Each client gets the same URL as its request plus both timeouts, and configure applies
		// them to the request once more.
		this.user = new UserClient(player, getBaseUrl() + "user/", connectTimeout(), readTimeout());
		this.social = new SocialClient(social, getBaseUrl() + "social/", connectTimeout(), readTimeout());
		this.leaderboard = new LeaderboardClient(hog, getBaseUrl() + "leaderboard/", connectTimeout(), readTimeout());
		this.sync = new SyncClient(config, getBaseUrl() + "sync/", connectTimeout(), readTimeout());
		this.shop = new ShopClient(shop, getBaseUrl() + "shop/", connectTimeout(), readTimeout());
		this.purchases = new PurchaseClient(purchase, getBaseUrl() + "purchases/", connectTimeout(), readTimeout());
	}

	public final UserClient getUser() {
		return user;
	}

	public final SocialClient getSocial() {
		return social;
	}

	public final LeaderboardClient getLeaderboard() {
		return leaderboard;
	}

	public final SyncClient getSync() {
		return sync;
	}

	public final PurchaseClient getPurchases() {
		return purchases;
	}

	/**
	 * Every service path is this value plus a segment such as "user/", so an override must end
	 * with a slash for the paths to join correctly.
	 */
	public String getBaseUrl() {
		return "http://localhost:8080/";
	}

	/**
	 * Both timeout hooks return null here, which configure reads as "leave that timeout on the
	 * request unchanged"; an override returns milliseconds.
	 */
	public Integer connectTimeout() {
		return null;
	}

	public Integer readTimeout() {
		return null;
	}

}
