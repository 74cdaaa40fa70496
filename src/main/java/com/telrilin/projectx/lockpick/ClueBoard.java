package com.telrilin.projectx.lockpick;

import static app.core2.GameApp.getService;
import static app.events.ActorBuilder.on;

import app.core2.GameApp;
import app.notice.ActorNoticeHandler;
import app.notice.Notice;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.b.a_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.minigame.FindingCluesGame;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.scene.builder.ObjectCollector;
import com.telrilin.projectx.scene.glow.GlowFollower;
import com.telrilin.projectx.ui.widget.BlurGroup;

/** Create board with detail items on it. */
public final class ClueBoard extends Group implements Recyclable {
    NamedActorGroup boardActor;
    /**
     * items is filled by itemLayout while the scene loads, and start clears it so the next build
     * starts from an empty list.
     */
    Array<Actor> items = new Array<Actor>(30);
    BlurGroup layoutHelper = on(this, new BlurGroup()).touchEnabled(false).build();
    FindingCluesGame minigameService = getService(FindingCluesGame.class);
    ObjectCollector itemLayout = new ObjectCollector(items);

    @Override
    public void show() {
        String sceneName = minigameService.definition.sceneName;
        build(sceneName);
    }

    public void build(String sceneName) {
        boardActor = (NamedActorGroup) on(this, SceneLoader.load(sceneName, itemLayout))
                .touchable(Touchable.childrenOnly).group().build();
        layoutHelper.c(boardActor.u_2, boardActor.v_2);
        // The blur layer sits above every item.
        layoutHelper.e(Integer.MAX_VALUE);// top layer
        // items
        for (int i = 0, n = items.b; i < n; i++) {
            Actor actor = items.a(i);
            actor.a(dragListener);
            if ("clue".equals(actor.p_3)) {// add glow
                GlowFollower glow = new GlowFollower();
                glow.setScale(1.2f);
                glow.animated = false;
                // A red glow that fades in and out over about 1.5 seconds and repeats, marking the
                // clue.
                glow.setColor(new Color(0xFFFF0000));
                // blink
                glow.a(Actions.b(Actions.c(Actions.a(true),
                        Actions.d(1f, 0.5f, null), Actions.b(0.5f), Actions.d
                        (0f, 0.5f, null))));
                // The clue actor is passed to r.f before the glow starts following it.
                r.f(actor);
                glow.follow((com.badlogic.gdx.scenes.scene2d.ui.r) actor);
            }
        }
        // listen to finish
        new ActorNoticeHandler(this, FindingCluesGame.class, "minigame_finished") {
            // push the other items away from the clue
            @Override
            protected void onMatched(Notice c) {
                super.onMatched(c);
                // The whole board stops taking touches so the finish sequence cannot be started
                // twice.
                boardActor.a(Touchable.disabled);
                Actor clue = null;
                for (int i = 0, n = items.b; i < n; i++) {
                    Actor actor = items.a(i);
                    if ("clue".equals(actor.p_3)) {
                        clue = actor;
                        break;
                    }
                }
                for (int i = 0, n = items.b; i < n; i++) {
                    Actor actor = items.a(i);
                    if (!"clue".equals(actor.p_3)) {
                        actor.a(Touchable.disabled);
                        // move away from the clue
                        actor.a(Actions.b((actor.s_2 - clue.s_2) * 7f,
                                (actor.t_2 - clue.t_2) * 7f, 3f, Interpolation.x));
                    }
                }
                // delay finish
                GameApp.scheduleLoop(new Timer.Task() {
                    @Override
                    public void run() {
                        getService(FindingCluesGame.class).finish();
                    }
                }, 1000L);
            }
        };
    }

    /**
     * When locked, the board stops taking touches and is drawn through the blur layer; unlocking
     * passes boardActor back to a().
     */
    public void setLocked(boolean isLocked) {
        a(isLocked ? Touchable.disabled : Touchable.enabled);
        layoutHelper.setBlurEnabled(isLocked);
        if (isLocked) {
            layoutHelper.applyBlur((Actor) boardActor);
        } else {
            a((Actor) boardActor);
        }
    }

    @Override
    public void start() {
        boardActor.h();
        items.d();
        boardActor = null;
    }

    a_2 dragListener = new a_2() {
        float dragOffsetX, dragOffsetY;

        @Override
        public void b(InputEvent event, float x, float y, int pointer, final int button) {
            Actor actor = event.f;
            // calculate offset
            dragOffsetX = event.b - actor.s_2;
            dragOffsetY = event.c - actor.t_2;
            // bring to front
            actor.e(Integer.MAX_VALUE);
            // check on win
            FindingCluesGame minigameService = ClueBoard.this.minigameService;
            // Touching an item that getScreenType accepts posts minigame_finished.
            if (minigameService.getScreenType(actor.p_3)) minigameService.post("minigame_finished");
        }

        @Override
        public void a(InputEvent event, float x, float y) {
            Actor actor = event.f;
            FindingCluesGame minigameService = ClueBoard.this.minigameService;
            // Items that getScreenType accepts move only 0.045 of the fling distance; other items
            // move 0.3 of it.
            float rate = minigameService.getScreenType(event.f.p_3) ? 0.045f : 0.3f;
            actor.a(Actions.b(x * rate, y * rate, 0.5f, Interpolation.x));
        }

        @Override
        public void a(InputEvent event, float x, float y, float deltaX, float deltaY) {
            FindingCluesGame minigameService = ClueBoard.this.minigameService;
            // Items that getScreenType accepts are not dragged; the touch-down handler already
            // posted the finish notice for them.
            if (minigameService.getScreenType(event.f.p_3)) return;
            x = event.b;
            y = event.c;
            x = x - dragOffsetX;
            y = y - dragOffsetY;
            Actor actor = event.f;
            actor.a(x, y);
        }
    };
}
