/*
 * Runs a restore-image minigame in which the player picks among four item slots to rebuild a
 * sequence of evidence sets. buildLayout attaches a shared HUD scene and an activity-specific
 * damaged-image scene inside hudGroup, binds the slot keys, loads set 0 and attaches the click
 * listener to each slot. A click hands the slot's RestoreArea to the SetupAnimation service, which
 * builds a show or flash animation. Notices from that service toggle hudGroup around animations
 * and, on EVENT_SETUP_SET, advance currentSet and call loadSet. Title, description and subtitle
 * come from the RestoreImageActivity found by the context's activity id.
 */
package com.telrilin.projectx.minigame3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.common.Utils;
import app.core2.GameApp;
import app.events.ActorBuilder;
import com.badlogic.gdx.scenes.scene2d.q;
import app.functional.Consumer;
import app.notice.Notice;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.activity.RestoreImageActivity;
import com.telrilin.projectx.activity.RestoreImageContext;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.minigame.SetupAnimation;
import com.telrilin.projectx.minigame.SetupAnimationShow;
import com.telrilin.projectx.minigame.SetupAnimationFlash;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.RestoreArea;
import com.telrilin.projectx.ui.widget.RestoreGameSlot;

import java.util.ArrayList;

public class EvidenceMinigame extends MinigameScene {
	private NamedActorGroup restoreHud;
	private NamedActorGroup damagedHud;
	/**
	 * Set by loadSet from findFreeSlot and kept as a float so that currentSet / evidenceCount
	 * divides as floats, e.g. 2 / 5f gives 0.4 rather than 0.
	 */
	private float evidenceCount;
	/**
	 * SetupAnimation service fetched once in the constructor; it builds the click animations,
	 * receives EVENT_ANIMATION_START posts, is finished by loadSet and is returned as the
	 * presenter.
	 */
	private SetupAnimation evidenceController;
	/**
	 * Built in a field initialiser, so it is already attached to this scene when the constructor
	 * body runs; both HUD scenes are later attached inside it.
	 */
	com.badlogic.gdx.scenes.scene2d.e hudGroup = (com.badlogic.gdx.scenes.scene2d.e) ActorBuilder.attach(this,
			new com.badlogic.gdx.scenes.scene2d.e()).fill().build();

	public EvidenceMinigame() {
		evidenceController = GameApp.getService(SetupAnimation.class);
		// Names SetupAnimation as the notice producer whose event ids setConfig checks.
		setNoticeProducers(SetupAnimation.class);
	}

	@Override protected final void buildLayout() {
		r.d(damagedHud, restoreHud, hudGroup);
		r.e(damagedHud, restoreHud);
		// getKey() must be a RestoreImageContext here and in every getter below, otherwise the
		// cast throws.
		RestoreImageActivity activity = dataManager.findEventById(((RestoreImageContext) getKey()).activityId);
		restoreHud = (NamedActorGroup) ActorBuilder.attach(hudGroup, Scenes.createSceneActor("base.minigame.restore_image_hud")).layout().align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
		// The scene id is Utils.firstNonNull of the activity's resourceId and id.
		damagedHud = (NamedActorGroup) ActorBuilder.attach(hudGroup, Scenes.createSceneActor(Utils.firstNonNull(activity.resourceId, activity.id))).layout().align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).touchable(q.childrenOnly).build();
		// These four keys are the same ones loadSet fills and the click listener is bound to
		// below.
		setAttribute("item@1", "A"); setAttribute("item@2", "B"); setAttribute("item@3", "C"); setAttribute("item@4", "D");

		b_2 background = restoreHud.findActor("damaged-set-background");
		com.badlogic.gdx.scenes.scene2d.f.a((b_2) damagedHud.findActor("damaged_set"), background);
		// loadSet runs before the listeners are attached, so the slots already hold set 0 sprites
		// when they become clickable.
		currentSet = 0;
		loadSet(currentSet);
		setRawValue("item@1", itemClickListener);
		setRawValue("item@2", itemClickListener);
		setRawValue("item@3", itemClickListener);
		setRawValue("item@4", itemClickListener);
		r.a(true, hudGroup);
	
