/*
 * Shows one side, left or right, of a story decision. setModel reads that side's entries from the
 * StoryDecisionActivity maps by the Side key and fills the background name, the title and the
 * consequence text; a null model clears them instead. setup has to run first, because it fetches
 * the title, description and choose-button children that setModel and setActive use. Pressing the
 * choose button sends that side's marker string to selectionSignal.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Callbacks;
import app.common.TextUtils2;
import app.core2.GameApp;
import app.collections.CodeWriter;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.StoryDecisionActivity;
import com.telrilin.projectx.hud.LabelledBlurGroup;
import com.telrilin.projectx.scene.Scenes;

public final class CardDetailsScreen extends BaseComponent {
    private b_2 chooseButton;
    private Side side;
    private Callbacks.Consumer<String> selectionSignal;
    private CharacterActor detailsView;
    private LabelledBlurGroup backgroundImage;
    private j titleWidget;
    private String titleText;
    private j descrLabel;

    @Override
    public final void setModel(Object obj) {
        StoryDecisionActivity choiceData = (StoryDecisionActivity) obj;
        super.setModel(choiceData);
        if (choiceData != null) {
            ChapterApi dataService = GameApp.getService(ChapterApi.class);
            // A non-empty image entry for this side gives the name, formatted with the current
            // chapter id and "-backgrounds>". Otherwise the side's scene entry is built into a
            // scene actor and the d_5 of its first UI element is used. For example, LEFT reads
            // images.get("a").
            this.backgroundImage.setName(TextUtils2.isEmpty(((StoryDecisionActivity) this.model).images.get(this.side.key)) ? Scenes.createSceneActor(((StoryDecisionActivity) this.model).scenes.get(this.side.key)).findFirstUi().d_5 : CodeWriter.getInstance().formatTriple(GameApp.getService(ChapterApi.class).getCurrentChapterId(), "-backgrounds>", ((StoryDecisionActivity) this.model).images.get(this.side.key)));
            // The title is kept in titleText as well as being shown, so it stays available after
            // this call.
            this.titleText = dataService.getLocalizedText(null, (String) choiceData.texts.get(this.side.key));
            this.titleWidget.a(this.titleText);
            this.descrLabel.a(dataService.getLocalizedText(null, (String) choiceData.consequences.get(this.side.key)));
        } else {
            // A null model resets every part that the non-null branch fills, and also clears
            // detailsView's model.
            this.backgroundImage.setName((String) null);
            this.detailsView.setModel(null);
            this.detailsView.c();
            this.titleText = "";
            this.titleWidget.a(this.titleText);
            this.descrLabel.a("");
        }
        // Both branches end here, so after any model change the card is inactive and a caller must
        // call setActive(true) to use it.
        setActive(false);
    }

    @Override
    public final void setup() {
        super.setup();
        this.titleWidget = (j) f("title");
        this.descrLabel = (j) f("descr_txt");
        this.descrLabel.a(true);
        this.chooseButton = f("btn_choose");
        this.chooseButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(k event) {
                // The model and side are read when the click happens, not when the listener is
                // created, so the marker sent is the current model's entry for this side.
                CardDetailsScreen.this.selectionSignal.accept((String) ((StoryDecisionActivity) CardDetailsScreen.this.model).markers.get(CardDetailsScreen.this.side.key));
            }
        });
    }

    @Override
    public final void setActive(boolean z) {
        super.setActive(z);
        r.a(z, this.titleWidget, this.descrLabel, this.chooseButton);
    }

    /**
     * Each side's key picks that side's entries from the StoryDecisionActivity maps.
     */
    public enum Side {
        /**
         * "a" and "b" are the keys that every map lookup in this class uses.
         */
        LEFT("a"), RIGHT("b");
        
        public final String key;

        Side(String str) {
            this.key = str;
        }
    }
}
