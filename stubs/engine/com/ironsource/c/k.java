package com.ironsource.c;

/** Stand-in for the ironSource SDK's entry class; a_2 = the ad units. */
public class k {
	public enum a_2 {
		REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
	}
}
