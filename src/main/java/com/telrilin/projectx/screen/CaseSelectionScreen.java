package com.telrilin.projectx.screen;

import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.screen.ScreenLayout;
import app.util.Callbacks;
import app.util.Refreshable;

import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.telrilin.projectx.cache.ChapterDownload;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.ui.widget.CaseDownloadScreen;
import com.telrilin.projectx.ui.widget.CaseScreen;
import com.telrilin.projectx.ui.widget.ItemBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Case picker for one season at a time; refreshed when inventory or chapter notices arrive.
 */
public class CaseSelectionScreen extends BaseScreen implements Refreshable {
	public enum State {
		STATE_NORMAL,
		STATE_NEW,
		STATE_LOCKED
	}

	private ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
	private ChapterManager configApi = GameApp.getService(ChapterManager.class);
	private ChapterDataConfig selectedChapter;
	private int season;

	CaseScreen[] cases;
	private com.badlogic.gdx.scenes.scene2d.ui.i[] knobs;
	private boolean nextCaseListening;

	private Callbacks.Supplier<com.badlogic.gdx.scenes.scene2d.ui.i> knobPool = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.case_selection", "knob");



	public CaseSelectionScreen() {
		setNoticeProducers(InventoryManager.class, ChapterApi.class);
		accept(loadScene("base.screen.case_selection").touchable(q.childrenOnly).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).inParent().build());

		final MultiStateButton seasonPrev = findActor("season_prev");
		seasonPrev.a(new e() {
			@Override public void a(k event) {
				if (!seasonPrev.disabled) {
					loadSeason(season - 1);
				}
			}
		});
		final MultiStateButton seasonNext = findActor("season_next");
		seasonNext.a(new e() {
			@Override public void a(k event) {
				if (!seasonNext.disabled) {
					loadSeason(season + 1);
				}
			}
		});

		final ItemBox content = findActor("content_area");
		// The cases run in a row: the spacers and the knobs below are measured in widths.
		content.ak = true;
		content.setSpacing(r.c(-50));
		content.setSnapping(true);
		content.setOnSelect(new Runnable() {
			@Override public void run() {
				// getOrNull covers a scroll index past the cases, such as the trailing "next"
				// item, which leaves no selected chapter.
				CaseScreen item = ArrayUtils.getOrNull(cases, content.getCurrentIndex());
				ChapterDataConfig chapter = item == null ? null : (ChapterDataConfig) item.model;
				// Gates are rebuilt only when the selection really changes, not on every snap.
				if (selectedChapter != chapter) {
					selectedChapter = chapter;
					updateGates();
				}
			}
		});

