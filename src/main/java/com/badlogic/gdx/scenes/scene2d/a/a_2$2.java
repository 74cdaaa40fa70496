/*
 * Runnable that passes the value captured at construction to com.badlogic.gdx.utils.h.a when run.
 */
package com.badlogic.gdx.scenes.scene2d.a;

public final class a_2$2 implements java.lang.Runnable {
    final Object val$a;

    public a_2$2(Object value) {
        this.val$a = value;
    }

    @Override
    public final void run() {
        com.badlogic.gdx.utils.h.a(val$a);
    }
}
