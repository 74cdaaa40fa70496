/*
 * Builds a popup group that holds a hidden image from "spine/ch0-basement>monsterback" and a
 * nine-patch image aligned to the center of an inner root actor, and moves the actor that receives
 * an event toward the pointer. The constructor attaches one of two listener kinds, chosen by
 * Environment.current.enabled. Each handler computes a clamped target and queues a 0.5 step
 * followed by the shared finished runnable, which calls onFinished. slide shows monsterBack beside
 * root on the chosen side, queues callback after its 0.6 step, and plays a sound as soon as it is
 * called.
 */
package com.telrilin.projectx.hud;

import app.events.ActorBuilder;
import app.audio.AudioController;
import app.ui.style.StyleProvider;
import app.core2.Environment;
import app.core2.GameApp;
import app.util.MathUtil;

public class MonsterHastePopup extends com.badlogic.gdx.scenes.scene2d.e {
    /**
     * root has to be declared before light because light's initializer aligns to root, and Java
     * runs field initializers in declaration order.
     */
    com.badlogic.gdx.scenes.scene2d.b_2 root = ActorBuilder.wrap(this, new com.badlogic.gdx.scenes.scene2d.b_2()).build();

    com.badlogic.gdx.scenes.scene2d.ui.i monsterBack = (com.badlogic.gdx.scenes.scene2d.ui.i) ActorBuilder.addImage(this, "spine/ch0-basement>monsterback").setVisible(false).get();
    com.badlogic.gdx.scenes.scene2d.ui.i light = ActorBuilder.addImage(this).alignTo(root, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).get();

    /** Runs onFinished when a move of the popup ends. */
    private final Runnable finished = new Runnable() {
        @Override
        public void run() {
            onFinished();
        }
    };

    /** Called when the popup has finished a move; subclasses react to its new position. */
    protected void onFinished() {
    }

    public MonsterHastePopup() {
        com.badlogic.gdx.scenes.scene2d.b.n lightNinePatch = GameApp.getService(StyleProvider.class).getNinePatchDrawable("base-generic>light-9");
        light.b(lightNinePatch);
        // root's size comes from half of light's a() and b(), so this line must follow
        // light.b(lightNinePatch).
        root.c(light.a() * 0.5F, light.b() * 0.5F);
        com.badlogic.gdx.scenes.scene2d.r.a(light);

        // listen by mouse
        if (Environment.current.enabled) {
            // In the mouse branch only the c handler is overridden, so the target is recomputed
            // for each event that reaches it.
            a(new com.badlogic.gdx.scenes.scene2d.l() {
                @Override
                public boolean c(com.badlogic.gdx.scenes.scene2d.k ev, float x, float y) {
                    com.badlogic.gdx.scenes.scene2d.b_2 act = ev.f;
                    act.i();
                    // The target is the event's b and c minus half of act's u_2 and v_2, clamped
                    // between 0 and act.l_2's size minus act's own size. For example, with l_2.u_2
                    // 800 and act.u_2 100, ev.b 20 gives x 0 and ev.b 900 gives x 700.
                    act.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(MathUtil.clamp(ev.b - act.u_2 * 0.5F, 0, act.l_2.u_2 - act.u_2), MathUtil.clamp(ev.c - act.v_2 * 0.5F, 0, act.l_2.v_2 - act.v_2), 0.5F, com.badlogic.gdx.math.e.x), com.badlogic.gdx.scenes.scene2d.a.b.b(finished)));
                    return false;
                }
            });
        } else {
            // listen by touch
            a(new com.badlogic.gdx.scenes.scene2d.b.a_2() {
                @Override
                public void b(com.badlogic.gdx.scenes.scene2d.k ev, float x, float y, int pointer, int button) {
                    com.badlogic.gdx.scenes.scene2d.b_2 act = ev.f;
                    act.i();
                    act.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(MathUtil.clamp(ev.b - act.u_2 * 0.5F, 0, act.l_2.u_2 - act.u_2), MathUtil.clamp(ev.c - act.v_2 * 0.5F, 0, act.l_2.v_2 - act.v_2), 0.5F, com.badlogic.gdx.math.e.x), com.badlogic.gdx.scenes.scene2d.a.b.b(finished)));
                }

                @Override
                public void a(com.badlogic.gdx.scenes.scene2d.k ev, float x, float y, float dx, float dy) {
                    com.badlogic.gdx.scenes.scene2d.b_2 act = ev.f;
                    act.i();
                    act.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(MathUtil.clamp(ev.b - act.u_2 * 0.5F, 0, act.l_2.u_2 - act.u_2), MathUtil.clamp(ev.c - act.v_2 * 0.5F, 0, act.l_2.v_2 - act.v_2), 0.5F, com.badlogic.gdx.math.e.x), com.badlogic.gdx.scenes.scene2d.a.b.b(finished)));
                }
            });
        }
    }

    public void slide(boolean left, Runnable callback) {
        // monsterBack is shown before it is placed, and the sequence ends with callback and then
        // a(false), so callback runs before that final step.
        monsterBack.b(true);
        if (left) {
            // Left places the image outside root's center-left, offset by r.c(-100) and r.d(-50),
            // and moves it by r.c(2000). Right mirrors both horizontal values.
            com.badlogic.gdx.scenes.scene2d.f.a(monsterBack, root, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_LEFT, com.badlogic.gdx.scenes.scene2d.r.c(-100), com.badlogic.gdx.scenes.scene2d.r.d(-50));
            monsterBack.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.r.c(2000), com.badlogic.gdx.scenes.scene2d.r.d(0), 0.6F, com.badlogic.gdx.math.e.E),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(callback),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
        } else {
            com.badlogic.gdx.scenes.scene2d.f.a(monsterBack, root, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_RIGHT, com.badlogic.gdx.scenes.scene2d.r.c(100), com.badlogic.gdx.scenes.scene2d.r.d(-50));
            monsterBack.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.r.c(-2000), com.badlogic.gdx.scenes.scene2d.r.d(0), 0.6F, com.badlogic.gdx.math.e.E),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(callback),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
        }

        // The sound starts when slide is called, not when the move ends.
        AudioController audioController = GameApp.getService(AudioController.class);
        audioController.playSound("ch0_monster_haste");
    }
}
