/*
 * Keeps the state of the loaded chapter and drives its missions. It loads a chapter through
 * ChapterManager's ConfigApi and issues missions into MissionStorage. Starting a mission spends
 * its cost and opens the screen for its context kind; completing a mission applies its rewards,
 * which can issue further missions, unlock chapters or activities, or grant resources and items.
 * Context ids are split on dots to find their kind and category, and descriptors and activity
 * records are found by scanning the chapter's lists. Timed missions get completion tasks held in
 * scheduledTasks, while missions with a gate reward first wait for a server start time requested
 * through ValidationApi. currentMission and currentContextId hold the one mission and activity in
 * progress, and most transitions post a notice named by one of the event constants.
 */
package com.telrilin.projectx.chapter.mission;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.platform.io.AppSupport;
import app.platform.io.FileIo;
import app.screen.Screen;
import app.screen.ScreenManager;
import app.ui.style.StyleProvider;
import app.core2.GameApp;
import app.core2.SetupListener;
import app.core2.Setupable;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.util.Callbacks;
import app.util.MathUtil;
import app.common.TextUtils2;
import app.common.Utils;
import app.lookup.Matcher;
import app.reflect.ClassUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.accessors.FieldExtractor;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.cache.ChapterDownload;
import com.telrilin.projectx.cache.ChapterEntry;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.cache.ConfigApi;
import com.telrilin.projectx.cache.ProgressTracker;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.validation.ValidationAction;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.net.action.ActionType;
import com.telrilin.projectx.net.action.ActivityAction;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.AutopsyActivity;
import com.telrilin.projectx.activity.AutopsyContext;
import com.telrilin.projectx.activity.CaseReportActivity;
import com.telrilin.projectx.activity.CaseReportContext;
import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.activity.ChemicalAnalysisActivity;
import com.telrilin.projectx.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.activity.ConnectionWiresContext;
import com.telrilin.projectx.activity.CutsceneActivity;
import com.telrilin.projectx.activity.CutsceneContext;
import com.telrilin.projectx.activity.DecodingContext;
import com.telrilin.projectx.activity.DialogActivity;
import com.telrilin.projectx.activity.DialogContext;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.FindingCluesActivity;
import com.telrilin.projectx.activity.FindingCluesContext;
import com.telrilin.projectx.activity.FingerprintsContext;
import com.telrilin.projectx.activity.Gate;
import com.telrilin.projectx.activity.GateItem;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.HackingActivity;
import com.telrilin.projectx.activity.HackingContext;
import com.telrilin.projectx.activity.HogActivity;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.HogMode;
import com.telrilin.projectx.activity.HopaActivity;
import com.telrilin.projectx.activity.HopaContext;
import com.telrilin.projectx.activity.InterrogationActivity;
import com.telrilin.projectx.activity.InterrogationContext;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.activity.JigsawPuzzleActivity;
import com.telrilin.projectx.activity.JigsawPuzzleContext;
import com.telrilin.projectx.activity.LockPickingActivity;
import com.telrilin.projectx.activity.LockPickingContext;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.MissionReward;
import com.telrilin.projectx.activity.OpenScreenActivity;
import com.telrilin.projectx.activity.OpenScreenContext;
import com.telrilin.projectx.activity.RadioInterceptionContext;
import com.telrilin.projectx.activity.RestoreImageActivity;
import com.telrilin.projectx.activity.RestoreImageContext;
import com.telrilin.projectx.activity.RestoreStage;
import com.telrilin.projectx.activity.SearchAreaActivity;
import com.telrilin.projectx.activity.SearchAreaContext;
import com.telrilin.projectx.activity.ShootingActivity;
import com.telrilin.projectx.activity.ShootingContext;
import com.telrilin.projectx.activity.StoryDecisionActivity;
import com.telrilin.projectx.activity.StoryDecisionContext;
import com.telrilin.projectx.activity.Switch;
import com.telrilin.projectx.activity.TriangulationActivity;
import com.telrilin.projectx.activity.TriangulationContext;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.config2.ResourceParameters;
import com.telrilin.projectx.data.generic.CustomContext;
import com.telrilin.projectx.protocol.enums.OnOffFlag;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.rpc.UserMission;
import com.telrilin.projectx.rpc.UserProgress;
import com.telrilin.projectx.widget.DebugMenu;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.worldview.IdeologyType;
import com.telrilin.projectx.worldview.WorldviewType;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.popup.ComingSoonPopup;
import com.telrilin.projectx.screen.CaseRewardScreen;
import com.telrilin.projectx.screen.CaseSelectionScreen;
import com.telrilin.projectx.screen.ContextDialog;
import com.telrilin.projectx.screen.CustomizationScreen2;
import com.telrilin.projectx.screen.CutsceneScreen;
import com.telrilin.projectx.screen.DialogCutsceneScreen;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.HopaScreen;
import com.telrilin.projectx.screen.InterrogationScreen;
import com.telrilin.projectx.screen.CutsceneDialogScreen;
import com.telrilin.projectx.minigame3.ToolScreen;
import com.telrilin.projectx.minigame3.BasementCutsceneScreen;
import com.telrilin.projectx.minigame3.BoardScene;
import com.telrilin.projectx.minigame3.ChallengeScene;
import com.telrilin.projectx.minigame3.ChemicalAnalysisScreen;
import com.telrilin.projectx.minigame3.CraftScene;
import com.telrilin.projectx.minigame3.DecodingMinigameScreen;
import com.telrilin.projectx.minigame3.EvidenceMinigame;
import com.telrilin.projectx.minigame3.LockScene;
import com.telrilin.projectx.minigame3.PanelScene;
import com.telrilin.projectx.minigame3.ProgressScene;
import com.telrilin.projectx.minigame3.RadioInterceptionMinigame;
import com.telrilin.projectx.minigame3.SearchAreaMinigame;
import com.telrilin.projectx.minigame3.TriangulationScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * As a NoticeHandler it sends the event constants below through post(name, args...) and gets
 * connectivity and player-registration notices in setConfig; setup and setupDone do that
 * registration once the service graph is built.
 */
public class ChapterApi extends NoticeHandler implements SetupListener, Setupable {
    /**
     * Every event name below starts with this prefix, so notices from this class share one
     * namespace.
     */
    public static final String EVENT_PREFIX = tagOf(ChapterApi.class);
    /**
     * Posted by startMission with the mission as its only argument, after the mission cost has
     * been spent and currentMission set.
     */
    public static final String START_MISSION_EVENT = EVENT_PREFIX + "start_mission";
    /**
     * Posted by completeMission with (mission, paidFlag, hasGateFlag) after the rewards are
     * applied and any skip cost is spent.
     */
    public static final String APPLY_MISSION_RESOURCES_EVENT = EVENT_PREFIX + "apply_mission_resources";
    /**
     * Posted last in completeMission with the same three arguments, after currentMission and the
     * pending gate mission have been cleared.
     */
    public static final String FINISH_MISSION_EVENT = EVENT_PREFIX + "finish_mission";
    public static final String CANCEL_MISSION_EVENT = EVENT_PREFIX + "cancel_mission";

    /**
     * Posted by launchActivity with (kind, contextId, localPlayer); localPlayer is set only for
     * HOG activities and is null for every other kind.
     */
    public static final String START_ACTIVITY_EVENT = EVENT_PREFIX + "start_activity";
    /**
     * Posted by finishActivity with (kind, contextId, elapsedMs, hints, hogProgress,
     * hogMaxLevelCount) as boxed numbers.
     */
    public static final String FINISH_ACTIVITY_EVENT = EVENT_PREFIX + "finish_activity";
    public static final String CANCEL_ACTIVITY_EVENT = EVENT_PREFIX + "cancel_activity";

    /**
     * Posted at the end of applyChapter with the new ChapterEntry and the id of the chapter it
     * replaced, or null on the first load.
     */
    public static final String CHAPTER_LOADED_EVENT = EVENT_PREFIX + "chapter_loaded";

    /**
     * Posted by startGateTimer with (mission, delayMs, serverTimeFlag) once the gate timer has
     * been stored and its completion scheduled.
     */
    public static final String GATE_MISSION_STARTED_EVENT = EVENT_PREFIX + "gate_mission_started";
    /**
     * Posted by issueMission when a timed mission that has a gate reward is issued and handed to
     * scheduleServerMission.
     */
    public static final String GATE_MISSION_ADDED_EVENT = EVENT_PREFIX + "gate_mission_added";
    /**
     * Posted by issueMission for a timed mission without a gate reward, after its local end time
     * is stored and its completion task scheduled.
     */
    public static final String TIME_MISSION_ADDED_EVENT = EVENT_PREFIX + "time_mission_added";
    /**
     * Posted by scheduleServerMission with the mission and the milliseconds left until its stored
     * local end time, when that end time is known.
     */
    public static final String GATE_MISSION_REFRESH_EVENT = EVENT_PREFIX + "gate_mission_refresh";
    /**
     * Posted by issueMission each time a known mission is issued, including a repeat issue of a
     * mission already in the issued list.
     */
    public static final String MISSION_ADDED_EVENT = EVENT_PREFIX + "mission_added";
    public static final String MISSION_COMPLETED_EVENT = EVENT_PREFIX + "mission_completed";
    /**
     * Posted by startMission with (contextId, skipCost) when a timed placeholder mission is
     * skipped by paying its skip cost.
     */
    public static final String SKIP_MISSION_EVENT = EVENT_PREFIX + "skip_mission";

    /**
     * Debug filter that logs every field value and never matches.
     */
    public static final Matcher<Object, com.badlogic.gdx.utils.b.c> FIELD_MATCHER = new Matcher<Object, com.badlogic.gdx.utils.b.c>() {
        @Override
        public final boolean matches(Object argument, com.badlogic.gdx.utils.b.c field) {
            // Reads the field's value from the argument through ClassUtils; the name printed next
            // to it comes from the field object's a member.
            Object thisValue = ClassUtils.getFieldValue(field, argument);
            new StringBuilder(" field ").append(field.a.getName()).append(" : ").append(thisValue);
            return false;
        }
    };

    /**
     * active chapter
     */
    public ChapterEntry currentChapter;
    /**
     * The preferences stored state
     */
    public MissionStorage missionState = new MissionStorage();
    /**
     * Set in setup(); finishActivity runs validation through it and scheduleServerMission queues
     * START_GATE actions on it, so both need setup to have run first.
     */
    public ValidationApi missionTracker;
    /**
     * Set by launchActivity once the context cost is paid and cleared by finishActivity; it names
     * the activity whose screen is open.
     */
    public String currentContextId;
    /**
     * Resolved when the instance is built, so ChapterManager must already be registered with
     * GameApp at that point.
     */
    public ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
    InventoryManager inventory = GameApp.getService(InventoryManager.class);
    /**
     * The mission in progress. startMission does nothing while it is non-null; completeMission
     * clears it only when completing this same instance, and restoreState resets it.
     */
    public Mission currentMission;
    /**
     * Holds the completion tasks made by scheduleCompletion; each task removes itself after it
     * runs, and cancelScheduledTasks goes through whatever is left.
     */
    com.badlogic.gdx.utils.a_2<au.a_2> scheduledTasks = new com.badlogic.gdx.utils.a_2<au.a_2>(false, 4);
    /**
     * Grind hog contexts sorted by mission depth
     */
    private ArrayList<HogContext> hogContexts = new ArrayList<HogContext>();
    /**
     * Hidden mission pending from server
     */
    private Mission pendingMission;
    /**
     * Taken in launchActivity just before START_ACTIVITY_EVENT; finishActivity subtracts it from
     * the current time to report how long the activity took.
     */
    private long activityStartTime;
    /**
     * Laid out as pairs of id segment and GateType, read by getContextType. Several spellings map
     * to one kind, e.g. "jigsawpuzzle", "jigsaw_puzzle" and "minigame-jigsaw" all give
     * JIGSAW_PUZZLE, so a new spelling needs its own pair here.
     */
    private Object[] kindMarkers = ArrayUtils.arrayOf(new Object[]{
            "hog", GateType.HOG,
            "hopa", GateType.HOPA,
            "cutscene", GateType.CUTSCENE,
            "dialog", GateType.DIALOG,
            "placeholder", GateType.PLACEHOLDER,
            "interrogation", GateType.INTERROGATION,
            "chemicalanalysis", GateType.CHEMICAL_ANALYSIS,
            "triangulation", GateType.TRIANGULATION,
            "minigame-triangulation", GateType.TRIANGULATION,
            "jigsawpuzzle", GateType.JIGSAW_PUZZLE,
            "jigsaw_puzzle", GateType.JIGSAW_PUZZLE,
            "minigame-jigsaw", GateType.JIGSAW_PUZZLE,
            "lockpicking", GateType.LOCK_PICKING,
            "restoreimage", GateType.RESTORE_IMAGE,
            "restore_image", GateType.RESTORE_IMAGE,
            "minigame-restore", GateType.RESTORE_IMAGE,
            "searcharea", GateType.SEARCH_AREA,
            "autopsy", GateType.AUTOPSY,
            "shooting", GateType.SHOOTING,
            "findingclues", GateType.FINDING_CLUES,
            "decision", GateType.DECISION,
            "openscreen", GateType.OPEN_SCREEN,
            "casereport", GateType.CASE_REPORT,
            "hacking", GateType.HACKING,
            "decoding", GateType.DECODING,
            "connectionwires", GateType.CONNECTION_WIRES,
            "fingerprints", GateType.FINGERPRINTS,
            "radiointerception", GateType.RADIO_INTERCEPTION});

