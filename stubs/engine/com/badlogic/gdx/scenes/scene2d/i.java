package com.badlogic.gdx.scenes.scene2d;

/** Engine stand-in (written from this project's callers): a listener for events fired through actors; returns true when it handled the event. */
public interface i {
    boolean a(h event);
}
