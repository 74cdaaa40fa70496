/*
 * Runs the jigsaw puzzle stage. tryConnect snaps a dragged piece to a linked piece that is close
 * enough and merges the two groups in connectPieces. When the move finishes, it aligns the group
 * and tells the view, which also learns when a single group holds every piece. A group is the set
 * of nodes that share an index, where 0 means ungrouped, and its members share one neighbours
 * list. On each tick, updateTimer looks for near, connectable pieces to highlight. setConfig
 * forwards the stage's notices to the view whenever one is set.
 */
package com.telrilin.projectx.minigame;

import app.util.MathUtil;
import app.functional.Consumer;
import app.lookup.Matcher;
import app.common.Utils;
import app.collections.ArrayUtils;
import app.notice.Notice;
import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.JigsawPuzzleContext;
import com.telrilin.projectx.lockpick.LockpickCallback;
import com.telrilin.projectx.ui.widget.PuzzleNode;
import com.telrilin.projectx.ui.widget.PuzzlePoint;
import com.telrilin.projectx.ui.widget.SlotData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implement the flow of the puzzle stage
 */
public class PuzzleStage extends TimedStage implements Consumer<JigsawPuzzleContext> {
	/**
	 * Distance threshold used both for snapping and for highlighting pieces.
	 */
	private static int CONNECT_DISTANCE = 35;
	private final static String EVENT_PUZZLE_START_CONNECT = EVENT_PREFIX + "EVENT_PUZZLE_START_CONNECT";
	final static String EVENT_PUZZLE_CONNECTED = EVENT_PREFIX + "EVENT_PUZZLE_CONNECTED";
	private final static String EVENT_PUZZLE_HIGHLIGHT = EVENT_PREFIX + "EVENT_PUZZLE_HIGHLIGHT";
	private final static String EVENT_PUZZLE_HIGHLIGHT_OFF = EVENT_PREFIX + "EVENT_PUZZLE_HIGHLIGHT_OFF";

	public LockpickCallback view;

	public PuzzleStage() {
		super();
	}

	private JigsawPuzzleContext puzzle;
	private ArrayList<PuzzlePoint> pieces = new ArrayList<PuzzlePoint>();
	private ArrayList<PuzzlePoint> pendingPieces = new ArrayList<PuzzlePoint>();

	@Override
	public final void accept(JigsawPuzzleContext puzzle) {
		this.puzzle = puzzle;
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (view != null) {
			if (notice.matchesId(EVENT_PUZZLE_HIGHLIGHT_OFF)) {
				List<PuzzleNode> node2s = (List<PuzzleNode>) notice.rawArg(0);
				for (PuzzleNode node2 : node2s) {
					node2.setHighlighted(false);
				}
			}
			if (notice.matchesId(EVENT_PUZZLE_HIGHLIGHT)) {
				notice.arg(0);
				notice.arg(1);
				view.onEnd();
			}
			if (notice.matchesId(EVENT_PUZZLE_START_CONNECT)) {
				view.onStart();
			}
			if (notice.matchesId(EVENT_PUZZLE_CONNECTED)) {
				PuzzleNode point = notice.arg(0);
				view.onItemSelected(point);
			}
		}
	}

