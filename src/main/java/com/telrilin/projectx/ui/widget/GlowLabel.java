/*
 * Shows one text of a StoryDecisionActivity, picked by a key given through receive and returned by
 * get. After each text change it sets the glow image from the label. The key must arrive before
 * setModel, and setup must run before setText because it looks up both actors.
 */
package com.telrilin.projectx.ui.widget;

import app.events.TextHolder;
import app.core2.GameApp;
import app.functional.Accessor;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.StoryDecisionActivity;

/** Label with a glow image sized to the label text. */
public class GlowLabel extends SelectableWidget implements TextHolder, Accessor {
    private String itemKey;

    j label;
    i glow;
    float halfGlowWidth = 0;
    ChapterApi itemProvider = GameApp.getService(ChapterApi.class);

    @Override
    public final void setModel(Object model) {
        StoryDecisionActivity activity = (StoryDecisionActivity) model;
        super.setModel(activity);
        setText(itemProvider.getLocalizedText(null, activity.texts.get(itemKey)));
    }

    @Override
    public final void receive(Object key) {
        this.itemKey = (String) key;
    }

    @Override
    public final void setup() {
        super.setup();

        glow = (i) findActor("glow");
        // Half of glow.u_2 at setup is kept as fixed padding, so repeated setText calls never
        // build on an earlier result.
        halfGlowWidth = glow.u_2 / 2f;
        label = (j) findActor("label");
        label.a(true);
        a(SelectableWidget.STATE_LISTENER);
    }

    @Override
    public final void setText(CharSequence text) {
        c("label", text);
        // size the glow to the label width and center it
        float max = label.x() + halfGlowWidth;
        glow.e(max);
        glow.c((u_2 - max) / 2f);
    }

    @Override
    public final Object get() {
        return itemKey;
    }
}
