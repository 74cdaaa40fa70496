/*
 * Purchase client with two calls, each sending a store purchase request and returning the boolean
 * that the service reads back.
 */
package com.telrilin.projectx.server.client;

import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.purchase.PurchaseRpc;

import org.apache.a.h;

public final class PurchaseClient extends ConfiguredProtocolClient<PurchaseRpc.PurchaseClient> {

	public PurchaseClient(ProtocolRequest request, String url, Integer connectTimeoutMs, Integer readTimeoutMs) {
		configure(PurchaseRpc.PurchaseClient.class, request, url, connectTimeoutMs, readTimeoutMs);
	}

	/**
	 * Goes through purchaseFromGooglePlay with all four strings, the signature included, and
	 * returns the result of recvPurchaseFromGooglePlay.
	 */
	public final boolean validatePurchase(String id, String productId, String receipt, String signature) throws ProjectXException,
			h {
		service.purchaseFromGooglePlay(id, productId, receipt, signature);
		return service.recvPurchaseFromGooglePlay();
	}

	/**
	 * Uses the Apple store pair instead, which takes no signature.
	 */
	public final boolean consumePurchase(String id, String productId, String receipt) throws ProjectXException, h {
		service.purchaseFromAppleStore(id, productId, receipt);
		return service.recvPurchaseFromAppleStore();
	}

}
