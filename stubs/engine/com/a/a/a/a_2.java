package com.a.a.a;

/** Stand-in for the post-processing library's blur effect over a buffer of the given size: d.a = x,
 * e.a/b_3/c/d = y, rotation, scaleX, scaleY, c_3.a = alpha (setters e, a, b, c, d, f); a(preset) applies a
 * preset. Draws nothing. */
public class a_2 extends com.a.a.c_2 {
	public final int width, height;
	public final v d = new v(), e = new v(), c_3 = new v();
	public com.a.a.b.a_2.a_3 type = com.a.a.b.a_2.a_3.Gaussian5x5b;
	public int passes = 1;

	public a_2(int width, int height) {
		this.width = width;
		this.height = height;
		e.c = e.d = c_3.a = 1;
	}

	public void a(a_3 preset) {
		type = preset.b;
		passes = preset.c;
		e(preset.d[0]);
		a(preset.d[1]);
		b(preset.d[2]);
		c(preset.d[3]);
		d(preset.d[4]);
		f(preset.d[5]);
	}

	public void e(float x) {
		d.a = x;
	}

	public void a(float y) {
		e.a = y;
	}

	public void b(float rotation) {
		e.b_3 = rotation;
	}

	public void c(float scaleX) {
		e.c = scaleX;
	}

	public void d(float scaleY) {
		e.d = scaleY;
	}

	public void f(float alpha) {
		c_3.a = alpha;
	}

	/** A group of effect values. */
	public static class v {
		public float a, b_3, c, d;
	}

	/** A blur preset: a name, the blur type, the passes and six values (x, y, rotation, scaleX, scaleY, alpha). */
	public static class a_3 {
		public final String a;
		public final com.a.a.b.a_2.a_3 b;
		public final int c;
		public final float[] d;

		public a_3(String name, com.a.a.b.a_2.a_3 type, int passes, float... values) {
			a = name;
			b = type;
			c = passes;
			d = java.util.Arrays.copyOf(values, 6);
		}

		/** A preset of the default blur type with five values (alpha 1). */
		public a_3(String name, int passes, float v1, float v2, float v3, float v4, float v5) {
			this(name, com.a.a.b.a_2.a_3.Gaussian5x5b, passes, v1, v2, v3, v4, v5, 1);
		}
	}
}