		findActor("gate").a(new e() {
			@Override public void a(k event) {
				// The gate opens the mission that unlocks the next chapter.
				GameApp.getService(GameScreenManager.class).showGates(chapterApi.findLastMission(), chapterApi.currentChapter.item.gate);
			}
		});
	}

	@Override public final void registerNotices() {
		super.registerNotices();

		// Drops an unlock animation left over from an earlier show before a new one may start.
		findActor("unlock_animation").i();

		ChapterDataConfig chapter = configApi.findChapterContaining(chapterApi.getCurrentChapterId());
		loadSeason(chapter.season);

		// the first new case, otherwise the case of the active chapter
		int caseIndex = indexOf(State.STATE_NEW, null);
		if (caseIndex < 0) {
			caseIndex = indexOf(null, chapter);
		}

		// Assumes one of the two lookups found a case; an index of -1 here throws.
		CaseScreen caseItem = cases[caseIndex];
		String chapterId = ((ChapterDataConfig) caseItem.model).chapterId;
		// The unlock plays only once per chapter: the shown-animation flag is stored when it
		// ends, and "ch0" never animates.
		boolean unlockNeeded = (caseItem.state == State.STATE_NEW || caseItem.state == State.STATE_NORMAL)
				&& !GameApp.getService(ShownAnimStore.class).isAnimShown(chapterId) && !chapterId.equals("ch0");

		if (unlockNeeded) {
			// go to the previous case
			content().scrollTo(caseIndex - 1);
			r.g(currentScene);

			// Gate and play button stay hidden during the animation and fade back in when it ends.
			r.b(0f, findActor("gate"), findActor("playChapter"));

			// Copied into a final local so the inner runnables can read it.
			final int index = caseIndex;
			Runnable unlock = new Runnable() {
				@Override public void run() {
			// scroll to the next case
			content().scrollTo(index);

			// play the unlock anim
			findActor("unlock_animation").a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(1, new Runnable() {
				@Override public void run() {
					CaseScreen item = cases[index];
					// Draws the unlocking case above its neighbours while it scales.
					item.e(Integer.MAX_VALUE);

					findActor("playChapter").i();

					item.showLockedText(new CaseSelectionScreen$7(CaseSelectionScreen.this, item));
				}
			}));
				}
			};
			// the previous case's report comes up first (once, when it has one), then the unlock
			if (index > 0 && GameApp.getService(ShownAnimStore.class).loadCaseReport(((ChapterDataConfig) cases[index - 1].model).chapterId) != null) cases[index - 1].reportCaseThen(unlock);
			else unlock.run();

		} else {
			content().scrollTo(caseIndex);
			r.f(currentScene);
		}
	}

	/** The index of the first case in that state, or of that chapter's case; -1 if none. */
	private int indexOf(State state, ChapterDataConfig chapter) {
		for (int i = 0; i < cases.length; i++) {
			if (state != null ? cases[i].state == state : cases[i].model == chapter) {
				return i;
			}
		}
		return -1;
	}

	final ItemBox content() {
		return findActor("content_area");
	}

	public final void updateGates() {
		CaseDownloadScreen playChapter = findActor("playChapter");
		ChapterDownload chapterHandler = selectedChapter == null ? null : configApi.getDownload(selectedChapter.chapterId);
		boolean bought = chapterHandler != null && StatType.UNLOCKED_CHAPTERS.hasValue(chapterHandler.chapterId);
		playChapter.b(bought);
		if (chapterHandler != null) {
			playChapter.setData(chapterHandler);
			playChapter.callback = chapterCallback;
		}

		// The gate shows only for a chapter that is not bought but is available.
		boolean open = !(bought || chapterHandler == null || !chapterApi.hasMarkerFor(chapterHandler.chapterId));
		findActor("gate").b(open);
	}

	@Override public final void refresh() {
		Refreshable.Refreshables.refreshAll(cases);
	}

	private Callbacks.Consumer<ChapterDownload> chapterCallback = new Callbacks.Consumer<ChapterDownload>() {
		@Override public void accept(ChapterDownload chapterHandler) {
			// Playing the chapter already in progress just goes back to it instead of opening it
			// again.
			if (selectedChapter.chapterId.equalsIgnoreCase(chapterApi.getCurrentChapterId())) {
				onBack();
			} else {
				chapterHandler.open();
			}
		}
	};

	private void loadSeason(final int number) {
		// Season numbers start at 1; out-of-range requests from the arrows or the next case are
		// ignored.
		if (number <= 0 || number > configApi.store.configData.chapters.seasonsData.size()) {
			return;
		}
		season = number;

		final ArrayList<ChapterDataConfig> chapterHandlers = configApi.getChaptersByType(season);

		// the next case (or the "soon" stub in the last season), taken before the list is cleared
		final CaseScreen nextCase = findActor("case_next");
		// Items (cases, spacers, the next case) and knobs from the season shown before are
		// released before new ones are built.
		final ItemBox content = content();
		content.clear();
		if (knobs != null) r.e(knobs);
		cases = content.createItems(CaseScreen.class, "base.screen.case_selection", "case_item", chapterHandlers);

		final boolean last = configApi.store.configData.chapters.seasonsData.size() == season;
		nextCase.a("soon", last);
		nextCase.a("next", !last);
		// A tap scrolls to the end first; only a second tap from the end goes to the next season.
		// The listener is added once and reads the season shown at the time of the tap.
		if (!nextCaseListening) {
		nextCaseListening = true;
		nextCase.a(new e() {
			@Override public void a(k event) {
				int lastNotVisibleCaseIndex = content.getMaxIndex();
				if (content.getCurrentIndex() < lastNotVisibleCaseIndex) {
					content.scrollTo(lastNotVisibleCaseIndex);
				} else if (season < configApi.store.configData.chapters.seasonsData.size()) {
					loadSeason(season + 1);
				}
			}
		});
		}

		// knobs
		final float radius = r.d(ScreenLayout.isNarrow ? 22 : 230);
		// One knob per case plus one for the trailing next case.
		knobs = new com.badlogic.gdx.scenes.scene2d.ui.i[cases.length + 1];
		for (int i = 0; i < knobs.length; i++) {
			knobs[i] = knobPool.get();
			currentScene.a(knobs[i]);
		}
		com.badlogic.gdx.scenes.scene2d.f.a(content.s_2, content.t_2 + radius, r.c(20), content.u_2, knobs);
		r.h(knobs);
		for (int i = 0; i < cases.length; i++) {
			cases[i].fadingActor = knobs[i];
			cases[i].accept(configApi.indexOfChapter((ChapterDataConfig) cases[i].model));
		}
		nextCase.fadingActor = knobs[cases.length];
		content.addItem(nextCase);

		// Spacers at both ends let the first and last case snap to the middle. Example: width
		// 1000, case 600 gives (1000-600)/2 = 200, less the spacing that follows the spacer.
		if (cases.length > 0) {
			float marginParent = (content.u_2 - cases[0].u_2) / 2 - content.getSpacing();
			content.addItemAt(0, ActorBuilder.of(new com.badlogic.gdx.scenes.scene2d.b_2()).size(marginParent, marginParent).visible(false).build());
			content.addItem(ActorBuilder.of(new com.badlogic.gdx.scenes.scene2d.b_2()).size(marginParent, marginParent).visible(false).build());
		}
		// The next case counts as one more snap position.
		content.getPager().setPositionCount(chapterHandlers.size() + 1);

		int totalStar = 0;
		int totalMaxStar = 0;
		for (ChapterDataConfig chapterHandler : chapterHandlers) {
			totalMaxStar += chapterHandler.maxChapterStars;
			if (StatType.UNLOCKED_CHAPTERS.hasValue(chapterHandler.chapterId)) {
				// Stars count only for chapters that are unlocked; the maximum counts every
				// chapter.
				totalStar += StatType.TOTAL_CHAPTER_STAR.getValue(chapterHandler.chapterId);
			}
		}
		final int seasonSize = configApi.store.configData.chapters.seasonsData.size();
		((MultiStateButton) findActor("season_prev")).disabled = season <= 1;
		((MultiStateButton) findActor("season_next")).disabled = season >= seasonSize;
		((j) findActor("season")).a(L10n.format("base", "scr.case-selection.season", season));
		((j) findActor("stars_res_val")).a(CodeWriter.getInstance().formatTriple(totalStar, "/", totalMaxStar));
		updateCasesCount();

		// friends by chapter; a copy is used so matched partners can be removed, each being
		// given to one case only; the reverse loop keeps indices valid while removing.
		List<Partner> allPartners = new ArrayList<Partner>(GameApp.getService(SocialService.class).getPartners());
		if (allPartners.isEmpty()) {
			return;
		}
		ArrayList<Partner> chapterPartners = new ArrayList<Partner>();
		for (CaseScreen item : cases) {
			chapterPartners.clear();

			String chapterId = ((ChapterDataConfig) item.model).chapterId;
			for (int i = allPartners.size() - 1; i >= 0; i--) {
				if (chapterId.equals(allPartners.get(i).chapterId)) {
					chapterPartners.add(allPartners.remove(i));
				}
			}
			item.setItems(chapterPartners);
		}
	}

	/** Finished / Total */
	final void updateCasesCount() {
		ArrayList<ChapterDataConfig> chapterHandlers = configApi.getChaptersByType(season);
		String currentChapter = chapterApi.getCurrentChapterId();
		String lastChapter = chapterApi.getNextChapterId();

		int finished = 0;
		// A season after the current chapter's season has no finished case.
		if (configApi.findChapterContaining(currentChapter).season >= season) for (ChapterDataConfig chapterHandler : chapterHandlers) {
			if (currentChapter.equals(chapterHandler.chapterId)) {
				finished += lastChapter != null && (chapterApi.hasMarkerFor(lastChapter) || StatType.UNLOCKED_CHAPTERS.hasValue(lastChapter)) ? 1 : 0;
				break;
			} else {
				finished++;
			}
		}
		((j) findActor("cases_res_val")).a(CodeWriter.getInstance().formatTriple(finished, "/", chapterHandlers.size()));
	}

	@Override public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId(InventoryManager.eventHappyHourRefreshed)) {
			// Cases are refreshed so happy-hour state is shown again.
			refresh();
		} else if (notice.matchesId(ChapterApi.FINISH_MISSION_EVENT) && notice.argBoolean(2)) {
			updateGates();
			updateCasesCount();
		}
	}
}
