/*
 * Closed set of six levels, each a shared instance holding an integer from 0 to 5, with VALUES
 * listing them in that order so that VALUES[n].value equals n.
 */
package com.telrilin.projectx.activity;

public final class Level implements org.apache.a.g {
    public static final Level LEVEL_0 = new Level(0);
    public static final Level LEVEL_1 = new Level(1);
    public static final Level LEVEL_2 = new Level(2);
    public static final Level LEVEL_3 = new Level(3);
    public static final Level LEVEL_4 = new Level(4);
    public static final Level LEVEL_5 = new Level(5);
    public static final Level[] VALUES = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5};
    public final int value;

    private Level(int value) {
        this.value = value;
    }
}
