/*
 * Maps a state byte onto four actor lists: normal for 0, pressed for 1, checked for 2 and disabled
 * for 3. Each actor gets an action built by b.d with target 1f when its list matches the state and
 * 0f otherwise, both with 0.3f. The constructor passes every list to r.a with true before any
 * state is applied.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.hud.MultiStateButton;

/** Animated Multi-state button.<br>
 * Applies fade-in / fade-out animation for assigned actors. */
public final class ActorFader extends MultiStateButton {

    public ActorFader() {
        r.a(true, normalActors);
        r.a(true, pressedActors);
        r.a(true, checkedActors);
        r.a(true, disabledActors);
    }

    @Override
    public final void applyState(byte state) {
        // At most one list gets 1f, and only for states 0 to 3; any other byte, such as 4, gives
        // every list 0f.
        fadeActors(state == 0, normalActors);
        fadeActors(state == 1, pressedActors);
        fadeActors(state == 2, checkedActors);
        fadeActors(state == 3, disabledActors);
    }

    private static void fadeActors(boolean visible, a_2<b_2> actors) {
        // A null list is skipped, so a state with no assigned actors adds no actions.
        if (actors == null) return;
        for (int i = 0; i < actors.b; i++) {
            b_2 actor = actors.a(i);
            actor.i();
            if (visible) {
                actor.a(b.d(1f, 0.3f, null));
            } else {
                actor.a(b.d(0f, 0.3f, null));
            }
        }
    }
}
