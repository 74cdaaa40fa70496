/*
 * Builds the whole game in three steps. The constructor sets Environment.current before GameApp's
 * own constructor runs. initDefaultModules registers services, asset loaders, class factories and
 * screen handlers in a fixed order. onCreated then moves to the loading screen. Each service is
 * registered either under its own class or, through addService, under the type its callers name,
 * such as NetworkApi or ScreenManager. A later service may be handed an earlier one directly, as
 * EnergyManager is handed the profile.
 */
package com.telrilin.projectx;

import app.assets.AssetHelper;
import app.assets.AssetManagerFacade;
import app.assets.AssetStore;
import app.cache.CacheStore;
import app.cache.FileCacheStore;
import app.collections.CodeWriter;
import app.collections.Marker;
import app.core.AppState;
import app.core2.Environment;
import app.core2.GameApp;
import app.events.MapFactory;
import app.functional.ContainerUtils;
import app.file.BackupFile;
import app.platform.io.FileIo;
import app.platform.io.StorageManager;
import app.screen.ScreenConfig;
import app.screen.ScreenManager;
import app.screen.ScreenManager2;
import app.serial.FileStore;
import app.serial.NamedSerializer;
import app.util.Empty;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.esotericsoftware.spine.SkeletonData;
import com.badlogic.gdx.graphics.glutils.q;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.accessors.ArrayFactory;
import com.telrilin.projectx.accessors.ComponentFactory;
import com.telrilin.projectx.accessors.PopupSceneRegistry;
import com.telrilin.projectx.analytics.AnalyticsEvents;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.ChapterAchievementHandler;
import com.telrilin.projectx.chapter.ChallengeRewardHandler;
import com.telrilin.projectx.chapter.CutsceneApi;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.chapter.OfflineOverlay;
import com.telrilin.projectx.chapter.RateUsManager;
import com.telrilin.projectx.chapter.ScreenAssetController;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.chapter.mission.ResourceLoader;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.debugscreens.HogDiffEditor;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.eventhandlers.FirstMissionHandler;
import com.telrilin.projectx.eventhandlers.IntroScreenFilter;
import com.telrilin.projectx.eventhandlers.NetworkErrorFilter;
import com.telrilin.projectx.eventhandlers.ProgressResetFilter;
import com.telrilin.projectx.eventhandlers.ResourceRequestHandler;
import com.telrilin.projectx.eventhandlers.RewardFilter;
import com.telrilin.projectx.eventhandlers.ScreenEventBatcher;
import com.telrilin.projectx.eventhandlers.ScreenRedirectHandler;
import com.telrilin.projectx.eventhandlers.StoryFlowFilter;
import com.telrilin.projectx.eventhandlers.ThemeSwitchHandler;
import com.telrilin.projectx.eventhandlers.TutorialRedirectFilter;
import com.telrilin.projectx.fontloader.DefaultFontParameterFactory;
import com.telrilin.projectx.fontloader.FontParameterFactory;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.loaders.ShaderLoader;
import com.telrilin.projectx.loaders.SkeletonLoader;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.localization.L10nBundle;
import com.telrilin.projectx.localization.L10nBundleLoader;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.mail.NotificationController;
import com.telrilin.projectx.minigame.AutopsyMinigame;
import com.telrilin.projectx.minigame.CellGridSetup;
import com.telrilin.projectx.minigame.ChallengeStage;
import com.telrilin.projectx.minigame.DefaultMinigame;
import com.telrilin.projectx.minigame.FindingCluesGame;
import com.telrilin.projectx.minigame.FingerprintGame;
import com.telrilin.projectx.minigame.InterrogationStage;
import com.telrilin.projectx.minigame.MoleculeGame;
import com.telrilin.projectx.minigame.PuzzleGame;
import com.telrilin.projectx.minigame.PuzzleStage;
import com.telrilin.projectx.minigame.ReportStage;
import com.telrilin.projectx.minigame.SetupAnimation;
import com.telrilin.projectx.minigame.SetupStep;
import com.telrilin.projectx.minigame.ShootingSetup;
import com.telrilin.projectx.minigame.WiresGame;
import com.telrilin.projectx.minigame.item.ItemMotion;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.network.impl.NetworkApiImpl;
import com.telrilin.projectx.network.impl.ZipExtractor;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.screen.ScreenRegistry;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.widget.DebugMenu;
import com.telrilin.projectx.widget.DebugScreen;

