/*
 * Walks the current chapter's activity lists in a fixed order and returns the first item whose
 * extracted id matches, or null.
 */
package com.telrilin.projectx.minigame;

import app.common.TextUtils2;
import app.core2.GameApp;
import com.telrilin.projectx.accessors.FieldExtractor;
import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.chapter.mission.ChapterApi;

import java.util.List;

/**
 * Finds an activity of the current chapter by its id, across the chapter's activity lists.
 */
public final class ActivityCatalog {

	public static Object findById(String activityId) {
		ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
		// With no chapter loaded there is nothing to search.
		if (chapterApi.currentChapter == null) return null;
		Chapter c = chapterApi.currentChapter.item;
		// The order here decides which item wins when two lists hold the same id.
		List<?>[] lists = {c.dialogs, c.hogs, c.hopas, c.cutscenes, c.openScreens, c.decisions, c.interrogations,
				c.chemicalAnalysis, c.shootings, c.autopsy, c.lockPickings, c.restoreImages, c.searchAreas,
				c.findingClues, c.jigsawPuzzles, c.triangulations, c.caseReports, c.hackings, c.decodings,
				c.connectionWires, c.fingerprints, c.radioInterceptions};
		for (List<?> list : lists) {
			// A chapter may leave any of these lists null, and such a list is skipped.
			if (list == null) continue;
			for (Object item : list) {
				if (TextUtils2.contentEquals(activityId, FieldExtractor.getValueOf(item))) return item;
			}
		}
		return null;
	}
}
