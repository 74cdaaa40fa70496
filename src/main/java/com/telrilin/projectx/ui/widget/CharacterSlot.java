/*
 * One choice card of a story decision. markerKey, received through receive and exposed by get,
 * selects which entries of the StoryDecisionActivity maps (actors, images, scenes, texts,
 * consequences, markers) the card shows. setup wires btn_choose, also triggered by Enter on
 * desktop, to send the chosen marker to DialogCutsceneScreen. setModel fills in the character, the
 * background mask and the consequence text. receive must run before setModel, since every lookup
 * uses markerKey.
 */
package com.telrilin.projectx.ui.widget;

import app.common.TextUtils2;
import app.collections.CodeWriter;
import app.core.PlatformUtils;
import app.core2.Environment;
import app.core2.GameApp;
import app.events.TextAppender;
import app.events.TextHolder;
import app.functional.Accessor;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.BinaryEnum;
import com.telrilin.projectx.activity.StoryDecisionActivity;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.screen.DialogCutsceneScreen;

public final class CharacterSlot extends BaseComponent<StoryDecisionActivity> implements TextHolder, TextAppender, Accessor {

    public String markerKey;

    /**
     * Starts true; setActive reuses the last value so the blur stays off when setModel found no
     * character.
     */
    private boolean imageLoaded = true;

    ChapterApi gameService = GameApp.getService(ChapterApi.class);

    @Override
    public final void receive(Object markerKey) {
        this.markerKey = (String)markerKey;
    }

    @Override
    public final void appendText(CharSequence result) {
        c("descr_txt", "");
        c("descr_txt", result);
    }

    @Override
    public final void setup() {
        super.setup();
        final b_2 btnChoose = o("btn_choose");
        // 66 is the Enter key code
        com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), btnChoose, 66);
        btnChoose.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override public void a(k event) {
                // If the marker is missing the click does nothing and the button stays usable.
                // Otherwise the button gets q.disabled before sending, which blocks repeat sends
                // until setModel passes q.enabled again.
                String marker = model.markers.get(markerKey);
                String.format("Could not find marker for: %s", markerKey);
                if (marker != null) {
                    btnChoose.a(q.disabled);
                    ((DialogCutsceneScreen)GameApp.getService(ScreenManager.class).getScreen(DialogCutsceneScreen.class)).sendMarker(marker);
                }
            }
            @Override public boolean a(k event, int keycode) {
                // Enter only fires the choice when the environment is enabled and this card is
                // selected; other keys go to the default handling.
                if (Environment.current.enabled && keycode == 66 && selected) {
                    a(event);
                    return true;
                } else {
                    return super.a(event, keycode);
                }
            }
        });
    }

    @Override
    public final void setActive(boolean active) {
        super.setActive(active);
        setBlurVisible(imageLoaded);
        setEnabledFor("btn_choose", active);
        setEnabledFor("descr_txt", active);
    }

    @Override
    public final void setModel(StoryDecisionActivity model) {
        r.k(this);
        o("btn_choose").a(q.enabled);
        super.setModel(model);

        CharacterActor actorImage = (CharacterActor)o("actorImage");
        Actor actor = gameService.findHopaById(model.actors.get(markerKey));
        // The side is assigned before c("actorImage", actor) because CharacterActor reads it only
        // when it first creates an actor.
        actorImage.side = CardDetailsScreen.Side.LEFT.key.equals(markerKey) ? BinaryEnum.ONE : BinaryEnum.NONE;
        c("actorImage", actor);
        a("actorMockImage", false);
        if (ScreenLayout.isWide) {
            actorImage.h(0.8F);
        }
        // Records whether findHopaById returned an actor; a null result turns the blur off here
        // and in later setActive calls.
        imageLoaded = actor != null;
        setBlurVisible(imageLoaded);
        // A null mood makes CharacterActor queue its "idle" animation after the step forward.
        actorImage.zoomIn(null);

        ImageMaskGroup leftMask = (ImageMaskGroup)o("leftMask");
        String image = this.model.images.get(markerKey);
        // A non-empty image name is combined with the current chapter id and "-backgrounds>";
        // without one, the name is taken from d_5 of the first UI element of the marker's scene.
        leftMask.setName(!TextUtils2.isEmpty(image)
                ? CodeWriter.getInstance().formatTriple(gameService.getCurrentChapterId(), "-backgrounds>", image)
                : Scenes.createSceneActor(this.model.scenes.get(markerKey)).findFirstUi().d_5);

        gameService.getLocalizedText(null, model.texts.get(markerKey));
        appendText(gameService.getLocalizedText(null, model.consequences.get(markerKey)));
    }

    private void setBlurVisible(boolean visible) {
        ((BlurGroup)o("leftBlur")).setRenderEnabled(visible);
    }

    @Override
    public final Object get() {
        return markerKey;
    }

    @Override
    public final void setText(CharSequence sequence) {}

}