    /**
     * Builds an image path of the form [chapter-id]-previews>[id]; the chapter part comes from
     * getCurrentChapterId, so it reflects whichever chapter is loaded when this is called.
     */
    public final String getPopupPreview(String id) {
        return CodeWriter.getInstance().formatAll(getCurrentChapterId(), "-previews>", id);
    }

    /**
     * {@code [chapter-id]-items>[item-id].popup }
     */
    public final String getPopupItemPath(String id) {
        // An empty id yields null instead of a path, so callers must handle a null result.
        if (TextUtils2.isEmpty((CharSequence) id)) return null;
        return CodeWriter.getInstance().formatAll(getCurrentChapterId(), "-items>", id, ".popup");
    }

    /**
     * {@code [chapter-id]-items>[item-id]}
     */
    public final String getItemPath(String id) {
        // Same empty-id rule as getPopupItemPath. For chapter "ch3" and id "knife" the result is
        // "ch3-items>knife"; validateChapter later splits such a path at '>' into the atlas
        // "ch3-items" and the region "knife".
        if (TextUtils2.isEmpty((CharSequence) id)) return null;
        final String currentChapterId = getCurrentChapterId();
        return CodeWriter.getInstance().formatAll(currentChapterId, "-items>", id);
    }

    /**
     * Tries three sources in order: a region in the "base-previews" atlas, a downloaded jpg on the
     * device, and, only when loadRemote is true, a remote fetch. When no source applies and
     * loadRemote is false, the callback is not called at all.
     */
    public final void loadPreviewImage(final String id, final boolean loadRemote, final Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> callback) {
        final StyleProvider styles = GameApp.getService(StyleProvider.class);
        final u atlas = styles.getAtlas("base-previews");
        // A bundled atlas region wins; the method returns at once so no file or network lookup is
        // made.
        if (atlas != null && atlas.a(id) != null) {
            callback.accept(styles.getDrawable(CodeWriter.getInstance().formatAll("base-previews", ">", id)));
            return;
        }

        com.badlogic.gdx.c.a_2 imageHandle;
        // Desktop and web builds look under "downloads/" through Gdx.files; other platforms open
        // the file through FileIo. Both use the name [id]_[resolution suffix].jpg, so a file saved
        // at another resolution is not found.
        if (PlatformUtils.isDesktopOrWeb()) {
            imageHandle = Gdx.files.c(CodeWriter.getInstance().formatAll("downloads/", id, "_", ChapterManager.getResolutionSuffix(), ".jpg"));
        } else {
            GameApp.getService(FileIo.class);
            imageHandle = FileIo.open(CodeWriter.getInstance().formatAll(id, "_", ChapterManager.getResolutionSuffix(), ".jpg"));
        }
        // A local file hit returns before any network request is made.
        if (imageHandle.e()) {
            callback.accept(styles.getSpriteDrawable(imageHandle));
            return;
        }
        if (loadRemote) {
            final NetworkApi network = GameApp.getService(NetworkApi.class);
            // The remote path first asks NetworkApi for a base URL; the callback object receives
            // the id, the network service and the caller's callback to finish the load.
            network.fetchBaseUrl(new ChapterApi$1(this, id, network, callback));
        }
    }

    /**
     * Picks the chapter to open at startup from the highest chapter index among the unlocked
     * chapter names, then hands it to loadChapter.
     */
    public final void loadStartChapter(Callbacks.Consumer<ChapterEntry> callback, ProgressTracker tracker) {
        Iterator iterator = ResourceHelper.getResourceNames(StatType.UNLOCKED_CHAPTERS).b();
        int lastPlayedChapter = -1;
        while (iterator.hasNext()) {
            String chapterId = (String) iterator.next();
            int index = chapterManager.getChapterIndex(chapterId);
            // Chapters unknown to ChapterManager give an index no higher than -1 and so never
            // raise the maximum; with none known the value stays -1.
            if (index > lastPlayedChapter) {
                lastPlayedChapter = index;
            }
        }
        ArrayList<ChapterDataConfig> chapters = chapterManager.getChapters();
        String lastPlayedId;
        // A chapter that is unlocked but has no missions stored yet is stepped back by exactly one
        // index. Example: unlocked indices 0, 1, 2 give 2; if chapter 2 has no missions the game
        // opens chapter 1.
        if (lastPlayedChapter > 0) {
            if (missionState.hasNoMissions(chapters.get(lastPlayedChapter).chapterId)) {
                lastPlayedChapter--;
                lastPlayedId = chapters.get(lastPlayedChapter).chapterId;
            } else {
                lastPlayedId = chapters.get(lastPlayedChapter).chapterId;
            }
        } else {
            // With index 0 or no unlocked chapter, the first configured chapter opens, or the
            // literal "ch0" when the chapter list is empty.
            lastPlayedId = chapters.isEmpty() ? "ch0" : chapters.get(0).chapterId;
        }
        loadChapter(lastPlayedId, callback, tracker);
    }

    /**
     * Wraps the caller's callback so applyChapter installs the loaded chapter before the caller
     * sees it; the download request is chained to the given progress tracker before loading
     * begins.
     */
    public final void loadChapter(String chapterId, final Callbacks.Consumer<ChapterEntry> callback, ProgressTracker tracker) {
        ChapterManager chapterManager = this.chapterManager;
        Callbacks.Consumer<ChapterEntry> consumer = new Callbacks.Consumer<ChapterEntry>() {
            @Override
            public final void accept(ChapterEntry chapterEntry) {
                // A null entry, from a failed load, skips applyChapter so the previous chapter
                // stays current, but the caller's callback still gets the null.
                if (chapterEntry != null) {
                    applyChapter(chapterEntry);
                }
                if (callback != null) {
                    callback.accept(chapterEntry);
                }
            }
        };
        ConfigApi configApi = chapterManager.store;
        ChapterDownload request = configApi.getOrCreateRequest(chapterId);
        // The progress holder has to be set before load is called so the tracker sees the whole
        // download.
        request.progressHolder = configApi.progressChain.chain(tracker);
        configApi.load(consumer, chapterId, request);
    }

    /**
     * Grants the starting amount of each chapter-specific CHAPTER_STAR or CASH resource to the
     * given chapter; applyMissionEffects calls it when a chapter unlocks.
     */
    private void grantResources(String chapterId) {
        ArrayList<ResourceParameters> resources = chapterManager.store.configData.resources.resourceParameters;
        for (int i = 0, size = resources.size(); i < size; ++i) {
            ResourceParameters parameters = resources.get(i);
            ResourceType resourceType = parameters.type;
            if (!parameters.general && (resourceType == ResourceType.CHAPTER_STAR || resourceType == ResourceType.CASH)
                    && parameters.initialValue > 0L) {
                // The long initial value is cast to int, so a configured amount above the int
                // range would wrap.
                ResourceHelper.toResource(resourceType).increaseValue(chapterId, (int) parameters.initialValue);
            }
        }
    }

    /**
     * Walks scheduledTasks from last to first, calling c() on each entry; applyChapter and
     * restoreState call this before they rebuild timers.
     */
    private void cancelScheduledTasks() {
        for (int i = scheduledTasks.b - 1; i >= 0; --i) {
            scheduledTasks.b(i).c();
        }
    }

