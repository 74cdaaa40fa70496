package com.telrilin.projectx.api.social;

import com.telrilin.projectx.protocol.gift.GiftLifecycleState;

/**
 * Client-side counterpart of the protocol gift state.
 */
public enum GiftState {
	/**
	 * Each constant wraps exactly one protocol state, which lets fromProtocol map back one-to-one.
	 */
	RECEIVED(GiftLifecycleState.RECEIVED), ACCEPTED(GiftLifecycleState.ACCEPTED), CONSUMED(GiftLifecycleState.CONSUMED);

	public final GiftLifecycleState protocolValue;

	private GiftState(GiftLifecycleState protocolValue) {
		this.protocolValue = protocolValue;
	}

	/**
	 * Looks up by identity; returns null when no state maps to the given value.
	 */
	public static GiftState fromProtocol(GiftLifecycleState protocolValue) {
		for (GiftState state : values()) {
			if (state.protocolValue == protocolValue) {
				return state;
			}
		}
		return null;
	}
}
