/*
 * Drives a hidden-object scene as a graph of linked items. accept takes a HopaContext, builds the
 * NodeGraph from the activity's pois, puts items whose nodes are completed back into the four
 * slots, and starts a hint loop that reruns every 15 seconds. Clicks, drops, resolves and
 * inventory moves all call advanceChain. It flags the matching node, moves the graph root, opens,
 * closes or locks related items through activateChildren and refreshItem, and posts
 * EVENT_EXIT_HOPA when the start node is done. pendingItem and pendingNode keep a close-up open
 * mid-chain until finishCloseup restores the root.
 */
package com.telrilin.projectx.graph;

import app.collections.ArrayUtils;
import app.notice.NoticeHandler;
import app.core2.GameApp;
import app.core2.Setupable;
import app.util.Callbacks;
import app.functional.Consumer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.activity.ActivityField;
import com.telrilin.projectx.activity.HopaActivity;
import com.telrilin.projectx.activity.HopaContext;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.r.hopa.HopaScene;
import com.telrilin.projectx.ui.widget.BaseComponent;
import com.telrilin.projectx.ui.widget.BlurGroup;
import com.telrilin.projectx.ui.widget.HintScreen;
import com.telrilin.projectx.ui.widget.PoiHintActor;
import com.telrilin.projectx.ui.widget.PolygonActor;

public class HopaController extends NoticeHandler implements Setupable, Consumer {
    public HopaScene scene;
    public HintManager gameState;
    public HopaContext hopaData;
    /**
     * Four slots shared by findSlotFor, resetItemPosition, getCurrentItem and the sync in accept.
     */
    public SelectionState[] slots = {new SelectionState(), new SelectionState(), new SelectionState(), new SelectionState()};

    public NodeGraph nodeChain;
    public NodeData selectedItem;
    /** the node the hint button last pointed at */
    public NodeData hintedNode;
    /**
     * Non-null while a close-up is open. In that state advanceChain does not move the root to
     * processed nodes, and once the start node runs out it schedules finishCloseup instead of
     * recomputing the root.
     */
    NodeData pendingItem;
    /**
     * Graph node the close-up was opened from; finishCloseup makes it the root again when no start
     * node remains.
     */
    GraphNode pendingNode;

    public HopaController() {
        gameState = GameApp.getService(HintManager.class);
        nodeChain = new NodeGraph();
    }

    /**
     * Static bridge that lets HopaController$2 reach the private refreshItem.
     */
    static void access$1800(HopaController controller, NodeData item) {
        controller.refreshItem(item);
    }

    @Override public final void accept(Object args) {
        // args must be a HopaContext, or the cast throws.
        hopaData = (HopaContext) args;
        HopaActivity activityData = GameApp.getService(ChapterApi.class).findAchievementById(hopaData.activityId);
        nodeChain.build(activityData.pois);

        // clear slots
        for (SelectionState slot : slots) slot.selected = null;

        // sync game state
        for (GraphNode node : nodeChain.nodes) {
            // Completed nodes are put back into slots so the slots match the nodes' completed
            // flags. If more completed items need slots than are free, findSlotFor throws.
            if (node.nodeData.completed) findSlotFor(node.nodeData).select(node.nodeData);
        }
        GameApp.getService(DialogManager.class).state = null;
        GameApp.getService(DialogManager.class).reset();

        // schedule hint
        scheduleHint();
    }

