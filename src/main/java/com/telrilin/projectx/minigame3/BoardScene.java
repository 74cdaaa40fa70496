/*
 * Draws a wire-connection board that mirrors the Outline entries of the WiresGame service.
 * buildLayout loads the board and binds each wire id to the actor of the same name according to
 * the outline's kind. The listener on kind 3 and 4 wires rotates the outline by -90, reopens it
 * and clears flags that hung on it, then reconnects the wires and posts "refresh". setConfig
 * answers "refresh" by copying rotation, closed state and flags back onto every actor.
 */
package com.telrilin.projectx.minigame3;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.minigame.WiresGame;
import com.telrilin.projectx.minigame.item.Outline;
import com.telrilin.projectx.activity.ConnectionWiresContext;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.hud.MultiStateButton;
import app.notice.Notice;
import app.core2.GameApp;
import app.collect2.ArrayMap;
import app.functional.Consumer;

import java.util.Iterator;

public class BoardScene extends MinigameScene {
	/**
	 * Board group loaded in buildLayout; it stays null until the first build.
	 */
	NamedActorGroup hud3;

	// turns the clicked wire, clears dependent flags and refreshes the board
	com.badlogic.gdx.scenes.scene2d.b.f refreshListener = new com.badlogic.gdx.scenes.scene2d.b.f() {
		@Override
		public final void a(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y) {
			WiresGame game = findController();
			String id = actor.f.p_3;
			Outline outline = game.wires.a(id);
			outline.rotate(-90);
			if (outline.isClosed()) {
				outline.setClosed(false);

				// For each group where array.b(outline, true) gives an index above 0, that group's
				// key flag is cleared on the members from position array.b - 1 down to that index.
				// With four members and index 2, members 3 and then 2 lose the flag.
				for (int i = 0; i < game.groups.size; i++) {
					com.badlogic.gdx.utils.a_2<Outline> array = (com.badlogic.gdx.utils.a_2<Outline>) game.groups.values[i];
					int index = array.b(outline, true);
					if (index > 0) {
						Integer key = (Integer) game.groups.keys[i];

						for (int j = array.b - 1; j >= index; --j) {
							Outline other = (Outline) array.b(j);
							other.setFlag(key.intValue(), false);
						}
					}
				}
			}

			game.connectWires();
			game.post("refresh");
		}
	};

	@Override
	protected final Consumer getPresenter() {
		return findController();
	}

	public BoardScene() {
		setNoticeProducers(new Class[]{WiresGame.class});
	}

	/** Looks up the wires controller via services. */
	protected static WiresGame findController() {
		return GameApp.getService(WiresGame.class);
	}

	@Override
	protected final void buildLayout() {
		// Passes the group from the previous build, null the first time, to r.e before hud3 is
		// replaced; unregisterNotices passes the current group the same way.
		r.e(new b_2[] {hud3});
		hud3 = (NamedActorGroup) loadScene(findController().config.resourceId).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

		// view by model - init state
		Iterator<aa.b<String, Outline>> iterator = findController().wires.c();
		while (iterator.hasNext()) {
			aa.b<String, Outline> entry = iterator.next();
			b_2 actor = hud3.findActor(entry.a);
			// For kinds 1 to 4, every wire id must name an actor in the loaded scene or the calls
			// below fail on null; any other kind leaves the actor untouched.
			switch (entry.b.kind) {
				case 3:
					// Kind 3 gets the listener and then the same button setup as kinds 1 and 2,
					// which get no listener.
					actor.a(refreshListener);
					// falls through
				case 1:
				case 2: {
					MultiStateButton button = (MultiStateButton) actor;
					// The selected state is set from the outline here and again on each "refresh"
					// in setConfig.
					button.toggleOnClick = false;
					button.setSelected(entry.b.isClosed());
					button.i(entry.b.getRotation());
					break;
				}
				case 4: {
					j group = (j) actor;
					group.a(refreshListener);

					// Each entry pairs a key given to group.o with a flag number. The button found
					// that way is selected while the outline has that flag, so an entry "left" ->
					// 2 is selected when hasFlag(2) holds.
					ArrayMap<String, Integer> states = entry.b.getProperties();
					for (int i = 0; i < states.size; i++) {
						MultiStateButton button = (MultiStateButton) group.o(states.keys[i]);
						button.toggleOnClick = false;
						button.setSelected(entry.b.hasFlag(states.values[i].intValue()));
					}
					group.i(entry.b.getRotation());
					break;
				}
			}
		}
	}

	@Override
	public final void unregisterNotices() {
		super.unregisterNotices();
		r.e(new b_2[] {hud3});
	}

	@Override
	protected final String getTitle() {
		return findController().config.resultImage;
	}

	@Override
	protected final String getDescription() {
		return L10n.get(dataManager.getCurrentChapterId(), findController().config.resultText);
	}

	@Override
	protected final String getSubtitle() {
		return L10n.get(dataManager.getCurrentChapterId(), findController().config.hudText);
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId("refresh")) {
			// view by model
			Iterator<aa.b<String, Outline>> iterator = findController().wires.c();
			while (iterator.hasNext()) {
				aa.b<String, Outline> entry = iterator.next();
				b_2 actor = hud3.findActor(entry.a);
				// Rotation is copied for every kind before the kind-specific selection state.
				actor.i(entry.b.getRotation());

				switch (entry.b.kind) {
					case 1:
					case 2:
					case 3:
						((MultiStateButton) actor).setSelected(entry.b.isClosed());
						break;
					case 4: {
						j group = (j) actor;
						ArrayMap<String, Integer> states = entry.b.getProperties();
						for (int i = 0; i < states.size; i++) {
							MultiStateButton button = (MultiStateButton) group.o(states.keys[i]);
							button.setSelected(entry.b.hasFlag(states.values[i].intValue()));
						}
						break;
					}
				}
			}
		}
	}
}
