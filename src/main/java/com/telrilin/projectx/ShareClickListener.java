/*
 * Each tap fetches the BinaryWriter service anew and calls shareText with the text L10n gives for
 * the invite key of the "base" table; the event itself is not read.
 */
package com.telrilin.projectx;

import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.chapter.BinaryWriter;
import com.telrilin.projectx.localization.L10n;

/**
 * Tap listener of the invite and share buttons: hands the invitation text to the platform's
 * share handler.
 */
public class ShareClickListener extends e {
    @Override
    public void a(k event) {
        GameApp.getService(BinaryWriter.class).shareText(L10n.get("base", "m.mail.invite-friends-to-play-and-help"));
    }
}
