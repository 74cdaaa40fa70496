/*
 * Shows a consumable's icon with a count under it. setCount stores the count and refreshes.
 * refresh writes the formatted count into "count" and, when a model is set, replaces the current
 * item actor with the consumable's icon centred on the "image" child; setItem does the same
 * replacement with a given actor. setup must run before any of these, since they position against
 * imageActor.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.consumable.ConsumableItem;

public final class ItemCountScreen extends BaseComponent<ConsumableItem> {
    private b_2 imageActor;
    /**
     * Defaults to 1 until setCount is called.
     */
    private long count = 1;
    private b_2 itemActor;

    @Override
    public final void setup() {
        super.setup();
        this.imageActor = f("image");
    }

    public final void setCount(long j) {
        this.count = j;
        refresh();
    }

    @Override
    public final void refresh() {
        super.refresh();
        c("count", (CharSequence) L10n.formatLong(this.count));
        this.imageActor.b(false);
        if (this.model != null) {
            b_2 iconByCid = ItemIcons.consumableIcon((ConsumableItem) this.model);
            // The previous actor goes to r.e before the field is overwritten; on the first call
            // itemActor is still null.
            r.e(this.itemActor);
            this.itemActor = iconByCid;
            a(this.itemActor);
            f.a(this.itemActor, this.imageActor, f.a_2.CENTER);
        }
    }

    public final void setItem(b_2 item) {
        r.e(this.itemActor);
        this.itemActor = item;
        a(this.itemActor);
        f.a(this.itemActor, this.imageActor, f.a_2.CENTER);
    }

    public final void setConsumable(ConsumableItem item) {
        setModel(item);
    }
}
