/*
 * Runs the briefing before a hidden-object round: it lists the round's goals, fills three booster
 * slots by priority, and on start plays a 3-2-1 countdown before switching the HogController into
 * play. accept receives the GameStage and keeps its camera's blur parameters, which startCountdown
 * later hands to BlurTweenAction; without accept, the countdown skips the camera and mask
 * animation. setup reads hogState, so its hogData and challenge must already be set; a resumed
 * session goes straight to the countdown. setConfig refreshes the booster widgets on inventory
 * notices, and showTutorial reuses the same widgets for a guided first start.
 */
package com.telrilin.projectx.popup;

import app.core.AppInfo;
import app.events.ActorBuilder;
import app.collections.ArrayUtils;
import app.notice.Notice;
import app.lookup.CollectionUtils;
import app.screen.ScreenLayout;
import app.platform.io.AppSupport;
import app.core2.GameApp;
import app.core2.Setupable;
import app.util.MathUtil;
import app.util.Refreshable;
import app.util.Selectable;
import app.util.Callbacks.BooleanListener;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.ChallengeConfiguration;
import com.telrilin.projectx.activity.SearchStage;
import com.telrilin.projectx.activity.WinConditions;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.BlurTweenAction;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.ui.widget.ShopItemWidget;
import com.telrilin.projectx.ui.widget.TextCell;
import com.telrilin.projectx.ui.widget.TutorialDialog;

public class HogStartPopup extends PopupScreen implements Setupable, Consumer
{
	/**
	 * Stage of the round, kept for its camera and mask; null until accept runs.
	 */
	private GameStage hogData;
	/**
	 * These six values are copied from the camera's blurGroup in accept and passed unchanged to
	 * BlurTweenAction.create in startCountdown.
	 */
	private float fadeStart;
	private float startScaleX;
	private float endScaleX;
	private float endScaleY;
	private float startScaleY;
	private float endScaleYStart;
	/**
	 * Package-visible so BoosterFilter can read it.
	 */
	BoosterController boosterManager = GameApp.getService(BoosterController.class);
	/**
	 * The three booster slot widgets, matched by index with selectedItems.
	 */
	private ShopItemWidget[] boosters = new ShopItemWidget[3];
	/**
	 * Preselected booster types in priority order. Each setup clears and refills them, and the
	 * countdown's last step reads them again to fill levelRewards.
	 */
	private BoosterType[] selectedItems = new BoosterType[3];
	/**
	 * Also read by BoosterFilter for the current hog's id.
	 */
	final HogController hogState = GameApp.getService(HogController.class);
	private final MultiStateButton fullscreenButton;
	private final MultiStateButton startButton;

	@Override
	public final void setConfig(Notice notice) {
		// Only these three inventory notices trigger a refresh; they reach this method because the
		// constructor registers InventoryManager as a notice producer.
		if (notice.matchesId(InventoryManager.eventInventoryUpdated, InventoryManager.eventInventoryItemAdded, InventoryManager.eventInventoryItemRemoved)) {
			Refreshable.Refreshables.refreshAll(HogStartPopup.this.boosters);
		}
	}

	@Override
	public final void accept(final Object o) {
		final GameStage data = (GameStage)(this.hogData = (GameStage)o);
		r.f(data.camera);
		data.camera.h(1.5f);
		final com.a.a.a.a_2 matrix = data.camera.blurGroup;
		this.startScaleX = matrix.d.a;
		this.startScaleY = matrix.e.a;
		this.endScaleYStart = matrix.e.b_3;
		this.endScaleX = matrix.e.c;
		this.endScaleY = matrix.e.d;
		this.fadeStart = matrix.c_3.a;
		// Night scenes apply the "gsb" blur settings; every other mode calls clearScreen instead.
		if (this.hogState.challenge.sceneMode == SearchStage.NIGHT) {
			data.camera.applyBlur(new com.a.a.a.a_2.a_3("gsb", 2, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f));
		} else {
			data.camera.clearScreen();
		}
		matrix.a(true);
		data.camera.setRenderEnabled(true);
		// This is the same hogMask check startCountdown uses before animating the mask, so the
		// mask is prepared here only when it will be animated there.
		if (data.hogMask.n()) {
			r.b(0.0f, data.hogMask);
		}
	}

