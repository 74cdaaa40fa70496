/*
 * Runs a hopa board session: load reads the chapter's hopa data into nodeChain, empties the four
 * itemSlots, binds pinned items and starts the hint timer. Callbacks for clicks, drops and
 * inventory moves call completeCondition, which marks an item's node done when the action equals
 * the item's completeCondition, moves nodeChain.current, applies the item's show, hide, activate
 * and fade lists through refreshItemView, and fires EVENT_EXIT_HOPA once the current node is
 * finished. pendingItem and homeNode hold closeup state shared with HopaApi$2 and finishCloseup.
 * hopaScreen must be assigned before anything refreshes views.
 */
package com.telrilin.projectx.hopa;

import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.gdx.util.CollectionUtils;
import cm.common.util.Callback;
import cm.common.util.event.Listener;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.api.ActivityApi;
import com.telrilin.projectx.api.GameStateApi;
import com.telrilin.projectx.api.ScreenNavigator;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.gen.ui.BlurGroup;
import com.telrilin.projectx.gen.ui.ComponentBase;
import com.telrilin.projectx.gen.ui.DropRules;
import com.telrilin.projectx.gen.ui.HopaInventoryComponent;
import com.telrilin.projectx.gen.ui.HopaPoiComponent;
import com.telrilin.projectx.hopa.model.HopaItem;
import com.telrilin.projectx.protocol.data.chapter.ChapterData;
import com.telrilin.projectx.protocol.data.chapter.HopaMessage;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.protocol.data.chapter.ItemType;
import com.telrilin.projectx.screen.components.hopa.HopaBoard;

public class HopaApi extends NoticeDispatcher implements GameModule, Listener {
	public HopaMessage hopaMessage;
	public HopaBoard hopaScreen;
	/**
	 * Four slots cap the inventory: findFreeSlot throws AssertionError when none is empty and none
	 * has the item as its poi.
	 */
	public ItemSlot[] itemSlots = new ItemSlot[] { new ItemSlot(), new ItemSlot(), new ItemSlot(), new ItemSlot() };

	public ActivityApi dataApi = GameApp.getService(ActivityApi.class);
	public NodeChain nodeChain = new NodeChain();
	/** the selected item in the current time */
	public HopaItem selectedItem;

	public static enum CompleteConditionType {
		NONE("none"), CLICKED("clicked"), CLOSEUP("closeup"),
		DROPPED("dropped"), ON_DROPPED("on_dropped"),
		PUT_INTO_INVENTORY("putIntoInventory"),
		RESOLVED("resolved");

		final String value;

		CompleteConditionType(String value) {
			this.value = value;
		}

		/**
		 * Matches case-insensitively on the stored string, so "PUTINTOINVENTORY" gives
		 * PUT_INTO_INVENTORY; null or unknown text falls back to NONE.
		 */
		public static CompleteConditionType fromValue(String value) {
			CompleteConditionType[] values = values();
			for (CompleteConditionType type : values) {
				if (type.value.equalsIgnoreCase(value)) {
					return type;
				}
			}
			return NONE;
		}
	}

	/** holds the pending item if exists. */
	HopaItem pendingItem;
	/** the node of the item that opened the pending item */
	HopaNode homeNode;
	/**
	 * Created on the first scheduleHintTimer call and reused after; completeCondition sets it to
	 * null on exit so a later schedule builds a new one.
	 */
	private au.a_2 hintTimer;

	@Override
	public final void load(Object context) {
		hopaMessage = (HopaMessage) context;
		ChapterData chapterData = GameApp.getService(ChapterApi.class).getChapter(hopaMessage.chapterId);
		nodeChain.load(chapterData.hopaData);

		// Slots are emptied before pinned items are bound so items from an earlier load do not
		// stay; only item is reset, poi is left as it was.
		for (ItemSlot itemSlot : itemSlots) itemSlot.item = null;
		for (HopaNode node : nodeChain.nodes) {
			if (node.item.pinned) {
				ItemSlot slot = findFreeSlot(node.item);
				slot.bind(node.item);
			}
		}
		GameApp.getService(GameStateApi.class).happyHours = null;
		GameApp.getService(GameStateApi.class).reset();
		scheduleHintTimer();
	}

