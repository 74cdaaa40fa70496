/*
 * A polygon actor whose vertices become PuzzlePoint objects, plus neighbour, link, selection,
 * highlight and mode state for the puzzle stage. setup builds the points, connectionListener trims
 * point connections between two nodes, and pointOrder sorts nodes by their view. Removal calls
 * PuzzleStage.alignNeighbors while initialized is false, and resetRunnable sets initialized back
 * to false.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;
import app.core.ColorUtils;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.events.NameReceiver;
import app.lookup.IndexConsumer;
import app.lookup.Matcher;
import app.util.MathUtil;
import app.util.Selectable;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.minigame.PuzzleStage;
import com.telrilin.projectx.scene.glow.GlowFollower;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PuzzleNode extends PolygonActor<Object> implements NameReceiver, IndexConsumer, Selectable {
	public SlotData[] links = null;

	/**
	 * Checks every point pair across the two nodes and removes p2 from p1's connections. A point
	 * that lost one is marked ConnectedToAll once its list is empty, else ConnectedToSome. Only
	 * n1's points change, and the result is always false.
	 */
	public static Matcher<PuzzleNode, PuzzleNode> connectionListener = new Matcher<PuzzleNode, PuzzleNode>() {
		@Override
		public final boolean matches(PuzzleNode n1, PuzzleNode n2) {
			for (PuzzlePoint p1 : n1.points) {
				for (PuzzlePoint p2 : n2.points) {
					if (p1.connections.remove(p2)) {
						p1.status = p1.connections.size() == 0 ? PointStatus.PointConnectedToAllPossiblePoints : PointStatus.PointConnectedToSomePossiblePoints;
					}
				}
			}
			return false;
		}
	};
	public static final class PointMode {
		public static final int MODE_1 = 1;
		public static final int READY = 2;
		public static final int CONNECTING = 3;
		public static final int DISABLED = 4;

		/**
		 * values hands out a clone, so callers cannot alter MODES.
		 */
		private static final int[] MODES = {MODE_1, READY, CONNECTING, DISABLED};

		public static int[] values() {
			return MODES.clone();
		}

		protected PointMode() {
		}
	}

	public boolean initialized = false;
	public final Runnable resetRunnable = new Runnable() {
		@Override
		public final void run() {
			initialized = false;
		}
	};
	public enum PointType {SidePoint, HasConnection}
	public enum PointStatus {
		PointDisconnected(-16776961), PointConnectedToAllPossiblePoints(-65281), PointConnectedToSomePossiblePoints(65535), PointHasNoConnections(269488383);
		PointStatus(int color) {
			this.color = color;
		}
		public final int color;
	}

	public List<PuzzlePoint> points;
	/**
	 * Sorts by view.s_2, falling back to view.t_2 on a tie.
	 */
	static Comparator<PuzzleNode> pointOrder = new Comparator<PuzzleNode>() {
		@Override
		public final int compare(PuzzleNode node1, PuzzleNode node2) {
			int comp = MathUtil.compareFloats(node1.view.s_2, node2.view.s_2);
			if (comp != 0)
				return comp;
			return MathUtil.compareFloats(node1.view.t_2, node2.view.t_2);
		}
	};

	@Override
	public final void setName(String name) {
		view.b(name);
		com.badlogic.gdx.scenes.scene2d.r.a(0, 0, view);
		polygon.b(0, 0);
		com.badlogic.gdx.scenes.scene2d.f.c(this, view);
	}

	@Override
	public final void setup() {
		super.setup();
		// Each setup replaces the list. With p_3 of 7, names read init_7:0, init_7:1 and so on.
		points = createPoints(this, "init_" + p_3);
	}

	private static ArrayList<PuzzlePoint> createPoints(PuzzleNode node, String parent) {
		ArrayList<PuzzlePoint> points = new ArrayList<>();
		float xy[] = node.polygon.a;
		// Reads polygon.a as x,y pairs, so six values give three points with ids 0, 1 and 2. An
		// odd length throws on the last xy[i + 1].
		for (int i = 0; i < xy.length; i += 2) {
			float x = xy[i];
			float y = xy[i + 1];
			PuzzlePoint p = new PuzzlePoint(x, y);
			p.owner = node;
			final int md = i / 2;
			p.name = parent + ":" + md;
			p.accept(md);
			points.add(p);
		}
		return points;
	}

	PuzzleStage cacheService = GameApp.getService(PuzzleStage.class);
	public final Vector2 vectorTo(PuzzleNode o) {
		// Returns the shared Vector2.X holding o's s_2 and t_2 minus this node's, so the next call
		// overwrites it. Copy the result to keep it.
		Vector2 v = Vector2.X.setZero_2();
		v.set(o.s_2 - s_2, o.t_2 - t_2);
		return v;
	}

	public List<PuzzleNode> neighbours;

	public final List<PuzzleNode> getNeighbours() {
		return neighbours == null ? Collections.emptyList() : neighbours;
	}

	public final boolean checkNeighbours() {
		ArrayUtils.isUnique(com.badlogic.gdx.utils.a_2.b(neighbours.toArray()));
		for (Object n : neighbours) {
		}
		return true;
	}


	/** Removing the node disposes it. */
	@Override
	public final boolean h() {
		boolean removed = super.h();
		// super.h runs first, and its result is returned whether or not alignNeighbors runs.
		if (!initialized)
			PuzzleStage.alignNeighbors(this);
		return removed;
	}


	public int mode = PointMode.MODE_1;

	public final void setMode(int mode) {
		this.mode = mode;
		// Only MODE_1 resets index to 0; other modes just record the value.
		switch (mode) {
			case PointMode.MODE_1: index = 0; break;
			default: //do nothing;
		}
	}



	public int index;
	@Override
	public final void accept(int index) {
		this.index = index;
	}

	public boolean selected;

	@Override
	public final boolean isSelected() {
		return this.selected;
	}
	@Override
	public final void setSelected(boolean selected) {
		this.selected = selected;
		com.badlogic.gdx.scenes.scene2d.d.a(this, com.badlogic.gdx.scenes.scene2d.d.b.e, null, F);
	}

	public com.badlogic.gdx.scenes.scene2d.ui.i view = ActorBuilder.add(this, new com.badlogic.gdx.scenes.scene2d.ui.i()).build();

	public final boolean isConnectedTo(PuzzleNode point) {
		try {
			// Matches by identity. If links is still null, the loop throws, the trace is printed
			// and false is returned.
			for (SlotData link : links)
				if (link.node == point) return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	private GlowFollower highlight;
	public final void setHighlighted(boolean highlighted) {
		// Creates the glow only on the first true and frees it only on false while one exists, so
		// repeating a value does nothing.
		if (highlighted && highlight == null) {
			highlight = com.badlogic.gdx.utils.h.b(GlowFollower.class);
			highlight.attach = false;
			ColorUtils.setColor(highlight, -2659329);
			highlight.setScale(1.2f);
			highlight.follow(view);
			com.badlogic.gdx.scenes.scene2d.r.f(highlight);
		} else if (!highlighted && highlight != null) {
			highlight.h();
			com.badlogic.gdx.utils.h.a(highlight);
			highlight = null;
		}
	}

	public final int countOverlaps(PuzzleNode target) {
		int totalMatchCount = 0;
		float[] mx = polygon.a(); 
		float[] tx = target.polygon.a();
		// Counts every vertex pair, one from each polygon, that is near on both coordinates, so a
		// vertex near two target vertices counts twice. Two triangles sharing an edge give 2.
		for (int i = 0; i < mx.length; i+=2) {
			for (int ii = 0; ii < tx.length; ii+=2) {
				float x = mx[i];
				float y = mx[i + 1];
				float tarX = tx[ii];
				float tarY = tx[ii + 1];
				boolean isMatch = MathUtil.isNearby(x, tarX) && MathUtil.isNearby(y, tarY);

				
				
				if (isMatch) {
					totalMatchCount++;
				}
				
			}
		}
		return totalMatchCount;
	}
}