	public HogStartPopup() {
		super("base.popup.hog_start");
		dimmed = true;
		// This registration is what routes inventory events to setConfig.
		addNoticeProducers(InventoryManager.class);
		blocking = true;
		persistent = true;
		fullscreenButton = (MultiStateButton) this.content.b("fullscreen");
		fullscreenButton.a((i) new e() {
			@Override
			public final void a(final k event) {
				// The fullscreen path turns its own button off and calls Gdx.graphics.h() before
				// running the same countdown as the start button.
				HogStartPopup.this.fullscreenButton.b(false);
				Gdx.graphics.h();
				HogStartPopup.this.startCountdown();
			}
		});
		startButton = (MultiStateButton) this.content.b("startButton");
		startButton.a((i) new e() {
			@Override
			public final void a(final k event) {
				HogStartPopup.this.startCountdown();
			}
		});
		// The slot order here decides which selectedItems entry each widget receives.
		this.boosters[0] = (ShopItemWidget) this.content.b("booster");
		this.boosters[1] = (ShopItemWidget) this.content.b("booster@2");
		this.boosters[2] = (ShopItemWidget) this.content.b("booster@3");
	}

	// puts the booster into the first free slot unless it is already there
	private static void addBooster(final BoosterType[] container, final BoosterType slot) {
		// A null type is ignored, and a type is dropped when every slot is full. Slots fill left
		// to right from a cleared array, so any duplicate sits before the first null and is found
		// first. Example: [A, null, null] stays unchanged when A is added and becomes [A, B, null]
		// when B is added.
		if (slot != null) {
			for (int i = 0; i < container.length; ++i) {
				if (container[i] == slot) {
					return;
				}
				if (container[i] == null) {
					container[i] = slot;
					return;
				}
			}
		}
	}

	@Override
	public final void setup() {
		// Without hogData there is no round to describe, so the popup is left as it was.
		if (this.hogState.hogData == null) {
			return;
		}
		// A resumed session skips the briefing, and the countdown's last step keeps its earlier
		// rewards and boosters.
		if (this.hogState.session.resumed) {
			this.startCountdown();
			return;
		}
		this.content.b("countdown").b(false);
		r.a(true, this.content.b("background"), this.content.b("title_component"), this.content.b("booster_component"));
		final ChallengeConfiguration challenge = this.hogState.challenge;
		final b_2 goalComponent = (com.badlogic.gdx.scenes.scene2d.e) this.content.b("goalComponent");
		final TextCell[] cells = { (TextCell) this.content.b("goal1"), (TextCell) this.content.b("goal2"),
				(TextCell) this.content.b("goal3") };
		r.c(false, cells);
		final WinConditions rules = challenge.winConditions;
		// A goal counts only when its issetFlags entry is set and its limit is positive: index 0
		// is time, 1 is score, 2 is combo.
		final boolean addScore = rules.issetFlags[1] && rules.scoreLimit > 0L;
		final boolean addCombo = rules.issetFlags[2] && rules.comboItems > 0;
		final boolean addTime = rules.issetFlags[0] && rules.timeLimit > 0L;
		// The first cell is always filled: with a combo limit when that goal counts, otherwise
		// with the number of objects to collect.
		if (addCombo) {
			cells[0].setText(L10n.format("base", "m.challenge.combo-limit", Integer.valueOf(rules.comboItems)));
		} else {
			cells[0].setText(L10n.format("base", "m.challenge.collect-items", Integer.valueOf(challenge.collectingObjects)));
		}
		cells[0].b(true);
		if (addScore) {
			final String scoreText = L10n.formatLong(rules.scoreLimit);
			cells[1].setText(L10n.format("base", "m.challenge.score-limit", scoreText));
			cells[1].b(true);
		}
		if (addTime) {
			// Integer division truncates: 90,500 ms shows as 90 seconds.
			final long seconds = rules.timeLimit / 1000L;
			cells[2].setText(L10n.format("base", "m.challenge.time-limit", Long.valueOf(seconds)));
			cells[2].b(true);
		}
		// After sorting with ActorOrderComparator, the layout call below receives the cells in
		// that comparator's order rather than in goal1 to goal3 order.
		java.util.Arrays.sort(cells, new ActorOrderComparator(this));
		f.b(goalComponent.u_2 * 0.5f, 0.0f, r.d(20.0f), goalComponent.v_2, r.h(cells));
		// Slots fill in priority order: the scene-mode booster, the objects-mode booster, boosters
		// for the counted goals (time, then the combo pair, then score), and finally the combo
		// pair and score as fallbacks. Filling stops at three: scene and objects types A and B
		// plus a time goal give [A, B, TIME_BOOST].
		CollectionUtils.fillNull(this.selectedItems);
		addBooster(this.selectedItems, BoosterController.toBoosterType(challenge.sceneMode));
		addBooster(this.selectedItems, BoosterController.toBoosterType(challenge.objectsMode));
		// The goal flags are computed again with the same rules as above.
		final WinConditions rules2 = challenge.winConditions;
		final boolean addScore2 = rules2.issetFlags[1] && rules2.scoreLimit > 0L;
		final boolean addCombo2 = rules2.issetFlags[2] && rules2.comboItems > 0;
		final boolean addTime2 = rules2.issetFlags[0] && rules2.timeLimit > 0L;
		if (addTime2) {
			addBooster(this.selectedItems, BoosterType.TIME_BOOST);
		}
		if (addCombo2) {
			addBooster(this.selectedItems, BoosterType.COMBO_PRIMARY);
			addBooster(this.selectedItems, BoosterType.COMBO_SECONDARY);
		}
		if (addScore2) {
			addBooster(this.selectedItems, BoosterType.SCORE_BOOST);
		}
		addBooster(this.selectedItems, BoosterType.COMBO_PRIMARY);
		addBooster(this.selectedItems, BoosterType.COMBO_SECONDARY);
		addBooster(this.selectedItems, BoosterType.SCORE_BOOST);
		final InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
		inventoryManager.consumeItems();
		// The widgets and selectedItems are passed side by side, so widget i pairs with slot i.
		ContainerUtils.feedPairs(this.boosters, this.selectedItems);
		// Selects the widget that BoosterFilter matches to the booster stored for this hog.
		Selectable.Selectables.updateSelection(new BoosterFilter(this), this.boosters);
		this.startButton.b(true);
		this.fullscreenButton.b(false);
		final b_2 glow = this.startButton.o("glow");
		glow.i();
		r.b(0.0f, glow);
		glow.a(b.a(2.0f, b.b(b.c(b.b(1.0f, com.badlogic.gdx.math.e.x), b.a(1.0f, com.badlogic.gdx.math.e.w)))));
	}

