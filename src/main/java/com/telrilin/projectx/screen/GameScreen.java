/*
 * Builds the hub scene once in the constructor, wires the navigation buttons and the header panel,
 * and listens to ChapterApi and PlayerProfile. refresh tears down and recreates the HOG slots and
 * mission cards. It runs when notices are registered and whenever a mission starts or finishes.
 * Slots report picks through hogPicked and cards through pickMission, and both hand the start to
 * ChapterApi. The only shared state is the two view lists.
 */
package com.telrilin.projectx.screen;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.screen.ScreenLayout;
import app.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b.m;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.hud.ShopHeaderPanel;
import com.telrilin.projectx.popup.ExitGamePopup;
import com.telrilin.projectx.popup.TimeMissionPopup;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.ui.widget.LevelSlot;
import com.telrilin.projectx.ui.widget.MissionWidget;

/**
 * The hub of a chapter: a slot for each HOG scene, a card for each available mission, and buttons to the settings,
 * the mailbox, the case selection and the customization. Picking a HOG checks its energy cost, picking a mission its
 * price; the chapter then starts it (and pays).
 */
public class GameScreen extends BaseScreen {
    /**
     * The chapter service, looked up once when the screen is built and used for the chapter, its
     * HOG contexts, missions and prices.
     */
    final ChapterApi missions = GameApp.getService(ChapterApi.class);
    /**
     * The views of the last refresh, kept so the next one can remove them before adding new ones.
     */
    final a_2<LevelSlot> hogViews = new a_2<LevelSlot>();
    final a_2<MissionWidget> missionViews = new a_2<MissionWidget>();
    /** The resources bar with the shop and offer buttons, at the top of the hub. */
    public ShopHeaderPanel headerPanel;

    final Callbacks.Consumer<HogContext> hogPicked = new Callbacks.Consumer<HogContext>() {
        @Override public void accept(HogContext hog) {
            // The cost comes from HogController for this context; the pick is dropped unless
            // currentScene.m() holds and the energy covers it.
            long energyCost = GameApp.getService(HogController.class).getHogCost(hog);
            if (!currentScene.m() || !ResourceHelper.canAfford(EnergyManager.ENERGY, energyCost)) return;
            currentScene.a(q.disabled);
            // A HOG tied to a mission starts that mission; one without a mission starts as a bare
            // activity by its id.
            Mission mission = missions.findMissionByContextId(hog.id);
            if (mission != null) {
                missions.startMission(mission);
            } else {
                missions.startActivity(hog.id);
            }
            currentScene.a(q.enabled);
        }
    };

    final Callbacks.Consumer<Mission> startMission = new Callbacks.Consumer<Mission>() {
        @Override public void accept(Mission mission) {
            missions.startMission(mission);
        }
    };

    public GameScreen() {
        // The scene must be shown before the buttons are looked up in it.
        showScene("base.screen.main");
        findActorById("settings").a(new m(SettingsScreen.class));
        findActorById("mailbox").a(new m(MailboxScreen.class));
        findActorById("cases").a(new m(CaseSelectionScreen.class));
        findActorById("customization").a(new m(CustomizationScreen.class));
        // The header panel must exist before the first refresh, since refresh and setConfig call
        // it.
        headerPanel = (ShopHeaderPanel) ActorBuilder.add(this, new ShopHeaderPanel()).align(f.a_2.CENTER_TOP).build();
        setNoticeProducers(ChapterApi.class, PlayerProfile.class);
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        // Builds the hub each time notices are registered, after the parent's registration.
        refresh();
    }

    @Override
    public void setConfig(Notice notice) {
        // Mission starts and finishes rebuild every slot and card. A resources change only redraws
        // the header, because prices are checked at pick time rather than drawn here.
        if (notice.matchesId(ChapterApi.START_MISSION_EVENT, ChapterApi.FINISH_MISSION_EVENT)) {
            refresh();
        } else if (notice.matchesId(PlayerProfile.EVENT_RESOURCES_CHANGED)) {
            headerPanel.refresh();
        }
    }

    /** Rebuilds the HOG slots and mission cards from the current chapter. */
    public void refresh() {
        // Old views go first so a rebuild never doubles them, and the header is refreshed even
        // when no chapter is loaded.
        clearSelection();
        headerPanel.refresh();
        if (missions.currentChapter == null) return;
        GameScreenManager widgets = GameApp.getService(GameScreenManager.class);
        for (HogContext hog : missions.getHogContexts()) {
            LevelSlot slot = widgets.<LevelSlot>loadWidget("base.screen.main.hog", "ActivityComponent").get();
            slot.receive(hogPicked);
            slot.link(hog);
            hogViews.a(slot);
            currentScene.a(slot);
        }
        for (final Mission mission : missions.getAvailableMissions()) {
            MissionWidget card = widgets.<MissionWidget>loadWidget("base.screen.main.mission", "MissionComponent").get();
            card.setModel(mission);
            // The listener captures this loop's mission, so each card starts its own mission.
            card.a(new e() {
                @Override public void a(k event) {
                    pickMission(mission);
                }
            });
            missionViews.a(card);
            currentScene.a(card);
        }
        layRow(ScreenLayout.screenHeight * 0.65f - currentScene.t_2, hogViews);
        layRow(ScreenLayout.screenHeight * 0.25f - currentScene.t_2, missionViews);
    }

    /** Lays the views in a row centred on the screen at the height y, 20 apart, scaled down where the row is wider than the screen so each lies on it. */
    final void layRow(float y, a_2<? extends b_2> views) {
        // A row reported 1250 wide on a 1000-wide screen gets scale 0.8; a narrower row keeps
        // scale 1 and is never enlarged.
        float width = f.totalWidthWithSpacingList(20f, views), scale = Math.min(1f, ScreenLayout.screenWidth / width);
        // The scaled row is centred: an 800-wide row on a 1000-wide screen starts 100 in, less
        // currentScene.s_2.
        float x = -currentScene.s_2 + (ScreenLayout.screenWidth - width * scale) * 0.5f;
        for (b_2 view : views) {
            view.h(scale);
            view.a(x, y - view.v_2 * scale * 0.5f);
            // Steps by view.u_2 plus the 20 gap, both scaled, so the gap shrinks with the row.
            x += (view.u_2 + 20f) * scale;
        }
    }

    /** Starts the mission when its price is affordable; the chapter pays it. A timed mission (no gate) opens its popup, which starts it once its wait may be skipped. */
    final void pickMission(Mission mission) {
        // Same guard as a HOG pick: currentScene.m() must hold, and every resource the chapter
        // prices the mission at must be affordable.
        if (!currentScene.m() || !ResourceHelper.canAffordAll(missions.getMissionResources(mission))) return;
        // A timed mission without a blocking dependency goes through the popup with startMission
        // and skips the disabling below.
        if (ChapterApi.isTimeMission(mission) && !ChapterApi.hasBlockingDependency(mission)) {
            GameApp.getService(GameScreenManager.class).showPopup(TimeMissionPopup.class, mission, startMission);
            return;
        }
        currentScene.a(q.disabled);
        missions.startMission(mission);
        currentScene.a(q.enabled);
    }

    /** Back on the hub asks whether to leave the game. */
    @Override
    public void onBack() {
        ExitGamePopup.open();
    }

    /** Removes the slots and cards of the previous build. */
    final void clearSelection() {
        for (b_2 view : hogViews) view.h();
        for (b_2 view : missionViews) view.h();
        hogViews.d();
        missionViews.d();
    }
}
