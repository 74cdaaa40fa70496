/*
 * Runs a search-area minigame in which a scene is built with a custom image factory that turns
 * each image into a selectable SearchAreaBuildingItem. Each created item is given the selection
 * listener and recorded in foundItems. A click deselects every item with the same name, selects
 * the clicked one, then counts items whose p_3 starts with "win" against those that also pass
 * u_(); when the counts match, the SetupStep service is finished. Title, description and subtitle
 * come from the SearchAreaActivity found by the context's activity id.
 */
package com.telrilin.projectx.minigame3;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import app.collections.ArrayUtils;
import app.common.TextUtils2;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.events.NameReceiver.NameDispatch;
import app.functional.Consumer;
import app.lookup.IndexedPredicate;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.activity.SearchAreaActivity;
import com.telrilin.projectx.activity.SearchAreaContext;
import com.telrilin.projectx.lockpick.SearchAreaBuildingItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.minigame.SetupStep;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.ButtonSceneHandler;

import java.util.ArrayList;

public class SearchAreaMinigame extends MinigameScene {
	/**
	 * Counts an item when p_3 is non-null, lowercased starts with "win" (e.g. "Win_door") and u_()
	 * returns true.
	 */
	private IndexedPredicate<SearchAreaBuildingItem> winnableFilter = new IndexedPredicate<SearchAreaBuildingItem>() {
		@Override public boolean test(SearchAreaBuildingItem e, int i) {
			return e.p_3 != null && e.p_3.toLowerCase().startsWith("win") && e.u_();
		}
	};
	/**
	 * Same prefix test without u_(), so this count is never below the winnableFilter count; they
	 * match once every "win" item passes u_().
	 */
	private IndexedPredicate<SearchAreaBuildingItem> winFilter = new IndexedPredicate<SearchAreaBuildingItem>() {
		@Override public boolean test(SearchAreaBuildingItem item, int index) {
			b_2 actor = item;
			return actor.p_3 != null && actor.p_3.toLowerCase().startsWith("win");
		}
	};

	private NamedActorGroup searchArea = null;
	private ButtonSceneHandler imageFactory;
	SetupStep minigame;
	/**
	 * Filled by the factory while the scene is created and read by the selection listener.
	 */
	private ArrayList<SearchAreaBuildingItem> foundItems;

	public SearchAreaMinigame() {
		minigame = GameApp.getService(SetupStep.class);
		// The inner factory class reaches this instance's foundItems and selectionListener.
		imageFactory = new SearchAreaImageFactory();
		foundItems = new ArrayList<>();
		setNoticeProducers(SetupStep.class);
	}

	@Override protected final void buildLayout() {
		// Must happen before the scene is rebuilt, since the factory adds items during
		// createSceneActor and items from an earlier layout would otherwise still be counted.
		foundItems.clear();
		r.e(searchArea);
		searchArea = (NamedActorGroup) ActorBuilder.attach(this, Scenes.createSceneActor("ch2.minigame.search_area", imageFactory)).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
	}

	@Override protected final String getTitle() {
		return dataManager.findRecordById(((SearchAreaContext) getKey()).activityId).resultImage;
	}

	@Override protected final String getDescription() {
		SearchAreaActivity activity = dataManager.findRecordById(((SearchAreaContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), activity.resultText);
	}

	@Override protected final String getSubtitle() {
		SearchAreaActivity activity = dataManager.findRecordById(((SearchAreaContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), activity.hudText);
	}

	private class SearchAreaImageFactory extends ButtonSceneHandler {
		/**
		 * Each image becomes a button named from vo.imageName, added to the group, given the
		 * listener and recorded before being returned.
		 */
		@Override public final b_2 createSimpleImage(com.badlogic.gdx.scenes.scene2d.e group, SimpleImageVO vo) {
			SearchAreaBuildingItem button = new SearchAreaBuildingItem();
			NameDispatch.dispatchName(vo.imageName, button);
			group.a((b_2) button);
			button.a(selectionListener);
			foundItems.add(button);
			return button;
		}
	}
	private final com.badlogic.gdx.scenes.scene2d.b.f selectionListener = new com.badlogic.gdx.scenes.scene2d.b.f() {
		@Override public void a(com.badlogic.gdx.scenes.scene2d.k event, float x, float y) {
			SearchAreaBuildingItem clicked = (SearchAreaBuildingItem) event.f;
			// unselect items sharing the clicked item's name, then select the clicked one
			for (SearchAreaBuildingItem item : foundItems) {
				if (TextUtils2.isSameName((CharSequence) item.name, (CharSequence) clicked.name)) {
					item.a(false);
				}
			}
			// Runs after the loop because the loop also reaches the clicked item, whose name
			// matches itself; reversing the order would leave it deselected.
			clicked.a(true);

			int overalCount = ArrayUtils.countWhere(foundItems, winFilter);
			int selectedCount = ArrayUtils.countWhere(foundItems, winnableFilter);
			new StringBuilder("SearchAreaMinigameScreen. overalCount  ").append(overalCount).append(" selectedCount ").append(selectedCount);
			// If the scene has no "win" items both counts are 0, so the first click finishes the
			// game.
			if (overalCount == selectedCount) minigame.finish();
		}
	};
	@Override protected final Consumer getPresenter() {return minigame;}
}
