/*
 * Debug screen that fills one 2560 by 1536 widget with a KeyEventActor per entry of the List
 * stored in stash under KEY_EVENTS_BATCH, rebuilt on every registerNotices.
 */
package com.telrilin.projectx.debugscreens;

import app.events.ActorBuilder;
import com.telrilin.projectx.screens.BaseScreen;
import app.functional.ContainerUtils;
import com.badlogic.gdx.scenes.scene2d.ui.y;

import java.util.List;

public class KeyEventsScreen extends BaseScreen {
    private y eventList = ((y) ActorBuilder.of(this, new y()).size(2560, 1536).build());

    @Override
    public final void registerNotices() {
        super.registerNotices();
        this.eventList.b();
        this.eventList.a(com.badlogic.gdx.scenes.scene2d.f.b.TOP);
        this.eventList.a(false);
        this.eventList.b(10.0f);
        // The stash entry is cast to List, so a value of another type throws ClassCastException.
        this.eventList.b(ContainerUtils.newInstanceArrayFromList(KeyEventActor.class, (List) this.stash.get("KEY_EVENTS_BATCH")));
        this.eventList.H();
    }
}
