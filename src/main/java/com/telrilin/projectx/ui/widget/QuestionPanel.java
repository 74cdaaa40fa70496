/*
 * Fills four photo slots from a DialogNode's links. Each slot imagePhoto@posN is passed with
 * links.get(N - 1) to applyToNamedActor, using child name text, and to setNamedUserObject. Each
 * slot also gets the one shared click listener through addActorTo. On click, the listener reads
 * the clicked slot's text child and its C value as a name, then compares that name with the
 * current clue's correctChoice from InterrogationStage.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.minigame.InterrogationStage;

import java.util.ArrayList;

public final class QuestionPanel extends BaseComponent {
    @Override
    public final void setData(Object data) {
        DialogNode dn = (DialogNode) data;
        super.setData(dn);
        // A null node goes to super.setData and nothing else changes.
        if (dn != null) {
            ArrayList<String> links = dn.links;
            links.size();
            com.badlogic.gdx.scenes.scene2d.r.c();
            boolean isEnabled = dn.isRoot;
            com.badlogic.gdx.scenes.scene2d.r.c();
            f click = new f() {
                @Override
                public final void a(k event, float x, float y) {
                    e img = (e) event.f;
                    j text = (j) img.o("text");
                    new StringBuilder("QuestionPanel.link(...).new Click() {...}.click() ").append((Object) text.b_);
                    InterrogationStage ss = GameApp.getService(InterrogationStage.class);
                    String name = (String) img.C;
                    // equals makes the match exact; a null name from the slot would throw here.
                    new StringBuilder("InterrogationApi2.questionClicked() ").append(name.equals(ss.currentClue.correctChoice));
				}
            };
            // links needs at least four entries or get throws IndexOutOfBoundsException; later
            // entries are ignored.
            applyToNamedActor(links.get(0), "imagePhoto@pos" + 1, "text");
            applyToNamedActor(links.get(1), "imagePhoto@pos" + 2, "text");
            applyToNamedActor(links.get(2), "imagePhoto@pos" + 3, "text");
            applyToNamedActor(links.get(3), "imagePhoto@pos" + 4, "text");
            setNamedUserObject(links.get(0), "imagePhoto@pos" + 1);
            setNamedUserObject(links.get(1), "imagePhoto@pos" + 2);
            setNamedUserObject(links.get(2), "imagePhoto@pos" + 3);
            setNamedUserObject(links.get(3), "imagePhoto@pos" + 4);
            addActorTo(click, "imagePhoto@pos" + 1);
            addActorTo(click, "imagePhoto@pos" + 2);
            addActorTo(click, "imagePhoto@pos" + 3);
            addActorTo(click, "imagePhoto@pos" + 4);
		}
    }
}
