/*
 * A debug variant of the HOG round screen lets a tester step through the round's items and set
 * each item's difficulty from 0 to 4. After every change it writes the rebuilt scene as
 * pretty-printed JSON under a ".dt" name. The static hook swaps this screen in for HogScreen while
 * the property is set. diffIndex walks the items list, which refreshItems rebuilds whenever a
 * difficulty toggle changes. stepper, the F1–F5 keys and saveDiff all act on selectedItem(), the
 * entry of items at diffIndex or null. After each change, updateSelectionInfo and updateDiffLabels
 * redraw the labels and the hint holder.
 */
package com.telrilin.projectx.debugscreens;

import app.core.PropertyReader;
import app.notice.Notice;
import app.screen.BaseScreen2;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.util.Lifecycle;
import app.util.MathUtil;
import app.cache.CacheStore;
import app.lookup.Matcher;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.o;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.hog.ObjectDifficultyProcessor;
import com.telrilin.projectx.ui.hud.ToggleIndicator;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.HintButton;

import java.util.ArrayList;

/**
 * Implements Lifecycle so that its own reset and finish at the bottom of the class can be handed
 * to the LEFT and RIGHT key bindings and to root in the constructor.
 */
public class HogDiffEditor extends HogScreen implements Lifecycle {
	// replaces a requested HogScreen with HogDiffEditor while the "hogDiffEditor" property is set
	public static final BaseScreen2 diffEditorHook = new BaseScreen2() {
		@Override
		public final void enter(ScreenManager manager, ScreenManager.ScreenContext request) {
			// Only a true property changes anything; otherwise the request passes through
			// untouched.
			if (PropertyReader.getBoolean("hogDiffEditor")) {
				// The comparison is against the exact class, so a request already naming
				// HogDiffEditor, or any other screen, is left as it is.
				if (request.nextScreenType == HogScreen.class) {
					request.nextScreenType = HogDiffEditor.class;
				}
			}
		}
	};
	h root = (h) ActorBuilder.of(this, new h()).fill().align(f.a_2.CENTER).build();
	HintButton hintHolder;

	{
		// Loaded from the "base.hog.hud" widget set and hidden at first; updateSelectionInfo
		// positions it on the selected item each time the selection changes.
		hintHolder = (HintButton) ActorBuilder.of(this, (HintButton) GameApp.getService(GameScreenManager.class).loadWidget("base.hog.hud", "hint_holder").get()).visible(false).build();
	}

	/**
	 * Position in items, not a difficulty value; selectedItem and every caller null-check the item
	 * it yields.
	 */
	int diffIndex = 0;
	// changes the difficulty of the selected item by one step
	Lifecycle stepper = new Lifecycle() {
		@Override
		public final void reset() {
			HogItem item = selectedItem();
			if (item != null) {
				// The clamp keeps the value in 0..4: an item at difficulty 0 stays at 0 here, and
				// one at 4 stays at 4 in finish below.
				saveDiff(MathUtil.clampInt(item.difficulty - 1, 0, 4));
				updateSelectionInfo();
			}
		}

		@Override
		public final void finish() {
			HogItem item = selectedItem();
			if (item != null) {
				saveDiff(MathUtil.clampInt(item.difficulty + 1, 0, 4));
				updateSelectionInfo();
			}
		}
	};

	/**
	 * Array position i stands for difficulty i, the same index the F(i+1) key binding passes to
	 * saveDiff.
	 */
	ToggleIndicator[] diffButtons = new ToggleIndicator[5];
	final com.badlogic.gdx.scenes.scene2d.d.a_2 diffToggleListener = new com.badlogic.gdx.scenes.scene2d.d.a_2() {
			@Override
			public final void a(b_2 actor, int eventType, Object data) {
				ToggleIndicator indicator = (ToggleIndicator) actor;
				// Only this one event type is handled; the button's array position becomes the
				// difficulty whose items are shown or hidden.
				if (eventType == com.badlogic.gdx.scenes.scene2d.d.b.e) {
					int index = ArrayUtils.indexOfArray(diffButtons, indicator);
					refreshItems(indicator.isSelected(), index);
					// If the current selection yields no actor after the rebuild, finish() moves
					// diffIndex on to another item.
					if (selectedActor() == null) {
						finish();
					}
				}
			}
		};

