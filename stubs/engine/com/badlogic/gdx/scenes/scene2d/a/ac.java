package com.badlogic.gdx.scenes.scene2d.a;

public class ac extends q {
    private int e;

    @Override
    public final boolean a(float delta) {
        // Done once every child has finished. An empty list finishes on the first update.
        if (e >= d.b) return true;
        // the pool is detached while the current child acts and restored afterwards
        com.badlogic.gdx.utils.af pool = this.c_3;
        this.c_3 = null;
        try {
            if (!d.a(e).a(delta)) return false;
            // A null a_5 ends the sequence without moving on to the next child.
            if (a_5 == null) return true;
            e++;
            // The finished child is not run again, and the next update starts the following child.
            if (e < d.b) return false;
            return true;
        } finally {
            this.c_3 = pool;
        }
    }

    @Override
    public final void b() {
        super.b();
        e = 0;
    }
}
