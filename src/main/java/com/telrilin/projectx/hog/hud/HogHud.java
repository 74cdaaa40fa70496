/*
 * Runs the in-round HUD built from the "base.hog.hud" scene. Listeners turn taps on item
 * components and on the hint button into HogController and HintManager calls, and the update
 * methods copy score, combo, item count, hint count and time back into named actors. There are two
 * sets of four item components, and isTextMode, which is derived from the challenge's objectsMode,
 * picks the set that is shown and fed slot models. reset prepares the HUD for the current
 * challenge at the values that animateLayout(false) ends on. onGameEvent routes booster events to
 * the matching updates and then to the booster widgets.
 */
package com.telrilin.projectx.hog.hud;

import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.core2.GameApp;
import app.screen.ScreenLayout;
import app.events.ActorBuilder;
import app.util.Exported;
import app.util.Refreshable.Refreshables;
import app.lookup.IndexConsumer.IndexConsumers;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.popup.HintsPopup;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.activity.SearchStage;
import com.telrilin.projectx.activity.ValueEnum;
import com.telrilin.projectx.activity.WinConditions;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.BaseComponent;
import com.telrilin.projectx.ui.widget.BoosterWidget;
import com.telrilin.projectx.ui.widget.Combo;
import com.telrilin.projectx.ui.widget.HintButton;
import com.telrilin.projectx.ui.widget.OfferScreen;
import com.telrilin.projectx.ui.widget.ScrambleHintPanel;

public final class HogHud extends e implements Recyclable {
    /**
     * Read once when the class loads. When true, reset and animateLayout take the branches that
     * work from v_2; when false, they take the branches that use u_2 and ScreenLayout.screenWidth.
     */
    private static final boolean NOT_WIDE = !ScreenLayout.isWide;
    /**
     * Both services are fetched from GameApp once, in the constructor, and later methods read them
     * through these fields.
     */
    public HogController gameState;
    public HintManager timer;
    public NamedActorGroup hudRoot;
    /**
     * Holds three widgets, filled in the constructor from "booster", "booster@2" and "booster@3"
     * in that order; the index sets each widget's leading value in animateBoosters.
     */
    public BoosterWidget[] boosters;
    /**
     * The two item sets have four components each; isTextMode decides which set is shown and which
     * one updateItemComponents fills.
     */
    OfferScreen[] itemsType3;
    ScrambleHintPanel[] itemsType2;
    com.badlogic.gdx.scenes.scene2d.b.e toggleListener;
    /**
     * Set as the onHidden of the hints popup opened by the hint button, so it undoes the
     * setPaused(true) taken just before the popup opens.
     */
    Runnable resumeGame;
    @Exported
    f itemTouchListener;
    public HintButton hintHolder;
    public Combo comboBar;
    /**
     * A copy of the score glow's starting colour, used as the last target of the glow sequence in
     * animateLayout.
     */
    private Color glowColor;
    public j timerText;

