/*
 * Holds one vertex of a puzzle slice as a Vector2 with its own name, connection status, type and
 * list of connected points. PuzzleSlice creates these from its polygon vertices and sets each
 * point's slice, name and index. Its connectionRemover edits the connections and status.
 */
package com.telrilin.projectx.gen.ui;

import cm.common.util.array.Indexed;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class PuzzlePoint extends Vector2 implements Indexed {
        public static int defaultSize = 15;
        String name;
        public PuzzleSlice.PointStatus status = PuzzleSlice.PointStatus.PointHasNoConnections;
        public PuzzleSlice.PointType pointType = PuzzleSlice.PointType.SidePoint;
        /**
         * Points are removed from this list with ArrayList.remove(Object), which matches by
         * Vector2.equals on x and y. Any point at the same position therefore matches, not only
         * the same object.
         */
        public ArrayList<PuzzlePoint> connections = new ArrayList<>();
        PuzzleSlice slice;
        /** index of the point within its slice */
        private int id;

        public PuzzlePoint() {
		}

        public PuzzlePoint(float x, float y) {
                super(x, y);
        }

        @Override
        public String toString() {
                // Only the size of connections is printed, not the connected points themselves.
                return "PuzzlePoint [name=" + name + ", id=" + id + " x " + x + " y " + y + ", status=" + status + ", pointType=" + pointType
                                + ", pointConnections=" + connections.size() + "]";
        }

	@Override
	public final void setIndex(int indexId) {
		id = indexId;
	}

}
