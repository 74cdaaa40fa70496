package com.badlogic.gdx.scenes.scene2d;

/** Engine stand-in (written from this project's callers): a group with a checked state, set by a(boolean) and read by u_(). */
public class o extends e {
    private boolean checked;

    public void a(boolean checked) {
        this.checked = checked;
    }

    public boolean u_() {
        return checked;
    }
}
