/*
 * Sets up a ProtocolWrapper service over the shop request through configure and defines no calls
 * of its own.
 */
package com.telrilin.projectx.server.client;

import com.telrilin.projectx.social.protocol.ProtocolWrappers;

public final class ShopClient extends ConfiguredProtocolClient<ProtocolWrappers.ProtocolWrapper> {

	public ShopClient(final ProtocolRequest request, final String link, Integer connectTimeoutMillis, Integer readTimeoutMillis) {
		configure(ProtocolWrappers.ProtocolWrapper.class, request, link, connectTimeoutMillis, readTimeoutMillis);
	}

}
