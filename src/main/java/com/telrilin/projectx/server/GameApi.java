/*
 * Backend entry point whose six service clients all send through HttpProtocolRequest.
 */
package com.telrilin.projectx.server;

import com.telrilin.projectx.server.client.BackendClient;

public class GameApi extends BackendClient {

	public GameApi() {
		initClients(HttpProtocolRequest.class);
	}

}
