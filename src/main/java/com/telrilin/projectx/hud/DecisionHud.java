/*
 * Builds a two-choice decision screen from a scene and centres it. The screen holds two
 * CharacterSlot panels with side keys, optional arrow-key switching and selection listeners that
 * move the delimiters and update the titles. Each new StoryDecisionContext clears the selection,
 * resets both delimiters to 0.7, finds the activity by dt.activityId through ChapterApi and fills
 * both panels and titles. markerListener records a marker stat, finishes the activity and clears
 * the screen stack, in that order.
 */
package com.telrilin.projectx.hud;

import app.core.PlatformUtils;
import app.collections.ArrayUtils;
import app.events.ActorBuilder;
import app.core2.Environment;
import app.core2.GameApp;
import app.screen.ScreenManager;
import app.util.Callbacks;
import app.util.Selectable;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.d;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.StoryDecisionActivity;
import com.telrilin.projectx.activity.StoryDecisionContext;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.BaseComponent;
import com.telrilin.projectx.ui.widget.CharacterSlot;
import com.telrilin.projectx.ui.widget.GlowHighlight;
import com.telrilin.projectx.ui.widget.CardDetailsScreen;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.r;

public final class DecisionHud extends BaseComponent<StoryDecisionContext> {
	CharacterSlot leftPanel, rightPanel;
	/**
	 * Field initialisers run before the constructor body, so hud and completionAction exist at 393
	 * and 423. childrenOnly lets the children take touches but not the group itself.
	 */
	NamedActorGroup hud = (NamedActorGroup)ActorBuilder.attach(this, Scenes.createSceneActor("base.minigame.decision.hud")).touchable(q.childrenOnly).done();

	public DecisionHud() {
		// the scene's middle on the screen's middle
		r.a((app.screen.ScreenLayout.screenWidth - hud.u_2) / 2, (app.screen.ScreenLayout.screenHeight - hud.v_2) / 2, hud);
		leftPanel = (CharacterSlot)hud.findActor("left");
		rightPanel = (CharacterSlot)hud.findActor("right");
		
		leftPanel.markerKey = CardDetailsScreen.Side.LEFT.key;
		rightPanel.markerKey = CardDetailsScreen.Side.RIGHT.key;
		
		c("left_title", CardDetailsScreen.Side.LEFT.key);
		c("right_title", CardDetailsScreen.Side.RIGHT.key);
		com.badlogic.gdx.scenes.scene2d.b.e.a(leftPanel, rightPanel);
		com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), leftPanel, Input.Keys.ENTER);
		// Only when Environment.current.enabled is set: LEFT selects the left panel and deselects
		// the right, RIGHT does the opposite, and the key is consumed. Other keys go to the
		// superclass.
		if (Environment.current.enabled) {
			leftPanel.a((com.badlogic.gdx.scenes.scene2d.i) new com.badlogic.gdx.scenes.scene2d.b.f() {
				@Override
				public final boolean a (com.badlogic.gdx.scenes.scene2d.k event, int keycode) {
					boolean isLeft = keycode == Input.Keys.LEFT,
							isRight = keycode == Input.Keys.RIGHT;
					if (!isLeft && !isRight) return super.a(event, keycode);
					else {
						leftPanel.a(isLeft);
						rightPanel.a(isRight);
						return true;
					}
				}
			});
		}
		Selectable.Selectables.setAll(false, new Selectable[] {leftPanel, rightPanel});
		f("left_title");
		f("right_title");

		d.a(completionAction, leftPanel, rightPanel);

		// Selecting the left side puts the left delimiter at 0.1 and the right at 0.9997.
		// Deselection changes only the title, leaving the delimiters as they were.
		leftPanel.a(ActorPropertyChange.bindToSelection(new Callbacks.BooleanListener() {
			@Override
			public final void accept (final boolean selected) {
				if (selected) {
					d("delimeterLeft", 0.1f);
					d("delimeterRight", 0.9997f);
				}
				b("left_title", selected);
			}
		}));
		rightPanel.a(ActorPropertyChange.bindToSelection(new Callbacks.BooleanListener() {
			@Override
			public final void accept (final boolean selected) {
				if (selected) {
					d("delimeterLeft", 0.9997f);
					d("delimeterRight", 0.1f);
				}
				b("right_title", selected);
			}
		}));
	}
	
	@Override
	public final void a(StoryDecisionContext dt) {
		super.a(dt);

		Selectable.Selectables.setAll(false, new Selectable[] {leftPanel, rightPanel});

		d("delimeterLeft", 0.7f);
		d("delimeterRight", 0.7f);
		
		ChapterApi chapterService = GameApp.getService(ChapterApi.class);
		StoryDecisionActivity storyDecisionActivity = chapterService.findBonusById(dt.activityId);
		leftPanel.a(storyDecisionActivity);
		rightPanel.a(storyDecisionActivity);

		c("left_title", storyDecisionActivity);
		c("right_title", storyDecisionActivity);
	}
	
	/**
	 * Adds 1 to the MARKER stat for the given marker under the id of the stored context d_4.
	 */
	Callbacks.Consumer<String> markerListener = new Callbacks.Consumer<String>() {
		@Override
		public final void accept(String marker) {
			StatType.MARKER.addWithEffects(marker, 1, d_4.id);
			GameApp.getService(ChapterApi.class).finishActivity();
			GameApp.getService(ScreenManager.class).clearStack();
		}
	};
	
	/**
	 * Runs when a panel is selected; it looks up a GlowHighlight through r.a from this hud and
	 * applies its glow.
	 */
	d.a_2 completionAction = ActorPropertyChange.runOnSelection(new Runnable() {
		@Override
		public final void run() {
			((GlowHighlight) r.a(DecisionHud.this, GlowHighlight.class, r.W)).applyGlow();
		}
	});
	
}