	public ArrayList<PuzzleNode> activePieces = new ArrayList<PuzzleNode>();
	/**
	 * The node must be READY, and the linked piece must be in another group or ungrouped. Links
	 * farther than CONNECT_DISTANCE put the node back to READY unless it is CONNECTING or
	 * DISABLED. Any exception ends the search, and false is returned.
	 */
	public final boolean tryConnect(final PuzzleNode node, final List<PuzzleNode> allNodes, final Runnable postConnectFunction) {

		try {
			for (final SlotData slot : node.links) {
				if (node.vectorTo(slot.node).len() < CONNECT_DISTANCE) {
					if (node.mode == PuzzleNode.PointMode.READY) {
						// Two ungrouped pieces (both index 0) can connect. Members of the same
						// group that is not 0 are never connected again.
						if (slot.node.index != node.index || slot.node.index == 0) {
							reactivate(node);
							connectPieces(node, slot, allNodes);

							post(EVENT_PUZZLE_START_CONNECT, node, allNodes);
							for (PuzzleNode node2 : allNodes) {
								if (node2.index == node.index) {
									com.badlogic.gdx.scenes.scene2d.r.a(false, node2);
								}
							}
							// go to connection point
							final Runnable onFinished = new Runnable() {
								@Override
								public void run() {
									alignNeighbors(node);
									updateGroupState(PuzzleNode.PointMode.READY, node.index, allNodes);
									post(EVENT_PUZZLE_CONNECTED, node);
									List<PuzzleNode> neighbours1 = node.getNeighbours();
									// The neighbours list is shared by the whole group, so when it
									// has the same size as allNodes, the group holds every piece.
									if (neighbours1.size() == allNodes.size()) {
										view.onItemsSelected(node, allNodes);
									}
									Utils.runIfPresent(postConnectFunction);
								}
							};
							PuzzleNode toMove = slot.node;
							node.initialized = true;
							Vector2 offset = node.vectorTo(toMove);

							final float dist = offset.len();
							// The clamp keeps the result between 0.5 and 2, so the duration ends
							// up between 0.05 and 0.2.
							float time = MathUtil.clamp(MathUtil.mapRange(dist, 0, CONNECT_DISTANCE, 0, 2f), 0.5f, 2f) / 10f;
							// go
							node.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(
									com.badlogic.gdx.scenes.scene2d.a.b.b(offset.x, offset.y, time, null),
									com.badlogic.gdx.scenes.scene2d.a.a_2.d(com.badlogic.gdx.scenes.scene2d.a.a_2.a(onFinished),
											com.badlogic.gdx.scenes.scene2d.a.a_2.a(node.resetRunnable))));
							return true;
						}
					}
				} else {
					if (node.mode != PuzzleNode.PointMode.CONNECTING && node.mode != PuzzleNode.PointMode.DISABLED) {
						node.setMode(PuzzleNode.PointMode.READY);
					}
				}
			}
		} catch (Exception ignored) {
		}
		return false;
	}

	public static void reactivate(PuzzleNode node2) {
		if (node2.mode == PuzzleNode.PointMode.DISABLED) {
			node2.setMode(PuzzleNode.PointMode.READY);
		}
	}

	/**
	 * Picks the merged group's index. Two ungrouped pieces get a random index from 1 upward.
	 * Otherwise the larger index wins: for example 3 and 7 give 7, and both groups are relabelled.
	 * 0 and 5 give 5, and the two nodes take it directly.
	 */
	private synchronized void connectPieces(PuzzleNode toConnect, SlotData linkData, List<PuzzleNode> allNodes) {
		int targetIndex = linkData.node.index;
		int startIndex = toConnect.index;
		int newIndex;
		if (targetIndex == 0 && startIndex == 0) {
			newIndex = MathUtil.randomInt(1, Integer.MAX_VALUE);
		} else {
			newIndex = Math.max(targetIndex, startIndex);
		}

		if (targetIndex != 0 && startIndex != 0) {
			updateGroup(toConnect.index, newIndex, allNodes);
			updateGroup(linkData.node.index, newIndex, allNodes);
		} else {
			linkData.node.accept(newIndex);
			toConnect.accept(newIndex);
		}
		{
			PuzzleNode target = linkData.node;
			// collect neighbours of connected
			List<PuzzleNode> list1 = toConnect.neighbours;
			List<PuzzleNode> list2 = target.neighbours;
			if (list1 != null && list2 != null) {
				// The target's neighbours are appended to the connecting node's list, so both
				// groups end up in one list object.
				list1.addAll(list2);
				list2 = null;
			}
			if (list1 == null) {
				list1 = list2;
			}
			if (list1 == null) {
				list1 = new ArrayList<PuzzleNode>();
			}
			if (!list1.contains(toConnect)) {
				list1.add(toConnect);
			}
			if (!list1.contains(target)) {
				list1.add(target);
			}
			toConnect.neighbours = list1;
			target.neighbours = list1;
			List<PuzzleNode> neighbours = target.neighbours;
			// Every member is pointed at the same list, so later merges and size checks see the
			// whole group.
			for (PuzzleNode slot : neighbours) {
				slot.neighbours = toConnect.neighbours;
			}
			toConnect.checkNeighbours();
			ArrayUtils.hasPair(target.neighbours, PuzzleNode.connectionListener);
			// mark the merged group as connecting
			updateGroupState(PuzzleNode.PointMode.CONNECTING, newIndex, allNodes);
		}
	}

	/**
	 * Moves every node of group from into group toInd.
	 */
	private static void updateGroup(int from, int toInd, List<PuzzleNode> allNodes) {
		for (PuzzleNode node : allNodes) {
			if (node.index == from) {
				node.accept(toInd);
			}
		}
	}

	private static void updateGroupState(int state, int newIndex, List<PuzzleNode> allNodes) {
		for (PuzzleNode node : allNodes) {
			if (node.index == newIndex) {
				node.setMode(state);
			}
		}
	}

	/**
	 * Only neighbours more than 2 units away from in have their offset passed on. Closer ones are
	 * left as they are.
	 */
	public static void alignNeighbors(PuzzleNode in) {
		List<PuzzleNode> neighbours = in.getNeighbours();
		for (PuzzleNode neighbour : neighbours) {
			if (neighbour != in) {
				Vector2 offset = neighbour.vectorTo(in);
				if (offset.len() > 2) {
					com.badlogic.gdx.scenes.scene2d.r.a(neighbour, offset.x, offset.y);
				}
			}
		}
	}

	@Override
	protected final void updateTimer(float delta) {
		super.updateTimer(delta);
		ArrayList<PuzzleNode> points = this.activePieces;

		// The highlight-off notice is sent once, after a tick in which no pair matched, and only
		// if a highlight was posted before that.
		if (!ArrayUtils.hasPair(points, connectPredicate)) {
			if (dirty) {
				post(EVENT_PUZZLE_HIGHLIGHT_OFF, points);
				dirty = false;
			}
		}
	}
	private boolean dirty = false;
	private Matcher<PuzzleNode, PuzzleNode> connectPredicate = new Matcher<PuzzleNode, PuzzleNode>() {
		@Override
		public boolean matches(PuzzleNode puzzlePiece, PuzzleNode puzzlePiece1) {
			// Matches pieces from different groups that are closer than CONNECT_DISTANCE and
			// linked to each other. A match also sets dirty and posts a highlight.
			if (puzzlePiece.index != puzzlePiece1.index) {
				Vector2 vector2 = puzzlePiece.vectorTo(puzzlePiece1);
				if (vector2.len() < CONNECT_DISTANCE) {
					if (puzzlePiece.isConnectedTo(puzzlePiece1)) {
						dirty = true;
						post(EVENT_PUZZLE_HIGHLIGHT, puzzlePiece1, puzzlePiece);
						return true;
					}
				}
			}
			return false;
		}
	};
	@Override
	public final void setup() {
		super.setup();
		// timeScale is reported in the completion event when the stage ends.
		timeScale = 1.5f;
		registerClass(PuzzleStage.class);
	}
	@Override
	public final String getId() {
		return puzzle == null ? null : puzzle.id;
	}

	@Override
	public final GateType getType() {
		return GateType.JIGSAW_PUZZLE;
	}
}
