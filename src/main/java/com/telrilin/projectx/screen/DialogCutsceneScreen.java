/*
 * Shows a story decision and acts as its own presenter. accept stores the context as the model and
 * hands it to the DecisionHud. sendMarker adds the chosen item once as a MARKER stat under the
 * model's id, finishes the chapter activity and clears the screen stack.
 */
package com.telrilin.projectx.screen;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.functional.Consumer;
import app.screen.ScreenManager;
import com.telrilin.projectx.activity.StoryDecisionContext;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hud.DecisionHud;

/**
 * Presents a story decision
 */
public class DialogCutsceneScreen extends ModelScreen<StoryDecisionContext, Consumer<StoryDecisionContext>> implements Consumer<StoryDecisionContext> {
	DecisionHud dialogPresenter = ActorBuilder.of(this, new DecisionHud()).build();

	@Override
	public final void accept(StoryDecisionContext storyDecisionContext) {
		model = storyDecisionContext;
		dialogPresenter.a(storyDecisionContext);
	}

	public final void sendMarker(String item) {
		// Before accept has set a model, a marker is ignored and the screen stays open.
		if (model == null) return;
		StatType.MARKER.addWithEffects(item,1,model.id);
		GameApp.getService(ChapterApi.class).finishActivity();
		GameApp.getService(ScreenManager.class).clearStack();
	}

	@Override
	protected final Consumer getPresenter() {
		return this;
	}
}
