/*
 * Picks and places the icon for one Mission inside its card, based on the raw value of
 * mission.kind. Each setModel call first passes iconImage to r.b with false and the previous
 * characterActor to g(). It then takes one of three paths: kind value 2 loads a scene group and
 * uses its "character" child, kind value 4 resolves iconResourceId through
 * ChapterApi.getPopupItemPath, and every other kind looks up a fixed region in ActivityIcon. Both
 * image paths align iconImage against the "icon_lbl" label, and u() runs once after whichever path
 * ran.
 */
package com.telrilin.projectx.ui.widget;

import app.common.TextUtils2;
import app.core2.GameApp;
import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.b_2;

import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.chapter.mission.ChapterApi;

public final class MissionIconWidget extends BaseComponent<Mission> {
	/**
	 * Holds the "character" child from the latest kind-2 model and is handed to g() at the start
	 * of every setModel, before a new one is looked up.
	 */
	private b_2 characterActor;

	/** Shows the character for character missions, otherwise the icon of the mission kind */
	@Override
	public final void setModel(Mission mission) {
		super.setModel(mission);
		com.badlogic.gdx.scenes.scene2d.r.b(false, iconImage);
		g(characterActor);

		// Branches on the numeric value, not on the GateType constant, so any GateType whose value
		// is 2 or 4 takes those paths.
		switch (mission.kind.value) {
			case 2: {
				String characterPath = mission.iconResourceId;
				if (!TextUtils2.isEmpty(characterPath)) {
					// createSceneActor may return null, and then nothing is added for the
					// character.
					NamedActorGroup character = Scenes.createSceneActor(characterPath);
					if (character != null) {
						// Only the child named "character" is taken from the scene group; the
						// group itself is never added to this widget.
						characterActor = character.findActor("character");
						com.badlogic.gdx.scenes.scene2d.r.a(characterActor, 0.25f);
						com.badlogic.gdx.scenes.scene2d.ui.j iconLabel = o("icon_lbl");
						// The character path passes TOP_RIGHT here, while both image paths pass
						// CENTER_RIGHT.
						com.badlogic.gdx.scenes.scene2d.f.a(characterActor, iconLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_RIGHT);
						a(characterActor);
					}
				}
				break;
			}
			case 4: {
				String iconPath = mission.iconResourceId;
				if (!TextUtils2.isEmpty(iconPath)) {
					com.badlogic.gdx.scenes.scene2d.r.b(true, iconImage);
					com.badlogic.gdx.scenes.scene2d.ui.j iconLabel = o("icon_lbl");
					// Here iconResourceId is a popup item id rather than a region name, and
					// ChapterApi turns it into the path given to the image.
					iconImage.b(GameApp.getService(ChapterApi.class).getPopupItemPath(iconPath));
					com.badlogic.gdx.scenes.scene2d.f.a(iconImage, iconLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_RIGHT);
				}
				break;
			}
			default: {
				// A kind with no matching ActivityIcon leaves iconImage as it was set before the
				// switch.
				ActivityIcon icon = ActivityIcon.fromMissionType(mission.kind);
				if (icon != null) {
					com.badlogic.gdx.scenes.scene2d.r.b(true, iconImage);
					com.badlogic.gdx.scenes.scene2d.ui.j iconLabel = o("icon_lbl");
					iconImage.b(icon.iconPath);
					com.badlogic.gdx.scenes.scene2d.f.a(iconImage, iconLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_RIGHT);
				}
				break;
			}
		}

		u();
	}

	/**
	 * One image actor, built once through ActorBuilder with this widget as its owner, is reused by
	 * every setModel call; only its region and placement change.
	 */
	private com.badlogic.gdx.scenes.scene2d.ui.i iconImage = (com.badlogic.gdx.scenes.scene2d.ui.i) ActorBuilder.image(this).build();

	{
		J = true;
	}

	/** Enum of all possible activity icons */
	enum ActivityIcon {
		/**
		 * Each constant pairs a GateType with a region path in the "base-main>name" form that
		 * MissionWidget also uses for common atlas regions.
		 */
		CUTSCENE(GateType.CUTSCENE, "base-main>cutscene_activity_icon"),
		CHEMICAL_ANALYSIS(GateType.CHEMICAL_ANALYSIS, "base-main>chemical_analysiscutscene_activity_icon"),
		CONNECTION_WIRES(GateType.CONNECTION_WIRES, "base-main>connection_wires_activity_icon"),
		DECODING(GateType.DECODING, "base-main>decoding_activity_icon"),
		HACKING(GateType.HACKING, "base-main>hacking_activity_icon"),
		JIGSAW_PUZZLE(GateType.JIGSAW_PUZZLE, "base-main>jigsaw_puzzle_activity_icon"),
		INTERROGATION(GateType.INTERROGATION, "base-main>interrogation_activity_icon"),
		RADIO_INTERCEPTION(GateType.RADIO_INTERCEPTION, "base-main>radio_interception_activity_icon"),
		TRIANGULATION(GateType.TRIANGULATION, "base-main>triangulation_activity_icon"),
		LOCK_PICKING(GateType.LOCK_PICKING, "base-main>lockpicking_activity_icon"),
		RESTORE_IMAGE(GateType.RESTORE_IMAGE, "base-main>restore_image_activity_icon"),
		HOG(GateType.HOG, "base-main>hog_activity_icon"),
		FINGERPRINTS(GateType.FINGERPRINTS, "base-main>search_fingerprints_activity_icon"),
		HOPA(GateType.HOPA, "base-main>hopa_activity_icon");

		ActivityIcon(GateType activityType, String iconPath) {
			this.activityType = activityType;
			this.iconPath = iconPath;
		}

		private final GateType activityType;
		private final String iconPath;

		/**
		 * Matches on GateType.value rather than on identity and returns the first constant in
		 * declaration order. For example, GateType.HACKING yields HACKING with
		 * "base-main>hacking_activity_icon". missionType must be non-null, because its value field
		 * is read inside the loop.
		 */
		static ActivityIcon fromMissionType(GateType missionType) {
			for (final ActivityIcon value : ActivityIcon.values()) {
				if (value.activityType.value == missionType.value) {
					if (value.iconPath == null)
						return null;
					return value;
				}
			}
			return null;
		}
	}
}