    @Override public final void setup() {
        // debug hot key handler for the active node
        com.badlogic.gdx.scenes.scene2d.b.e.a(null, new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override public void a(k event) {
                try {
                    new StringBuilder("active node: ").append(nodeChain.getStartNode());
                } catch (Exception e) {
                }
            }
        }, new int[] {57, 29});
    }

    /**
     * Returns whether the node is locked. A locked node shows its visuals as the minigame, and any
     * other node clears the minigame. advanceChain treats false as nothing to show and moves on.
     */
    public final boolean showNode(GraphNode node) {
        boolean result = node.isLocked();
        scene.setMinigame(result ? node.nodeData.visuals : null);
        return result;
    }

    // ================================================ ACTIONS =================================================================

    public final void resolveItem(NodeData item) {
        // Restarting the hint timer here delays the next shake by a full 15 seconds after every
        // resolve.
        scheduleHint();
        item.opened = false;
        // make disappear
        refreshItem(item);
        boolean resolved = advanceChain(item, HopaAction.RESOLVED);
        if (resolved) {
            // unlock the first parent of a final node
            GraphNode graphNode = nodeChain.getNodeById(item.nodeId);
            if (graphNode.nodeData.isFinal()) {
                graphNode.parents.a(0).nodeData.locked = false;
                refreshItem(graphNode.parents.a(0).nodeData);
            }
        }
    }

    /**
     * Looks up the inventory item keyed by item.text. Only on a match does it hide the item and
     * show the found dialog, and the callback gets true only when that dialog's Runnable runs. A
     * null text or an unknown key calls back with false at once.
     */
    public final void useInventoryItem(NodeData item, Callbacks.BooleanListener callback) {
        String clue = item.text;
        if (clue != null) {
            InventoryItem inventoryItem = GameApp.getService(ChapterApi.class).findGrindByKey(clue);
            if (inventoryItem != null) {
                post("EVENT_HOPA_ITEM_FOUND", true);
                item.opened = false;
                // make disappear
                refreshItem(item);

                GameApp.getService(GameScreenManager.class).showItemFound(inventoryItem, new Runnable() {
                    @Override public void run() {
                        callback.accept(true);
                    }
                });
            } else {
                new StringBuilder("!!! ERROR GD: check inventory item clue not found: ").append(clue);
                callback.accept(false);
            }
        } else callback.accept(false);
    }

    /**
     * Returns the first dependent that is outside any BlurGroup, passes target.l_2.n() and
     * target.n(), carries a locked NodeData and overlaps the source item's actor; returns null if
     * none does.
     */
    public final NodeData findNextItem(NodeData item) {
        for (NodeData next : item.dependents) {
            // locate next item
            PoiHintActor target = (PoiHintActor) scene.scene.findActor(next.resId);
            HintScreen source = (HintScreen) scene.scene.findActor(item.resId);
            boolean overlaps = !inside(BlurGroup.class, target) && target.l_2.n() && target.n()
                    && ((NodeData) target.g()).locked && PolygonActor.overlaps(source, target);
            if (overlaps) return next;
        }
        return null;
    }

    /**
     * Checks ancestors only, starting at actor.l_2, so an actor that is itself of the given type
     * does not count.
     */
    private static boolean inside(Class<?> type, com.badlogic.gdx.scenes.scene2d.b_2 actor) {
        for (com.badlogic.gdx.scenes.scene2d.b_2 parent = actor.l_2; parent != null; parent = parent.l_2) {
            if (type.isInstance(parent)) return true;
        }
        return false;
    }

    /**
     * The drop takes effect only in useInventoryItem's callback, whichever flag it passes. The
     * item is advanced with DROPPED, and if that processes it the poi is advanced with ON_DROPPED.
     * If that also processes it, item.dependents.c(poi, false) runs. Afterwards the item leaves
     * the scene when its dependents are null or empty, and otherwise goes back to a slot.
     */
    public final void onItemDroppedOnPoi(final NodeData item, final NodeData poi) {
        new StringBuilder(" item: ").append(item).append(" dropped on poi: ").append(poi);
        // use item on a poi
        useInventoryItem(poi, new Callbacks.BooleanListener() {
            @Override public void accept(boolean interans) {
                if (advanceChain(item, HopaAction.DROPPED)) {
                    post("EVENT_ITEM_DROPPED", item);

                    boolean resolved = advanceChain(poi, HopaAction.ON_DROPPED);
                    if (resolved) {
                        item.dependents.c(poi, false);
                    }
                }

                // remove item or put in inventory
                if (ArrayUtils.isNullOrEmpty(item.dependents)) {
                    scene.removeItem(item);
                } else putIntoInventory(item);
            }
        });
    }

    /**
     * Returns whether the item's node is flagged, either now because currentAction equals
     * item.zoom, or by an earlier call. Example: a node whose zoom is CLICKED gets a CLICKED call,
     * so it becomes the root unless a close-up is pending, and its linked items are refreshed. If
     * the next start node is not locked, it is either opened (an unflagged final node) or passed
     * back in with NONE.
     */
    public final boolean advanceChain(NodeData item, HopaAction currentAction) {
        GraphNode graphNode = nodeChain.getNodeById(item.nodeId);
        if (currentAction == item.zoom) graphNode.flagged = true;

        final boolean processed = graphNode.flagged;
        if (processed && pendingItem == null) nodeChain.root = graphNode;

        GraphNode node = nodeChain.getStartNode();
        // A null start node has two cases. With a pending close-up, its children open,
        // finishCloseup is scheduled after 1000 ms and true is returned without the finish check.
        // Without one, the root is recomputed.
        if (node == null) {
            if (pendingItem != null) {
                // activate pending item, update ui
                activateChildren(item);
                GameApp.scheduleLoop(new au.a_2() {
                    @Override public void run() {
                        finishCloseup(pendingItem);
                    }
                }, 1000L);
                return true;
            }
            // all done or not started
            nodeChain.root = nodeChain.findRoot();
            node = nodeChain.getStartNode();
        }

        if (processed) {
            // check if finished
            boolean done = false;
            // When the start node is done, the hint loop is cancelled and the timer dropped, so a
            // later scheduleHint builds a new one. EVENT_EXIT_HOPA is posted on the HopaController
            // registered as a service.
            if (nodeChain.getStartNode().isDone()) {
                cancelHint();
                GameApp.getService(HopaController.class).post("EVENT_EXIT_HOPA");
                hintTimer.c();
                hintTimer = null;
                done = true;
            }

            if (!done) {
                // Only close-up and empty items lose their locked flag on processing; other kinds
                // keep it.
                if (item.isCloseUp() || item.isEmpty()) {
                    item.locked = false;
                    refreshItem(item);
                }
                activateChildren(item);

                // show next to check
                boolean present = showNode(node);
                if (!present) {
                    // The recursive call with NONE only goes further if that node is already
                    // flagged or its zoom is NONE.
                    if (!node.flagged && node.nodeData.isFinal()) {
                        node.nodeData.opened = true;
                        refreshItem(node.nodeData);
                    } else {
                        advanceChain(node.nodeData, HopaAction.NONE);
                    }
                }
            }
        }

        return processed;
    }

    /**
     * Opens every input, closes every output, locks every exclusion and refreshes each. Every
     * follower goes through putIntoInventory, which itself calls advanceChain.
     */
    private void activateChildren(NodeData item) {
        for (NodeData followUpItem : item.inputs) {
            followUpItem.opened = true;
            refreshItem(followUpItem);
        }
        for (NodeData prerequisite : item.outputs) {
            prerequisite.opened = false;
            refreshItem(prerequisite);
        }
        for (NodeData exclusion : item.exclusions) {
            exclusion.locked = true;
            refreshItem(exclusion);
        }
        for (NodeData dependentItem : item.followers) {
            putIntoInventory(dependentItem);
        }
    }

    private void refreshItem(NodeData item) {
        // Every refresh first clears any comment being shown.
        scene.showComment(null);
        HopaItemActor hopaComponent = (HopaItemActor) scene.scene.findActor(item.resId);
        if (hopaComponent == null || scene.scene == null) {
            new StringBuilder("!!! WARNING DEV: updated hopa component ").append(item.nodeId).append(" not found");
        } else {
            hopaComponent.refresh();
            // Types 5 and 7 make scene.locked follow the item's opened flag, and type 8 leaves it
            // alone. Both then run the hint-group steps below. Every other type only refreshes the
            // HUD and restarts the hint icon's action, then returns early.
            switch (item.type.value) {
                case 5:
                case 7:
                    scene.locked = item.opened;
                    break;
                case 8:
                    break;
                default:
                    scene.hud.refresh();
                    scene.hintIcon.i();
                    scene.hintIcon.a(b.d(0.0f, 0.2f, null));
                    return;
            }
            com.badlogic.gdx.scenes.scene2d.f.a(hopaComponent, scene.hintGroup, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
            boolean hinted = item.opened;
            scene.hintPanel.b(hinted);
            if (hinted) scene.hintPanel.a(scene.scene);
            else {
                scene.a(scene.scene);
                scene.a(scene.hud);
            }

            if (item.opened) scene.a(hopaComponent);
            else scene.g(hopaComponent);

            scene.a(scene.hud);
            scene.closeListener.item = item;
            scene.hud.refresh();
            scene.hintIcon.i();
            scene.hintIcon.a(b.d(0.0f, 0.2f, null));
        }

    }

    /** An item picked up from the scene or a slot is the selected one while it is dragged. */
    public final void grab(NodeData item) {
        selectedItem = item;
    }

    /**
     * Removes the item from every slot holding it, then calls prepareForUse and places the actor
     * from its s_2 and t_2 values through its parent. It calls h(1f) when y_2 or z_2 is below 1,
     * then refreshes the HUD.
     */
    public final void resetItemPosition(NodeData pickedUpItem) {
        // clear selected item
        for (SelectionState slot : slots) {
            if (slot.selected != null && slot.selected.equals(pickedUpItem)) slot.selected = null;
        }

        // reset to initial position
        Vector2 adjust;
        HintScreen hintScreen = (HintScreen) scene.scene.findActor(pickedUpItem.resId);
        hintScreen.prepareForUse();
        adjust = hintScreen.l_2.a(scene, Vector2.X.set(hintScreen.s_2, hintScreen.t_2));
        hintScreen.a(adjust.x, adjust.y);
        scene.a(hintScreen);
        if (hintScreen.y_2 < 1f || hintScreen.z_2 < 1f) hintScreen.h(1f);
        scene.hud.refresh();
    }

    /**
     * Prefers the slot whose defaultSelected equals the item, then the first cleared slot. It
     * throws an AssertionError when neither exists, for example when all four slots are taken and
     * none is reserved for the item.
     */
    final SelectionState findSlotFor(NodeData item) {
        SelectionState[] slots = HopaController.this.slots;
        // resolve selected slot
        SelectionState slot = null;
        // get default position
        for (int i = 0, j = slots.length; i < j; i++) {
            SelectionState ss = slots[i];
            if (item.equals(ss.defaultSelected)) {
                slot = ss;
                break;
            }
        }
        // get cleared position
        if (slot == null) {
            for (int i = 0, j = slots.length; i < j; i++) {
                SelectionState ss = slots[i];
                if (ss.isCleared()) {
                    slot = ss;
                    break;
                }
            }
        }

        if (slot == null) throw new AssertionError("!!! There is no available slots");
        return slot;
    }

    /**
     * The slot is filled before advanceChain runs, so getCurrentItem sees the item as held during
     * that call; the scene places it only afterwards.
     */
    public final void putIntoInventory(NodeData item) {
        r.a(true, scene);
        // select item
        SelectionState slot = findSlotFor(item);
        slot.select(item);
        advanceChain(item, HopaAction.PUT_INTO_INVENTORY);

        scene.putItemInSlot(item, slot);
    }

    /**
     * Does nothing unless a close-up is pending. The field is cleared before the CLOSEUP advance,
     * so that call moves the root normally. With no start node left, the origin node becomes the
     * root and is advanced with CLOSEUP. Otherwise the root is recomputed.
     */
    public final void finishCloseup(NodeData pendingItem) {
        if (this.pendingItem == null) return;

        // make closeup disappear, mark resolved
        pendingItem.opened = false;
        refreshItem(pendingItem);
        scene.closeHud();
        boolean noItems = nodeChain.getStartNode() == null;
        nodeChain.root = noItems ? pendingNode : nodeChain.findRoot();
        this.pendingItem = null;
        if (noItems) advanceChain(pendingNode.nodeData, HopaAction.CLOSEUP);
    }

    /**
     * Picks the item to hint. With no start node, that is the pending close-up. For an empty start
     * node, it is the first prerequisite held in a slot, or else the pending item. Otherwise it is
     * the start node's item if that node is not done, not the start item and not locked. Failing
     * all these, it returns null.
     */
    public final NodeData getCurrentItem() {
        GraphNode node = nodeChain.getStartNode();
        if (pendingItem != null && node == null) return pendingItem;

        if (node != null && node.nodeData.isEmpty()) {
            com.badlogic.gdx.utils.a_2<NodeData> prerequisites = node.nodeData.prerequisites;
            if (!ArrayUtils.isNullOrEmpty(prerequisites)) {
                // return the first prerequisite that is held in a slot
                for (NodeData prerequisite : prerequisites) {
                    boolean play = false;
                    for (SelectionState slot : slots) {
                        if (slot.selected != null && slot.selected.equals(prerequisite)) {
                            play = true;
                            break;
                        }
                    }
                    if (play) return prerequisite;
                }
                if (pendingItem != null) return pendingItem;
            }
        }
        boolean simple = node != null && !node.isDone() && !node.nodeData.isStart() && !node.isLocked();
        return simple ? node.nodeData : null;
    }

    private au.a_2 hintTimer;

    // shows a hint for the current item, rescheduling itself every 15 seconds
    public final void scheduleHint() {
        // One timer is reused. It is created only when none exists; an existing one first goes
        // through c(), as in cancelHint, and is then scheduled again. Repeated calls therefore
        // restart the 15-second wait.
        if (hintTimer == null) hintTimer = new au.a_2() {
            @Override public void run() {
                NodeData currentItem = getCurrentItem();
                // Only FIELD_2 items whose actor is a HintScreen are shaken, and the run always
                // schedules the next one.
                boolean hintable = currentItem != null && currentItem.type == ActivityField.FIELD_2;
                if (hintable) {
                    BaseComponent hintHelper = (BaseComponent) scene.scene.findActor(currentItem.resId);
                    if (hintHelper instanceof HintScreen) ((HintScreen) hintHelper).shake();
                }
                scheduleHint();
            }
        };
        else hintTimer.c();
        GameApp.scheduleLoop(hintTimer, 15000L);
    }

    public final void cancelHint() {
        if (hintTimer != null) hintTimer.c();
    }

    public enum HopaAction {
        NONE("none"),
        CLICKED("clicked"),
        CLOSEUP("closeup"),
        DROPPED("dropped"),
        ON_DROPPED("on_dropped"),
        PUT_INTO_INVENTORY("putIntoInventory"),
        RESOLVED("resolved");

        final String value;

        HopaAction(String value) {
            this.value = value;
        }

        /**
         * Matching ignores case, so "PutIntoInventory" gives PUT_INTO_INVENTORY. An unknown or
         * null string gives NONE.
         */
        public static HopaAction fromValue(String data) {
            for (HopaAction action : values()) {
                if (action.value.equalsIgnoreCase(data)) return action;
            }
            return HopaAction.NONE;
        }
    }
}
