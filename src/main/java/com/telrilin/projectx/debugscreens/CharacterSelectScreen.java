/*
 * Debug screen for picking a character scene from a DragSelector and playing that character's
 * animations. Choosing an entry removes the previous character and its buttons, loads the chosen
 * scene actor, finds its SpineActor, and lays out one button per animation name. Clicking a button
 * calls play, which attaches animationEventListener. That listener logs each event and marks the
 * actor paused on a "stop" event, so the next play resumes it first.
 */
package com.telrilin.projectx.debugscreens;

import app.events.ActorBuilder;
import app.util.Callbacks;
import app.functional.ContainerUtils;
import app.reflect.ReflectUtils;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.c.a.c.a_2;
import com.telrilin.projectx.chapter.CutsceneApi;
import app.lookup.CollectionUtils;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.widget.DragSelector;
import com.telrilin.projectx.widget.StringListItem;

public class CharacterSelectScreen extends BaseScreen {
	private DragSelector<String> choiceList = (DragSelector) ActorBuilder.of(this, new DragSelector())
			.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP, 0, -20).size(800, 80).font(FontType.roboto_condensed_m_border)
			.build();
	NamedActorGroup selectedCharacter;
	SpineActor conversation;
	StringListItem[] choiceButtons; // one button per animation
	final String[] excludedIds = new String[0];


	public CharacterSelectScreen() {
		choiceList.setLeftArrow("base-generic>arrow-l");
		choiceList.setRightArrow("base-generic>arrow-r");
		choiceList.setItems(new String[]{"ch1b.character.jane_doe", "ch1b.character.officer_brady"});
		choiceList.selectionListener = new Callbacks.Consumer<String>() {
			@Override public final void accept(String value) {
				r.e(new b_2[]{selectedCharacter}); // remove the previous character
				r.e(choiceButtons);
				// The new scene actor is added to this screen; findActorByClass below depends on
				// it to locate the SpineActor.
				selectedCharacter = (NamedActorGroup) ActorBuilder.of(CharacterSelectScreen.this, Scenes.createSceneActor(value)).build();

				// build a button for each animation of the loaded character
				conversation = (SpineActor) findActorByClass(SpineActor.class);
				// Each StringListItem is created from one animation name, so each button's key is
				// the name that play receives.
				choiceButtons = ContainerUtils.newInstanceArrayWithValues(StringListItem.class, (Object[]) conversation.getAnimationNames());
				// rows from (0, 50), 10 apart, as wide as the stage
				float x = 0f, y = 50f;
				for (final StringListItem button : choiceButtons) {
					// Wraps only when the row already holds a button (x > 0), so a button wider
					// than the stage still gets placed at x = 0 instead of starting an empty row.
					if (x > 0f && x + button.u_2 > getStage().u_2) {
						x = 0f;
						y += button.v_2 + 10f;
					}
					ActorBuilder.of(CharacterSelectScreen.this, button).position(x, y).build();
					x += button.u_2 + 10f;
					button.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
						@Override public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
							play((String) button.getKey());
						}
					});
				}
			}
		};
		// Sets the same items again now that selectionListener is assigned; the first setItems
		// call ran before any listener existed.
		choiceList.setItems(choiceList.getItems());
	}

	final void play(final String id) {
			// handle all animations except of exclude
			if (CollectionUtils.containsItem(excludedIds, id)) {
				conversation.removeEventListener(animationEventListener);
			} else {
				conversation.handleEvent(animationEventListener);
			}
			// A paused actor is unpaused, and the animation change waits for a one-shot listener
			// that removes itself on its first e callback.
			if (conversation.paused) {
				conversation.paused = false;
				conversation.handleEvent(new a_2<SpineActor>() {
					@Override public final void e(SpineActor actor, com.c.a.c.e event) {
						conversation.removeEventListener(this);
						conversation.setAnimation(id, false);
					}
				});
				return;
			}
			conversation.setAnimation(id, false);
	}

	/**
	 * Shared by every play call; it passes each event and its class's fields to
	 * CutsceneApi.fieldLogger.
	 */
	a_2<SpineActor> animationEventListener = new a_2<SpineActor>() {
		@Override public final void a(SpineActor actor, com.c.a.h event) {
			ContainerUtils.feedIfBiConsumer(CutsceneApi.fieldLogger, event, ReflectUtils.getAllFields(event.getClass()));
			if (event.a.name.equals("stop")) {
				conversation.paused = true;
			}
		}
	};
}
