/*
 * setup builds the HUD from the "base.hopa.hud" scene and wires the "hopa_hint" control to
 * HopaController and HintManager. It then creates one CounterItem per hopaModel slot and hands
 * them to the "slot_container" ItemBox. hudScene and slots stay null until setup has run, so
 * refresh, findSlot and any reader of hudScene need it first. The hint handler keeps the last
 * hinted node in hopaModel.hintedNode, and each later press is judged against that node.
 */
package com.telrilin.projectx.r.hopa;

import app.events.ActorBuilder;
import app.screen.ScreenLayout;
import app.core2.GameApp;
import app.core2.Setupable;
import app.util.Callbacks;
import app.util.Refreshable;
import app.functional.ContainerUtils;

import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.SelectionState;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.CounterItem;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.popup.HintsPopup;

public final class HopaHud extends e implements Setupable, Refreshable {
    private final HopaController hopaModel = GameApp.getService(HopaController.class);
    /**
     * Public so that HopaScene.refreshHint can read the hint count through the HUD.
     */
    public final HintManager progress = GameApp.getService(HintManager.class);

    public NamedActorGroup hudScene;
    public CounterItem[] slots;

    @Override
    public final void setup() {
        // load scene
        hudScene = (NamedActorGroup) ActorBuilder.add(this, Scenes.createSceneActor("base.hopa.hud"))
                .touchable(q.childrenOnly).pack().align(f.a_2.CENTER).done();

        a("hopa_hint", (l) new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(k event) {
                // With no hints left, the press opens HintsPopup for the CaseService's current
                // item instead. With hints but no current item, it does nothing.
                if (progress.getHintCount() > 0) { // show hint
                    NodeData hintNode = hopaModel.getCurrentItem();
                    if (hintNode != null) {
                        // The first press restarts the node's shake hint; the second spends a hint.
                        if (hopaModel.hintedNode == null || !hopaModel.hintedNode.nodeId.equals(hintNode.nodeId)) {
                            hopaModel.scheduleHint();
                            hopaModel.hintedNode = hintNode;
                            return;
                        }
                        progress.useHint(30000);
                    }
                } else { // show hint popup
                    GameScreenManager screenManager = GameApp.getService(GameScreenManager.class);
                    CaseService caseService = GameApp.getService(CaseService.class);
                    screenManager.showPopup(HintsPopup.class, caseService.getCurrentItem());
                }
            }
        });

        // init inventory
        ItemBox inventoryFrame = (ItemBox) hudScene.findActor("slot_container");
        // wideFrame is true when the layout is not wide, and that case gets the left and right
        // arrows. A wide layout gets the down and up arrows.
        boolean wideFrame = !ScreenLayout.isWide;
        inventoryFrame.ak = wideFrame;
        inventoryFrame.a().J = false;
        inventoryFrame.a().z();
        inventoryFrame.setArrows(
                (i) ActorBuilder.image(wideFrame ? "base-generic>arrow-l" : "base-generic>arrow-d").done(),
                (i) ActorBuilder.image(wideFrame ? "base-generic>arrow-r" : "base-generic>arrow-u").done()
        );
        // place slots in widget
        Callbacks.Supplier createInventoryWidget = GameApp.getService(GameScreenManager.class)
                .loadWidget("base.hopa.hud", "slot");

        r.e(slots);
        slots = new CounterItem[hopaModel.slots.length];
        // Builds one widget per controller slot, bound by index, so slots always has the same
        // length as hopaModel.slots.
        for (int i = 0; i != slots.length; i++) {
            slots[i] = (CounterItem) createInventoryWidget.get();
            slots[i].setModel(hopaModel.slots[i]);
        }
        com.badlogic.gdx.scenes.scene2d.b.e.a(slots);
        inventoryFrame.b(slots);
        inventoryFrame.H();
    }

    @Override
    public final void refresh() {
        // Delegates to Refreshables.refreshAll over every slot widget built in setup.
        Refreshable.Refreshables.refreshAll(slots);
    }

    public final CounterItem findSlot(final SelectionState selection) {
        // Matches each slot's model against the selection by reference and returns null when no
        // slot holds that exact SelectionState.
        for (CounterItem slot : slots) {
            if (slot.model == selection) return slot;
        }
        return null;
    }
}