    public HogHud() {
        this.gameState = GameApp.getService(HogController.class);
        this.timer = GameApp.getService(HintManager.class);
        // Every later lookup goes through hudRoot, so it must be built before any findActor call.
        this.hudRoot = (NamedActorGroup) ActorBuilder.add(this, Scenes.createSceneActor("base.hog.hud")).touchable(q.childrenOnly).fillScreen().build();
        this.boosters = new BoosterWidget[3];
        // Four components per set. Only one set is visible at a time, chosen by isTextMode().
        String[] itemNames3 = {"item3@n1", "item3@n2", "item3@n3", "item3@n4"};
        this.itemsType3 = findAll(OfferScreen.class, itemNames3);
        String[] itemNames2 = {"item2@n1", "item2@n2", "item2@n3", "item2@n4"};
        this.itemsType2 = findAll(ScrambleHintPanel.class, itemNames2);
        // Each event flips the controller's paused flag through setPaused.
        this.toggleListener = new com.badlogic.gdx.scenes.scene2d.b.e() {

            @Override
            public final void a(k ui) {
                HogController controller = HogHud.this.gameState;
                controller.setPaused(!controller.paused);
                boolean pausing = controller.paused;
            }
        };
        this.resumeGame = new Runnable() {

            @Override
            public final void run() {
                HogHud.this.gameState.setPaused(false);
            }
        };
        this.itemTouchListener = new f() {

            @Override
            public final void a(k ui, float x, float y) {
                // The touched actor ui.f is taken as a BaseComponent, and its g() result as the
                // HogItem; a null result means no tap is sent.
                HogItem hogItem = (HogItem) ((BaseComponent) ui.f).g();
                if (hogItem != null) {
                    HogHud.this.gameState.tapItem(hogItem.itemId);
                }
            }
        };
        a(q.childrenOnly);
        // The handler does nothing unless the round is active. Otherwise it takes the first case
        // that applies: with a current item it posts eventRemindHintItem; with at least one hint
        // it calls useHint(10000); otherwise it pauses and opens HintsPopup for CaseService's
        // current item. For example, with no current item and a hint count of 0, the popup opens.
        com.badlogic.gdx.scenes.scene2d.b.e hintTapListener = new com.badlogic.gdx.scenes.scene2d.b.e() {

            @Override
            public final void a(k ui) {
                if (HogHud.this.gameState.active) {
                    if (HogHud.this.gameState.hasCurrentItem()) {
                        HogHud.this.gameState.post(HogController.eventRemindHintItem);
                    } else if (HogHud.this.timer.getHintCount() > 0L) {
                        HogHud.this.timer.useHint(10000);
                    } else {
                        HogHud.this.gameState.setPaused(true);
                        ShopCommodityItem commodity = GameApp.getService(CaseService.class).getCurrentItem();
                        GameApp.getService(GameScreenManager.class).showPopup(HintsPopup.class, commodity).onHidden = HogHud.this.resumeGame;
                    }
                }
            }
        };
        this.hintHolder = (HintButton) this.hudRoot.findActor("hint_holder");
        this.hintHolder.a((i) hintTapListener);
        // The same listener instance is also passed to b.e.a, together with HogScreen.class, 57
        // and 36.
        com.badlogic.gdx.scenes.scene2d.b.e.a(HogScreen.class, hintTapListener, 57, 36);
        ((SpineActor) this.hudRoot.findActor("mistap")).a(q.disabled);
        ParticleActor hitEffect = (ParticleActor) this.hudRoot.findActor("ui_collected_particle");
        r.a(ScreenLayout.scaleFactor, hitEffect);
        hitEffect.a(q.disabled);
        com.badlogic.gdx.scenes.scene2d.f.b(this.hudRoot, this.hudRoot.findActor("cd_component"));
        this.comboBar = (Combo) this.hudRoot.findActor("ui_hog_combobar");
        // new Color copies the value, so later changes to the glow actor's B leave this stored
        // colour as it was.
        this.glowColor = new Color(this.hudRoot.findActor("ui_hog_score_glow").B);
        this.boosters[0] = (BoosterWidget) this.hudRoot.findActor("booster");
        this.boosters[1] = (BoosterWidget) this.hudRoot.findActor("booster@2");
        this.boosters[2] = (BoosterWidget) this.hudRoot.findActor("booster@3");
        IndexConsumers.acceptAllFrom(0, this.boosters);
        this.timerText = (j) this.hudRoot.findActor("ui_timer_text");
    }

