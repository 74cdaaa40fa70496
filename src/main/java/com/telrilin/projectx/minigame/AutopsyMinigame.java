/*
 * Runs the autopsy stage: accept takes an AutopsyContext, looks up its activity through ChapterApi
 * and builds the scene's items into items through itemsView. It then keeps only the items the
 * context lists for the scene and puts the ones already collected into selected. takeSelected and
 * findItem read those two collections, and getKey and getId read the stored context, so accept has
 * to run before any of them.
 */
package com.telrilin.projectx.minigame;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.activity.AutopsyActivity;
import com.telrilin.projectx.activity.AutopsyContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.minigame.item.AutopsyItem;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.ObjectSceneConverter;
import app.core2.GameApp;
import app.common.TextUtils2;
import app.functional.KeyedConsumer;

import java.util.ArrayList;

public class AutopsyMinigame extends TimedStage implements KeyedConsumer {
	public a_2<AutopsyItem> items = new a_2(30);
	public a_2<AutopsyItem> selected = new a_2(6); // from last to firest (reverse ordured)

	public AutopsyActivity definition; // hosting activity

	/**
	 * Wraps this instance's items, so items must be declared above it or the converter would
	 * receive null; Scenes.createSceneActor fills items through it.
	 */
	ObjectSceneConverter itemsView = new ObjectSceneConverter(items);
	private AutopsyContext state2;

	/**
	 * Returns null when selected.b is zero or less, otherwise whatever selected.b() yields.
	 */
	public AutopsyItem takeSelected() {
		if (selected.b > 0) {
			return selected.b();
		}
		return null;
	}

	/**
	 * Scans from the end, so with duplicate ids the match with the highest index wins; returns
	 * null when nothing matches.
	 */
	public AutopsyItem findItem(String id) {
		for (int i = items.b - 1; i >= 0; i--) {
			AutopsyItem item = items.a(i);
			if (item.id.equals(id)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Data must be an AutopsyContext, otherwise the cast throws.
	 */
	@Override
	@SuppressWarnings("AssertWithSideEffects")
	public void accept(Object data) {
		state2 = (AutopsyContext) data;
		definition = GameApp.getService(ChapterApi.class).findTriangulationById(state2.activityId);
		String resourceId = definition.resourceId;
		// An empty resourceId falls back to the base autopsy scene.
		if (TextUtils2.isEmpty(resourceId)) {
			resourceId = "base.minigame.autopsy";
		}
		Scenes.createSceneActor(resourceId, itemsView);
		ArrayList<String> sceneItems = state2.sceneItems;
		ArrayList<String> collectingItems = state2.collectingItems;
		// Walks from the end: an item missing from sceneItems goes to items.b(i), and one also in
		// collectingItems goes into selected in that reversed order.
		for (int i = items.b - 1; i >= 0; i--) {
			AutopsyItem item = items.a(i);
			boolean scene = sceneItems.contains(item.id);
			boolean collect = collectingItems.contains(item.id);
			// With assertions enabled, an id that is in collectingItems but not in sceneItems
			// fails here.
			assert !collect || collect && scene;
			if (!scene) {
				items.b(i);
			} else if (collect) {
				selected.a(item);
			}
		}
		this.timeScale = 2;
	}

	@Override
	public Object getKey() {
		return state2;
	}

	@Override
	public String getId() {
		return state2.id;
	}

	@Override
	public GateType getType() {
		return GateType.AUTOPSY;
	}
}
