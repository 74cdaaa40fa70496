package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.ScreenConfig;
import app.core2.GameApp;
import cm.common.gdx.app.config.AppFlags;
import cm.common.gdx.builder.WidgetBuilder;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.util.CollectionUtils;
import cm.common.gdx.util.TextBuilder;
import cm.common.util.Callback.Factory;
import cm.common.util.Callback.ForEachCallback;
import cm.common.util.Refreshable;
import cm.common.util.array.order.ArrayOrder;
import cm.common.util.collection.ActorFactory;

import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.telrilin.projectx.api.FlagsApi;
import com.telrilin.projectx.api.ScreenNavigator;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.config.ChapterHandler;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialApi$8;
import com.telrilin.projectx.gen.ui.CaseItem;
import com.telrilin.projectx.gen.ui.PlayChapterComponent;
import com.telrilin.projectx.gen.ui.ScrollContainer;
import com.telrilin.projectx.locale.LocaleStrings;
import com.telrilin.projectx.model.player.PartnerEntry;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.data.mission.MissionData;
import com.telrilin.projectx.protocol.data.mission.MissionEntry;
import com.telrilin.projectx.protocol.level.ChapterData;
import com.telrilin.projectx.resources.ScreenKeys;
import com.telrilin.projectx.screen.BaseScreen;
import com.telrilin.projectx.screen.components.ToggleButton;
import com.telrilin.projectx.screen.popup.UnavailablePopup;
import com.telrilin.projectx.ui.layout.UiGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Case picker for one season at a time, kept alive between shows; refreshed when inventory or
 * chapter notices arrive.
 */
public class CaseSelectionScreen extends BaseScreen implements Refreshable {
	public enum State {
		STATE_NORMAL,
		STATE_NEW,
		STATE_LOCKED
	}

	private ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
	private ConfigApi configApi = GameApp.getService(ConfigApi.class);
	private ChapterData selectedChapter;
	private int season;

	CaseItem[] cases;
	private com.badlogic.gdx.scenes.scene2d.ui.i[] knobs;

	private Factory<CaseItem> caseItemPool = GameApp.getService(ScreenNavigator.class).createFactory("base.screen.case_selection", "case_item");
	private Factory<com.badlogic.gdx.scenes.scene2d.ui.i> knobPool = GameApp.getService(ScreenNavigator.class).createFactory("base.screen.case_selection", "knob");



	public CaseSelectionScreen() {
		persistent = true;
		subscribe(InventoryApi.class, ChapterApi.class);
		setContent((UiGroup) WidgetBuilder.load(this, ScreenKeys.get("base.screen.case_selection")).touchable(q.childrenOnly).fillParent().build());
		initLayout();

		final ToggleButton seasonPrev = (ToggleButton) root.findActor("season_prev");
		seasonPrev.addListener(new e() {
			@Override public void a(k event) {
				if (!seasonPrev.isDisabled()) {
					loadSeason(season - 1);
				}
			}
		});
		final ToggleButton seasonNext = (ToggleButton) root.findActor("season_next");
		seasonNext.addListener(new e() {
			@Override public void a(k event) {
				if (!seasonNext.isDisabled()) {
					loadSeason(season + 1);
				}
			}
		});

		final ScrollContainer content = (ScrollContainer) root.findActor("content_area");
		content.setSpacing(r.c(-50));
		content.setup();
		content.setSnapping(true);
		content.setOnSelect(new Runnable() {
			@Override public void run() {
				// safeGet covers a scroll index past the cases, such as the trailing "next" item,
				// which leaves no selected chapter.
				CaseItem item = CollectionUtils.safeGet(cases, content.getCurrentIndex());
				ChapterData chapter = item == null ? null : (ChapterData) item.getData();
				// Gates are rebuilt only when the selection really changes, not on every snap.
				if (selectedChapter != chapter) {
					selectedChapter = chapter;
					updateGates();
				}
			}
		});

		if (AppFlags.debug) {
			e.c(content);
		}

		addClickListener("gate", new e() {
			@Override public void a(k event) {
				// A chapter not yet unlocked opens the current mission directly; an unlocked one
				// also checks that the current entry sits in a slot.
				if (!Resource.UNLOCKED_CHAPTERS.isSet(selectedChapter.id)) {
					ChapterApi api = chapterApi;
					MissionEntry entry = api.progress.current.entry;
					GameApp.getService(ScreenNavigator.class).openMission(api.getCurrentMission(), entry);
				} else {
					ChapterApi api = chapterApi;
					MissionData mission = api.getCurrentMission();
					// The selection is cleared before opening so the mission screen starts without
					// a previous pick.
					api.selection = null;
					mission.chapterId.equals(api.progress.current.chapterId);
					MissionEntry entry = api.progress.current.entry;
					// An entry with no slot shows the unavailable popup instead of opening the
					// mission.
					if (api.slots.indexOf(entry.id) == -1) {
						GameApp.getService(ScreenNavigator.class).showPopup(UnavailablePopup.class);
					} else {
						GameApp.getService(ScreenNavigator.class).openMission(mission, entry);
					}
				}
			}
		});
	}

