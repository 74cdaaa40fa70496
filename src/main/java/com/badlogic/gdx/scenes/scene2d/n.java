package com.badlogic.gdx.scenes.scene2d;

/** Entry points the game calls for the keep-centred listener and for adding property listeners. */
public final class n {
    private n() {
    }

    /** The listener that keeps a group's children centred horizontally. */
    public static d.a_2<b_2> a() {
        return ActorPropertyChange.keepCentered;
    }

    /** Keeps the given children centred in their parent. */
    public static void a(com.badlogic.gdx.utils.a_2<b_2> children) {
        d.a(ActorPropertyChange.keepCentered, children);
    }

    /** Keeps the group's current children centred in it. */
    public static void a(j group) {
        d.a(ActorPropertyChange.keepCentered, group.I);
    }

    /** Adds the property listener to the actor, when it takes them. */
    public static void a(b_2 actor, d.a_2 listener) {
        // The cast to Object makes the compiler pick the d.a overload whose first parameter is
        // Object.
        d.a((Object) actor, listener);
    }
}
