package com.a.a;

import com.badlogic.gdx.graphics.g2d.j;

/** Stand-in for the post-processing library's processor: keeps its effects (c), its listener (d) and the
 * buffer it renders through (b_3); capturing and rendering draw nothing, but the listener is told before
 * each render to the screen. a = whether the processor is enabled for all instances. */
public class b_2 {
	public static boolean a = true;
	public final com.badlogic.gdx.utils.a_2<c_2> c = new com.badlogic.gdx.utils.a_2<c_2>();
	public d d;
	public j b_3;
	boolean capturing;

	public void a(j buffer) {
		b_3 = buffer;
	}

	/** Starts capturing what is drawn next. */
	public boolean c() {
		capturing = true;
		return true;
	}

	/** Ends capturing and applies the effects into the target (null = the screen). */
	public void a(com.badlogic.gdx.graphics.glutils.c target) {
		capturing = false;
		if (target == null && d != null) d.a();
	}

	public void dispose() {
		for (c_2 effect : c) effect.dispose();
		c.d();
	}
}