    /**
     * Chooses and configures the visible item set for the current challenge, loads the slot models
     * and refreshes hint count, score and time. It then gives each actor the same values that
     * animateLayout(false) ends on: topY for the top bar and combo holder, -v_2 or screenWidth for
     * the items background, and -u_2 for each booster.
     */
    @Override
    public final void reset() {
        i();
        boolean textMode = isTextMode();
        // The two sets receive opposite flags, and true goes to the set that isTextMode selects.
        r.c(!textMode, this.itemsType3);
        r.c(textMode, this.itemsType2);
        boolean flipped = this.gameState.challenge.sceneMode == SearchStage.FLIP;
        if (textMode) {
            for (ScrambleHintPanel panel : this.itemsType2) {
                ValueEnum value = this.gameState.challenge.objectsMode;
                if (value != ValueEnum.FLIP_X && value != ValueEnum.FLIP_Y && value != ValueEnum.LETTER_MIX) {
                    ValueEnum fallback = ValueEnum.CLASSIC;
                }
                // Each panel gets objectsMode unchanged; in text mode this is always FLIP_X,
                // FLIP_Y, LETTER_MIX or CLASSIC.
                panel.scrambleMode = value;
                panel.setPreviewFlipped(flipped);
            }
        } else {
            // Only SILHOUETTE turns the silhouette on; any other non-text mode leaves it off.
            boolean silhouette = this.gameState.challenge.objectsMode == ValueEnum.SILHOUETTE;
            for (OfferScreen item : this.itemsType3) {
                item.setSilhouette(silhouette);
                // avatarImage.g receives -1 when sceneMode is FLIP and 1 otherwise.
                item.avatarImage.g(flipped ? -1.0f : 1.0f);
            }
        }
        // updateItemComponents re-evaluates isTextMode, so the models go to the same set that was
        // just switched on.
        updateItemComponents();
        b_2 mistap = this.hudRoot.findActor("mistap");
        ParticleActor hitEffect = (ParticleActor) this.hudRoot.findActor("ui_collected_particle");
        hitEffect.stop();
        r.a(false, mistap, hitEffect);
        this.timer.refreshGoldenState();
        updateTimer();
        updateScore();
        // progress is passed as milliseconds; setTimeText splits it into minutes and seconds.
        setTimeText(this.gameState.progress);
        this.timerText.i();
        this.timerText.a(Color.WHITE);
        this.comboBar.reset();
        b_2 hogTopBar = this.hudRoot.findActor("ui_hog_topbar");
        b_2 comboHolder = this.hudRoot.findActor("ui_hog_comboholder");
        b_2 hogScoreTxt = this.hudRoot.findActor("ui_hog_score");
        b_2 hogScoreGlow = this.hudRoot.findActor("ui_hog_score_glow");
        b_2 itemsBackground = this.hudRoot.findActor("hog_items_background");
        b_2 itemsProgress = this.hudRoot.findActor("hog_items_counter");
        b_2 maxComboComponent = this.hudRoot.findActor("maxComboComponent");
        itemsBackground.a(q.disabled);
        r.c(hogTopBar, comboHolder, hogScoreTxt, hogScoreGlow, itemsBackground, maxComboComponent, this.hintHolder);
        r.c(this.boosters);
        float topY = this.hudRoot.o();
        comboHolder.d(topY);
        hogTopBar.d(topY);
        if (NOT_WIDE) {
            itemsBackground.d(-itemsBackground.v_2);
        } else {
            itemsBackground.c((float) ScreenLayout.screenWidth);
        }
        itemsProgress.d(-itemsProgress.v_2);
        r.a(0.0f, this.hintHolder, hogTopBar);
        // The loop runs over the slot count but indexes the four-entry component array, so slots
        // must not exceed four; with fewer slots, the extra components are skipped here.
        for (int i = 0; i < this.gameState.slots.length; i++) {
            BaseComponent<HogItem> item2 = getItemComponents()[i];
            item2.i();
            if (NOT_WIDE) {
                item2.d(-item2.v_2);
            } else {
                item2.c(item2.u_2);
            }
        }
        maxComboComponent.b(false);
        // Each booster gets the negative of its own u_2, the same target that
        // animateBoosters(false) uses.
        for (int i2 = 0; i2 < this.boosters.length; i2++) {
            this.boosters[i2].c(-this.boosters[i2].u_2);
        }
    }

    /** The named descendants, in the order of the names. */
    @SuppressWarnings("unchecked")
    private <T extends b_2> T[] findAll(Class<T> type, String... names) {
        // Array.newInstance creates a real T[], such as OfferScreen[], which the typed fields
        // need; a cast b_2[] would throw ClassCastException when assigned to them.
        T[] found = (T[]) java.lang.reflect.Array.newInstance(type, names.length);
        for (int n = 0; n < names.length; n++) {
            found[n] = o(names[n]);
        }
        return found;
    }

    /**
     * Returns the field array itself rather than a copy, so callers index the live components.
     */
    public final BaseComponent<HogItem>[] getItemComponents() {
        if (isTextMode()) {
            return this.itemsType2;
        }
        return this.itemsType3;
    }

    /**
     * CLASSIC, the default text mode, counts as text mode here as well.
     */
    final boolean isTextMode() {
        // Any other mode, such as SILHOUETTE, selects itemsType3.
        ValueEnum mode = this.gameState.challenge.objectsMode;
        return mode == ValueEnum.FLIP_X || mode == ValueEnum.FLIP_Y || mode == ValueEnum.LETTER_MIX || mode == ValueEnum.CLASSIC;
    }

    final void updateItemComponents() {
        HogItem[] slots = this.gameState.slots;
        new StringBuilder("objectNameComponents ").append(this.itemsType2.length).append(" itemComponents.length ").append(slots.length);

        BaseComponent[] itemComponents = isTextMode() ? this.itemsType2 : this.itemsType3;
        // The bound comes from the components rather than from slots, and getOrNull supplies each
        // index's model.
        for (int i = 0; i < itemComponents.length; i++) {
            itemComponents[i].setModel(ArrayUtils.getOrNull(slots, i));
        }

    }

