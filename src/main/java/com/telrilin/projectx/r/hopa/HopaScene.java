/*
 * reset loads the activity's scene art and posts "EVENT_EXIT_HOPA" if the art is missing.
 * Otherwise it adds the wide-layout side bar, the BlurGroup hint panel, HopaHud, the dialogue
 * window and the comment bubble, links each open graph node to its scene component, and moves
 * already-selected items into HUD slots. start calls scene.h() and then sets scene to null, which
 * putItemInSlot and showComment check before touching it. setMinigame and locked feed a(float),
 * and closeHandler is attached to the "bg" actor and registered for key codes 131 and 4.
 */
package com.telrilin.projectx.r.hopa;

import app.core.AppInfo;
import app.events.ActorBuilder;
import app.screen.ScreenLayout;
import app.core2.GameApp;
import app.util.Callbacks;
import app.util.MathUtil;
import app.util.Selectable;
import app.lookup.CollectionUtils;

import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.dialogue.DialogueWindow;
import com.telrilin.projectx.graph.GraphNode;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.SelectionState;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.HopaActivity;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.composite.CompositeActorFactory;
import com.telrilin.projectx.ui.widget.BaseComponent;
import com.telrilin.projectx.ui.widget.BlurGroup;
import com.telrilin.projectx.ui.widget.CommentBubble;
import com.telrilin.projectx.ui.widget.CommentBubbleHideTask;
import com.telrilin.projectx.ui.widget.CounterItem;
import com.telrilin.projectx.ui.widget.HintButton;
import com.telrilin.projectx.ui.widget.HintScreen;
import com.telrilin.projectx.screen.HopaScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HopaScene extends e implements Recyclable {
    /**
     * One factory instance is passed to both Scenes.createSceneActor calls in reset, for the scene
     * and for the side bar.
     */
    private CompositeActorFactory compositeFactory = new CompositeActorFactory();
    public HopaController hopaModel = GameApp.getService(HopaController.class);

    public NamedActorGroup scene;
    public HopaHud hud;
    public BlurGroup hintPanel;
    public i hintIcon;
    private CommentBubble commentBox;

    private DialogueWindow dialogue = new DialogueWindow();
    public h hintGroup = (h) ActorBuilder.add(this, new h()).fillScreen().alpha(0).pack().done();

    public ItemClickListener closeListener;
    /**
     * Set by setMinigame and read on every a(float) call together with locked.
     */
    private boolean hasMinigame;
    public boolean locked;

    /**
     * Hides any comment and deselects the slots. The bg actor and both key registrations share
     * this handler.
     */
    private com.badlogic.gdx.scenes.scene2d.b.e closeHandler = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public final void a(k event) {
            showComment(null);
            closeHud();
        }
    };

    @Override
    public final void reset() {
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);

        //load hopa scene
        HopaActivity hopa = chapterApi.findAchievementById(hopaModel.hopaData.activityId);
        // Missing art ends the activity through the controller and returns before any later actor
        // or field is set up, so hud, commentBox and hintIcon keep their previous values.
        NamedActorGroup sceneActors = Scenes.createSceneActor(hopa.resourceId, compositeFactory);
        if (sceneActors == null) {
            hopaModel.post("EVENT_EXIT_HOPA");
            return;
        }

        // build hopa scene on the screen, which lies at the middle of this scene-sized group
        ActorBuilder.of(hintGroup).center();
        // A wide layout left-aligns the scene and scales it to 0.859, leaving the right edge for
        // the side bar added below. Otherwise the scene is centered at full size.
        scene = (NamedActorGroup) ActorBuilder.add(this, sceneActors)
                .alignTo(hintGroup, ScreenLayout.isWide ? f.a_2.CENTER_LEFT : f.a_2.CENTER)
                .scale(ScreenLayout.isWide ? 0.859f : 1).done();

        if (ScreenLayout.isWide) {
            // load hopa hud
            b_2 sideInventory = Scenes.createSceneActor("base.hopa_bar", compositeFactory);
            sideInventory.h(1);
            a(sideInventory);
            // The first argument is screenWidth minus the bar's u_2, for example 1920 − 300 =
            // 1620, and the second is 0.
            r.a(ScreenLayout.screenWidth - sideInventory.u_2, 0, sideInventory);
        }

        // create hint panel
        hintPanel = (BlurGroup) ActorBuilder.add(this, new BlurGroup()).visible(false).fillScreen().center().done();
        // The instance is kept in closeListener so that its public item field can be set outside
        // reset.
        hintPanel.c(closeListener = new ItemClickListener());

        // init hopa hud
        hud = (HopaHud) ActorBuilder.add(this, new HopaHud()).touchable(q.childrenOnly).alignTo(hintGroup, f.a_2.CENTER).done();
        // setup must run before the next line reads hudScene, because setup is the only place
        // hudScene is assigned.
        hud.setup();
        hud.hudScene.c("minigameTop", (Object) L10n.get(chapterApi.getCurrentChapterId(), hopa.description));
        a((b_2) hud);

        // create minigame widget
        dialogue.a((DialogNode) null);
        // The third argument is half the HUD's v_2 minus half the screen height. For example, v_2
        // = 1080 and screenHeight = 1280 give 540 − 640 = −100.
        r.c(dialogue, 0, hud.v_2 / 2 -ScreenLayout.screenHeight / 2);
        a((b_2) dialogue);

        // init comment
        commentBox = (CommentBubble) ActorBuilder.add(this, (CommentBubble) hud.hudScene.findActor("comment")).visible(false).done();

        //init data
        List<GraphNode> nodes = hopaModel.nodeChain.nodes;
        List<String> ids = new ArrayList<String>();

        //place actors to respected container
        for (GraphNode node : nodes) {
            // Only nodes that are neither done nor locked get a component link, and their resIds
            // fill ids for the art check further down.
            if (!node.isDone() && !node.isLocked()) {
                BaseComponent nodeComponent = (BaseComponent) scene.findActor(node.nodeData.resId);
                if (nodeComponent != null) {
                    nodeComponent.link(node.nodeData);
                    ids.add(node.nodeData.resId);
                } else {
                    new StringBuilder("!!! ERROR ART: poi item resourceId: ").append(node.nodeData.resId).append(" not found");
                }
            }
        }

        // place inventary item
        for (SelectionState selection : hopaModel.slots) {
            // Cleared selections are skipped. The others rely on the HUD slots built above, since
            // putItemInSlot finds its slot through hud.findSlot.
            if (selection.isCleared()) continue;
            // find component in hopa_scene and place it to inventary
            putItemInSlot(selection.selected, selection);
        }

        //listen click on empty area
        i bg = (i) scene.findActor("bg");
        if (bg != null) {
            bg.a(closeHandler);
        }

        // init hint
        hintIcon = (i) hud.hudScene.findActor("poi_hint_icon");
        r.k(new b_2[]{hintIcon});
        // The golden state is refreshed before refreshHint reads the current hint count.
        GameApp.getService(HintManager.class).refreshGoldenState();
        refreshHint();

        // init close listener (escape and back keys)
        com.badlogic.gdx.scenes.scene2d.b.e.a(HopaScreen.class, closeHandler, new int[]{131});
        com.badlogic.gdx.scenes.scene2d.b.e.a(HopaScreen.class, closeHandler, new int[]{4});

        if (AppInfo.initialized) {
            // search for errors in art designer work
            String idArt = hopa.id.substring(0, hopa.id.indexOf('.'));
            Iterator it = scene.namedActors.b();
            while (it.hasNext()) {
                aa.b entry = (aa.b) it.next();
                String key = (String) entry.a;
                if (key.startsWith(idArt) && !ids.contains(key)) {
                    new StringBuilder("!!! WARNING ARG-GD: scene contains unused component: ").append(key);
                }
            }
            //search for duplicates
            CollectionUtils.firstDuplicate(ids);
        }
    }

    @Override
    public final void start() {
        scene.h();
        scene = null;
        commentBox.k();
        hintIcon.k();
        k();
    }

    /** Takes the item's actor out of the scene (a resolved item leaves it). */
    public final void removeItem(NodeData item) {
        r.e((b_2) scene.findActor(item.resId));
    }

    public final void putItemInSlot(NodeData node, SelectionState selection) {
        // The last item's chain step may have closed the scene already (EVENT_EXIT_HOPA), as showComment allows.
        if (scene == null) return;
        // selection must be one of the HUD slots' models for findSlot to return a slot.
        CounterItem itemSlot = hud.findSlot(selection);
        HintScreen nodeComponent = (HintScreen) scene.findActor(node.resId);
        if (nodeComponent == null) {
            new StringBuilder("!!! ERROR GD: put into inventory item component not found. res id: ").append(node.resId);
            return;
        }
        itemSlot.a((b_2) nodeComponent);
        nodeComponent.h(1);
        // place and scale
        f.a(nodeComponent, itemSlot.u_2 * .5f, itemSlot.v_2 * .5f, f.a_2.CENTER);
        r.c(nodeComponent);
        // The item is fitted at 70% of the slot on its tighter axis. A 100×100 slot and a 200×50
        // item give min(0.35, 1.4) = 0.35.
        float scale = MathUtil.min(itemSlot.u_2 / nodeComponent.u_2 * 0.7f, itemSlot.v_2 / nodeComponent.v_2 * 0.7f);
        nodeComponent.h(scale);
        // hud.refresh runs refreshAll over every slot, not just this one.
        hud.refresh();
        // The slot, the item and the scene take touches again, as before the item flew to its slot.
        r.a(true, new b_2[]{itemSlot, nodeComponent, this});
    }

    public final void showComment(NodeData nodeData) {
        if (scene == null) return;

        if (nodeData != null) {
            // setData runs only when the bubble holds a different node by equals, so repeated
            // calls for the same node skip it.
            if (!nodeData.equals(commentBox.model)) {
                commentBox.setData(nodeData);
            }

            //place comment
            b_2 node = scene.findActor(nodeData.resId);
            f.a(commentBox, node, f.a_2.CENTER);
            r.d(commentBox, node.l_2);
            r.b(!commentBox.n(), commentBox);
            commentBox.e(Integer.MAX_VALUE);
            commentBox.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.3f, null));
        } else {
            // A null node leaves the bubble where it is and hands it the composite built from
            // a.b.d(0, 0.2f) and a CommentBubbleHideTask.
            commentBox.a(
                    com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.2f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(new CommentBubbleHideTask(commentBox))
                    )
            );
        }
    }

    public final void closeHud() {
        // clearHud passes every slot to Selectables.setAll. This method instead hands
        // forEachSelected a consumer that calls setSelected(false) on each slot it yields.
        Selectable.Selectables.forEachSelected(new Callbacks.Consumer() {
            @Override
            public final void accept(Object o) {
                ((Selectable) o).setSelected(false);
            }
        }, hud.slots);
    }

    /** Selects the dragged item; with none, the slots are deselected. */
    public final void select(NodeData item) {
        hopaModel.selectedItem = item;
        if (item == null) closeHud();
    }

    public final void clearHud() {
        Selectable.Selectables.setAll(false, hud.slots);
    }

    public final void refreshHint() {
        // Needs hud.setup to have run, since the "hopa_hint" HintButton lives in hudScene.
        // hud.progress supplies the count.
        HintButton hint = (HintButton) hud.hudScene.findActor("hopa_hint");
        hint.updateProgress(hud.progress.getHintCount());
    }

    public final void setMinigame(DialogNode node) {
        dialogue.a(node);
        dialogue.e(Integer.MAX_VALUE);
        // The flag only records whether a node was given, and a(float) reads it on its next call.
        hasMinigame = node != null;
    }

    public final class ItemClickListener extends l {
        public NodeData item;

        @Override
        public final boolean a(k event, float x, float y, int pointer, int button) {
            // item starts null, so until something assigns it, a press only calls event.b() and
            // returns true.
            if (item != null && item.isEnd()) {
                hopaModel.finishCloseup(item);
            }
            event.b();
            return true;
        }

        @Override
        public final void b(k event, float x, float y, int pointer, int button) {
            event.b();
        }
    }

    @Override
    public final void a(float deltaTime) {
        // After the superclass step, the HUD's state is recomputed from hasMinigame and locked on
        // every call, so a change to either takes effect on the next call.
        super.a(deltaTime);
        // hide the hud while a minigame is shown or the scene is locked
        r.b(!hasMinigame && !locked, hud);
    }
}
