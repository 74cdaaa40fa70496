/*
 * Callback that moves an item into the inventory: with zoomed true the item leaves the board and
 * its PUT_INTO_INVENTORY condition is completed at once; otherwise the item view is animated
 * toward a free inventory slot, HopaBoard$3 is queued after it, and EVENT_HOPA_ITEM_FOUND is fired
 * with false.
 */
package com.telrilin.projectx.hopa;

import cm.common.util.Callback;
import cm.common.util.MathHelper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.p;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.gen.ui.HopaInventoryComponent;
import com.telrilin.projectx.gen.ui.HopaInventorySlotComponent;
import com.telrilin.projectx.hopa.model.HopaItem;
import com.telrilin.projectx.screen.components.hopa.HopaBoard;
import com.telrilin.projectx.screen.components.hopa.HopaBoard$3;

public final class HopaApi$5 implements Callback.BoolCallback {
	final HopaApi api;
	final HopaItem item;

	public HopaApi$5(HopaApi api, HopaItem hopaitem) {
		this.api = api;
		item = hopaitem;
	}

	@Override
	public final void onResult(boolean zoomed) {
		if (zoomed) {
			api.hopaScreen.removeItem(item);
			api.completeCondition(item, HopaApi.CompleteConditionType.PUT_INTO_INVENTORY);
		} else {
			HopaBoard hopaScreen = api.hopaScreen;
			HopaItem item = this.item;
			// findFreeSlot prefers the slot whose poi is this item and throws AssertionError when
			// no slot qualifies.
			ItemSlot itemSlot = api.findFreeSlot(this.item);

			HopaInventoryComponent itemView = (HopaInventoryComponent) hopaScreen.slots.b(item.viewId);
			HopaInventorySlotComponent itemSlotView = hopaScreen.inventoryLayer.getSlotView(itemSlot);
			r.e(itemView);
			r.a(false, itemSlotView, itemView, hopaScreen);

			float targetScale = 0.7f;
			float innerRatio = itemSlotView.u_2 / itemView.u_2;
			float innerRatioV = itemSlotView.v_2 / itemView.v_2;
			// Example: slot u_2 100 and v_2 80 against item u_2 200 and v_2 100 give ratios 0.5
			// and 0.8, so scale is min(0.35, 0.56) = 0.35, keeping proportions.
			float scale = MathHelper.min(innerRatio * targetScale, innerRatioV * targetScale); // scale to available space
			float speed = 0.3f;
			// move to invent-slot pos
			Vector2 pos = itemSlotView.l_2.a(hopaScreen, Vector2.X.set(itemSlotView.y(), itemSlotView.z()));
			if (itemView.l_2 != hopaScreen) { // inventory item can hold another parent-layer rather than board system
				pos = hopaScreen.b(itemView.l_2, pos);
			}
			// Half the item's u_2 and v_2 are subtracted so the target is centred on the slot
			// point.
			p move = com.badlogic.gdx.scenes.scene2d.a.b.a(pos.x -itemView.u_2 * 0.5f, pos.y -itemView.v_2 * 0.5f, speed, null);
			itemView.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
					com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(scale, scale, speed, null), move),
					com.badlogic.gdx.scenes.scene2d.a.b.b(speed), //hold on for proper sequence order
					com.badlogic.gdx.scenes.scene2d.a.b.b(new HopaBoard$3(hopaScreen, item))));
			api.fireNotice("EVENT_HOPA_ITEM_FOUND", Boolean.valueOf(false));
		}
	}
}
