package app.collections;

import com.badlogic.gdx.math.Vector2;

public final class Geometry {

	/** Cross product of the vectors (o - b) and (a - b).
	 * @param o first point
	 * @param a second point
	 * @param b common beginning of both vectors
	 * @return ==0 if all three points lie on one line, otherwise the sign gives the turn direction */
	public static float cross(Vector2 o, Vector2 a, Vector2 b) {
		// Positive when o-b turns counterclockwise to a-b, negative when clockwise; the magnitude
		// is twice the triangle area.
		return (o.x - b.x) * (a.y - b.y) - (a.x - b.x) * (o.y - b.y);
	}
}
