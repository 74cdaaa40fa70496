/*
 * Routes each tap through clicked to the superclass, and its a(k) asks GameScreenManager to show
 * the invite for the stored type.
 */
package com.telrilin.projectx;

import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.facebook.InviteType;

/**
 * Tap listener that opens the friends dialog of its invite type (send a gift, ask for energy).
 * Subclasses may guard the tap in clicked, or add to it in a(k).
 */
public class DialogOpeningListener extends e {
    public final InviteType type;

    public DialogOpeningListener(InviteType type) {
        this.type = type;
    }

    @Override
    public void a(k event, float x, float y) {
        // Going through clicked lets a subclass override it to drop or wrap the tap without
        // touching this override.
        clicked(event, x, y);
    }

    public void clicked(k event, float x, float y) {
        super.a(event, x, y);
    }

    @Override
    public void a(k event) {
        GameApp.getService(GameScreenManager.class).showInvite(type);
    }
}
