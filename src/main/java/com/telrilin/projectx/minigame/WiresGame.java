/*
 * Runs the wire-connection stage. accept resolves the context and its activity, or test defaults
 * when given null, builds the wires scene into wires, starts one group per kind-1 wire keyed by
 * its slotIndex, and gives random rotations to wires of other kinds than 1 and 2. It can then
 * validate the groups before calling connectWires. connectWires grows each group through matching
 * wires and calls finish once every group ends on a kind-2 wire. release empties the groups and
 * clears wires.
 */
package com.telrilin.projectx.minigame;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.h;
import app.collect2.ArrayMap;
import app.common.Utils;
import app.core.PlatformUtils;
import app.functional.KeyedConsumer;
import app.util.Releasable;
import com.telrilin.projectx.activity.ConnectionWiresActivity;
import com.telrilin.projectx.activity.ConnectionWiresContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.minigame.item.Outline;
import com.telrilin.projectx.minigame.item.SingleSlotState;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.ShapeSceneConverter;

import java.util.Iterator;

public class WiresGame extends TimedStage implements KeyedConsumer, Releasable {
	public ConnectionWiresContext definition;
	public ConnectionWiresActivity config;

	public aa<String, Outline> wires = new aa();

	/**
	 * Wraps wires, so wires must be declared above it; Scenes.createSceneActor fills wires through
	 * it.
	 */
	ShapeSceneConverter wiresView = new ShapeSceneConverter(wires);
	public ArrayMap<Integer, a_2> groups = new ArrayMap<Integer, a_2>(Integer.class,
			a_2.class, false, 3);
	/**
	 * Each wire that is neither kind 1 nor kind 2 gets one of these rotations, in degrees.
	 */
	final short[] angles = {90, 180, 270};

	public WiresGame() {
		this.timeScale = 2;
	}

	@Override
	@SuppressWarnings("AssertWithSideEffects")
	public void accept(Object data) {
		definition = (ConnectionWiresContext) data;
		if (definition != null) {
			config = (ConnectionWiresActivity) ActivityCatalog.findById(definition.activityId);
		} else {
			// Null data selects a fixed test context and activity.
			definition = new ConnectionWiresContext("testConnectionWires", "wiresId");
			config = new ConnectionWiresActivity("wiresId", "ch3.minigame.connection_wires");
		}
		Scenes.createSceneActor(config.resourceId, wiresView);
		PlatformUtils.isRenderThread();
		// wire kind 1 starts a group, kind 2 ends it
		for (Iterator<aa.b<String, Outline>> iterator = wires.c(); iterator
				.hasNext(); ) {
			Outline wire = iterator.next().b;
			if (wire.kind == 1) {
				a_2<Outline> group = h.b(a_2.class);
				group.a(wire);
				groups.put(((SingleSlotState) wire).slotIndex, group);
			} else if (wire.kind != 1 && wire.kind != 2) {
				// randomize angle of the remaining wires
				float from = Utils.randomShort(angles);
				wire.rotate(from);
			}
		}

		boolean checkData = false;
		// The assignment runs only when assertions are enabled, so the checks below are skipped in
		// normal runs.
		assert checkData = true;
		if (checkData) {
			// assert valid states data
			int endsCount = 0;
			// Each group must start with a kind-1 wire, no two groups may share a slotIndex, and
			// the number of kind-2 wires whose slotIndex matches a group must equal the group
			// count, so 3 groups need 3 such ends.
			for (int i = 0; i < groups.size; i++) {
				SingleSlotState in = (SingleSlotState) groups.values[i].c();
				assert in.kind == 1 : "invalid first item type: " + (int) in.kind;
				for (int j = 0; j < groups.size; j++) {
					SingleSlotState out = (SingleSlotState) groups.values[j].c();
					if (j != i && out.slotIndex == in.slotIndex) {
						assert false : "dublicate IN group id: " + out.slotIndex;
					}
				}
				for (Iterator<aa.b<String, Outline>> iterator = wires
						.c(); iterator.hasNext(); ) {
					Outline current = iterator.next().b;
					if (current.kind == 2 && ((SingleSlotState) current).slotIndex == in.slotIndex) {
						endsCount++;
					}
				}
			}
			if (endsCount != groups.size) {
				throw new AssertionError("invalid data");
			}
		}

		connectWires();
	}

	/**
	 * For each group, repeatedly takes currentGroup.b() as the wire to extend from and adds the
	 * first unflagged wire that matches it, flagging that wire with the group id; a pass that adds
	 * nothing ends that group. With no groups, all stays true and finish is called at once.
	 */
	public void connectWires() {
		boolean all = true;
		for (int i = 0; i < groups.size; i++) {
			int groupId = groups.keys[i];
			a_2 currentGroup = groups.values[i];
			for (; ; ) {
				int prevLength = currentGroup.b;
				Outline current = (Outline) currentGroup.b();
				assert current.hasFlag(groupId) : "invalide wire state: " + current.hasFlag(groupId);

				for (Iterator<aa.b<String, Outline>> iterator = wires
						.c(); iterator.hasNext(); ) {
					Outline another = iterator.next().b;
					// test this wire on the active states flag to avoid it be connected too many times
					if (current != another && !another.hasFlag(groupId)) {
						if (another.matches(groupId, current)) {
							another.setFlag(groupId, true);
							currentGroup.a(another);

							// Only one wire joins per pass, so the next pass extends the group
							// again from its new state.
							break;
						}
					}
				}
				// check all wires connected & finish game
				if (currentGroup.b == prevLength) {
					// A group counts as connected only if its final wire is kind 2.
					all &= ((Outline) currentGroup.b()).kind == 2;
					break;
				}
			}
		}
		if (all)
			this.finish();
	}

	@Override
	public Object getKey() {
		return definition;
	}

	@Override
	public String getId() {
		return definition.id;
	}

	@Override
	public GateType getType() {
		return GateType.CONNECTION_WIRES;
	}

	@Override
	public void release() {
		PlatformUtils.isRenderThread();
		// Each group is emptied with d() and passed to h.a before the map is cleared, and then
		// wires is emptied.
		for (int i = groups.size - 1; i >= 0; i--) {
			a_2 group = groups.values[i];
			group.d();
			h.a(group);
		}
		groups.clear();
		wires.a();
	}
}
