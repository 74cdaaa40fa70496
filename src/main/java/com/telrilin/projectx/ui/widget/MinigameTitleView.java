/*
 * Caches the "minigame_title" label in setup and passes each setText value to it.
 */
package com.telrilin.projectx.ui.widget;

import app.events.TextHolder;

public final class MinigameTitleView extends BaseComponent<Object> implements TextHolder {

    private com.badlogic.gdx.scenes.scene2d.ui.j titleLabel;

    @Override
    public final void setup() {
        super.setup();
        titleLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) o("minigame_title");
    }

    @Override
    public final void setText(CharSequence arg) {
        // setText relies on setup having run; before that, titleLabel is null.
        titleLabel.a(arg);
    }
}
