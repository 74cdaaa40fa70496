/*
 * Full-screen dialogue HUD built from the "base.dialogue.hud" scene, whose named children supply
 * the two character windows, the dialogue panel and four keyword buttons. Showing a node passes it
 * to the panel and to DialogueAnimator, then refills and centres the keyword buttons, and last
 * sets visibility from whether the node is null. start shows a null node and reset calls b(false).
 * Taps on the HUD and the accepted keys both end in dialogPanel.resetClickListener.
 */
package com.telrilin.projectx.dialogue;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core.PropertyReader;
import app.core2.Environment;
import app.screen.ScreenLayout;
import app.collections.ArrayUtils;
import app.events.ActorBuilder;
import app.functional.Accessor;
import app.functional.ContainerUtils;
import app.util.Resettable;
import app.functional.Consumer;
import app.lookup.IndexConsumer.IndexConsumers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.BinaryEnum;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.CharacterActor;
import com.telrilin.projectx.ui.widget.DialogWindow;
import com.telrilin.projectx.ui.widget.ImageWindow;

import java.util.List;

public class DialogueWindow extends v<DialogNode> implements Recyclable {

    // The window covers the screen from its corner, so the HUD centred on it is centred on the screen.
    { c(ScreenLayout.screenWidth, ScreenLayout.screenHeight); }

    protected NamedActorGroup hud = ActorBuilder.add(this, Scenes.createSceneActor("base.dialogue.hud")).center().done();

    /**
     * These lookups read hud, so they must stay declared after it.
     */
    CharacterActor leftActor = (CharacterActor) hud.b("leftActor");
    CharacterActor rightActor = (CharacterActor) hud.b("rightActor");

    public DialogWindow dialogPanel = (DialogWindow) hud.b("dialog_panel");

    j hintLabel;

    {
        // The left window gets side ONE, the same value DialogueAnimator treats as a left
        // actorPosition.
        leftActor.side = BinaryEnum.ONE;
        rightActor.side = BinaryEnum.NONE;
        hud.a((i) new e() {
            @Override
            public final void a(k event) {
                dialogPanel.resetClickListener();
            }
        });
        e.a(PlatformUtils.isDesktop(), hud, 66);
        // hintLabel exists only when AppInfo.initialized is set; the keyword code checks it for
        // null before using it.
        if (AppInfo.initialized) {
            hintLabel = ActorBuilder.add(hud, FontType.roboto_condensed_s_border).color(Color.YELLOW).done();
        }
        a((i) new f() {
            @Override
            public final boolean a(k event, int keycode) {
                boolean escapeKey = keycode == 131 || keycode == 4;
                boolean enterKey = keycode == 62 || keycode == 66;
                // space and enter only count when the environment allows them
                boolean consumed = Environment.enabled ? escapeKey | enterKey : escapeKey;
                boolean inputAllowed = DialogueWindow.this.d_4 != null && hud.n();
                // Keys outside both groups, and accepted keys while inputAllowed is false, go on
                // to super.a.
                if (inputAllowed && consumed) {
                    dialogPanel.resetClickListener();
                    return true;
                }
                return super.a(event, keycode);
            }
        });

        // The hint uses the localized tap-to-continue phrase, with the click wording on desktop or
        // web and the tap wording elsewhere.
        b("tap_anywhere", (CharSequence) L10n.format("base", "dlg.hud.tap-to-continue", L10n.get("base", (PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap"))));
    }

    @Override
    public final void reset() {
        b(false);
    }

    @Override
    public final void start() {
        a((DialogNode) null);
    }

    @Override
    public final void a(DialogNode dialogNode) {
        super.a(dialogNode);
        dialogPanel.setDialogNode(dialogNode);
        // This call also runs for a null node, which the animator treats like hideActors.
        DialogueAnimator.animateSpeakers(dialogNode, leftActor, rightActor);

        // show keywords
        ImageWindow[] keywords = {
                (ImageWindow) hud.b("keyword@1"),
                (ImageWindow) hud.b("keyword@2"),
                (ImageWindow) hud.b("keyword@3"),
                (ImageWindow) hud.b("keyword@4")
        };
        r.c(false, keywords); // hide all at start

        r.b(false, hintLabel);

        // A missing property reads as "", so only variant "B" skips the keyword block, leaving the
        // buttons as hidden above.
        String buildType = PropertyReader.getString("build.variant", "");
        if (!buildType.equals("B")) {
            // A null node or a null list goes to feedNull. An empty list still takes the layout
            // path.
            if (dialogNode != null && dialogNode.keywords != null) {
                List<String> keyLine = dialogNode.keywords;
                final int keyWordsLength = keyLine.size();

                new StringBuilder("invalid keywords length: ").append(keyWordsLength).append(" keywords : ").append(keyLine);

                // clean all
                IndexConsumers.acceptAll(keywords);
                // pass the panel and the keywords to the keyword buttons
                ContainerUtils.feedEachValue((Consumer[]) keywords, (Object) dialogPanel);
                ContainerUtils.feedAccessorArray((Accessor[]) keywords, keyLine);
                float padding = r.c(50.0F);
                com.badlogic.gdx.scenes.scene2d.b_2[] keywordsActors = r.h(keywords);
                float keywordsWidth = com.badlogic.gdx.scenes.scene2d.f.b(padding, keywordsActors);
                // The start offset is half of r.a() minus the row width; for example, 1000 and 600
                // give 200. The same padding is passed as the second argument.
                com.badlogic.gdx.scenes.scene2d.f.a((r.a() - keywordsWidth) * 0.5F, padding, keywordsActors);

                if (hintLabel != null) {
                    // The label receives the whole keyword list as one string, and b receives
                    // whether that list is non-empty.
                    hintLabel.e(Integer.MAX_VALUE);
                    hintLabel.c(ArrayUtils.asString((Object) dialogNode.keywords));
                    hintLabel.b(keyWordsLength > 0);
                    com.badlogic.gdx.scenes.scene2d.f.a(hintLabel, hud, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP);
                }
            } else { // clean all keywords
                ContainerUtils.feedNull((Consumer[]) keywords);
            }
        }

        // show/hide
        b(dialogNode != null);
    }


}