	/**
	 * Builds one countdown step. A Runnable first resets the label and sets its text; then two
	 * parts of duration * 0.5 each run alongside a part of the full duration that takes scale.
	 * With duration 0.5 that is 0.25 plus 0.25, beside 0.5.
	 */
	private a_2 createCountdownStep(final j action, final String text,
			float duration, final float scale) {
		return b.c(b.b(new Runnable() {
            @Override
            public final void run() {
                r.b(0.0f, action);
                action.a(text);
                action.f(1.0f, 1.0f);
            }
        }), b.d(b.c(b.d(1.0f, duration * 0.5f, com.badlogic.gdx.math.e.G),
						b.d(0.0f, duration * 0.5f, com.badlogic.gdx.math.e.F)),
				com.badlogic.gdx.scenes.scene2d.a.j.a(scale, duration)));
	}

	/**
	 * Called from both buttons, and from setup for a resumed session. The label runs "3", "2", "1"
	 * and a localized item count, then a final Runnable that starts the round and hides the popup.
	 * The camera and mask begin their own animation after the three numeric steps.
	 */
	private void startCountdown() {
		a(q.disabled);
		r.c(false, new b_2[] { this.content.b("background"), this.content.b("title_component"), 
				this.content.b("booster_component"), this.content.b("goal1"), this.content.b("goal2"), 
				this.content.b("goal3"), this.fullscreenButton, this.startButton });
		final j action = (j) this.content.b("countdown");
		action.i();
		action.b(true);
		final int total = this.hogState.totalItems;
		// Steps last 0.1 s each when AppInfo.initialized is set, otherwise 0.5 s.
		float duration = AppInfo.initialized ? 0.1f : 0.5f;
		String text = "";
		// If formatting throws, the fourth step shows an empty string and the countdown still
		// runs.
		try {
			text = L10n.format("base", "pp.hog-start.countdown", Integer.valueOf(total));
		} catch (Exception ex) {}
		action.a(b.b(this.createCountdownStep(action, "3", duration, 2.0f), 
				this.createCountdownStep(action, "2", duration, 2.0f),
				this.createCountdownStep(action, "1", duration, 2.0f),
				this.createCountdownStep(action, text, duration, 1.1f), 
				b.b(new Runnable() {
			
            @Override
            public final void run() {
        		// Read when the last step runs, not when the countdown began.
        		final boolean continued = hogState.session.resumed;
        		if (!continued) {
        			final HogController hog = hogState;
        			final BoosterType[] items = selectedItems;
        			// levelRewards is cleared, then refilled index by index, so the reward in slot
        			// i comes from selectedItems[i].
        			CollectionUtils.fillNull(hog.levelRewards);
        			final ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
        			for (int i = 0; i < items.length; ++i) {
        				hog.levelRewards[i] = chapterManager.findRewardFor(items[i]);
        			}
        		}
        		final HogController hog2 = hogState;
        		GameApp.getService(AppSupport.class).onVisibilityChanged(true);
        		// The difficulty factors change only while stars left is above zero; otherwise
        		// they keep their current values.
        		final int stars = hog2.getStarsLeft();
        		if (stars > 0) {
        			final WinConditions rules = hog2.challenge.winConditions;
        			final boolean addScore = rules.issetFlags[1] && rules.scoreLimit > 0L;
        			final boolean addCombo = rules.issetFlags[2] && rules.comboItems > 0;
        			final boolean addTime = rules.issetFlags[0] && rules.timeLimit > 0L;
        			if (addTime) {
        				final float max = (float) hog2.difficulty.timeMaxDecelerationPercentage;
        				// Example: deceleration 0.1, maximum 0.3 and 2 stars give 1 - 0.2 = 0.8,
        				// while 4 stars give 0.6, raised to the floor of 0.7.
        				hog2.timeFactor = MathUtil.clamp(1.0f - (float) hog2.difficulty.timeDecelerationPercentage * stars, 1.0f - max, 1.0f);
        			}
        			if (addScore || addCombo) {
        				final float min = (float) hog2.difficulty.itemPickPointsMaxEnlargementPercentage;
        				// The range is 1 up to the enlargement maximum: 0.05 per star with 3 stars
        				// gives 1.15 unless that maximum is lower.
        				hog2.scoreFactor = MathUtil.clamp((float) hog2.difficulty.itemPickPointsEnlargementPercentage * stars + 1.0f, 1.0f, min);
        			}
        			if (addScore) {
        				final float max2 = (float) hog2.difficulty.comboDecreaseMaxDecelerationPercentage;
        				// bonusFactor follows the same pattern, but only when a score goal counts.
        				hog2.bonusFactor = MathUtil.clamp((float) hog2.difficulty.comboDecreaseDecelerationPercentage * stars + 1.0f, 1.0f, max2);
        			}
        		}
        		hog2.active = true;
        		// The suspended state mirrors the resumed flag, and the round starts unpaused
        		// before eventHogStart is posted with the hog data and star count.
        		hog2.setSuspended(hog2.session.resumed);
        		hog2.setPaused(false);
        		hog2.post(HogController.eventHogStart, hog2.hogData, Integer.valueOf(hog2.stars));
        		if (!continued) {
        			// The boosters applied come from the widgets' current selection, not from
        			// selectedItems. usedBoosters is cleared first, and types with no profile
        			// entry are skipped.
        			final BoosterType[] selectedBoosters = Selectable.Selectables.selectedValues(BoosterType.class, boosters);
        			final BoosterController controller = boosterManager;
        			controller.usedBoosters.clear();
        			BoosterType[] array;
        			for (int length = (array = selectedBoosters).length, i2 = 0; i2 < length; ++i2) {
        				final BoosterType action = array[i2];
        				final Booster booster = controller.profile.findRewardFor(action);
        				if (booster != null) {
        					controller.applyPendingBooster(booster);
        				}
        			}
        		}
        		// Hiding comes last, after the round is active and boosters are applied.
        		requestHide();
            }
        })));
		if (this.hogData != null) {
			// The camera waits out the three numeric steps: 3 × 0.5 = 1.5 s normally, or 0.3 s
			// when initialized.
			final float delay = 3.0f * duration;
			this.hogData.camera.a(b.c(b.d(1.0f, 1.0f, delay, null),
					BlurTweenAction.create(this.startScaleX, this.startScaleY, this.endScaleYStart, this.endScaleX, this.endScaleY, this.fadeStart, duration)));
			if (this.hogData.hogMask.n()) {
				// The mask uses the same delay and step length as the camera.
				this.hogData.hogMask.a(b.a(delay, b.d(1.0f, duration, null)));
			}
		}
	}

