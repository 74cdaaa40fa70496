/*
 * Splash screen listener: each call to d loads nextScreen with the screen's loadListener, but only
 * while the screen's currentState is END.
 */
package com.telrilin.projectx.screen.impl;

import com.telrilin.projectx.ui.actor.AnimationActor;
import com.esotericsoftware.spine.AnimationStateEx;

final class SplashAnimationListener extends AnimationStateEx.a {

    final SplashScreen screen;

    SplashAnimationListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void d(AnimationActor animation, AnimationStateEx.d event) {
        if (SplashScreen.AnimationState.END == screen.currentState) {
            screen.giftGroups.load(screen.nextScreen, screen.loadListener);
        }
    }
}
