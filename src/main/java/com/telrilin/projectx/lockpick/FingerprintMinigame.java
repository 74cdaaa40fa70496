/*
 * Runs the fingerprint minigame view. reset builds a layout from a scene named after the current
 * chapter id, falls back to a shared scene when that one is missing, and keeps the child panel
 * named scopeComponent. A listener added in the constructor moves that panel's scope and mask
 * toward touch points: dragging places them at once, and the other callback hands them actions
 * instead. start(int) zeroes weight and progress and sets the progress label's range. The
 * no-argument start tears the layout down and nulls both fields, so reset must run again before
 * anything that reads layout or scope.
 */
package com.telrilin.projectx.lockpick;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b.a_2;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.events.Scalable;
import app.util.MathUtil;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.NumericLabel;
import com.telrilin.projectx.ui.widget.SelectorPanel;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FingerprintMinigame extends v<FluorescentLamp> implements Scalable, Recyclable {
    private NamedActorGroup layout;
    public SelectorPanel scope;

    public FingerprintMinigame() {
        // the lens follows touches anywhere on the screen
        c(app.screen.ScreenLayout.screenWidth, app.screen.ScreenLayout.screenHeight);
        a(new a_2() {
            @Override
            public boolean a(h event) {
                // Drags are only handled while a panel is loaded; before reset or after start,
                // scope is null and the event just goes to the inherited handler.
                if (event instanceof k) {
                    k input = (k) event;
                    if (input.a == k.a_2.touchDragged && scope != null) {
                        // follow the finger, keeping the scope slightly offset from it
                        SelectorPanel panel = scope;
                        float screenX = input.b;
                        float screenY = input.c;
                        panel.scope.i();
                        panel.mask.i();
                        Vector2 vector2 = panel.a(com.badlogic.gdx.utils.h.b(Vector2.class).set(screenX, screenY));
                        // Before clamping, the drag point moves left by 30% of the mask width and
                        // up by 40% of its height, so the scope sits beside the finger rather than
                        // under it. For example, with a mask 100 wide, a touch at x 200 becomes
                        // 170, then is clamped to the range 0 to the panel width.
                        vector2.x = MathUtil.clamp(vector2.x - panel.mask.u_2 * 0.3F, 0.0F, panel.u_2);
                        vector2.y = MathUtil.clamp(vector2.y + panel.mask.v_2 * 0.4F, 0.0F, panel.v_2);
                        // This turns the clamped centre point into a corner position. Continuing
                        // the example with offsetX 10: 170 - 10 - 50 = 110.
                        vector2.x = vector2.x - panel.offsetX - panel.mask.u_2 * 0.5F;
                        vector2.y = vector2.y - panel.offsetY - panel.mask.v_2 * 0.5F;
                        panel.scope.a(vector2.x, vector2.y);
                        // The mask gets the same point with the panel offset added back, so the
                        // scope and mask keep a fixed distance between them.
                        panel.mask.a(vector2.x + panel.offsetX, vector2.y + panel.offsetY);
                        com.badlogic.gdx.utils.h.a(vector2);
                    }
                }
                // Every event, including drags that were handled above, still goes to the
                // inherited handler.
                return super.a(event);
            }

            @Override
            public void b(k event, float x, float y, int pointer, int button) {
                if (scope != null) {
                    SelectorPanel panel = scope;
                    float screenX = event.b;
                    float screenY = event.c;
                    panel.scope.i();
                    panel.mask.i();
                    Vector2 vector2 = panel.a(com.badlogic.gdx.utils.h.b(Vector2.class).set(screenX, screenY));
                    // Unlike the drag path, no finger offset is applied here, so the target is the
                    // touch point itself, clamped to the panel.
                    vector2.x = MathUtil.clamp(vector2.x, 0.0F, panel.u_2);
                    vector2.y = MathUtil.clamp(vector2.y, 0.0F, panel.v_2);
                    vector2.x = vector2.x - panel.offsetX - panel.mask.u_2 * 0.5F;
                    vector2.y = vector2.y - panel.offsetY - panel.mask.v_2 * 0.5F;
                    // From here on, the vector holds the difference from the scope's s_2 and t_2
                    // values. Its length sets the time value, and its components become the action
                    // target for both scope and mask.
                    vector2.sub(panel.scope.s_2, panel.scope.t_2);
                    // The value is capped at 0.2. A difference of length 0.5 gives 0.1, and any
                    // length of 1 or more gives 0.2.
                    float speed = Math.min(0.2f, vector2.len() * 0.2f);
                    panel.scope.a(com.badlogic.gdx.scenes.scene2d.a.b.b(vector2.x, vector2.y, speed, com.badlogic.gdx.math.e.w));
                    panel.mask.a(com.badlogic.gdx.scenes.scene2d.a.b.b(vector2.x, vector2.y, speed, com.badlogic.gdx.math.e.w));
                    com.badlogic.gdx.utils.h.a(vector2);
                }

                super.b(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void reset() {
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        String name = chapterApi.getCurrentChapterId() + ".base.minigame.fingerprints";
        // The chapter-specific scene wins when it exists. Otherwise every chapter shares the base
        // scene.
        if (!Scenes.sceneExists(name)) name = "base.minigame.fingerprints";

        layout = (NamedActorGroup) ActorBuilder.of(this, Scenes.createSceneActor(name))
                .touchable(q.childrenOnly).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

        scope = ((SelectorPanel) layout.findActor("scopeComponent"));
    }

    @Override
    public void start() {
        d_4.start();
        layout.h();
        // Clearing these fields means setWeight, setProgress and start(int) throw
        // NullPointerException until reset runs again.
        layout = null;
        scope = null;
    }

    @Override
    public void setWeight(float weight) {
        scope.setWeight(weight);
    }

    public void setProgress(float progress) {
        ((NumericLabel) layout.findActor("progress")).setWeight(progress);
    }

    // Requires reset first, because the layout and the scope are read.
    public void start(int fingerprintsNumber) {
        setWeight(0.0F);
        setProgress(0.0F);
        NumericLabel progressLabel = (NumericLabel) layout.findActor("progress");
        progressLabel.setMinValue(0.0F);
        // The label's maximum is the fingerprint count, so progress runs from 0 up to that count.
        progressLabel.setMaxValue(fingerprintsNumber);
    }

    @Override
    public void a(FluorescentLamp item) {
        // The inherited handling runs first, and then the scope panel receives the same lamp as
        // its model.
        super.a(item);
        scope.setModel(item);
    }
}
