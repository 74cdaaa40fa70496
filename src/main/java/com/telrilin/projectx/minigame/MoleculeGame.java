/*
 * Runs the molecule-matching stage. accept stores a ChemicalAnalysisContext, and onNotify turns
 * its molecule counts into shuffled kinds, makes one cell and one matching molecule per kind, adds
 * decoy molecules and seats the first cells into free slots. Each timer tick runs the behaviors of
 * every untouched item. tryCapture pairs a molecule with a slotted cell of the same kind, frees
 * and refills the slot, and calls finish when no cells remain. reset clears all of this state for
 * a new round, and events are posted at each step.
 */
package com.telrilin.projectx.minigame;

import com.badlogic.gdx.utils.ao;
import com.telrilin.projectx.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.geometry.Rect;
import com.telrilin.projectx.minigame.item.ItemBehavior;
import com.telrilin.projectx.minigame.item.ItemMotion;
import com.telrilin.projectx.minigame.item.ItemMotion.ItemForm;
import com.telrilin.projectx.minigame.item.ItemMotion.ItemKind;
import com.telrilin.projectx.minigame.item.ItemMotion$1;
import com.telrilin.projectx.minigame.item.ItemMotion$2;
import com.telrilin.projectx.minigame.item.ItemMotion$3;
import com.telrilin.projectx.minigame.item.ItemPanelWidget;
import com.telrilin.projectx.minigame.item.ItemSlotWidget;
import com.telrilin.projectx.minigame.item.MiniGameSceneItem;
import app.collections.ArrayUtils;
import app.common.Utils;
import app.core2.GameApp;
import app.functional.Consumer;
import app.notice.NoticeDispatcher;
import app.util.MathUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class MoleculeGame extends RefreshStage implements Consumer {
	public static final String PREFIX = NoticeDispatcher.tagOf(MoleculeGame.class);
	public static final String objectGeneratedEvent = PREFIX + "EVENT_OBJECT_GENERATED";
	public static final String objectRemovedEvent = PREFIX + "EVENT_OBJECT_REMOVED";
	public static final String objectsReadyEvent = PREFIX + "EVENT_OBJECTS_READY";
	public static final String cellEnterEvent = PREFIX + "EVENT_CELL_ENTER";
	public static final String cellExitEvent = PREFIX + "EVENT_CELL_EXIT";
	public static final String emptyCellEnterEvent = PREFIX + "EVENT_EMPTY_CELL_ENTER";
	public static final String gameResetEvent = PREFIX + "EVENT_GAME_RESET";
	public static final String moleculeCapturedEvent = PREFIX + "EVENT_MOLECULE_CAPTURED";
	/**
	 * code ties a difficulty to ChemicalAnalysisContext.complexity, minSize and maxSize bound a
	 * molecule's speed, and fraction is the share of decoy molecules added; Custom and Easy use
	 * the same numbers.
	 */
	public enum Difficulty {
		Custom(-1, 50, 110, 0f),
		Easy(0, 50, 110, 0f),
		Medium(1, 150, 210, 0f),
		Hard(2, 250, 310, 0f),
		Easy_2(3, 50, 110, 0.2f),
		Medium_2(4, 150, 210, 0.4f),
		Hard_2(5, 250, 310, 0.6f);

		private final int code;
		public final int minSize, maxSize;
		private final float fraction;

		Difficulty(int code, int minSize, int maxSize, float fraction) {
			this.code = code;
			this.minSize = minSize;
			this.maxSize = maxSize;
			this.fraction = fraction;
		}

		/**
		 * Unknown codes fall back to Easy, so an out-of-range complexity still gives a round.
		 */
		static Difficulty fromCode(int code) {
			for (Difficulty level : values()) {
				if (level.code == code) {
					return level;
				}
			}
			return Easy;
		}
	}
	/**
	 * size is the only sort key for free slots; onNotify uses slot3 to slot6.
	 */
	public enum Slot {
		slot1(4), slot2(3), slot3(2), slot4(1), slot5(1), slot6(2), slot7(3), slot8(4);

		int size;
		Slot(int size) {
			this.size = size;
		}
	}
	public enum MoleculeType {
		Type0("2mol1", 165, 193),
		Type1("3mol1", 244, 263),
		Type2("3mol2", 244, 263),
		Type3("4mol1", 244, 263),
		Type4("4mol6", 266, 278),
		Type5("4mol7", 266, 278),
		Type6("4mol8", 266, 278),
		Type7("5mol1", 266, 278),
		Type8("5mol4", 266, 278),
		Type9("5mol5", 266, 278),
		Type10("6mol2", 266, 278),
		Type11("7mol1", 266, 278);

		public final String formula;
		public final int minWidth, maxWidth;

		MoleculeType(String formula, int minWidth, int maxWidth) {
			this.formula = formula;
			this.minWidth = minWidth;
			this.maxWidth = maxWidth;
		}
	}
	private ChemicalAnalysisContext levelData;
	private int totalObjects, placedCount;

	public final ao<MiniGameSceneItem> objects = new ao<MiniGameSceneItem>(0);
	/**
	 * These fields must stay declared before mainArea and bottomArea, whose initializers read
	 * them, or those would see 0. Before scale(), mainArea starts at y = 100 + 330 = 430 and is
	 * 2600 - 200 = 2400 wide.
	 */
	private int margin = 100, footerHeight = 100 + 0, headerHeight = 330;
	public final Rect mainArea = new Rect(margin, footerHeight + headerHeight,
			2600 - margin * 2, 930).scale();
	public final Rect bottomArea = new Rect(margin, footerHeight, mainArea.getWidth(), headerHeight).scale();
	private ArrayList<MiniGameSceneItem> pendingObjects = new ArrayList<MiniGameSceneItem>();
	private Comparator<Slot> slotComparator = new Comparator<Slot>() {
		@Override
		public int compare(Slot o1, Slot o2) {
			return MathUtil.compareInts(o1.size, o2.size);
		}
	};
	private ArrayList<Slot> freeSlots = new ArrayList<Slot>();

	@Override
	public void accept(Object data) {
		levelData = (ChemicalAnalysisContext) data;
	}

	@Override
	public void onNotify() {
		// Reads levelData, so accept must have supplied a ChemicalAnalysisContext first.
		int complexity = levelData.complexity;
		List<Short> molecules = levelData.molecules;
		super.onNotify();

		Difficulty difficulty = Difficulty.fromCode(complexity);
		// freeSlots is emptied only by reset, so reset must run between rounds or the slots are
		// added twice; after sorting by size, the two size-1 slots come first.
		java.util.Collections.addAll(freeSlots, Slot.slot3, Slot.slot4, Slot.slot5, Slot.slot6);
		ArrayUtils.bubbleSortList(freeSlots, slotComparator);
		ArrayList<ItemKind> tempKinds = new ArrayList<ItemKind>();
		// Entry i of molecules is the count for ItemKind constant i, so counts [2, 1] give two of
		// the first kind and one of the second; more entries than ItemKind has constants throws.
		for (int i = 0; i < molecules.size(); i++) {
			short count = molecules.get(i);
			for (int j = 0; j < count; j++) {
				tempKinds.add(ItemKind.values()[i]);
			}
		}
		final Random random = MathUtil.getRandom();
		// manual shuffle
		for (int i = 0, n = tempKinds.size(); i < n; i++) {
			final int j = random.nextInt(n);
			if (i != j) {
				ItemKind temp = tempKinds.get(i);
				tempKinds.set(i, tempKinds.get(j));
				tempKinds.set(j, temp);
			}
		}
		addCells(difficulty, tempKinds);
		addMolecules(difficulty, tempKinds);

		// Only cells are pending, so totalObjects counts cells, not molecules.
		totalObjects = pendingObjects.size();
		this.post(objectsReadyEvent, getTotalTime(), totalObjects);
		// Seats at most four cells now, one per free slot; the rest wait in pendingObjects.
		fillSlots(true);
	}

	@Override
	public void reset() {
		super.reset();
		objects.d();
		pendingObjects.clear();
		totalObjects = placedCount = 0;
		post(gameResetEvent);
		freeSlots.clear();
	}

	private void addMolecules(Difficulty difficulty, ArrayList<ItemKind> tempKinds) {
		// decoys: the difficulty's share of extra molecules, of kinds already in play
		int matched = tempKinds.size();
		// Medium_2 with 5 kinds gives (int) (5 * 0.4) = 2 decoys; picks draw from the growing
		// list, so a decoy's kind may repeat an earlier decoy.
		for (int i = 0, extra = (int) (matched * difficulty.fraction); i < extra; i++) tempKinds.add(ArrayUtils.pickRandomFromList(tempKinds));
		for (ItemKind kind : tempKinds.subList(matched, tempKinds.size())) {
			addMolecule(difficulty, kind);
		}
	}

	/**
	 * Moves pending cells into free slots in order until either list runs out, counting each one
	 * as placed; returns how many moved, which tryCapture uses to choose its event.
	 */
	private int fillSlots(boolean animated) {
		int counter = 0;
		for (; Math.min(freeSlots.size(), pendingObjects.size()) > 0; counter++) {
			placedCount++;
			MiniGameSceneItem item = pendingObjects.remove(0);
			Slot slot = item.slot = freeSlots.remove(0);
			post(cellEnterEvent, item, slot, animated);
		}
		return counter;
	}

	private void addCells(Difficulty difficulty, ArrayList<ItemKind> tempKinds) {
		for (ItemKind kind : tempKinds) {
			GameApp.getService(ItemMotion.class);
			// The area comes from the MoleculeGame registered with GameApp, which is read here in
			// place of this instance's field.
			MoleculeGame gm = GameApp.getService(MoleculeGame.class);
			MiniGameSceneItem item = new MiniGameSceneItem();
			item.itemClass = ItemSlotWidget.class;
			item.itemType = ItemForm.Cell;

			Rect cellsArea = gm.bottomArea;
			item.body.setSize(200f, 200f);
			ItemMotion.placeWithin(item, cellsArea);
			item.motionType = kind;
			addObject(item);
			pendingObjects.add(item);

			// Each cell gets one molecule of its kind, so every cell has a match before any decoys
			// are added.
			addMolecule(difficulty, kind);
		}
	}

	private void addMolecule(Difficulty difficulty, ItemKind kind) {
		ItemMotion moveEngine = GameApp.getService(ItemMotion.class);
		MoleculeGame gm = GameApp.getService(MoleculeGame.class);
		MoleculeType variant = kind.matchingVariant();
		MiniGameSceneItem item = new MiniGameSceneItem();
		item.itemClass = ItemPanelWidget.class;
		Rect playArea = gm.mainArea;
		if (variant != null) {
			item.body.setSize(variant.minWidth, variant.maxWidth);
		}
		ItemMotion.placeWithin(item, playArea);
		item.motionType = kind;
		item.itemType = ItemForm.Molecule;
		// process velocity
		item.velocity.setLength2(Utils.randomFloat(difficulty.minSize, difficulty.maxSize));
		ItemMotion.rotateRandomly(item);

		// removeBehavior appends to the item's list and addBehavior takes out of it, as the touch and the move into a slot use them
		item.removeBehavior(new ItemMotion$1(moveEngine));
		item.removeBehavior(moveEngine.clamp);
		item.removeBehavior(moveEngine.onTouch);

		item.removeBehavior(new ItemMotion$2(moveEngine));
		item.removeBehavior(new ItemMotion$3(moveEngine, gm));
		addObject(item);
	}

	private void addObject(MiniGameSceneItem item) {
		this.post(objectGeneratedEvent, item, item.itemClass);
		objects.a(item);
	}

	@Override
	protected void updateTimer(float dt) {
		super.updateTimer(dt);
		ao<MiniGameSceneItem> snapshot = objects;
		Object[] items = snapshot.i();
		// Items currently touched skip their behaviors for this frame.
		for (int i = 0, n = snapshot.b; i < n; i++) {
			MiniGameSceneItem item = (MiniGameSceneItem) items[i];
			if (!item.touched) {
				ao<ItemBehavior> behaviors = item.behaviors;
				Object[] list = behaviors.i();
				for (int j = 0, m = behaviors.b; j < m; j++) {
					((ItemBehavior) list[j]).update(item, dt);
				}
				behaviors.j();
			}
		}
		snapshot.j();
	}

	@Override
	public GateType getType() {
		return GateType.CHEMICAL_ANALYSIS;
	}

	@Override
	public String getId() {
		return levelData.id;
	}

	/**
	 * Order matters: item must be the molecule, and another must be a cell that still holds a slot
	 * and has the same motionType.
	 */
	public static boolean isMatchingPair(MiniGameSceneItem item, MiniGameSceneItem another) {
		if (item != null && another != null) {
			// they should match each other and have same motion
			return item.itemType == ItemForm.Molecule && another.itemType == ItemForm.Cell &&
					another.slot != null
					&& another.motionType == item.motionType;
		}
		return false;
	}

	/**
	 * Pending plus placed cells: fillSlots moves a cell from pending to placed, leaving the sum
	 * unchanged, and only a capture lowers it, so this counts the cells still to fill and reaching
	 * 0 ends the game.
	 */
	private int getTotalTime() {
		return pendingObjects.size() + placedCount;
	}

	/** & remove on success */
	public boolean tryCapture(MiniGameSceneItem item, MiniGameSceneItem another) {
		if (isMatchingPair(item, another)
				&& (Rect.overlaps(item.body, another.body) || Rect.overlaps(another.body, item.body))) { // capture item
			// The freed slot goes to the front so the next pending cell takes it, and placedCount
			// drops by one because this cell is done.
			freeSlots.add(0, another.slot);
			placedCount--;
			another.slot = null;
			// try to refill all free slots
			if (fillSlots(false) > 0) {
				post(cellExitEvent, another);
			} else {
				post(emptyCellEnterEvent, another);
			}
			ao<MiniGameSceneItem> snapshot = objects;
			snapshot.i();
			for (int i = 0, n = snapshot.b; i < n; i++) {
				ao<ItemBehavior> behaviors = item.behaviors;
				behaviors.i();
				behaviors.j();
			}
			snapshot.j();

			// The molecule is taken out of objects and disposed before the removal and capture
			// events are posted.
			objects.c(item, false);
			item.dispose();
			post(objectRemovedEvent, item);
			post(moleculeCapturedEvent, getTotalTime(), totalObjects, item, another);
			if (getTotalTime() == 0) {
				this.finish();
			}
			return true;
		}
		return false;
	}
}
