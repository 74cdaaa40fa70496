/*
 * Click callback for a board item: an unresolved item with empty clue text is offered the CLICKED
 * condition and, if that leaves its node undone and the item is activatable, opens its linked item
 * as a closeup; other items are just selected.
 */
package com.telrilin.projectx.hopa;

import cm.common.util.Callback;
import app.common.TextUtils2;

import com.telrilin.projectx.hopa.model.HopaItem;

public final class HopaApi$2 implements Callback.BoolCallback {
	final HopaApi api;
	final HopaItem item;

	public HopaApi$2(HopaApi api, HopaItem hopaitem) {
		this.api = api;
		item = hopaitem;
	}

	@Override
	public final void onResult(boolean executed) {
		if (TextUtils2.isEmpty(item.clue) && !item.isResolved()) {
			if (!api.completeCondition(item, HopaApi.CompleteConditionType.CLICKED) && item.isActivatable()) {
				// start closeup item - switch to image chain
				api.pendingItem = item.linkedItem;
				// homeNode is where finishCloseup returns to later.
				api.homeNode = api.nodeChain.findNode(item.id);
				api.pendingItem.visible = true;
				api.refreshItemView(api.pendingItem);
				NodeChain nodeChain = api.nodeChain;
				nodeChain.current = nodeChain.findNode(api.pendingItem.id);
				api.completeCondition(api.pendingItem, HopaApi.CompleteConditionType.NONE);
			}
		} else api.hopaScreen.select(item);
	}
}
