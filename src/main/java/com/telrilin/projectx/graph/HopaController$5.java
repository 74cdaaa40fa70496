/*
 * Boolean callback for one found item. With true it removes the item from the scene and advances
 * the chain with PUT_INTO_INVENTORY. With false it animates the item's HintScreen actor toward the
 * HUD slot that findSlotFor picks, then a PutIntoInventoryRunnable queued after the scale and move
 * steps runs with the scene and item. EVENT_HOPA_ITEM_FOUND is posted as soon as the actions are
 * queued, not when they finish.
 */
package com.telrilin.projectx.graph;

import app.util.Callbacks;
import app.util.MathUtil;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a.p;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.r.hopa.HopaScene;
import com.telrilin.projectx.r.hopa.PutIntoInventoryRunnable;
import com.telrilin.projectx.ui.widget.CounterItem;
import com.telrilin.projectx.ui.widget.HintScreen;

// move item to the hud
public final class HopaController$5 implements Callbacks.BooleanListener {
    final NodeData item;
    final HopaController controller;

    public HopaController$5(HopaController controller, NodeData item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void accept(boolean resolved) {
        if (resolved) {
            controller.scene.removeItem(item);
            controller.advanceChain(item, HopaController.HopaAction.PUT_INTO_INVENTORY);
        } else {
            // move to the hud and put into slot
            final HopaScene scene = controller.scene;
            // findSlotFor throws an AssertionError when no slot is reserved for this item and none
            // is cleared, so this branch needs a free slot.
            final SelectionState slot = controller.findSlotFor(item);
            HintScreen hintScreen = (HintScreen) scene.scene.findActor(item.resId);
            final CounterItem counterItem = scene.hud.findSlot(slot);

            r.c(hintScreen);

            r.a(false, new com.badlogic.gdx.scenes.scene2d.b_2[] {
                    counterItem,
                    hintScreen,
                    scene});

            // The target scale is 0.7 times the smaller of the two ratios between the slot's and
            // the actor's u_2 and v_2 values. For example, ratios of 0.5 and 2 give min(0.35, 1.4)
            // = 0.35.
            float scaleStartWidth = counterItem.u_2 / hintScreen.u_2;
            float scaleStartHeight = counterItem.v_2 / hintScreen.v_2;
            float width = 0.7f;
            float scale = MathUtil.min(scaleStartWidth * width, scaleStartHeight * width);

            Vector2 counterPosition = Vector2.X.set(counterItem.y(), counterItem.z());
            counterPosition = counterItem.l_2.a(scene, counterPosition);
            counterPosition = hintScreen.l_2 != scene ? scene.b(hintScreen.l_2, counterPosition) : counterPosition;
            // The same 0.3 value is passed to the scale, the move and the step before the
            // runnable, so scaling and moving run together.
            float counterItemSize = 0.3F;
            p move = b.a(counterPosition.x - hintScreen.u_2 * 0.5f, counterPosition.y - hintScreen.v_2 * 0.5f, counterItemSize, null);
            hintScreen.a(b.b(b.d(b.d(scale, scale, counterItemSize, null), move),
                    b.b(counterItemSize),
                    b.b(new PutIntoInventoryRunnable(scene, item))));
            // Posted with false here, while useInventoryItem posts the same event with true.
            controller.post("EVENT_HOPA_ITEM_FOUND", false);
        }
    }
}
