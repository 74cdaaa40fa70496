/*
 * Lists missions from chapters ch1 and ch2 as MissionComponent widgets in an ItemBox.
 * registerNotices calls loadMissions, which advances through chapters with nextAfter. Each
 * chapter's load callback appends that chapter's widgets, refreshes the list and calls
 * loadMissions again. Once no chapter is left, the widgets are filtered to chapterIds and ch1 is
 * loaded again. chapterSelector lists GateType.types by field name, and MissionSelection keeps a
 * mission with two descriptors looked up by its contextId.
 */
package com.telrilin.projectx.debugscreens;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.lookup.CollectionUtils;
import app.functional.Consumer;
import app.util.Callbacks.Supplier;
import app.functional.ContainerUtils;
import app.lookup.IndexedPredicate;

import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.cache.ChapterEntry;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.serialization.ObjectSerializer;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.MissionWidget;
import com.telrilin.projectx.widget.DragSelector;

import java.util.ArrayList;
import java.util.List;

public class MissionListScreen extends BaseScreen {
	/**
	 * Static and resolved when the class loads, so every instance shares this one supplier, which
	 * creates one widget per mission in loadChapter.
	 */
	private static Supplier<MissionWidget> componentCache = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.main.mission", "MissionComponent");
	final ChapterApi dataStore = GameApp.getService(ChapterApi.class);
	/**
	 * Cursor into chapters that loadMissions advances; a null value ends the loading chain.
	 */
	String selectedChapter;

	ItemBox missionList = (ItemBox) ActorBuilder.of(this, new ItemBox()).fill().grow().align(f.a_2.CENTER).build();
	DragSelector<GateType> chapterSelector = (DragSelector) ActorBuilder.of(this, new DragSelector() {
		@Override
		public final String c(Object item) {
			return ObjectSerializer.findFieldName((GateType) item);
		}
	}).alignTo(f.a_2.TOP_LEFT, 20, -20)
		.font(FontType.roboto_condensed_xl_border)
		.size(600, 80).build();
	j notImplementedLabel = (j) ActorBuilder.label(this, FontType.roboto_condensed_s_border).text("Not implemented yet").align(f.a_2.CENTER).build();

	/**
	 * Context ids whose widgets survive the final filter; widgets for every other mission are
	 * dropped.
	 */
	String[] chapterIds = {
		"ch1.cutscene.story.arrival",
		"ch1.openscreen.story.customization",
		"ch1.dialog.story.partner",
		"ch1.hog.story.office",
		"ch2.dialog.story.partner"
	};

	final Consumer<GateType> selectionListener = new Consumer<GateType>() {
		@Override
		public final void accept(GateType object) {
		}
	};

	/**
	 * Sets the load order: ch1 first, then ch2.
	 */
	String[] chapters = "ch1,ch2".split(",");
	/**
	 * Collects widgets across every chapter load in the chain and is filtered only at its end.
	 */
	ArrayList<MissionWidget> missions = new ArrayList<MissionWidget>();

	public MissionListScreen() {
		chapterSelector.setLeftArrow("base-main>arrow-left");
		chapterSelector.setRightArrow("base-main>arrow-right");
		chapterSelector.setItems(GateType.types);
	}

	private void loadMissions() {
		// Moves to the chapter after the current one. Each chapter's load callback calls back into
		// this method, so chapters load in a chain until nextOf returns null. After that, the
		// missions are filtered to chapterIds and the start chapter ch1 is loaded back.
		selectedChapter = CollectionUtils.nextAfter(selectedChapter, chapters);
		if (selectedChapter != null) {
			loadChapter(selectedChapter);
			return;
		}
		CollectionUtils.removeNonMatchingIndexed(missions, new IndexedPredicate() {
			@Override
			public final boolean test(Object value, int index) {
				// Keeps a widget only when its model's contextId appears in chapterIds; the index
				// argument is not used.
				return CollectionUtils.containsItem(chapterIds, ((MissionWidget) value).model.contextId);
			}
		});

		// the start chapter is loaded back; its missions are not collected again
		dataStore.loadChapter("ch1", null, null);
		// Set after filtering, so the final list replaces the unfiltered lists shown while
		// chapters loaded.
		missionList.setItems(missions);
	}

	private void loadChapter(String id) {
		GameApp.getService(ChapterApi.class).loadChapter(id, new app.util.Callbacks.Consumer<ChapterEntry>() {
			@Override
			public final void accept(ChapterEntry entry) {
				// Builds one widget per mission in the loaded chapter, each taken from
				// componentCache.
				List comps = ContainerUtils.newFilledList(MissionWidget.class, componentCache, entry.item.missions);
				missions.addAll(comps);
				missionList.setItems(missions);
				// The chain continues only from inside this callback, after the widgets are
				// appended and shown.
				loadMissions();
			}
		}, null);
	}

	@Override
	public final void registerNotices() {
		loadMissions();
	}

	public static final class MissionSelection {
		Mission mission;
		private org.apache.a.c plainInfo;
		private org.apache.a.c screenInfo;

		public final void select(Object object_) {
			Mission model = (Mission) object_;
			mission = model;
			ChapterApi dataService = GameApp.getService(ChapterApi.class);
			// Both lookups use the same contextId; findAnyDescriptor and findContextFor each fill
			// their own field.
			plainInfo = dataService.findAnyDescriptor(model.contextId);
			screenInfo = dataService.findContextFor(model.contextId);
		}
	}
}
