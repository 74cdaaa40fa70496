package com.gfx.effects.shader;

/** Stand-in for a shader effect with its uniform vectors (scale, bounds, fade: x, y, z, w); it draws nothing. */
public class ShaderEffect extends com.a.a.c_2 {
	public final Vec scale = new Vec(1), bounds = new Vec(0), fade = new Vec(1);

	public static class Vec {
		public float x, y, z, w;

		Vec(float value) {
			x = y = z = w = value;
		}
	}
}
