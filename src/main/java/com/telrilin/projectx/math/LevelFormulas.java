/*
 * Pure static arithmetic on longs with no state: pointsForLevel and totalPointsForLevel feed
 * levelOf, which levelProgress narrows to int.
 */
package com.telrilin.projectx.math;

/**
 * The player's level curve in experience points. Level n costs {@code POINTS_PER_LEVEL_STEP * n}
 * points, so each level costs one step more than the one before; the stored LEVEL_POINTS resource
 * counts {@code levelSize} units a level, and {@link #levelOf} turns those units into experience.
 * No figures for the curve ship with the game: the step is this build's own choice.
 */
public final class LevelFormulas {
    public static final long POINTS_PER_LEVEL_STEP = 100L;

    private LevelFormulas() {
    }

    /** Experience that level {@code level} (1-based) takes to complete. */
    public static long pointsForLevel(long level) {
        // Levels below 1 are charged as level 1; with the step 100, level 3 takes 300.
        return POINTS_PER_LEVEL_STEP * Math.max(1L, level);
    }

    /** Experience gathered before level {@code level} starts: the sum of the levels below it. */
    public static long totalPointsForLevel(long level) {
        long below = Math.max(0L, level - 1L);
        // For level 3, below is 2 and 100·2·3/2 = 300, the 100 and 200 of levels 1 and 2 together.
        return POINTS_PER_LEVEL_STEP * below * (below + 1L) / 2L;
    }

    /** Experience worth {@code points} stored units, with {@code levelSize} units to a level. */
    public static long levelOf(long points, long levelSize) {
        long level = points / levelSize + 1L;
        // With levelSize 10, 25 units give level 3: 300 for the levels below plus 5 of 10 units of
        // 300, so 450. A levelSize of zero throws ArithmeticException.
        return totalPointsForLevel(level) + points % levelSize * pointsForLevel(level) / levelSize;
    }

    public static int levelProgress(int points, int pointsPerLevel) {
        return (int) levelOf(points, pointsPerLevel);
    }
}
