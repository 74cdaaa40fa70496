/*
 * Holds the state of the triangulation minigame: a blocked flag for each of three vertices, the
 * three vertex vectors, scratch vectors, and the cell and grid sizes used to move between world
 * positions and grid cells. A CellMessage given through setMessage supplies the name, so
 * setMessage must run before getName. randomizePosition, snapToCell and toIndex all depend on
 * cellSize and gridSize, which must be set before they are called.
 */
package com.telrilin.projectx.api.minigames;

import com.badlogic.gdx.math.Vector2;
import cm.common.util.helpers.CommonUtils;
import com.telrilin.projectx.protocol.activity.data.ActivityType;
import com.telrilin.projectx.protocol.activity.data.CellMessage;

public class TriangulationApi extends MiniGameApi implements cm.common.util.data.MessageHolder {

	public static final String cellAddEvent = EVENT_PREFIX + "EVENT_CELL_ADD";
	private CellMessage message;
	public boolean[] blocked = new boolean[3];

	public Vector2 vertexA = new Vector2();
	public Vector2 vertexB = new Vector2();
	public Vector2 vertexC = new Vector2();

	/**
	 * Holds the same Vector2 objects as vertexA, vertexB and vertexC, so mutating a vertex through
	 * either path is seen by both; assigning a new object to vertexA would not update this array.
	 */
	public Vector2[] vertices = { vertexA, vertexB, vertexC };

	public Vector2 tmpA = new Vector2();
	public Vector2 tmpB = new Vector2();
	public Vector2 cellSize = new Vector2();
	public Vector2 gridSize = new Vector2();

	public static enum TriangulationCellType {
		/**
		 * Each arrow direction reuses the arrow-up sprite: Down, Left and Right rotate it by 180,
		 * 90 and 270. Disabled and Normal have a null sprite path and rotation 0.
		 */
		Station_DEBUG("base-main>station"), Station("base-main>station"), Target("base-main>target"), Arrow_Up(
				"base-main>arrow-up"), Arrow_Down("base-main>arrow-up", 180), Arrow_Left("base-main>arrow-up", 90), Arrow_Right(
				"base-main>arrow-up", 270), Disabled(null), Normal(null);

		public final String spritePath;
		public final int rotation;

		private TriangulationCellType(String spritePath) {
			this.spritePath = spritePath;
			this.rotation = 0;
		}

		private TriangulationCellType(String spritePath, int rotation) {
			this.spritePath = spritePath;
			this.rotation = rotation;
		}
	}

	@Override
	public final void setMessage(Object message) {
		// Any object that is not a CellMessage fails here with a ClassCastException.
		this.message = (CellMessage) message;
	}

	@Override
	public final String getName() {
		return message.name;
	}

	public final void randomizePosition(Vector2 position) {
		// The cast below truncates the random coordinate to a cell index before scaling. For
		// example, gridSize.x 5, cellSize.x 20 and a random 3.7 give 3 * 20 = 60.
		float x = CommonUtils.random(0, gridSize.x);
		float y = CommonUtils.random(0, gridSize.y);

		position.set((int) x * cellSize.x, (int) y * cellSize.y);
	}

	public final void snapToCell(Vector2 position) {
		// Rounds to the nearest cell. For example, x 47 with cellSize.x 20 gives 2.35, which
		// rounds to 2 and yields 40.
		position.x = Math.round(position.x / cellSize.x) * cellSize.x;
		position.y = Math.round(position.y / cellSize.y) * cellSize.y;
	}

	@Override
	public final ActivityType getGameType() {
		return ActivityType.TRIANGULATION;
	}

	/** Flat index of the grid cell at the given coordinates. */
	public final int toIndex(int x, int y) {
		// Row-major: each row is gridSize.x cells wide. For example, gridSize.x 5 and cell (2, 3)
		// give 3 * 5 + 2 = 17.
		return (int) gridSize.x * y + x;
	}

}
