package com.badlogic.gdx.e;

/** Engine stand-in (written from this project's callers): socket settings; a = connect timeout in ms. */
public class e {
    public int a = 5000;
}
