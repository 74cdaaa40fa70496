/*
 * Holds the finding-clues stage's context and activity. accept stores the given
 * FindingCluesContext and fetches its activity through ChapterApi, or uses the static default pair
 * when given null, and getId then reports the stored context's contextId.
 */
package com.telrilin.projectx.minigame;

import app.core2.GameApp;
import app.core2.Updatable;
import app.functional.Consumer;
import com.telrilin.projectx.activity.FindingCluesActivity;
import com.telrilin.projectx.activity.FindingCluesContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.hud.Notifiable;

public class FindingCluesGame extends TimedStage implements Updatable, Consumer<FindingCluesContext>, Notifiable {
	public final static FindingCluesContext defaultContext = new FindingCluesContext("findings_clues_context", "finding_clues_activity");
	public final static FindingCluesActivity defaultDefinition = new FindingCluesActivity("finding_clues_activity", "ch2.minigame.finding_clues");

	public FindingCluesActivity definition;
	private FindingCluesContext context;

	/**
	 * Calling equals on the literal makes a null type return false instead of throwing.
	 */
	public static boolean isClue(String type) {
		return "clue".equals(type);
	}

	@Override
	public String getId() {
		return context.contextId;
	}

	@Override
	public GateType getType() {
		return GateType.FINDING_CLUES;
	}

	@Override
	public void accept(FindingCluesContext data) {
		// Null input selects defaultContext and defaultDefinition together.
		context = data == null ? defaultContext : data;
		definition = data != null ? GameApp.getService(ChapterApi.class).findSearchById(data.activityId) : defaultDefinition;
	}
}
