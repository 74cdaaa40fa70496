/*
 * Shows the end-of-mission result for a ChallengeState: the challenge panel appears first, then
 * the final score, reward counters, happy-hour boosters, lockbox progress, a leaderboard and the
 * continue or replay buttons are revealed through chained libGDX scene2d actions. onShow drives
 * the whole flow: it takes the background and HUD left in sharedComponents, reads
 * ChallengeApi.currentResult through showResult, and installs the challengeResult.onShown callback
 * that builds every reveal sequence. One Callback.Flag is shared by those sequences and by a tap
 * handler that sets the widgets to their final values at once. The leaderboard comes from
 * NetworkApi when the Facebook provider is connected, otherwise from the per-mission list cached
 * in ChapterProgress. Either source is merged with the NPC entries loaded in the constructor,
 * sorted by score and laid out by updatePlaces.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.ThreadGuard;
import cm.common.gdx.api.screen.ScreenConfig;
import app.core2.GameApp;
import cm.common.gdx.builder.WidgetBuilder;
import cm.common.gdx.util.CollectionUtils;
import cm.common.util.Callback;
import cm.common.util.lang.CommonUtils;
import app.common.TextUtils2;
import cm.common.util.value.ValueSetter;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.a_2$1;
import com.badlogic.gdx.scenes.scene2d.a.ab;
import com.telrilin.projectx.PopupButtonListener;
import com.telrilin.projectx.api.ChallengeApi;
import com.telrilin.projectx.api.GameProgressApi;
import com.telrilin.projectx.api.ScreenNavigator;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.chapter.ChapterProgress;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialFriend;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.game.ChallengeState;
import com.telrilin.projectx.gen.ui.AnimatedScoreComponent;
import com.telrilin.projectx.gen.ui.BlurGroup;
import com.telrilin.projectx.gen.ui.ChallengeResultComponent;
import com.telrilin.projectx.gen.ui.HappyHourBonusComponent;
import com.telrilin.projectx.gen.ui.LeaderboardItemComponent;
import com.telrilin.projectx.gen.ui.SegmentProgressBar;
import com.telrilin.projectx.gen.ui.TitleComponent;
import com.telrilin.projectx.layout.ScreenKeys;
import com.telrilin.projectx.model.player.ActivityRewards;
import com.telrilin.projectx.model.player.PartnerEntry;
import com.telrilin.projectx.model.player.PartnerUtils;
import com.telrilin.projectx.model.player.PlayerStats;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.inventory.booster.BoosterActivation;
import com.telrilin.projectx.protocol.inventory.booster.HappyHourKind;
import com.telrilin.projectx.protocol.leaderboard.LeaderboardRecord;
import com.telrilin.projectx.protocol.mail.MailResponse;
import com.telrilin.projectx.protocol.partner.PartnerWrapper;
import com.telrilin.projectx.scene.ui.ParticleActor;
import com.telrilin.projectx.scene.ui.UiGroup;
import com.telrilin.projectx.screen.BaseScreen;
import com.telrilin.projectx.screen.components.EnergyButton;
import com.telrilin.projectx.screen.components.OverlayEffects;
import com.telrilin.projectx.screen.components.ShopContentsWidget;
import com.telrilin.projectx.screen.components.hog.HudComponent;
import com.telrilin.projectx.screen.components.hog.LeaderboardEntry;
import com.telrilin.projectx.popup.LockboxPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Screen that also acts as a ValueSetter, so a ChallengeState can be pushed in through setValue
 * and read back through getValue.
 */
public class SceneResultScreen extends BaseScreen implements ValueSetter {

	/**
	 * Alternates lockbox rarity keys 0, 1 and 2 with an icon region name, so
	 * CollectionUtils.lookup can map a rarity to its region; any other rarity yields null and the
	 * icon is left as it is.
	 */
	private static final Object[] lockboxIconNames = {0, "base-generic>lockboxbar_gray_icon",
			1, "base-generic>lockboxbar_silver_icon",
			2, "base-generic>lockboxbar_gold_icon"};
	HudComponent hudComponent;
	private BlurGroup overlay = (BlurGroup) WidgetBuilder.create(this, new BlurGroup((byte) 0)).fill().get();
	UiGroup ui = attach((UiGroup) WidgetBuilder.create(this, ScreenKeys.load("base.hog.result.screen")).align(f.a_2.CENTER).get());
	protected ShopContentsWidget scoreRewards = (ShopContentsWidget) WidgetBuilder.create(this, new ShopContentsWidget()).align(f.a_2.CENTER).get();
	/**
	 * Factory for leaderboard row components, fetched from the navigator under the same layout key
	 * and row name as the loaded UI.
	 */
	private Callback.Factory<LeaderboardItemComponent> placeProvider = GameApp.getService(ScreenNavigator.class).getFactory("base.hog.result.screen", "ui_place_n");
	/**
	 * Rows for ranks 1 to 3; updatePlaces reads lb.get(0..2) into them, so the sorted list must
	 * hold at least three entries.
	 */
	private LeaderboardItemComponent[] topPlaces = new LeaderboardItemComponent[3];
	/**
	 * Two extra rows that show the player's neighbourhood below the top three; their placement is
	 * chosen in updatePlaces.
	 */
	private LeaderboardItemComponent[] otherPlaces = new LeaderboardItemComponent[2];
	/**
	 * Working list rebuilt on every load: NPC entries, then cached or network entries, then the
	 * player, all sorted together.
	 */
	private ArrayList<LeaderboardEntry> leaderboardEntries = new ArrayList(3);
	/**
	 * Built once by loadNpcEntries in the constructor and added to every leaderboard load.
	 */
	private ArrayList<LeaderboardEntry> npcEntries;
	private SocialApi socialApi = GameApp.getService(SocialApi.class);
	ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
	/**
	 * Orders entries by descending score: comparing an entry of 300 with one of 500 returns 500 -
	 * 300 = 200, so the 500 entry sorts first.
	 */
	private final Comparator<LeaderboardEntry> scoreComparator = new Comparator<LeaderboardEntry>() {

		@Override
		public int compare(LeaderboardEntry o1, LeaderboardEntry o2) {
			return (int) (o2.score - o1.score);
		}

	};
	/**
	 * Starts as UNKNOWN so the add-friend button stays hidden until a leaderboard branch in onShow
	 * sets NO_SOCIAL or CONNECTED.
	 */
	private SocialState socialState = SocialState.UNKNOWN;
	/**
	 * Extra vertical offset added to the challenge panel; it is only set on tablets and stays 0
	 * otherwise.
	 */
	private float topOffset;
	/**
	 * How far the challenge panel slides once its result has been shown: 400 scaled units on
	 * tablets, 250 otherwise.
	 */
	private float slideDistance;
	ChallengeState result;
	TitleComponent titleComponent;
	com.badlogic.gdx.scenes.scene2d.b_2 continueButton;
	com.badlogic.gdx.scenes.scene2d.b_2 continueGrayButton;
	EnergyButton replayButton;
	private com.badlogic.gdx.scenes.scene2d.ui.y scrollContainer;
	com.badlogic.gdx.scenes.scene2d.b_2 tutorComponent;
	AnimatedScoreComponent playerStars;
	com.badlogic.gdx.scenes.scene2d.b_2 rewardPanel;
	private com.badlogic.gdx.scenes.scene2d.b_2 rewardsBackground;
	com.badlogic.gdx.scenes.scene2d.b_2 leaderboard;
	SegmentProgressBar lockboxProgress;
	/**
	 * Runs at the end of the lockbox progress sequence, from the normal reveal and from the skip
	 * handler.
	 */
	Runnable lockboxUpdater = new Runnable() {
		@Override
		public void run() {
			// Does nothing when the result holds no lockbox, so running this twice does not open a
			// second popup.
			if (result.lockbox != null) {
				String regionName = CollectionUtils.lookup(Integer.valueOf(result.lockbox.info.rarity), lockboxIconNames);
				com.badlogic.gdx.scenes.scene2d.ui.i lockboxIcon = (com.badlogic.gdx.scenes.scene2d.ui.i) ui.b("lockbox_icon");
				if ((lockboxIcon != null) && (regionName != null)) {
					lockboxIcon.b(regionName);
				}
				LockboxPopup.show(result.lockbox);
				// Clearing the lockbox makes the popup a one-time event even if the updater runs
				// again after a skip.
				result.lockbox = null;
			}
		}
	};

