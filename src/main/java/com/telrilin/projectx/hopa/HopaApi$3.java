/*
 * Callback that passes its item to HopaApi.onItemResolved whatever result flag it receives.
 */
package com.telrilin.projectx.hopa;

import cm.common.util.Callback;

import com.telrilin.projectx.hopa.model.HopaItem;

public final class HopaApi$3 implements Callback.BoolCallback {
	final HopaApi api;
	final HopaItem item;

	public HopaApi$3(HopaApi api, HopaItem hopaitem) {
		this.api = api;
		item = hopaitem;
	}

	@Override
	public final void onResult(boolean executed) {
		api.onItemResolved(item);
	}
}
