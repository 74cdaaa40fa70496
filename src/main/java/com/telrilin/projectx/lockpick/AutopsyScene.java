/*
 * Runs the autopsy board, where each item is dragged onto a hand. reset builds the scene named in
 * the minigame definition, or a default, saves the home positions of the hand and palm, and gives
 * every item in the shared AutopsyMinigame one shared drag listener. Releasing an item disables
 * the board and sends the item to the hand. On arrival, a callback checks the item against the
 * head of gameState.selected and posts the result as "tool_found". A match is carried off with the
 * hand and palm, which come back and re-enable the board only while a further selection remains. A
 * mismatch puts the item back at its grab position and z-index and plays "wrong"; grabX, grabY and
 * grabZIndex are written on touch-down for that purpose.
 */
package com.telrilin.projectx.lockpick;

import static app.core2.GameApp.getService;
import static app.events.ActorBuilder.on;

import app.collections.CodeWriter;
import app.common.TextUtils2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.minigame.AutopsyMinigame;
import com.telrilin.projectx.minigame.item.AutopsyItem;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.AutopsyItemBuilder;
import com.telrilin.projectx.ui.widget.BlurGroup;

/** Builds a board with items, controls drag and drop. */
public final class AutopsyScene extends com.badlogic.gdx.scenes.scene2d.e implements Recyclable {
    /**
     * Added to this group with touch disabled; each reset sizes it to the new scene actor and
     * raises it above the items.
     */
    private BlurGroup boardAnimator = on(this, new BlurGroup()).touchable(false).build();
    AutopsyMinigame gameState = getService(AutopsyMinigame.class);
    /**
     * Passed to Scenes.createSceneActor when the scene is built.
     */
    private AutopsyItemBuilder dragHelper = new AutopsyItemBuilder();

    NamedActorGroup autopsyActor;

    SpineActor handActor, palmActor;
    /**
     * Registered on the hand only, yet its callback sets both hand and palm back to the
     * non-looping "idle" animation, which keeps the two animations in step.
     */
    private com.c.a.c.a_2<SpineActor> idleListener = new com.c.a.c.a_2<SpineActor>() {
        @Override
        public void e(SpineActor spineActor, com.c.a.c.e trackEntry) {
            handActor.setAnimation("idle", false);
            palmActor.setAnimation("idle", false);
        }
    };

    /**
     * The hand and palm home positions are saved in reset. The grab position and z-index of the
     * item being dragged are saved on touch-down and read back when a wrong drop is undone.
     */
    float grabX, grabY, handX, handY, palmX, palmY;
    int grabZIndex;

    @Override
    public void reset() {
        String sceneName = gameState.definition.resourceId;
        if (TextUtils2.isEmpty(sceneName)) {// use the default scene
            sceneName = "base.minigame.autopsy";
        }

        // A new scene actor is built on every reset, and its u_2 and v_2 then size boardAnimator.
        autopsyActor = (NamedActorGroup) on(this, Scenes.<NamedActorGroup>createSceneActor(sceneName, dragHelper)).touchable(q.childrenOnly).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
        boardAnimator.c(autopsyActor.u_2, autopsyActor.v_2);
        boardAnimator.e(Integer.MAX_VALUE);// in front of items
        handActor = autopsyActor.findActor("hand");
        handActor.a(q.disabled);
        // The home coordinates are read right after the scene is built, so the later return moves
        // bring the hand back to its layout position.
        handX = handActor.s_2;
        handY = handActor.t_2;
        handActor.handleEvent(idleListener);
        handActor.setAnimation("idle", false);
        palmActor = autopsyActor.findActor("palm");
        palmX = palmActor.s_2;
        palmY = palmActor.t_2;
        palmActor.a(q.disabled);
        palmActor.setAnimation("idle", false);
        // items
        for (AutopsyItem item : gameState.items) {
            // init and show all
            b_2 actor = autopsyActor.findActor(item.id);
            // The shadow's id is the item's id paired with "_s" through CodeWriter.formatPair; the
            // drag handler looks shadows up the same way.
            b_2 shadowActor = autopsyActor.findActor(CodeWriter.getInstance().formatPair(item.id, "_s"));
            // state
            r.i(actor, shadowActor);
            r.a(true, actor, shadowActor);
            r.a(false, shadowActor);
            // drag and drop listeners
            actor.a(itemDragListener);
        }
    }