	/**
	 * Guided form of the briefing: only the first slot keeps its booster, a black dimmer covers
	 * the content, and a hint sits above the booster row. Tapping the overlay on the first slot
	 * opens BoosterInfoPopup. When that popup's callback fires, the first slot becomes selected
	 * and the hint switches to the ready prompt.
	 */
	public final void showTutorial() {
		final ShopItemWidget booster1 = this.boosters[0];
		// Slots 2 and 3 are emptied and all three widgets refreshed, so only the first booster is
		// offered.
		this.boosters[1].setItem((BoosterType)null);
		this.boosters[2].setItem((BoosterType)null);
		Refreshable.Refreshables.refreshAll(this.boosters);
		final com.badlogic.gdx.scenes.scene2d.e component = (com.badlogic.gdx.scenes.scene2d.e)booster1.o("btn_add");
		component.b(true);
		final b_2 glow = component.o("glow");
		glow.i();
		glow.b(true);
		r.b(0.0f, glow);
		glow.a(b.b(b.c(b.d(1.0f, 1.0f, null),
						b.d(0.0f, 1.0f, null))));
		final b_2 dimmer = ActorBuilder.add(this.content, new h()).fill().color(Color.BLACK).toFront().alpha(0.75f).build();
		final com.badlogic.gdx.scenes.scene2d.e booster_component = (com.badlogic.gdx.scenes.scene2d.e)this.content.b("booster_component");
		booster_component.e(Integer.MAX_VALUE);
		float yhint = 0.0f;
		// On wide layouts the hint offset is the negated r.d(100.0f).
		if (ScreenLayout.isWide) {
			yhint = -r.d(100.0f);
		}
		final TutorialDialog hint = (TutorialDialog) ActorBuilder.add(this.content,
				TutorialDialog.getTutorial().withText((CharSequence) L10n.get("base", "m.tutorial.hog-start.hard-challenge"))).build();
		f.a(hint, booster_component, f.a_2.OUTSIDE_CENTER_TOP, 0.0f, yhint);
		// A final copy of yhint, because the callbacks below can capture only effectively final
		// locals.
		final float hintY = yhint;
		// Overlay sized through matchSize from booster1 and centred on it, in front of the slot,
		// so the first tap reaches this listener.
		final b_2 holder = ActorBuilder.add(booster_component, new b_2()).matchSize(booster1, 
				r.c(200.0f), r.d(200.0f)).align(booster1, f.a_2.CENTER)
				.toFront().build();
		holder.a(new e() {
			@Override
			public final void a(final k event) {
				holder.j();
				final BoosterType item = (BoosterType)booster1.getItem();
				final ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
				final ConsumableItem chapter = chapterManager.findChapterFor(item);
				final String name = BoosterController.getBoosterName(chapter);
				hint.setText(L10n.format("base", "m.tutorial.hog-start.booster-introduction", name));
				final BoosterInfoPopup popup = GameApp.getService(GameScreenManager.class).showPopup(BoosterInfoPopup.class, chapter);
				final Runnable second = popup.showBoosterPopup(hint);
				popup.callback = new BooleanListener() {
					@Override
					public final void accept(final boolean value) {
						// The boolean passed in is ignored, so these steps run the same either
						// way; the Runnable from showBoosterPopup runs first.
						second.run();
						booster1.setSelected(true);
						startButton.e(Integer.MAX_VALUE);
						startButton.a((i)new e() {
							@Override
							public final void a(final k event) {
								startButton.b(this);
								r.e(new b_2[] { holder, hint, dimmer });
							}
						});
						hint.setText(L10n.get("base", "m.tutorial.hog-start.ready-to-play"));
						// The hint is added to content again and repositioned with the saved
						// hintY, so it keeps the offset chosen for wide layouts.
						content.a((b_2)hint);
						f.a(hint, booster_component, f.a_2.OUTSIDE_CENTER_TOP, 0.0f, hintY);
					}
				};
			}
		});
	}
}
