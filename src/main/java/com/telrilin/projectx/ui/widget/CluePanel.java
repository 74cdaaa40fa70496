/*
 * Fills the three clue slots of an interrogation stage and reports taps. bindClue resolves each
 * clue id to an item skin and stores the id as C on its slot image. One shared listener passes
 * String.valueOf(event.f.C) to the minigame InterrogationStage service.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;
import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.InterrogationStage;
import com.telrilin.projectx.activity.InventoryItem;

/** Panel showing the three clue images of an interrogation stage. */
public final class CluePanel extends BaseComponent {
	/**
	 * Fetched once when the panel is constructed, not on each link.
	 */
	ChapterApi progress = GameApp.getService(ChapterApi.class);


	@Override
	public void link(Object data) {
		InterrogationStage model = (InterrogationStage) data;
		super.link(model);

		bindClue(model.correctClue, "clueCoponent@pos1");
		bindClue(model.clue2, "clueCoponent@pos2");
		bindClue(model.clue3, "clueCoponent@pos3");


		com.badlogic.gdx.scenes.scene2d.r.a(false, new b_2[]{o("clueCoponent@pos1"), o("clueCoponent@pos2"), o("clueCoponent@pos3")});

		a("clueCoponent@pos1", (com.badlogic.gdx.scenes.scene2d.l) clueTouchListener);
		a("clueCoponent@pos2", (com.badlogic.gdx.scenes.scene2d.l) clueTouchListener);
		a("clueCoponent@pos3", (com.badlogic.gdx.scenes.scene2d.l) clueTouchListener);
	}

	/**
	 * The service fetched here is the minigame InterrogationStage class, a different type from the
	 * activity InterrogationStage that link receives as its model.
	 */
	com.badlogic.gdx.scenes.scene2d.b.f clueTouchListener = new com.badlogic.gdx.scenes.scene2d.b.f() {
		@Override
		public void a(com.badlogic.gdx.scenes.scene2d.k event, float x, float y) {
			// the touched image carries its clue id
			GameApp.getService(com.telrilin.projectx.minigame.InterrogationStage.class).clueSelected(String.valueOf(event.f.C));
		}
	};


	// bind clue by ID to named slot
	private InventoryItem bindClue(String clueId, String componentName) {
		// A null lookup result fails on resource.resourceId, stopping link before the later slots
		// are bound and before any listener is added.
		InventoryItem resource = progress.findGrindByKey(clueId);
		String thumbSkn = progress.getItemPath(resource.resourceId);

		com.badlogic.gdx.scenes.scene2d.ui.i img = (com.badlogic.gdx.scenes.scene2d.ui.i) o(componentName);
		img.C = clueId;


		// Read before b(thumbSkn), so r.a gets the slot's earlier width and height.
		float w = img.u_2;
		float h = img.v_2;
		img.b(thumbSkn);

		com.badlogic.gdx.scenes.scene2d.r.a(img, w, h);

		return resource;
	}


}
