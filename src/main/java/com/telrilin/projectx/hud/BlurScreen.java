/*
 * ShaderActor whose input is a blur group sized 640×384 by default, or by the given width and
 * height.
 */
package com.telrilin.projectx.hud;

import com.telrilin.projectx.debugscreens.ShaderActor;
import com.a.a.a.a_2;

public class BlurScreen extends ShaderActor {
	public a_2 blurGroup;
	
	public BlurScreen() {
		this(640, 384);
	}
	
    public BlurScreen(int width, int height) {
    	blurGroup = new a_2(width, height);
    	addInput(blurGroup);
    	blurGroup.a(true);
	}
}