	@Override public final void onShow() {
		super.onShow();

		// Drops an unlock animation left over from an earlier show before a new one may start.
		clearActions("unlock_animation");

		ChapterData chapter = configApi.getChapter(chapterApi.getActiveChapterId());
		loadSeason(chapter.season);

		// the first new case, otherwise the case of the active chapter
		int caseIndex = ActorFactory.indexOfState(State.STATE_NEW, cases);
		if (caseIndex < 0) {
			caseIndex = ActorFactory.indexOfData(chapter, cases);
		}

		// Assumes one of the two lookups found a case; an index of -1 here throws.
		CaseItem caseItem = cases[caseIndex];
		String chapterId = ((ChapterData) caseItem.getData()).id;
		// The unlock plays only once per chapter: the FlagsApi flag is stored when it ends, and
		// "ch0" never animates.
		boolean unlockNeeded = (caseItem.state == State.STATE_NEW || caseItem.state == State.STATE_NORMAL)
				&& !GameApp.getService(FlagsApi.class).isSet(chapterId) && !chapterId.equals("ch0");

		if (unlockNeeded) {
			// go to the previous case
			scrollTo("content_area", caseIndex - 1);
			r.f(new com.badlogic.gdx.scenes.scene2d.b_2[]{root});

			// Gate and play button stay hidden during the animation and fade back in when it ends.
			setTransparent("gate");
			setTransparent("playChapter");

			// Copied into a final local so the inner runnables can read it.
			final int index = caseIndex;
			cases[caseIndex - 1].whenShown(new Runnable() {
				@Override public void run() {
					// scroll to the next case
					scrollTo("content_area", index);

					// play the unlock anim
					addAction("unlock_animation", com.badlogic.gdx.scenes.scene2d.a.a_2.a(1, new Runnable() {
						@Override public void run() {
							CaseItem item = cases[index];
							// Draws the unlocking case above its neighbours while it scales.
							item.setZIndex(Integer.MAX_VALUE);

							clearActions("playChapter");

							item.whenReady(new CaseSelectionScreen$7(CaseSelectionScreen.this, item));
						}
					}));
				}
			});

		} else {
			scrollTo("content_area", caseIndex);
			r.e(new com.badlogic.gdx.scenes.scene2d.b_2[]{root});
		}
	}

	@Override public final void updateGates() {
		PlayChapterComponent playChapter = (PlayChapterComponent) findActor("playChapter");
		ChapterHandler chapterHandler = selectedChapter == null ? null : configApi.getChapterHandler(selectedChapter.id);
		boolean bought = chapterHandler != null && Resource.UNLOCKED_CHAPTERS.isSet(chapterHandler.id);
		playChapter.setVisible(bought);
		if (chapterHandler != null) {
			playChapter.setChapter(chapterHandler);
			playChapter.callback = chapterCallback;
		}

		// The gate shows only for a chapter that is not bought but is available.
		boolean open = !(bought || chapterHandler == null || !chapterApi.isChapterAvailable(chapterHandler.id));
		findActor("gate").setVisible(open);
	}

	private ForEachCallback<ChapterHandler> chapterCallback = new ForEachCallback<ChapterHandler>() {
		@Override public void call(ChapterHandler chapterHandler) {
			// Playing the chapter already in progress just goes back to it instead of opening it
			// again.
			if (selectedChapter.id.equalsIgnoreCase(chapterApi.getCurrentChapterId())) {
				navigator.back();
			} else {
				chapterHandler.open();
			}
		}
	};

