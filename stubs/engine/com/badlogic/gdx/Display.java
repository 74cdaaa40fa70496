package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): screen size and frame timing, implemented by the backend. */
public interface Display {
    /** Width and height in pixels. */
    int b();
    int c();
    /** Seconds since the last frame (smoothed), and the raw value. */
    float f();
    float g();
    int getFramesPerSecond();
    /** Switches to full screen where the platform has one. */
    void h();
}
