/*
 * Shows the localized title of a chapter looked up by id, plus a drop-chance percentage label.
 */
package com.telrilin.projectx.ui.widget;

import app.common.TextUtils2;
import app.core2.GameApp;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.localization.L10n;

public class RewardWindow extends BaseComponent<String> {
    @Override
    public final void refresh() {
        super.refresh();
        // A null or empty model leaves the reward label unchanged; otherwise the chapter found for
        // the model supplies the title key, read from the "base" table.
        if (!TextUtils2.isEmpty(model)) {
            com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) o("reward");
            label.a(L10n.get("base", GameApp.getService(ChapterManager.class).findChapter(model).titleLocKey));
        }
    }

    public final void setDropChance(int percent) {
        com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) o("drop_chance");
        // TextUtils2 formats the number, and the "%" is appended here.
        String text = TextUtils2.toPercentText(percent) + "%";
        label.a(text);
    }

    /** Shows the reward of the chapter id. */
    public final void setRewardName(String chapterId) {
        setModel(chapterId);
        refresh();
    }
}
