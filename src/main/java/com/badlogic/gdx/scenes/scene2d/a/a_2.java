/*
 * Static factories for the scene's actions. Each one gets an instance through the inherited
 * a(Class) or b.a(Class), fills in its fields or calls b(actor) on it, and returns it so that
 * callers can nest the results. Several wrap a Runnable through a(Runnable), which puts off a side
 * effect until the action runs: setting a flag, setting text, playing a sound, or removing an
 * actor from its ancestor. The ad builders add their arguments in argument order. Some results are
 * passed through b.b before they are returned.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import app.core2.GameApp;
import app.assets.AssetDescriptor;
import app.audio.AudioController;
import app.events.TextHolder.TextSetter;
import app.util.Callbacks;
import app.common.Utils;
import app.lookup.IndexedPredicate;
import com.badlogic.gdx.scenes.scene2d.b_2;

public final class a_2 extends b {
    public static ah a(float duration) {
        ah action = a(ah.class);
        action.d = duration;
        return action;
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 a() {
        ak action = b.a(ak.class);
        action.d = false;
        return action;
    }

    /**
     * Builds on the two-argument b below. The b(duration) action is added to the ad first and the
     * runnable action second.
     */
    public static com.badlogic.gdx.scenes.scene2d.a_2 a(float duration, Runnable runnable) {
        return b(b(duration), a(runnable));
    }

    public static al a(com.badlogic.gdx.scenes.scene2d.q target) {
        al action = a(al.class);
        action.d = target;
        return action;
    }

    /**
     * The flag is written only when the action runs, not when it is built. Code holding bh
     * therefore sees selected turn true once a chain reaches this step.
     */
    public static com.badlogic.gdx.scenes.scene2d.a_2 a(final Callbacks.BooleanHolder bh) {
        return a(new Runnable() {
            @Override
            public void run() {
                bh.selected = true;
            }
        });
    }

    public static k a(Object value) {
        k serialInput = a(k.class);
        serialInput.e = value;
        return serialInput;
    }

    public static l b(Object value) {
        l serialOutput = a(l.class);
        serialOutput.e = value;
        return serialOutput;
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 a(com.badlogic.gdx.scenes.scene2d.a_2 action1,
            com.badlogic.gdx.scenes.scene2d.a_2 action2) {
        // Builds the two-step ad with b and hands it to b.b. The four-action overload below does
        // the same with b(action1..action4).
        return b.b(b(action1, action2));
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 a(com.badlogic.gdx.scenes.scene2d.a_2 action1,
            com.badlogic.gdx.scenes.scene2d.a_2 action2, com.badlogic.gdx.scenes.scene2d.a_2 action3,
            com.badlogic.gdx.scenes.scene2d.a_2 action4) {
        return b.b(b(action1, action2, action3, action4));
    }

    public static ad b(com.badlogic.gdx.scenes.scene2d.a_2 action1, com.badlogic.gdx.scenes.scene2d.a_2 action2) {
        ad action = a(ad.class);
        action.a(action1);
        action.a(action2);
        return action;
    }

    public static ad a(com.badlogic.gdx.scenes.scene2d.a_2 action1, com.badlogic.gdx.scenes.scene2d.a_2 action2,
            com.badlogic.gdx.scenes.scene2d.a_2 action3) {
        ad action = a(ad.class);
        action.a(action1);
        action.a(action2);
        action.a(action3);
        return action;
    }

    public static ad b(com.badlogic.gdx.scenes.scene2d.a_2 action1, com.badlogic.gdx.scenes.scene2d.a_2 action2,
            com.badlogic.gdx.scenes.scene2d.a_2 action3, com.badlogic.gdx.scenes.scene2d.a_2 action4) {
        ad action = a(ad.class);
        action.a(action1);
        action.a(action2);
        action.a(action3);
        action.a(action4);
        return action;
    }

    public static ad a(com.badlogic.gdx.scenes.scene2d.a_2 action1, com.badlogic.gdx.scenes.scene2d.a_2 action2,
            com.badlogic.gdx.scenes.scene2d.a_2 action3, com.badlogic.gdx.scenes.scene2d.a_2 action4,
            com.badlogic.gdx.scenes.scene2d.a_2 action5) {
        ad action = a(ad.class);
        action.a(action1);
        action.a(action2);
        action.a(action3);
        action.a(action4);
        action.a(action5);
        return action;
    }

    /** Returns an action that runs the specified actions one after another. */
    public static ad a(com.badlogic.gdx.scenes.scene2d.a_2... actions) {
        ad action = a(ad.class);
        // Actions are added in array order. An empty array gives an ad with nothing added.
        for (com.badlogic.gdx.scenes.scene2d.a_2 currAction : actions) {
            action.a(currAction);
        }
        return action;
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 a(boolean touchable, b_2 actor) {
        am action = a(touchable);
        action.b(actor);
        return action;
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 a(final Object target, String... texts) {
        // Each text gets two slots: its text-setting action, then b(3.0F). For example, two texts
        // give four actions (set first, b(3), set second, b(3)), which a(actions) adds in that
        // order before b.b wraps the ad.
        com.badlogic.gdx.scenes.scene2d.a_2[] actions = new com.badlogic.gdx.scenes.scene2d.a_2[texts.length * 2];
        int index = 0;
        for (String text : texts) {
            actions[index++] = a(target, text);
            actions[index++] = b(3.0F);
        }
        return b.b(a(actions));
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 a(final Object target, final String selectedItem) {
        return a(new Runnable() {
            @Override
            public void run() {
                ((TextSetter) null).setTextIfApplicable(target, selectedItem);
            }
        });
    }

    public static com.badlogic.gdx.scenes.scene2d.a_2 a(final AssetDescriptor sound) {
        return a(new Runnable() {
            @Override
            public void run() {
                ((GameApp) null).getService(AudioController.class).playSound(sound.getFileName());
            }
        });
    }

    /** Returns action, which count numbers of label, last number is always reaching on the end of action */
    public static com.badlogic.gdx.scenes.scene2d.a_2 a(b_2 actor, long startNumber, long endNumber, float duration,
            String postfix) {
        // ab.a stores start, end, duration and the postfix, which becomes ab's k. b(actor) is then
        // called on the result before it is returned, as in the other targeted builders here.
        com.badlogic.gdx.scenes.scene2d.a_2 action = ab.a(startNumber, endNumber, duration, postfix);
        action.b(actor);
        return action;
    }

    /** Returns an action that finishes when the given queue reports completion. */
    public static ai a(e action) {
        // This method and b(e) both hand the e to the ai through a(action). They differ only in
        // the value written to the e flag.
        ai dispatchAction = b.a(ai.class);
        dispatchAction.a(action);
        dispatchAction.e = true;
        return dispatchAction;
    }

    /** Like {@link #a(e)}, but also removes the head of the queue's list once the queue reports completion. */
    public static ai b(e action) {
        ai queueAction = b.a(ai.class);
        queueAction.a(action);
        queueAction.e = false;
        return queueAction;
    }

    /**
     * d receives the caller's own holder, so the caller can still check that object afterwards.
     * The e flag is fixed to true here.
     */
    public static an b(Callbacks.BooleanHolder completed) {
        an action = b.a(an.class);
        action.d = completed;
        action.e = true;
        return action;
    }

    public static af a(b_2 actor, float newX, float newY, float duration, com.badlogic.gdx.math.e interpolation) {
        af action = c(newX, newY, duration, interpolation);
        action.b(actor);
        return action;
    }

    /**
     * The ancestor is looked up when the action runs, so it comes from the tree at that moment.
     * r.q starts above the actor itself and returns the nearest ui.s. When there is none, the
     * action does nothing.
     */
    public static com.badlogic.gdx.scenes.scene2d.a_2 a(final b_2 actor) {
        return a(new Runnable() {
            @Override
            public void run() {
                com.badlogic.gdx.scenes.scene2d.ui.s parent = com.badlogic.gdx.scenes.scene2d.r.q(actor);
                if (parent != null) {
                    parent.b(actor, true);
                }
            }
        });
    }

    /** Returns an action that runs a Runnable when executed. */
    public static y a(java.lang.Runnable runnable) {
        y action = a(y.class);
        // A null runnable becomes Utils.NO_OP, so this factory never leaves d null.
        action.d = (runnable == null) ? Utils.NO_OP : runnable;
        return action;
    }

    public static m a(IndexedPredicate predicate) {
        m action = a(m.class);
        action.e = predicate;
        return action;
    }

    /**
     * Like a(IndexedPredicate) above, this stores the predicate in e. The only difference is the
     * class that is created.
     */
    public static n b(IndexedPredicate predicate) {
        n action = a(n.class);
        action.e = predicate;
        return action;
    }
}
