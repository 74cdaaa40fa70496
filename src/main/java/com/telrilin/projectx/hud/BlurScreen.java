package com.telrilin.projectx.hud;

import com.telrilin.projectx.debugscreens.ShaderActor;
import com.effects.blur.core.BlurEffect;

public class BlurScreen extends ShaderActor {
	public BlurEffect blurGroup;
	
	public BlurScreen() {
		// Default buffer size of 640 by 384.
		this(640, 384);
	}
	
    public BlurScreen(int width, int height) {
    	blurGroup = new BlurEffect(width, height);
    	a(blurGroup);
    	// Called after the effect is added, with true.
    	blurGroup.a(true);
	}
}
