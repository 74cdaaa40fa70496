package com.telrilin.projectx.particles;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;

public class NamedActorGroup extends e {
    public aa<String, ? extends b_2> namedActors;

    @SuppressWarnings("unchecked")
    public final <T extends b_2> T findActor(String name) {
        // Returns null until a map is assigned.
        if (namedActors == null) return null;
        // The cast to T is unchecked, so a wrong T only fails at the caller's assignment.
        return (T) namedActors.a(name);
    }

    public final i findFirstUi() {
        a_2<b_2> objects = I;
        // The count b is read once before the loop. Returns the first element that is an i, or
        // null if none is.
        for (int i = 0, n = objects.b; i < n; ++i) {
            if (objects.a(i) instanceof i) return (i) objects.a(i);
        }
        return null;
    }

    @Override
    public final void F() {
        super.F();
        if (namedActors != null) namedActors.a();
    }
}
