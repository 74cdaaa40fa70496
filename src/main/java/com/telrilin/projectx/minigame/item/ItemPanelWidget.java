/*
 * Draws one scene item as a frame tinted with its kind's colour, an inner frame and an image, and
 * relays touches to the item's behaviors. On touch down it sets the item's touched flag and runs
 * interactWith against each game object. On touch up it clears the flag and calls every behavior's
 * interactEnd with each object. The name given to setName also feeds two glow followers, and
 * setSelected stores the flag and passes it to the glows.
 */
package com.telrilin.projectx.minigame.item;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.utils.ao;
import app.core.ColorUtils;
import app.events.ActorBuilder;
import app.events.NameReceiver;
import app.functional.ContainerUtils;
import app.util.Selectable;
import com.telrilin.projectx.minigame.MoleculeGame;
import com.telrilin.projectx.scene.glow.GlowFollower;

public class ItemPanelWidget extends MiniGameActor implements NameReceiver, Selectable {
    /**
     * The frame starts hidden; a(MiniGameSceneItem) sizes it to the item's body and tints it with
     * the kind's colour.
     */
    h frame = ActorBuilder.wrap(this, new h()).visible(false).build();
    h innerFrame = ActorBuilder.wrap(this, new h()).alignTo(this.frame, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
    public i content = ActorBuilder.addImage(this).fill().build();

    private GlowFollower
    glowFirst = new GlowFollower(),
            glowSecond = new GlowFollower();
    GlowFollower[] glows = {glowFirst, glowSecond};

    private boolean active;

    {
        a(new com.badlogic.gdx.scenes.a.a_2() {
            @Override
            public final boolean a(com.badlogic.gdx.scenes.scene2d.k event, float x, float y, int pointer, int button) {
                // The touch is handled further only when the superclass call returns true, and
                // that same result is returned.
                boolean res = super.a(event, x, y, pointer, button);

                if (res) {
                    MoleculeGame game = ItemPanelWidget.this.game;
                    MiniGameSceneItem item = ItemPanelWidget.this.g();

                    System.out.println(">>> on touch" + item);

                    item.touched = true;
                    ao<MiniGameSceneItem> objects = game.objects;
                    Object[] items = objects.i();
                    // The size is read once, so the loop count is fixed when the loop starts.
                    int size = objects.b;
                    for (int n = 0; n < size; n++) {
                        // If the item is itself in game.objects, it meets itself here; onTouch
                        // uses that case to add the bounds clamp.
                        item.interactWith((MiniGameSceneItem) items[n]);
                    }
                    objects.j();
                }

                return res;
            }

            @Override
            public final void b(com.badlogic.gdx.scenes.scene2d.k event, float x, float y, int pointer, int button) {
                super.b(event, x, y, pointer, button);

                MoleculeGame game = ItemPanelWidget.this.game;
                MiniGameSceneItem item = ItemPanelWidget.this.g();

                item.touched = false;

                ao<MiniGameSceneItem> objects = game.objects;
                Object[] items = objects.i();
                int size = objects.b;
                for (int n = 0; n < size; n++) {
                    MiniGameSceneItem obj = (MiniGameSceneItem) items[n];
                    // Behaviors are walked inside each object's pass, so every behavior gets
                    // interactEnd once per object, including the item itself, where onTouch
                    // removes the clamp.
                    ao<ItemBehavior> behaviors = item.behaviors;
                    Object[] list = behaviors.i();
                    int count = behaviors.b;
                    for (int m = 0; m < count; m++) {
                        ((ItemBehavior) list[m]).interactEnd(item, obj);
                    }
                    behaviors.j();
                }
                objects.j();
            }
        });
        for (GlowFollower glow : glows) {
            glow.setScale(1.4f);
            glow.attach = false;
            glow.b(false);
            glow.a(Color.WHITE);
        }
    }

    @Override
    public final void a(MiniGameSceneItem value) {
        super.a(value);
        MiniGameSceneItem item = value;
        // The frame takes the body's width and height, so the item's body should already be sized
        // when the item is set.
        r.a((b_2) frame, item.body.getWidth(), item.body.getHeight());
        r.a((b_2) innerFrame, 5, 5);
        ActorBuilder.attach(this);

        ColorUtils.setColor(frame, item.motionType.color);
    }

    @Override
    public final void a(float delta) {
        super.a(delta);

        innerFrame.b(((MiniGameSceneItem) d_4).touched);
    }

    @Override
    protected final void q() {
        super.q();
        MiniGameSceneItem item = (MiniGameSceneItem) d_4;
        item.body.setPosition(s_2, t_2);
    }

    // Named methods
    @Override
    public final void setName(final String name) {
        // The image gets the name first so the glows, which are fed from content next, follow it.
        // Each glow then gets an offset of -0.2 times content.u_2 and content.v_2; for example,
        // 100 gives -20.
        content.b(name);
        ContainerUtils.feedIfConsumer(content, glows);
        for (GlowFollower glow : glows) {
            glow.offset = new Vector2(-content.u_2 * 0.2f, -content.v_2 * 0.2f);
        }
    }

    // Selectable methods
    @Override
    public final boolean isSelected() {
        return active;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.active = selected;

        r.c(selected, glows);
        com.badlogic.gdx.scenes.scene2d.d.a(this, com.badlogic.gdx.scenes.scene2d.d.b.e, null, F);
    }
}
