/*
 * Builds a puzzle board from a named scene, turns its PuzzleNode children into draggable pieces
 * and responds to the LockpickCallback methods. loadPuzzle must run first. It fills pieces and
 * pieceGroups and shifts pieces against each other. It links overlapping pieces whose points lie
 * within PuzzlePoint.connectionLimit, scatters the pieces unless the puzzleCheat property is set,
 * and adds per-piece clamped dragging. During play one shared drag listener keeps the touched
 * piece at the front of pieces and runs refreshTask. refreshTask asks the PuzzleStage service to
 * try connecting each piece.
 */
package com.telrilin.projectx.lockpick;

import app.util.MathUtil;
import app.functional.ContainerUtils;
import app.lookup.Matcher;
import app.lookup.IndexConsumer;
import app.core.AppInfo;
import app.core.PropertyReader;
import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.core2.Setupable;
import app.screen.ScreenLayout;
import app.events.ActorBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.minigame.PuzzleStage;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.screen.ShadedItemView;
import com.telrilin.projectx.ui.widget.PuzzleNode;
import com.telrilin.projectx.ui.widget.PuzzlePoint;
import com.telrilin.projectx.ui.widget.SlotData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PuzzleBoard extends com.badlogic.gdx.scenes.scene2d.e implements LockpickCallback {
    private NamedActorGroup board;
    private ShadedItemView[] pieceGroups;
    private PuzzleNode draggedPiece;
    /**
     * The same PuzzleStage service that onItemsSelected fetches again when it calls finish.
     */
    private PuzzleStage pieceMover = GameApp.getService(PuzzleStage.class);
    private ArrayList<PuzzleNode> pieces = new ArrayList<PuzzleNode>();
    /**
     * Passes itself as the redraw runnable to tryConnect for every piece. It walks the live pieces
     * list, whose order the drag listener has just changed.
     */
    private final Runnable refreshTask = new Runnable() {
	@Override
	public final void run() {
	    PuzzleStage puzzleStage = pieceMover;
	    ArrayList<PuzzleNode> boardPieces = pieces;
	    Runnable redrawRunnable = refreshTask;
	    Iterator<PuzzleNode> it = boardPieces.iterator();
	    while (it.hasNext()) {
		puzzleStage.tryConnect(it.next(), boardPieces, redrawRunnable);
	    }
	}
    };

    /**
     * Highlights the selected piece's group, then has GameApp.scheduleLoop run r.a(true, pieces)
     * with a delay of 700L.
     */
    @Override
    public final void onItemSelected(PuzzleNode item) {
	highlightGroup(item);

	GameApp.scheduleLoop(new au.a_2() {
	    @Override
	    public final void run() {
		r.a(true, pieces);
	    }
	}, 700L);
    }

    /**
     * Centres item using the largest u_2 and v_2 in group, lifted 40 upward. For a board of 1000
     * by 800 and maxima of 600 by 500, finalX is 200 and finalY is 150 - 40 = 110. An empty group
     * leaves both maxima at 0, giving half the board size. Then comes a 0.8 wait, a 0.15 move,
     * r.a(false, group), a 0.5 wait, and finally the stage finish.
     */
    @Override
    public final void onItemsSelected(PuzzleNode item, List<PuzzleNode> group) {
	float maxX = 0, maxY = 0;
	for (PuzzleNode node : group) {
	    if (node.u_2 > maxX) {
		maxX = node.u_2;
	    }
	    if (node.v_2 > maxY) {
		maxY = node.v_2;
	    }
	}

	float boardW = board.u_2;
	float boardH = board.v_2;
	final float finalX = (boardW - maxX) / 2;
	final float finalY = (boardH - maxY) / 2 - 40;

	item.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.8f),
		com.badlogic.gdx.scenes.scene2d.a.b.a(finalX, finalY, 0.15f, null),
		com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
		    @Override
		    public final void run() {
			r.a(false, group);
		    }
		}), com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
		    @Override
		    public final void run() {
			GameApp.getService(PuzzleStage.class).finish();
		    }
		})));
    }

    /**
     * Every piece sharing piece.index counts as one group. onStart runs before any group view is
     * shown, and all group views are shown before any piece is raised with e(Integer.MAX_VALUE).
     */
    protected final void highlightGroup(PuzzleNode piece) {
	onStart();
	// show the group views of the piece's group
	for (PuzzleNode pn : pieces) {
	    if (pn.index == piece.index) {
		ShadedItemView vg = ContainerUtils.findByKeyVarargs(pn, pieceGroups);
		r.b(true, vg);
		r.g(vg);
	    }
	}
	// rearrange z-order inside group
	for (PuzzleNode pn : pieces) {
	    if (pn.index == piece.index) {
		pn.e(Integer.MAX_VALUE);
	    }
	}
    }

    // clear the previous focused group
    @Override
    public final void onStart() {
	// Called by highlightGroup and by the drag-stop handler as well as through the callback.
	r.c(false, pieceGroups);
    }

    @Override
    public final void onEnd() {
	// Does nothing when no drag is in progress, because the drag-stop handler resets draggedPiece
	// to null.
	PuzzleNode allTouchablePoints = draggedPiece;
	if (allTouchablePoints != null) {
	    allTouchablePoints.a(com.badlogic.gdx.scenes.scene2d.q.enabled);
	    Iterator<PuzzleNode> it = allTouchablePoints.getNeighbours().iterator();
	    while (it.hasNext()) {
		it.next().a(com.badlogic.gdx.scenes.scene2d.q.enabled);
	    }
	}
    }

    public final void loadPuzzle(String puzzle) {
	boolean big = ScreenLayout.isWide;
	// The same scale sizes the built board and the drag bounds computed below.
	float scale = big ? 0.8f : 1.0f;

	ActorBuilder.Builder builder = ActorBuilder.fromScene(this, Scenes.createSceneActor(puzzle));
	r.e(pieceGroups);

	r.e(new b_2[]{board});
	this.board = (NamedActorGroup) builder.scale(scale).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
	r.a(this.board, PuzzleNode.class, r.W, (java.util.List) ArrayUtils.clearList(pieces));
	com.badlogic.gdx.scenes.scene2d.b.e.a(pieces);

	// create nodes persist groups
	pieceGroups = ContainerUtils.newInstanceArrayFromList(ShadedItemView.class, pieces);
	// all must be in only 1 layer
	r.a(pieces.get(0).l_2, pieceGroups);

	// drag listener
	com.badlogic.gdx.scenes.scene2d.b.e.a(new com.badlogic.gdx.scenes.scene2d.b.f() {
	    @Override
	    public boolean a(k event, float x, float y, int pointer, int button) {
		boolean res = super.a(event, x, y, pointer, button);
		if (res) {
		    draggedPiece = (PuzzleNode) event.f;
		    PuzzleStage.reactivate(draggedPiece);
		    // move the dragged piece to the front of the list
		    pieces.remove(draggedPiece);
		    pieces.add(0, draggedPiece);
		    highlightGroup(draggedPiece);
		    draggedPiece.e(Integer.MAX_VALUE);
		}
		return res;
	    }

	    @Override
	    public void a(k event, float x, float y) {
		highlightGroup(draggedPiece);
		final int groupBefore = draggedPiece.getNeighbours().size();
		onStart();

		refreshTask.run();

		if (groupBefore > 0 && groupBefore == draggedPiece.getNeighbours().size()) {// has not joined but had group
		    // detect min priority
		    int minZ = Integer.MAX_VALUE;
		    for (int i = 0; i < pieces.size(); i++) {
			minZ = Math.min(minZ, pieces.get(i).t());
		    }
		    for (int i = 0; i < pieces.size(); i++) {
			PuzzleNode node = pieces.get(i);
			if (node.index == draggedPiece.index) {
			    pieces.remove(node);
			    pieces.add(0, node);
			    node.e(minZ);
			}
		    }
		}
		draggedPiece = null;
	    }
	}, pieces);

	// The matcher always returns false and is used only for its side effects on each pair it
	// receives.
	ArrayUtils.hasPair(pieces, new Matcher() {
	    @Override
	    public final boolean matches(Object t, Object u) {
		PuzzleNode pc = (PuzzleNode) t;
		b_2 rie = (PuzzleNode) u;
		float offset = 0;
		// shift the piece while its view and outline keep their place
		if ((offset = pc.s_2 - rie.s_2) > 0) {
		    r.a(pc, -offset, 0);
		    r.b(offset, 0.0f, new b_2[]{pc.view});
		    for (int i = 0; i < pc.polygon.a.length; i += 2) {
			pc.polygon.a[i] += offset;
		    }
		    pc.polygon.c(0, 0);
		    pc.e(pc.u_2 + offset);
		}
		// The same as above on the y axis, using the odd polygon entries and f with v_2.
		if ((offset = pc.t_2 - rie.t_2) > 0) {
		    r.a(pc, 0.0f, -offset);
		    r.b(0.0f, offset, new b_2[]{pc.view});
		    for (int i = 0; i < pc.polygon.a.length; i += 2) {
			pc.polygon.a[i + 1] += offset;
		    }
		    pc.polygon.c(0, 0);
		    pc.f(pc.v_2 + offset);
		}
		return false;
	    }
	});
	// These run only after the alignment pass has moved every piece and its polygon.
	IndexConsumer.IndexConsumers.acceptEach(pieces);
	Iterator<PuzzleNode> iterator = pieces.iterator();
	while (iterator.hasNext()) {
	    ((Setupable) iterator.next()).setup();
	}

	// search points
	ArrayUtils.hasPair(pieces, new Matcher() {
	    @Override
	    public final boolean matches(Object t, Object u) {
		PuzzleNode pc1 = (PuzzleNode) t;
		PuzzleNode pc2 = (PuzzleNode) u;
		// A link needs at least two overlaps. Its index stores the count found for pc1 against
		// pc2, and the link is appended only to pc1.links.
		if (pc1.countOverlaps(pc2) >= 2) {// add to the connect list
		    pc2.countOverlaps(pc1);
		    final SlotData sd = new SlotData();
		    sd.node = pc2;
		    sd.index = pc1.countOverlaps(pc2);
		    SlotData[] links;
		    // Both branches produce the old links followed by sd. When links is null, the result
		    // is a one-element array.
		    if (Gdx.app.e() != com.badlogic.gdx.a_2.a_3.WebGL) {
			links = ArrayUtils.appendToArray(pc1.links, sd);
		    } else {
			// append by a plain array copy
			SlotData[] oldLinks = pc1.links;
			if (oldLinks != null) {
			    links = new SlotData[oldLinks.length + 1];
			    System.arraycopy(oldLinks, 0, links, 0, oldLinks.length);
			    links[links.length - 1] = sd;
			} else {
			    links = new SlotData[]{sd};
			}
		    }
		    pc1.links = links;
		    ArrayUtils.containsNullSafe(null, pc1.links);
		    // For each point of pc1, only the first point of pc2 closer than connectionLimit
		    // counts, and distance must be strictly less. With a limit of 10, a point 6 away
		    // connects. Connections never receive the same point twice.
		    for (PuzzlePoint p1 : pc1.points) {
			List<PuzzlePoint> points = pc2.points;
			float limit = PuzzlePoint.connectionLimit;
			int nearPoint = -1;
			final Vector2 position = Vector2.X;
			for (int i = 0, pc2LinksLength = points.size(); i < pc2LinksLength; i++) {
			    points.get(i);
			    PuzzlePoint p2 = points.get(i);
			    if (position.set(p2.x - p1.x, p2.y - p1.y).len() < limit) {
				nearPoint = i;
				break;
			    }
			}
			if (nearPoint >= 0) {// type connected
			    p1.pointType = PuzzleNode.PointType.HasConnection;
			    p1.status = PuzzleNode.PointStatus.PointDisconnected;
			    PuzzlePoint relaxed = pc2.points.get(nearPoint);
			    if (!p1.connections.contains(relaxed)) {
				p1.connections.add(relaxed);
			    }
			}
		    }
		}
		return false;
	    }
	});
	if (!PropertyReader.getBoolean("puzzleCheat")) {
	    // Both margins go negative when the board is smaller than the screen. A board 1200 wide on
	    // a 1000 screen gives side 100.
	    float side = (this.board.u_2 - ScreenLayout.screenWidth) / 2;
	    float topSide = (this.board.v_2 - ScreenLayout.screenHeight) / 2;
	    for (PuzzleNode puzzleNode : pieces) {
		puzzleNode.setMode(PuzzleNode.PointMode.READY);
		puzzleNode.a(MathUtil.randomFloat(side - puzzleNode.view.s_2, ScreenLayout.screenWidth - puzzleNode.u_2),
			MathUtil.randomFloat(topSide - puzzleNode.view.t_2, ScreenLayout.screenHeight - puzzleNode.v_2 - 85));
	    }
	    IndexConsumer.IndexConsumers.acceptEach(pieces);
	}

	// keep dragged pieces inside the screen
	{
	    float screenWidth = ScreenLayout.screenWidth;
	    float screenHeight = ScreenLayout.screenHeight;
	    // A piece gets a bottom gap of pileHeight when its scaled v_2 - view.t_2 is below 2.3 ×
	    // pileHeight. It gets a top gap of toolbarHeightT when that value is below twice
	    // toolbarHeightT. That top gap is non-zero only on wide layouts where AppInfo.initialized
	    // or iOS holds.
	    float pileHeight = r.d(170);
	    float toolbarHeightT = 0;
	    if (ScreenLayout.isWide) {
		if (AppInfo.initialized || AppInfo.isIos()) {
		    toolbarHeightT = r.d(70);
		}
	    }
	    for (PuzzleNode puzzleNode : pieces) {
		float topPp = (puzzleNode.v_2 - puzzleNode.view.t_2) * scale;
		float bottomGap = topPp < pileHeight * 2.3f ? pileHeight : 0;
		float topGap = topPp < toolbarHeightT * 2 ? toolbarHeightT : 0;
		final float lx = -puzzleNode.view.s_2 * scale;
		final float hx = screenWidth - puzzleNode.u_2 * scale;
		final float ly = -puzzleNode.view.t_2 * scale + topGap;
		final float hy = screenHeight - puzzleNode.v_2 * scale - bottomGap;
		// Touch-down records the gap between the event's b/c coordinates and the point event.f.a
		// yields for zero, so the piece keeps its grip offset. Dragging clamps the target into
		// lx..hx and ly..hy before converting it through board.a.
		puzzleNode.a(new com.badlogic.gdx.scenes.scene2d.b.h() {
		    private float startX;
		    private float startY;
		    private Vector2 touchPoint = new Vector2();

		    @Override
		    public boolean a(k event, float x, float y,
			    int pointer, int button) {
			touchPoint = event.f.a(null, touchPoint.setZero_2());
			startX = event.b - touchPoint.x;
			startY = event.c - touchPoint.y;
			return super.a(event, x, y, pointer, button);
		    }

		    @Override
		    public void a(k event, float x, float y, int pointer) {
			b_2 parent = event.f;
			touchPoint.set(MathUtil.clamp(event.b - startX, lx, hx), MathUtil.clamp(event.c - startY, ly, hy));
			touchPoint = board.a(touchPoint);
			parent.a(touchPoint.x, touchPoint.y);
		    }

		});

		highlightGroup(puzzleNode);
	    }
	}
	// set puzzle pieces
	ArrayUtils.copy(pieces, pieceMover.activePieces);
	pieceMover.view = this;
    }
}
