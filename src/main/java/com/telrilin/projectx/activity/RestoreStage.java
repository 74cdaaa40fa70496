/*
 * Defines a fixed set of six int-coded constants, 0 to 5. Five alias names reuse those instances
 * rather than creating new ones, so RESOURCE == CASE_PROGRESS == VALUE_1 and UNLOCK == GRIND_HOG.
 */
package com.telrilin.projectx.activity;

/**
 * Kind of a mission reward (MissionReward.type), 0 to 5: what its target names (CASE_PROGRESS, the
 * rewards the case's progress screen shows, is RESOURCE). Instances are
 * singletons, so comparing them with == is valid.
 */
public final class RestoreStage implements org.apache.a.g {
    public final int code;
    public static final RestoreStage MISSION = new RestoreStage(0);
    public static final RestoreStage VALUE_1 = new RestoreStage(1);
    public static final RestoreStage VALUE_2 = new RestoreStage(2);
    public static final RestoreStage GRIND_HOG = new RestoreStage(3);
    public static final RestoreStage GATE = new RestoreStage(4);
    public static final RestoreStage ITEM = new RestoreStage(5);
    public static final RestoreStage RESOURCE = VALUE_1;
    public static final RestoreStage CASE_PROGRESS = VALUE_1;
    public static final RestoreStage CHAPTER = VALUE_2;
    public static final RestoreStage UNLOCK = GRIND_HOG;
    public static final RestoreStage LOCK = GATE;
    /**
     * Lists only the six distinct instances, so each index equals its element's code and no alias
     * appears twice.
     */
    public static final RestoreStage[] VALUES = {MISSION, VALUE_1, VALUE_2, GRIND_HOG, GATE, ITEM};

    private RestoreStage(int value) {
        this.code = value;
    }

    /**
     * Maps a code back to its single instance. Any value outside 0 to 5 returns null, so callers
     * must check. Example: findByValue(4) returns the object also named GATE and LOCK.
     */
    public static RestoreStage findByValue(int value) {
        switch (value) {
            case 0:
                return MISSION;
            case 1:
                return VALUE_1;
            case 2:
                return VALUE_2;
            case 3:
                return GRIND_HOG;
            case 4:
                return GATE;
            case 5:
                return ITEM;
            default:
                return null;
        }
    }
}
