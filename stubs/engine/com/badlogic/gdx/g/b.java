package com.badlogic.gdx.g;

/** Engine stand-in (written from this project's callers): input peripherals (a hardware keyboard, d accelerometer). */
public enum b { a, b, c, d }
