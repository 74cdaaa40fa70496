/*
 * Holds only the cost map. It starts null, so it must be created before any key is read or put.
 */
package com.telrilin.projectx.data.generic;

import java.util.HashMap;

/**
 * A generic activity context whose cost is keyed by resource name (ChapterApi.getMissionCost reads
 * it). No chapter list holds one, so it has no wire form of its own: a kind that uses it reads and
 * writes itself.
 */
public abstract class CustomContext implements org.apache.a.c {
	public HashMap<String, Long> cost;
}
