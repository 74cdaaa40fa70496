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
import com.telrilin.projectx.model.data.story.CharacterData;
import com.telrilin.projectx.model.data.story.ChoiceData;
import com.telrilin.projectx.hud.LabelledBlurGroup;
import com.telrilin.projectx.scene.SceneLoader;

public final class CardDetailsScreen extends BaseComponent {
    private b_2 chooseButton;
    private Side side;
    private Callbacks.Consumer<String> selectionSignal;
    private CharacterActor detailsView;
    private LabelledBlurGroup backgroundImage;
    private TitleWidget titleWidget;
    private String titleText;
    private j descrLabel;

    @Override
    public final void setModel(Object obj) {
        ChoiceData choiceData = (ChoiceData) obj;
        super.setModel(choiceData);
        if (choiceData != null) {
            ChapterApi dataService = GameApp.getService(ChapterApi.class);
            // An empty background key falls back to the scene's own background; otherwise the path
            // is built from the atlas name, "-backgrounds>" and the key.
            this.backgroundImage.setName(TextUtils2.isEmpty(((ChoiceData) this.model).backgrounds.get(this.side.key)) ? SceneLoader.get(((ChoiceData) this.model).scenes.get(this.side.key)).getBackground().path : CodeWriter.getInstance().formatTriple(GameApp.getService(ChapterApi.class).getAtlasName(), "-backgrounds>", ((ChoiceData) this.model).backgrounds.get(this.side.key)));
            this.titleText = dataService.getLocalizedText(null, (String) choiceData.titles.get(this.side.key));
            this.titleWidget.setTitle(this.titleText);
            this.descrLabel.a(dataService.getLocalizedText(null, (String) choiceData.descriptions.get(this.side.key)));
        } else {
            this.backgroundImage.setName((String) null);
            this.detailsView.setCharacter((CharacterData) null);
            this.detailsView.c();
            this.titleText = "";
            this.titleWidget.setTitle(this.titleText);
            this.descrLabel.a("");
        }
        // Setting any model, null or not, leaves the card inactive with title, description and
        // button hidden.
        setActive(false);
    }

    @Override
    public final void setup() {
        super.setup();
        this.titleWidget = (TitleWidget) f("title");
        this.descrLabel = (j) f("descr_txt");
        this.descrLabel.a(true);
        this.chooseButton = f("btn_choose");
        this.chooseButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(k event) {
                // Sends the choice for this card's side; it assumes a model and a signal have been
                // set, or it throws.
                CardDetailsScreen.this.selectionSignal.accept((String) ((ChoiceData) CardDetailsScreen.this.model).choices.get(CardDetailsScreen.this.side.key));
            }
        });
    }

    @Override
    public final void setActive(boolean z) {
        super.setActive(z);
        r.a(z, this.titleWidget, this.descrLabel, this.chooseButton);
    }

    /**
     * Each side's key picks that side's entries from the ChoiceData maps.
     */
    public enum Side {
        LEFT("a"), RIGHT("b");
        
        public final String key;

        Side(String str) {
            this.key = str;
        }
    }
}