    /**
     * Get the first issued autostart mission or null
     */
    public final Mission findActiveMission() {
        // Without a loaded chapter there is nothing to scan and the result is null.
        if (currentChapter == null) return null;
        try {
            // Issued missions are checked in stored order, so the first autostart one in that
            // order is returned; any exception is printed and gives null.
            ArrayList<String> missions = missionState.getIssuedMissions(currentChapter.item.id);
            for (int i = 0, size = missions.size(); i < size; i++) {
                Mission mission = getMission(missions.get(i));
                if (mission != null && mission.autostart) {
                    return mission;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @see #currentMission
     */
    public final void startMission(Mission mission) {
        new StringBuilder("mission already in progess: ").append(currentMission).append("\n already in progess: ").append(currentMission);
        // Only one mission can be in progress; a second start request is dropped without an event.
        if (currentMission != null) {
            return;
        }
        // An unaffordable cost drops the request silently: currentMission stays null and no
        // resources or events change.
        if (ResourceHelper.canAffordAll(mission.cost)) {
            currentMission = mission;
            // The cost is charged under the mission id as its source before START_MISSION_EVENT
            // goes out, so listeners see the balance after payment.
            ResourceHelper.spendResourcesFrom(mission.cost, mission.id);
            post(START_MISSION_EVENT, mission);

            // Auto-complete missions complete at once and pay their skip cost, so no activity
            // screen opens; a search area opens its map like the other minigames.
            if (mission.kind == GateType.AUTO_COMPLETE) {
                completeMission(mission, true);
                return;
            }
            // Placeholder missions never open a screen; they end in one of four ways: waiting for
            // a server gate, a timed completion or skip, an A/B test assignment, or an immediate
            // paid completion.
            if (mission.kind == GateType.PLACEHOLDER) {
                if (hasBlockingDependency(mission)) {
                    // gate mission: wait for the server
                    currentMission = null;

                    // currentMission is cleared just above because the gate mission only waits. A
                    // server start is requested only when no gate is already pending for this
                    // chapter, the mission is not finished, not yet in the server map, and has no
                    // recorded start time.
                    String chapterId = mission.chapterId;
                    if (!isActiveMission(chapterId)) {
                        ArrayList<String> missions = missionState.getFinishedMissions(chapterId);
                        aa<String, Long> remaining = missionState.getServerMissions(chapterId);
                        // getPendingTime gives -1 when no server start time is stored, so a
                        // negative value means the server has not started this gate yet.
                        if (!missions.contains(mission.id) && !remaining.c(mission.id) && getPendingTime(chapterId, mission.id) < 0L) {
                            scheduleServerMission(mission.id);
                        }
                    }
                    // At the last configured chapter a ComingSoonPopup is shown; otherwise the
                    // case selection screen is removed.
                    if (GameApp.getService(ChapterApi.class).getNextChapterId() == null) {
                        GameApp.getService(GameScreenManager.class).showPopup(ComingSoonPopup.class);
                        return;
                    }
                    GameApp.getService(ScreenManager.class).removeScreen(CaseSelectionScreen.class);
                    return;
                }
                // A timed placeholder completes for free when the inventory holds at least one of
                // the item from findRootChapter; that item is moved into the group keyed by the
                // mission id, which completeMission later clears.
                if (isTimeMission(mission)) {
                    ConsumableItem activationItem = chapterManager.findRootChapter();
                    if (inventory.getItemCount(activationItem.id) > 0L) {
                        inventory.addToGroup(activationItem.id, mission.id);
                        completeMission(mission, false);
                        return;
                    }
                    // With no skip cost the mission can only be debug-completed when
                    // AppInfo.initialized; otherwise it stays current, and completeMission clears
                    // it when that runs later for this mission.
                    if (ArrayUtils.isEmptyMap(mission.skipCost)) {
                        // can't skip this mission
                        if (AppInfo.initialized) {
                            System.out.println("Debug skip");
                            completeMission(mission, true);
                            return;
                        }
                    } else {
                        // Completion is asked to pay the skip cost, and the skip event carries the
                        // context id and that cost.
                        completeMission(mission, true);
                        post(SKIP_MISSION_EVENT, mission.contextId, mission.skipCost);
                    }
                    return;
                }
                // The first ABTest mission points to a second one whose rewards each carry a
                // marker. If any marker is already above zero the player already has a variant and
                // the mission just completes.
                if (isABTestMission(mission)) {
                    ArrayList<String> ids = new ArrayList<String>();
                    for (MissionReward reward : getMission(mission.rewards.get(0).target).rewards) {
                        String id = reward.marker;
                        StatType.MARKER.getValue(id);
                        if (StatType.MARKER.getValue(id) > 0) {
                            completeMission(mission, true);
                            return;
                        }
                        ids.add(id);
                    }
                    // Picks one marker by a random index, stores it in the profile under AB_TEST
                    // and sets it to 1 with the mission as source. Example: markers "A" and "B"
                    // with neither set leads to exactly one of them being set.
                    String markerId = ids.get(MathUtil.randomInt(0, ids.size()));

                    /* mark new */
                    PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
                    System.out.println("A/B Test: " + markerId);
                    playerProfile.profile.put(PlayerProfile.ProfileField.AB_TEST, (Object) markerId);
                    StatType.MARKER.addWithEffects(markerId, 1, mission.id);
                    completeMission(mission, true);
                    return;
                }
                completeMission(mission, true);
                return;
            }
            // Every other kind opens its activity; launchActivity charges the context cost on top
            // of the mission cost already spent here.
            launchActivity(mission.contextId, mission.kind);
        }
    }

    /**
     * Matches a placeholder titled "ABTest" with exactly one MISSION reward whose target is
     * another ABTest placeholder, all of whose rewards are MISSION rewards with non-empty markers.
     */
    private boolean isABTestMission(Mission mission) {
        if (mission != null && mission.kind == GateType.PLACEHOLDER && mission.title.equals("ABTest")
                && mission.rewards.size() == 1 && mission.rewards.get(0).type == RestoreStage.MISSION) {
            Mission nextMission = getMission(mission.rewards.get(0).target);
            if (nextMission != null && nextMission.kind == GateType.PLACEHOLDER && nextMission.title.equals("ABTest")) {
                for (MissionReward missionReward : nextMission.rewards) {
                    if (missionReward.type != RestoreStage.MISSION || TextUtils2.isEmpty((CharSequence) missionReward.marker)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * true if the mission waits for a server gate
     */
    public static boolean hasBlockingDependency(Mission mission) {
        // One GATE reward anywhere in the list is enough; findLastMission, countPendingMissions
        // and completeMission all use this test.
        Iterator<MissionReward> iterator = mission.rewards.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().type == RestoreStage.GATE) return true;
        }
        return false;
    }

    /**
     * Ends the activity in progress: clears currentContextId, reports its timing and hint counts,
     * collects the context's stash, completes currentMission without skip payment, then runs
     * validation.
     */
    public final void finishActivity() {
        String contextId = currentContextId;
        if (currentContextId != null) {
            currentContextId.equals(contextId);
        }
        new StringBuilder("incorrect state: contextId: ").append(contextId).append(", context in progress: ").append(currentContextId);
        currentContextId = null;

        // The kind is worked out again from the context id, so the id must follow the format
        // getContextType expects.
        GateType kind = getContextType(contextId);
        long time = System.currentTimeMillis() - activityStartTime;
        // Clamped at zero so a clock moved backwards reports 0 instead of a negative time.
        // Example: started at 10000 ms and finished at 12500 ms reports 2500.
        time = Math.max(0L, time);
        long hints;
        // Hint counts are reported only for kind indices 0 and 1. The HOG time and top combo are
        // reported only for index 0.
        switch (kind.value) {
            case 0:
            case 1:
                hints = GameApp.getService(HintManager.class).getHintCount();
                break;
            default:
                hints = 0L;
                break;
        }
        post(FINISH_ACTIVITY_EVENT, kind, contextId, Long.valueOf(time), Long.valueOf(hints),
                Long.valueOf(kind.value == 0 ? (long) GameApp.getService(HogController.class).progress : 0L),
                Integer.valueOf(kind.value == 0 ? GameApp.getService(HogController.class).maxLevelCount : 0));
        // Same cleanup as at launch: stash collected and inventory group cleared under the context
        // id.
        clearContext(contextId);

        // completeMission ignores a null mission, so an activity opened through startActivity with
        // no mission in progress only reports its finish.
        completeMission(currentMission, false);

        // post finish validation
        missionTracker.runValidation();
    }

    /**
     * Opens an activity directly from its context id, with the kind derived from the id instead of
     * taken from a mission.
     */
    public final void startActivity(String contextId) {
        launchActivity(contextId, getContextType(contextId));
    }

    /**
     * Charges the context cost (with the happy hour energy price for HOG), records the start,
     * checks the scene exists when AppInfo.initialized, then opens the screen for the kind; an
     * unaffordable cost leaves everything unchanged.
     */
    private void launchActivity(String contextId, GateType type) {
        new StringBuilder("\n\nChapterApi.startActivity(contextId) ").append(contextId).append(" ").append(getContextText(contextId)).append(" ")
                .append((int) (100.0F * getCompletionPercent())).append("% issued: ").append(missionState.getIssuedMissions(getCurrentChapterId())).append("\n\n");

        // getMissionCost may return null. A null cost skips the happy hour price and is passed on
        // to canAffordAll.
        Map<Resource, Long> cost = getMissionCost(contextId, type);
        boolean isHog = type == GateType.HOG;

        /* replace energy cost if a happy hour bonus is active */
        if (isHog) {
            // The energy entry is replaced on a copy, so the context's own cost map is not
            // changed. Example: context cost {ENERGY:10, X:1} with a bonus costValue of 5 charges
            // {ENERGY:5, X:1}; a cost without ENERGY gets the entry added.
            HappyHourBonusConfig cons = inventory.findConfigByType(HappyHourType.ONE);
            if (cons != null && cost != null) {
                if (cost.containsKey(EnergyManager.ENERGY)) {
                    ((Long) cost.get(EnergyManager.ENERGY)).longValue();
                }
                cost = new HashMap<Resource, Long>(cost);
                cost.put(EnergyManager.ENERGY, cons.costValue);
                // The bonus item is recorded against the context only when the discounted cost is
                // affordable, just before that same cost is checked and spent below.
                if (ResourceHelper.canAffordAll(cost)) {
                    inventory.addItemByType(cons, contextId);
                }
            }
        }

        if (ResourceHelper.canAffordAll(cost)) {
            // From here on the activity counts as started: the id is stored and the cost is spent
            // under the context id as source.
            currentContextId = contextId;
            ResourceHelper.spendResourcesFrom(cost, contextId);

            Class<? extends Screen> screen = null;
            Partner localPlayer = isHog ? GameApp.getService(SocialService.class).localPlayer : null;
            activityStartTime = System.currentTimeMillis();
            post(START_ACTIVITY_EVENT, type, contextId, localPlayer);

            // Collects any stash and clears the inventory group left under this context id before
            // the new run, matching the cleanup in finishActivity.
            clearContext(contextId);

            // check that the activity scene exists on device
            if (AppInfo.initialized) {
                // resOrScene is the activity name taken from the context descriptor; it selects
                // the activity record whose resourceId names the scene to check.
                String resOrScene = FieldExtractor.getNameOf(findAnyContext(contextId, type));
                boolean available;
                switch (type.value) {
                    case 0: // hog
                        available = Scenes.sceneExists(findHogById(resOrScene).resourceId);
                        break;
                    case 1: // hopa
                        available = Scenes.sceneExists(findAchievementById(resOrScene).resourceId);
                        break;
                    case 2: { // dialog
                        DialogActivity dialog = findTaskById(resOrScene);
                        // A dialog counts as available when it has at least one node, because it
                        // has no scene of its own.
                        available = (dialog.nodes == null ? 0 : dialog.nodes.size()) > 0;
                        break;
                    }
                    case 3: // cutscene
                        available = Scenes.sceneExists(findRewardById(resOrScene).resourceId);
                        break;
                    case 7: // shooting
                        available = Scenes.sceneExists(findDialogById(resOrScene).resourceId);
                        break;
                    case 9: { // autopsy
                        AutopsyActivity autopsy = findTriangulationById(resOrScene);
                        TextUtils2.isEmpty((CharSequence) autopsy.resourceId);
                        available = Scenes.sceneExists(autopsy.resourceId);
                        break;
                    }
                    case 11: // lockpicking
                        // Lock picking falls back to the scene "base.minigame.lockpicking" when
                        // the activity gives a blank resource id.
                        available = Scenes.sceneExists(TextUtils2.ifBlank(findLockpickById(resOrScene).resourceId, "base.minigame.lockpicking"));
                        break;
                    case 12: // restore image
                        available = Scenes.sceneExists(findEventById(resOrScene).resourceId);
                        break;
                    case 14: // jigsaw puzzle
                        available = Scenes.sceneExists(findJigsawById(resOrScene).resourceId);
                        break;
                    case 15: { // triangulation
                        String gridScene = findStageById(resOrScene).resourceId;
                        // A triangulation with no scene id needs none and counts as available;
                        // kinds not listed in this switch are also taken as available.
                        if (TextUtils2.isEmpty((CharSequence) gridScene)) {
                            available = true;
                            break;
                        }
                        available = Scenes.sceneExists(gridScene);
                        break;
                    }
                    default:
                        available = true;
                        break;
                }

                // A missing scene opens ContextDialog showing the context id and label, and no
                // activity screen opens; by this point the cost is spent and currentContextId is
                // set.
                if (!available) {
                    ScreenManager screenManager = GameApp.getService(ScreenManager.class);
                    Object[] params = new Object[2];
                    params[0] = "context_text";
                    String text = getContextText(contextId);
                    params[1] = contextId + "\n res: " + text;
                    screenManager.transitionTo(ContextDialog.class, params);
                }
                if (!available) return;
            }

            // Dispatches on the kind's numeric value; each screen gets its context descriptor
            // under the "context_id" key through openScreen.
            switch (type.value) {
                case 0: // hog
                    openScreen(HogScreen.class, (HogContext) findAnyContext(contextId, type));
                    return;
                case 1: // hopa
                    openScreen(HopaScreen.class, findAnyContext(contextId, type));
                    return;
                case 2: // dialog
                    openScreen(CutsceneDialogScreen.class, findAnyContext(contextId, type));
                    return;
                case 3: // cutscene
                    openScreen(CutsceneScreen.class, findAnyContext(contextId, type));
                    return;
                case 5: { // open screen
                    OpenScreenContext ctx = (OpenScreenContext) findAnyContext(contextId, type);
                    // For open-screen contexts the inner type decides: value 0 opens
                    // CustomizationScreen2 only when the activity id ends with
                    // ".openscreen.castomizationscreentutorial", value 1 opens
                    // BasementCutsceneScreen, and any other case leaves screen null when
                    // openScreen is called.
                    switch (ctx.type.value) {
                        case 0:
                            if (ctx.activityId.endsWith(".openscreen.castomizationscreentutorial")) {
                                screen = CustomizationScreen2.class;
                            }
                            break;
                        case 1:
                            screen = BasementCutsceneScreen.class;
                            break;
                        default:
                            break;
                    }
                    openScreen(screen, ctx);
                    return;
                }
                case 6: // interrogation
                    openScreen(InterrogationScreen.class, findAnyContext(contextId, type));
                    return;
                case 7: // shooting
                    throw new RuntimeException("Shooting activity not implemented!");
                case 8: // chemical analysis
                    openScreen(ChemicalAnalysisScreen.class, findAnyContext(contextId, type));
                    return;
                case 9: // autopsy
                    openScreen(ToolScreen.class, findAnyContext(contextId, type));
                    return;
                case 10: { // case report
                    CaseReportContext caseReportContext = (CaseReportContext) findAnyContext(contextId, type);
                    // The case report record is saved to ShownAnimStore for the current chapter
                    // before its reward screen opens.
                    GameApp.getService(ShownAnimStore.class).saveCaseReport(getCurrentChapterId(), findHeroById(caseReportContext.activityId));
                    openScreen(CaseRewardScreen.class, caseReportContext);
                    return;
                }
                case 11: // lockpicking
                    openScreen(LockScene.class, findAnyContext(contextId, type));
                    return;
                case 12: // restore image
                    openScreen(EvidenceMinigame.class, findAnyContext(contextId, type));
                    return;
                case 13: // search area
                    openScreen(SearchAreaMinigame.class, findAnyContext(contextId, type));
                    return;
                case 14: // jigsaw puzzle
                    openScreen(PanelScene.class, findAnyContext(contextId, type));
                    return;
                case 15: // triangulation
                    openScreen(TriangulationScreen.class, findAnyContext(contextId, type));
                    return;
                case 16: // finding clues
                    openScreen(ChallengeScene.class, findAnyContext(contextId, type));
                    return;
                case 17: // decision
                    openScreen(DialogCutsceneScreen.class, findAnyContext(contextId, type));
                    return;
                case 18: // hacking
                    // findAnyContext only adds a log string around findAnyDescriptor, so these
                    // four kinds get the same descriptor either way.
                    openScreen(CraftScene.class, findAnyDescriptor(contextId));
                    return;
                case 19: // decoding
                    openScreen(DecodingMinigameScreen.class, findAnyDescriptor(contextId));
                    return;
                case 20: // connection wires
                    openScreen(BoardScene.class, findAnyContext(contextId, type));
                    break;
                case 21: // fingerprints
                    openScreen(ProgressScene.class, findAnyDescriptor(contextId));
                    return;
                case 22: // radio interception
                    openScreen(RadioInterceptionMinigame.class, findAnyDescriptor(contextId));
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Collects the resource stash and clears the inventory group held under an id; used with
     * context ids around activities and with mission ids in completeMission.
     */
    private void clearContext(String contextId) {
        ResourceHelper.collectStash(contextId);
        inventory.clearGroup(contextId);
    }

    /**
     * Resolves the context to its activity record through findContextFor and returns that record's
     * label.
     */
    public final String getContextText(String contextId) {
        return FieldExtractor.getLabelOf(findContextFor(contextId));
    }

    /**
     * The current mission list plus the chapter's last gate mission once it is finished, so the
     * final gate stays visible after completion.
     */
    public final List<Mission> getAvailableMissions() {
        List<Mission> missions = getMissions();
        ArrayList<String> completed = missionState.getFinishedMissions(currentChapter.item.id);
        Mission finalMission = findLastMission();
        // Example: if the chapter's last gate mission "ch1.end" is in the finished list it is
        // appended after the issued missions; otherwise the list is left as it is.
        if (completed.contains(finalMission.id)) {
            missions.add(finalMission);
        }
        return missions;
    }

    /**
     * A fresh list each call, so callers may change the result.
     */
    public final List<Mission> getMissions() {
        return collectMissions(new ArrayList<Mission>(4));
    }

    /**
     * Adds to result each issued mission that still resolves, except one that another chapter
     * mission unlocks through a MISSION reward while that other mission is unfinished; missions
     * whose parentLogic is SECOND skip that check and are always added.
     */
    public final List<Mission> collectMissions(ArrayList<Mission> result) {
        boolean emptyValues;
        String chapter = currentChapter.item.id;
        ArrayList<String> issued = missionState.getIssuedMissions(chapter);
        for (int i = 0, size = issued.size(); i < size; ++i) {
            Mission mission = getMission(issued.get(i));
            if (mission != null) {
                emptyValues = true;
                if (mission.parentLogic != Switch.SECOND) {
                    List<Mission> missions = currentChapter.item.missions;
                    ArrayList<String> finished = missionState.getFinishedMissions(mission.chapterId);
                    for (int j = 0, s = missions.size(); j < s; ++j) {
                        Mission collisted = missions.get(j);
                        String missionId = mission.id;
                        List<MissionReward> rewards = collisted.rewards;
                        boolean startsWithMission = false;
                        for (int m = 0, rs = rewards.size(); m < rs; ++m) {
                            MissionReward reward = rewards.get(m);
                            // Example: m3 is issued and is the MISSION target of m1 (finished) and
                            // m2 (unfinished), so m3 stays hidden until m2 finishes, unless m3's
                            // parentLogic is SECOND.
                            if (reward.type == RestoreStage.MISSION && reward.target.equals(missionId)) {
                                startsWithMission = true;
                                break;
                            }
                        }
                        if (startsWithMission && !finished.contains(collisted.id)) {
                            emptyValues = false;
                            break;
                        }
                    }
                }
                if (emptyValues) {
                    result.add(mission);
                }
            }
        }
        return result;
    }

    /**
     * Scans from the end of the chapter's mission list and returns the last mission with a GATE
     * reward, or null when none has one.
     */
    public final Mission findLastMission() {
        List<Mission> items = currentChapter.item.missions;
        for (int i = items.size() - 1; i >= 0; --i) {
            if (hasBlockingDependency(items.get(i))) {
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * True when the mission waiting for its server gate has a GATE reward aimed at the given id;
     * false with no pending gate.
     */
    public final boolean hasMarkerFor(String missionId) {
        if (pendingMission == null) return false;
        List<MissionReward> rewards = pendingMission.rewards;
        for (int i = 0, size = rewards.size(); i < size; ++i) {
            MissionReward reward = rewards.get(i);
            if (reward.type == RestoreStage.GATE && reward.target.equals(missionId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while a gate mission of that chapter waits for the server; isChapterUnlocked and
     * startMission both read it.
     */
    public final boolean isActiveMission(String chapterId) {
        return pendingMission != null && pendingMission.chapterId.equals(chapterId);
    }

    public final String getNextChapterId() {
        int index = chapterManager.getChapterIndex(currentChapter.item.id);
        // A current chapter unknown to ChapterManager has no next chapter.
        if (index == -1) {
            return null;
        }
        ArrayList<ChapterDataConfig> chapters = chapterManager.getChapters();
        index++;
        // getAtOrNull makes the last chapter return null rather than fail on the out-of-range
        // index.
        ChapterDataConfig nextChapter = ArrayUtils.getAtOrNull(chapters, index);
        if (nextChapter == null) {
            return null;
        }
        return nextChapter.chapterId;
    }

    /**
     * Rebuilds the grind HOG list: depths come from walking the mission graph from the root
     * mission, the list is sorted by depth, cut to six, then topped up with unlocked challenge
     * HOGs not already present.
     */
    private void rebuildHogContexts() {
        hogContexts.clear();
        final HashMap<HogContext, Integer> orders = new HashMap<HogContext, Integer>();
        String missionId = getFirstActiveMissionId();
        // collect on depth
        HashSet<String> hashSet = new HashSet<String>();
        collectHogDepths(orders, missionId, hashSet, 0);
        hogContexts.addAll(orders.keySet());
        // Ascending depth, so HOGs unlocked nearer the root come first; every key here has a depth
        // from collectHogDepths, so the lookups in the comparator find a value.
        ArrayUtils.bubbleSortList(hogContexts, new Comparator<HogContext>() {
            @Override
            public final int compare(HogContext left, HogContext right) {
                return orders.get(left).intValue() - orders.get(right).intValue();
            }
        });
        List<HogContext> available = getAvailableHogs();
        // Drops entries from the end until six remain, keeping the six shallowest.
        for (int i = hogContexts.size(); i > 6; --i) {
            hogContexts.remove(i - 1);
        }
        if (hogContexts.size() <= 6) {
            available.size();
        }
        new StringBuilder("Grind hogs sizes: sorted=").append(hogContexts.size()).append(", available=").append(available.size());
        hogContexts.containsAll(available);

        // append available hogs missing from the sorted list
        if (hogContexts.size() < 6) {
            for (int i = 0; i < available.size(); ++i) {
                HogContext context = available.get(i);
                if (!hogContexts.contains(context)) {
                    hogContexts.add(context);
                    new StringBuilder().append(context.id).append(" is missing in sorted hog contexts!");
                }
            }
        }
    }

    /**
     * Follows missions from missionId and records, for each GRIND_HOG reward whose marker is set
     * or absent, the smallest depth at which it is met. Depth rises by one per mission, so the
     * root's HOGs get depth 1.
     */
    private void collectHogDepths(HashMap<HogContext, Integer> results, String missionId, HashSet<String> cycleDetector, int depth) {
        while (missionId != null) {
            Mission mission = getMission(missionId);
            depth++;
            String blocker = null;
            boolean blockerPassed = false;
            boolean marked = false;
            for (MissionReward reward : mission.rewards) {
                boolean meetCondition = true;
                // A reward with a marker counts only when that marker's value is above zero;
                // without a marker it always counts.
                if (reward.hasMarker()) {
                    meetCondition = StatType.MARKER.getValue(reward.marker) > 0;
                }

                // MISSION rewards set blocker to their target; marked turns true once a second
                // MISSION reward is seen, which makes this mission a branch point. blockerPassed
                // is true when at least one MISSION reward meets its marker condition.
                if (reward.type == RestoreStage.MISSION) {
                    blockerPassed |= meetCondition;
                    marked = blocker != null;
                    blocker = reward.target;
                    continue;
                }
                if (reward.type == RestoreStage.GRIND_HOG && meetCondition) {
                    HogContext hogContext = ItemLookup.findItem(currentChapter.item, reward.target);
                    if (hogContext != null) {
                        Integer currentDepth = results.get(hogContext);
                        // Keeps the smaller depth when a HOG is reached by two paths, so the
                        // shallowest unlock wins.
                        results.put(hogContext, currentDepth == null ? depth : Math.min(currentDepth.intValue(), depth));
                    }
                }
            }
            // At a branch the walk recurses into each unvisited MISSION target and stops this
            // loop. When no branch meets its marker, every branch is followed; once any passes,
            // only branches whose marker is set or absent are followed.
            if (marked) {
                for (MissionReward reward : mission.rewards) {
                    if (reward.type != RestoreStage.MISSION || cycleDetector.contains(reward.target)) continue;

                    boolean meetCondition = true;
                    if (blockerPassed) {
                        if (reward.hasMarker()) meetCondition = StatType.MARKER.getValue(reward.marker) > 0;
                    }

                    if (meetCondition) {
                        collectHogDepths(results, reward.target, cycleDetector, depth);
                    }
                }
                missionId = null;
            } else {
                // With a single MISSION reward the loop moves on to its target without recursion.
                missionId = blocker;
            }
            // The visited set stops loops in the mission graph; the null id that ends a branch is
            // also added to it.
            if (cycleDetector.contains(missionId)) {
                // already visited: stop to avoid a loop
                return;
            }
            cycleDetector.add(missionId);
        }
    }

    /**
     * Rebuilds only when the list is empty, so an empty rebuild result is retried on the next
     * call; the returned read-only view reflects later changes to the underlying list.
     */
    public final List<HogContext> getHogContexts() {
        if (hogContexts.isEmpty()) {
            rebuildHogContexts();
        }
        return Collections.unmodifiableList(hogContexts);
    }

    public static boolean isActivityUnlocked(String contextId) {
        // Only a stored value of exactly 1 counts as unlocked.
        return StatType.UNLOCKED_ACTIVITIES.getValue(contextId) == 1;
    }

    private List<HogContext> getAvailableHogs() {
        List<HogContext> items = currentChapter.item.challengeHogsContexts;
        // With the QA_UNLOCK debug option on, the chapter's own challenge HOG list is returned,
        // with no unlock filter applied.
        if (AppInfo.initialized && GameApp.getService(DebugMenu.class).isOptionOn(DebugMenu.DebugOption.QA_UNLOCK.toString())) {
            return items;
        }
        ArrayList<HogContext> availableItems = new ArrayList<HogContext>();
        for (int i = 0, size = items.size(); i < size; i++) {
            HogContext context = items.get(i);
            // Otherwise a HOG is listed when its context id has a value in UNLOCKED_ACTIVITIES.
            if (StatType.UNLOCKED_ACTIVITIES.hasValue(context.id)) {
                availableItems.add(context);
            }
        }
        return availableItems;
    }

    public final Mission getMission(String missionId) {
        // Asking for a mission with no chapter loaded sends a critical error report and returns
        // null.
        if (currentChapter == null) {
            GameApp.getService(NetworkApi.class).sendCriticalErrorReport("Getting mission while chapter not loaded: " + missionId, Callbacks.NOOP_CONSUMER);
            return null;
        }
        List<Mission> missions = currentChapter.item.missions;
        for (int i = 0, size = missions.size(); i < size; ++i) {
            Mission mission = missions.get(i);
            if (mission != null && TextUtils2.contentEquals((CharSequence) mission.id, (CharSequence) missionId)) return mission;
        }
        String message = CodeWriter.getInstance().formatAll((Object) ("Unable to find mission " + missionId + " in chapter: " + getCurrentChapterId()));
        // A missing id is reported only when it carries the current chapter's prefix. Example:
        // with chapter "ch2" loaded, a missing "ch2.m9" is reported while "ch3.m1" quietly gives
        // null.
        if (missionId.startsWith(currentChapter.item.id + ".")) {
            GameApp.getService(NetworkApi.class).sendCriticalErrorReport(message, Callbacks.NOOP_CONSUMER);
        }
        return null;
    }

    /**
     * The soundtrack a context names (a MusicTrackAsset name), or null for a context kind without
     * one; ThemeSwitchHandler plays it instead of the screen's default theme.
     */
    public static String getSoundtrack(org.apache.a.c context) {
        // Uses instanceof, so subclasses of these ten context types also match, unlike the
        // exact-class checks in getMusic.
        if (context instanceof CutsceneContext) return ((CutsceneContext) context).music;
        if (context instanceof InterrogationContext) return ((InterrogationContext) context).music;
        if (context instanceof JigsawPuzzleContext) return ((JigsawPuzzleContext) context).music;
        if (context instanceof CaseReportContext) return ((CaseReportContext) context).music;
        if (context instanceof HackingContext) return ((HackingContext) context).music;
        if (context instanceof FindingCluesContext) return ((FindingCluesContext) context).musicTrack;
        if (context instanceof TriangulationContext) return ((TriangulationContext) context).music;
        if (context instanceof AutopsyContext) return ((AutopsyContext) context).music;
        if (context instanceof StoryDecisionContext) return ((StoryDecisionContext) context).music;
        if (context instanceof ConnectionWiresContext) return ((ConnectionWiresContext) context).music;
        return null;
    }

    /**
     * Returns the cost field of the context's exact class, because no shared type exposes cost.
     * Subclasses return null. On an exception it returns an empty map when GameApp.getSetting("id") is
     * set, and null otherwise.
     */
    private Map<Resource, Long> getMissionCost(String contextId, GateType type) {
        try {
            // The context is found through findAnyDescriptor by id alone; the kind is used only
            // for a log message.
            org.apache.a.c activity = findAnyContext(contextId, type);
            if (activity == null) {
                new StringBuilder("unsupported mission kind: ").append(type.value);
                return null;
            }
            if (activity == null) {
                return null;
            }
            Class<? extends org.apache.a.c> activityType = activity.getClass();
            // Each branch compares the exact runtime class; DialogContext and FindingCluesContext
            // keep their cost in a field named costs, and CustomContext's cost map is cast to
            // Resource keys.
            if (activityType == AutopsyContext.class) {
                return ((AutopsyContext) activity).cost;
            }
            if (activityType == CaseReportContext.class) {
                return ((CaseReportContext) activity).cost;
            }
            if (activityType == ChemicalAnalysisContext.class) {
                return ((ChemicalAnalysisContext) activity).cost;
            }
            if (activityType == ConnectionWiresContext.class) {
                return ((ConnectionWiresContext) activity).cost;
            }
            if (activityType == CustomContext.class) {
                return (Map<Resource, Long>) (Map) ((CustomContext) activity).cost;
            }
            if (activityType == CutsceneContext.class) {
                return ((CutsceneContext) activity).cost;
            }
            if (activityType == DecodingContext.class) {
                return ((DecodingContext) activity).cost;
            }
            if (activityType == DialogContext.class) {
                return ((DialogContext) activity).costs;
            }
            if (activityType == FindingCluesContext.class) {
                return ((FindingCluesContext) activity).costs;
            }
            if (activityType == FingerprintsContext.class) {
                return ((FingerprintsContext) activity).cost;
            }
            if (activityType == GateItem.class) {
                return ((GateItem) activity).cost;
            }
            if (activityType == HackingContext.class) {
                return ((HackingContext) activity).cost;
            }
            if (activityType == HogContext.class) {
                return ((HogContext) activity).cost;
            }
            if (activityType == HopaContext.class) {
                return ((HopaContext) activity).cost;
            }
            if (activityType == InterrogationContext.class) {
                return ((InterrogationContext) activity).cost;
            }
            if (activityType == JigsawPuzzleContext.class) {
                return ((JigsawPuzzleContext) activity).cost;
            }
            if (activityType == LockPickingContext.class) {
                return ((LockPickingContext) activity).cost;
            }
            if (activityType == Mission.class) {
                return ((Mission) activity).cost;
            }
            if (activityType == OpenScreenContext.class) {
                return ((OpenScreenContext) activity).cost;
            }
            if (activityType == RadioInterceptionContext.class) {
                return ((RadioInterceptionContext) activity).cost;
            }
            if (activityType == RestoreImageContext.class) {
                return ((RestoreImageContext) activity).cost;
            }
            if (activityType == SearchAreaContext.class) {
                return ((SearchAreaContext) activity).cost;
            }
            if (activityType == ShootingContext.class) {
                return ((ShootingContext) activity).cost;
            }
            if (activityType == StoryDecisionContext.class) {
                return ((StoryDecisionContext) activity).cost;
            }
            if (activityType == TriangulationContext.class) {
                return ((TriangulationContext) activity).cost;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            if (GameApp.getSetting("id") != null) {
                return new HashMap<Resource, Long>();
            }
            return null;
        }
    }

    /**
     * The cast to T is unchecked, so a wrong expected type fails only where the caller assigns the
     * result, as a ClassCastException.
     */
    public final <T extends org.apache.a.c> T findAnyContext(String contextId, GateType type) {
        org.apache.a.c ctx = findAnyDescriptor(contextId);
        if (ctx == null) {
            new StringBuilder("unsupported mission kind: ").append(type.value).append(", contextId: ").append(contextId);
        }
        return (T) ctx;
    }

    /**
     * Like the other finders below, a linear scan of one chapter list comparing each record's id;
     * the first match wins and null means not found.
     */
    public final DialogActivity findTaskById(String id) {
        List<DialogActivity> items = currentChapter.item.dialogs;
        for (int i = 0, size = items.size(); i < size; i++) {
            DialogActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Scans the chapter's HOPA activity records.
     */
    public final HopaActivity findAchievementById(String id) {
        List<HopaActivity> items = currentChapter.item.hopas;
        for (int i = 0, size = items.size(); i < size; i++) {
            HopaActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Scans the chapter's HOG activity records; launchActivity reads the resourceId of the result
     * to check that the scene exists.
     */
    public final HogActivity findHogById(String id) {
        List<HogActivity> items = currentChapter.item.hogs;
        for (int i = 0, size = items.size(); i < size; i++) {
            HogActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Scans the chapter's cutscene activity records.
     */
    public final CutsceneActivity findRewardById(String id) {
        List<CutsceneActivity> items = currentChapter.item.cutscenes;
        for (int i = 0, size = items.size(); i < size; i++) {
            CutsceneActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final StoryDecisionActivity findBonusById(String id) {
        List<StoryDecisionActivity> items = currentChapter.item.decisions;
        for (int i = 0, size = items.size(); i < size; i++) {
            StoryDecisionActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Scans the chapter's case report records; launchActivity passes the result to ShownAnimStore.
     */
    public final CaseReportActivity findHeroById(String id) {
        List<CaseReportActivity> items = currentChapter.item.caseReports;
        for (int i = 0, size = items.size(); i < size; i++) {
            CaseReportActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final RestoreImageActivity findEventById(String id) {
        List<RestoreImageActivity> items = currentChapter.item.restoreImages;
        for (int i = 0, size = items.size(); i < size; i++) {
            RestoreImageActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final SearchAreaActivity findRecordById(String id) {
        // Scans the chapter's search area records with the same first-match rule.
        for (SearchAreaActivity item : currentChapter.item.searchAreas) {
            if (item.id.equals(id)) return item;
        }
        return null;
    }

    /**
     * Scans the chapter's triangulation records; launchActivity checks the resourceId of the
     * result.
     */
    public final TriangulationActivity findStageById(String id) {
        List<TriangulationActivity> items = currentChapter.item.triangulations;
        for (int i = 0, size = items.size(); i < size; i++) {
            TriangulationActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final LockPickingActivity findLockpickById(String id) {
        List<LockPickingActivity> items = currentChapter.item.lockPickings;
        for (int i = 0, size = items.size(); i < size; i++) {
            LockPickingActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    private JigsawPuzzleActivity findJigsawById(String id) {
        List<JigsawPuzzleActivity> items = currentChapter.item.jigsawPuzzles;
        for (int i = 0, size = items.size(); i < size; i++) {
            JigsawPuzzleActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Scans the chapter's autopsy records; launchActivity checks the resourceId of the result.
     */
    public final AutopsyActivity findTriangulationById(String id) {
        List<AutopsyActivity> items = currentChapter.item.autopsy;
        for (int i = 0, size = items.size(); i < size; i++) {
            AutopsyActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final FindingCluesActivity findSearchById(String id) {
        List<FindingCluesActivity> items = currentChapter.item.findingClues;
        for (int i = 0, size = items.size(); i < size; i++) {
            FindingCluesActivity notification = items.get(i);
            // Unlike the other finders, this one matches on activityId rather than id.
            if (notification.activityId.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final HackingActivity findShootById(String id) {
        List<HackingActivity> items = currentChapter.item.hackings;
        for (int i = 0, size = items.size(); i < size; i++) {
            HackingActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final ChemicalAnalysisActivity findPuzzleById(String id) {
        List<ChemicalAnalysisActivity> items = currentChapter.item.chemicalAnalysis;
        for (int i = 0, size = items.size(); i < size; i++) {
            ChemicalAnalysisActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final OpenScreenActivity findDecisionById(String id) {
        List<OpenScreenActivity> items = currentChapter.item.openScreens;
        for (int i = 0, size = items.size(); i < size; i++) {
            OpenScreenActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public final InterrogationActivity findCutsceneById(String id) {
        List<InterrogationActivity> items = currentChapter.item.interrogations;
        for (int i = 0, size = items.size(); i < size; i++) {
            InterrogationActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Scans the chapter's shooting activity records; launchActivity checks the resourceId of the
     * result.
     */
    public final ShootingActivity findDialogById(String id) {
        List<ShootingActivity> items = currentChapter.item.shootings;
        for (int i = 0, size = items.size(); i < size; i++) {
            ShootingActivity notification = items.get(i);
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * The category part of a context id: {@code [chapter].[kind].[category].[...]}
     */
    private static GameMode getContextCategory(String contextId) {
        // Takes the third dot-separated segment. Example: "ch1.hog.grind.kitchen" has dots at 3
        // and 7, so start is 8 and the next dot is at 13, passing "grind" to GameMode.fromValue;
        // an id with fewer than four segments makes substring throw.
        int start = contextId.indexOf('.', contextId.indexOf('.') + 1) + 1;
        return GameMode.fromValue(contextId.substring(start, contextId.indexOf('.', start)));
    }

    /**
     * Looks up the second segment in kindMarkers, then falls back to each segment in turn.
     * Example: "ch1.minigame-jigsaw.a" gives JIGSAW_PUZZLE directly, while "ch1.story.hog.k1"
     * misses on "story" and then matches "hog".
     */
    public final GateType getContextType(String contextId) {
        int indexOf = contextId.indexOf('.');
        GateType kind;
        if (indexOf >= 0) {
            indexOf++;
            // An id with a single dot, such as "ch1.hog", has no dot after the kind, so substring
            // throws here before the fallback runs.
            kind = (GateType) ArrayUtils.mapOrDefault(contextId.substring(indexOf, contextId.indexOf('.', indexOf)), null, kindMarkers);
        } else {
            kind = null;
        }
        if (kind == null) {
            // fall back to any part of the id that names a kind
            String[] parts = contextId.split("\\.");
            for (String part : parts) {
                kind = (GateType) ArrayUtils.mapOrDefault(part, null, kindMarkers);
                if (kind != null) {
                    return kind;
                }
            }
        }
        // Null when no segment names a kind; callers such as finishActivity read kind.value
        // without a null check.
        return kind;
    }

    private static void openScreen(Class<? extends Screen> screenClass, org.apache.a.c value) {
        // Every activity screen receives its descriptor under the "context_id" key.
        GameApp.getService(ScreenManager.class).transitionTo(screenClass, "context_id", value);
    }

    public static boolean isGrindContext(String contextId) {
        // Compares the third id segment with GRIND; the id must satisfy getContextCategory's
        // format.
        return GameMode.GRIND == getContextCategory(contextId);
    }

    /**
     * Grind ids are resolved through ItemLookup on the chapter, story ids by scanning
     * storyHogsContexts; any other category gives null.
     */
    public final HogContext findHogContext(String contextId) {
        GameMode category = getContextCategory(contextId);
        switch (category) {
            case GRIND:
                return ItemLookup.findItem(currentChapter.item, contextId);
            case STORY:
                for (HogContext context : currentChapter.item.storyHogsContexts) {
                    if (context.id.equals(contextId)) {
                        return context;
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Applies each reward whose condition is absent or equals the current worldview or ideology
     * name; marker-gated rewards whose marker is unset are skipped, except a resource reward of
     * the MARKER type, which sets that marker. Afterwards the first chapter's root mission marks
     * its chapter unlocked.
     */
    private void applyMissionEffects(Mission mission) {
        List<MissionReward> rewards = mission.rewards;
        for (int i = 0, size = rewards.size(); i < size; ++i) {
            MissionReward reward = rewards.get(i);
            int type = reward.type.code;

            if (!reward.hasCondition() || reward.condition.equals(ResourceHelper.getWorldviewCounts().name())
                    || reward.condition.equals(ResourceHelper.getIdeologyCounts().name())) {
                if (reward.hasMarker() && StatType.MARKER.getValue(reward.marker) <= 0) {
                    if (reward.hasMarker() && type == 1
                            && ResourceType.MARKER == ArrayUtils.getOrNull(ResourceType.VALUES, Integer.valueOf(reward.target).intValue())) {
                        StatType.MARKER.getValue(reward.marker);
                        new StringBuilder("Marker already set: ").append(reward.marker);
                        StatType.MARKER.addWithEffects(reward.marker, 1, mission.id);
                    }
                } else if (type != 5) {
                    // Reward codes: 0 issues a mission, 1 grants a resource, 2 unlocks a chapter,
                    // 3 unlocks an activity, and 5 (the else branch) adds an inventory item.
                    switch (type) {
                        case 0:
                            issueMission(currentChapter.item.id, reward.target);
                            break;
                        case 1: {
                            String source = mission.id;
                            int value = reward.amount;
                            // Example: target "3" with amount 50 credits 50 of
                            // ResourceType.VALUES[3] with the mission id as source; LEVEL_POINTS
                            // goes through getLevelAfterPoints first, and MARKER resources are not
                            // credited here.
                            ResourceType resourceType = ArrayUtils.getOrNull(ResourceType.VALUES, Integer.valueOf(reward.target).intValue());
                            if (resourceType == ResourceType.LEVEL_POINTS) {
                                StatType.LEVEL_POINTS.addAmountFor(GameApp.getService(PlayerProfile.class).getLevelAfterPoints(value), source);
                                break;
                            }
                            if (resourceType != ResourceType.MARKER) {
                                ResourceHelper.toResource(resourceType).addAmountFor(value, source);
                            }
                            break;
                        }
                        case 2:
                            // unlock next chapter
                            missionState.unlockChapter(reward.target);
                            // The chapter is unlocked both in mission storage and in
                            // UNLOCKED_CHAPTERS, and it receives its starting stars and cash.
                            StatType.UNLOCKED_CHAPTERS.addWithEffects(reward.target, 1, mission.id);
                            grantResources(reward.target);
                            break;
                        case 3:
                            StatType.UNLOCKED_ACTIVITIES.addWithEffects(reward.target, 1, mission.id);
                            break;
                        default:
                            break;
                    }
                } else {
                    inventory.addToRecipient(reward.target, mission.id);
                    ConsumableItem activationItem = chapterManager.findChapter(reward.target);
                    // Only booster items trigger the inventory booster event.
                    if (activationItem.type == ItemType.BOOSTER) {
                        post(InventoryManager.eventInventoryBoosterAdded, activationItem, "Reward");
                    }
                }
            }
        }
        // The root mission of the first chapter also marks that chapter unlocked, with setValue
        // rather than an increment, and grants its starting resources.
        if (mission.isRoot && mission.chapterId.equals(chapterManager.getFirstChapterId())) {
            StatType.UNLOCKED_CHAPTERS.setValue(mission.chapterId, 1);
            grantResources(mission.chapterId);
        }

        // With AppInfo.initialized, when the mission has code-0 rewards and none of their targets
        // ended up issued, the first marker-gated one whose condition fits gets its marker set to
        // 1 and its target issued, so the chapter cannot stall.
        if (AppInfo.initialized) {
            Boolean hasIssued = null;
            for (MissionReward reward : rewards) {
                if (reward.type.code != 0) continue;
                hasIssued = Boolean.FALSE;
                if (missionState.getIssuedMissions(currentChapter.item.id).contains(reward.target)) {
                    hasIssued = Boolean.TRUE;
                    break;
                }
            }
            // hasIssued stays null when the mission has no code-0 reward at all, and this block is
            // then skipped.
            if (hasIssued == Boolean.FALSE) {
                for (MissionReward reward : rewards) {
                    if (reward.type.code == 0 && reward.hasMarker() && (!reward.hasCondition()
                            || reward.condition.equals(ResourceHelper.getWorldviewCounts().name())
                            || reward.condition.equals(ResourceHelper.getIdeologyCounts().name()))) {
                        StatType.MARKER.setValue(reward.marker, 1);
                        issueMission(currentChapter.item.id, reward.target);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Adds the mission to the issued list (flushing only when it was new), posts
     * MISSION_ADDED_EVENT, and starts timing for missions with a TIME cost.
     */
    private void issueMission(String chapterId, String missionId) {
        MissionStorage missionState = this.missionState;
        ArrayList<String> issued = missionState.getIssuedMissions(chapterId);
        if (!issued.contains(missionId)) {
            issued.add(missionId);
            missionState.getProfile(chapterId).flush();
        }
        Mission mission = getMission(missionId);
        if (mission != null) {
            post(MISSION_ADDED_EVENT, mission);
            // The TIME entry of the mission cost is its duration in milliseconds; a mission whose
            // cost map is null would throw here.
            long duration = Utils.valueOrDefault(mission.cost.get(EnergyManager.TIME), 0L);
            if (duration > 0L) {
                long now = System.currentTimeMillis();
                // Gated timed missions do not start a local timer; they are recorded with -1 and
                // the current time and wait for the server through scheduleServerMission.
                if (hasBlockingDependency(mission)) {
                    this.missionState.addServerMission(mission.chapterId, mission.id, -1L, now);
                    scheduleServerMission(missionId);
                    post(GATE_MISSION_ADDED_EVENT, mission);
                    return;
                }
                // client check only
                this.missionState.addTimeMission(mission.chapterId, mission.id, now + duration);
                // Example: a TIME cost of 60000 at now = 1000000 stores an end of 1060000 and
                // schedules completion in 60000 ms.
                scheduleCompletion(mission, duration);
                post(TIME_MISSION_ADDED_EVENT, mission);
            }
        }
    }

    /**
     * Starts the gate timer of a server mission once the gate is confirmed.
     */
    private void scheduleServerMission(String missionId) {
        // Unknown or already finished missions, and missions without a TIME cost, are left alone.
        final Mission mission = getMission(missionId);
        if (mission == null) {
            return;
        }
        // Checked only when Java assertions are enabled.
        assert missionState.getIssuedMissions(mission.chapterId).contains(missionId) : "server mission must be issued: " + missionId;
        if (missionState.getFinishedMissions(mission.chapterId).contains(mission.id)) {
            return;
        }
        final long delayMs = Utils.valueOrDefault(mission.cost.get(EnergyManager.TIME), 0L);
        if (delayMs > 0L) {
            if (pendingMission != null) {
                pendingMission.id.equals(mission.id);
            }
            // This mission becomes the single pending gate, replacing any earlier one.
            pendingMission = mission;
            long endTime = getRemainingTime(mission);
            if (endTime > 0L) {
                // Example: a stored local end of 1090000 at now = 1000000 posts a refresh with
                // 90000 ms left.
                post(GATE_MISSION_REFRESH_EVENT, mission, Long.valueOf(endTime - System.currentTimeMillis()));
            }
            // The rest runs later through GameApp.postSync, so it first checks that the mission's
            // chapter is still the current one.
            GameApp.postSync(new Runnable() {
                @Override
                public final void run() {
                    ChapterEntry chapterEntry = currentChapter;
                    if (chapterEntry != null && TextUtils2.contentEquals((CharSequence) mission.chapterId, (CharSequence) chapterEntry.item.id)) {
                        long pendingTime = getPendingTime(mission.chapterId, mission.id);
                        // A stored server value of 0 or more starts the timer at once, passing
                        // that value as the delay, with the serverTime flag false.
                        if (pendingTime >= 0L) {
                            startGateTimer(mission, pendingTime, false);
                            return;
                        }
                        // Otherwise a START_GATE validation action is queued only when the gate's
                        // goToChapter is a known chapter and AppSupport reports it is available;
                        // the full delay starts once validatePending delivers a non-null Tier.
                        if (chapterManager.getChapterIndex(chapterEntry.item.gate.goToChapter) >= 0
                                && GameApp.getService(AppSupport.class).isAvailable()) {
                            ValidationApi tracker = missionTracker;
                            String goToChapter = chapterEntry.item.gate.goToChapter;
                            int version = chapterEntry.item.version;
                            ValidationAction action = new ValidationAction();
                            action.type = ActionType.START_GATE;
                            action.data = new ActivityAction(tracker.player.playerId, tracker.player.sessionId, version, goToChapter);
                            action.operations = new com.badlogic.gdx.utils.a_2<>(0);
                            tracker.addValidationAction(action);
                            missionTracker.validatePending(new Callbacks.Consumer() {
                                @Override
                                public final void accept(Object tier) {
                                    if ((Tier) tier != null) {
                                        startGateTimer(mission, delayMs, true);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    private Long getPendingTime(String chapterId, String missionId) {
        // Returns -1 when the chapter's server map has no entry, which callers read as "server has
        // not started this gate".
        return Utils.valueOrDefault(missionState.getServerMissions(chapterId).a(missionId), -1L);
    }

    public final long getRemainingTime(Mission mission) {
        // Reads the local end time that restoreState derives from the server value; -1 when
        // absent.
        return Utils.valueOrDefault(missionState.getServerMissionsLocal(mission.chapterId).a(mission.id), -1L);
    }

    /** The local end time of the gate's timer (set once the server has started the gate), or -1 before. */
    public final long getGateEndTime(Mission mission) {
        // Reads the same time-mission map that scheduleCompletion checks before it completes a
        // mission.
        return Utils.valueOrDefault(missionState.getTimeMissions(mission.chapterId).a(mission.id), -1L);
    }

    /**
     * true for a placeholder mission that takes time
     */
    public static boolean isTimeMission(Mission mission) {
        // Example: a placeholder with cost {TIME:60000} is a time mission; a placeholder without a
        // TIME entry, or any other kind, is not.
        return mission != null && mission.kind == GateType.PLACEHOLDER && Utils.valueOrDefault(mission.cost.get(EnergyManager.TIME), 0L) > 0L;
    }

    /**
     * True when any MISSION reward leads to a mission that isTimeMission accepts; unknown targets
     * count as false.
     */
    public final boolean hasTimedDependency(Mission mission) {
        List<MissionReward> rewards = mission.rewards;
        for (int i = 0, size = rewards.size(); i < size; ++i) {
            MissionReward reward = rewards.get(i);
            if (reward.type == RestoreStage.MISSION && isTimeMission(getMission(reward.target))) return true;
        }
        return false;
    }

    /**
     * The task completes the mission only while its id is still in the time-mission map, so a
     * mission finished or skipped before the timer fires is not completed twice; either way the
     * task then removes itself from scheduledTasks.
     */
    private void scheduleCompletion(final Mission mission, long delayMs) {
        // complete the mission when its timer runs out
        au.a_2 action = new au.a_2() {
            @Override
            public final void run() {
                if (missionState.getTimeMissions(mission.chapterId).c(mission.id)) {
                    completeMission(mission, false);
                }
                scheduledTasks.c(this, true);
            }
        };
        scheduledTasks.a(action);
        // The delay is passed on as is; applyChapter can hand in a negative delay for a timer that
        // ended while the chapter was not loaded.
        GameApp.scheduleTask(action, delayMs);
    }

    public final void completeMission(Mission mission, boolean payForComplete) {
        // A null mission, or a paid completion whose skip cost is unaffordable, returns without
        // any change or event.
        if (mission != null && (!payForComplete || ResourceHelper.canAffordAll(mission.skipCost))) {
            MissionStorage state = missionState;
            String chapterId = currentChapter.item.id;
            String missionId = mission.id;
            state.getIssuedMissions(chapterId).contains(missionId);
            new StringBuilder("available missions must contain completed mission : ").append(missionId).append("\n")
                    .append(state.getIssuedMissions(chapterId));
            // Storage is updated and flushed before events and rewards, so missions issued by the
            // rewards already see this one as finished and no longer timed.
            state.getIssuedMissions(chapterId).remove(missionId);
            state.getTimeMissions(chapterId).b(missionId);
            // clear local state
            state.getServerMissions(chapterId).b(missionId);
            state.getServerMissionsLocal(chapterId).b(missionId);
            state.getFinishedMissions(chapterId).add(missionId);
            state.getProfile(chapterId).flush();

            Boolean hasBlocker = hasBlockingDependency(mission);
            post(MISSION_COMPLETED_EVENT, mission, Boolean.valueOf(payForComplete), hasBlocker);

            // Rewards are applied before the skip cost is spent, so a reward that grants the same
            // resource counts toward that payment.
            applyMissionEffects(mission);
            if (payForComplete) {
                ResourceHelper.spendResources(mission.skipCost);
            }
            post(APPLY_MISSION_RESOURCES_EVENT, mission, Boolean.valueOf(payForComplete), hasBlocker);
            // Collects the stash and group held under the mission id, where startMission charged
            // the cost and the timed path placed the activation item.
            clearContext(mission.id);

            new StringBuilder("incorrect mission, must be: ").append(currentMission == null ? "UNKNOWN" : currentMission.id).append(" but was: ")
                    .append(mission.id);

            // A completed gate mission releases the pending slot so another gate can be scheduled.
            if (hasBlocker) {
                if (pendingMission != null) {
                    pendingMission.id.equals(mission.id);
                }
                pendingMission = null;
            }
            if (mission == currentMission) {
                currentMission = null;
            }
            // rebuild hog contexts on the next request
            Chapter chapter = currentChapter.item;
            // The grind HOG list is cleared, and rebuilt on the next getHogContexts call, only in
            // chapters with more than six challenge HOGs.
            if ((chapter.challengeHogsContexts == null ? 0 : chapter.challengeHogsContexts.size()) > 6) {
                hogContexts.clear();
            }

            post(FINISH_MISSION_EVENT, mission, Boolean.valueOf(payForComplete), hasBlocker);
        }
    }

    /**
     * Returns the first mission marked isRoot in list order, or null when none is; applyChapter
     * issues it for a chapter without stored missions.
     */
    public final String getFirstActiveMissionId() {
        List<Mission> missions = currentChapter.item.missions;
        for (int i = 0, size = missions.size(); i < size; i++) {
            if (missions.get(i).isRoot) return missions.get(i).id;
        }
        return null;
    }

    /**
     * Linear scan of the chapter's inventory items by id.
     */
    public final InventoryItem findGrindById(String ss) {
        List<InventoryItem> items = currentChapter.item.items;
        for (int i = 0, size = items.size(); i < size; i++) {
            InventoryItem notification = items.get(i);
            if (notification.id.equals(ss)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Same scan and match rule as findGrindById.
     */
    public final InventoryItem findGrindByKey(String key) {
        List<InventoryItem> items = currentChapter.item.items;
        for (int i = 0, size = items.size(); i < size; i++) {
            InventoryItem notification = items.get(i);
            if (notification.id.equals(key)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Scans the chapter's actors by id.
     */
    public final Actor findHopaById(String id) {
        List<Actor> items = currentChapter.item.actors;
        for (int i = 0, size = items.size(); i < size; i++) {
            Actor item = items.get(i);
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    public final String getCurrentChapterId() {
        if (currentChapter == null) {
            // With no chapter loaded an empty string is returned rather than null, so path
            // builders still get a string.
            return "";
        }
        return currentChapter.item.id;
    }

    public final int getChapterIndex() {
        return chapterManager.getChapterIndex(getCurrentChapterId());
    }

    public final List<Mission> getChapterMissions() {
        return currentChapter.item.missions;
    }

    /**
     * @param key localization key prefix, the current chapter id when null
     */
    public final String getLocalizedText(String key, String Text) {
        // A null key scopes the lookup to the current chapter id, which needs a loaded chapter.
        return L10n.get(key == null ? currentChapter.item.id : key, Text);
    }

    public final String getLocalizedItemText(String Text) {
        return getLocalizedText(null, Text);
    }

    /**
     * @param key LocalizationApi key
     */
    public final String formatText(String key, Object... args) {
        // The current chapter id is always passed as the first argument to L10n.format, so a
        // chapter must be loaded.
        return L10n.format(currentChapter.item.id, key, args);
    }

    /**
     * Grind ids come back unchanged; for a story HOG id it returns the challenge HOG with mode ONE
     * sharing the same activityId, or the original id when none does.
     */
    public final String resolveGrindId(String id) {
        if (getContextCategory(id) == GameMode.GRIND) {
            return id;
        }
        HogContext context = findHogContext(id);
        List<HogContext> items = currentChapter.item.challengeHogsContexts;
        for (int i = 0, size = items.size(); i < size; i++) {
            HogContext item = items.get(i);
            if (item.mode == HogMode.ONE && item.activityId.equals(context.activityId)) {
                return item.id;
            }
        }
        return id;
    }

    /**
     * Maps an id to a story HOG with mode ZERO from the current mission list that shares its
     * activityId; null when no HOG mission qualifies.
     */
    public final String resolveStoryGrindId(String id) {
        HogContext context = findHogContext(id);
        List<Mission> missions = getMissions();
        for (int i = 0, size = missions.size(); i < size; i++) {
            Mission mission = missions.get(i);
            if (mission.kind == GateType.HOG) {
                HogContext hogContext = findHogContext(mission.contextId);
                if (hogContext.mode == HogMode.ZERO && context.activityId.equals(hogContext.activityId)) {
                    return hogContext.id;
                }
            }
        }
        return null;
    }

    /**
     * Only prints problems to System.err and always returns true, so a bad chapter still loads.
     */
    private boolean validateChapter(Chapter chapter) {
        // report grind hogs without an unlock marker
        List<Mission> missions = chapter.missions;
        for (HogContext context : chapter.challengeHogsContexts) {
            boolean found = false;
            for (Mission mission : missions) {
                for (MissionReward reward : mission.rewards) {
                    if (reward.type == RestoreStage.GRIND_HOG && context.id.equals(reward.target)) {
                        found = true;
                        break;
                    }
                }
                if (found) break;
            }
            new StringBuilder("Couldn't find grind hog unlock marker: ").append(context.id);
            if (!found) {
                System.err.println("Couldn't find grind hog unlock marker: " + context.id);
            }
        }

        // report dialog keywords without an image
        StyleProvider styleProvider = GameApp.getService(StyleProvider.class);
        for (DialogContext dialogContext : chapter.storyDialogsContexts) {
            // Each dialog keyword must have an image in the chapter's items atlas; the path is
            // split at '>' into atlas name and region name.
            Iterator<DialogNode> nodes = findTaskById(dialogContext.activityId).nodes.iterator();
            while (nodes.hasNext()) {
                for (String key : nodes.next().keywords) {
                    String path = getItemPath(key);
                    int index = path.indexOf('>');
                    if (styleProvider.findRegion(path.substring(0, index), path.substring(index + 1)) == null) {
                        System.err.println("Couldn't find dialog keyword image: " + path);
                    }
                }
            }
        }
        return true;
    }

    /**
     * End time of a timed mission in the current chapter, or 0.
     */
    public final long getMissionTimestamp(String missionId) {
        // Returns 0 rather than -1 when no timer exists, so a subtraction from the current time is
        // negative and isPendingRestore reads it as no pending timer.
        return Utils.valueOrDefault(missionState.getTimeMissions(currentChapter.item.id).a(missionId), 0L);
    }

    /**
     * Adds the TOTAL_CHAPTER_STAR value of each unlocked chapter name.
     */
    public static int countChapterStars() {
        Iterator iterator = ResourceHelper.getResourceNames(StatType.UNLOCKED_CHAPTERS).b();
        int count = 0;
        while (iterator.hasNext()) {
            String chapterId = (String) iterator.next();
            count += StatType.TOTAL_CHAPTER_STAR.getValue(chapterId);
        }
        return count;
    }

    public static int getUnlockedChapterCount() {
        return ResourceHelper.getResourceNames(StatType.UNLOCKED_CHAPTERS).a;
    }

    /**
     * Counts unlocked chapters from the start and stops at the first gap. Example: unlocked
     * indices 0, 1 and 3 give 1. It also gives 0 when nothing is unlocked.
     */
    public final int getLastUnlockedIndex() {
        ArrayList<ChapterDataConfig> chapters = chapterManager.getChapters();
        int oldIndex = 0;
        int lastUnlocked = 0;
        for (int i = 0; i < chapters.size(); i++) {
            ChapterDataConfig chapter = chapters.get(i);
            if (!StatType.UNLOCKED_CHAPTERS.hasValue(chapter.chapterId)) {
                break;
            }
            lastUnlocked = i;
        }
        // This block only builds a log string comparing the highest unlocked index with the
        // result.
        if (AppInfo.initialized) {
            Iterator iterator = ResourceHelper.getResourceNames(StatType.UNLOCKED_CHAPTERS).b();
            while (iterator.hasNext()) {
                int chapterIndex = chapterManager.getChapterIndex((String) iterator.next());
                if (chapterIndex > oldIndex) {
                    oldIndex = chapterIndex;
                }
            }
            new StringBuilder("Old ").append(oldIndex).append(" new ").append(lastUnlocked);
        }
        return lastUnlocked;
    }

    public final String getLastUnlockedChapterId() {
        // Relies on getLastUnlockedIndex being in range, so the chapter list must not be empty.
        return ((ChapterDataConfig) chapterManager.getChapters().get(getLastUnlockedIndex())).chapterId;
    }

    /**
     * @param chapter chapter id
     */
    public final boolean isChapterUnlocked(String chapter) {
        // The test is strictly greater. Example: with last unlocked index 2, chapter 1 counts as
        // unlocked but chapter 2 does not, unless a gate mission of chapter 2 is pending.
        return getLastUnlockedIndex() > chapterManager.getChapterIndex(chapter) || isActiveMission(chapter);
    }

    public final int getCompletedCount(String key, int value) {
        MissionStorage profileStorage = missionState;
        String chapter = currentChapter.item.id;
        // Calls a(key, value) on the chapter counters and flushes the profile; a null result gives
        // -1, otherwise that result is returned.
        Integer previous = (Integer) profileStorage.getCounters(chapter).a(key, Integer.valueOf(value));
        profileStorage.getProfile(chapter).flush();
        if (previous == null) {
            return -1;
        }
        return previous;
    }

    public final GameConfig getConfigData() {
        return chapterManager.store.configData;
    }

    /**
     * Returns the first mission whose contextId equals the given id; a mission with a null
     * contextId would throw.
     */
    public final Mission findMissionByContextId(String contextId) {
        ArrayList<Mission> missions = currentChapter.item.missions;
        for (int i = 0, size = missions.size(); i < size; i++) {
            Mission mission = missions.get(i);
            if (mission.contextId.equals(contextId)) {
                return mission;
            }
        }
        return null;
    }

    public static boolean isMinigame(GateType kind) {
        // Values 0 to 5, 10, 17 and 23 are not minigames and 6 to 22 otherwise are; any other
        // value throws, so adding a kind needs a case here.
        switch (kind.value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 10:
            case 17:
            case 23:
                return false;
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return true;
            default:
                throw new RuntimeException("Implement me!");
        }
    }

    /**
     * Estimates how many missions are left to play from the given mission.
     */
    private int countPendingMissions(String missionIdToStart) {
        // Counts non-autostart missions reachable breadth first from the given mission, skipping
        // gate and auto-complete missions and branches whose marker is unset or whose condition
        // fits neither worldview nor ideology, unless that branch is already completed or issued.
        ArrayList<String> completed = missionState.getFinishedMissions(getCurrentChapterId());
        ArrayList<String> issued = missionState.getIssuedMissions(getCurrentChapterId());
        WorldviewType worldView = ResourceHelper.getWorldviewCounts();
        IdeologyType ideology = ResourceHelper.getIdeologyCounts();
        // missions sum with breadth first traversal
        HashSet<String> visited = new HashSet<String>();
        ArrayList<String> found = new ArrayList<String>();
        found.add(missionIdToStart);
        int result = 0;
        while (!found.isEmpty()) {
            String missionId = found.remove(0);
            if (visited.contains(missionId)) continue;
            visited.add(missionId);

            Mission mission = getMission(missionId);
            if (mission == null || hasBlockingDependency(mission) || mission.kind == GateType.AUTO_COMPLETE) continue;
            if (!mission.autostart) {
                ++result;
            }

            List<MissionReward> rewards = mission.rewards;
            boolean activeState = false;
            for (MissionReward reward : rewards) {
                if (reward.type != RestoreStage.MISSION) continue;
                if (!visited.contains(reward.target)) {
                    // A filtered branch is still followed when its target is already completed or
                    // issued, so past choices stay counted.
                    if ((reward.hasMarker() && StatType.MARKER.getValue(reward.marker) <= 0
                            || reward.hasCondition() && !reward.condition.equals(worldView.name()) && !reward.condition.equals(ideology.name()))
                            && !completed.contains(reward.target) && !issued.contains(reward.target)) {
                        continue;
                    }
                    found.add(reward.target);
                }
                activeState = true;
            }
            // When no MISSION reward was followed, each one is counted through a separate
            // recursive call and only the largest is added. Example: a root with two filtered
            // branches worth 3 and 5 gives 1 + 5 = 6.
            if (!activeState) {
                int descendantWeight = 0;
                for (MissionReward reward : rewards) {
                    if (reward.type != RestoreStage.MISSION) continue;
                    if (!visited.contains(reward.target) && !completed.contains(reward.target)) {
                        issued.contains(reward.target);
                    }
                    if ((!reward.hasMarker() || StatType.MARKER.getValue(reward.marker) > 0) && reward.hasCondition()
                            && !reward.condition.equals(worldView.name())) {
                        reward.condition.equals(ideology.name());
                    }
                    // take the deepest branch
                    descendantWeight = Math.max(descendantWeight, countPendingMissions(reward.target));
                }
                result += descendantWeight;
            }
        }
        return result;
    }

    /**
     * Finished non-autostart missions divided by the estimate from the root; the result is capped
     * at 1. Example: 3 finished out of 12 gives 0.25, and a zero estimate gives 1.0 without
     * dividing.
     */
    public final float getCompletionPercent() {
        int numerator = 0;
        for (String missionId : missionState.getFinishedMissions(getCurrentChapterId())) {
            Mission mission = getMission(missionId);
            if (mission != null && !mission.autostart) {
                numerator++;
            }
        }
        int denominator = countPendingMissions(getFirstActiveMissionId());
        if (numerator >= denominator) {
            return 1.0f;
        }
        return (float) numerator / denominator;
    }

    public final void setCompletionPercent(float value) {
        // Stored in the chapter profile without a flush, so it is written out with the next flush
        // of that profile.
        missionState.getProfile(getCurrentChapterId()).put(MissionStorage.MissionType.LastCompletedPercent, Float.valueOf(value));
    }

    public final float getSavedCompletionPercent() {
        return missionState.getProfile(getCurrentChapterId()).getOrDefault(MissionStorage.MissionType.LastCompletedPercent, Float.valueOf(0f)).floatValue();
    }

    /**
     * Mission cost merged with the cost of its context.
     */
    public final Map<Resource, Long> getMissionResources(Mission mission) {
        // Merges the mission cost with its context cost; placeholder and auto-complete missions
        // have no context cost.
        Map<Resource, Long> resources = mission.cost;
        Map<Resource, Long> context;
        if (isNotSpecialKind(mission.kind)) {
            context = getMissionCost(mission.contextId, mission.kind);
        } else {
            context = null;
        }

        // happy hour energy price
        if (mission.kind == GateType.HOG) {
            HappyHourBonusConfig config = inventory.findConfigByType(HappyHourType.ONE);
            if (config != null && context != null) {
                // A HOG mission without a context cost keeps its mission cost during a happy
                // hour.
                if (context.containsKey(EnergyManager.ENERGY)) {
                    ((Long) context.get(EnergyManager.ENERGY)).longValue();
                }
                context = new HashMap<Resource, Long>(context);
                context.put(EnergyManager.ENERGY, config.costValue);
            }
        }

        // With only one of the two maps present, that map itself is returned, not a copy.
        if (context == null) return resources; // no context cost
        if (resources == null) return context; // only cost from context

        ResourceHelper.checkNoDuplicates(resources, context);
        new StringBuilder("Duplicated resources found! ").append(mission.id).append(" >> mission cost: ")
                .append(ArrayUtils.arrayToString((Object) resources)).append(", context cost: ").append(ArrayUtils.arrayToString((Object) context));
        // Context entries go in last, so on a duplicate resource the context value replaces the
        // mission value.
        Map<Resource, Long> costs = new HashMap<Resource, Long>(resources.size() + context.size());
        costs.putAll(resources);
        costs.putAll(context);
        return costs;
    }

    public static boolean isNotSpecialKind(GateType kind) {
        // False only for PLACEHOLDER and AUTO_COMPLETE, the kinds with no activity context.
        return kind != GateType.PLACEHOLDER && kind != GateType.AUTO_COMPLETE;
    }

    /**
     * Replaces local mission state with the server's progress: clears issued, finished and server
     * maps of each unlocked chapter, refills them from the progress, drops timers of missions no
     * longer issued, converts gate start values to local time, then flushes each unlocked chapter.
     */
    public final void restoreState(UserProgress progress, long serverTime) {
        // Timers and the current mission are dropped first so no old completion runs against the
        // new state.
        currentMission = null;
        cancelScheduledTasks();

        MissionStorage profileStorage = missionState;
        com.badlogic.gdx.utils.ac chapters = ResourceHelper.getResourceNames(StatType.UNLOCKED_CHAPTERS);
        if (chapters.a == 0) {
            chapters.a((Object) GameApp.getService(ChapterManager.class).getFirstChapterId());
        }
        Iterator iterator = chapters.b();
        while (iterator.hasNext()) {
            String chapter = (String) iterator.next();
            profileStorage.getIssuedMissions(chapter).clear();
            profileStorage.getFinishedMissions(chapter).clear();
            profileStorage.getServerMissions(chapter).a();
            profileStorage.getServerMissionsLocal(chapter).a();
        }
        for (UserMission mission : progress.missions) {
            String chapterId = mission.chapterId;
            // Status OFF fills the issued list and ON the finished list; any other status is
            // ignored.
            if (mission.status == OnOffFlag.OFF) {
                profileStorage.getIssuedMissions(chapterId).add(mission.missionId);
                continue;
            }
            if (mission.status == OnOffFlag.ON) {
                profileStorage.getFinishedMissions(chapterId).add(mission.missionId);
            }
        }
        // drop timers of missions that are no longer issued
        Iterator chapterIterator = chapters.b();
        while (chapterIterator.hasNext()) {
            String chapter = (String) chapterIterator.next();
            ArrayList<String> missions = profileStorage.getIssuedMissions(chapter);
            aa.c<String> keys = profileStorage.getTimeMissions(chapter).e();
            while (keys.hasNext()) {
                if (!missions.contains((String) keys.next())) {
                    keys.remove();
                }
            }
        }
        // overwrite gate timestamps
        for (Map.Entry entry : progress.startedMissions.entrySet()) {
            String missionId = (String) entry.getKey();
            // The chapter id is the part before the first dot; e.g. "ch2.m7" belongs to "ch2".
            String chapterId = missionId.substring(0, missionId.indexOf('.'));
            ((aa) profileStorage.getServerMissions(chapterId)).a((Object) missionId, entry.getValue());
            // Shifts the server value onto the local clock: now + value - serverTime. Example:
            // value 5000000, serverTime 4000000 and local now 10000 give 1010000.
            profileStorage.getServerMissionsLocal(chapterId).a(missionId, Long.valueOf(System.currentTimeMillis() + ((Long) entry.getValue()).longValue() - serverTime));
        }
        // Only the unlocked chapter names are flushed, so entries written for other chapters in
        // the loop above wait for a later flush.
        Iterator saveIterator = chapters.b();
        while (saveIterator.hasNext()) {
            profileStorage.getProfile((String) saveIterator.next()).flush();
        }
    }

    @Override
    public final void setConfig(Notice notice) {
        // On going online with a chapter loaded, each server mission of that chapter without a
        // recorded start time is scheduled again.
        if (notice.matchesId("connectivity_changed")) {
            if ((AppSupport.ConnectionMode) notice.arg(0) == AppSupport.ConnectionMode.ONLINE && currentChapter != null) {
                String chapterId = currentChapter.item.id;
                // retry pending gate missions
                Iterator iterator = missionState.getServerMissions(chapterId).e();
                while (iterator.hasNext()) {
                    String missionId = (String) iterator.next();
                    if (getPendingTime(chapterId, missionId) < 0L) {
                        scheduleServerMission(missionId);
                    }
                }
            }
            return;
        }
        // On player registration, chapters are unlocked in list order while unlockChapter returns
        // true; the empty loop body is deliberate since the condition does the work.
        if (notice.matchesId(PlayerProfile.EVENT_PLAYER_REGISTERED)) {
            // unlock chapters in order while possible
            ArrayList<ChapterDataConfig> chapters = chapterManager.getChapters();
            int size = chapters.size();
            for (int i = 0; i < size && missionState.unlockChapter(chapters.get(i).chapterId); i++) {
            }
        }
    }

    @Override
    public final void setup() {
        // Resolved here rather than at construction, so validation calls must come after setup;
        // registering for PlayerProfile matches the registration branch in setConfig.
        missionTracker = GameApp.getService(ValidationApi.class);
        registerClass(PlayerProfile.class);
    }

    @Override
    public final void setupDone() {
        // Registered after setup finishes; this matches the connectivity branch in setConfig.
        registerClass(AppSupport.class);
    }

    /**
     * Scans the chapter's context lists in a fixed order, each from last to first, comparing the
     * value from FieldExtractor with the id. Challenge HOGs are checked before story HOGs, and
     * null lists are skipped.
     */
    public final <T extends org.apache.a.c> T findAnyDescriptor(String activityId) {
        if (currentChapter == null) return null;
        Chapter chapter = currentChapter.item;
        Object[] tasks = {
                chapter.challengeHogsContexts,
                chapter.storyAutopsyContexts,
                chapter.storyCaseReportContexts,
                chapter.storyChemicalAnalysisContexts,
                chapter.storyConnectionWiresContexts,
                chapter.storyCutsceneContexts,
                chapter.storyDecisionsContexts,
                chapter.storyDecodingContexts,
                chapter.storyDialogsContexts,
                chapter.storyFindingCluesContexts,
                chapter.storyFingerprintsContexts,
                chapter.storyHackingContexts,
                chapter.storyHogsContexts,
                chapter.storyHopaContexts,
                chapter.storyInterrogationContexts,
                chapter.storyJigsawPuzzleContexts,
                chapter.storyLockPickingContexts,
                chapter.storyOpenScreenContexts,
                chapter.storyRadioInterceptionContexts,
                chapter.storyRestoreImageContexts,
                chapter.storySearchAreaContexts,
                chapter.storyShootingContexts,
                chapter.storyTriangulationContexts
        };
        for (int i = 0, size = tasks.length; i < size; ++i) {
            Object items = tasks[i];
            if (items == null) continue;
            List<?> list = (List<?>) items;
            for (int j = list.size() - 1; j >= 0; --j) {
                Object item = list.get(j);
                if (TextUtils2.contentEquals((CharSequence) activityId, (CharSequence) FieldExtractor.getValueOf(item))) {
                    return (T) item;
                }
            }
        }
        return null;
    }

    public final <T extends org.apache.a.c> T findContextFor(String contextId) {
        org.apache.a.c descriptor = findAnyDescriptor(contextId);
        if (descriptor == null) {
            // Utils.fail is reached when the descriptor is missing; otherwise the descriptor's
            // name selects the activity record.
            Utils.fail("Context not found " + contextId);
        }
        return findContextByName(FieldExtractor.getNameOf(descriptor));
    }

    /**
     * Same scan pattern over the activity record lists, matching the name with equals, so a null
     * name throws.
     */
    public final <T extends org.apache.a.c> T findContextByName(String name) {
        Chapter chapter = currentChapter.item;
        Object[] tasks = {
                chapter.autopsy,
                chapter.caseReports,
                chapter.chemicalAnalysis,
                chapter.connectionWires,
                chapter.cutscenes,
                chapter.decisions,
                chapter.decodings,
                chapter.dialogs,
                chapter.findingClues,
                chapter.fingerprints,
                chapter.hackings,
                chapter.hogs,
                chapter.hopas,
                chapter.interrogations,
                chapter.jigsawPuzzles,
                chapter.lockPickings,
                chapter.openScreens,
                chapter.radioInterceptions,
                chapter.restoreImages,
                chapter.searchAreas,
                chapter.shootings,
                chapter.triangulations
        };
        for (int i = 0, size = tasks.length; i < size; ++i) {
            Object items = tasks[i];
            if (items == null) continue;
            List<?> list = (List<?>) items;
            for (int j = list.size() - 1; j >= 0; --j) {
                Object item = list.get(j);
                if (name.equals(FieldExtractor.getValueOf(item))) {
                    return (T) item;
                }
            }
        }
        return null;
    }

    public final boolean isPendingRestore(Mission mission) {
        // True for a timed mission with no skip cost whose end is still ahead and with none of the
        // findRootChapter item left, the same item startMission uses to finish timed missions at
        // once.
        return ArrayUtils.isEmptyMap(mission.skipCost) && getMissionTimestamp(mission.id) - System.currentTimeMillis() > 0L
                && GameApp.getService(InventoryManager.class)
                .getItemCount(GameApp.getService(ChapterManager.class).findRootChapter().id) <= 0L;
    }

    /**
     * Sums the resource cost of gate items that are not in the inventory.
     */
    public final int countGateItems(Mission mission, Gate gate) {
        // All resource amounts of a missing item are added together regardless of type. Example:
        // missing item A costing {X:3, Y:2} and owned item B give 5.
        Iterator<GateItem> iterator = gate.gateItems.iterator();
        int result = 0;
        while (iterator.hasNext()) {
            GateItem item = iterator.next();
            if (inventory.findGiftByType(GiftType.GATE_ITEM, item.id) == null) {
                for (Map.Entry<Resource, Long> entry : item.cost.entrySet()) {
                    entry.getKey().id.equals(mission.chapterId);
                    new StringBuilder("invalid chapte id: ").append(entry.getKey().id);
                    result = (int) (result + entry.getValue().longValue());
                }
            }
        }
        return result;
    }

    public final int getProgressValue(String key, int step) {
        // The counter key is key + "_" + step, e.g. ("hog1", 2) reads "hog1_2"; an absent entry
        // gives 0.
        Integer count = missionState.getHogChallengeAttempts(currentChapter.item.id).a(CodeWriter.getInstance().formatAll(key, "_", Integer.valueOf(step)));
        return count == null ? 0 : count;
    }

    /**
     * Music of a mission context, or null
     */
    public static String getMusic(org.apache.a.c missionContext) {
        // Exact-class matching, so subclasses return null; DialogContext and FindingCluesContext
        // keep their music in musicTrack.
        if (missionContext == null) return null;
        Class<? extends org.apache.a.c> type = missionContext.getClass();
        if (type == AutopsyContext.class) {
            return ((AutopsyContext) missionContext).music;
        } else if (type == CaseReportContext.class) {
            return ((CaseReportContext) missionContext).music;
        } else if (type == ChemicalAnalysisContext.class) {
            return ((ChemicalAnalysisContext) missionContext).music;
        } else if (type == ConnectionWiresContext.class) {
            return ((ConnectionWiresContext) missionContext).music;
        } else if (type == CutsceneContext.class) {
            return ((CutsceneContext) missionContext).music;
        } else if (type == DecodingContext.class) {
            return ((DecodingContext) missionContext).music;
        } else if (type == DialogContext.class) {
            return ((DialogContext) missionContext).musicTrack;
        } else if (type == FindingCluesContext.class) {
            return ((FindingCluesContext) missionContext).musicTrack;
        } else if (type == FingerprintsContext.class) {
            return ((FingerprintsContext) missionContext).music;
        } else if (type == HackingContext.class) {
            return ((HackingContext) missionContext).music;
        } else if (type == HogContext.class) {
            return ((HogContext) missionContext).music;
        } else if (type == HopaContext.class) {
            return ((HopaContext) missionContext).music;
        } else if (type == InterrogationContext.class) {
            return ((InterrogationContext) missionContext).music;
        } else if (type == JigsawPuzzleContext.class) {
            return ((JigsawPuzzleContext) missionContext).music;
        } else if (type == LockPickingContext.class) {
            return ((LockPickingContext) missionContext).music;
        } else if (type == OpenScreenContext.class) {
            return ((OpenScreenContext) missionContext).music;
        } else if (type == RadioInterceptionContext.class) {
            return ((RadioInterceptionContext) missionContext).music;
        } else if (type == RestoreImageContext.class) {
            return ((RestoreImageContext) missionContext).music;
        } else if (type == SearchAreaContext.class) {
            return ((SearchAreaContext) missionContext).music;
        } else if (type == ShootingContext.class) {
            return ((ShootingContext) missionContext).music;
        } else if (type == StoryDecisionContext.class) {
            return ((StoryDecisionContext) missionContext).music;
        } else if (type == TriangulationContext.class) {
            return ((TriangulationContext) missionContext).music;
        }
        return null;
    }

    private void applyChapter(ChapterEntry chapter) {
        // Must run on the render thread; the assert checks this only with assertions enabled.
        assert PlatformUtils.isRenderThread();
        cancelScheduledTasks();
        String lastChapterId = currentChapter == null ? null : currentChapter.item.id;
        currentChapter = chapter;

        validateChapter(chapter.item);

        String chapterId = chapter.item.id;
        // Profiles are reset for the new chapter before any mission state is read.
        missionState.resetProfiles(chapterId);
        // A chapter with no stored missions starts with its root mission issued.
        if (missionState.hasNoMissions(chapterId)) {
            issueMission(chapterId, getFirstActiveMissionId());
        }
        // restart timers of issued time missions
        ArrayList<String> issued = missionState.getIssuedMissions(chapterId);
        // Issued timed missions without a gate and without an end time get one of now plus their
        // full duration.
        for (int i = 0, size = issued.size(); i < size; ++i) {
            String missionId = issued.get(i);
            if (!missionState.getTimeMissions(chapterId).c(missionId)) {
                Mission mission = getMission(missionId);
                if (mission != null) {
                    long duration = Utils.valueOrDefault(mission.cost.get(EnergyManager.TIME), 0L);
                    if (duration > 0L && !hasBlockingDependency(mission)) {
                        missionState.addTimeMission(chapterId, missionId, System.currentTimeMillis() + duration);
                    }
                }
            }
        }

        aa<String, Long> timers = missionState.getTimeMissions(chapterId);
        long now = System.currentTimeMillis();
        // Each stored end time is scheduled with the time left. Example: end 1030000 at now =
        // 1000000 completes in 30000 ms; a past end gives a negative delay.
        Iterator iterator = timers.c();
        while (iterator.hasNext()) {
            aa.b entry = (aa.b) iterator.next();
            scheduleCompletion(getMission((String) entry.a), ((Long) entry.b).longValue() - now);
        }
        // Gate missions of this chapter resume waiting, either starting their timer from a stored
        // server value or asking the server again.
        Iterator pending = missionState.getServerMissions(chapterId).e();
        while (pending.hasNext()) {
            scheduleServerMission((String) pending.next());
        }
        // Rebuilt eagerly so getHogContexts serves the new chapter's HOGs.
        rebuildHogContexts();
        post(CHAPTER_LOADED_EVENT, chapter, lastChapterId);
    }

    private void startGateTimer(final Mission mission, final long delayMs, final boolean serverTime) {
        // The end time is set when the server time callback arrives, as the local now plus
        // delayMs, and completion is scheduled for the same delay.
        GameApp.getService(NetworkApi.class).getServerTime(new Callbacks.Consumer<Long>() {
            @Override
            public void accept(Long time) {
                long now = System.currentTimeMillis();
                missionState.addTimeMission(mission.chapterId, mission.id, now + delayMs);
                scheduleCompletion(mission, delayMs);
                post(GATE_MISSION_STARTED_EVENT, mission, Long.valueOf(delayMs), Boolean.valueOf(serverTime));
            }
        });
    }
}
