package com.ironsource.c;

import com.ironsource.c.e.k;

/** Stand-in for the ironSource SDK's rewarded video manager: with no ad network there is nothing to show. */
public class RewardedVideoManager extends a_2 {
	public k x;

	public void a(String placementName) {
	}
}
