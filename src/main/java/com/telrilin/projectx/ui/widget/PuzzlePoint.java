/*
 * One vertex of a PuzzleNode as a Vector2. It carries its owner, a name, an id set by accept, a
 * status, a type and a list of connected points that PuzzleNode.connectionListener shrinks.
 */
package com.telrilin.projectx.ui.widget;

import app.lookup.IndexConsumer;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public final class PuzzlePoint extends Vector2 implements IndexConsumer {
	public static int connectionLimit = 15;


	String name;
	PuzzleNode owner;
	/**
	 * Stays PointHasNoConnections until connectionListener removes a connection.
	 */
	public PuzzleNode.PointStatus status = PuzzleNode.PointStatus.PointHasNoConnections;
	public PuzzleNode.PointType pointType = PuzzleNode.PointType.SidePoint;
	public ArrayList<PuzzlePoint> connections = new ArrayList<>();




	public PuzzlePoint() {
		super();
	}
	public PuzzlePoint(float x, float y) {
		super(x, y);
	}

	@Override
	public final String toString() {
		return "PuzzlePoint [name=" + name + ", id=" + id + " x " + x +  " y " + y + ", status=" + status + ", pointType=" + pointType + ", pointConnections=" + connections.size() + "]";
	}

	private int id;
	@Override
	public final void accept(int index) {
		this.id = index;
	}
}