	/**
	 * Resolves every named child of the loaded "base.hog.result.screen" layout once, so later
	 * methods only read these fields.
	 */
	public SceneResultScreen() {
		fullscreen = true;

		titleComponent = (TitleComponent) ui.b("title_component");
		// Tablets get a top offset and a longer slide; on other devices topOffset keeps its
		// default of 0.
		if (ScreenConfig.tablet) {
			topOffset = com.badlogic.gdx.scenes.scene2d.r.c(128f);
			slideDistance = com.badlogic.gdx.scenes.scene2d.r.c(400f);
			titleComponent.b(com.badlogic.gdx.scenes.scene2d.r.c(-50f), 0f);
		} else {
			slideDistance = com.badlogic.gdx.scenes.scene2d.r.c(250f);
		}

		continueButton = ui.b("btn_continue");
		continueButton.a(com.badlogic.gdx.scenes.scene2d.b.e.d_4);
		com.badlogic.gdx.scenes.scene2d.b.e.a(ThreadGuard.getInput(), continueButton, 62);

		continueGrayButton = ui.b("btn_continue_gray");
		continueGrayButton.a(com.badlogic.gdx.scenes.scene2d.b.e.d_4);
		com.badlogic.gdx.scenes.scene2d.b.e.a(ThreadGuard.getInput(), continueGrayButton, 62);

		replayButton = (EnergyButton) ui.b("btn_replay");
		// Replay checks the energy cost of the current mission; when the player cannot spend it,
		// the tap does nothing.
		replayButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override public void a(k event) {
				// The cost is read at tap time from result.mission, so it matches whichever result
				// showResult stored last.
				int energyNeeded = (int) GameApp.getService(GameProgressApi.class).getEnergyCost(result.mission);
				if (ActivityRewards.canSpend(PlayerStats.ENERGY, energyNeeded)) {
					// The button stays disabled until playRunnable runs, which blocks a second
					// start while the energy animation plays.
					replayButton.a(q.disabled);
					Runnable playRunnable = new Runnable() {
						@Override
						public void run() {
							replayButton.a(q.enabled);
							chapterApi.startMission(result.mission.id);
						}
					};

					// A positive cost first animates the deduction through scoreRewards, with
					// playRunnable as the step passed after the two actors; a cost of 0 starts the
					// mission at once.
					if (energyNeeded > 0) {
						scoreRewards.a(Resource.ENERGY.getIconName(), PlayerStats.REPLAY_COST, -energyNeeded, null);
						scoreRewards.a(SceneResultScreen.this.findActor("energy_res", "energyImage"),
								replayButton.o("replay_energy_icon"), playRunnable);
					} else {
						CommonUtils.run(playRunnable);
					}
				}
			}
		});

		// The scroll container is configured once here and only touched again in onShow.
		scrollContainer = (com.badlogic.gdx.scenes.scene2d.ui.y) findActor("scroll_container");
		scrollContainer.b(0.0f);
		scrollContainer.g();
		scrollContainer.a(false);
		scrollContainer.a(f.b.TOP);
		new Callback.ForEachCallback() {
			@Override public final void onResult(Object arg) {
				if ((MailResponse) arg != null) {
					screens.back();
				}
			}
		};
		// The add-friend button opens the invite-friends popup; whether it is visible is decided
		// in updateSocialButtons.
		setButtonListener("btn_add_friend", new PopupButtonListener(SocialInfoPopupParameter.INVITE_FRIENDS));
		topPlaces[0] = (LeaderboardItemComponent) ui.b("ui_place_1");
		topPlaces[1] = (LeaderboardItemComponent) ui.b("ui_place_2");
		topPlaces[2] = (LeaderboardItemComponent) ui.b("ui_place_3");
		otherPlaces[0] = (LeaderboardItemComponent) ui.b("ui_place_n");
		otherPlaces[1] = (LeaderboardItemComponent) ui.b("ui_place_n2");
		// NPC entries must exist before onShow, because both leaderboard paths add npcEntries to
		// the list.
		loadNpcEntries();

		tutorComponent = ui.b("tutor_component");

		playerStars = (AnimatedScoreComponent) ui.b("player_stars");

		rewardPanel = ui.b("reward");
		rewardsBackground = ui.b("rewards_bg");

		leaderboard = ui.b("leaderboard");

		lockboxProgress = (SegmentProgressBar) ui.b("lockbox_progress");
	}

	/**
	 * Stores the new result and refreshes the reward labels without replaying the onShow
	 * animation.
	 */
	@Override public void setValue(Object arg) {
		showResult((ChallengeState) arg);
	}

	@Override public Object getValue() {
		return result;
	}

	/**
	 * Order matters here: the shared background and HUD are taken before sharedComponents is
	 * cleared, and showResult must set result before the callbacks below read it.
	 */
	@Override public void onShow() {
		super.onShow();
		// The background and HUD are handed over by the previous screen through sharedComponents;
		// the map is emptied afterwards so they are not reused on a later show.
		com.badlogic.gdx.scenes.scene2d.e background = (com.badlogic.gdx.scenes.scene2d.e) sharedComponents.get("background");
		hudComponent = (HudComponent) sharedComponents.get("hud_component");
		if (hudComponent != null) {
			attach(hudComponent);
			hudComponent.a(q.disabled);
		}
		overlay.i();
		overlay.b();
		if (background != null) {
			overlay.a((com.badlogic.gdx.scenes.scene2d.b_2) background);
		}
		sharedComponents.clear();

		// The result always comes from ChallengeApi here, replacing any value passed earlier
		// through setValue.
		final ChallengeState challengeState = GameApp.getService(ChallengeApi.class).currentResult;
		showResult(challengeState);
		// Resets the social state before a leaderboard branch sets it again further down in this
		// method.
		setSocialState(SocialState.UNKNOWN);
		updateSocialButtons();

		scoreRewards.u_();
		scoreRewards.b();
		scoreRewards.c();
		scoreRewards.d(scoreRewards.content.b("size").v_2);

		scrollContainer.b();
		com.badlogic.gdx.scenes.scene2d.r.c(false, topPlaces);
		com.badlogic.gdx.scenes.scene2d.r.c(false, otherPlaces);
		ui.b("ui_position_change").b(false);
		titleComponent.a();
		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{tutorComponent, titleComponent,
				playerStars, leaderboard, rewardPanel, rewardsBackground, continueButton, continueGrayButton, replayButton, lockboxProgress});
		com.badlogic.gdx.scenes.scene2d.r.b(0f, new com.badlogic.gdx.scenes.scene2d.b_2[]{titleComponent, playerStars, leaderboard, rewardPanel, rewardsBackground, continueButton, continueGrayButton, replayButton, lockboxProgress, scoreRewards});
		com.badlogic.gdx.scenes.scene2d.r.c(false, tutorComponent, leaderboard, rewardPanel, rewardsBackground, continueButton, continueGrayButton, replayButton);

		final AnimatedScoreComponent finalScore = (AnimatedScoreComponent) ui.b("final_score");
		final com.badlogic.gdx.scenes.scene2d.ui.j newHighScoreLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) ui.b("new_high_score_label");
		final com.badlogic.gdx.scenes.scene2d.b_2 highScoreGlow = ui.b("high_score_glow");
		final ParticleActor particles = (ParticleActor) ui.b("particles");
		final ParticleActor particleShine = (ParticleActor) ui.b("particle_shine");
		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{finalScore, newHighScoreLabel, highScoreGlow});
		com.badlogic.gdx.scenes.scene2d.r.b(0f, new com.badlogic.gdx.scenes.scene2d.b_2[]{finalScore, newHighScoreLabel, highScoreGlow});
		particles.b(false);
		particleShine.b(false);

		// Resets the star counter before onShown gives it a starting value.
		playerStars.a();

		// animate hud
		HudComponent hud = hudComponent;
		hud.scorePanel.i();
		hud.scorePanel.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.2f, null));
		hud.a(false, 0.0f);
		hudComponent.d(false);
		hudComponent.a(true);
		overlay.a(OverlayEffects.create(0f, 0f, 0.98f, 1.2f, 0.64f, 0f));

		// star obtained component
		final com.badlogic.gdx.scenes.scene2d.b_2 obtainedStarComponent = ui.b("obtained_star_component");
		final com.badlogic.gdx.scenes.scene2d.b_2 obtainedStar = ui.b("obtained_star");
		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{obtainedStarComponent, obtainedStar});
		obtainedStar.b(true);
		obtainedStarComponent.b(false);
		com.badlogic.gdx.scenes.scene2d.r.f(obtainedStar);
		f.b(obtainedStarComponent, obtainedStar);

		final ChallengeResultComponent challengeResult = (ChallengeResultComponent) ui.b("challenge_component");
		challengeResult.i();
		// Places the challenge panel in the vertical middle of the UI, shifted by topOffset; for
		// example a UI height of 800 and a panel of 200 gives 300 + topOffset.
		challengeResult.c((ui.u_2 - challengeResult.u_2) * 0.5f + topOffset);
		challengeResult.hud = hudComponent;
		challengeResult.b(true);
		com.badlogic.gdx.scenes.scene2d.r.b(1f, challengeResult);
		// Everything after the challenge panel is built inside this callback, so the rest of the
		// reveal waits until challengeResult reports it has been shown.
		challengeResult.onShown = new Runnable() {
			@Override
			public void run() {
				// ScreenConfig.earlyHudHide picks when the HUD is hidden: here when the panel
				// appears, or later when the final score pops out.
				if ((hudComponent != null) && ScreenConfig.earlyHudHide) {
					hudComponent.a(false);
				}
				// A won star keeps the panel up for 2.5 instead of 1, leaving time for the star
				// flight below.
				final float challengeShowTime = challengeState.starObtained ? 2.5f : 1f;
				ui.b("tutor_happy").b(challengeState.starObtained);
				ui.b("tutor_sad").b(!challengeState.starObtained);
				tutorComponent.e(challengeResult.t() - 1);
				int currentPlayerStars = Resource.CHAPTER_STAR.getAmount(chapterApi.getChapter());
				// With a star won, the counter starts one lower so the star flight can add it
				// back; for example 5 stars shows 4 first, and it never goes below 0.
				playerStars.a(Integer.valueOf(result.starObtained ? Math.max(currentPlayerStars - 1, 0) : currentPlayerStars));
				playerStars.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5f, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)));
				tutorComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5f, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
				// The panel slides by ui.t - challengeResult.t + topOffset + slideDistance, then
				// waits challengeShowTime, then runs the runnable that reveals the rest, then
				// fades.
				challengeResult.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.a(ui.t - challengeResult.t + topOffset + slideDistance, challengeResult.s_2, 0.5f, com.badlogic.gdx.math.e.v)
						, com.badlogic.gdx.scenes.scene2d.a.b.b(challengeShowTime)
						, com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable()
						{
							public void run() {
								// Show contents
								final boolean skippable = screens.getPreviousScreen() != HogTutorialScreen.class;
								final InventoryApi inventoryApi = GameApp.getService(InventoryApi.class);
								com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{tutorComponent, titleComponent, leaderboard, rewardPanel, rewardsBackground,
										continueButton, continueGrayButton, replayButton, lockboxProgress});
								com.badlogic.gdx.scenes.scene2d.r.b(0f, new com.badlogic.gdx.scenes.scene2d.b_2[]{titleComponent, leaderboard, rewardPanel, rewardsBackground,
										continueButton, continueGrayButton, replayButton, lockboxProgress, scoreRewards});
								com.badlogic.gdx.scenes.scene2d.r.a(leaderboard, rewardPanel, rewardsBackground, continueButton, continueGrayButton, replayButton);
								com.badlogic.gdx.scenes.scene2d.ui.i lockboxIcon = (com.badlogic.gdx.scenes.scene2d.ui.i) ui.b("lockbox_icon");
								if (lockboxIcon != null) {
									lockboxIcon.b("base-generic>lockboxbar_icon");
								}
								// Every reveal sequence below starts from this flag, and the skip
								// handler sets it, so one flag links the queued animations to the
								// skip.
								final Callback.Flag tracker = new Callback.Flag();
								// Final score
								final AnimatedScoreComponent finalScore = (AnimatedScoreComponent) ui.b("final_score");
								final com.badlogic.gdx.scenes.scene2d.ui.j scoreText = (com.badlogic.gdx.scenes.scene2d.ui.j) finalScore.o("text");
								final com.badlogic.gdx.scenes.scene2d.ui.j newHighScoreLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) ui.b("new_high_score_label");
								final com.badlogic.gdx.scenes.scene2d.b_2 highScoreGlow = ui.b("high_score_glow");
								final ParticleActor particles = (ParticleActor) ui.b("particles");
								final ParticleActor particleShine = (ParticleActor) ui.b("particle_shine");
								// The glow's original x and y are kept so the new-record animation
								// can start it further left and move it back.
								final float glowX = highScoreGlow.y_2;
								final float glowY = highScoreGlow.z_2;
								com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{finalScore, newHighScoreLabel, highScoreGlow, scoreText});
								com.badlogic.gdx.scenes.scene2d.r.b(0f, new com.badlogic.gdx.scenes.scene2d.b_2[]{finalScore, newHighScoreLabel, highScoreGlow});
								com.badlogic.gdx.scenes.scene2d.r.b(1f, scoreText);
								highScoreGlow.e(glowX, glowY);
								// The final score gets the result's score, while the HUD score
								// label is counted down from that score toward 0 over 0.5.
								finalScore.a(Integer.valueOf(result.score));
								particles.b(false);
								particleShine.b(false);
								// track changes in hog score (hudComponent)
								final com.badlogic.gdx.scenes.scene2d.ui.j hogScoreLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) hudComponent.o("ui_hog_score");
								hogScoreLabel.i();
								hogScoreLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(ab.a(result.score, 0L, 0.5f)));
								finalScore.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
										com.badlogic.gdx.scenes.scene2d.a.a_2.a(new a_2$1(tracker))
										, com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
											@Override
											public void run() {
												// animate pop out
												finalScore.b(1.5f);
												particles.b(true);
												particles.a();
												particleShine.b(true);
												particleShine.a();
												// The glow and the new-high-score label only animate
												// when the result is a new record; otherwise they
												// stay in their reset state.
												if (result.newRecord) {
													// new record
													highScoreGlow.e(glowX * 0.2f, glowY);
													highScoreGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.5f,
															com.badlogic.gdx.scenes.scene2d.a.b.d(
																	com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.3f, null), com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.5f, null))
																	, com.badlogic.gdx.scenes.scene2d.a.b.d(glowX, glowY, 0.4f, com.badlogic.gdx.math.e.m))));
													newHighScoreLabel.f(0.5f, 0.5f);
													newHighScoreLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.75f,
															com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null), com.badlogic.gdx.scenes.scene2d.a.i.a(1f, 0.5f, com.badlogic.gdx.math.e.M))));
													scoreText.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.7f, com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.5f, null)));
												}
												// Second place where the HUD can be hidden; it runs
												// only when it was not hidden early in onShown.
												if ((hudComponent != null) && !ScreenConfig.earlyHudHide) {
													hudComponent.a(false);
												}
											}
										})
										, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.2f, null)
								));

								// Rewards

								scoreRewards.a(
										com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker), com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.1f, null), com.badlogic.gdx.scenes.scene2d.a.b.a(0f, 0f, 0.5f, com.badlogic.gdx.math.e.M)));

								// extract points
								final AnimatedScoreComponent rewardPoints = (AnimatedScoreComponent) ui.b("rewardPoints");
								rewardPoints.i();
								rewardPoints.a();
								rewardPoints.a(Integer.valueOf(0));
								// Each reward counter starts at 0 and is only visible when its
								// reward is positive, so a result with 0 cash shows no cash row.
								rewardPoints.b(result.points > 0);
								final AnimatedScoreComponent rewardEnergy = (AnimatedScoreComponent) ui.b("rewardEnergy");
								rewardEnergy.i();
								rewardEnergy.a();
								rewardEnergy.a(Integer.valueOf(0));
								rewardEnergy.b(result.energy > 0);
								final AnimatedScoreComponent rewardCash = (AnimatedScoreComponent) ui.b("rewardCash");
								rewardCash.i();
								rewardCash.a();
								rewardCash.a(Integer.valueOf(0));
								rewardCash.b(result.cash > 0);
								// The three reward rows are arranged inside rewardPanel's width
								// starting from rewardCash's z() value.
								f.a(0f, rewardCash.z(), 0f, rewardPanel.u_2, f.d(rewardPoints, rewardEnergy, rewardCash));

								// HappyHours
								final HappyHourBonusComponent happyHourLevel = (HappyHourBonusComponent) ui.b("happyHourLevel");
								final HappyHourBonusComponent happyHourCash = (HappyHourBonusComponent) ui.b("happyHourCash");
								com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{happyHourLevel, happyHourCash});
								com.badlogic.gdx.scenes.scene2d.r.a(false, happyHourLevel, happyHourCash);

								// extract cash bonus from final score (as partial actor)
								final com.badlogic.gdx.scenes.scene2d.ui.j bonusLabel = finalScore.label;
								// A temporary label is taken via h.b, styled like the final-score
								// bonus label and placed in the same parent, showing the cash
								// amount so it can fly from the score to the cash row.
								final com.badlogic.gdx.scenes.scene2d.ui.j cashLabel = com.badlogic.gdx.utils.h.b(com.badlogic.gdx.scenes.scene2d.ui.j.class);
								cashLabel.k();
								cashLabel.a(bonusLabel.a_);
								cashLabel.f(1f, 1f);
								bonusLabel.l_2.a(cashLabel);
								cashLabel.c(TextUtils2.format(result.cash));
								f.a(cashLabel, bonusLabel, f.a_2.CENTER, -(bonusLabel.a() - cashLabel.a()) * 0.5f, 0f);
								com.badlogic.gdx.scenes.scene2d.r.b(0f, cashLabel);
								// Target scale for the flying label: the cash row label's b() over
								// the bonus label's; for example 24 over 48 gives 0.5.
								final float cashRatio = rewardCash.label.b() / bonusLabel.b();
								final Vector2 pointBonus = com.badlogic.gdx.utils.h.b(Vector2.class);
								final Vector2 pointExtracted = com.badlogic.gdx.utils.h.b(Vector2.class);
								cashLabel.a(null, pointBonus.set(0f, cashLabel.v_2 * 0.5f));
								// pointExtracted becomes the cash row's centre minus the flying
								// label's centre, so it is the distance the label travels; x and y
								// get different curves for a curved path.
								rewardCash.label.a(null, pointExtracted.set(0f, rewardCash.label.v_2 * 0.5f)).sub(pointBonus);
								// Seven steps: wait for the tracker, pause 0.5, bump the bonus
								// label, then fade in while moving and scaling, fade out, and
								// finish with the two last steps.
								com.badlogic.gdx.scenes.scene2d.a_2[] cashActions = new com.badlogic.gdx.scenes.scene2d.a_2[7];
								cashActions[0] = com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker);
								cashActions[1] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f);
								com.badlogic.gdx.scenes.scene2d.a_2 bonusScaleUp = com.badlogic.gdx.scenes.scene2d.a.i.a(1.1f, 0.1f);
								bonusScaleUp.b(bonusLabel);
								cashActions[2] = bonusScaleUp;
								com.badlogic.gdx.scenes.scene2d.a.c cashFadeIn = com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.2f, null);
								com.badlogic.gdx.scenes.scene2d.a_2 bonusScaleDown = com.badlogic.gdx.scenes.scene2d.a.i.a(1f, 0.2f, com.badlogic.gdx.math.e.M);
								bonusScaleDown.b(bonusLabel);
								cashActions[3] = com.badlogic.gdx.scenes.scene2d.a.b.c(cashFadeIn, bonusScaleDown
										, com.badlogic.gdx.scenes.scene2d.a.b.b(pointExtracted.x, 0f, 1f, com.badlogic.gdx.math.e.h)
										, com.badlogic.gdx.scenes.scene2d.a.b.b(0f, pointExtracted.y, 1f, com.badlogic.gdx.math.e.g)
										, com.badlogic.gdx.scenes.scene2d.a.i.a(cashRatio, 1f, com.badlogic.gdx.math.e.b));
								cashActions[4] = com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.2f, null);
								cashActions[5] = com.badlogic.gdx.scenes.scene2d.a.b.c();
								cashActions[6] = com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.u.class);
								cashLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.b(cashActions));
								// The vectors are handed back through h.a only after their x and y
								// were copied into the move actions as plain floats, so the queued
								// moves keep their values.
								com.badlogic.gdx.utils.h.a(pointBonus, pointExtracted);

								// run cool numbers for final rewards
								com.badlogic.gdx.scenes.scene2d.b_2 rewardsPanel = rewardPanel;
								// Twelve steps on rewardPanel: after the tracker, show and fade in
								// the panel, then count points, energy and cash one after another
								// with short pauses, and finally show happy hours.
								com.badlogic.gdx.scenes.scene2d.a_2[] rewardActions = new com.badlogic.gdx.scenes.scene2d.a_2[12];
								rewardActions[0] = com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker);
								rewardActions[1] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.0f);
								rewardActions[2] = com.badlogic.gdx.scenes.scene2d.a.b.a(true);
								rewardActions[3] = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.5f, null);
								rewardActions[4] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f);
								com.badlogic.gdx.scenes.scene2d.a_2 pointsCounter = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(result.points));
								pointsCounter.b(rewardPoints);
								rewardActions[5] = pointsCounter;
								rewardActions[6] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.25f);
								com.badlogic.gdx.scenes.scene2d.a_2 energyCounter = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(result.energy));
								energyCounter.b(rewardEnergy);
								rewardActions[7] = energyCounter;
								rewardActions[8] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.25f);
								com.badlogic.gdx.scenes.scene2d.a_2 cashCounter = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(result.cash));
								cashCounter.b(rewardCash);
								rewardActions[9] = cashCounter;
								rewardActions[10] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f);
								// Happy-hour widgets are only shown for boosters InventoryApi
								// currently finds, looked up when this step runs rather than when
								// the sequence is built.
								rewardActions[11] = com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable()
								{
									public void run() {
										// now we are adding happy hours if present
										BoosterActivation bonusBooster = inventoryApi.findHappyHourByType(HappyHourKind.LEVEL);
										if (bonusBooster != null) {
											com.badlogic.gdx.scenes.scene2d.r.b(0.0f, happyHourLevel);
											happyHourLevel.b(true);
											happyHourLevel.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.25f, null));
											happyHourLevel.a(bonusBooster);
										}
										BoosterActivation cashBooster = inventoryApi.findHappyHourByType(HappyHourKind.CASH);
										if (cashBooster != null) {
											com.badlogic.gdx.scenes.scene2d.r.b(0.0f, happyHourCash);
											happyHourCash.b(true);
											happyHourCash.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.25f, null));
											happyHourCash.a(cashBooster);
										}
									}
								});
								rewardsPanel.a(com.badlogic.gdx.scenes.scene2d.a.b.b(rewardActions));

								// lockbox progress
								lockboxProgress.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
										com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker)
										, com.badlogic.gdx.scenes.scene2d.a.b.b(3.2f)
										, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)
										, com.badlogic.gdx.scenes.scene2d.a.r.a(result.lockboxProgress, 1f)
										, com.badlogic.gdx.scenes.scene2d.a.b.b(lockboxUpdater)
								));
								tutorComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
										com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker)
										, com.badlogic.gdx.scenes.scene2d.a.b.b(3.7f)
										, com.badlogic.gdx.scenes.scene2d.a.b.a(false)
								));
								rewardsBackground.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
										com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker)
										, com.badlogic.gdx.scenes.scene2d.a.b.b(4.7f)
										, com.badlogic.gdx.scenes.scene2d.a.b.a(true)
										, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.25f, null)
								));
								// The leaderboard's sequence ends with updateSocialButtons, so the
								// add-friend button is refreshed once the board is revealed.
								leaderboard.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
										com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker)
										, com.badlogic.gdx.scenes.scene2d.a.b.b(4.8999996f)
										, com.badlogic.gdx.scenes.scene2d.a.b.a(true)
										, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)
										, com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
											@Override
											public void run() {
												updateSocialButtons();
											}
										})
								));

								// A lost star on a replayable mission shows the gray continue plus
								// replay; in all other cases only the normal continue button is
								// revealed.
								if (!result.starObtained && ChapterApi.isReplayable(result.mission.id)) {
									continueGrayButton.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
											com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker)
											, com.badlogic.gdx.scenes.scene2d.a.b.b(6.0999994f)
											, com.badlogic.gdx.scenes.scene2d.a.b.a(true)
											, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)
									));
									replayButton.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
											com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker)
											, com.badlogic.gdx.scenes.scene2d.a.b.b(6.0999994f)
											, com.badlogic.gdx.scenes.scene2d.a.b.a(true)
											, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)
									));
								} else {
									continueButton.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
											com.badlogic.gdx.scenes.scene2d.a.a_2.a(tracker)
											, com.badlogic.gdx.scenes.scene2d.a.b.b(6.0999994f)
											, com.badlogic.gdx.scenes.scene2d.a.b.a(true)
											, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)
									));
								}

								// The tap handler is attached to ui only when skipping is allowed,
								// and it passes itself to ui.b first.
								if (skippable) {
									ui.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
										@Override
										public void a(k event) {
											ui.b(this);
											// The title fades only on the first skip, before the
											// flag is set; the flag is then set again
											// unconditionally.
											if (!tracker.value) {
												tracker.value = true;
												titleComponent.i();
												titleComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.5f, null));
											}
											tracker.value = true;

											// set values to top and hide all
											com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{playerStars, rewardPanel, lockboxProgress, continueButton, continueGrayButton, replayButton, leaderboard, bonusLabel});
											// Widgets are reset and given their final values
											// directly, so the skipped counters show the full
											// points, energy and cash rather than counting up.
											com.badlogic.gdx.scenes.scene2d.r.a(true, rewardPanel, lockboxProgress);
											com.badlogic.gdx.scenes.scene2d.r.a(1f, rewardPanel, lockboxProgress);
											int currentPlayerStars = Resource.CHAPTER_STAR.getAmount(chapterApi.getChapter());
											playerStars.a(Integer.valueOf(currentPlayerStars));

											finalScore.label.i();
											finalScore.label.f(1f, 1f);

											// extract points
											rewardPoints.i();
											rewardPoints.a();
											rewardPoints.a(Integer.valueOf(result.points));
											rewardEnergy.i();
											rewardEnergy.a();
											rewardEnergy.a(Integer.valueOf(result.energy));
											rewardCash.i();
											rewardCash.a();
											rewardCash.a(Integer.valueOf(result.cash));

											// HappyHours
											HappyHourBonusComponent happyHourLevel = (HappyHourBonusComponent) ui.b("happyHourLevel");
											HappyHourBonusComponent happyHourCash = (HappyHourBonusComponent) ui.b("happyHourCash");
											com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{happyHourLevel, happyHourCash});
											com.badlogic.gdx.scenes.scene2d.r.a(false, happyHourLevel, happyHourCash);

											// The flying cash label is only taken out of the scene
											// and handed back through h.a when l() holds for it.
											if (cashLabel.l()) {
												com.badlogic.gdx.scenes.scene2d.r.e(cashLabel);
												com.badlogic.gdx.utils.h.a(cashLabel);
											}
											// set states for hb
											BoosterActivation bonusBooster = inventoryApi.findHappyHourByType(HappyHourKind.LEVEL);
											if (bonusBooster != null) {
												happyHourLevel.b(true);
												happyHourLevel.a(bonusBooster);
											}
											BoosterActivation cashBooster = inventoryApi.findHappyHourByType(HappyHourKind.CASH);
											if (cashBooster != null) {
												happyHourCash.b(true);
												happyHourCash.a(cashBooster);
											}
											// The lockbox bar is still animated to its final
											// progress and still runs lockboxUpdater, so a pending
											// lockbox popup shows after a skip too.
											lockboxProgress.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
													com.badlogic.gdx.scenes.scene2d.a.r.a(result.lockboxProgress, 1f)
													, com.badlogic.gdx.scenes.scene2d.a.b.b(lockboxUpdater)
											));
											tutorComponent.i();
											tutorComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.a(false));
											leaderboard.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
													com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f)
													, com.badlogic.gdx.scenes.scene2d.a.b.a(true)
													, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)
													, com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
														@Override
														public void run() {
															updateSocialButtons();
														}
													})
											));
											// The same replay rule as the normal reveal chooses
											// which buttons appear after a skip.
											if (!result.starObtained && ChapterApi.isReplayable(result.mission.id)) {
												continueGrayButton.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1f), com.badlogic.gdx.scenes.scene2d.a.b.a(true), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)));
												replayButton.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1f), com.badlogic.gdx.scenes.scene2d.a.b.a(true), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)));
											} else {
												continueButton.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1f), com.badlogic.gdx.scenes.scene2d.a.b.a(true), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null)));
											}
										}
									});
								}
							}
						})
						, com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.2f, null)
						, com.badlogic.gdx.scenes.scene2d.a.b.a(false)
				));
				// Only a won star gets the flight from the star obtained component to the player
				// stars icon.
				if (challengeState.starObtained) {
					// animate star obtained
					// move the star into the player stars icon
					final Vector2 startPoint = com.badlogic.gdx.utils.h.b(Vector2.class);
					final Vector2 energyPoint = com.badlogic.gdx.utils.h.b(Vector2.class);
					com.badlogic.gdx.scenes.scene2d.b_2 playerStarsIcon = playerStars.o("star_icon");
					obtainedStar.a(null, startPoint.set(obtainedStar.u_2 * 0.5f, obtainedStar.v_2 * 0.5f));
					// energyPoint ends up as the icon's centre minus the star's centre, the offset
					// the star moves by in starActions.
					playerStarsIcon.a(null, energyPoint.set(playerStarsIcon.u_2 * 0.5f, playerStarsIcon.v_2 * 0.5f)).sub(startPoint);
					// A z-index of Integer.MAX_VALUE keeps the star component above its siblings
					// during the flight.
					obtainedStarComponent.e(Integer.MAX_VALUE);
					com.badlogic.gdx.scenes.scene2d.r.b(0.0f, obtainedStarComponent);
					obtainedStarComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
							com.badlogic.gdx.scenes.scene2d.a.b.b(1.0f)
							, com.badlogic.gdx.scenes.scene2d.a.b.a(true)
							, com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.5f, null)
							, com.badlogic.gdx.scenes.scene2d.a.b.b(1.0f)
							, com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.5f, null)
							, com.badlogic.gdx.scenes.scene2d.a.b.a(false)
					));
					obtainedStar.h(0.5f);
					com.badlogic.gdx.scenes.scene2d.a_2[] starActions = new com.badlogic.gdx.scenes.scene2d.a_2[7];
					starActions[0] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.75f);
					starActions[1] = com.badlogic.gdx.scenes.scene2d.a.b.d(1.3f, 1.3f, 0.6f, com.badlogic.gdx.math.e.L);
					starActions[2] = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 1.0f, 0.1f, com.badlogic.gdx.math.e.M);
					starActions[3] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.8f);
					starActions[4] = com.badlogic.gdx.scenes.scene2d.a.b.c(
							com.badlogic.gdx.scenes.scene2d.a.b.d(0.3f, 0.3f, 0.5f, null)
							, com.badlogic.gdx.scenes.scene2d.a.b.b(energyPoint.x, 0f, 0.5f, com.badlogic.gdx.math.e.w)
							, com.badlogic.gdx.scenes.scene2d.a.b.b(0f, energyPoint.y, 0.5f, com.badlogic.gdx.math.e.x)
					);
					// Step five targets playerStars with a value of 1, matching the one-lower
					// start set in onShown.
					com.badlogic.gdx.scenes.scene2d.a_2 starCounter = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(1));
					starCounter.b(playerStars);
					starActions[5] = starCounter;
					starActions[6] = com.badlogic.gdx.scenes.scene2d.a.b.a(false);
					obtainedStar.a(com.badlogic.gdx.scenes.scene2d.a.b.b(starActions));

					com.badlogic.gdx.utils.h.a(startPoint, energyPoint);
				}
			}

		};
		// Hands the result to the challenge panel; onShown above is already set before this call.
		challengeResult.a(challengeState);
		String missionKey;
		// Without a result or mission the leaderboard key is an empty string.
		if (result != null && result.mission != null) {
			missionKey = chapterApi.getLeaderboardKey(result.mission.id);
		} else {
			missionKey = "";
		}
		// A connected Facebook provider loads the board from the network; otherwise the cached
		// list is used and the social state becomes NO_SOCIAL.
		if (SocialType.FACEBOOK.provider.isConnected()) {
			setSocialState(SocialState.CONNECTED);
			final String key = missionKey;
			GameApp.getService(NetworkApi.class).loadLeaderboard(missionKey
							, new Callback.ForEachCallback() {
								@Override
								public final void onResult(Object arg) {
									List<LeaderboardRecord> records = (List<LeaderboardRecord>) arg;
									if (records == null) {
										// A null reply from the network falls back to the cached
										// local leaderboard.
										loadLeaderboard(key, (long) result.leaderboardScore);
									} else {
										// playerIndex refers to fbEntries, which is never sorted,
										// so it stays valid for the remove below even after
										// leaderboardEntries is sorted.
										leaderboardEntries.clear();
										ArrayList<LeaderboardEntry> fbEntries = new ArrayList<LeaderboardEntry>();
										for (LeaderboardRecord entry : records) {
											fbEntries.add(new LeaderboardEntry(entry));
										}
										// Find index of current user
										int playerIndex = findPlayerIndex(fbEntries);
										// Current user not found on server
										if (playerIndex < 0) {
											// Try each social network for the player's own account
											for (SocialType type : SocialType.values()) {
												// The first social network with a signed-in user
												// supplies the missing player entry, with
												// result.leaderboardScore as its score; if no
												// network has a user, playerIndex stays -1.
												SocialFriend si = socialApi.getSocialUser(type);
												if (si != null) {
													LeaderboardEntry npc = new LeaderboardEntry(si.type, si.userId, result.leaderboardScore);
													fbEntries.add(npc);
													playerIndex = fbEntries.size() - 1;
													break;
												}
											}
										}
										leaderboardEntries.addAll(fbEntries);
										leaderboardEntries.addAll(npcEntries);

										// The player's index has to be searched again after the
										// merge and sort, since NPC entries and score order move
										// it.
										CollectionUtils.sort(leaderboardEntries, scoreComparator);
										int newPlayerIndex = findPlayerIndex(leaderboardEntries);
										// chapterApi.storePosition is passed the new index and its
										// return value is used as the old position for
										// updatePlaces.
										updatePlaces(leaderboardEntries, newPlayerIndex, chapterApi.storePosition(key, newPlayerIndex));
										// update local base
										if (playerIndex >= 0) {
											// The player's own entry is removed before caching, so
											// the stored list holds only others and
											// loadLeaderboard can add a fresh player entry.
											fbEntries.remove(playerIndex);
										}
										ChapterApi chapter = chapterApi;
										ChapterProgress progress = chapter.progress;
										String playerId = chapter.profile.player.id;
										// The network list replaces the cached one for this
										// mission under the current player's id and is saved
										// straight away.
										progress.getLeaderboards(playerId).put(key, fbEntries);
										progress.getStorage(playerId).save();
									}
								}
							}
					);
		} else {
			// Offline path: the cached entries plus a local player entry with the result's
			// leaderboard score.
			loadLeaderboard(missionKey, (long) result.leaderboardScore);
			setSocialState(SocialState.NO_SOCIAL);
		}
		sendEvent("disconnected", (Object) null);
	}

	/**
	 * Sets result and the reward labels to their final amounts; onShow later resets the counters
	 * to 0 and counts them up again.
	 */
	private void showResult(ChallengeState newResult) {
		result = newResult;

		((AnimatedScoreComponent) ui.b("rewardPoints")).a(Integer.valueOf(result.points));
		((AnimatedScoreComponent) ui.b("rewardEnergy")).a(Integer.valueOf(result.energy));
		((AnimatedScoreComponent) ui.b("rewardCash")).a(Integer.valueOf(result.cash));
		((com.badlogic.gdx.scenes.scene2d.ui.j) replayButton.o("replay_energy_value"))
				.a(new Object[]{Long.valueOf(GameApp.getService(GameProgressApi.class).getEnergyCost(result.mission))});
		lockboxProgress.a(Integer.valueOf(result.lockboxLevel));
		// The bar gets one less than the final progress; the reveal and skip sequences later
		// target result.lockboxProgress itself.
		lockboxProgress.b((float) (result.lockboxProgress - 1));
	}

	// Social helpers ----------------------------------------------------------

	private void setSocialState(SocialState socialState) {
		this.socialState = socialState;

		// Refreshes only when leaderboard.n() holds; otherwise the leaderboard reveal calls
		// updateSocialButtons when it finishes.
		if (leaderboard.n()) {
			updateSocialButtons();
		}
	}

	void updateSocialButtons() {
		// Always hides the add-friend button first, so UNKNOWN leaves it hidden.
		com.badlogic.gdx.scenes.scene2d.b_2 addFriend = ui.b("btn_add_friend");

		com.badlogic.gdx.scenes.scene2d.r.b(false, addFriend);

		// NO_SOCIAL and CONNECTED both show the button, except when the previous screen is
		// HogTutorialScreen.
		switch (socialState) {

			case NO_SOCIAL:
			case CONNECTED:
				com.badlogic.gdx.scenes.scene2d.r.b(screens.getPreviousScreen() != HogTutorialScreen.class, addFriend);
				break;

			default:
				break;
		}
	}

	/**
	 * hudComponent is cleared so the next onShow takes the HUD from sharedComponents again.
	 */
	@Override public void onHide() {
		super.onHide();
		overlay.k();
		ui.j();
		hudComponent = null;
	}

	// Leaderboard helpers
	private void loadLeaderboard(String mission, long score) {
		// Builds the list from NPC entries, the cached entries for this mission and one synthetic
		// player entry, then sorts it.
		leaderboardEntries.clear();
		ArrayList<LeaderboardEntry> fromBase = (ArrayList) chapterApi.progress.getLeaderboards(chapterApi.profile.player.id).get(mission);
		// The cached list is only read from: addAll copies its entries into leaderboardEntries.
		List<LeaderboardEntry> entries = fromBase != null ? Collections.unmodifiableList(fromBase) : null;
		leaderboardEntries.addAll(npcEntries);
		if (entries != null) {
			leaderboardEntries.addAll(entries);
		}
		// The synthetic player is marked by SocialType.FACEBOOK with user id "player", which the
		// scan below matches on.
		LeaderboardEntry player = new LeaderboardEntry(SocialType.FACEBOOK, "player", score);
		leaderboardEntries.add(player);
		CollectionUtils.sort(leaderboardEntries, scoreComparator);
		// Stays -1 if no entry matches, and updatePlaces then treats the player as being in the
		// top five.
		int index = -1;
		for (int i = 0, size = leaderboardEntries.size(); i < size; i++) {
			LeaderboardEntry entry = leaderboardEntries.get(i);
			if (entry.socialType == SocialType.FACEBOOK && "player".equals(entry.userId)) {
				index = i;
				break;
			}
		}
		updatePlaces(leaderboardEntries, index, chapterApi.storePosition(mission, index));
	}

	// Returns the index of the current user's entry, or -1 if it is missing
	private static int findPlayerIndex(List<LeaderboardEntry> entries) {
		// Each entry is checked through SocialApi.isCurrentUser, so any network account of the
		// user matches.
		SocialApi api = GameApp.getService(SocialApi.class);
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			LeaderboardEntry entry = entries.get(i);
			if (api.isCurrentUser(entry.socialType, entry.userId)) {
				return i;
			}
		}
		if (!ThreadGuard.isRelease()) {
			new StringBuilder("Player should be in leaderboard. ").append(CollectionUtils.describe((Object) entries));
		}
		// Returns -1 when no entry belongs to the current user; both callers pass that value on to
		// updatePlaces.
		return -1;
	}

	/**
	 * Update places shown on leaderboardEntries
	 * @param lb - leaderboardEntries. Must be sorted
	 * @param position - index of the player's entry in @lb
	 * @param oldPosition - previous index of the player's entry
	 */
	private void updatePlaces(List<LeaderboardEntry> lb, int position, int oldPosition) {
		new StringBuilder("Position: ").append(position).append(" old: ").append(oldPosition).append(" lb size: ").append(lb.size());

		// 1 - update positions
		com.badlogic.gdx.scenes.scene2d.b_2 posChange = ui.b("ui_position_change");
		// The position-change indicator is reset and hidden on every update.
		posChange.i();
		posChange.b(false);

		// 2 - update places:
		// - top three places
		com.badlogic.gdx.scenes.scene2d.r.c(topPlaces);
		com.badlogic.gdx.scenes.scene2d.r.b(1f, topPlaces);
		// - other places (by 2)
		com.badlogic.gdx.scenes.scene2d.r.c(otherPlaces);
		com.badlogic.gdx.scenes.scene2d.r.b(1f, otherPlaces);

		// Each top row receives its entry and is flagged when it is the player's own.
		topPlaces[0].a(lb.get(0));
		topPlaces[0].a(position == 0);
		topPlaces[1].a(lb.get(1));
		topPlaces[1].a(1 == position);
		topPlaces[2].a(lb.get(2));
		topPlaces[2].a(2 == position);
		com.badlogic.gdx.scenes.scene2d.r.c(true, topPlaces);

		// The two extra rows are picked by list index and labelled with rank index + 1.
		int totalScores = lb.size();
		// Find other places taking into account current position
		int player1Position;
		int player2Position;
		// Near the top, rows 3 and 4 are shown; for example position 2 in 10 entries gives ranks 4
		// and 5, and with only 4 entries the second row is hidden.
		if (position <= 4) {
			player1Position = 3;
			player2Position = totalScores > 4 ? 4 : -1;
		} else if (position == (totalScores - 1)) {
			player1Position = position - 1;
			player2Position = position;
		} else {
			// Otherwise the player is shown with the next entry below; for example position 6 of
			// 10 gives ranks 7 and 8.
			player1Position = position;
			player2Position = position + 1;
		}
		// An index of 0 or less hides the row; the second row gets -1 when there are only four
		// entries.
		if (player1Position > 0) {
			otherPlaces[0].a(lb.get(player1Position));
			otherPlaces[0].a(player1Position + 1);
			otherPlaces[0].a(player1Position == position);
			otherPlaces[0].d(topPlaces[2].t_2 - com.badlogic.gdx.scenes.scene2d.r.d(113f));
		}
		otherPlaces[0].b(player1Position > 0);

		if (player2Position > 0) {
			otherPlaces[1].a(lb.get(player2Position));
			otherPlaces[1].a(player2Position + 1);
			otherPlaces[1].a(player2Position == position);
			otherPlaces[1].d(otherPlaces[0].t_2 - com.badlogic.gdx.scenes.scene2d.r.d(147f));
		}
		otherPlaces[1].b(player2Position > 0);

		// update add friend
		int positionToAlignTo = player2Position > 0 ? 1 : 0;
		// The add-friend button is aligned under the lowest visible extra row.
		com.badlogic.gdx.scenes.scene2d.b_2 pane = otherPlaces[positionToAlignTo].pane;
		Vector2 middle = pane.a(root, new Vector2(pane.u_2 * 0.5f, 0f));

		com.badlogic.gdx.scenes.scene2d.b_2 addFriend = ui.b("btn_add_friend");
		// When the button's parent is not root, the root point is converted into that parent's
		// coordinates first.
		if (addFriend.l_2 != root) {
			middle = root.b(addFriend, middle);
		}
		// Centres the button horizontally on the row and places it just below the row, raised by
		// 18 units.
		float right = middle.x - addFriend.u_2 * 0.5f;
		float bottom = middle.y - addFriend.v_2 + 18f;
		addFriend.a(right, bottom);
	}

	private void loadNpcEntries() {
		// NPC partners from SocialApi become leaderboard entries; the list is only read.
		List<PartnerEntry> npcList = Collections.unmodifiableList(GameApp.getService(SocialApi.class).getNpcPartners());
		int listSize = npcList.size();
		// Convert npcEntries to our entries
		npcEntries = new ArrayList<LeaderboardEntry>(listSize);
		// Every NPC entry uses the network type PartnerUtils reports, and the user id for that
		// type.
		SocialType networkType = PartnerUtils.getSocialType();
		String userId;
		for (PartnerEntry entry : npcList) {
			entry.init();
			// entry.init() is called before partnerId is read for the user id.
			userId = entry.partnerId.forType(networkType);
			PartnerWrapper foundNpc = PartnerUtils.find(GameApp.getService(ChapterApi.class).getModel().partners.entries, entry.partnerId);
			new StringBuilder("npc not found:").append(entry.partnerId);
			// An NPC with no match in the chapter model's partners scores 0.
			LeaderboardEntry leaderboardEntry = new LeaderboardEntry(networkType, userId, (foundNpc == null) ? 0L : foundNpc.score);
			npcEntries.add(leaderboardEntry);
		}
	}

	/**
	 * Social states that decide whether the add-friend button may show.
	 */
	private static enum SocialState {
		NO_SOCIAL
		, CONNECTED
		, UNKNOWN
	}

}
