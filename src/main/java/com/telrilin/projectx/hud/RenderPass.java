/*
 * Receives phase numbers from BlurRenderGroup and draws its content on request.
 */
package com.telrilin.projectx.hud;

public interface RenderPass {
    void setPhase(int phase);

    void drawContent(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha);
}
