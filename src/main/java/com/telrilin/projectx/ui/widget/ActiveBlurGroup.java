/*
 * Blur group that is created with rendering switched on and framebuffer drawing enabled.
 */
package com.telrilin.projectx.ui.widget;

public final class ActiveBlurGroup extends BlurGroup {
    public ActiveBlurGroup() {
        setRenderEnabled(true);
        useFramebuffer = true;
    }
}
