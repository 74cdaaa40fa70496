/*
 * Turns a request transport into one generated service client, chosen by class identity, and
 * stores it in service, the field every subclass calls through.
 */
package com.telrilin.projectx.server.client;

import com.telrilin.projectx.protocol.SharedInstance;
import com.telrilin.projectx.config2.GameService;
import com.telrilin.projectx.leaderboard.HogLeaderboardRpc;
import com.telrilin.projectx.purchase.PurchaseRpc;
import com.telrilin.projectx.rpc.ProjectXService;
import com.telrilin.projectx.social.protocol.ProtocolWrappers;
import com.telrilin.projectx.rpc.social.SocialRpc;

public abstract class ProtocolClient<T extends org.apache.a.j> {

	protected T service;

	protected ProtocolClient() {
	}

	/**
	 * The transport's a() runs once here, and its result is wrapped by org.apache.a.a.b.a_2. The
	 * wrapped object feeds the client constructor whose class equals clientClass by ==, so a
	 * subclass or an unlisted class leaves service null. The cast to T is unchecked, so
	 * clientClass must be the class that T names.
	 */
	protected final void createService(Class<?> clientClass, final org.apache.a.b.d transport) {
		SharedInstance.instance();
		org.apache.a.a.g transportProtokol = new org.apache.a.a.b.a_2().a(transport.a());

		service = (T) (clientClass == HogLeaderboardRpc.HogLeaderboardClient.class ? new HogLeaderboardRpc.HogLeaderboardClient(transportProtokol)
				: clientClass == PurchaseRpc.PurchaseClient.class ? new PurchaseRpc.PurchaseClient(transportProtokol)
						: clientClass == ProtocolWrappers.ProtocolWrapper.class ? new ProtocolWrappers.ProtocolWrapper(transportProtokol)
								: clientClass == SocialRpc.Client.class ? new SocialRpc.Client(
										transportProtokol)
										: clientClass == GameService.ServiceClient.class ? new GameService.ServiceClient(transportProtokol)
												: clientClass == ProjectXService.Client.class ? new ProjectXService.Client(
														transportProtokol)
														: null);
	}

}
