/*
 * Shows the result of a finished level and animates it step by step. registerNotices takes the hud
 * and background left in the stash, picks the result data (random sample values when the current
 * screen is neither HogScreen nor HogTutorialScreen), and starts the challenge panel. The panel's
 * onFinished callback moves the panel aside, plays the star gain and calls showInventoryResults,
 * which runs timed sequences for the score, rewards, lockbox bar, leaderboard and buttons; a click
 * can skip them. The leaderboard comes from a network load when the Facebook provider reports a
 * login, otherwise from cached entries, NPC entries and a local player entry, and updatePlaces
 * lays it out. The shared field data, set by addBackground, feeds the replay cost, the rewards and
 * both runnables at the end.
 */
package com.telrilin.projectx.screen;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.ShareClickListener;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.NpcPartnerHelper;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.ChallengeRewardHandler;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.chapter.mission.MissionStorage;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.hog.ChapterEventWrapper;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.popup.BoosterUsePopup;
import com.telrilin.projectx.popup.LockboxPopup;
import com.telrilin.projectx.hud.BlurTweenAction;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.hud.ShopHeaderPanel;
import com.telrilin.projectx.hog.hud.HogHud;
import com.telrilin.projectx.hog.hud.SocialScore;
import com.telrilin.projectx.ui.widget.BlurGroup;
import com.telrilin.projectx.ui.widget.ChallengeResultsScreen;
import com.telrilin.projectx.ui.widget.GlowTitle;
import com.telrilin.projectx.ui.widget.ItemCountLabel;
import com.telrilin.projectx.ui.widget.PulseValueActor;
import com.telrilin.projectx.ui.widget.RankedItemView;
import com.telrilin.projectx.ui.widget.SegmentedProgressBar;
import app.util.Callbacks;
import app.util.MathUtil;
import app.functional.KeyedConsumer;
import app.common.TextUtils2;
import app.common.Utils;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.screen.ScreenLayout;
import app.collections.ArrayUtils;
import app.lookup.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LevelResultScreen extends BaseScreen implements KeyedConsumer {

	/**
	 * Flat key/value pairs (tier value, icon name) read by CollectionUtils.mapOrDefault in
	 * openLockboxRunnable; a tier value other than 0, 1 or 2 maps to null, and the lockbox icon
	 * keeps the generic image set in showInventoryResults.
	 */
	private static final Object[] labelOptions = new Object[]{
		0, "base-generic>lockboxbar_gray_icon",
		1, "base-generic>lockboxbar_silver_icon",
		2, "base-generic>lockboxbar_gold_icon"
	};

	/**
	 * Values for the mode field: INITIAL while no leaderboard source is chosen, LOCAL for the
	 * cached list, SOCIAL for the network list; only LOCAL and SOCIAL let refreshAddFriendButton
	 * pass true for the add-friend button.
	 */
	static final class Mode {
		public static final int INITIAL = 3;
		public static final int LOCAL = 1;
		public static final int SOCIAL = 2;
	}

	/**
	 * One zero-score entry per NPC, built once in the constructor and added to entries again on
	 * every leaderboard load.
	 */
	private ArrayList<SocialScore> npcEntries;
	/**
	 * Field initializers run before the constructor body, so this group is handed to
	 * ActorBuilder.add before the result scene actor and the bonus panel are.
	 */
	private BlurGroup fx = (BlurGroup) ActorBuilder.add(this, new BlurGroup((byte) 0)).fill().build();
	NamedActorGroup screen;
	protected ShopHeaderPanel bonusGroup;
	private Callbacks.Supplier<RankedItemView> placeTemplate;

	/**
	 * The three top-rank slots; updatePlaces always fills them with entries 0, 1 and 2.
	 */
	private RankedItemView[] placeWidgets;
	/**
	 * Two extra rows for ranks past third, chosen by updatePlaces around the player's position.
	 */
	private RankedItemView[] placeNWidgets;
	/**
	 * Combined, sorted leaderboard shared by both loaders; each load clears it first, so entries
	 * from a previous showing never remain.
	 */
	private ArrayList<SocialScore> entries;

	/**
	 * Used in the network callback to list the player's accounts, one per SocialNetwork value,
	 * when the loaded list lacks the player.
	 */
	private SocialService leaderboardData = GameApp.getService(SocialService.class);

	ChapterApi playerData = GameApp.getService(ChapterApi.class);
	GlowTitle titleComponent;
	ChapterEventWrapper data;
	HogHud hud;

	com.badlogic.gdx.scenes.scene2d.b_2 continueButton;
	com.badlogic.gdx.scenes.scene2d.b_2 continueGrayButton;
	MultiStateButton replayButton;
	private com.badlogic.gdx.scenes.scene2d.ui.y scrollContainer;
	com.badlogic.gdx.scenes.scene2d.b_2 tutorialComponent;
	PulseValueActor starsComponent;
	com.badlogic.gdx.scenes.scene2d.b_2 rewardComponent;
	private com.badlogic.gdx.scenes.scene2d.b_2 rewardsBackground;
	com.badlogic.gdx.scenes.scene2d.b_2 leaderboardComponent;
	SegmentedProgressBar lockboxProgress;

	// highest score first
	private final Comparator<SocialScore> entryComparator = new Comparator<SocialScore>() {
		@Override
		public final int compare(SocialScore o1, SocialScore o2) {
			return (int)(o2.value - o1.value);
		}
	};
	/**
	 * registerNotices sets this back to INITIAL on every showing, before the leaderboard load
	 * picks LOCAL or SOCIAL.
	 */
	private int mode = Mode.INITIAL;
	/**
	 * Stays 0 unless the layout is narrow; it is added both to the challenge panel's centred start
	 * x and to its slide target.
	 */
	private float leftOffset;
	private float rightOffset;

	/**
	 * Receives the result data as a KeyedConsumer; the object must be a ChapterEventWrapper or the
	 * cast throws, and it becomes the key that getKey returns.
	 */
	@Override
	public final void accept(Object data) {
		addBackground((ChapterEventWrapper) data);
	}

	/**
	 * Looks up each named actor of the base.hog.result.screen scene once, so the scene must keep
	 * these actor names; it also sets layout offsets, wires the replay button and builds the NPC
	 * entries that both leaderboard loaders need.
	 */
	public LevelResultScreen() {
		this.screen = accept((NamedActorGroup) ActorBuilder.add(this, Scenes.createSceneActor("base.hog.result.screen"))
			.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build());
		this.bonusGroup = (ShopHeaderPanel) ActorBuilder.add(this, new ShopHeaderPanel())
			.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
		this.placeTemplate = GameApp.getService(GameScreenManager.class).loadWidget("base.hog.result.screen", "ui_place_n");
		this.placeWidgets = new RankedItemView[3];
		this.placeNWidgets = new RankedItemView[2];
		entries = new ArrayList<SocialScore>(3);
		ready = true;
		titleComponent = (GlowTitle)screen.findActor("title_component");
		// Narrow layouts pass 128 and 400 through r.c for the two offsets and shift the title;
		// other layouts pass only 250 for rightOffset, leaving leftOffset at 0.
		if (ScreenLayout.isNarrow) {
			this.leftOffset = com.badlogic.gdx.scenes.scene2d.r.c(128.0F);
			this.rightOffset = com.badlogic.gdx.scenes.scene2d.r.c(400.0F);
			titleComponent.b(com.badlogic.gdx.scenes.scene2d.r.c(-50.0F), 0.0F);
		} else {
			this.rightOffset = com.badlogic.gdx.scenes.scene2d.r.c(250.0F);
		}
		continueButton = screen.findActor("btn_continue");
		continueButton.a(com.badlogic.gdx.scenes.scene2d.b.e.f_4);
		com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), continueButton, 62);
		continueGrayButton = screen.findActor("btn_continue_gray");
		continueGrayButton.a(com.badlogic.gdx.scenes.scene2d.b.e.f_4);
		com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), continueGrayButton, 62);
		replayButton = (MultiStateButton)screen.findActor("btn_replay");

		// Replay needs energy equal to the hog cost; when ResourceHelper.canAfford says no, the
		// click does nothing and the button keeps its state.
		replayButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
				// The cost comes from the same HogController.getHogCost call that addBackground
				// uses for the replay_energy_value label, so the number shown matches the number
				// checked.
				int cost = (int)GameApp.getService(HogController.class).getHogCost(data.hogData);
				if (ResourceHelper.canAfford(EnergyManager.ENERGY, cost)) {
					// The button is disabled first and enabled again only inside doDone, after the
					// energy animation, right before startActivity for the current hog id.
					replayButton.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
					Runnable doDone = new Runnable() {
						@Override
						public final void run() {
							replayButton.a(com.badlogic.gdx.scenes.scene2d.q.enabled);
							playerData.startActivity(data.hogData.id);
						}
					};
					// A positive cost animates energy from its current value down by cost (20 with
					// cost 5 targets 15, against MAX_ENERGY) and flies icons to the button, with
					// doDone as the finishing callback; a cost of 0 runs doDone at once.
					if (cost > 0) {
						bonusGroup.animateEnergy(StatType.ENERGY.getValue(), EnergyManager.MAX_ENERGY, -cost, null);
						bonusGroup.flyCoins(findChildActor("energy_res", "energyImage"), replayButton.o("replay_energy_icon"), doDone);
					} else {
						Utils.runIfPresent(doDone);
					}
				}
			}
		});
		scrollContainer = (com.badlogic.gdx.scenes.scene2d.ui.y)findActorById("scroll_container");
		scrollContainer.b(0.0F);
		scrollContainer.g();
		scrollContainer.a(false);
		scrollContainer.a(com.badlogic.gdx.scenes.scene2d.f.b.TOP);
		// The add-friend button gets its ShareClickListener here but starts hidden;
		// refreshAddFriendButton and updatePlaces decide later whether it shows and where.
		setRawValue("btn_add_friend", new ShareClickListener());
		hideActor("btn_add_friend");
		this.placeWidgets[0] = (RankedItemView)screen.findActor("ui_place_1");
		this.placeWidgets[1] = (RankedItemView)screen.findActor("ui_place_2");
		this.placeWidgets[2] = (RankedItemView)screen.findActor("ui_place_3");
		this.placeNWidgets[0] = (RankedItemView)screen.findActor("ui_place_n");
		this.placeNWidgets[1] = (RankedItemView)screen.findActor("ui_place_n2");

		// Must run here, before any load, because loadLeaderboard and the network callback both
		// add npcEntries to entries.
		buildNpcEntries();

		tutorialComponent = screen.findActor("tutor_component");
		starsComponent = (PulseValueActor)screen.findActor("player_stars");
		rewardComponent = screen.findActor("reward");
		rewardsBackground = screen.findActor("rewards_bg");
		leaderboardComponent = screen.findActor("leaderboard");

		lockboxProgress = (SegmentedProgressBar)screen.findActor("lockbox_progress");
	}

	/**
	 * Each showing runs in a fixed order: read and clear the stash, choose the result data, reset
	 * mode and actors, start the challenge panel whose callback chains the rest, then start the
	 * leaderboard load.
	 */
	@Override
	public final void registerNotices() {
		super.registerNotices();
		// Both stash values are read before stash.clearAll below; reading them after the clear
		// would lose the hud and background passed from the previous screen.
		com.badlogic.gdx.scenes.scene2d.e background = (com.badlogic.gdx.scenes.scene2d.e)stash.get("background");
		hud = (HogHud)stash.get("hud_component");
		//restore hud
		if (hud != null) {
			a(hud);
			hud.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
		}
		fx.i();
		fx.clearScreen();
		if (background != null) {
			fx.a((com.badlogic.gdx.scenes.scene2d.b_2)background);
		}

		stash.clearAll();

		// The challenge panel's model and the passed checks in its callback read eventData, even
		// when sample data replaces this.data below.
		final ChapterEventWrapper eventData = GameApp.getService(ChallengeRewardHandler.class).rewardData;
		// random result data when the screen is shown outside a hog game
		if (AppInfo.initialized && manager.getCurrentScreen().getClass() != HogScreen.class && manager.getCurrentScreen().getClass() != HogTutorialScreen.class) {
			// Sample result for a screen shown outside a hog game: each field is a random value in
			// its range, and the lockbox is the first SECRET lockbox found among the playable
			// chapters.
			ChapterEventWrapper testData = new ChapterEventWrapper();
			testData.score = MathUtil.randomInt(100, 900000);
			testData.attempt = MathUtil.randomInt(1, 5);
			testData.levelPoints = MathUtil.randomInt(1, 55);
			testData.energy = MathUtil.randomInt(0, 20);
			testData.cash = MathUtil.randomInt(1, 100);
			testData.progress = MathUtil.randomInt(10, 6000);
			testData.lockbox = CollectionUtils.findFirstBoth(
				GameApp.getService(ChapterManager.class).getPlayableChapters(),
				ItemType.LOCKBOX, LockboxController.itemMatcher,
				LockboxType.SECRET, LockboxController.tierMatcher);
			testData.bestScore = MathUtil.randomInt(100, 900000);
			// Derived, not random: score 500000 against bestScore 300000 gives true, equal values
			// give false.
			testData.newRecord = testData.score > testData.bestScore;
			addBackground(testData);
		} else {
			addBackground(eventData);
		}

		// INITIAL here keeps the add-friend button down until the load at the end of this method
		// sets LOCAL or SOCIAL.
		setMode(Mode.INITIAL);
		refreshAddFriendButton();
		bonusGroup.refresh();
		bonusGroup.refreshLevelProgress();
		bonusGroup.setLocked(true);
		bonusGroup.d(bonusGroup.resources.findActor("size").v_2);
		scrollContainer.b();
		com.badlogic.gdx.scenes.scene2d.r.c(false, placeWidgets);
		com.badlogic.gdx.scenes.scene2d.r.c(false, placeNWidgets);
		screen.findActor("ui_position_change").b(false);
		titleComponent.reveal();

		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{
			this.tutorialComponent,
			this.titleComponent,
			this.starsComponent,
			this.leaderboardComponent,
			this.rewardComponent,
			this.rewardsBackground,
			this.continueButton,
			this.continueGrayButton,
			this.replayButton,
			this.lockboxProgress});

		com.badlogic.gdx.scenes.scene2d.r.b(0.0F, new com.badlogic.gdx.scenes.scene2d.b_2[]{titleComponent, starsComponent,
			leaderboardComponent, rewardComponent, rewardsBackground, continueButton, continueGrayButton, replayButton,
			lockboxProgress, bonusGroup});
		com.badlogic.gdx.scenes.scene2d.r.c(false, new com.badlogic.gdx.scenes.scene2d.b_2[]{tutorialComponent,
			leaderboardComponent, rewardComponent, rewardsBackground, continueButton, continueGrayButton, replayButton});

		final PulseValueActor finalScore = (PulseValueActor)screen.findActor("final_score");
		final com.badlogic.gdx.scenes.scene2d.ui.j newHighScoreLabel = (com.badlogic.gdx.scenes.scene2d.ui.j)screen.findActor("new_high_score_label");
		com.badlogic.gdx.scenes.scene2d.b_2 highScoreGlow = screen.findActor("high_score_glow");
		final ParticleActor particles = (ParticleActor)screen.findActor("particles");
		final ParticleActor particleShine = (ParticleActor)screen.findActor("particle_shine");

		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{finalScore, newHighScoreLabel, highScoreGlow});
		com.badlogic.gdx.scenes.scene2d.r.b(0.0F, new com.badlogic.gdx.scenes.scene2d.b_2[]{finalScore, newHighScoreLabel, highScoreGlow});

		particles.b(false);
		particleShine.b(false);
		starsComponent.reset();
		//HUD animation
		hud.hintHolder.i();
		hud.hintHolder.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.2F, null));
		hud.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
		hud.animateLayout(true);

		fx.a(BlurTweenAction.create(0.0F, 0.0F, 0.98F, 1.2F, 0.64F, 0.0F, 0.5F));
		final com.badlogic.gdx.scenes.scene2d.b_2 starComponent = screen.findActor("obtained_star_component");
		final com.badlogic.gdx.scenes.scene2d.b_2 star = screen.findActor("obtained_star");
		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{starComponent, star});

		star.b(true);
		starComponent.b(false);
		com.badlogic.gdx.scenes.scene2d.r.f(star);
		com.badlogic.gdx.scenes.scene2d.f.b(starComponent, star);

		// The panel starts at x = (screen width - panel width) * 0.5 + leftOffset; a 1280-wide
		// screen and a 480-wide panel give 400, plus 128 on narrow layouts.
		final ChallengeResultsScreen challenge = (ChallengeResultsScreen)screen.findActor("challenge_component");
		challenge.i();
		challenge.c((this.screen.u_2 - challenge.u_2) * 0.5F + leftOffset);
		challenge.uiRoot = hud;
		challenge.b(true);
		com.badlogic.gdx.scenes.scene2d.r.b(1.0F, challenge);
		// Runs once the challenge panel is done; wide layouts restore the hud layout here, while
		// other layouts do it in the final-score runnable of showInventoryResults.
		challenge.onFinished = new Runnable() {
			@Override
			public final void run() {
				if (hud != null && ScreenLayout.isWide) {
					hud.animateLayout(false);
				}
				// Passed results wait 2.5 before the inventory results start, failed ones 1.0,
				// giving the happy tutor longer on screen.
				final float tutorDelay = eventData.passed ? 2.5F : 1.0F;
				screen.findActor("tutor_happy").b(eventData.passed);
				screen.findActor("tutor_sad").b(!eventData.passed);
				tutorialComponent.e(challenge.t() - 1);
				// Stored star count for the current chapter; a passed level shows one less (5
				// shows 4, 0 stays 0) so the action carrying Integer 1 to starsComponent in the
				// star flight brings the display to the stored count.
				int stars = StatType.CHAPTER_STAR.getValue(playerData.getCurrentChapterId());
				starsComponent.setValue(Integer.valueOf(data.passed ? Math.max(stars - 1, 0) : stars));
				starsComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5F,
					com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
				tutorialComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5F, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
				// Slides the panel to x = screen width - panel width + leftOffset + rightOffset
				// (1280 - 480 + 0 + 250 = 1050 on a wide layout), waits tutorDelay, then calls
				// showInventoryResults.
				challenge.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
					com.badlogic.gdx.scenes.scene2d.a.b.a(screen.u_2 - challenge.u_2 + leftOffset + rightOffset,
						challenge.t_2, 0.5F, com.badlogic.gdx.math.e.v),
					com.badlogic.gdx.scenes.scene2d.a.b.b(tutorDelay),
					com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
						@Override
						public final void run() {
							// The skip-by-click handler is installed only outside
							// HogTutorialScreen, so the tutorial always plays the full animation.
							final boolean show = (manager.getCurrentScreen().getClass() != HogTutorialScreen.class);
							showInventoryResults(show);
						}
					}),
					com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.2F, null),
					com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
				// The star flight plays only for a passed result, matching the one-star reduction
				// in the displayed count above.
				if (eventData.passed) {
					final Vector2 offset = com.badlogic.gdx.utils.h.b(Vector2.class);
					final Vector2 offset2 = com.badlogic.gdx.utils.h.b(Vector2.class);
					com.badlogic.gdx.scenes.scene2d.b_2 starIcon = starsComponent.o("star_icon");
					star.a(null, offset.set(star.u_2 * 0.5F, star.v_2 * 0.5F));
					// offset2 becomes the star icon's converted centre minus the star's converted
					// centre, and its x and y are the travel amounts given to starActions[4].
					starIcon.a(null, offset2.set(starIcon.u_2 * 0.5F, starIcon.v_2 * 0.5F)).sub(offset);
					starComponent.e(Integer.MAX_VALUE);
					com.badlogic.gdx.scenes.scene2d.r.b(0.0F, starComponent);
					starComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
						com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F),
						com.badlogic.gdx.scenes.scene2d.a.b.a(true),
						com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null),
						com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F),
						com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.5F, null),
						com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
					star.h(0.5F);
					com.badlogic.gdx.scenes.scene2d.a_2[] starActions = new com.badlogic.gdx.scenes.scene2d.a_2[7];
					starActions[0] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.75F);
					starActions[1] = com.badlogic.gdx.scenes.scene2d.a.b.d(1.3F, 1.3F, 0.6F, com.badlogic.gdx.math.e.L);
					starActions[2] = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.1F, com.badlogic.gdx.math.e.M);
					starActions[3] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.8F);
					starActions[4] = com.badlogic.gdx.scenes.scene2d.a.b.c(
						com.badlogic.gdx.scenes.scene2d.a.b.d(0.3F, 0.3F, 0.5F, null),
						com.badlogic.gdx.scenes.scene2d.a.b.b(offset2.x, 0.0F, 0.5F, com.badlogic.gdx.math.e.w),
						com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, offset2.y, 0.5F, com.badlogic.gdx.math.e.x));
					// Sixth step of the star flight: an action built with Integer 1 and aimed at
					// starsComponent, run after the star reaches the icon.
					com.badlogic.gdx.scenes.scene2d.a_2 addStar = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(1));
					addStar.b(starsComponent);
					starActions[5] = addStar;
					starActions[6] = com.badlogic.gdx.scenes.scene2d.a.b.a(false);
					star.a(com.badlogic.gdx.scenes.scene2d.a.b.b(starActions));
					// The vectors can be handed back here because offset2.x and offset2.y were
					// already copied as float arguments into starActions[4].
					com.badlogic.gdx.utils.h.a(offset, offset2);
				}
			}
		};
		// setModel is called after onFinished is assigned, so the callback is in place before the
		// panel gets its data.
		challenge.setModel(eventData);

		// Leaderboard key for loads and the cache; it falls back to an empty string when data or
		// its hogData is null.
		String chapterName = "";
		if (data != null && data.hogData != null) {
			chapterName = data.hogData.id;
		}
		final String currentChapterIdName = chapterName;
		// Facebook login chooses the network leaderboard and SOCIAL mode; without it the cached
		// leaderboard and LOCAL mode are used.
		if (SocialNetwork.FACEBOOK.provider.isLoggedIn()) {
			setMode(Mode.SOCIAL);
			GameApp.getService(NetworkApi.class).loadHogLeaderboard(currentChapterIdName, new Callbacks.Consumer() {
				@Override
				public final void accept(Object result) {
					List friends = (List) result;
					// A null result falls back to the cached leaderboard, and the mode stays
					// SOCIAL.
					if (friends == null) {
						loadLeaderboard(currentChapterIdName, data.bestScore);
					} else {
						entries.clear();
						// lb keeps the loaded order, plus the player if added, because the cache
						// below is written from this unsorted list.
						ArrayList<SocialScore> lb = new ArrayList<SocialScore>();
						for (HogLeaderboardPosition friend : (List<HogLeaderboardPosition>) friends) {
							lb.add(new SocialScore(friend));
						}
						//try find current player in loaded leaderboard.
						int position = -1;
						SocialService social = GameApp.getService(SocialService.class);
						// The labelled block lets the search leave early and skip the message
						// built after the loop.
						position:
						{
							SocialScore s;
							for (int i = 0, size = lb.size(); i < size; i++) {
								s = lb.get(i);
								if (social.isSignedInAs(s.network, s.friendId)) {
									position = i;
									break position;
								}
							}
							if (!PlatformUtils.isWeb()) {
								new StringBuilder("Player should be in leaderboard. ").append(lb);
							}
						}
						//add player and sort
						if (position < 0) {
							//add player with our(local) best score
							for (SocialNetwork sn : SocialNetwork.values()) {
								UserSocialInfo userInfo = leaderboardData.getAccount(sn);
								if (userInfo != null) {
									lb.add(new SocialScore(userInfo.network, userInfo.socialId, data.bestScore));
									position = lb.size() - 1;
									break;
								}
							}
						}

						// Friends are added before NPCs, and Collections.sort is stable, so on a
						// tied score a friend stays ahead of an NPC, e.g. a friend at 0 before
						// NPCs at 0.
						entries.addAll(lb);
						entries.addAll(npcEntries);
						Collections.sort(entries, entryComparator);

						//find player in the sorted list
						int sortedPosition = -1;
						SocialScore s;
						sortedPosition:
						{
							for (int i = 0, size = entries.size(); i < size; i++) {
								s = entries.get(i);
								if (social.isSignedInAs(s.network, s.friendId)) {
									sortedPosition = i;
									break sortedPosition;
								}
							}
							if (!PlatformUtils.isWeb()) {
								new StringBuilder("Player should be in leaderboard. ").append(entries);
							}
						}
						// With no stored old position, oldPosition returns sortedPosition itself.
						updatePlaces(entries, sortedPosition, oldPosition(currentChapterIdName, sortedPosition));

						//cache before sorted
						if (position >= 0) lb.remove(position);
						MissionStorage storage = playerData.missionState;
						String userId = playerData.getCurrentChapterId();
						// The cache is keyed by the current chapter id and then the leaderboard
						// name, and flush writes the profile after each network load.
						storage.getHogLeaderboard(userId).a(currentChapterIdName, lb);
						storage.getProfile(userId).flush();
					}
				}
			});

		} else {
			// The list is filled before the mode change, so the add-friend refresh in setMode sees
			// laid-out rows.
			loadLeaderboard(currentChapterIdName, data.bestScore);
			setMode(Mode.LOCAL);
		}
	}

	/**
	 * The button is refreshed now only when leaderboardComponent.n() is true; otherwise the
	 * runnable at the end of the leaderboard sequence refreshes it later.
	 */
	private void setMode(int mode) {
		this.mode = mode;
		if (leaderboardComponent.n()) {
			refreshAddFriendButton();
		}
	}

	/**
	 * The button is first set to false, so on web and in INITIAL mode it stays false; in LOCAL and
	 * SOCIAL it is set true unless the previous screen was HogTutorialScreen.
	 */
	final void refreshAddFriendButton() {
		com.badlogic.gdx.scenes.scene2d.b_2 addFriend = screen.findActor("btn_add_friend");
		com.badlogic.gdx.scenes.scene2d.r.b(false, addFriend);
		if (!PlatformUtils.isWeb()) {
			switch (mode) {
				case Mode.LOCAL:
				case Mode.SOCIAL:
					//hide add button for hog tutorial mode
					boolean showAddFriend = manager.getPreviousScreenType() != HogTutorialScreen.class;
					com.badlogic.gdx.scenes.scene2d.r.b(showAddFriend, addFriend);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * hud is set to null here, so the next registerNotices needs a hud in the stash again.
	 */
	@Override
	public final void unregisterNotices() {
		super.unregisterNotices();
		fx.k();
		screen.j();
		hud.h();
		hud = null;
	}

	/**
	 * Builds entries from NPCs, the cached friends and a marker entry (FACEBOOK, "player") with
	 * the best score; e.g. three NPCs at 0, cached 1200 and 800 and a best of 1000 sort to 1200,
	 * 1000, 800, 0, 0, 0, with the player at index 1.
	 */
	private void loadLeaderboard(String currentChapterIdName, long playerBestScore) {
		entries.clear();
		ArrayList<SocialScore> cached = (ArrayList<SocialScore>) playerData.missionState
			.getHogLeaderboard(playerData.getCurrentChapterId()).a(currentChapterIdName);
		List<SocialScore> cachedList;
		if (cached == null) {
			cachedList = null;
		} else {
			// The unmodifiable wrapper is only read; addAll copies its elements into entries.
			cachedList = Collections.unmodifiableList(cached);
		}
		entries.addAll(npcEntries);
		if (cachedList != null) {
			entries.addAll(cachedList);
		}
		// The marker id "player" is how the search below finds the local player, since no
		// signed-in account is checked on this path.
		entries.add(new SocialScore(SocialNetwork.FACEBOOK, "player", playerBestScore));
		Collections.sort(entries, entryComparator);

		//find player
		int position = -1;
		SocialScore s;
		for (int i = 0, size = entries.size(); i < size; i++) {
			s = entries.get(i);
			if (s.network == SocialNetwork.FACEBOOK && "player".equals(s.friendId)) {
				position = i;
				break;
			}
		}
		final int playerOld = oldPosition(currentChapterIdName, position);
		updatePlaces(entries, position, playerOld);
	}

	/** The player's place stored for this leaderboard, or the given one when none is stored. */
	private int oldPosition(String leaderboard, int position) {
		// Stored positions are looked up per current chapter id and then per leaderboard name.
		Integer old = playerData.missionState.getHogLeaderboardPositions(playerData.getCurrentChapterId()).a(leaderboard);
		return old == null ? position : old;
	}

	/**
	 * Fills the top three slots and two extra rows; entries.get(2) is read without checks, so the
	 * list needs at least three entries, which the NPC entries and the player entry normally
	 * provide.
	 */
	private void updatePlaces(List<SocialScore> entries, int position, int playerOld) {
		new StringBuilder("Position: ").append(position).append(" old: ").append(playerOld).append(" lb size: ").append(entries.size());
		com.badlogic.gdx.scenes.scene2d.b_2 posChange = screen.findActor("ui_position_change");
		posChange.i();
		posChange.b(false);
		com.badlogic.gdx.scenes.scene2d.r.c(placeWidgets);
		com.badlogic.gdx.scenes.scene2d.r.b(1.0F, placeWidgets);
		com.badlogic.gdx.scenes.scene2d.r.c(placeNWidgets);
		com.badlogic.gdx.scenes.scene2d.r.b(1.0F, placeNWidgets);

		placeWidgets[0].setModel(entries.get(0));
		placeWidgets[0].setSelected(position == 0);
		placeWidgets[1].setModel(entries.get(1));
		placeWidgets[1].setSelected(1 == position);
		placeWidgets[2].setModel(entries.get(2));
		placeWidgets[2].setSelected(2 == position);
		com.badlogic.gdx.scenes.scene2d.r.c(true, placeWidgets);

		int sizeLb = entries.size();
		int pos1;
		int pos2;
		// Positions 0 to 4 (and -1) show indices 3 and 4, the second only when the list has more
		// than four entries; the last position shows itself and the one above (size 10, position 9
		// gives 8 and 9); any other shows itself and the one below (position 6 gives 6 and 7).
		if (position <= 4) {
			pos1 = 3;
			pos2 = sizeLb > 4 ? 4 : -1;
		} else if (position == sizeLb - 1) {
			pos1 = position - 1;
			pos2 = position;
		} else {
			pos1 = position;
			pos2 = position + 1;
		}

		// The rank passed to accept is one-based, so index 3 is shown as 4, and a row is selected
		// only when its index equals the player's position.
		if (pos1 > 0) {
			placeNWidgets[0].setModel(entries.get(pos1));
			placeNWidgets[0].accept(pos1 + 1);
			placeNWidgets[0].setSelected(pos1 == position);
			// The first row's y is the third top slot's y minus 113 passed through r.d, and the
			// second row is 147 below the first the same way.
			placeNWidgets[0].d(placeWidgets[2].t_2 - com.badlogic.gdx.scenes.scene2d.r.d(113.0F));
		}
		placeNWidgets[0].b(pos1 > 0);

		if (pos2 > 0) {
			placeNWidgets[1].setModel(entries.get(pos2));
			placeNWidgets[1].accept(pos2 + 1);
			placeNWidgets[1].setSelected(pos2 == position);
			placeNWidgets[1].d(placeNWidgets[0].t_2 - com.badlogic.gdx.scenes.scene2d.r.d(147.0F));
		}
		placeNWidgets[1].b(pos2 > 0);
		// The add-friend button goes under the lowest visible row: the second row when pos2 is
		// positive, otherwise the first.
		com.badlogic.gdx.scenes.scene2d.b_2 beneathActor = placeNWidgets[pos2 > 0 ? 1 : 0].background;
		Vector2 coords = beneathActor.a(currentScene, new Vector2(beneathActor.u_2 * 0.5F, 0.0F));

		com.badlogic.gdx.scenes.scene2d.b_2 addFriendButton = screen.findActor("btn_add_friend");
		if (addFriendButton.l_2 != currentScene) {
			coords = currentScene.b(addFriendButton, coords);
		}
		hideActor("btn_add_friend");
		// x is moved left by half the button's width to centre it on the point, and y is lowered
		// by the button's height and then raised by 18.
		addFriendButton.a(coords.x - addFriendButton.u_2 * 0.5F, coords.y - addFriendButton.v_2 + 18.0F);
	}


	/**
	 * One SocialScore per NPC from SocialService.getNpcs, in that order, using the id stored under
	 * the NPC social type from NpcPartnerHelper.
	 */
	private void buildNpcEntries() {
		List<Partner> npcs = Collections.unmodifiableList(GameApp.getService(SocialService.class).getNpcs());
		int length = npcs.size();
		npcEntries = new ArrayList<SocialScore>(length);
		SocialNetwork socialType = NpcPartnerHelper.getNpcSocialType();
		for (Partner npc : npcs) {
			npc.hasNpcSocialId();
			String socialId = npc.socialIds.a(socialType);
			// create npc entries
			// No data the game holds gives NPC scores per level, so each NPC scores 0, as a miss did.
			new StringBuilder("npc not found:").append(npc.socialIds);
			long score = 0L;
			npcEntries.add(new SocialScore(socialType, socialId, score));
		}
	}

	/**
	 * Stores the result as this.data, which getKey, the replay label, showInventoryResults and
	 * both runnables read, and fills the reward values with their final amounts before
	 * showInventoryResults resets them to 0 for the count-up.
	 */
	private void addBackground(ChapterEventWrapper data) {
		this.data = data;
		((PulseValueActor)screen.findActor("rewardPoints")).setValue(Integer.valueOf(this.data.levelPoints));
		((PulseValueActor)screen.findActor("rewardEnergy")).setValue(Integer.valueOf(this.data.energy));
		((PulseValueActor)screen.findActor("rewardCash")).setValue(Integer.valueOf(this.data.cash));
		((PulseValueActor)screen.findActor("rewardCoins")).setValue(Integer.valueOf(this.data.xcoins));
		((com.badlogic.gdx.scenes.scene2d.ui.j)replayButton.o("replay_energy_value"))
			.a(new Object[]{Long.valueOf(GameApp.getService(HogController.class).getHogCost(this.data.hogData))});
		lockboxProgress.setModel(Integer.valueOf(this.data.barTarget));
		// The bar starts one step below barValue (4 gives 3), and the lockbox sequence in
		// showInventoryResults later passes barValue itself.
		lockboxProgress.setWeight((float)(this.data.barValue - 1));
	}

	@Override
	public final Object getKey() {
		return data;
	}

	/**
	 * animate is false in the tutorial; all timed sequences below share animDone, and when animate
	 * is true a click jumps every actor to its final state.
	 */
	private void showInventoryResults(boolean animate) {
		final InventoryManager inventory = GameApp.getService(InventoryManager.class);

		this.screen.i();
		// animDone goes into the first action of each timed sequence and is set true by the skip
		// handler, which also checks it so the title change runs only once.
		final Callbacks.BooleanHolder animDone = new Callbacks.BooleanHolder();
		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{this.tutorialComponent,
			this.titleComponent, this.leaderboardComponent, this.rewardComponent, this.rewardsBackground,
			this.continueButton, this.continueGrayButton, this.replayButton, this.lockboxProgress});
		com.badlogic.gdx.scenes.scene2d.r.b(0.0F, new com.badlogic.gdx.scenes.scene2d.b_2[]{this.titleComponent,
			this.leaderboardComponent, this.rewardComponent, this.rewardsBackground, this.continueButton,
			this.continueGrayButton, this.replayButton, this.lockboxProgress, this.bonusGroup});
		com.badlogic.gdx.scenes.scene2d.r.c(false,
			this.leaderboardComponent,
			this.rewardComponent, this.rewardsBackground,
			this.continueButton, this.continueGrayButton,
			this.replayButton);

		// The generic icon is set first; openLockboxRunnable swaps in the tier icon only when a
		// lockbox exists and its tier maps to a name.
		final com.badlogic.gdx.scenes.scene2d.ui.i icon =
			(com.badlogic.gdx.scenes.scene2d.ui.i)this.screen.findActor("lockbox_icon");
		if (icon != null) {
			icon.b("base-generic>lockboxbar_icon");
		}
		final PulseValueActor finalScore = (PulseValueActor)this.screen.findActor("final_score");
		final com.badlogic.gdx.scenes.scene2d.ui.j finalScoreValue = (com.badlogic.gdx.scenes.scene2d.ui.j)finalScore.o("text");
		final com.badlogic.gdx.scenes.scene2d.ui.j newHighScoreLabel = (com.badlogic.gdx.scenes.scene2d.ui.j)this.screen.findActor("new_high_score_label");
		final com.badlogic.gdx.scenes.scene2d.b_2 highScoreGlow = this.screen.findActor("high_score_glow");
		final ParticleActor particles = (ParticleActor)this.screen.findActor("particles");
		final ParticleActor particleShine = (ParticleActor)this.screen.findActor("particle_shine");

		// Saved so the glow's position can be put back after the reset and used as the end point
		// of its new-record animation.
		final float glowX = highScoreGlow.y_2;
		final float glowY = highScoreGlow.z_2;
		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{finalScore, newHighScoreLabel, highScoreGlow, finalScoreValue});
		com.badlogic.gdx.scenes.scene2d.r.b(0.0F, new com.badlogic.gdx.scenes.scene2d.b_2[]{finalScore, newHighScoreLabel, highScoreGlow});
		com.badlogic.gdx.scenes.scene2d.r.b(1.0F, finalScoreValue);
		highScoreGlow.e(glowX, glowY);

		//final score
		finalScore.setValue(Integer.valueOf(this.data.score));
		particles.b(false);
		particleShine.b(false);

		//hog score
		com.badlogic.gdx.scenes.scene2d.ui.j hogScoreLabel = (com.badlogic.gdx.scenes.scene2d.ui.j)this.hud.o("ui_hog_score");
		hogScoreLabel.i();
		hogScoreLabel.a(com.badlogic.gdx.scenes.scene2d.a.ab.a(this.data.score, 0L, 0.5F));

		finalScore.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
			com.badlogic.gdx.scenes.scene2d.a.a_2.a(animDone),
			com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
				@Override
				public final void run() {
					finalScore.b(1.5F);
					particles.b(true);
					particles.start();
					particleShine.b(true);
					particleShine.start();
					if (LevelResultScreen.this.data.newRecord) {
						// The glow starts at a fifth of its x (500 becomes 100) and returns to
						// glowX, only when the result is a new record.
						highScoreGlow.e(glowX * 0.2F, glowY);
						highScoreGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.5F,
							com.badlogic.gdx.scenes.scene2d.a.b.d(
								com.badlogic.gdx.scenes.scene2d.a.b.c(
									com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.3F, null),
									com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.5F, null)),
								com.badlogic.gdx.scenes.scene2d.a.b.d(glowX, glowY, 0.4F, com.badlogic.gdx.math.e.m))));

						newHighScoreLabel.f(0.5F, 0.5F);
						newHighScoreLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.75F,
							com.badlogic.gdx.scenes.scene2d.a.b.d(
								com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null),
								com.badlogic.gdx.scenes.scene2d.a.j.a(1.0F, 0.5F, com.badlogic.gdx.math.e.M))));
						finalScoreValue.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.7F,
							com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.5F, null)));
					}
					// Layouts that are not wide restore the hud layout here; wide ones already did
					// it when the challenge panel finished.
					if (hud != null && !ScreenLayout.isWide) {
						hud.animateLayout(false);
					}
				}
			}),
			com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.2F, null)));

		bonusGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
			com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
			com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F),
			com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.1F, null),
			com.badlogic.gdx.scenes.scene2d.a.b.a(0.0F, 0.0F, 0.5F, com.badlogic.gdx.math.e.M)));

		//rewards
		final PulseValueActor rewardPoints = (PulseValueActor)this.screen.findActor("rewardPoints");
		rewardPoints.i();
		rewardPoints.reset();
		rewardPoints.setValue(Integer.valueOf(0));
		rewardPoints.b(data.levelPoints > 0);
		final PulseValueActor rewardEnergy = (PulseValueActor)this.screen.findActor("rewardEnergy");
		rewardEnergy.i();
		rewardEnergy.reset();
		rewardEnergy.setValue(Integer.valueOf(0));
		rewardEnergy.b(data.energy > 0);
		final PulseValueActor rewardCash = (PulseValueActor)this.screen.findActor("rewardCash");
		rewardCash.i();
		rewardCash.reset();
		rewardCash.setValue(Integer.valueOf(0));
		rewardCash.b(data.cash > 0);
		final PulseValueActor rewardCoins = (PulseValueActor)this.screen.findActor("rewardCoins");
		rewardCoins.i();
		rewardCoins.reset();
		rewardCoins.setValue(Integer.valueOf(0));
		rewardCoins.b(data.xcoins > 0);

		//center items
		final com.badlogic.gdx.scenes.scene2d.b_2[] rewards = com.badlogic.gdx.scenes.scene2d.f.d(rewardPoints, rewardEnergy, rewardCash, rewardCoins);
		float fullWidth = com.badlogic.gdx.scenes.scene2d.f.b(0.0F, rewards);
		// The row starts at (rewardComponent width - fullWidth) * 0.5; a 600-wide component with
		// 400 of items starts at 100, centring them.
		com.badlogic.gdx.scenes.scene2d.f.a((this.rewardComponent.u_2 - fullWidth) * 0.5F, 0.0F, rewards);

		//happy hours
		final ItemCountLabel happyHourLevel = (ItemCountLabel)screen.findActor("happyHourLevel");
		final ItemCountLabel happyHourCash = (ItemCountLabel)screen.findActor("happyHourCash");
		com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{happyHourLevel, happyHourCash});
		com.badlogic.gdx.scenes.scene2d.r.a(false, happyHourLevel, happyHourCash);

		// cash label flying from the final score to the cash reward
		final com.badlogic.gdx.scenes.scene2d.ui.j valueLabel = finalScore.valueLabel;
		final com.badlogic.gdx.scenes.scene2d.ui.j movingLabel = com.badlogic.gdx.utils.h.b(com.badlogic.gdx.scenes.scene2d.ui.j.class);
		movingLabel.k();
		movingLabel.a(valueLabel.a_);
		movingLabel.f(1.0F, 1.0F);
		valueLabel.l_2.a(movingLabel);

		movingLabel.c(TextUtils2.format(this.data.cash));

		com.badlogic.gdx.scenes.scene2d.f.a(movingLabel, valueLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER,
			-(valueLabel.a() - movingLabel.a()) * 0.5F, 0.0F);
		com.badlogic.gdx.scenes.scene2d.r.b(0.0F, movingLabel);
		// Ratio of the two labels' sizes, which the label scales to as it travels; 24 against 48
		// gives 0.5.
		final float toScale1 = rewardCash.valueLabel.b() / valueLabel.b();
		final Vector2 offset = com.badlogic.gdx.utils.h.b(Vector2.class);
		final Vector2 offset2 = com.badlogic.gdx.utils.h.b(Vector2.class);
		movingLabel.a(null, offset.set(0.0F, movingLabel.v_2 * 0.5F));
		// offset2 becomes the cash value label's converted point minus the moving label's, the x
		// and y travel amounts used in step 3.
		rewardCash.valueLabel.a(null, offset2.set(0.0F, rewardCash.valueLabel.v_2 * 0.5F)).sub(offset);
		com.badlogic.gdx.scenes.scene2d.a_2[] movingActions = new com.badlogic.gdx.scenes.scene2d.a_2[7];
		movingActions[0] = com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone);
		movingActions[1] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F);
		com.badlogic.gdx.scenes.scene2d.a_2 scaleUp = com.badlogic.gdx.scenes.scene2d.a.j.a(1.1F, 0.1F);
		scaleUp.b(valueLabel);
		movingActions[2] = scaleUp;
		com.badlogic.gdx.scenes.scene2d.a.d fadeIn = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.2F, null);
		com.badlogic.gdx.scenes.scene2d.a_2 scaleBack = com.badlogic.gdx.scenes.scene2d.a.j.a(1.0F, 0.2F, com.badlogic.gdx.math.e.M);
		scaleBack.b(valueLabel);
		movingActions[3] = com.badlogic.gdx.scenes.scene2d.a.b.c(fadeIn, scaleBack,
			com.badlogic.gdx.scenes.scene2d.a.b.b(offset2.x, 0.0F, 1.0F, com.badlogic.gdx.math.e.h),
			com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, offset2.y, 1.0F, com.badlogic.gdx.math.e.g_3),
			com.badlogic.gdx.scenes.scene2d.a.j.a(toScale1, 1.0F, com.badlogic.gdx.math.e.b));
		movingActions[4] = com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.2F, null);
		movingActions[5] = com.badlogic.gdx.scenes.scene2d.a.b.b();
		movingActions[6] = com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.u.class);
		movingLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.b(movingActions));
		com.badlogic.gdx.utils.h.a(offset, offset2);

		// Fourteen steps: after the start, the points, energy, cash and coins counts run in that
		// order with 0.25 between them, then the happy-hour check runs.
		com.badlogic.gdx.scenes.scene2d.a_2[] rewardActions = new com.badlogic.gdx.scenes.scene2d.a_2[14];
		rewardActions[0] = com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone);
		rewardActions[1] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F);
		rewardActions[2] = com.badlogic.gdx.scenes.scene2d.a.b.a(true);
		rewardActions[3] = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null);
		rewardActions[4] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F);
		com.badlogic.gdx.scenes.scene2d.a_2 pointsAction = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(data.levelPoints));
		pointsAction.b(rewardPoints);
		rewardActions[5] = pointsAction;
		rewardActions[6] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.25F);
		com.badlogic.gdx.scenes.scene2d.a_2 energyAction = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(data.energy));
		energyAction.b(rewardEnergy);
		rewardActions[7] = energyAction;
		rewardActions[8] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.25F);
		com.badlogic.gdx.scenes.scene2d.a_2 cashAction = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(data.cash));
		cashAction.b(rewardCash);
		rewardActions[9] = cashAction;
		rewardActions[10] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.25F);
		com.badlogic.gdx.scenes.scene2d.a_2 coinsAction = com.badlogic.gdx.scenes.scene2d.a.a_2.b(Integer.valueOf(data.xcoins));
		coinsAction.b(rewardCoins);
		rewardActions[11] = coinsAction;
		rewardActions[12] = com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F);
		rewardActions[13] = com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
			@Override
			public final void run() {
				// THREE drives the level label and ZERO the cash label; each is checked on its
				// own, so one, both or neither may appear.
				HappyHourBonusConfig active = inventory.findConfigByType(HappyHourType.THREE);
				if (active != null) {
					com.badlogic.gdx.scenes.scene2d.r.b(0.0F, happyHourLevel);
					happyHourLevel.b(true);
					happyHourLevel.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.25F, null));
					happyHourLevel.setData(active);
				}
				active = inventory.findConfigByType(HappyHourType.ZERO);
				if (active != null) {
					com.badlogic.gdx.scenes.scene2d.r.b(0.0F, happyHourCash);
					happyHourCash.b(true);
					happyHourCash.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.25F, null));
					happyHourCash.setData(active);
				}
			}
		});
		this.rewardComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.b(rewardActions));

		// The lockbox bar is given barValue and, at the end of its sequence, openLockboxRunnable.
		this.lockboxProgress.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
			com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
			com.badlogic.gdx.scenes.scene2d.a.b.b(3.2F),
			com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null),
			com.badlogic.gdx.scenes.scene2d.a.r.a(this.data.barValue, 1.0F),
			com.badlogic.gdx.scenes.scene2d.a.b.b(this.openLockboxRunnable)));

		this.tutorialComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
			com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
			com.badlogic.gdx.scenes.scene2d.a.b.b(3.7F),
			com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
		this.rewardsBackground.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
			com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
			com.badlogic.gdx.scenes.scene2d.a.b.b(4.7F),
			com.badlogic.gdx.scenes.scene2d.a.b.a(true),
			com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.25F, null)));
		// The lockbox bar, tutorial, rewards background, leaderboard and button sequences carry
		// 3.2, 3.7, 4.7, 4.9 and 6.1 as their second action, in that rising order.
		this.leaderboardComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
			com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
			com.badlogic.gdx.scenes.scene2d.a.b.b(4.8999996F),
			com.badlogic.gdx.scenes.scene2d.a.b.a(true),
			com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null),
			com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
				@Override
				public final void run() {
					// Refreshing only after the leaderboard sequence ends lets the add-friend
					// button follow whatever mode the leaderboard load has set by then.
					LevelResultScreen.this.refreshAddFriendButton();
				}
			})));
		//unlock booster action. every 3 challenge attempts
		if (!data.passed) {
			if (!ChapterApi.isGrindContext(data.hogData.id)) {
				// Counts 3, 6 and 9 offer a booster and 4 does not; passed results and grind
				// contexts never reach this check.
				int attempts = playerData.getProgressValue(data.hogData.id, data.attempt);
				if (attempts % 3 == 0) {
					this.screen.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
						com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
						com.badlogic.gdx.scenes.scene2d.a.b.b(4.8999996F),
						com.badlogic.gdx.scenes.scene2d.a.b.b(this.unlockRunnable)));
				}
			}
		}
		// A failed, non-grind result shows the gray continue button and replay; a passed result or
		// a grind context shows only the regular continue button.
		if (!data.passed && !ChapterApi.isGrindContext(data.hogData.id)) {
			this.continueGrayButton.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
				com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
				com.badlogic.gdx.scenes.scene2d.a.b.b(6.0999994F),
				com.badlogic.gdx.scenes.scene2d.a.b.a(true),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
			this.replayButton.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
				com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
				com.badlogic.gdx.scenes.scene2d.a.b.b(6.0999994F),
				com.badlogic.gdx.scenes.scene2d.a.b.a(true),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
		} else {
			this.continueButton.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
				com.badlogic.gdx.scenes.scene2d.a.a_2.b(animDone),
				com.badlogic.gdx.scenes.scene2d.a.b.b(6.0999994F),
				com.badlogic.gdx.scenes.scene2d.a.b.a(true),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
		}

		if (animate) {
			// a click skips the animation and shows the final state
			screen.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
				@Override
				public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
					screen.b(this);
					screen.i();
					// The title change runs only on the first pass; every timed sequence sees
					// animDone as true afterwards.
					if (!animDone.selected) {
						animDone.selected = true;
						titleComponent.i();
						titleComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.5F, null));
					}
					animDone.selected = true;
					com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{starsComponent,
						rewardComponent, lockboxProgress, continueButton, continueGrayButton, replayButton,
						leaderboardComponent, valueLabel});
					com.badlogic.gdx.scenes.scene2d.r.a(true, rewardComponent, lockboxProgress);
					com.badlogic.gdx.scenes.scene2d.r.a(1.0F, rewardComponent, lockboxProgress);
					// Shows the full stored star count, without the one-star reduction, because
					// the star flight is not part of this final state.
					int stars = StatType.CHAPTER_STAR.getValue(playerData.getCurrentChapterId());
					starsComponent.setValue(Integer.valueOf(stars));
					finalScore.valueLabel.i();
					finalScore.valueLabel.f(1.0F, 1.0F);
					rewardPoints.i();
					rewardPoints.reset();
					rewardPoints.setValue(Integer.valueOf(data.levelPoints));
					rewardEnergy.i();
					rewardEnergy.reset();
					rewardEnergy.setValue(Integer.valueOf(data.energy));
					rewardCash.i();
					rewardCash.reset();
					rewardCash.setValue(Integer.valueOf(data.cash));
					rewardCoins.i();
					rewardCoins.reset();
					rewardCoins.setValue(Integer.valueOf(data.xcoins));
					ItemCountLabel happyHourLevel = (ItemCountLabel)screen.findActor("happyHourLevel");
					ItemCountLabel happyHourCash = (ItemCountLabel)screen.findActor("happyHourCash");
					com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{happyHourLevel, happyHourCash});
					com.badlogic.gdx.scenes.scene2d.r.a(false, happyHourLevel, happyHourCash);
					if (movingLabel.l()) {
						com.badlogic.gdx.scenes.scene2d.r.e(movingLabel);
						com.badlogic.gdx.utils.h.a(movingLabel);
					}
					HappyHourBonusConfig active = inventory.findConfigByType(HappyHourType.THREE);
					if (active != null) {
						happyHourLevel.b(true);
						happyHourLevel.setData(active);
					}
					active = inventory.findConfigByType(HappyHourType.ZERO);
					if (active != null) {
						happyHourCash.b(true);
						happyHourCash.setData(active);
					}
					// openLockboxRunnable may be scheduled both here and by the timed sequence; it
					// sets data.lockbox to null on its first run, so the popup opens at most once
					// per result.
					lockboxProgress.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
						com.badlogic.gdx.scenes.scene2d.a.r.a(data.barValue, 1.0F),
						com.badlogic.gdx.scenes.scene2d.a.b.b(openLockboxRunnable)));
					tutorialComponent.i();
					tutorialComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.a(false));
					leaderboardComponent.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
						com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F),
						com.badlogic.gdx.scenes.scene2d.a.b.a(true),
						com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null),
						com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
								@Override
								public final void run() {
									LevelResultScreen.this.refreshAddFriendButton();
								}
							})));
					// Same every-third-attempt booster rule as the timed path, with 1.0 in place
					// of 4.9.
					if (!data.passed) {
						if (!ChapterApi.isGrindContext(data.hogData.id)) {
							int attempts = playerData.getProgressValue(data.hogData.id, data.attempt);
							if (attempts % 3 == 0) {
								LevelResultScreen.this.screen.a(
									com.badlogic.gdx.scenes.scene2d.a.b.c(
									com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F),
									com.badlogic.gdx.scenes.scene2d.a.b.b(LevelResultScreen.this.unlockRunnable)));
							}
						}
					}

					if (!data.passed && !ChapterApi.isGrindContext(data.hogData.id)) {
						continueGrayButton.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
							com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F),
							com.badlogic.gdx.scenes.scene2d.a.b.a(true),
							com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
						replayButton.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
							com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F),
							com.badlogic.gdx.scenes.scene2d.a.b.a(true),
							com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
					} else {
						continueButton.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
							com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F),
							com.badlogic.gdx.scenes.scene2d.a.b.a(true),
							com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
					}
				}
			});
		}
	}

	// offers the first level reward booster that is not owned yet
	Runnable unlockRunnable = new Runnable() {
		// Walks HogController.levelRewards in array order and takes the first booster that
		// BoosterController.allBoosters does not contain, judged by equals; e.g. rewards A, B, C
		// with A present gives B.
		@Override
		public final void run() {
			HogController hogController = GameApp.getService(HogController.class);
			Booster[] tasks = hogController.levelRewards;

			List<Booster> allBoosters = Collections.unmodifiableList(GameApp.getService(BoosterController.class).allBoosters);
			Booster task = null;
			for (Booster t : tasks) {
				if (allBoosters.contains(t)) continue;
				task = t;
				break;
			}

			// An empty reward array, or one whose boosters are all present, shows no popup.
			if (task == null) return;

			final BoosterType type = task.type;
			ChapterManager manager = GameApp.getService(ChapterManager.class);
			// The popup is for the chapter that findChapterFor returns for the booster type; its
			// callback puts the current hog id with that type into boosterById.
			BoosterUsePopup.create(manager.findChapterFor(type), new Callbacks.BooleanAction() {
				@Override
				public final void run() {
					BoosterController boosterController = GameApp.getService(BoosterController.class);
					boosterController.boosterById.put(data.hogData.id, type);
				}
			});
		}
	};

	/**
	 * Runs at the end of the lockbox bar sequence or from the skip handler; with no lockbox in the
	 * result data it does nothing.
	 */
	Runnable openLockboxRunnable = new Runnable() {
		@Override
		public final void run() {
			new StringBuilder(">>>> openLockboxRunnable:  ").append(data.lockbox);
			if (data.lockbox != null) {
				// The tier value selects the matching pair in labelOptions, so tier 2 gives the
				// third icon name; an unmatched tier gives null and leaves the icon unchanged.
				String iconSrc = CollectionUtils.mapOrDefault(Integer.valueOf(data.lockbox.tier.value), (String) null, labelOptions);
				final com.badlogic.gdx.scenes.scene2d.ui.i icon =
						(com.badlogic.gdx.scenes.scene2d.ui.i)screen.findActor("lockbox_icon");
				if (icon != null && iconSrc != null) {
					icon.b(iconSrc);
				}
				LockboxPopup.showLockboxScreen(data.lockbox);
				// Clearing the lockbox after the popup means a second scheduled run finds null and
				// shows nothing.
				data.lockbox = null;
			}
		}
	};
}