	@Override
	public final void registerDebugKeys() {
		com.badlogic.gdx.scenes.scene2d.b.e.a(null, new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(k event) {
				try {
					new StringBuilder("active node: ").append(nodeChain.currentNode());
				} catch (Exception ignore) {}
			}
		}, new int[] { 57, 29 });
	}

	public final boolean activateNode(HopaNode node) {
		boolean nodeOpen = node.isOpen();
		hopaScreen.highlight(nodeOpen ? node.item.highlightCfg : null);
		return nodeOpen;
	}

	// ////////////////////////////////////// //
	public final void onItemResolved(final HopaItem item) {
		scheduleHintTimer();
		item.visible = false;
		refreshItemView(item);

		// Only when RESOLVED completes the node is the first following node's item made inactive
		// and redrawn.
		if (completeCondition(item, CompleteConditionType.RESOLVED)) {
			HopaNode node = nodeChain.findNode(item.id);
			if (node.item.hasNextItem()) {
				node.nextNodes.a(0).item.active = false;
				refreshItemView(node.nextNodes.a(0).item);
			}
		}
	}

	/**
	 * The callback gets true only from the Runnable passed to openInventoryItem; no clue, or a
	 * clue whose inventory item cannot be found, gives false at once.
	 */
	public final void checkInventoryClue(final HopaItem item, final Callback.BoolCallback callback) {
		if (item.inventoryClue != null) {
			InventoryItem inventoryItem = GameApp.getService(ChapterApi.class).findInventoryItem(item.inventoryClue);
			if (inventoryItem != null) {
				fireNotice("EVENT_HOPA_ITEM_FOUND", Boolean.valueOf(true));
				item.visible = false;
				refreshItemView(item);
				GameApp.getService(ScreenNavigator.class).openInventoryItem(inventoryItem, new Runnable() {
					@Override
					public final void run() {
						callback.onResult(true);
					}
				});
			} else {
				new StringBuilder("!!! ERROR GD: check inventory item clue not found: ").append(item.inventoryClue);
				callback.onResult(false);
			}
		} else {
			callback.onResult(false);
		}
	}

	/**
	 * Returns the first poi, in dropTargets order, whose view passes every test below, including
	 * an active item and DropRules.canDrop; null when none does.
	 */
	public final HopaItem findMatchingPoi(HopaItem item) {
		for (HopaItem poi : item.dropTargets) {
			HopaBoard board = hopaScreen;
			HopaPoiComponent poiView = (HopaPoiComponent) board.slots.b(poi.viewId);
			HopaInventoryComponent itemView = (HopaInventoryComponent) board.slots.b(item.viewId);
			if (r.a(BlurGroup.class, poiView) == null && poiView.l_2.n() && poiView.n()
					&& ((HopaItem) poiView.p_()).active && DropRules.canDrop(itemView, poiView)) {
				return poi;
			}
		}
		return null;
	}

	public final void onItemDropped(final HopaItem item, final HopaItem poi) {
		new StringBuilder(" item: ").append(item).append(" dropped on poi: ").append(poi);
		// The clue result is ignored: the drop is processed whether or not an inventory item was
		// opened.
		checkInventoryClue(poi, new Callback.BoolCallback() {
			@Override
			public final void onResult(boolean executed) {
				if (completeCondition(item, CompleteConditionType.DROPPED)) {
					fireNotice("EVENT_ITEM_DROPPED", item);
					// Example: targets [A, B], a drop on A completing both conditions leaves [B],
					// so the item returns to inventory; a later drop on B empties the list and
					// removes it from the board.
					if (completeCondition(poi, CompleteConditionType.ON_DROPPED)) {
						item.dropTargets.c(poi, false);
					}
				}
				// no drop targets left
				if (CollectionUtils.isEmpty(item.dropTargets)) {
					hopaScreen.removeItem(item);
				} else {
					putIntoInventory(item);
				}
			}
		});
	}

	// ////////////////////////////////////////////////////////////////// //
	public final boolean completeCondition(final HopaItem item, final CompleteConditionType conditionType) {
		HopaNode node = nodeChain.findNode(item.id);
		// A match sets done permanently; other condition types leave the node as it was, so a node
		// done earlier still counts as done.
		if (conditionType == item.completeCondition) {
			node.done = true;
		}
		boolean done = node.done;
		if (done && pendingItem == null) {
			nodeChain.current = node;
		}
		HopaNode currentNode = nodeChain.currentNode();
		// No current node: inside a closeup this applies the item's dependents, queues
		// finishCloseup after 1000 and returns true even when the node is not done; outside one
		// the chain restarts at firstNode.
		if (currentNode == null) {
			if (pendingItem != null) {
				updateDependents(item);
				// delay before finishing the closeup
				GameApp.scheduleTask(new au.a_2() {
					@Override
					public final void run() {
						finishCloseup(pendingItem);
					}
				}, 1000L);
				return true;
			}
			nodeChain.current = nodeChain.firstNode();
			currentNode = nodeChain.currentNode();
		}

		if (done) {
			// On exit no dependents are updated and the item stays active; hintTimer is cancelled
			// and set to null around firing EVENT_EXIT_HOPA through the HopaApi service.
			boolean exitHopa = nodeChain.currentNode().isFinished();
			if (exitHopa) {
				cancelHintTimer();
				GameApp.getService(HopaApi.class).fireEvent("EVENT_EXIT_HOPA");
				hintTimer.c();
				hintTimer = null;
			}
			if (!exitHopa) {
				// Only activatable or resolvable items are switched off once their step is done.
				if (item.isActivatable() || item.isResolvable()) {
					item.active = false;
					refreshItemView(item);
				}
				updateDependents(item);
				// A node that is not open either reveals its unfinished item that has a next item,
				// or is offered NONE recursively, which completes it only when its
				// completeCondition is NONE.
				if ( !activateNode(currentNode)) {
					if (!currentNode.done && currentNode.item.hasNextItem()) {
						currentNode.item.visible = true;
						refreshItemView(currentNode.item);
					} else {
						completeCondition(currentNode.item, CompleteConditionType.NONE);
					}
				}
			}
		}
		return done;
	}

	private void updateDependents(final HopaItem item) {
		// Lists run in order show, hide, activate, fade, so an item in both show and hide ends
		// hidden; fade items go through putIntoInventory, which calls completeCondition again.
		for (HopaItem dep : item.showItems) { //show item
			dep.visible = true;
			refreshItemView(dep);
		}
		for (HopaItem dep : item.hideItems) { // explicit hide item
			dep.visible = false;
			refreshItemView(dep);
		}
		for (HopaItem dep : item.activateItems) {
			dep.active = true;
			refreshItemView(dep);
		}
		for (HopaItem dep : item.fadeItems) {
			putIntoInventory(dep);
		}
	}

	// ////////////////////////////////////// //
	final void refreshItemView(HopaItem item) {
		hopaScreen.select(null);
		// 1) try to find item in board
		HopaItemComponent itemView = (HopaItemComponent) hopaScreen.slots.b(item.viewId);
		if (itemView == null || hopaScreen.slots == null) {
			new StringBuilder("!!! WARNING DEV: updated hopa component ").append(item.id).append(" not found");
			return;
		}
		itemView.u_();
		// 2) refresh it
		switch (item.type.value) {
		case 5:
		case 7:
			hopaScreen.hintVisible = item.visible;
		case 8: {
			f.a(itemView, hopaScreen.board, f.a_2.CENTER);
			boolean visible = item.visible;
			hopaScreen.boardLayer.b(visible);
			if (visible) {
				hopaScreen.boardLayer.a((com.badlogic.gdx.scenes.scene2d.b_2) hopaScreen.slots);
			} else {
				hopaScreen.a((com.badlogic.gdx.scenes.scene2d.b_2) hopaScreen.slots);
				hopaScreen.a((com.badlogic.gdx.scenes.scene2d.b_2) hopaScreen.inventoryLayer);
			}
			if (item.visible) hopaScreen.a((com.badlogic.gdx.scenes.scene2d.b_2) itemView); // add item to board
			else hopaScreen.g(itemView);
			hopaScreen.a((com.badlogic.gdx.scenes.scene2d.b_2) hopaScreen.inventoryLayer);
			hopaScreen.selection.item = item; // update selection
			break;
		}
		default:
			//Other Items Will be refreshed by slots and refresh below
			break;
		}
		hopaScreen.inventoryLayer.u_();
		hopaScreen.overlay.i();
		hopaScreen.overlay.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.2f, null));
	}

	// ////////////////////////////////////// //
	public final void placeItemView(HopaItem item) {
		// remove an item from an item slot
		for (ItemSlot itemSlot : itemSlots) if (itemSlot.item != null && itemSlot.item.equals(item)) itemSlot.item = null; //try clean the slot before
		HopaInventoryComponent itemView = (HopaInventoryComponent) hopaScreen.slots.b(item.viewId);
		itemView.reset();
		Vector2 pos = itemView.l_2.a(hopaScreen, Vector2.X.set(itemView.s_2, itemView.t_2));
		itemView.a(pos.x, pos.y);
		hopaScreen.a((com.badlogic.gdx.scenes.scene2d.b_2) itemView);
		if (itemView.y_2 < 1F || itemView.z_2 < 1F) itemView.h(1F); // reset scale below 1
		hopaScreen.inventoryLayer.u_();
	}

	/**
	 * A slot whose poi equals the item wins over an empty slot, and in each pass the first match
	 * in array order is taken.
	 */
	final ItemSlot findFreeSlot(HopaItem item) {
		// first check previous slot
		for (ItemSlot itemSlot : itemSlots) if (item.equals(itemSlot.poi)) return itemSlot;
		// ... then free slot
		for (ItemSlot itemSlot : itemSlots) if (itemSlot.isEmpty()) return itemSlot;
		throw new AssertionError("!!! There is no available slots");
	}

	public final void putIntoInventory(final HopaItem item) {
		r.a(true, hopaScreen);
		ItemSlot itemSlot = findFreeSlot(item);
		itemSlot.bind(item); // apply slot
		completeCondition(item, CompleteConditionType.PUT_INTO_INVENTORY);
		hopaScreen.moveToSlot(item, itemSlot);
	}

	// ////////////////////////////////////// //
	public final void finishCloseup(HopaItem linkedItem) {
		// Several finishCloseup tasks can be queued by completeCondition; once pendingItem is null
		// the later ones do nothing.
		if (pendingItem != null) {
			linkedItem.visible = false;
			refreshItemView(linkedItem);
			hopaScreen.c();
			// Only the null case completes CLOSEUP on homeNode's item, and pendingItem is cleared
			// first so that completion can move the current node; otherwise play restarts at
			// firstNode.
			boolean fromBackUp = nodeChain.currentNode() == null;
			// without a current node, go back to the home node
			nodeChain.current = fromBackUp ? homeNode : nodeChain.firstNode();
			pendingItem = null;
			if (fromBackUp) {
				completeCondition(homeNode.item, CompleteConditionType.CLOSEUP);
			}
		}
	}

	/**
	 * Hint target order: the pending item when there is no current node; for a resolvable current
	 * node, its first next item already in a slot, else pendingItem; finally the current node's
	 * item if unfinished, unresolved and not open.
	 */
	public final HopaItem findNextItem() {
		HopaNode targetNode = nodeChain.currentNode();
		if (pendingItem != null && targetNode == null) {
			return pendingItem;
		} else if (targetNode != null && targetNode.item.isResolvable()) {
			com.badlogic.gdx.utils.a_2<HopaItem> nextItems = targetNode.item.nextItems;
			if (!CollectionUtils.isEmpty(nextItems)) {
				for (HopaItem nextItem : nextItems) {
					boolean slotExists = false;
					for (ItemSlot itemSlot : itemSlots) {
						if (itemSlot.item != null && itemSlot.item.equals(nextItem)) {
							slotExists = true;
							break;
						}
					}
					if (slotExists) {
						return nextItem;
					}
				}
				if (pendingItem != null) return pendingItem;
			}
		}
		if (targetNode != null && !targetNode.isFinished() && ! targetNode.item.isResolved() && !targetNode.isOpen()) return targetNode.item;
		return null;
	}

	// ////////////////////////////////////// //
	public final void scheduleHintTimer() {
		// The task is built once and each run reschedules itself, so it repeats every 15000 until
		// cancelled; later calls invoke c() on it and schedule it again.
		if (hintTimer == null) {
			hintTimer = new au.a_2() {
				@Override
				public final void run() {
					// find next item and check for TALK type
					HopaItem nextItem = findNextItem();
					if (nextItem != null && nextItem.type == ItemType.TALK) {
						ComponentBase itemView = (ComponentBase) hopaScreen.slots.b(nextItem.viewId);
						if (itemView instanceof HopaInventoryComponent) {
							((HopaInventoryComponent) itemView).startHint();
						}
					}
					scheduleHintTimer();
				}
			};
		} else {
			hintTimer.c();
		}
		GameApp.scheduleTask(hintTimer, 15000L);
	}

	public final void cancelHintTimer() {
		if (hintTimer != null) hintTimer.c();
	}
}
