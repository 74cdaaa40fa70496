package com.telrilin.projectx.chapter;

/**
 * Settings of the running hidden-object session that the HOG stage reads: zoomLocked keeps pinch
 * and wheel zoom off. Each HogController holds one.
 */
public class HogSession {
    public boolean zoomLocked;
}
