/*
 * Builds a debug menu screen with one tab per DebugCategory; each tab builds an item array of that
 * category's DebugOption items plus extra widgets such as selectors, mission items and generated
 * buttons, and hands it to a flow layout. A tap on an option item reaches the static
 * runDebugOption, which switches on the option to open screens, start activities, sync data or
 * flip a toggle. Toggle state lives either as prefs flags keyed by the option's toString or as app
 * settings keyed by its label, and setItemState renders both the same way. registerNotices
 * refreshes every shown state and reopens the tab that showCategory last stored under "LAST_TAB".
 */
package com.telrilin.projectx.widget;

import static app.core2.GameApp.getService;
import static app.core2.GameApp.putSetting;
import static app.events.ActorBuilder.create;
import static app.events.ActorBuilder.addImage;
import static app.events.ActorBuilder.addLabel;

import app.serial.AbstractStorable;
import app.core.AppInfo;
import app.core.PropertyReader;
import app.core2.GameApp;
import app.notice.ArgNoticeHandler;
import app.notice.Notice;
import app.audio.AudioController;
import app.platform.io.AppSupport;
import app.platform.io.StorageManager;
import com.telrilin.projectx.screens.BaseScreen;
import app.screen.Popup;
import app.screen.ScreenManager;
import app.collections.CodeWriter;
import app.events.ActorBuilder;
import app.events.Keyed;
import app.util.Callbacks.Consumer;
import app.util.Selectable;
import app.lookup.CollectionUtils;
import app.lookup.IndexedPredicate;
import app.common.TextUtils2;
import app.common.Utils;
import app.functional.ContainerUtils;
import app.util.Selectable.Selectables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.ak;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.accessors.AudioAssets;
import com.telrilin.projectx.chapter.BinaryWriter;
import com.telrilin.projectx.chapter.ChapterAchievementHandler;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.cache.ChapterEntry;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.mail.NotificationController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.OfferIdSource;
import com.telrilin.projectx.validation.ClearRewardRunnable;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.activity.CutsceneContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.HopaContext;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.SearchStage;
import com.telrilin.projectx.activity.ValueEnum;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.shop.commodity.ShopCategory;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.debugscreens.ChapterGraphScreen;
import com.telrilin.projectx.debugscreens.CharacterSelectScreen;
import com.telrilin.projectx.debugscreens.DialogueTreeScreen;
import com.telrilin.projectx.debugscreens.GenderSelectScreen;
import com.telrilin.projectx.debugscreens.MissionListScreen;
import com.telrilin.projectx.screen.CreditsScreen;
import com.telrilin.projectx.screen.CustomizationScreen;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.minigame3.BasementCutsceneScreen;
import com.telrilin.projectx.minigame3.BoardScene;
import com.telrilin.projectx.hud.PlayerBadgeShare;
import com.telrilin.projectx.shared.model.ProfileDataKey;
import com.telrilin.projectx.widget.DebugMenu.DebugOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DebugScreen extends BaseScreen {
    /**
     * Fetched once when the screen is built; the static runDebugOption looks up its own ChapterApi
     * through getService rather than reading this field.
     */
    final ChapterApi game = getService(ChapterApi.class);

    private CaptionWidget backButton = create(this, new CaptionWidget())
            .position(com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_LEFT, 50, -50)
            .text(" << ")
            .build();
    /**
     * Both the content layout and the hog panel are aligned to this frame, so its position and
     * size decide where the tab contents appear.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.i frame = addImage(this, "base-generic>frame-gray-9")
            .position(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_BOTTOM, 0, 100)
            .size(200.0F, 300.0F)
            .build();
    /**
     * Holds one LabelFrame per category; the constructor stores the built tabs in e_4, and both
     * the tab listener and the chapter selection listener cast that array back to LabelFrame[] to
     * find the selected tab.
     */
    ak<Keyed, LabelFrame> tabs = create(this, new ak(LabelFrame.class))
            .position(com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_LEFT, 0, -r.d(320.0F))
            .build();
    /**
     * showCategory hands it the open tab's whole item array; its spacing is set in the
     * constructor.
     */
    FlowLayout content = create(this, new FlowLayout())
            .alignTo(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER)
            .build();

    private com.badlogic.gdx.scenes.scene2d.ui.j notImplementedLabel = addLabel(this, FontType.roboto_condensed_xxl_border, "Not implemented yet. Come back later!")
            .alignTo(content, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER)
            .color(Color.RED)
            .visible(false)
            .build();
    /**
     * Part of devWidgets, so only the DEVELOPER tab's item array includes it; that tab's branch in
     * showCategory writes the loaded chapter's id and versions into it.
     */
    com.badlogic.gdx.scenes.scene2d.ui.j statusLabel = addLabel(this, FontType.roboto_condensed_m_border)
            .build();
    /**
     * Owned by this screen; showCategory passes it true only for the HOG tab, and its missions
     * come from game.getHogContexts, reloaded in registerNotices and whenever a mission finishes
     * or a chapter loads.
     */
    MissionList hogPanel = create(this, new MissionList())
            .alignTo(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.BOTTOM_RIGHT)
            .build();
    /**
     * Built with a null owner, unlike the widgets above that pass this, so it appears only when
     * showCategory puts it into the item array: first on the MINIGAME, HOG and CUTSCENE tabs, and
     * through qaWidgets on the QA tab.
     */
    DragSelector<DebugMenu.Chapter> sceneSelector = create(null, new DragSelector())
            .size(400, 152)
            .font(FontType.roboto_condensed_m_border)
            .build();

    /**
     * Owned by this screen; showCategory passes it true only for the QA tab and rewrites its text
     * with a snapshot of the AppSupport state on every tab switch.
     */
    com.badlogic.gdx.scenes.scene2d.ui.j networkInfo = addLabel(this, FontType.roboto_condensed_xs)
            .build();

    /**
     * Like the other null-owner selectors it is reached only through a widget group; this one
     * belongs to qaWidgets.
     */
    private DragSelector<Locale> languageSelector = create(null, new DragSelector())
            .size(400, 152)
            .font(FontType.roboto_condensed_m_border)
            .build();
    /**
     * This selector and the object mode selector make up hogWidgets and head the HOG tab.
     */
    private DragSelector<SearchStage> sceneModeSelector = create(null, new DragSelector())
            .size(400, 152)
            .font(FontType.roboto_condensed_m_border)
            .build();
    private DragSelector<ValueEnum> objectModeSelector = create(null, new DragSelector())
            .size(400, 152)
            .font(FontType.roboto_condensed_m_border)
            .build();
    private AlignmentPanel toolbar = create(null, new AlignmentPanel()).build();

    private EasingPreview popupPanel = create(null, new EasingPreview())
            .size(400, 200)
            .build();

    /**
     * Groups that showCategory joins to the option items: devWidgets after the DEVELOPER options,
     * qaWidgets after the QA options, and hogWidgets ahead of everything on the HOG tab. The same
     * actor instances are reused on every switch, so their state carries over between visits.
     */
    com.badlogic.gdx.scenes.scene2d.b_2[] devWidgets = {
            toolbar, statusLabel,
    },
            qaWidgets = {
                    sceneSelector, languageSelector, popupPanel, networkInfo,
            },
            hogWidgets = {
                    sceneModeSelector, objectModeSelector,
            };

    /**
     * State of the DEV_RENDERER toggle, held in this field only, so each new DebugScreen starts
     * with it false and registerNotices shows the item off.
     */
    private boolean rendererOn = false;

    /**
     * Source of the prefs-backed toggles (toggleFlag, isOptionOn), the saved chapter, and the
     * config map that remembers the last opened tab.
     */
    DebugMenu prefs = getService(DebugMenu.class);

    /**
     * Select by value the tab, fill content and save as last activated
     */
    private Consumer<Keyed> tabListener = new Consumer<Keyed>() {
        @Override
        public final void accept(Keyed value) {
            Selectables.selectByValue(value, (LabelFrame[]) tabs.e_4);
            // Every caller in this class passes a DebugCategory, so the cast holds; the selection
            // made just above is what the chapter selection listener later reads to rebuild the
            // open tab.
            showCategory((DebugCategory) value);
        }
    };

    /**
     * Keeps missions whose kind ChapterApi.isMinigame accepts; the index is ignored. The MINIGAME
     * tab passes it to removeNonMatchingIndexed on the list returned by copyList.
     */
    IndexedPredicate<Mission> minigameFilter = new IndexedPredicate<Mission>() {
        @Override
        public final boolean test(Mission activity, int index) {
            return ChapterApi.isMinigame(activity.kind);
        }
    };

    /**
     * Matches only missions of kind HOG; the one-element array is rebuilt on every test call.
     */
    IndexedPredicate<Mission> hogFilter = new IndexedPredicate<Mission>() {
        @Override
        public final boolean test(Mission activity, int index) {
            GateType[] types = {GateType.HOG};
            return CollectionUtils.isAnyOf(activity.kind, types);
        }
    };

    /**
     * True for every mission that is not a cutscene; AutoPlay passes it to removeWhere so only
     * cutscene missions stay queued.
     */
    IndexedPredicate<Mission> notCutsceneFilter = new IndexedPredicate<Mission>() {
        @Override
        public final boolean test(Mission activity, int index) {
            GateType[] types = {GateType.CUTSCENE};
            return !CollectionUtils.isAnyOf(activity.kind, types);
        }
    };

    /**
     * One item per DebugOption, built in the constructor; setItemState looks items up by option
     * and showCategory filters them by category.
     */
    EnumListItem<DebugOption>[] devItems;

    public DebugScreen() {
        ready = true;
        // Notices from these two producers reach setConfig, which reacts to chapter and mission
        // events and to RewardedAdOffer ids.
        setNoticeProducers(ChapterApi.class, RewardedAdOffer.class);
        content.horizontalSpacing = r.c(10.0F);
        content.verticalSpacing = r.d(10.0F);

        // Builds one item per DebugOption value.
        devItems = ContainerUtils.newInstanceArrayWithValues(EnumListItem.class, DebugOption.values());
        // run the option when its item is clicked
        for (final EnumListItem<DebugOption> item : devItems) {
            // item is final per iteration, so each handler runs its own option, read through
            // getValue when the handler fires.
            item.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    runDebugOption(DebugScreen.this, item.getValue());
                }
            });
        }

        this.backButton.a(com.badlogic.gdx.scenes.scene2d.b.e.f_4);
        this.backButton.a(new com.badlogic.gdx.scenes.scene2d.b.m(GameScreen.class));

        tabs.a(ak.a_2.b);
        tabs.f_3 = tabListener;
        // one tab per category, side by side; a tap on a tab runs the tab listener
        LabelFrame[] tabItems = new LabelFrame[DebugCategory.values().length];
        for (int i = 0; i < tabItems.length; i++) {
            final DebugCategory category = DebugCategory.values()[i];
            // The x offset passed to r.c is i * 260, so the third tab (i = 2) gets 520.
            tabItems[i] = create(tabs, new LabelFrame()).position(r.c(i * 260), 0).build();
            tabItems[i].a(category);
            tabItems[i].a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    // category is a fresh final local per iteration, so each tab handler opens its
                    // own category.
                    tabListener.accept(category);
                }
            });
        }
        // Stored only after every tab exists; tabListener first reads this array when
        // registerNotices calls it.
        tabs.e_4 = tabItems;

        // chapter content menu
        sceneSelector.setItems(DebugMenu.Chapter.values());
        // Restores the chapter last stored by prefs.setChapter in the selection listener below.
        sceneSelector.setSelected(prefs.getChapter());
        sceneSelector.setLeftArrow("base-main>arrow-left");
        sceneSelector.setRightArrow("base-main>arrow-right");
        sceneSelector.selectionListener = new Consumer<DebugMenu.Chapter>() {
            @Override
            public final void accept(final DebugMenu.Chapter chapter) {
                // The chapter is saved before loadChapter runs; the callback rebuilds the open tab
                // so mission items and cutscene buttons come from the newly loaded chapter.
                prefs.setChapter(chapter);
                game.loadChapter(chapter.id, new Consumer<ChapterEntry>() {
                    @Override
                    public final void accept(ChapterEntry value) {
                        // The category is the key of the first selected tab, which tabListener set
                        // on the last tab change.
                        showCategory((DebugCategory) Selectables.firstSelected((LabelFrame[]) tabs.e_4).getKey());
                    }
                }, null);
            }
        };

        // language
        languageSelector.setItems(L10n.SUPPORTED_LOCALES);
        // the offered locale of the held one's language (the game may hold a country variant such as en_US)
        languageSelector.setSelected(L10n.toLocale(L10n.toLanguageKey((Locale) GameSettings.SettingKey.LANGUAGE.getValue())));
        languageSelector.setLeftArrow("base-main>arrow-left");
        languageSelector.setRightArrow("base-main>arrow-right");
        languageSelector.selectionListener = new Consumer<Locale>() {
            @Override
            public final void accept(Locale locale) {
                // Writes the chosen supported locale straight into the LANGUAGE setting.
                GameSettings.SettingKey.LANGUAGE.setValue(locale);
            }
        };

        // scene mode
        sceneModeSelector.setItems(SearchStage.VALUES);
        // Starts on CLASSIC on every construction; the TSceneModeType setting is written on change
        // but not read back here.
        sceneModeSelector.setSelected(SearchStage.CLASSIC);
        sceneModeSelector.setLeftArrow("base-main>arrow-left");
        sceneModeSelector.setRightArrow("base-main>arrow-right");
        sceneModeSelector.selectionListener = new Consumer<SearchStage>() {
            @Override
            public final void accept(SearchStage chapter) {
                // The stage's code is stored as text, so the setting holds the code rather than
                // the enum name.
                putSetting("TSceneModeType", TextUtils2.toText(chapter.code));
            }
        };

        // object mode
        objectModeSelector.setItems(ValueEnum.VALUES);
        // Same pattern as the scene mode: starts on CLASSIC and writes TObjectModeType as the text
        // of the chosen value on change.
        objectModeSelector.setSelected(ValueEnum.CLASSIC);
        objectModeSelector.setLeftArrow("base-main>arrow-left");
        objectModeSelector.setRightArrow("base-main>arrow-right");
        objectModeSelector.selectionListener = new Consumer<ValueEnum>() {
            @Override
            public final void accept(ValueEnum chapter) {
                putSetting("TObjectModeType", TextUtils2.toText(chapter.value));
            }
        };

        ContainerUtils.findByKeyVarargs(DebugOption.DEV_SP, devItems).a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        // DEV_SP's label reflects the spAudioEnabled property, read once here and not refreshed in
        // registerNotices.
        setItemState(DebugOption.DEV_SP, PropertyReader.getBoolean("spAudioEnabled"));
    }

    @Override
    public final void registerNotices() {
        super.registerNotices();
        refreshPref(DebugOption.DLG_ANIMATION);
        refreshPref(DebugOption.DLG_DEBUG_INFO);
        refreshPref(DebugOption.HOG_ALL_ITEMS);
        refreshPref(DebugOption.HOG_COLLECT_BY_NAME);
        refreshPref(DebugOption.HOG_CONSTANT_HINT);
        refreshPref(DebugOption.QA_UNLOCK);
        refreshPref(DebugOption.QA_OFFLINE);
        // The renderer state comes from the field, not prefs, so it lasts only as long as this
        // screen instance.
        setItemState(DebugOption.DEV_RENDERER, rendererOn);
        // Shows on when "disable_download" is off: a stored true flag gives "<label> off" in RED.
        setItemState(DebugOption.DEV_DISABLE_ASSET_UPDATE, !prefs.isOptionOn("disable_download"));
        refreshPref(DebugOption.QA_SAFEZONES);

        // These three options are settings-backed and read through PropertyReader under their
        // label instead of prefs.
        refreshSetting(DebugOption.DEV_SKIP_TUTORIAL);
        refreshSetting(DebugOption.QA_HINT_CHEAT);
        refreshSetting(DebugOption.DEV_HOG_DIFF_EDITOR);

        // Reopens the tab showCategory saved under "LAST_TAB", defaulting to DEVELOPER the first
        // time; tabListener both selects the tab and rebuilds the content.
        tabListener.accept((DebugCategory) prefs.config.getOrDefault("LAST_TAB", DebugCategory.DEVELOPER));

        toolbar.refresh();

        // Reloaded because the loaded chapter may have changed since the panel was last filled.
        hogPanel.setItems(game.getHogContexts());

        getService(ScreenManager.class).refresh();
    }

    /**
     * Prefs-backed toggles use option.toString() as the flag key, while settings-backed ones use
     * option.label. The item is refreshed from the stored flag, and the method returns the
     * negation of toggleFlag's result: with toggleFlag returning the prior flag, a flag going from
     * false to true returns true.
     */
    private boolean toggleItem(DebugOption option) {
        boolean isActive = prefs.toggleFlag(option.toString());
        refreshPref(option);
        return !isActive;
    }

    /**
     * Setting-backed options keep their state in the app settings under the option's label as the text
     * "true" or "false", not in prefs.
     */
    private void toggleSetting(DebugOption option) {
        String key = option.label;
        // A stored "false" becomes "true" here and the item then reads "<label> on".
        boolean v = !PropertyReader.getBoolean(key);
        putSetting(key, Boolean.toString(v));
        // The item is set from the value just written rather than re-read.
        setItemState(option, v);
    }

    private void refreshPref(DebugOption option) {
        setItemState(option, prefs.isOptionOn(option.toString()));
    }

    private void refreshSetting(DebugOption option) {
        // Display-only counterpart of toggleSetting, used by registerNotices.
        setItemState(option, PropertyReader.getBoolean(option.label));
    }

    private void setItemState(DebugOption option, boolean v) {
        // The item is found among devItems by its option, and the text is rebuilt from
        // option.label on each call, so repeated calls never stack suffixes: a label X with v true
        // gives "X on" and GREEN passed to item.a, false gives "X off" and RED.
        EnumListItem<DebugOption> item = ContainerUtils.findByKeyVarargs(option, devItems);
        // on/off
        item.setText(option.label + (v ? " on" : " off"));
        item.a(v ? Color.GREEN : Color.RED);
    }

    @Override
    public final void setConfig(Notice notice) {
        // The base class handles the notice first; both events reload the hog panel from the
        // current chapter.
        super.setConfig(notice);
        if (notice.matchesId(ChapterApi.FINISH_MISSION_EVENT, ChapterApi.CHAPTER_LOADED_EVENT)) {
            hogPanel.setItems(game.getHogContexts());
        } else if (notice.id.startsWith(RewardedAdOffer.EVENT_PREFIX)) {
            new StringBuilder("Advert: DebugScreen.consumeNotice(").append(notice.id).append(")");
        }
    }

    final com.badlogic.gdx.scenes.scene2d.b_2[] createCutsceneButtons() {
        // game.currentChapter is dereferenced directly, so the CUTSCENE tab needs a loaded
        // chapter. Buttons follow storyCutsceneContexts order, are captioned by getContextText,
        // and are built afresh on every call.
        ArrayList<CutsceneContext> list = game.currentChapter.item.storyCutsceneContexts;
        int size = list.size();
        com.badlogic.gdx.scenes.scene2d.b_2[] buttons = new com.badlogic.gdx.scenes.scene2d.b_2[size];
        for (int i = 0; i < size; i++) {
            final CutsceneContext cutscene = list.get(i);
            String name = game.getContextText(cutscene.id);
            CaptionWidget button = create(null, new CaptionWidget()).text(name).build();
            button.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    // The cutscene's screen transition keeps this screen in the history, so
                    // closing the activity returns to the debug screen.
                    game.startActivity(cutscene.id);
                }
            });
            buttons[i] = button;
        }
        return buttons;
    }

    final com.badlogic.gdx.scenes.scene2d.b_2[] createHopaButtons() {
        // Same construction as the cutscene buttons over storyHopaContexts; the HOPA tab also
        // needs a loaded chapter.
        ArrayList<HopaContext> list = game.currentChapter.item.storyHopaContexts;
        int size = list.size();
        com.badlogic.gdx.scenes.scene2d.b_2[] buttons = new com.badlogic.gdx.scenes.scene2d.b_2[size];
        for (int i = 0; i < size; i++) {
            final HopaContext hopa = list.get(i);
            String name = game.getContextText(hopa.id);
            CaptionWidget button = create(null, new CaptionWidget()).text(name).build();
            button.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    // Same history handling as the cutscene buttons: the debug screen is
                    // restored after the hopa closes.
                    game.startActivity(hopa.id);
                }
            });
            buttons[i] = button;
        }
        return buttons;
    }

    final com.badlogic.gdx.scenes.scene2d.b_2[] createMusicButtons() {
        // One button per MusicTrack constant; the constant's name() is both the caption and the
        // string passed to loopMusic.
        com.badlogic.gdx.scenes.scene2d.b_2[] buttons = new com.badlogic.gdx.scenes.scene2d.b_2[AudioAssets.MusicTrack.values().length];
        for (int i = 0; i < buttons.length; i++) {
            final String name = AudioAssets.MusicTrack.values()[i].name();
            CaptionWidget button = create(null, new CaptionWidget()).text(name).build();
            button.a(Color.BLUE);
            button.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    getService(AudioController.class).loopMusic(name);
                }
            });
            buttons[i] = button;
        }
        return buttons;
    }

    final com.badlogic.gdx.scenes.scene2d.b_2[] createPopupButtons() {
        String[] names = getService(ScreenManager.class).getScreenNames();
        com.badlogic.gdx.scenes.scene2d.b_2[] buttons = new com.badlogic.gdx.scenes.scene2d.b_2[names.length];
        for (int i = 0; i < buttons.length; i++) {
            String name = names[i];
            // The caption is the part after the last '.', so "a.b.ShopPopup" shows "ShopPopup"; a
            // name without a dot gives lastIndexOf -1, start 0, and the whole name.
            CaptionWidget button = create(null, new CaptionWidget()).text(name.substring(name.lastIndexOf('.') + 1)).build();
            // The popup class is resolved once per button here and captured for the handler.
            final Class type = getService(ScreenManager.class).getTransitionType(name);
            Popup popup = getService(GameScreenManager.class).findActor(type);
            // RED is chosen when a popup of that class is found in SHOW state at build time; the
            // choice is not updated until the POPUP tab is rebuilt.
            button.a(popup != null && popup.state == Popup.PopupState.SHOW ? Color.RED : Color.WHITE);
            button.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    getService(GameScreenManager.class).showPopup(type);
                }
            });
            buttons[i] = button;
        }
        return buttons;
    }

    final com.badlogic.gdx.scenes.scene2d.b_2[] createSoundButtons() {
        // Mirrors the music buttons with SoundEffect constants and playSound.
        com.badlogic.gdx.scenes.scene2d.b_2[] buttons = new com.badlogic.gdx.scenes.scene2d.b_2[AudioAssets.SoundEffect.values().length];
        for (int i = 0; i < buttons.length; i++) {
            final String name = AudioAssets.SoundEffect.values()[i].name();
            CaptionWidget button = create(null, new CaptionWidget()).text(name).build();
            button.a(Color.GREEN);
            button.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    getService(AudioController.class).playSound(name);
                }
            });
            buttons[i] = button;
        }
        return buttons;
    }

    /**
     * Switches AppSupport online while rolling rewards, then sets it offline regardless of the
     * state before, and finally runs validation.
     */
    private static void openLockboxes() {
        getService(AppSupport.class).setOffline(false);
        LockboxType[] types = LockboxType.VALUES;
        for (LockboxType type : types) {
            // One lockbox commodity is looked up per LockboxType.
            ShopCommodityItem item = getService(CaseService.class).findCommodity(ShopCategory.LOCKBOX, type);
            // keep opening until the controller has nothing left to open
            while (getService(LockboxController.class).rollLockboxReward(item) != null) {}
        }
        getService(AppSupport.class).setOffline(true);
        getService(ValidationApi.class).runValidation();
    }

    private void showCategory(final DebugCategory category) {
        // Starts from the options whose CategoryHolder category equals the tab's; each case below
        // adds widgets before or after them, and the result replaces the whole layout content.
        com.badlogic.gdx.scenes.scene2d.b_2[] items = CollectionUtils.filterArray(EnumListItem.class, devItems,
                new IndexedPredicate<EnumListItem>() {
                    @Override
                    public final boolean test(EnumListItem item, int index) {
                        return ((DebugCategory.CategoryHolder) item.getValue()).getCategory() == category;
                    }
                });
        switch (category) {
            case MINIGAME: {
                // Order on this tab: sceneSelector, the MINIGAME options, then one item per
                // minigame mission of the loaded chapter.
                ArrayList<Mission> activities = CollectionUtils.copyList(game.getChapterMissions());
                CollectionUtils.removeNonMatchingIndexed(activities, minigameFilter);
                com.badlogic.gdx.scenes.scene2d.b_2[] withActivities = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class, items,
                        activityItems(activities));
                items = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class,
                        new com.badlogic.gdx.scenes.scene2d.b_2[]{sceneSelector}, withActivities);
                break;
            }
            case DEVELOPER: {
                // Order: DEVELOPER options, then toolbar and statusLabel.
                items = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class, items, devWidgets);
                ChapterManager cm = getService(ChapterManager.class);
                ChapterEntry current = game.currentChapter;
                // Without a loaded chapter the label keeps its previous text; with chapter id ch1,
                // version 4, asset order 7 and config version 2 it shows those four numbers on
                // three lines.
                if (current != null) {
                    statusLabel.c("ch: " + current.item.id + " ver: " + current.item.version + "\nasset ver: " + current.order
                            + "\ncommon config ver: " + cm.store.configData.version);
                }
                break;
            }
            case QA:
                // QA options followed by the chapter and language selectors, popupPanel and
                // networkInfo.
                items = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class, items, qaWidgets);
                break;
            case HOG: {
                ArrayList<Mission> activities = CollectionUtils.copyList(game.getChapterMissions());
                CollectionUtils.removeNonMatchingIndexed(activities, hogFilter);
                com.badlogic.gdx.scenes.scene2d.b_2[] withActivities = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class, items,
                        activityItems(activities));
                com.badlogic.gdx.scenes.scene2d.b_2[] withSelector = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class,
                        new com.badlogic.gdx.scenes.scene2d.b_2[]{sceneSelector}, withActivities);
                // Final order: scene mode and object mode selectors, sceneSelector, the HOG
                // options, then the HOG missions.
                items = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class, hogWidgets, withSelector);
                break;
            }
            case CUTSCENE: {
                com.badlogic.gdx.scenes.scene2d.b_2[] withCutscenes = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class,
                        CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class,
                                new com.badlogic.gdx.scenes.scene2d.b_2[]{sceneSelector}, items), createCutsceneButtons());
                // Final order: AutoPlay, sceneSelector, CUTSCENE options, then one button per
                // story cutscene.
                items = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class,
                        new com.badlogic.gdx.scenes.scene2d.b_2[]{ActorBuilder.wrap(new CaptionWidget())
                                .text("AutoPlay").listener(new com.badlogic.gdx.scenes.scene2d.b.e() {
                                    @Override
                                    public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                                        // AutoPlay queues the chapter's cutscene missions and
                                        // starts the first at once; entries are taken from the
                                        // head as each activity starts.
                                        final List<Mission> queue = CollectionUtils.copyList(game.getChapterMissions());
                                        CollectionUtils.removeWhere(queue, notCutsceneFilter);
                                        game.startActivity(queue.remove(0).contextId);
                                        // start the next queued activity each time one is closed
                                        new ArgNoticeHandler(ChapterApi.class, ChapterApi.FINISH_ACTIVITY_EVENT) {
                                            @Override
                                            public final void onMatched(Notice notice) {
                                                if (!CollectionUtils.isEmptyList(queue)) {
                                                    game.startActivity(queue.remove(0).contextId);
                                                    return;
                                                }
                                                unsubscribe();
                                            }
                                        };
                                    }
                                }).build()}, withCutscenes);
                break;
            }
            case HOPA:
                // HOPA options followed by one button per story hopa.
                items = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class, items, createHopaButtons());
                break;
            case AUDIO: {
                // Options, then every music track, then every sound effect, with the stop button
                // appended last.
                com.badlogic.gdx.scenes.scene2d.b_2[] withAudio = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class,
                        CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class, items, createMusicButtons()), createSoundButtons());
                CaptionWidget stopButton = create(null, new CaptionWidget()).text("stop music").build();
                stopButton.a(Color.RED);
                stopButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                    @Override
                    public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                        getService(AudioController.class).stopAll();
                    }
                });
                items = CollectionUtils.appendItem(com.badlogic.gdx.scenes.scene2d.b_2.class, withAudio, stopButton);
                break;
            }
            case POPUP:
                // POPUP options followed by one button per registered screen name.
                items = CollectionUtils.concatArrays(com.badlogic.gdx.scenes.scene2d.b_2.class, items, createPopupButtons());
                break;
            default:
                break;
        }
        // Each comparison is true only for its own tab and is passed to that widget's b,
        // separately from the item array.
        hogPanel.b(category == DebugCategory.HOG);
        statusLabel.b(category == DebugCategory.DEVELOPER);
        networkInfo.b(category == DebugCategory.QA);
        AppSupport support = getService(AppSupport.class);
        // Recomputed on every tab change even when the QA tab is not open, so the text is a
        // snapshot taken at the last switch.
        networkInfo.c("isAvailable " + support.isAvailable() + "\n isReady "
                + support.isReady() + "\n isOfflineBuild " + AppSupport.isOfflineBuild()
                + "\n isPaused " + support.paused + "\n isExpired " + support.expired + "\n isSuspended " + support.suspended
                + "\n isConnected " + support.connected + "\n isSessionStarted " + support.sessionStarted + "\n hasPendingDialog "
                + support.hasPendingDialog + "\n isSupported " + support.isSupported() + "\n");
        content.a(items);
        // Saved after the content is set; registerNotices reads it to reopen this tab.
        prefs.config.put("LAST_TAB", category);
    }

    /**
     * Static, so it reaches the screen only through the screen argument; most cases hand a screen
     * class to removeScreen, start an activity, or flip a toggle and refresh its item.
     */
    private static void runDebugOption(final DebugScreen screen, DebugOption option) {
        final ScreenManager manager = getService(ScreenManager.class);
        final ChapterApi game = getService(ChapterApi.class);
        switch (option) {
            case DEV_ANIMATION_TEST:
                manager.removeScreen(GenderSelectScreen.class);
                break;
            case DEV_CUSTOMIZATION:
                manager.removeScreen(CustomizationScreen.class);
                break;
            case DEV_RENDERER:
                // Flips the field; the stage is changed only when its flag differs from the new
                // state, and the item is refreshed either way.
                screen.rendererOn ^= true;
                com.badlogic.gdx.scenes.scene2d.p rendererStage = manager.getStage();
                boolean enabled = screen.rendererOn;
                if (rendererStage.s != enabled) {
                    rendererStage.s = enabled;
                    if (enabled) {
                        com.badlogic.gdx.scenes.scene2d.p.b = true;
                    } else {
                        // Disabling walks the whole actor tree from rendererStage.e with setDebug,
                        // while enabling only assigns the static p.b.
                        setDebug(rendererStage.e, false);
                    }
                }
                screen.setItemState(option, screen.rendererOn);
                break;
            case DEV_GRAPH:
                manager.removeScreen(ChapterGraphScreen.class);
                break;
            case DEV_MISSION_INFO:
                manager.removeScreen(MissionListScreen.class);
                break;
            case DEV_CASE_REPORT:
                // Starts the first case report context of the loaded chapter, so it needs a loaded
                // chapter with at least one such context.
                game.startActivity(game.currentChapter.item.storyCaseReportContexts.get(0).id);
                break;
            case DEV_CHARACTER_ANIM_TEST:
                manager.removeScreen(CharacterSelectScreen.class);
                break;
            case DEV_HOG_DIFF_EDITOR:
                screen.toggleSetting(option);
                break;
            case DEV_DEBUG_CRASH:
                Utils.fail("DebugCrash");
                break;
            case DEV_SYNC_WITH_SERVER:
                ValidationApi validationApi = getService(ValidationApi.class);
                // The runnable is built around the same ValidationApi instance that runs the
                // validation.
                validationApi.validateWithFlags(new ClearRewardRunnable(validationApi));
                break;
            case DEV_SYNC_RESOURCES:
                NotificationController controller = getService(NotificationController.class);
                // Only the RESOURCES key is flagged here, while DEV_SYNC_PROFILE flags every
                // ProfileDataKey.
                controller.setActiveFlags(true, ProfileDataKey.RESOURCES);
                break;
            case DEV_SYNC_PROFILE:
                controller = getService(NotificationController.class);
                controller.setActiveFlags(true, ProfileDataKey.values());
                break;
            case DEV_DISABLE_ASSET_UPDATE:
                // toggleFlag returns the flag before the tap, which is the inverse of the new
                // "disable_download" flag, as registerNotices shows it.
                screen.setItemState(option, screen.prefs.toggleFlag("disable_download"));
                break;
            case DEV_SHARE_LINK:
                SocialNetwork.FACEBOOK.provider.publish("", "#SampleGame", "https://www.facebook.com/sample-page/videos/1000000000000000/");
                break;
            case DEV_SHARE_BADGE:
                PlayerBadgeShare shr = new PlayerBadgeShare();
                com.badlogic.gdx.scenes.scene2d.p stage = getService(ScreenManager.class).getStage();
                shr.a(stage);
                com.badlogic.gdx.graphics.g2d.a_2 batch = stage.d;
                shr.a(getService(CustomizationService.class).getGender());
                // drawContent runs on the stage's batch between batch.a() and batch.b(), and
                // captureScreen is called only after batch.b().
                batch.a();
                shr.drawContent(batch, 1.0F);
                batch.b();
                shr.captureScreen();
                break;
            case DEV_SHARE_IMAGE:
                getService(BinaryWriter.class).shareText("http://game.example/sharing/");
                break;
            case DEV_ID_TO_CLIPBOARD:
                String myId = getService(PlayerProfile.class).getAppId();
                Gdx.app.f().a(myId);

                // open the user's profile page when an admin endpoint is configured
                String endpoint = GameApp.getSetting("adminApiEndpoint");
                if (!TextUtils2.isEmpty(endpoint)) {
                    Gdx.net.a(endpoint + "#!user-profile");
                }
                break;
            case DEV_VER_TO_CLIPBOARD:
                ChapterManager cm = getService(ChapterManager.class);
                // Header text: platform name, version code, "-", version, the config version and a
                // column header; the loop below extends it by one row per chapter.
                String s = CodeWriter.getInstance().formatAll(AppInfo.getPlatformName(), " ", Integer.valueOf(AppInfo.getVersionCode()), "-",
                        AppInfo.getVersion(), "\nConfig version: ", Integer.valueOf(cm.store.configData.version),
                        "\n[ chapter ] [  version  ] [   assets   ]");
                ArrayList<ChapterDataConfig> configs = cm.getChapters();
                for (int i = 0; i < configs.size(); i++) {
                    ChapterDataConfig config = configs.get(i);
                    ChapterEntry entry = cm.store.getChapter(config.chapterId, false);
                    ar line = CodeWriter.getInstance().getBuffer();
                    line.a(s);
                    line.a("\n");
                    // Right-aligns the chapter id in 9 columns: "ch3" gets 6 spaces, and an id of
                    // 9 or more characters gets none.
                    for (int j = config.chapterId.length(); j < 9; j++) {
                        line.a(" ");
                    }
                    line.a(config.chapterId);
                    if (entry == null) {
                        // A chapter with no stored entry shows dashes in both columns.
                        line.a("             -              -");
                    } else {
                        line.a("  ");
                        // Version and asset order are each right-aligned in 12 columns: version 12
                        // and order 5 give two spaces, ten spaces and "12", then three spaces,
                        // eleven spaces and "5".
                        ar padded = line.a(String.format("%12d", entry.item.version));
                        padded.a("   ");
                        padded.a(String.format("%12d", entry.order));
                    }
                    // s now holds everything so far, so the next iteration's buffer starts from
                    // the full text and appends one more row.
                    s = line.toString();

                    // Only the row of the currently loaded chapter is cross-checked.
                    if (game.currentChapter == null || !game.currentChapter.item.id.equals(config.chapterId)) {
                        continue;
                    }
                    // The stored entry must agree with game.currentChapter on id, version and
                    // asset order; any difference throws before anything is copied.
                    if (!entry.item.id.equals(game.currentChapter.item.id)
                            || entry.item.version != game.currentChapter.item.version
                            || entry.order != game.currentChapter.order) {
                        throw new RuntimeException();
                    }
                }
                Gdx.app.f().a(s);
                break;
            case DEV_ADVERT_SHOW:
                RewardedAdOffer offer = getService(RewardedAdOffer.class);
                // The mailbox energy offer is shown only when the service exists and reports it
                // available.
                if (offer != null && offer.isAvailable()) {
                    offer.showOfferByKey(RewardedAdOffer.OfferType.MAILBOX_ENERGY.key);
                }
                break;
            case DEV_SHOW_ACHIEVEMENTS:
                ChapterAchievementHandler achievementHandler = getService(ChapterAchievementHandler.class);
                if (achievementHandler.reporter != null) {
                    achievementHandler.reporter.report();
                }
                break;
            case DEV_SKIP_TUTORIAL:
                screen.toggleSetting(option);
                break;
            case DEV_CREDITS:
                manager.removeScreen(CreditsScreen.class);
                break;
            case QA_RESET:
                StorageManager storageManager = getService(StorageManager.class);
                // Saves the file of every registered storable. Nothing is reloaded here.
                for (AbstractStorable storable : storageManager.items) {
                    storable.getSerializer().saveFile();
                }
                break;
            case QA_FINALIZE_TRANSACTIONS:
                OfferIdSource offerIdSource = getService(OfferIdSource.class);
                if (offerIdSource != null) {
                    break;
                }
                break;
            case QA_RESTORE_NONCONSUMABLE_TRANSACTIONS_IOS:
                CaseService caseService = getService(CaseService.class);
                // Only the service's presence is checked; the restore call itself is static.
                if (caseService != null) {
                    CaseService.restoreNonConsumableTransactions();
                }
                break;
            case QA_UNLOCK:
                screen.toggleItem(option);
                break;
            case QA_HINT_CHEAT:
                screen.toggleSetting(option);
                break;
            case QA_SAFEZONES:
                // Fully qualified because it is a different class with the same simple name as
                // this one.
                app.screen.debug.DebugScreen debugScreen = manager.getDebugScreen();
                // The flag flips even when there is no debug screen; visibility follows only when
                // one exists and has a safe zone.
                boolean isActive = screen.toggleItem(option);
                if (debugScreen != null && debugScreen.hasSafeZone()) {
                    debugScreen.setSafeZoneVisible(isActive);
                }
                break;
            case QA_OFFLINE:
                // Passes toggleItem's result, the new flag, so setOffline matches what the item
                // shows.
                isActive = screen.toggleItem(option);
                getService(AppSupport.class).setOffline(isActive);
                break;
            case QA_INVENTORY:
                manager.removeScreen(InventoryCountChecker.class);
                break;
            case QA_OPEN_LOCKBOXES:
                openLockboxes();
                break;
            case MG_BASEMENT_SCRIPT:
                // the test script's activity is in the chapter its scene names, loaded first
                game.loadChapter("ch0", new Consumer<ChapterEntry>() {
                    @Override
                    public final void accept(ChapterEntry value) {
                        manager.transitionTo(BasementCutsceneScreen.class, "context_id", null);
                    }
                }, null);
                break;
            case MG_WIRES:
                // The wires board is opened only when ch3 is in the chapter store; otherwise a
                // toast asks for it.
                boolean hasCh3 = getService(ChapterManager.class).store.getChapter("ch3", false) != null;
                if (hasCh3) {
                    manager.transitionTo(BoardScene.class, "context_id", null);
                } else {
                    Toast2.show("Load chapter 3 (ch3)");
                }
                break;
            case DLG_ANIMATION:
            case DLG_DEBUG_INFO:
            case HOG_COLLECT_BY_NAME:
            case HOG_ALL_ITEMS:
            case HOG_CONSTANT_HINT:
                // The returned state is not needed; refreshPref inside toggleItem already updates
                // the label.
                screen.toggleItem(option);
                break;
            case DLG_GRAPH:
                manager.removeScreen(DialogueTreeScreen.class);
                break;
            case MG_LOCKPICK:
                // No break follows, so after the setting is written the option also goes through
                // the default handling of its extra.
                putSetting("lockCheat2", Boolean.TRUE.toString());
            default:
                // A Class extra is handed to the screen's own manager field, not the local one.
                if (option.extra instanceof Class) {
                    Class type = (Class) option.extra;
                    new StringBuilder(">>> item.getStartObject(): ").append(option.extra);
                    screen.manager.removeScreen(type);
                } else if (option.extra instanceof String) {
                    final String path = (String) option.extra;
                    // The chapter id is the text before the first '.', so "ch2.hog_1" loads "ch2"
                    // and then starts "ch2.hog_1"; a path without a dot makes indexOf return -1
                    // and substring throw.
                    String chapterId = path.substring(0, path.indexOf('.'));
                    game.loadChapter(chapterId, new Consumer<ChapterEntry>() {
                        @Override
                        public final void accept(ChapterEntry value) {
                            game.startActivity(path);
                        }
                    }, null);
                } else {
                    // Options with neither a Class nor a String extra end here.
                    throw new RuntimeException("Not implemented");
                }
        }
    }

    /** One item per mission; a tap starts the mission's activity. */
    private static com.badlogic.gdx.scenes.scene2d.b_2[] activityItems(List<Mission> activities) {
        // Built anew on each showCategory call for the MINIGAME and HOG tabs, one item per mission
        // in list order.
        MissionListItem[] items = ContainerUtils.newInstanceArrayFromList(MissionListItem.class, activities);
        for (final MissionListItem item : items) {
            item.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    item.run();
                }
            });
        }
        return items;
    }

    /** Debug drawing off or on for the actor and everything below it. */
    private static void setDebug(com.badlogic.gdx.scenes.scene2d.b_2 actor, boolean enabled) {
        actor.c(enabled);
        // Recursion descends only through actors that are instances of scene2d.j; any other actor
        // is a leaf.
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.j) {
            com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.b_2> children = ((com.badlogic.gdx.scenes.scene2d.j) actor).I;
            for (int i = 0; i < children.b; i++) {
                setDebug(children.a(i), enabled);
            }
        }
    }
}
