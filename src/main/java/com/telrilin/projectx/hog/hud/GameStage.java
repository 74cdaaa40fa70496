/*
 * Hidden-object play area: the scene actor sits inside a screen-filling camera widget, and one
 * gesture listener plus one scroll listener turn taps, drags, pinches and wheel moves into item
 * hits, mask moves, pans and zooms. reset() builds the scene from the controller's current scene,
 * disables every child and re-enables only the items in the controller's slots. playCollect() then
 * flies a found item toward its hud slot, shows score and multiplier labels and may pause for an
 * inventory reward. The handlers share inputLocked, startItem and itemStage; itemStage exists only
 * between reset() and start(), and findTarget, playCollect and refreshItems all read it.
 */
package com.telrilin.projectx.hog.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.r;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.ar;
import app.core.AppInfo;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.screen.ScreenLayout;
import app.collections.CodeWriter;
import app.util.MathUtil;
import app.common.TextUtils2;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.widget.DebugMenu;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.ChromaticAberrationScreen;
import com.telrilin.projectx.ui.widget.BaseComponent;
import com.telrilin.projectx.ui.widget.SecondsLabel;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.chapter.HogSession;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.activity.SearchStage;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.hog.HiddenObjectFactory;
import com.telrilin.projectx.hud.SceneModeUtils;
import com.telrilin.projectx.hud.LockableIcon;
import com.telrilin.projectx.hud.ShakeWidget;
import com.telrilin.projectx.booster.params.BoosterKeys;

public final class GameStage extends e implements Recyclable {
    /**
     * Shared controller; every handler reads slots, session, challenge mode and scoring from it
     * rather than keeping copies.
     */
    public final HogController gameState = GameApp.getService(HogController.class);
    private final BoosterController boosters = GameApp.getService(BoosterController.class);

    /**
     * Passed to Scenes.createSceneActor on each reset, so every rebuilt scene comes from the same
     * factory.
     */
    private HiddenObjectFactory factory = new HiddenObjectFactory();
    /**
     * The scene is added into this widget in reset, so its d() position and h() zoom move the
     * whole scene; its y_2 is read back as the current zoom.
     */
    public ChromaticAberrationScreen camera = (ChromaticAberrationScreen) ActorBuilder.add(this, new ChromaticAberrationScreen()).fillScreen().done();
    /**
     * Starts hidden; reset shows it only for scene mode code 1, and a shown mask changes how taps
     * and drags behave.
     */
    public LockableIcon hogMask = (LockableIcon) ActorBuilder.add(this, new LockableIcon()).visible(false).alpha(0.9F).done();
    /**
     * One effect instance reused both when input is locked and in GRAYSCALE mode.
     */
    private com.a.a.a.a_2.a_3 tintEffect = new com.a.a.a.a_2.a_3("gs", 1, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F);
    public j multiplierLabel;
    public j scoreLabel;
    public ShakeWidget hogPad;
    /**
     * While true, the tap, drag, pinch and scroll handlers skip all game logic; reset leaves it
     * true.
     */
    public boolean inputLocked;
    public HogHud parent;
    /**
     * Null until reset and again after start(); findTarget and panCamera check for null.
     */
    public NamedActorGroup itemStage;

