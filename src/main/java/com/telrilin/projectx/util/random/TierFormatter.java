/*
 * Sums the positive weights, rolls once with a seeded Random, then subtracts the weights in turn.
 */
package com.telrilin.projectx.util.random;

import java.util.Map;
import java.util.Random;

/**
 * Weighted pick of a key, seeded by the player's app id and a counter, so one player gets the
 * same sequence of picks (LockboxController's tier and reward rolls).
 */
public final class TierFormatter {
	private TierFormatter() {
	}

	/**
	 * Returns a key of weights with a chance proportional to its weight, or null when no weight is
	 * positive.
	 */
	public static String pick(String appId, int counter, Map<String, Integer> weights) {
		int total = 0;
		for (Integer w : weights.values()) {
			if (w != null && w > 0) total += w;
		}
		if (total <= 0) return null;
		// The same id and counter give the same pick only if the map iterates in the same order
		// each time.
		long seed = 31L * (appId == null ? 0 : appId.hashCode()) + counter;
		int roll = new Random(seed).nextInt(total);
		for (Map.Entry<String, Integer> entry : weights.entrySet()) {
			Integer w = entry.getValue();
			if (w == null || w <= 0) continue;
			roll -= w;
			// With weights a 3 and b 5 the total is 8; a roll of 4 leaves 1 after a, then −4 after
			// b, so b is picked.
			if (roll < 0) return entry.getKey();
		}
		return null;
	}
}
