/*
 * A clickable point of interest that shows a HintPopup chosen from its NodeData. On click it
 * schedules a hint with HopaController, then checks whether the item selected in the controller's
 * slots has the clicked node as an opened dependent. If so, it resets that item, moves its
 * HintScreen over 0.3 to this point, runs an ItemDropRunnable, clears the HUD and stops. Otherwise
 * it clears the HUD and applies the node through the controller's listener.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.util.Callbacks;
import app.util.Selectable.Selectables;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.graph.HintPopup;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.SelectionState;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.r.hopa.ActorProvider;
import com.telrilin.projectx.r.hopa.HopaScene;

public final class PoiHintActor extends HopaItemActor implements ActorProvider {
	/**
	 * hintGroup must be created before hintActor, because hintActor is aligned to hintGroup's
	 * center when its field is initialized.
	 */
	private h hintGroup = (h) ActorBuilder.add(this, new h()).position(0, 0).visible(false).done();
	private HintPopup hintActor = (HintPopup) ActorBuilder.add(this, new HintPopup()).alignTo(hintGroup, f.a_2.CENTER).done();

	public PoiHintActor() {
		a(new e() {
			@Override
			public void a(k actor) {
				if (model != null) {
					final HopaController controller = GameApp.getService(HopaController.class);
					final NodeData clicked = (NodeData) model;
					new StringBuilder("poi clicked: ").append(clicked);

					controller.scheduleHint();

					final SelectionState state = Selectables.firstSelected(controller.slots);
					// Only the first selected slot is checked, and the loop returns on the first
					// opened dependent that equals the clicked node.
					if (state != null && state.selected != null) {
						NodeData nd = state.selected;
						for (NodeData dependent : nd.dependents) {
							if (dependent.opened && dependent.equals(clicked)) {
								controller.resetItemPosition(nd);

								final HopaScene scene = controller.scene;
								HintScreen hintScreen = (HintScreen) scene.scene.findActor(nd.resId);
								PoiHintActor poi = (PoiHintActor) scene.scene.findActor(clicked.resId);
								Vector2 res = poi.l_2.a(scene, Vector2.X.set(poi.y(), poi.z()));
								// The point starts in the scene's space and is converted into the
								// hint screen's l_2 only when that differs from the scene.
								if (hintScreen.l_2 != scene) {
									res = scene.b(hintScreen.l_2, res);
								}
								hintScreen.a(b.c(b.a(res.x, res.y, 0.3f, null), b.b(new com.telrilin.projectx.r.hopa.ItemDropRunnable(scene, nd, clicked))));
								controller.scene.clearHud();
								return;
							}
						}
					}
					controller.scene.clearHud();
					// use mechanic
					final Callbacks.BooleanListener listener = new com.telrilin.projectx.graph.HopaController$2(controller, clicked);
					// A CLICKED node first goes through useInventoryItem with the listener; any
					// other node calls the listener directly with true.
					if (clicked.zoom == HopaController.HopaAction.CLICKED) {
						controller.useInventoryItem(clicked, listener);
					} else {
						listener.accept(true);
					}
				}
			}
		});
	}

	@Override
	public void refresh() {
		super.refresh();

		hintActor.e(Integer.MAX_VALUE);
		r.b(((NodeData) model).locked, hintActor);
	}

	@Override
	public void a(NodeData data) {
		NodeData item = ((NodeData) data);
		super.a(item);

		// For a start node the flag passed is false, whatever locked is.
		r.b(!item.isStart() && ((NodeData) this.model).locked, hintActor);

		// show hint
		if (item.zoom == HopaController.HopaAction.CLICKED) {
			hintActor.showHint("base-main>hint-attention");
		} else {
			if (!ArrayUtils.isNullOrEmpty(item.prerequisites)) {
				hintActor.showHint("base-main>hint-use");
			} else {
				if (item.linkedNode != null) {
					hintActor.showHint("base-main>hint-serach");
				}
			}
		}

		b_2 anchor = f("anchor");
		// Without an anchor child, hintActor keeps the alignment to hintGroup set when its field
		// was initialized.
		if (anchor != null) {
			f.a(hintActor, anchor, f.a_2.CENTER);
			hintActor.i(anchor.A);
		}
		r.f(hintActor);

		hintActor.a(pulseAction);
	}

	@Override
	public i getActor() {
		return hintActor.hintLabel;
	}
}
