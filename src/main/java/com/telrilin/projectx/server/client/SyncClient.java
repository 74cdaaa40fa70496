/*
 * Config sync client over a GameService client with four calls. Each sends one request and returns
 * the reply from the matching receive.
 */
package com.telrilin.projectx.server.client;

import com.telrilin.projectx.config2.ConfigPack;
import com.telrilin.projectx.config2.GameService;
import com.telrilin.projectx.config2.VersionMeta;
import com.telrilin.projectx.config2.VersionMetaRequest;
import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.rpc.Phase;

import org.apache.a.h;

import java.util.ArrayList;

public final class SyncClient extends ConfiguredProtocolClient<GameService.ServiceClient> {

	public SyncClient(final ProtocolRequest request, final String url, final Integer connectTimeoutMs, final Integer readTimeoutMs) {
		configure(GameService.ServiceClient.class, request, url, connectTimeoutMs, readTimeoutMs);
	}

	/**
	 * Returns the long from recvGetTime after sendGetTime, which takes no arguments.
	 */
	public final long getSyncTimestamp() throws ProjectXException, h {
		service.sendGetTime();
		return service.recvGetTime();
	}

	/**
	 * Sends the version requests as one list and gets back a list of VersionMeta.
	 */
	public final ArrayList<VersionMeta> pushChanges(ArrayList<VersionMetaRequest> requests) throws ProjectXException, h {
		service.sendCheckedLatestVersions(requests);
		return service.recvCheckedLatestVersions();
	}

	/**
	 * Returns the string from the chapter image URL prefix exchange.
	 */
	public final String getSyncToken() throws ProjectXException, h {
		service.sendGetChapterImageUrlPrefix();
		return service.recvGetChapterImageUrlPrefix();
	}

	/**
	 * Requests the config pack for the given version and phase.
	 */
	public final ConfigPack fetchChanges(int version, Phase phase) throws ProjectXException, h {
		service.sendGetConfig(version, phase);
		return service.recvGetConfig();
	}

}
