/*
 * Two plain flags with no logic. Both start false, so a fresh session allows zoom and does not
 * count as a resumed run.
 */
package com.telrilin.projectx.chapter;

/**
 * Settings of the running hidden-object session that the HOG stage reads: zoomLocked keeps pinch
 * and wheel zoom off; resumed marks a run that continues an earlier one, so HogStartPopup skips
 * goal and booster selection. Each HogController holds one.
 */
public class HogSession {
    public boolean zoomLocked;
    public boolean resumed;
}
