/*
 * Shows a chapter config as one line of text. setModel stores the ChapterDataConfig and writes its
 * localized name and case number into "message_text". getKey returns that same config for keyed
 * lookup, and a(actor) reports whether the actor belongs to the "btn_delete" control.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;

import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.config2.ChapterDataConfig;

public class CaseMessageView extends BaseComponent implements app.functional.Keyed<ChapterDataConfig> {

    /**
     * Looked up once per view, when the view is constructed, and shared by every later setModel
     * call.
     */
    ChapterManager caseService = GameApp.getService(ChapterManager.class);

    @Override
    public final void setModel(Object model) {
        ChapterDataConfig caseDataConfig = (ChapterDataConfig) model;
        super.setModel(caseDataConfig);
        // The name comes from the "base" table under locKeyName. indexOfChapter is used as
        // returned, with no offset, so a chapter at index 2 reads "<name> - Case #2".
        c("message_text", L10n.get("base", caseDataConfig.locKeyName)
                + " - Case #" + caseService.indexOfChapter((ChapterDataConfig) this.model));
    }

    @Override
    public final void setup() {
        super.setup();
    }

    @Override
    public final boolean a(com.badlogic.gdx.scenes.scene2d.i actor) {
        return o("btn_delete").a(actor);
    }

    @Override
    public final ChapterDataConfig getKey() {
        return (ChapterDataConfig) model;
    }
}