	private void loadSeason(final int number) {
		// Season numbers start at 1; out-of-range requests from the arrows or the next case are
		// ignored.
		if (number <= 0 || number > configApi.getSeasons().size()) {
			return;
		}
		season = number;

		final ArrayList<ChapterData> chapterHandlers = configApi.getChapters(season);

		// Items and knobs from the season shown before are released before new ones are built.
		r.e(cases);
		r.e(knobs);
		final ScrollContainer content = (ScrollContainer) root.findActor("content_area");
		cases = content.createItems(CaseItem.class, caseItemPool, chapterHandlers);

		// the next case (or the "soon" stub in the last season)
		final boolean last = configApi.getSeasons().size() == season;
		final CaseItem nextCase = (CaseItem) root.findActor("case_next");
		nextCase.setChildVisible("soon", last);
		nextCase.setChildVisible("next", !last);
		nextCase.refresh();
		// A tap scrolls to the end first; only a second tap from the end goes to the next season.
		// The listener is added again on each load.
		nextCase.addListener(new e() {
			@Override public void a(k event) {
				int lastNotVisibleCaseIndex = content.getScroller().maxScrollIndex;
				if (content.getScroller().getCurrentIndex() < lastNotVisibleCaseIndex) {
					content.scrollTo(lastNotVisibleCaseIndex);
				} else if (!last) {
					loadSeason(number + 1);
				}
			}
		});
		content.addItem(nextCase);

		// knobs
		final float radius = r.d(ScreenConfig.compactLayout ? 22 : 230);
		// One knob per case plus one for the trailing next case.
		WidgetBuilder.ArrayBuilder builder = WidgetBuilder.createArray(root, com.badlogic.gdx.scenes.scene2d.ui.i.class, knobPool, cases.length + 1);
		knobs = (com.badlogic.gdx.scenes.scene2d.ui.i[]) builder.layout(content.x, content.y + radius, r.c(20), content.width).toArray();
		r.h(knobs);
		for (int i = 0; i < cases.length; i++) {
			cases[i].knob = knobs[i];
		}
		nextCase.knob = knobs[cases.length];

		// The order comes from the first case's chapter and is applied before the items go into
		// the scroller.
		ArrayOrder.apply(configApi.getChapterOrder((ChapterData) ActorFactory.firstData(cases)), cases);
		// add to scroll & set extra space between cases
		e.a(new ForEachCallback() {
			@Override public void call(Object l) {
				CaseItem item = (CaseItem) l;
				content.addContent(item.content);
			}
		}, cases);
		// Spacers at both ends let the first and last case snap to the middle. Example: width
		// 1000, case 600, padding 50 gives (1000-600-100)/2 = 150.
		float marginParent = (content.width - cases[0].width - content.getPadding() * 2) / 2;
		content.addItemAt(0, WidgetBuilder.wrap(new com.badlogic.gdx.scenes.scene2d.b_2()).size(marginParent, marginParent).visible(false).build());
		content.addItem(WidgetBuilder.wrap(new com.badlogic.gdx.scenes.scene2d.b_2()).size(marginParent, marginParent).visible(false).build());
		// The next case counts as one more snap position.
		content.getScroller().setItemCount(chapterHandlers.size() + 1);

		int totalStar = 0;
		int totalMaxStar = 0;
		for (ChapterData chapterHandler : chapterHandlers) {
			totalMaxStar += chapterHandler.maxStars;
			if (Resource.UNLOCKED_CHAPTERS.isSet(chapterHandler.id)) {
				// Stars count only for chapters that are unlocked; the maximum counts every
				// chapter.
				totalStar += Resource.TOTAL_CHAPTER_STAR.getValue(chapterHandler.id);
			}
		}
		final int seasonSize = configApi.getSeasons().size();
		((ToggleButton) root.findActor("season_prev")).setDisabled(season <= 1);
		((ToggleButton) root.findActor("season_next")).setDisabled(season >= seasonSize);
		((j) root.findActor("season")).a(LocaleStrings.get("base", "scr.case-selection.season", season));
		((j) root.findActor("stars_res_val")).a(TextBuilder.instance().join(totalStar, "/", totalMaxStar));
		updateCasesCount();

		// friends by chapter
		SocialApi socialApi = GameApp.getService(SocialApi.class);
		ForEachCallback<List<PartnerEntry>> friendsCallback = new ForEachCallback<List<PartnerEntry>>() {
			@Override public void call(List<PartnerEntry> partnerEntries) {
				if (partnerEntries == null || partnerEntries.isEmpty()) {
					return;
				}
				// A copy is used so matched partners can be removed, each being given to one case
				// only; the reverse loop keeps indices valid while removing.
				List<PartnerEntry> allPartners = new ArrayList<PartnerEntry>(partnerEntries);
				ArrayList<PartnerEntry> chapterPartners = new ArrayList<PartnerEntry>();
				for (CaseItem item : cases) {
					chapterPartners.clear();

					String chapterId = ((ChapterData) item.getData()).id;
					for (int i = allPartners.size() - 1; i >= 0; i--) {
						if (chapterId.equals(allPartners.get(i).chapterId)) {
							chapterPartners.add(allPartners.remove(i));
						}
					}
					item.setFriends(chapterPartners);
				}
			}
		};
		// Friends may load later; the callback then waits in SocialApi.
		if (socialApi.loaded) {
			friendsCallback.call(Collections.unmodifiableList(socialApi.getFriends()));
		} else {
			socialApi.pendingCallbacks.add(new SocialApi$8(socialApi, friendsCallback));
		}
	}

	/** Finished / Total */
	final void updateCasesCount() {
		ArrayList<ChapterData> chapterHandlers = configApi.getChapters(season);
		String currentChapter = chapterApi.getCurrentChapterId();
		String lastChapter = chapterApi.getLastChapterId();

		int finished = 0;
		for (ChapterData chapterHandler : chapterHandlers) {
			if (currentChapter.equals(chapterHandler.id)) {
				finished += chapterApi.isChapterAvailable(lastChapter) || (lastChapter != null && Resource.UNLOCKED_CHAPTERS.isSet(lastChapter)) ? 1 : 0;
				break;
			} else {
				finished++;
			}
		}
		((j) root.findActor("cases_res_val")).a(TextBuilder.instance().join(finished, "/", chapterHandlers.size()));
	}

	@Override public final void onNotice(Notice notice) {
		super.onNotice(notice);
		if (notice.isSameId("event_happy_hour_refreshed")) {
			// Cases are refreshed so happy-hour state is shown again.
			Refreshable.Disposer.apply(cases);
		} else if (notice.isSameId("finish_mission") && notice.getBoolean(2)) {
			updateGates();
			updateCasesCount();
		}
	}
}
