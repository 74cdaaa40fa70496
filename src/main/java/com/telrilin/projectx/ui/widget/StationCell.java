/*
 * A grid cell whose look follows a CellType. The constructor builds a background, two image layers
 * on top of it and a corner label whose visibility comes from the "debugTriang" property. setState
 * resets the named layers, copies the state's texture and rotation to innerFill, and then picks
 * one named layer and an optional pop animation for each state. The name stored in p_3 comes from
 * whichever of accept and setText ran last.
 */
package com.telrilin.projectx.ui.widget;

import app.core.PropertyReader;
import app.events.ActorBuilder;
import app.events.TextHolder;
import app.collections.ArrayUtils;
import app.lookup.IndexConsumer;
import com.telrilin.projectx.minigame.CellGridSetup.CellType;
import com.telrilin.projectx.accessors.FontType;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;

public class StationCell extends SelectableWidget<CellType> implements TextHolder, IndexConsumer {
    private int index;

    i outerRing;
    i innerFill;
    h background;
    j label;

    public StationCell() {
        background = (h) ActorBuilder.add(this, new h()).position(0, 0).visible(false).name("cellBG").build();
        outerRing = (i) ActorBuilder.add(this, new i()).place(background, f.a_2.CENTER).build();
        innerFill = (i) ActorBuilder.add(this, new i()).place(background, f.a_2.CENTER).build();
        label = (j) ActorBuilder.add(this, FontType.roboto_condensed_xs_border).style(j.g).visible(PropertyReader.getBoolean("debugTriang"))
                .place(background, f.a_2.TOP_LEFT, 10, -10).build();
        a(d.c(background));
        a(d.a((b_2) background));
    }

    @Override
    public final void setup() {
        super.setup();
        // The four state actor lists are disposed before "disabled" is set to false, so the cell
        // starts with no leftover layers.
        ArrayUtils.disposeAll(new com.badlogic.gdx.utils.a_2[]{normalActors, pressedActors, checkedActors, disabledActors});
        setNamedChecked("disabled", false);
        outerRing.e(Integer.MAX_VALUE);
        innerFill.e(Integer.MAX_VALUE);
    }

    public final void setState(CellType state) {
        model = state;
        // Every layer is set to false first, so only the layer chosen below stays set.
        setStatesByName(false, getLayerNames());
        // Every state except Disabled ends with setDisabled(true). Disabled changes it to false.
        setDisabled(true);
        innerFill.b(true);
        innerFill.b(state.texturePath);
        innerFill.i(state.rotation);
        r.f(innerFill);
        switch (state) {
            case Disabled:
                setNamedChecked("disabled", true);
                setDisabled(false);
                break;
            case Normal:
                setNamedChecked("normal", true);
                break;
            case Station_DEBUG:
                setNamedChecked("error", true);
                // The found and debug stations scale the fill to 0.5, then to 1.2, then to 1,
                // taking 0.3 s for each step.
                innerFill.a(a_2.a(b.d(0.5f, 0.5f, 0.3f, null),
                        b.d(1.2f, 1.2f, 0.3f, null),
                        b.d(1f, 1f, 0.3f, null)));
                break;
            case Station:
                setNamedChecked("found", true);
                innerFill.a(a_2.a(b.d(0.5f, 0.5f, 0.3f, null),
                        b.d(1.2f, 1.2f, 0.3f, null),
                        b.d(1f, 1f, 0.3f, null)));
                break;
            case Arrow_Down:
            case Arrow_Left:
            case Arrow_Right:
            case Arrow_Up:
                // An arrow shows "error" with the fill turned off. After 0.5 s it clears "error",
                // turns the fill back on with an almost instant jump to a scale of 1.5 that eases
                // to 1 over 0.3 s, and sets "disabled".
                setNamedChecked("error", true);
                innerFill.b(false);
                a(a_2.a(0.5f, new Runnable() {
                    @Override
                    public final void run() {
                        setNamedChecked("error", false);
                        innerFill.b(true);
                        innerFill.a(a_2.b(b.d(1.5f, 1.5f, 0.0001f, null),
                                b.d(1f, 1f, 0.3f, null)));
                        setNamedChecked("disabled", true);
                    }
                }));
                break;
        }
        r.f(innerFill);
    }

    @Override
    public final void accept(int value) {
        index = value;
        // For example, index 7 sets the name to "cell_7".
        p_3 = "cell_" + index;
    }

    @Override
    public final void setText(CharSequence text) {
        // This replaces any name that accept set.
        p_3 = String.valueOf(text);
        label.a(text);
    }
}
