package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/** Stand-in for the Spine runtime's renderer: draws nothing; keeps its settings and the actor it draws for (a_5). */
public class SkeletonRenderer {
	public Object a_5;
	boolean premultipliedAlpha;

	public void setPremultipliedAlpha(boolean premultipliedAlpha) {
		this.premultipliedAlpha = premultipliedAlpha;
	}

	/**
	 * Draws nothing; Spine's renderer draws the skeleton's attachments.
	 */
	public void draw(PolygonSpriteBatch batch, Skeleton skeleton) {
	}
}
