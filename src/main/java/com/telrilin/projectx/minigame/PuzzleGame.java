/*
 * Stores the HackingContext given to accept and looks up its activity through ChapterApi's
 * findShootById into state3; getId reads the stored context, so accept has to run first.
 */
package com.telrilin.projectx.minigame;

import app.core2.GameApp;
import app.functional.Consumer;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.HackingActivity;
import com.telrilin.projectx.activity.HackingContext;
import com.telrilin.projectx.chapter.mission.ChapterApi;

public class PuzzleGame extends TimedStage implements Consumer<HackingContext> {
	public HackingActivity state3;
	private HackingContext config;

	@Override
	public void accept(HackingContext data) {
		this.config = data;
		// data must be non-null, because its activityId is read directly.
		state3 = GameApp.getService(ChapterApi.class).findShootById(data.activityId);
	}
	@Override
	public String getId() {
		return config.id;
	}
	@Override
	public GateType getType() {
		return GateType.HACKING;
	}
}
