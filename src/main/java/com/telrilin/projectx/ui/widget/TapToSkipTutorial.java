/*
 * Tutorial hint that adds the "base.actor.tutorial-to-continue" scene actor, filling and centered
 * in itself, shows the "animation" panel and fills "tap_to_skip" with the localized tap-to-skip
 * text.
 */
package com.telrilin.projectx.ui.widget;

import app.core.PlatformUtils;
import app.events.ActorBuilder;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.scene.Scenes;

public final class TapToSkipTutorial extends BaseComponent<Object> {
    NamedActorGroup tapAnimation;

    public TapToSkipTutorial() {
        tapAnimation = (NamedActorGroup) ActorBuilder.add(this, Scenes.createSceneActor("base.actor.tutorial-to-continue")).fillParent().center().done();
        showPanel("animation");
        a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        // The verb inserted into the message is "m.pp.click" on desktop or web and "m.pp.tap"
        // elsewhere.
        c("tap_to_skip", L10n.format("base", "mg.radio-interception.tap-to-skip", L10n.get("base", PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap")));
    }
}
