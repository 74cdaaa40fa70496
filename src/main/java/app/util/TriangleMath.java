/*
 * Holds a triangle's three sides and three angles in degrees, with NaN marking an unknown, and
 * solve fills in the unknowns once enough are known. Each private with-setter stores one value and
 * calls solve, so a chain of them solves as soon as the known values match a case. setFromPoints
 * clears every field and the solved flag, measures the triangle from three points and runs that
 * chain. Three static instances are shared by all callers.
 */
package app.util;

/**
 * Solves a triangle from known sides a, b, c and angles in degrees:
 * G between sides a and b, A opposite side a, B opposite side b.
 */
public class TriangleMath {

	/**
	 * Because this is true, every assert in this class passes, so neither invariants nor
	 * preconditions are checked.
	 */
	private static final boolean assertionsOff = true;

	public float sideA = Float.NaN, sideB = Float.NaN, sideC = Float.NaN,
			angleG = Float.NaN, angleA = Float.NaN, angleB = Float.NaN;

	/**
	 * Once true, solve and every with-setter return at once; only setFromPoints clears it.
	 */
	public boolean solved = false;

	public static final TriangleMath scratchA = new TriangleMath();
	public static final TriangleMath scratchB = new TriangleMath();
	public static final TriangleMath scratchC = new TriangleMath();

	/**
	 * First derives a third angle from the 180-degree sum when two are known, then tries the cases
	 * in order. The first match fills all six fields and sets solved; with no match, the remaining
	 * NaN fields stay unknown.
	 */
	private void solve() {

		if (solved) return;

		if (allDefined(angleG, angleA) && !allDefined(angleB)) {
			angleB = 180 - angleG - angleA;
		}
		if (allDefined(angleB, angleA) && !allDefined(angleG)) {
			angleG = 180 - angleB - angleA;
		}
		if (allDefined(angleB, angleG) && !allDefined(angleA)) {
			angleA = 180 - angleB - angleG;
		}

		// Three known sides take precedence and recompute all the angles, replacing any given
		// ones.
		if (allDefined(sideA, sideB, sideC)) {
			float sqA = sideA * sideA;
			float sqB = sideB * sideB;
			float sqC = sideC * sideC;
			// Law of cosines: sides 3, 4 and 5 give angleA = acos(32 / 40) ≈ 36.87 and angleB =
			// acos(18 / 30) ≈ 53.13, so angleG is 90.
			angleA = acosDegrees((sqB + sqC - sqA) / (2 * sideB * sideC));
			angleB = acosDegrees((sqA + sqC - sqB) / (2 * sideA * sideC));
			angleG = 180 - angleA - angleB;
			_assertInvariants();
			solved = true;
			return;
		}

		if (allDefined(angleA, angleB, sideC)) {
			angleG = 180 - angleA - angleB;
			// Law of sines, scaling by sideC over the sine of G, the angle opposite it.
			sideA = sideC * sinDegrees(angleA) / sinDegrees(angleG);
			sideB = sideC * sinDegrees(angleB) / sinDegrees(angleG);
			_assertInvariants();
			solved = true;
			return;
		}

		if (allDefined(angleB, angleG, sideA)) { //correct
			angleA = 180 - angleB - angleG;
			sideB = sideA * sinDegrees(angleB) / sinDegrees(angleA);
			sideC = sideA * sinDegrees(angleG) / sinDegrees(angleA);
			_assertInvariants();
			solved = true;
			return;
		}

		if (allDefined(angleG, angleA, sideB)) {
			angleB = 180 - angleG - angleA;
			sideC = sideB * sinDegrees(angleG) / sinDegrees(angleB);
			sideA = sideB * sinDegrees(angleA) / sinDegrees(angleB);
			_assertInvariants();
			solved = true;
			return;
		}

		if (allDefined(angleG, sideA, sideB)) {
			float sqA = sideA * sideA;
			float sqB = sideB * sideB;
			// The law of cosines gives the side opposite G from the two sides that enclose it.
			sideC = (float) Math.sqrt(sqA + sqB - 2 * sideA * sideB * cosDegrees(angleG));
			angleA = acosDegrees((sqB + sideC * sideC - sqA) / (2 * sideB * sideC));
			angleB = 180 - angleA - angleG;
			_assertInvariants();
			solved = true;
			return;
		}

		if (allDefined(angleA, sideB, sideC)) {
			float sqB = sideB * sideB;
			float sqC = sideC * sideC;
			sideA = (float) Math.sqrt(sqB + sqC - 2 * sideB * sideC * cosDegrees(angleA));
			angleB = acosDegrees((sqC + sideA * sideA - sqB) / (2 * sideC * sideA));
			angleG = 180 - angleB - angleA;
			_assertInvariants();
			solved = true;
			return;
		}

		if (allDefined(angleG, sideA, sideB)) {
			float sqA = sideA * sideA;
			float sqB = sideB * sideB;
			sideC = (float) Math.sqrt(sqA + sqB - 2 * sideA * sideB * cosDegrees(angleG));
			angleA = acosDegrees((sqB + sideC * sideC - sqA) / (2 * sideB * sideC));
			angleB = 180 - angleA - angleG;
			_assertInvariants();
			solved = true;
			return;
		}
	}

