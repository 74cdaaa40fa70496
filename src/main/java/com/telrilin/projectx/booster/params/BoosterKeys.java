/*
 * Holds only string constants, and the private constructor keeps the class from being
 * instantiated, so the keys are used as BoosterKeys.DURATION and the like.
 */
package com.telrilin.projectx.booster.params;

/** Keys of a booster's {@code parameters} map (config.Booster): its values are longs, times in milliseconds. */
public final class BoosterKeys {
    public static final String DURATION = "duration";
    public static final String INTERVAL = "interval";
    public static final String TIME = "time";
    public static final String TIMER = "timer";
    public static final String VALUE = "value";

    private BoosterKeys() {
    }
}
