/*
 * Builds a board of items from the FindingCluesGame definition, lets the player drag and fling
 * them, and ends the game when an item accepted by FindingCluesGame.isClue is touched. build gives
 * every actor collected into items the drag listener, and gives actors named exactly "clue" a
 * blinking glow. Touching a clue posts "minigame_finished". The handler registered in build then
 * disables the board, pushes the other items away from the clue and calls finish after a delay.
 * start clears items and drops boardActor, so build has to run again before the board is used.
 */
package com.telrilin.projectx.lockpick;

import static app.core2.GameApp.getService;
import static app.events.ActorBuilder.on;

import app.core2.GameApp;
import app.notice.ActorNoticeHandler;
import app.notice.Notice;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b.a_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.minigame.FindingCluesGame;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.ObjectCollector;
import com.telrilin.projectx.scene.glow.GlowFollower;
import com.telrilin.projectx.ui.widget.BlurGroup;

/** Create board with detail items on it. */
public final class ClueBoard extends e implements Recyclable {
    NamedActorGroup boardActor;
    /**
     * The list is handed to itemLayout in its constructor and is read by build after the scene
     * actor is created; its initial capacity is 30.
     */
    com.badlogic.gdx.utils.a_2<b_2> items = new com.badlogic.gdx.utils.a_2<b_2>(30);
    BlurGroup layoutHelper = on(this, new BlurGroup()).touchable(false).build();
    FindingCluesGame minigameService = getService(FindingCluesGame.class);
    ObjectCollector itemLayout = new ObjectCollector(items);

    @Override
    public void reset() {
        // The scene name comes straight from the definition; unlike the autopsy scene, no default
        // name is used for an empty id.
        String sceneName = minigameService.definition.resourceId;
        build(sceneName);
    }

    public void build(String sceneName) {
        boardActor = (NamedActorGroup) on(this, Scenes.<NamedActorGroup>createSceneActor(sceneName, itemLayout))
                .touchable(q.childrenOnly).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
        layoutHelper.c(boardActor.u_2, boardActor.v_2);
        layoutHelper.e(Integer.MAX_VALUE);// top layer
        // items
        for (int i = 0, n = items.b; i < n; i++) {
            b_2 actor = items.a(i);
            actor.a(dragListener);
            // The glow depends on the exact name "clue", while the touch and drag handling below
            // goes through FindingCluesGame.isClue.
            if ("clue".equals(actor.p_3)) {// add glow
                GlowFollower glow = new GlowFollower();
                glow.setScale(1.2f);
                glow.attach = false;
                glow.a(new Color(0xFFFF0000));
                // blink
                glow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null), com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.b.d
                        (0f, 0.5f, null))));
                r.f(actor);
                // The cast requires every "clue" actor to be of this ui type, or it throws
                // ClassCastException.
                glow.accept((com.badlogic.gdx.scenes.scene2d.ui.i) actor);
            }
        }
        // listen to finish
        new ActorNoticeHandler(this, FindingCluesGame.class, "minigame_finished") {
            // push the other items away from the clue
            @Override
            public void onMatched(Notice c) {
                super.onMatched(c);
                boardActor.a(q.disabled);
                // The first item named "clue" is the centre of the push. The second loop reads its
                // position, so the board needs at least one such item.
                b_2 clue = null;
                for (int i = 0, n = items.b; i < n; i++) {
                    b_2 actor = items.a(i);
                    if ("clue".equals(actor.p_3)) {
                        clue = actor;
                        break;
                    }
                }
                for (int i = 0, n = items.b; i < n; i++) {
                    b_2 actor = items.a(i);
                    if (!"clue".equals(actor.p_3)) {
                        // Each other item is disabled and moved by seven times its offset from the
                        // clue over 3 units of time. For example, an item 40 and -20 from the clue
                        // moves by 280 and -140.
                        actor.a(q.disabled);
                        // move away from the clue
                        actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b((actor.s_2 - clue.s_2) * 7f,
                                (actor.t_2 - clue.t_2) * 7f, 3f, com.badlogic.gdx.math.e.x));
                    }
                }
                // delay finish
                GameApp.scheduleLoop(new au.a_2() {
                    @Override
                    public void run() {
                        // The service is looked up again at run time rather than through the
                        // field.
                        getService(FindingCluesGame.class).finish();
                    }
                }, 1000L);
            }
        };
    }

    /**
     * Locking disables touch on this group, turns on layoutHelper rendering and hands boardActor
     * to layoutHelper. Unlocking enables touch, turns rendering off and hands boardActor back to
     * this group.
     */
    public void setLocked(boolean isLocked) {
        a(isLocked ? q.disabled : q.enabled);
        layoutHelper.setRenderEnabled(isLocked);
        if (isLocked) {
            layoutHelper.a((b_2) boardActor);
        } else {
            a((b_2) boardActor);
        }
    }

    @Override
    public void start() {
        // items is emptied here, so the next build collects only the new scene's actors.
        boardActor.h();
        items.d();
        boardActor = null;
    }

    /**
     * Shared by all items. The offset fields hold whichever item was touched last and are read by
     * the drag callback.
     */
    a_2 dragListener = new a_2() {
        float dragOffsetX, dragOffsetY;

        @Override
        public void b(k event, float x, float y, int pointer, final int button) {
            b_2 actor = event.f;
            // calculate offset
            dragOffsetX = event.b - actor.s_2;
            dragOffsetY = event.c - actor.t_2;
            // bring to front
            actor.e(Integer.MAX_VALUE);
            // check on win
            FindingCluesGame minigameService = ClueBoard.this.minigameService;
            // Touching an item that isClue accepts posts minigame_finished.
            if (FindingCluesGame.isClue(actor.p_3)) minigameService.post("minigame_finished");
        }

        @Override
        public void a(k event, float x, float y) {
            b_2 actor = event.f;
            FindingCluesGame minigameService = ClueBoard.this.minigameService;
            // Items that isClue accepts move only 0.045 of the fling distance; other items
            // move 0.3 of it.
            float rate = FindingCluesGame.isClue(event.f.p_3) ? 0.045f : 0.3f;
            // For example, a fling of 200 and 100 moves a normal item by 60 and 30 over 0.5, and a
            // clue item by 9 and 4.5.
            actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(x * rate, y * rate, 0.5f, com.badlogic.gdx.math.e.x));
        }

        @Override
        public void a(k event, float x, float y, float deltaX, float deltaY) {
            FindingCluesGame minigameService = ClueBoard.this.minigameService;
            // Items that isClue accepts are not dragged; the touch-down handler already
            // posted the finish notice for them.
            if (FindingCluesGame.isClue(event.f.p_3)) return;
            x = event.b;
            y = event.c;
            x = x - dragOffsetX;
            y = y - dragOffsetY;
            b_2 actor = event.f;
            // Moves the item to the event point minus the offset saved on touch-down.
            actor.a(x, y);
        }
    };
}