	{
		// one toggle per difficulty, in rows from (0, 50), 50 apart; a tap toggles it
		float x = 0, y = 50;
		for (int i = 0; i < diffButtons.length; i++) {
			final ToggleIndicator button = diffButtons[i] = ActorBuilder.of(this, new ToggleIndicator()).build();
			// The "(XX)" placeholder lasts until updateDiffLabels writes the real count.
			ActorBuilder.of(button.b).font(FontType.roboto_condensed_m_border).text("F" + (i + 1) + ": diff " + i + " (XX)");
			ActorBuilder.of(button).pack();
			// Rows wrap only when x > 0, so the first button of a row stays there even if it is
			// wider than the screen. Example: with a screen 800 wide and buttons 200 wide, x goes
			// 0, 250, 500. The fourth button would end at 950, so it wraps to x 0 and y 50 +
			// height + 50.
			if (x > 0 && x + button.u_2 > ScreenLayout.screenWidth) {
				x = 0;
				y += button.v_2 + 50;
			}
			button.a(x, y);
			x += button.u_2 + 50;
			button.a(diffToggleListener);
			button.a(new e() {
				@Override
				public final void a(k event) {
					button.setSelected(!button.isSelected());
				}
			});
		}
	}
	o itemNameLabel = (o) ActorBuilder.of(this, new o()).font(FontType.roboto_condensed_m_border).text("Item Name")
		.alignTo(f.a_2.CENTER_TOP, 0, -10).build();
	o helpLabel = (o) ActorBuilder.of(this, new o()).font(FontType.roboto_condensed_m_border)
		.text(
			"Left/Right buttons, mouse wheel to select prev/next item,\n" +
				"Up/Down buttons or (F1, F2, F3, F4, F5) or (Wheel mouse + Left Ctrl) to change diff"
		).action(
			b.c(b.b(10f), b.d(0, 1, null))
		).alignTo(f.a_2.CENTER, 0, -10).build();

	/**
	 * Holds the round's items whose actor passed n() in the last refreshItems; navigation indexes
	 * into this list.
	 */
	ArrayList<HogItem> items = new ArrayList<HogItem>();
	final Matcher<String, b_2> actorsByName = new Matcher<String, b_2>() {
		@Override
		public final boolean matches(String key, b_2 object) {
			return key.equals(object.p_3);
		}
	};
	/**
	 * One processor is reused for every save; saveDiff overwrites currentItem and sceneName before
	 * each scene build.
	 */
	ObjectDifficultyProcessor sceneData = new ObjectDifficultyProcessor();

	public HogDiffEditor() {
		// Copies the round's items (those on the board) so that navigation works before the first
		// refresh.
		ArrayUtils.addAllTo(getGameState().visibleItems, items);
		// F1..F5 set the difficulty of the selected item
		for (int i = 0; i < diffButtons.length; ++i) {
			final int index = i;
			// F1 + i relies on F1–F5 having consecutive codes in Input.Keys, and each handler
			// keeps its own captured index.
			e.a(getClass(), new e() {
				@Override
				public final void a(k event) {
					// Saving first and then calling finish() moves the selection on, so repeated
					// key presses label items one after another.
					saveDiff(index);
					finish();
					updateDiffLabels();

					b_2 label = diffButtons[index];
					label.i();
					label.b(true);
					label.B.a = 1;
					label.a(b.c(b.d(0, .5f, null), b.d(1, .5f, null)));
				}
			}, Input.Keys.F1 + i);
		}
		ListenerSetup:
		{
			e.a(root, this);
			// Gives stepper the Left Ctrl binding on root, the modifier the help text names for
			// changing the difficulty with the wheel.
			e.a(root, stepper, Input.Keys.CONTROL_LEFT);
		}

		// left/right select the item, down/up change its difficulty
		e.a(getClass(), e.b(this), Input.Keys.LEFT);
		e.a(getClass(), e.a(this), Input.Keys.RIGHT);

		e.a(getClass(), e.b(stepper), Input.Keys.DOWN);
		e.a(getClass(), e.a(stepper), Input.Keys.UP);
	}

	/**
	 * Counts come from countInDiff over all items. The post-increment inside the call means label
	 * i shows the count for difficulty i: "F3: diff 2 (5)" when five items have difficulty 2.
	 */
	private void updateDiffLabels() {
		int index = 0;
		for (o label : diffButtons) {
			label.a("F" + (index + 1) + ": diff " + (index) + " (" + countInDiff(index++) + ")");
		}
	}

	@Override
	public final void registerNotices() {
		// the HOG screen takes its HOG (the items) and offers the round's start
		super.registerNotices();
		// These calls run on the items the constructor copied in, because refreshItems has not run
		// yet.
		highlightSelected();
		updateSelectionInfo();
		updateDiffLabels();
		hud.b(false);
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		// Once the round has put its items on the board, shows all of them (-1 means no difficulty
		// filter).
		if (notice.matchesId(HogController.eventHogStart)) {
			refreshItems(true, -1);
			updateSelectionInfo();
			updateDiffLabels();
		}
	}

