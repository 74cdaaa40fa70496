/*
 * Lets each service client set up its request and its generated service in one call from its
 * constructor.
 */
package com.telrilin.projectx.server.client;

public class ConfiguredProtocolClient<T extends org.apache.a.j> extends ProtocolClient<T> {

	protected ConfiguredProtocolClient() {
	}

	protected final void configure(final Class<?> clientClass, final ProtocolRequest request, final String url, final Integer connectTimeoutMs,
			final Integer readTimeoutMs) {
		// createService calls a() at once, so the path, a header whose value is the string "23.0"
		// and any non-null timeouts are applied during construction.
		createService(clientClass, new org.apache.a.b.d() {

			@Override
			public org.apache.a.b.b a() {
				request.setPath(url);
				request.setHeader("Protocol-Generation", Double.toString(23.0));
				if (connectTimeoutMs != null) {
					request.setConnectTimeout(connectTimeoutMs.intValue());
				}
				if (readTimeoutMs != null) {
					request.setReadTimeout(readTimeoutMs.intValue());
				}
				return request;
			}

		});
	}

}
