/*
 * Pairs each of the three client gift states with an RPC state; fromProtocol searches them in
 * declaration order.
 */
package com.telrilin.projectx.api.social;


/**
 * Client-side counterpart of the protocol gift state.
 */
public enum GiftState {
	RECEIVED(com.telrilin.projectx.rpc.GiftState.RECEIVED), ACCEPTED(com.telrilin.projectx.rpc.GiftState.ACCEPTED), CONSUMED(com.telrilin.projectx.rpc.GiftState.CONSUMED);

	public final com.telrilin.projectx.rpc.GiftState protocolValue;

	private GiftState(com.telrilin.projectx.rpc.GiftState protocolValue) {
		this.protocolValue = protocolValue;
	}

	public static GiftState fromProtocol(com.telrilin.projectx.rpc.GiftState protocolValue) {
		for (GiftState state : values()) {
			if (state.protocolValue == protocolValue) {
				return state;
			}
		}
		// An unmatched protocol state yields null rather than an exception, so callers must check
		// the result.
		return null;
	}
}
