package com.ironsource.c;

/** Stand-in for the ironSource SDK's capping-status switch table: status n maps to case n. */
public class m$1 {
	public static final int[] b = {1, 2, 3};
}