    {
        hogMask.b("base-main>hogNightMask-9");
        // Both labels size themselves to their text (the label's auto-size listener).
        multiplierLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_xl_border).color(-137688320).style(j.g).done();
        // Starts fully transparent; playCollect repositions it and runs its fade sequence for each
        // collected item.
        scoreLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_xl_border).alpha(0.0F).style(j.g).done();
        hogPad = (ShakeWidget) ActorBuilder.add(this, new ShakeWidget()).visible(false).done();
        inputLocked = false;
    }

    public GameStage(HogHud parent) {
        this.parent = parent;
        // pressX/pressY keep the touch-down point used as the pinch focus, pressZoom keeps the
        // zoom at touch-down, and frames counts drag events since touch-down so a release can tell
        // a tap from a drag.
        a(new com.badlogic.gdx.scenes.scene2d.b.a_2() {
            float pressX, pressY, pressZoom;
            int frames;

            @Override
            public boolean a(h actor) {
                // With the mask shown and the cheat on, plain mouse movement drags the mask, using
                // the same coordinate conversion as the drag handler.
                if (actor instanceof k && hogMask.n() && LockableIcon.isCheatEnabled()) {
                    k event = (k) actor;
                    if (event.a == k.a_2.mouseMoved) {
                        hogMask.setPositionWithOffset(event.b / GameStage.this.y_2 - GameStage.this.s_2,
                                event.c / GameStage.this.z_2 - GameStage.this.t_2);
                    }
                }

                // Always delegates so gesture detection keeps seeing every event.
                return super.a(actor);
            }

            @Override
            public void b(k event, float x, float y, int pointer, int button) {
                super.b(event, x, y, pointer, button);
                GameStage.this.k_3.b(GameStage.this);
                // Reset per press so only drags from this press count toward the quick-tap limit.
                frames = 0;
                // Recorded even when input is locked, because the pinch scale is computed relative
                // to it.
                pressZoom = camera.y_2;
                if (inputLocked) return;
                pressX = x;
                pressY = y;
            }

            @Override
            public void a(k event, float x, float y, int pointer, int button) {
                super.a(event, x, y, pointer, button);
                if (inputLocked) return;

                // Fewer than 5 drag events counts as a tap; after a pinch frames is 10, so
                // releasing fingers never hit-tests unless the mask is shown. A slow drag with the
                // mask hidden finds no target and reports nothing.
                boolean quickTap = frames < 5, needForceClick = quickTap || hogMask.n();

                b_2 target = null;
                if (needForceClick) {
                    target = GameStage.this.findTarget(event.b, event.c);
                }

                boolean isTargetVisible = target != null && target.n();
                HogController g = gameState;

                if (isTargetVisible) {
                    // tapItem returns -1 when the name matches no slot item; a hit needs a
                    // non-null name and a real index.
                    int targetIndex = g.tapItem(target.p_3);
                    boolean targetFound = target.p_3 != null && targetIndex != -1;

                    if (targetFound) {
                        // A correct hit recentres the mask on the item; a wrong hit only shows a
                        // mistap when it was a quick tap.
                        hogMask.centerOn(target);
                    } else if (quickTap) {
                        parent.showMistap(event.b, event.c);
                    }
                } else if (quickTap) {
                    // An empty quick tap is still reported to the controller, with a null name,
                    // before the mistap effect.
                    g.tapItem(null);
                    parent.showMistap(event.b, event.c); // Miss
                }
            }

            @Override
            public void b(k event, float initialDistance, float distance) {
                super.b(event, initialDistance, distance);
                // Setting frames above the quick-tap limit of 5 stops the release after a pinch
                // from counting as a tap.
                frames = 10;
                HogSession session = gameState.session;
                if (inputLocked || session == null
                        || session.zoomLocked || ScreenLayout.isWide) return;

                float x = pressX, y = pressY;
                // Zoom follows finger spread linearly from the touch-down zoom: pressZoom 1.0 and
                // fingers spreading by 500 px give 1.5; moveCamera then clamps to 1–2.5.
                float scale = pressZoom + 0.001f * (distance - initialDistance);
                moveCamera(x, y, scale);
            }

            @Override
            public void a(k event, float x, float y, float deltaX, float deltaY) {
                super.a(event, x, y, deltaX, deltaY);
                if (inputLocked) {
                    return;
                }
                // Each drag event pushes frames toward the quick-tap limit of 5.
                frames++;
                // Without a mask, or with the cheat, dragging pans the scene; with a mask, the
                // drag moves the mask instead.
                if (!hogMask.n() || LockableIcon.isCheatEnabled()) {
                    panCamera(deltaX, deltaY);
                } else {
                    hogMask.setPositionWithOffset(event.b / GameStage.this.y_2 - GameStage.this.s_2,
                            event.c / GameStage.this.z_2 - GameStage.this.t_2);
                    // When zoomed in, a mask dragged outward within 30% of its size from a screen
                    // edge pans the camera the opposite way; a 400-wide mask gives a 120 px edge
                    // band.
                    if (camera.y_2 > 1) {
                        float maskW = hogMask.a() * 0.3f, maskH = hogMask.b() * 0.3f;
                        if (deltaX < 0 && x < maskW || deltaX > 0 && x > ScreenLayout.screenWidth - maskW) {
                            panCamera(-deltaX, 0);
                        }
                        if (deltaY < 0 && y < maskH || deltaY > 0 && y > ScreenLayout.screenHeight - maskH) {
                            panCamera(0, -deltaY);
                        }
                    }
                }
            }
        });
        // Wheel input adds amount directly to the zoom, so each step changes zoom by a whole unit
        // before the 1–2.5 clamp.
        a((i) new f() {
            @Override
            public boolean b(k event, float x, float y, int amount) {
                if (inputLocked) {
                    return super.b(event, x, y, amount);
                }
                HogSession session = gameState.session;
                if (!session.zoomLocked && !ScreenLayout.isWide) {
                    moveCamera(x, y, camera.y_2 + amount);
                }
                return super.b(event, x, y, amount);
            }
        });

        // The overlay is built only on an initialized desktop medium layout; any load failure is
        // swallowed and leaves safeZoneImage null, which reset checks.
        if (AppInfo.initialized && ScreenLayout.isMedium && AppInfo.isDesktop()) {
            try {
                l pix = new l(Gdx.files.b("hog_safezone.png"));
                com.badlogic.gdx.scenes.scene2d.b.r drawable = new com.badlogic.gdx.scenes.scene2d.b.r(new com.badlogic.gdx.graphics.g2d.v(pix));
                safeZoneImage = (r) ActorBuilder.add(this, new r(drawable)).scale(ScreenLayout.hudScale).alpha(0.15F).toFront().done();
            } catch (Exception ignored) {}
        }
    }
    /**
     * Assigned only by the constructor branch; reset sets it from the QA_SAFEZONES debug option.
     */
    private r safeZoneImage;


    @Override
    public void start() {
        itemStage.h();
        itemStage = null;
    }

    /**
     * Hit-tests only slot items, in slot order, so the first slot whose polygon contains the point
     * wins when items overlap; returns null without a scene.
     */
    private b_2 findTarget(float x, float y) {
        b_2 target = null;

        if (itemStage != null) {
            Vector2 vec = com.badlogic.gdx.utils.h.b(Vector2.class);
            for (HogItem hogItem : gameState.slots) {
                // skip empty slots and the excluded item
                if (hogItem == null || hogItem == startItem) continue;
                PolygonOutline polygonActor = (PolygonOutline) itemStage.b(hogItem.itemId);
                if (polygonActor != null && polygonActor.n()) {
                    // vec is replaced by the point in the polygon's own coordinates before the hit
                    // test.
                    vec = polygonActor.a(vec.set(x, y));
                    target = polygonActor.a(vec.x, vec.y, true);

                    if (target == null) { // retry slightly lower
                        target = polygonActor.a(vec.x, vec.y + com.badlogic.gdx.scenes.scene2d.r.b(25.0F), true);
                    }

                    if (target != null) {
                        break;
                    }
                }
            }
            // Paired with the h.b call above; the loop only breaks, so this runs on every path.
            com.badlogic.gdx.utils.h.a(vec);
        }

        return target;
    }
    /**
     * Slots holding this item are skipped by both findTarget and refreshItems.
     */
    HogItem startItem;

    public void playCollect(final int index, final HogItem gameItem) {
        // by the scene's name map: the HOG tutorial moves the item it shows into its own scene
        final PolygonOutline target = (PolygonOutline) itemStage.findActor(gameItem.itemId);
        target.i();
        target.h(1.0F);
        target.e(Integer.MAX_VALUE);
        // Disabled first so the collected item cannot be hit again while it animates; the _s and
        // _f actors below get the same g call GameStage$3 makes for _s.
        target.a(q.disabled);
        com.badlogic.gdx.scenes.scene2d.r.f(target);
        g(o(target.p_3 + "_s"));
        g(o(target.p_3 + "_f"));

        // The hud component at the same slot index is where the item flies.
        BaseComponent<HogItem> item = parent.getItemComponents()[index];
        Vector2 src = com.badlogic.gdx.utils.h.b(Vector2.class), dst = com.badlogic.gdx.utils.h.b(Vector2.class);
        src = target.b(src.set(target.u_2 * 0.5f, target.v_2 * 0.5f));
        final float srcX = src.x, srcY = src.y;
        dst = item.b(dst.set(item.u_2 * 0.5f, item.v_2 * 0.5f));
        // dst becomes the offset from the item's centre to the component's centre; srcX/srcY are
        // copied out because both vectors go back via h.a.
        dst.sub(src);

        // In FLIP mode the horizontal offset is negated: an offset of (-300, 200) becomes (300,
        // 200).
        final float dstX = gameState.challenge.sceneMode == SearchStage.FLIP ? -dst.x : dst.x;
        final float dstY = dst.y;
        com.badlogic.gdx.utils.h.a(src, dst);

        com.badlogic.gdx.scenes.scene2d.r.c(new b_2[]{scoreLabel, multiplierLabel});

        j label = scoreLabel;
        HogController g = gameState;
        // Points come from the current multiplier; a POINTS_X2 booster appends colour markup,
        // giving text such as "+50 [RED]x2[]".
        int combo = g.multiplier, points = g.calcReward(combo);
        label.a("+" + String.valueOf(points));
        if (boosters.containsBoosterType(BoosterType.POINTS_X2)) {
            ar text = label.b_;
            text.a(" [RED]x2[]");
            label.a(text);
        }
        // On wide layouts a label whose bottom would sit under 100 units is moved 200 left and up:
        // srcY 150 with item height 200 gives 50, so dy is 200.
        float dy = ScreenLayout.isWide && srcY - target.v_2 * 0.5f < 100 ? 200f : 0f;
        label.a(srcX - dy, srcY - target.v_2 * 0.5f + dy);
        label.f(1.0F, 1.0F);
        // The first step's argument is 0.2 only when combo exceeds 1, otherwise 0.
        label.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(combo > 1 ? 0.2F : 0.0F),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.2F, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F,
                com.badlogic.gdx.scenes.scene2d.r.d(100.0F), 0.75F, null),
                com.badlogic.gdx.scenes.scene2d.a.b.a(0.75F, com.badlogic.gdx.math.e.w))));
        com.badlogic.gdx.scenes.scene2d.r.b(combo > 1 ? 1.0F : 0.0F, multiplierLabel);
        // The multiplier label is set up only for combos above 1, e.g. "x3", placed 50 scaled
        // units above the score label.
        if (combo > 1) {
            multiplierLabel.a("x" + String.valueOf(combo));
            multiplierLabel.a(label.s_2 + label.x() - multiplierLabel.x(), label.t_2 + com.badlogic.gdx.scenes.scene2d.r.d(50.0F));
            multiplierLabel.f(1.0F, 1.0F);
            multiplierLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.j.a(1.5F, 0.2F),
                    com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.j.a(1.0F, 0.2F),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, com.badlogic.gdx.scenes.scene2d.r.d(100.0F), 0.75F,
                    null), com.badlogic.gdx.scenes.scene2d.a.b.a(0.75F, com.badlogic.gdx.math.e.w))));
        }

        // The shared hud particle restarts 100 scaled units above the item's centre on every
        // collect.
        float particleY = srcY + com.badlogic.gdx.scenes.scene2d.r.d(100.0F);
        ParticleActor particle = (ParticleActor) parent.hudRoot.b("ui_collected_particle");
        particle.b(true);
        particle.a(srcX, particleY);
        particle.start();
        SceneModeUtils.animate(target, dstX, dstY);

        HogHud parent = this.parent;
        // Hints refresh only while the game runs.
        if (!parent.gameState.paused) {
            parent.hintHolder.refresh();
        }

        // hand out the inventory item linked to this object, if any
        if (!TextUtils2.isEmpty((CharSequence) gameItem.clueId)) {
            InventoryItem item3 = GameApp.getService(ChapterApi.class).findGrindByKey(gameItem.clueId);
            if (item3 != null) {
                GameApp.getService(GameScreenManager.class).showItemFound(item3, parent.resumeGame);
                // The game is paused only when the clue id resolves to an item; parent.resumeGame
                // is handed to the found-item screen.
                parent.gameState.setPaused(true);
            }
        }

        // Re-enables the items left in the slots and updates the hud components after this
        // collect.
        refreshItems();
    }

    @Override
    public void reset() {
        i();

        // The new scene goes inside the camera widget, so zoom and pan apply to it.
        itemStage = (NamedActorGroup) ActorBuilder.add(camera, Scenes.<NamedActorGroup>createSceneActor(gameState.scene.resourceId, factory)).center().done();
        com.badlogic.gdx.scenes.scene2d.r.f(itemStage);
        // Every child is disabled so only items later enabled by refreshItems can respond; the
        // i()/j() pair brackets the loop over the child array.
        ao actors = itemStage.I;

        b_2[] children = (b_2[]) actors.i();
        for (int i = 0, b = actors.b; i < b; i++) {
            b_2 actor = children[i];
            actor.a(q.disabled);
        }
        actors.j();

        // For each visible item the polygon and its _s and _f companions, named with the same
        // suffixes playCollect uses, are passed to r.a with true.
        com.badlogic.gdx.utils.a_2 items = gameState.visibleItems;
        for (int i = 0, size = items.b; i < size; i++) {
            HogItem gameItem = (HogItem) items.a(i);
            PolygonOutline polygonActor = (PolygonOutline) itemStage.b(gameItem.itemId);
            b_2 shadowActor = itemStage.b(CodeWriter.getInstance().formatPair(gameItem.itemId, "_s")),
                    faceActor = itemStage.b(CodeWriter.getInstance().formatPair(gameItem.itemId, "_f"));
            com.badlogic.gdx.scenes.scene2d.r.a(true, polygonActor, shadowActor, faceActor);
        }

        // Runs the unlock side effects (phase restore, camera back to zoom 1, hud children
        // touchable), then forces inputLocked true so gestures stay ignored until something
        // unlocks input.
        setInputLocked(false);
        inputLocked = true;
        // update stage
        refreshItems();

        SearchStage searchState = gameState.challenge.sceneMode;
        hogMask.i();
        hogMask.b(false);
        setPhase(searchState);
        switch (searchState.code) {
            case 1:
                hogMask.b(true);
                // Mask size grows with stars left and is capped by the max itself: increase 1 with
                // 2 stars left gives 3.0, which a max of 2 cuts to 2.0.
                hogMask.h(Math.min(1.0F + (float) gameState.difficulty.flashlightSizeIncreasePercentage * gameState.getStarsLeft(),
                        (float) gameState.difficulty.flashlightSizeMaxIncreasePercentage));
                hogMask.a(camera.y(), camera.z());
                break;
            case 2:
                // Forces the first value negative while keeping z_2, so a value already negative
                // stays negative on repeated resets.
                itemStage.e(-Math.abs(itemStage.y_2), itemStage.z_2);
                break;
            default:
                break;
        }
        if (AppInfo.initialized && safeZoneImage != null) {
            safeZoneImage.b(GameApp.getService(DebugMenu.class)
                    .isOptionOn(DebugMenu.DebugOption.QA_SAFEZONES.toString()));
        }
    }

    /**
     * Only acts in NIGHT mode with a used LIGHTS_UP booster; the first such booster in
     * usedBoosters is used.
     */
    public void startMaskBoosterBlink() {
        if (gameState.challenge.sceneMode != SearchStage.NIGHT) return;
        BoosterController controller = boosters;
        BoosterType type = BoosterType.LIGHTS_UP;
        int size = controller.usedBoosters.size();
        Booster booster = null;
        for (int i = 0; i < size; i++) {
            if (controller.usedBoosters.get(i).type == type) {
                booster = controller.usedBoosters.get(i);
                break;
            }
        }
        if (booster == null) return;

        Long value = booster.parameters.get(BoosterKeys.DURATION);
        // Duration is in milliseconds with a 10 s default: 5000 gives 5.0.
        float lifeTime = value == null ? 10.0F : value.longValue() / 1000.0F;
        SearchStage current = gameState.challenge.sceneMode;
        if (booster != null) if (current == SearchStage.NIGHT) {
            hogMask.i();
            com.badlogic.gdx.scenes.scene2d.r.b(0.0F, hogMask);
            // The step values 0.1, 0.1, 0.2, 0.1, 0.2 and 0.1 add to 0.8, matching the lifeTime -
            // 0.8 lead-in, so the sequence spans lifeTime.
            hogMask.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(lifeTime - 0.8F),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.3F, 0.1F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.1F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.5F, 0.2F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.1F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(0.2F),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.1F, null)));
        }
    }
    /**
     * Enables every non-null slot item except startItem, then asks the hud to update its slot
     * components.
     */
    private void refreshItems() {
        for (final HogItem gameItem : gameState.slots) {
            if (gameItem == null || gameItem == startItem) {
                continue;
            }
            b_2 target = itemStage.b(gameItem.itemId);
            target.a(q.enabled);
        }
        parent.updateItemComponents();
    }

    /**
     * Locking applies the shared tint, restarts the cd_counter at 3000 ms and disables the hud;
     * unlocking restores the mode's effect and makes the hud touchable to children only. Both
     * reset the camera to the origin at zoom 1.
     */
    public void setInputLocked(boolean value) {
        if (value) {
            camera.applyBlur(tintEffect);
            camera.setRenderEnabled(true);
        } else {
            setPhase(gameState.challenge.sceneMode);
        }
        moveCamera(0, 0, 1);
        inputLocked = value;
        HogHud parent = this.parent;
        if (value) {
            ((SecondsLabel) parent.hudRoot.b("cd_counter")).restart(3000L);
        }
        parent.hudRoot.b("cd_component").b(value);
        parent.a(value ? q.disabled : q.childrenOnly);
    }

    /** An extra-time booster flashes the hud's timer green. */
    public void startTimerAnimation() {
        j timer = parent.timerText;
        timer.i();
        timer.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(Color.GREEN, 0.2f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, 0.3f, null)));
    }

    /**
     * GRAYSCALE uses the same tint as input locking; NIGHTVISION uses the chromatic effect; any
     * other mode turns camera rendering off.
     */
    public void setPhase(SearchStage searchState) {
        if (searchState == SearchStage.GRAYSCALE) {
            camera.applyBlur(tintEffect);
            camera.setRenderEnabled(true);
            camera.chromaticEffect.a(false);
            camera.blurGroup.a(true);
        } else if (searchState == SearchStage.NIGHTVISION) {
            camera.setRenderEnabled(true);
            camera.chromaticEffect.a(true);
            camera.blurGroup.a(false);
            // The CRT effect's tint filter takes the green of night vision.
            com.a.a.b.b tint = camera.chromaticEffect.d;
            tint.a(Color.GREEN.r);
            tint.b(Color.GREEN.g);
            tint.c(Color.GREEN.b);
            tint.d(Color.GREEN.a);
        } else {
            camera.chromaticEffect.a(false);
            camera.setRenderEnabled(false);
        }
    }

    public void moveCamera(float screenX, float screenY, float zoom) {
        camera.d(screenX, screenY);
        // Zoom is clamped to 1–2.5: 3.1 becomes 2.5, 0.8 becomes 1.
        zoom = MathUtil.clamp(zoom, 1.0F, 2.5F);
        camera.h(zoom);
        // A zero pan re-clamps the position at the new zoom and refreshes which hud items are
        // interactive.
        panCamera(0, 0);
    }

    private void panCamera(float deltaX, float deltaY) {
        // The camera moves opposite the drag and stays within 0..u_2 and 0..v_2: position 50 with
        // deltaX 80 gives -30, clamped to 0.
        float x = camera.w_2 - deltaX, y = camera.x_2 - deltaY;

        x = MathUtil.clamp(x, 0f, camera.u_2);
        y = MathUtil.clamp(y, 0f, camera.v_2);
        camera.d(x, y);

        BaseComponent<HogItem>[] components = parent.getItemComponents();
        float scrW = com.badlogic.gdx.scenes.scene2d.r.c(2560.0F);
        float scrH = com.badlogic.gdx.scenes.scene2d.r.d(1536.0F);
        Vector2 center = com.badlogic.gdx.utils.h.b(Vector2.class);
        for (int i = 0; i < components.length; i++) {
            BaseComponent<HogItem> component = components[i];
            HogItem gameItem = component.model;
            if (gameItem == null) continue;
            PolygonOutline target = itemStage == null ? null : (PolygonOutline) itemStage.b(gameItem.itemId);
            if (target == null) continue;

            target.a(null, center.set(target.u_2 * 0.5f, target.v_2 * 0.5f));
            // A slot's hud entry is interactive only when its item's centre lies strictly inside
            // the scaled 2560×1536 area, so items panned off screen cannot be picked from the hud.
            boolean visible = center.x > 0 && center.y > 0 && center.x < scrW && center.y < scrH;
            // Text mode and icon mode keep separate component arrays, indexed like
            // getItemComponents.
            if (parent.isTextMode()) {
                parent.itemsType2[i].setInteractive(visible);
            } else {
                parent.itemsType3[i].setInteractive(visible);
            }
        }
        com.badlogic.gdx.utils.h.a(center);
    }
}
