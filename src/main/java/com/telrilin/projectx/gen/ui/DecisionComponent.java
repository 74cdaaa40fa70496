/*
 * Displays one side of a Decision, chosen by mode, and reports the player's pick. setData reads
 * the background, title and description stored under mode.code in the decision and localizes the
 * two texts through ChapterApi. initViews wires the choose button so that a click sends
 * choices.get(mode.code) to choiceListener. Both paths read mode, so it must be non-null before
 * either one runs.
 */
package com.telrilin.projectx.gen.ui;

import app.core2.GameApp;
import cm.common.gdx.util.AtlasPaths;
import cm.common.util.Callback;
import app.common.TextUtils2;

import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.keys.ScreenKeys;
import com.telrilin.projectx.cache.ChapterEntry;
import com.telrilin.projectx.protocol.model.chapter.Decision;
import com.telrilin.projectx.screen.components.ScreenBackground;

public final class DecisionComponent extends com.badlogic.gdx.scenes.scene2d.ui.ad {
    private DecisionMode mode;
    private Callback.ForEachCallback<String> choiceListener;
    private TitleLabel titleLabel;
    private j descrText;
    private b_2 chooseButton;
    private InfoPanel infoPanel;
    private ScreenBackground background;
    private String currentTitle;

    @Override
    public final void setData(Object pData) {
        // A null pData passes the cast and takes the else branch, which empties every view.
        Decision decision = (Decision) pData;
        super.setData(decision);

        if (decision != null) {
            ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
            // a custom background of the chapter wins over the background of the referenced screen
            background.b(!TextUtils2.isEmpty((CharSequence) ((Decision) data).backgrounds.get(mode.code)) ?
                    AtlasPaths.getInstance().join(GameApp.getService(ChapterApi.class).getChapterId(), "-backgrounds>",
                            ((Decision) data).backgrounds.get(mode.code)) :
                    ScreenKeys.getScreen(((Decision) data).screens.get(mode.code)).getInfo().background);
            // currentTitle keeps the localized text so that the field and the label hold the same
            // value; the else branch resets both to an empty string.
            currentTitle = chapterApi.getLocalizedText(null, decision.titles.get(mode.code));
            titleLabel.a(currentTitle);
            descrText.a(chapterApi.getLocalizedText(null, decision.descriptions.get(mode.code)));
        } else {
            background.b((String) null);
            infoPanel.setItem((ChapterEntry) null);
            infoPanel.clear();
            titleLabel.a(currentTitle = "");
            descrText.a("");
        }
        // Runs for both non-null and null data, so each new decision starts with the flag false
        // for the title, the description and the button.
        setPanelVisible(false);
    }

    @Override
    public final void initViews() {
        super.initViews();
        titleLabel = (TitleLabel) f("title");
        descrText = (j) f("descr_txt");
        descrText.a(true);
        chooseButton = f("btn_choose");
        chooseButton.a(new e() {
            @Override
            public void a(k pEvent) {
                // Data and mode are read when the click happens, so the value sent is the current
                // decision's choice for this side.
                choiceListener.call((String) ((Decision) data).choices.get(mode.code));
            }
        });
    }

    @Override
    public void setPanelVisible(boolean f) {
        super.setPanelVisible(f);
        r.a(f, titleLabel, descrText, chooseButton);
    }

    public enum DecisionMode {
        /**
         * The codes are keys into the Decision maps: LEFT reads the entries under "a", and RIGHT
         * reads the entries under "b".
         */
        LEFT("a"), RIGHT("b");
        public final String code;

        DecisionMode(String pCode) {
            code = pCode;
        }
    }
}