    public final void updateTimer() {
        // Sends the HintManager's current hint count to the hint button.
        this.hintHolder.updateProgress(this.timer.getHintCount());
    }

    public final void updateScore() {
        int level = this.gameState.bonus;
        // nextMultiplier minus one; for example, a nextMultiplier of 3 gives the combo bar 2.
        int combo = this.gameState.nextMultiplier - 1;
        c("ui_hog_score", level);
        new StringBuilder("updateScore").append(level).append(" ").append(combo);
        this.comboBar.setCombo(combo);
        // The count is totalItems - countItems() against totalItems; with 12 items in total and
        // countItems() at 5, formatTriple receives 7, "/" and 12.
        b("items_count", (CharSequence) CodeWriter.getInstance().formatTriple(this.gameState.totalItems - this.gameState.countItems(), "/", this.gameState.totalItems));
        WinConditions conditions = this.gameState.challenge.winConditions;
        int targetComboValue;
        // Flag 2 marks comboItems as set. Without it the target is -1, and together with the > 0
        // test below, an unset or zero target leaves maxComboValue untouched.
        if (conditions.issetFlags[2]) {
            targetComboValue = conditions.comboItems;
        } else {
            targetComboValue = -1;
        }
        if (targetComboValue > 0) {
            j maxComboValue = (j) this.hudRoot.findActor("maxComboValue");
            maxComboValue.a(CodeWriter.getInstance().formatTriple(this.gameState.maxLevelCount, "/", targetComboValue));
            // The colour is white until the best combo reaches the target, then gold; with a
            // target of 5, a count of 4 shows white and 5 shows gold.
            maxComboValue.a(this.gameState.maxLevelCount < targetComboValue ? Color.WHITE : Color.GOLD);
        }
    }

    @Override
    public final void start() {
        // Stops the collect particles and passes null through feedNull to every component of both
        // item sets, whatever the text mode.
        ParticleActor hitEffect = (ParticleActor) this.hudRoot.findActor("ui_collected_particle");
        hitEffect.b(false);
        hitEffect.stop();
        ContainerUtils.feedNull((Consumer[]) this.itemsType3);
        ContainerUtils.feedNull((Consumer[]) this.itemsType2);
    }

    public final void setTimeText(int ms) {
        // Minutes and seconds are each taken modulo 60 and made positive. For example, 125000 ms
        // gives 2 and 5, -125000 also gives 2 and 5, and whole hours drop out, so 3725000 gives 2
        // and 5 too.
        int m = Math.abs(ms / 60000 % 60);
        int s = Math.abs(ms / 1000 % 60);
        CodeWriter codeWriter = CodeWriter.getInstance();
        codeWriter.appendTime(m, s);
        // timerText receives the CodeWriter singleton's own buffer, filled by appendTime just
        // above.
        this.timerText.a(codeWriter.buffer);
    }

    public final void showMistap(float x, float y) {
        SpineActor mistap = (SpineActor) this.hudRoot.findActor("mistap");
        mistap.b(true);
        // The point is shifted by half of u_2 and half of v_2; for example, x 300 with a u_2 of 80
        // gives 260.
        mistap.a(x - (mistap.u_2 / 2.0f), y - (mistap.v_2 / 2.0f));
        mistap.e();
        updateScore();
    }

