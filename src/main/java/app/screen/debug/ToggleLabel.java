/*
 * Group with a label showing "[x]" in red when enabledState is true and "[ ]" in green otherwise.
 * The label is rechecked on each a(float) call.
 */
package app.screen.debug;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.ui.style.StyleProvider;
import app.util.Pair;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.j;

final class ToggleLabel
        extends e {

    public ToggleLabel() {
        label = (j) ActorBuilder.addLabel(this, GameApp.getService(StyleProvider.class).getSkin().a(
                "default", j.LabelStyle.class), "[ ]").layout().get();
        resolution = new Pair<Integer, Integer>(Integer.valueOf(Gdx.graphics.b()),
                Integer.valueOf(Gdx.graphics.c()));
        a(q.enabled);
        a(q.disabled);
        label.b(false);
    }

    @Override
    public final void a(float f) {
        super.a(f);
        // enabledState and lastState are static, so every instance shares them. Both start false,
        // so the initial "[ ]" stays until enabledState changes, and the label is redrawn only
        // when the two values differ.
        if (lastState != enabledState) {
            label.a((enabledState) ? "[x]" : "[ ]");
            label.a(((enabledState) ? Color.RED : Color.GREEN));
            lastState = enabledState;
        }
    }

    j label;
    Pair<Integer, Integer> resolution;
    private static boolean enabledState, lastState;
}