		new StringBuilder("getUsingItem ").append(((RestoreImageContext) getKey()).usingItem);
		// When the inventory item is not found, the evidence label shows a formatted "no item with
		// id: " pair instead of the localized item name.
		InventoryItem inventoryItem = dataManager.findGrindById(((RestoreImageContext) getKey()).usingItem);
		setRawValue("evidence", inventoryItem == null ? (Object) CodeWriter.getInstance().formatPair("no item with id: ", ((RestoreImageContext) getKey()).usingItem) : (Object) localize(inventoryItem.name));
		
	}

	/**
	 * The three id checks are independent ifs, so a notice matching several ids triggers each
	 * branch; EVENT_SETUP_SET pre-increments, so with currentSet 0 it loads set 1.
	 */
	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId(SetupAnimation.EVENT_ANIMATION_END)) {
			r.a(true, hudGroup);
		}
		if (notice.matchesId(SetupAnimation.EVENT_ANIMATION_START)) {
			r.a(false, hudGroup);
		}
		if (notice.matchesId(SetupAnimation.EVENT_SETUP_SET)) {
			loadSet(++currentSet);
		}
	}

	/**
	 * Each click targets the actor whose id is currentSet as text (set 2 targets actor "2"); a
	 * slot with no RestoreArea key does nothing.
	 */
	private final com.badlogic.gdx.scenes.scene2d.b.f itemClickListener = new com.badlogic.gdx.scenes.scene2d.b.f() {
		@Override public void a(com.badlogic.gdx.scenes.scene2d.k event, float x, float y) {
			RestoreGameSlot clicked = (RestoreGameSlot) event.f;
			b_2 targetActor = findActorById(String.valueOf(currentSet));

			SetupAnimation controller = evidenceController;
			com.badlogic.gdx.scenes.scene2d.e source = hudGroup;
			RestoreArea data = (RestoreArea) clicked.getKey();
			if (data != null) {
				r.g(clicked);
				controller.post(SetupAnimation.EVENT_ANIMATION_START);
				if (data.isCorrect()) {
					// Clearing the flag means a later click on the same slot takes the flash
					// branch.
					data.setCorrect(false);
					data.a(Color.GREEN);

					// The runnable is passed last in the clicked slot's action, after two e
					// actions with opposite 0.2 and -0.2 arguments.
					Runnable runnable = controller.buildAnimation(source, targetActor, data, new SetupAnimationShow(controller, data));
					clicked.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(
						com.badlogic.gdx.scenes.scene2d.a.b.e(0.2f, 0.2f, 0f, null), com.badlogic.gdx.scenes.scene2d.a.b.e(-0.2f, -0.2f, 0f, null),
						com.badlogic.gdx.scenes.scene2d.a.a_2.a(runnable))
					);
				} else {
					// The RestoreArea's x_2 value and the clicked slot go to SetupAnimationFlash.
					float curationZ = data.x_2;
					Runnable runnable = controller.buildAnimation(source, targetActor, data, new SetupAnimationFlash(controller, data, clicked, curationZ));
					clicked.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(
						com.badlogic.gdx.scenes.scene2d.a.b.e(0.2f, 0.2f, 0f, null), com.badlogic.gdx.scenes.scene2d.a.b.e(-0.2f, -0.2f, 0f, null),
						com.badlogic.gdx.scenes.scene2d.a.a_2.a(runnable)));
				}
			}
		}
	};

	@Override protected final String getTitle() {
		return dataManager.findEventById(((RestoreImageContext) getKey()).activityId).resultImage;
	}

	@Override protected final String getDescription() {
		RestoreImageActivity imageActivity = dataManager.findEventById(((RestoreImageContext) getKey()).activityId);
		// The result text is localized against the current chapter id.
		String text = L10n.get(dataManager.getCurrentChapterId(), imageActivity.resultText);
		return (text);
	}

	@Override protected final String getSubtitle() {
		RestoreImageActivity imageActivity = dataManager.findEventById(((RestoreImageContext) getKey()).activityId);
		return L10n.get(dataManager.getCurrentChapterId(), imageActivity.hudText);
	}

	/**
	 * Probes actor ids "1" to "19" and returns one less than the first missing id: with "1" to "5"
	 * present and "6" missing it returns 5, with "1" missing it returns 0, and only when all
	 * nineteen exist does it return 20.
	 */
	private int findFreeSlot() {
		for (int i = 1; i < 20; i++) {
			b_2 dstSlot = findActorById(String.valueOf(i));
			if (dstSlot == null) return i - 1;
		}
		return 20;
	}

	/**
	 * Shared state: reset by buildLayout, advanced by setConfig, and read by the click listener
	 * and by loadSet for progress.
	 */
	private int currentSet = 0;
	private void loadSet(int setNo) {
		// If any of the four set sprites is missing, the controller is finished, and the rest of
		// loadSet still runs.
		if (ArrayUtils.listOf(getSetSprites(setNo)).contains(null)) evidenceController.finish();
		evidenceCount = findFreeSlot();
		// Shows "0/N" with N the truncated slot count, e.g. "0/5".
		setTextOf("evidence_1", "0/" + (int) (evidenceCount));
		// Uses the field currentSet, which equals setNo for both callers.
		setFloatValue("evidence_1" ,currentSet / evidenceCount);

		// With a count of 5 this hides actors "0" to "5", then shows only the requested set.
		int i = findFreeSlot() + 1;
		for (int y = 0; y < i; y++) hideActor(String.valueOf(y));
		showActor(String.valueOf(setNo));

		// The four slots draw from one shared list via Utils.pickOrRemove(list, true).
		ArrayList<b_2> list = ArrayUtils.listOf(getSetSprites(setNo));
		setValueOf("item@1", Utils.pickOrRemove(list, true));
		setValueOf("item@2", Utils.pickOrRemove(list, true));
		setValueOf("item@3", Utils.pickOrRemove(list, true));
		setValueOf("item@4", Utils.pickOrRemove(list, true));
	}

	/**
	 * For setNo 2 this looks up "set2_0" to "set2_3" as b_2 actors.
	 */
	private b_2[] getSetSprites(int setNo) {
		return findActors(b_2.class, "set" + setNo + "_0", "set" + setNo + "_1", "set" + setNo + "_2", "set" + setNo + "_3");
	}
	@Override protected final Consumer getPresenter() {return evidenceController;}
}
