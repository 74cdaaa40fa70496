/*
 * Game-side state of one scene item: a body rectangle, a velocity that starts at (1, 1), flags,
 * kind, form, slot and an ordered list of behaviors. interactWith hands another item to each
 * behavior's interact in list order. addBehavior and removeBehavior edit that list, and dispose
 * clears the references and the list.
 */
package com.telrilin.projectx.minigame.item;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.l;
import com.telrilin.projectx.geometry.Rect;
import com.telrilin.projectx.minigame.MoleculeGame;

public final class MiniGameSceneItem implements l {
    // game object manipulation
    public final Rect body = new Rect();
    public final Vector2 velocity = new Vector2(1, 1);
    // associated view
    public Class<? extends MiniGameActor> itemClass;
    // attributes
    public boolean touched;
    public float angle;
    public ItemMotion.ItemKind motionType;
    public ItemMotion.ItemForm itemType;
    public MoleculeGame.Slot slot;
    // logic 
    public final ao<ItemBehavior> behaviors = new ao<>(true, 0);

    @Override
    public final void dispose() {
        motionType = null;
        itemType = null;
        slot = null;
        behaviors.d();
    }

    @Override
    public final String toString() {
        return "MiniGameSceneItem [hash=" + hashCode() + " mType=" + motionType + " itType=" + itemType + " slot=" + slot + "]";
    }

    public final void interactWith(MiniGameSceneItem item) {
        Object[] items = behaviors.i();
        // The count is read once before the loop, so only behaviors present at the start get
        // interact, even though onTouch may add the clamp during this pass.
        int size = behaviors.b;
        for (int n = 0; n < size; n++) {
            ((ItemBehavior) items[n]).interact(this, item);
        }
        behaviors.j();
    }

    public final void addBehavior(ItemBehavior b) {
        behaviors.c(b, false);
    }

    public final void removeBehavior(ItemBehavior b) {
        behaviors.a(b);
    }
}
