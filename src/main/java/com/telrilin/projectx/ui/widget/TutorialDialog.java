/*
 * Tutorial dialog with an NPC avatar and three text modes: long text alone, short text with
 * continue text, or short text with a continue button. Each mode setter fills its own part, turns
 * off the parts the other modes use and returns the dialog so calls can chain. setText writes both
 * the long and the short label without changing which one shows. getTutorial loads the dialog from
 * its widget template, and show and hide run its timed actions.
 */
package com.telrilin.projectx.ui.widget;

import java.util.Iterator;

import app.core2.GameApp;
import app.events.TextHolder;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.NpcPartnerHelper;
import com.telrilin.projectx.customization.Partner;

@SuppressWarnings("unchecked")
public class TutorialDialog extends BaseComponent<Object> implements TextHolder {

    public static TutorialDialog getTutorial() {
        // Loads the "tutorComponent" widget of "base.actor.tutorial" and casts it, so any other
        // widget type there throws ClassCastException.
        return (TutorialDialog) GameApp.getService(GameScreenManager.class).loadWidget("base.actor.tutorial", "tutorComponent").get();
    }

    @Override
    public final void setup() {
        super.setup();

        // set avatar
        CharacterSlot2 avatarSlot = (CharacterSlot2) o("avatar_holder");
        // Picks the first partner whose social id for the NPC social type equals "dummy1"; if none
        // matches, npc stays null and is still passed to applyItem.
        final Iterator<Partner> iterator = GameApp.getService(SocialService.class).getPartners().iterator();
        Partner npc = null;
        while (iterator.hasNext()) {
            Partner temp = iterator.next();
            if ("dummy1".equals(temp.socialIds.a(NpcPartnerHelper.getNpcSocialType()))) {
                npc = temp;
                break;
            }
        }
        avatarSlot.applyItem(npc, CustomizationService.Side.LEFT);

        // show long text, hide the rest
        com.badlogic.gdx.scenes.scene2d.r.f(this);
        a("longText", true);
        a(false, "shortText", "btn_continue", "continue_text");
    }

    public final TutorialDialog setLongText(CharSequence text) {
        com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) o("longText");
        label.a(text);
        label.b(true);

        // hide short text, button and continue text
        a(false, "shortText", "btn_continue", "continue_text");
        return this;
    }

    public final TutorialDialog setContinueText(CharSequence text) {
        com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) o("continue_text");
        // Unlike setLongText, this keeps shortText on and turns longText and the button off, so
        // the continue text goes with the short text.
        label.b(true);
        label.a(text);

        a("shortText", true);
        a(false, "longText", "btn_continue");

        return this;
    }

    public final TutorialDialog setButton(CharSequence text, com.badlogic.gdx.scenes.scene2d.i listener) {
        final SelectableListScreen button = (SelectableListScreen) o("btn_continue");
        button.setText(text);
        button.b(true);
        button.j();
        button.a(listener);

        // Same layout as the continue-text mode, except that the button, not continue_text, is the
        // part left on.
        a("shortText", true);
        a(false, "longText", "continue_text");
        return this;
    }

    @Override
    public final void setText(CharSequence text) {
        com.badlogic.gdx.scenes.scene2d.ui.j longLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) o("longText");
        longLabel.a(text);

        com.badlogic.gdx.scenes.scene2d.ui.j shortLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) o("shortText");
        shortLabel.a(text);
    }

    /**
     * Starting values are set at once, 0 through r.b and 0.9 through h, while the action toward 1
     * with 0.1-second steps begins only after delay.
     */
    public final void show(float delay) {
        i();
        com.badlogic.gdx.scenes.scene2d.r.b(0f, this);
        h(0.9f);

        b(true);
        a(com.badlogic.gdx.scenes.scene2d.a.b.a(delay,
                com.badlogic.gdx.scenes.scene2d.a.b.d(
                        com.badlogic.gdx.scenes.scene2d.a.b.b(0.1f, com.badlogic.gdx.math.e.e),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.1f, null)
                )
        ));
    }

    public final void hide(Runnable listener) {
        i();
        com.badlogic.gdx.scenes.scene2d.a.ac action = com.badlogic.gdx.scenes.scene2d.a.b.b(
                com.badlogic.gdx.scenes.scene2d.a.b.d(
                        com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(0.9f, 0.9f, 0.1f, null)
                ),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.a(false)
        );
        // A null listener gets no callback; otherwise the listener is appended to the hide action
        // behind a 0.1 delay.
        if (listener != null) {
            action.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.1f, com.badlogic.gdx.scenes.scene2d.a.b.b(listener)));
        }
        a(action);
    }


    /**
     * Alias of setLongText.
     */
    public final TutorialDialog withText(CharSequence text) {
        return setLongText(text);
    }
}
