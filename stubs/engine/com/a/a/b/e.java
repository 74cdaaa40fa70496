package com.a.a.b;

/** Stand-in for the post-processing library's CRT filter options: a_2 = the effect flags (h = bit),
 * c = the colour modes. */
public class e {
	public enum a_2 {
		None(0), TweakContrast(1), Vignette(2), Tint(4), Scanlines(8), PhosphorVibrance(16), ScanDistortion(32);

		public final int h;

		a_2(int bit) {
			h = bit;
		}
	}

	public enum c {
		None, ChromaticAberrations, RgbShift
	}
}