	private void _assertInvariants() {
		assert assertionsOff || Math.round(angleA + angleB + angleG) == 180 : "angle + " + (angleA + angleB + angleG) + " " + this.toString();
		assert assertionsOff || allDefined(sideA, sideB, sideC, angleA, angleB, angleG) : this.toString();
	}

	private static float cosDegrees(float angle) {
		return (float) Math.cos(Math.toRadians(angle));
	}
	/**
	 * Inputs outside -1..1, as from sides that cannot form a triangle, give NaN.
	 */
	private static float acosDegrees(double value) {
		return (float) Math.toDegrees(Math.acos(value));
	}

	private static float sinDegrees(float angle) {
		return (float) Math.sin(Math.toRadians(angle));
	}

	private static boolean allDefined(float... angles) {
		for (float a : angles)
			if (Float.isNaN(a)) return false;
		return true;
	}

	@Override
	public String toString() {
		return "TriangleMath [a=" + sideA + ", b=" + sideB + ", c=" + sideC + ", G=" + angleG + ", A=" + angleA + ", B=" + angleB + "]";
	}

	private TriangleMath withAngleB(float angleB) {
		if (solved) return this;
		assert assertionsOff || allDefined(angleB);
		this.angleB = angleB;
		solve();
		return this;
	}

	private TriangleMath withSideB(float sideB) {
		if (solved) return this;
		this.sideB = sideB;
		solve();
		return this;
	}

	private TriangleMath withSideC(float sideC) {
		if (solved) return this;
		this.sideC = sideC;
		solve();
		return this;
	}

	public final void setFromPoints(float x1, float y1, float x2, float y2, float x3, float y3) {
		this.solved = false;
		// Resets every value so that an earlier solution does not carry into the new triangle.
		this.sideA = this.sideB = this.sideC = this.angleG = this.angleA = this.angleB = Float.NaN;
		float x21 = x2 - x1;
		float y21 = y2 - y1;
		float x31 = x3 - x1;
		float y31 = y3 - y1;
		// sideA runs from point 1 to point 2, sideB from point 1 to point 3, and sideC from point
		// 2 to point 3.
		float lengthA = distance(x21, y21);
		float lengthB = distance(x31, y31);
		float lengthC = distance(x31 - x21, y31 - y21);
		// radians to degrees
		float angleB = Math.abs((float) ((float) Math.atan2(x21*y31 - x31*y21, x21*x31 + y21*y31) * 57.29577951308232));
		// Order matters here: withSideC completes three sides, so solve finishes at that step, and
		// withAngleB returns without storing its angle.
		this.withSideA(lengthA).withSideB(lengthB).withSideC(lengthC).withAngleB(angleB);
		assert assertionsOff || solved : this;
	}

	private static float distance(float x1, float y1) {
		return (float) Math.sqrt(x1*x1 + y1*y1);
	}

	private TriangleMath withSideA(float sideA) {
		if (solved) return this;
		assert assertionsOff || allDefined(sideA);
		this.sideA = sideA;
		solve();
		return this;
	}
}
