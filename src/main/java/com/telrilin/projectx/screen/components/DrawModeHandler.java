/*
 * Two steps per layer: setDrawMode names the layer, and drawContent then draws it with the batch
 * and parent alpha.
 */
package com.telrilin.projectx.screen.components;

/**
 * Told which layer a masked group is about to measure or draw (the mask, the content clipped by
 * it, or content that is never masked), and draws it.
 */
public interface DrawModeHandler {
	void setDrawMode(ClippedByImageGroup.DrawMode mode);

	/** Draws the content of the current layer. */
	void drawContent(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha);
}