    @Override
    public void start() {
        autopsyActor.h();
        autopsyActor = null;
    }

    /**
     * Re-enables touch on the whole board. Action sequences run it after the hand returns or after
     * a wrong item has been put back.
     */
    Runnable enableHandAction = new Runnable() {
        @Override
        public void run() {
            autopsyActor.a(q.enabled);
        }
    };

    /**
     * One listener is shared by every item, so per-item data is looked up through
     * gameState.findItem using the actor's p_3 value, the same id reset used to find the actor.
     */
    private i itemDragListener = new f() {
        private float grabOffsetX, grabOffsetY;

        @Override
        public boolean a(k event, float x, float y, int pointer, int button) {
            b_2 actor = event.f;
            grabX = actor.s_2;
            grabY = actor.t_2;
            // The original z-index is kept because raising the item to Integer.MAX_VALUE loses its
            // draw order, which a wrong drop restores.
            grabZIndex = actor.t();
            final String id = actor.p_3;
            // findItem must return an item for this id, because item.rotation is read just below
            // without a null check.
            final AutopsyItem item = gameState.findItem(id);
            // scale
            actor.e(Integer.MAX_VALUE);
            // Uses 1.2 and -item.rotation with a 0.15 duration, the same values as the shadow's
            // action below, so item and shadow stay matched.
            actor.a(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.2f * 1, 1.2f, 0.15f, null), com.badlogic.gdx.scenes.scene2d.a.b.b(-item.rotation,
                    0.15f, com.badlogic.gdx.math.e.e)));
            // shadow
            b_2 shadowActor = autopsyActor.findActor(CodeWriter.getInstance().formatPair
                    (id, "_s"));
            // A missing shadow is tolerated here; in that case only the item itself is animated.
            if (shadowActor != null) {
                shadowActor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(1.2f * 1,
                        1.2f, 0.15f, null), com.badlogic.gdx.scenes.scene2d.a.b.b(-item.rotation,
                        0.15f, com.badlogic.gdx.math.e.e), com.badlogic.gdx.scenes.scene2d.a.b.d
                        (0f, 0.15f, null)));
            }

            // Stores the gap between the event point and the item's coordinates at grab time; the
            // drag handler subtracts it, so the item keeps the point where it was grabbed under
            // the pointer.
            grabOffsetX = event.b - grabX;
            grabOffsetY = event.c - grabY;
            return super.a(event, x, y, pointer, button);
        }

        @Override
        public void a(k event, float x, float y, int pointer) {
            // The parameters are replaced with the event's b and c values, the same source used
            // for the grab offset, so both are in one coordinate space.
            x = event.b;
            y = event.c;
            event.f.a(x - grabOffsetX, y - grabOffsetY);
            super.a(event, x, y, pointer);
        }

        @Override
        public void b(k event, float x, float y, int pointer, int button) {
            final b_2 actor = event.f;
            // The board is disabled at once, so no other item can be grabbed while this one
            // travels; enableHandAction lifts this later.
            autopsyActor.a(q.disabled);
            // time calculation for the movement
            float time = (float) Math.sqrt(Math.pow(handX - actor.s_2, 2) + Math.pow(handY - actor.t_2, 2)) * 0.0003f;
            final AutopsyItem item = gameState.findItem(actor.p_3);
            palmActor.e(Integer.MAX_VALUE);
            // The duration grows with distance from the hand's home at 0.0003 per unit. An item
            // 600 and 800 away gives sqrt(600²+800²)=1000 and a time of 0.3. The target is
            // handX/handY, plus half the hand's u_2/v_2, minus half the item's, plus fixed 50 and
            // 130 and the item's offsetX/offsetY through r.c and r.d.
            actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                    com.badlogic.gdx.scenes.scene2d.a.b.a(
                            handX + handActor.u_2 * 0.5f - actor.u_2 * 0.5f + r.c(50f) + r.c(item.offsetX),
                            handY + handActor.v_2 * 0.5f - actor.v_2 * 0.5f + r.d(130f) + r.d(item.offsetY), time, com.badlogic.gdx.math.e.e
                    ),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                        @Override
                        public void run() {
                            // check
                            final String id = actor.p_3;
                            AutopsyItem found = null;
                            // A drop counts as correct only when selected is non-empty by its b
                            // count and its b() element has this id. c() then supplies found, and
                            // a b count of zero afterwards calls finish.
                            if (gameState.selected.b > 0 && gameState.selected.b().id.equals(id)) {// correct item
                                found = gameState.selected.c();
                                if (gameState.selected.b == 0) gameState.finish();
                            }
                            // report the result
                            gameState.post("tool_found", found);
                            if (found != null) {// take the item away
                                // animations
                                handActor.setAnimation("grab", false);
                                palmActor.setAnimation("grab", false);
                                // Every carry-off sequence below waits 0.1 first, then runs a
                                // 0.5-long move toward r.c(800).
                                final float destinationY = r.c(800f), time = 0.5f;
                                final float begin = 0.1f;
                                actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(begin), com.badlogic.gdx.scenes.scene2d.a.b.b(destinationY, 0f, time, com.badlogic.gdx.math.e.e), com.badlogic.gdx.scenes.scene2d.a.b
                                        .b()));
                                // takeSelected is called again here. A null result sends hand and
                                // palm off-board without running enableHandAction, so the board
                                // stays disabled.
                                if (gameState.takeSelected() == null) {
                                    handActor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b
                                            (begin), com.badlogic.gdx.scenes.scene2d.a.b.b(destinationY, 0f, time, com.badlogic.gdx.math.e.e)));
                                    palmActor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b
                                            (begin), com.badlogic.gdx.scenes.scene2d.a.b.b(destinationY, 0f, time, com.badlogic.gdx.math.e.e)));
                                } else {
                                    // While selections remain, hand and palm move off, run
                                    // enableHandAction and then return to their saved home
                                    // positions over the same 0.5.
                                    handActor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b
                                            (begin), com.badlogic.gdx.scenes.scene2d.a.b.b(destinationY, 0f, time, com.badlogic.gdx.math.e.e), com.badlogic.gdx.scenes.scene2d.a.b.b
                                            (enableHandAction), com.badlogic.gdx.scenes.scene2d.a.b.a(handX, handY, time, com.badlogic.gdx.math.e.e)));
                                    palmActor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b
                                            (begin), com.badlogic.gdx.scenes.scene2d.a.b.b(destinationY, 0f, time, com.badlogic.gdx.math.e.e), com.badlogic.gdx.scenes.scene2d.a.b.b
                                            (enableHandAction), com.badlogic.gdx.scenes.scene2d.a.b.a(palmX, palmY, time, com.badlogic.gdx.math.e.e)));
                                }
                            } else {// move back
                                // Hand and palm stay paused while the item is put back; the
                                // callback below unpauses them before playing "wrong".
                                handActor.paused = true;
                                palmActor.paused = true;
                                final b_2 shadowActor = autopsyActor.findActor(CodeWriter
                                        .getInstance()
                                        .formatPair
                                                (id, "_s")
                                );
                                actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.7f, com.badlogic.gdx.math.e.e),
                                        com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Restores the position and z-index recorded at
                                                // touch-down for this item.
                                                actor.a(grabX, grabY);
                                                actor.e(grabZIndex);
                                                r.a(1f, actor, shadowActor);
                                                r.b(1f, actor, shadowActor);
                                                r.a(1f, new b_2[]{actor, shadowActor});
                                                handActor.paused = false;
                                                palmActor.paused = false;
                                                handActor.setAnimation("wrong", false);
                                                palmActor.setAnimation("wrong", false);
                                            }
                                        }),
                                        com.badlogic.gdx.scenes.scene2d.a.b.b(enableHandAction))
                                );

                            }
                        }
                    })
            ));
            super.b(event, x, y, pointer, button);
        }

    };
}
