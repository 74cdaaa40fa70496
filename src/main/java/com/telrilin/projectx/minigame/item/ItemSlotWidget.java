/*
 * Shows a slot frame, a slot image and an icon for one scene item that may be absent. Each frame
 * it treats the slot as empty when there is no item or the item has no slot. An empty slot gets a
 * white icon and any other gets grey 80. It shows the full slot image when selected or empty and
 * passes the negation of empty to r.a. Setting an item sizes the frame 4 larger than the body, and
 * a null item clears the icon name.
 */
package com.telrilin.projectx.minigame.item;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import app.core.ColorUtils;
import app.events.ActorBuilder;
import app.events.NameReceiver;
import app.util.Selectable;

public class ItemSlotWidget extends MiniGameActor implements NameReceiver, Selectable {
    int dimColor = 80;
    com.badlogic.gdx.scenes.scene2d.ui.h frameTable = ActorBuilder.wrap(this, new com.badlogic.gdx.scenes.scene2d.ui.h()).visible(false).fill().build();
    com.badlogic.gdx.scenes.scene2d.ui.i slotActor = ActorBuilder.addImage(this, "base-main>slot-full").alignTo(this.frameTable, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
    private com.badlogic.gdx.scenes.scene2d.ui.i iconImage = ActorBuilder.addImage(this).alignTo(this.slotActor, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
    private boolean active, empty;

    public ItemSlotWidget() {
        // Starts unselected; setSelected also makes the d.a call, so construction triggers that
        // call once.
        setSelected(false);
    }

    @Override
    public final void a(MiniGameSceneItem value) {
        super.a(value);
        if (value != null) {
            r.a((b_2) frameTable, ((MiniGameSceneItem) value).body.getWidth() + 4, ((MiniGameSceneItem) value).body.getHeight() + 4);
            ActorBuilder.attach(this);
        } else {
            setName((String) null);
        }
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        MiniGameSceneItem item = (MiniGameSceneItem) d_4;
        this.empty = item == null || item.slot == null;
        ColorUtils.setColor(iconImage, empty ? ColorUtils.fromRgb(255, 255, 255) : ColorUtils.fromRgb(dimColor, dimColor, dimColor));
        slotActor.b(active || empty ? "base-main>slot-full" : "base-main>slot-empty");

        boolean visible = !empty;
        r.a(visible, this);
    }

    // Selectable methods
    @Override
    public final void setSelected(boolean selected) {
        this.active = selected;
        com.badlogic.gdx.scenes.scene2d.d.a(this, com.badlogic.gdx.scenes.scene2d.d.b.e, null, F);
    }

    @Override
    public final boolean isSelected() {
        return active;
    }

    @Override
    public final void q() {
        super.q();

        // The null guard matters because this actor may hold no item.
        if (d_4 != null) {
            MiniGameSceneItem item = (MiniGameSceneItem) d_4;
            item.body.setPosition(s_2, t_2);
        }
    }

    @Override
    public final void setName(String name) {
        iconImage.b(name);

        // After each name change, the icon is passed through r.a with 0.85.
        r.a(iconImage, 0.85f);
    }
}
