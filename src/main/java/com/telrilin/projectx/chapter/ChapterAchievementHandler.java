/*
 * Holds one optional Reporter in a public field. The field stays null until something assigns it,
 * so report can only be called once it is set.
 */
package com.telrilin.projectx.chapter;

/**
 * Chapter achievements service: the level slots look it up and the debug menu asks its reporter,
 * when one is set, to show the achievements. The Android platform sets its achievements service.
 */
public class ChapterAchievementHandler {
	public Reporter reporter;

	/** Shows the player's achievements on the platform's game service. */
	public interface Reporter {
		void report();
	}
}