    /**
     * Plays the show (true) or hide (false) motions. The hide end values match what reset passes,
     * so calling reset and then animateLayout(true) starts from the hidden layout.
     */
    public final void animateLayout(boolean shown) {
        b_2 hogTopBar = this.hudRoot.findActor("ui_hog_topbar");
        b_2 comboHolder = this.hudRoot.findActor("ui_hog_comboholder");
        // Note the bindings: itemsBackground holds "ui_hog_score" and noItemsLabel holds
        // "hog_items_background", unlike the same names in reset.
        b_2 itemsBackground = this.hudRoot.findActor("ui_hog_score");
        b_2 scoreGlow = this.hudRoot.findActor("ui_hog_score_glow");
        b_2 noItemsLabel = this.hudRoot.findActor("hog_items_background");
        b_2 itemsInfo = this.hudRoot.findActor("hog_items_counter");
        b_2 maxCombo = this.hudRoot.findActor("maxComboComponent");

        r.c(hogTopBar, comboHolder, itemsBackground, scoreGlow, noItemsLabel, itemsInfo, maxCombo, this.hintHolder);
        // Boosters run first, with their own fixed 0.05 spacing and 0.2 value.
        animateBoosters(shown);
        scoreGlow.h(1.0f);
        r.f(scoreGlow);
        float topY = this.hudRoot.o();
        HogItem[] gui = this.gameState.slots;

        if (shown) {
            hogTopBar.a(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.1f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(0.0f, topY - hogTopBar.v_2, 0.5f, com.badlogic.gdx.math.e.M)));
            // The combo holder keeps its s_2 and targets topY minus its v_2, just as the top bar
            // does from 0.
            comboHolder.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.1f,
                    com.badlogic.gdx.scenes.scene2d.a.b.a(comboHolder.s_2, topY - comboHolder.v_2, 0.5f, com.badlogic.gdx.math.e.M)));
            itemsBackground.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5f, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
            scoreGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.3f),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, 0.2f, com.badlogic.gdx.math.e.w),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(this.glowColor, 0.1f, com.badlogic.gdx.math.e.x)));

            if (NOT_WIDE) {
                noItemsLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.0f, 0.0f, 0.5f, com.badlogic.gdx.math.e.M));
            } else {
                noItemsLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(ScreenLayout.screenWidth - noItemsLabel.u_2, 0.0f, 0.5f, com.badlogic.gdx.math.e.M));
            }

            itemsInfo.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.0f, 0.0f, 0.5f, com.badlogic.gdx.math.e.M));
            this.hintHolder.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.3f, com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.2f, null)));

            // Tile i gets a leading value of 0.05 * i, which is 0, 0.05, 0.1 and 0.15 for four
            // slots. A tile whose slot is null targets half of its v_2 (negated, narrow) or half
            // of its u_2 (wide) instead of 0.
            for (int i = 0; i < gui.length; i++) {
                BaseComponent tileGUI = getItemComponents()[i];

                tileGUI.i();
                if (NOT_WIDE) {
                    tileGUI.a(com.badlogic.gdx.scenes.scene2d.a.b.a(i * 0.05f,
                            com.badlogic.gdx.scenes.scene2d.a.b.a(tileGUI.s_2, gui[i] == null ? -(tileGUI.v_2 * 0.5f) : 0.0f,
                            0.3f, com.badlogic.gdx.math.e.w)));
                } else {
                    tileGUI.a(com.badlogic.gdx.scenes.scene2d.a.b.a(i * 0.05f,
                            com.badlogic.gdx.scenes.scene2d.a.b.a(gui[i] == null ? tileGUI.u_2 * 0.5f : 0.0f, tileGUI.t_2, 0.3f,
                            com.badlogic.gdx.math.e.w)));
                }
            }

            WinConditions c = this.gameState.challenge.winConditions;
            // This is the same condition updateScore uses: flag 2 is set and comboItems is above
            // 0.
            if (c.issetFlags[2] && c.comboItems > 0) {
                maxCombo.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.55f, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
            }

            // The show branch ends here; everything below is the hide branch.
            return;
        }

        comboHolder.a(com.badlogic.gdx.scenes.scene2d.a.b.a(comboHolder.s_2, topY, 0.3f, com.badlogic.gdx.math.e.w));
        hogTopBar.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.1f),
                com.badlogic.gdx.scenes.scene2d.a.b.a(0.0f, topY, 0.3f, com.badlogic.gdx.math.e.w),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.1f, null)));
        itemsBackground.b(false);
        scoreGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.1f, null));

        if (NOT_WIDE) {
            noItemsLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.1f,
                    com.badlogic.gdx.scenes.scene2d.a.b.a(0.0f, -noItemsLabel.v_2, 0.3f, com.badlogic.gdx.math.e.w)));
        } else {
            noItemsLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(ScreenLayout.screenWidth, 0.0f, 0.5f, com.badlogic.gdx.math.e.M));
        }

        itemsInfo.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.1f,
                com.badlogic.gdx.scenes.scene2d.a.b.a(0.0f, -itemsInfo.v_2, 0.3f, com.badlogic.gdx.math.e.w)));
        this.hintHolder.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.2f, null));

        // Every tile moves to its full offset here, whether or not its slot is empty.
        for (int i = 0; i < gui.length; i++) {
            BaseComponent<HogItem> tileGUI = getItemComponents()[i];
            tileGUI.i();

            if (NOT_WIDE) {
                tileGUI.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.05f * i,
                        com.badlogic.gdx.scenes.scene2d.a.b.a(tileGUI.s_2, -tileGUI.v_2, 0.3f, com.badlogic.gdx.math.e.w)));
            } else {
                tileGUI.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.05f * i,
                        com.badlogic.gdx.scenes.scene2d.a.b.a(tileGUI.u_2, tileGUI.t_2, 0.3f, com.badlogic.gdx.math.e.w)));
            }
        }

        maxCombo.b(false);
    }

    /**
     * When in is true each booster targets 0; otherwise it targets its own negative u_2. Each
     * keeps its t_2 and gets the value TIME, with a leading value of i * INTERVAL, which gives 0,
     * 0.05 and 0.1 for three boosters.
     */
    public final void animateBoosters(boolean in) {
        r.c(this.boosters);
        float INTERVAL = 0.05f;
        float TIME = 0.2f;
        float RIGHT = 0.0f;
        int i = 0;
        if (in) {
            while (i < this.boosters.length) {
                this.boosters[i].a(com.badlogic.gdx.scenes.scene2d.a.b.a(((float) i) * INTERVAL,
                        com.badlogic.gdx.scenes.scene2d.a.b.a(RIGHT, this.boosters[i].t_2, TIME, null)));
                i++;
            }
        } else {
            while (i < this.boosters.length) {
                this.boosters[i].a(com.badlogic.gdx.scenes.scene2d.a.b.a(((float) i) * INTERVAL,
                        com.badlogic.gdx.scenes.scene2d.a.b.a(-this.boosters[i].u_2, this.boosters[i].t_2, TIME, null)));
                i++;
            }
        }
    }

    /**
     * Only the itemsType3 set is changed; the text-mode panels stay as they are.
     */
    public final void hideItems() {
        for (OfferScreen item : this.itemsType3) {
            item.setSilhouette(false);
        }
    }

    /**
     * Both ice actors follow whether BoosterController holds a TIME_FREEZE booster, and start() is
     * called only in the true case.
     */
    public final void updateFreezeEffect() {
        ParticleActor ice = (ParticleActor) this.hudRoot.findActor("timer_ice_smoke");
        b_2 iceBackground = this.hudRoot.findActor("timer_ice_bg");
        BoosterController boosterController = GameApp.getService(BoosterController.class);
        if (boosterController.containsBoosterType(BoosterType.TIME_FREEZE)) {
            iceBackground.b(true);
            ice.b(true);
            ice.start();
            return;
        }
        iceBackground.b(false);
        ice.b(false);
    }

    public final void onGameEvent(Booster event) {
        // Dispatches on the numeric type value: 0 for combo freeze, 2 for score, 4 for timer
        // freeze and 8 for hideItems; any other value only reaches the booster loop below.
        switch (event.type.value) {
            case 0:
                Combo comboBar = this.comboBar;
                // The flag is stored before the check, so without COMBO_FREEZE it becomes false
                // and nothing else in this case runs.
                comboBar.iceVisible = GameApp.getService(BoosterController.class).containsBoosterType(BoosterType.COMBO_FREEZE);
                if (comboBar.iceVisible) {
                    r.b(0.0f, comboBar.iceBackground);
                    r.a(true, comboBar.iceProgress, comboBar.iceBackground);
                    comboBar.iceBackground.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 1.0f, null));
                    // smokeEffects must hold at least Combo.comboCount entries.
                    for (int i = 0; i < Combo.comboCount; i++) {
                        comboBar.smokeEffects[i].start();
                        comboBar.smokeEffects[i].b(true);
                    }
                    // The weight is (multiplier - 1) * 0.2; for example, a multiplier of 3 gives
                    // 0.4.
                    comboBar.iceProgress.setWeight((comboBar.timingConfig.multiplier - 1) * 0.2f);
                }
                break;
            case 2:
                updateScore();
                break;
            case 4:
                updateFreezeEffect();
                break;
            case 8:
                hideItems();
                break;
        }
        // Runs for every event type. The booster's own widget receives the event, then the widgets
        // are refreshed.
        for (BoosterWidget booster : this.boosters) {
            // Types are compared by reference with ==, and a widget without a model is skipped.
            if (booster.model != null && booster.model.type == event.type) booster.accept(event);
        }
        Refreshables.refreshAll(this.boosters);
    }
}