/**
 * The game: sets the environment, registers every service under the type its callers look it up
 * by, builds the screen manager with the game's screens and popups, registers the game's asset
 * loaders and screen filters, and shows the loading screen. The platform's own services are added
 * by the launcher after construction.
 */
public class ProjectXGame extends GameApp {

	public ProjectXGame(final Runnable callback) {
		// Java allows no statement before super(), so the environment is set inside the argument:
		// the static helper runs first and then passes the callback through.
		super(withEnvironment(callback));
	}

	/** The storage the framework saves through: backup files, plain files and the file cache. */
	private static Runnable withEnvironment(final Runnable callback) {
		// Environment.current is static, so this replaces any earlier environment for the whole
		// process.
		Environment.current = new Environment(new Marker(), new Empty(), new MapFactory(), new AssetHelper(), new AppState() {
			// Each factory method builds a new store on every call rather than sharing one
			// instance.
			@Override public NamedSerializer createBackupFile() { return new BackupFile(); }
			@Override public NamedSerializer createFileStore() { return new FileStore(); }
			@Override public CacheStore createFileCacheStore() { return new FileCacheStore(); }
		}, CodeWriter::new);
		// The callback comes back unchanged; the helper's only other action is setting the
		// environment.
		return callback;
	}

	@Override
	public void initDefaultModules() {
		// The framework's modules are added before any of the game's.
		super.initDefaultModules();
		addServiceByType(new StorageManager());
		addServiceByType(new FileIo());
		addServiceByType(new GameSettings());
		addServiceByType(new L10n());
		// Kept in a local so the same profile instance that is registered is also given to
		// EnergyManager below.
		final PlayerProfile player = new PlayerProfile();
		addServiceByType(player);
		addServiceByType(new ChapterManager());
		addServiceByType(new InventoryManager());
		addServiceByType(new ValidationApi());
		// Registered under the interface: callers such as ConnectionGuardedListener ask for
		// NetworkApi.class, so that key must stay if the implementation changes.
		addService(NetworkApi.class, new NetworkApiImpl());
		// ZipExtractor is found under ResourceLoader.class, not under its own class.
		addService(ResourceLoader.class, new ZipExtractor());
		addServiceByType(new TermsManager());
		addServiceByType(new SessionTracker());
		addServiceByType(new CaseService());
		addServiceByType(new CustomizationService());
		addServiceByType(new ChapterApi());
		// the game's screen services look the screen manager up when they are built
		final ScreenManager2 screens = new ScreenManager2(new ScreenRegistry(), PopupSceneRegistry.buildPopupScenes());
		final ScreenConfig config = new ScreenConfig();
		config.screenType = LoadingScreen.class;
		config.atlasType = PolygonSpriteBatch.class;
		config.fallbackType = DebugScreen.class;
		// The config is complete before it is set, and it is set before the manager is registered,
		// so any service that fetches ScreenManager finds it configured.
		screens.setScreenConfig(config);
		// The key is ScreenManager.class, the same key onCreated uses to fetch it.
		addService(ScreenManager.class, screens);
		addServiceByType(new GameScreenManager());
		addServiceByType(new HogController());
		addServiceByType(new HopaController());
		addServiceByType(new BoosterController());
		addServiceByType(new HintManager());
		addServiceByType(new DialogManager());
		addServiceByType(new LockboxController());
		// Takes the profile straight from the local above instead of looking it up.
		addServiceByType(new EnergyManager(player));
		addServiceByType(new SpecialOfferManager());
		addServiceByType(new RateUsManager());
		addServiceByType(new ShownAnimStore());
		addServiceByType(new CutsceneApi());
		// AnalyticsEvents and ChapterAchievementHandler are registered here so that the launcher's
		// posted task can fetch them.
		addServiceByType(new AnalyticsEvents());
		addServiceByType(new ChallengeRewardHandler());
		addServiceByType(new ChapterAchievementHandler());
		addServiceByType(new NotificationController());
		addServiceByType(new OfflineOverlay());
		addServiceByType(new MailManager());
		addServiceByType(new ScreenAssetController());
		// Each minigame and stage is a separate service, found by its own class.
		addServiceByType(new DefaultMinigame());
		addServiceByType(new MoleculeGame());
		addServiceByType(new PuzzleGame());
		addServiceByType(new FindingCluesGame());
		addServiceByType(new FingerprintGame());
		addServiceByType(new WiresGame());
		addServiceByType(new AutopsyMinigame());
		addServiceByType(new ChallengeStage());
		addServiceByType(new SetupAnimation());
		addServiceByType(new SetupStep());
		addServiceByType(new PuzzleStage());
		addServiceByType(new CellGridSetup());
		addServiceByType(new ShootingSetup());
		addServiceByType(new ItemMotion());
		addServiceByType(new InterrogationStage());
		addServiceByType(new ReportStage());
		addServiceByType(new DebugMenu());
		addServiceByType(new ShaderManager());

		// The cast requires the AssetManagerFacade service to be an AssetStore; any other
		// registration would throw ClassCastException here.
		final com.badlogic.gdx.a.h assets = ((AssetStore) getService(AssetManagerFacade.class)).getAssetManager();
		// One resolver instance is shared by all four loaders below.
		final com.badlogic.gdx.a.a.a.a_2 resolver = new com.badlogic.gdx.a.a.a.a_2();
		// Each loader is passed together with a class: SceneVO, SkeletonData, q and L10nBundle.
		assets.a(SceneVO.class, new SceneLoader(resolver));
		assets.a(SkeletonData.class, new SkeletonLoader(resolver));
		assets.a(q.class, new ShaderLoader(resolver));
		assets.a(L10nBundle.class, new L10nBundleLoader(resolver));
		addService(FontParameterFactory.class, new DefaultFontParameterFactory());
		// Fully qualified because loaders.SceneLoader is already imported under the same simple
		// name; this one is a different class, registered as a service.
		addServiceByType(new com.telrilin.projectx.chapter.SceneLoader());
		// Both setters are static calls on ContainerUtils, so they apply to every later use in the
		// process.
		ContainerUtils.setClassResolver(new ComponentFactory());
		ContainerUtils.setSizedFactory(new ArrayFactory());

		// The twelve handlers are handed over one per call in this fixed order;
		// HogDiffEditor.diffEditorHook is a static value, not a new instance.
		screens.setBaseScreen(new StoryFlowFilter());
		screens.setBaseScreen(new IntroScreenFilter());
		screens.setBaseScreen(HogDiffEditor.diffEditorHook);
		screens.setBaseScreen(new ScreenRedirectHandler());
		screens.setBaseScreen(new RewardFilter());
		screens.setBaseScreen(new TutorialRedirectFilter());
		screens.setBaseScreen(new ProgressResetFilter());
		screens.setBaseScreen(new FirstMissionHandler());
		screens.setBaseScreen(new ThemeSwitchHandler());
		screens.setBaseScreen(new ResourceRequestHandler());
		screens.setBaseScreen(new ScreenEventBatcher());
		screens.setBaseScreen(new NetworkErrorFilter());
	}

	/** The end of creation: the loading screen syncs the config, logs in and loads the chapter, then shows the hub. */
	@Override
	public void onCreated() {
		// Framework creation finishes before the transition is requested.
		super.onCreated();
		// Uses the ScreenManager2 that initDefaultModules registered under ScreenManager.class.
		getService(ScreenManager.class).transitionTo(LoadingScreen.class, "screen", GameScreen.class);
	}
}