	/**
	 * Shows or hides the items of the given difficulty (all items when negative) together with
	 * their "_s" actors, and collects the visible items.
	 */
	private void refreshItems(boolean visible, int onlyDiff) {
		// The list is rebuilt on every call. An item is kept whenever its actor passes n(),
		// whether or not it matched onlyDiff, so hiding difficulty 2 removes only those items from
		// navigation.
		items.clear();
		for (HogItem item : getGameState().visibleItems) {
			b_2 actor = findActor(item);
			if (item.difficulty == onlyDiff || onlyDiff < 0) {
				ActorBuilder.wrap(actor).center().visible(visible).fillY().build();
				b_2 shadow;
				if (item == null) {
					shadow = null;
				} else {
					// The companion actor is named by the item id plus "_s" and gets the same
					// visibility as the item.
					shadow = r.a(getStage(), item.itemId + "_s", r.S);
				}
				if (shadow != null) {
					ActorBuilder.wrap(shadow).center().visible(visible).fillY().build();
				}
			}
			// n() is tested after the changes above, so an item changed in this pass is judged by
			// the state just applied.
			if (actor.n()) {
				items.add(item);
			}
		}
	}

	private void highlightSelected() {
		HogItem item = selectedItem();
		if (item != null) {
			findActor(item).a(b.b(a_2.a(b.d(1, .5f, null), b.b(1.5f), b.d(0, .5f, null))));
		} else {
			// With no selection, only the name label changes; updateSelectionInfo leaves it alone
			// in that case.
			itemNameLabel.a("Not found");
		}
	}

	private void clearSelection() {
		// Takes the actor of the item at the current diffIndex, so callers must run this before
		// moving the index.
		r.c(selectedActor());
	}

	private b_2 selectedActor() {
		return findActor(selectedItem());
	}

	private HogItem selectedItem() {
		return ArrayUtils.getAtOrNull(items, diffIndex);
	}

	private void updateSelectionInfo() {
		HogItem item = selectedItem();
		if (item != null) {
			hintHolder.i();
			// The holder is centred on the item's actor and its progress is set to the item's
			// difficulty.
			f.a(hintHolder, findActor(item), f.a_2.CENTER);
			hintHolder.updateProgress(item.difficulty);
			hintHolder.a(1000.0f);

			b_2 actor = hintHolder;
			actor.i();
			actor.b(true);
			actor.B.a = 1;
			actor.a(b.c(b.b(1.5f), b.d(0, .9f, null)));
			// Example: the 3rd of 12 items, at difficulty 2, shows "Name 3/12 diff: 2".
			itemNameLabel.a(item.name + " " + (diffIndex + 1) + "/" + items.size() + " diff: " + item.difficulty);
		}
	}

	private b_2 findActor(HogItem item) {
		if (item == null) {
			return null;
		}
		return r.a(getStage(), item.itemId, r.S);
	}

	private void saveDiff(int diff) {
		HogItem item = selectedItem();
		if (item != null) {
			item.difficulty = diff;

			// The scene's resourceId names both the scene to rebuild and the ".dt" file it is
			// saved to.
			String lvlName = getGameState().scene.resourceId;
			sceneData.currentItem = item;
			// saved in the app's local storage
			sceneData.sceneName = CodeWriter.getInstance().formatAll(Gdx.files.b(), "scenesSave/", lvlName, ".dt");

			// Runs after item.difficulty was assigned, with sceneData.currentItem pointing at that
			// same item.
			SceneVO sceneVO = Scenes.createSceneActor(lvlName, sceneData);
			// When formatAll yields null, the file falls back to the bare scene name plus ".dt".
			String saveName = sceneData.sceneName != null ? sceneData.sceneName : lvlName + ".dt";

			Json json = new Json(JsonWriter.OutputType.json);
			String jsonText = json.prettyPrint(sceneVO);
			CacheStore.getInstance().saveText(saveName, jsonText);
		}
	}

	/**
	 * Counts across all of the round's items, hidden ones included.
	 */
	private static int countInDiff(int diffIndex) {
		int total = 0;
		for (HogItem item : getGameState().visibleItems) {
			if (item.difficulty == diffIndex) {
				total++;
			}
		}
		return total;
	}

	//-----------------------------------------------------
	// keyboard listeners
	//-----------------------------------------------------

	@Override
	public final void reset() {
		clearSelection();
		// clearSelection must run before the index moves, since it acts on the old selection; the
		// new item is then shown and highlighted.
		diffIndex = ArrayUtils.previousIndex(items, diffIndex);
		updateSelectionInfo();
		highlightSelected();
	}

	@Override
	public final void finish() {
		clearSelection();
		diffIndex = ArrayUtils.nextIndex(items, diffIndex);
		updateSelectionInfo();
		highlightSelected();
	}
}
