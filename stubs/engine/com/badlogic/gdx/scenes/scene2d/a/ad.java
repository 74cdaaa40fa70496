package com.badlogic.gdx.scenes.scene2d.a;

/** Sequence of actions that also carries a string. */
public class ad extends ac {
    /**
     * The sequencing logic never reads this value; it only travels with the action.
     */
    public String e;
}
