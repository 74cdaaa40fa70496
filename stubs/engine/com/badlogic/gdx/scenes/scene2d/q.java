package com.badlogic.gdx.scenes.scene2d;

/** Engine stand-in (written from this project's callers): whether an actor (or only its children) can be hit by touches. */
public enum q {
    enabled, disabled, childrenOnly
}
