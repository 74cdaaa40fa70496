/*
 * Shows the terms of service in a blocking popup, laid out as a stack of text labels in a scroll
 * area, with a checkbox that gates a continue button. When the box is ticked, continue stores the
 * acceptance time in TermsManager, sends the acceptance and hides the popup. An erase action,
 * shown only when the player has a deletion token, hides the popup and opens EraseDataPopup.
 * refresh rebuilds the text and switches between the accepted and not-yet-accepted states.
 * setTermsAcceptedCallback opens the popup and attaches a runnable as its onHidden handler.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.ScrollSlider;
import app.events.ActorBuilder;
import app.collections.CodeWriter;
import app.common.TextUtils2;
import app.core2.Environment;
import app.core2.GameApp;
import app.lookup.CollectionUtils;
import app.ui.style.StyleProvider;

import java.util.ArrayList;

public class TermsPopup extends PopupScreen {
    public TermsPopup() {
        super("base.popup.terms");
        setBlocking(true);

        final MultiStateButton btnContinue = (MultiStateButton) content.findActor("continue");
        final MultiStateButton checkBox = (MultiStateButton) content.findActor("checkBox");

        // connect btnContinue to checkBox
        btnContinue.a((com.badlogic.gdx.scenes.scene2d.i) new e() {
            @Override
            public final void a(k event) {
                // The selection is checked here as well as through the disabled state, so continue
                // does nothing unless the box is ticked.
                if (checkBox.isSelected()) {
                    TermsManager termsManager = GameApp.getService(TermsManager.class);
                    termsManager.tosStorage.put(TermsManager.TermsKey.TOS_ACCEPT_TIME, Long.valueOf(System.currentTimeMillis()));
                    termsManager.sendAcceptance();
                    TermsPopup.this.requestHide();
                }
            }
        });
        // Starts disabled and unticked. The checkbox listener below enables continue only while
        // the box is selected.
        btnContinue.setDisabled(true);
        checkBox.setSelected(false);
        checkBox.a((com.badlogic.gdx.scenes.scene2d.i) new e() {
            @Override
            public final void a(k event) {
                btnContinue.setDisabled(!checkBox.isSelected());
            }
        });

        MultiStateButton btnCancel = (MultiStateButton) content.findActor("cancel");
        btnCancel.a((com.badlogic.gdx.scenes.scene2d.i) inputListener);

        final ItemBox scrollArea = (ItemBox) content.findActor("scroll_area");
        scrollArea.setScrollEnabled(false);
        scrollArea.setScrollPosition(0.0F);
        scrollArea.setAlignment(f.b.BOTTOM);
        scrollArea.getContent().z();
        if (Environment.current.enabled) e.b(scrollArea);

        ScrollSlider scroll = (ScrollSlider) content.findActor("scroll_bar");
        scroll.setTarget(scrollArea.getScrollBar());


        addNamedListener("erase", (com.badlogic.gdx.scenes.scene2d.l) new e() {
            @Override
            public final void a(k event) {
                TermsPopup.this.requestHide();
                EraseDataPopup.open();
            }
        });

        setActorVisible("erase", !TextUtils2.isBlank((CharSequence) GameApp.getService(PlayerProfile.class).getPlayerDeletionToken()));
    }

    @Override
    public final void refresh() {
        super.refresh();

        final ItemBox scrollArea = (ItemBox) content.findActor("scroll_area");

        TermsManager termsManager = GameApp.getService(TermsManager.class);
        com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle style = GameApp.getService(StyleProvider.class).getLabelStyle(FontType.roboto_condensed_xs_border);

        // A layout is computed from the font, text, white colour and the scroll area's width. The
        // glyphs of each of its runs are then regrouped into chunks, one label per chunk.
        String termsText = termsManager.getTermsText();
        float width = scrollArea.u_2;
        ArrayList<String> lines = new ArrayList<String>();
        com.badlogic.gdx.graphics.g2d.e layout = new com.badlogic.gdx.graphics.g2d.e();
        layout.a(style.font, termsText, Color.WHITE, width);
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.e.a_2> runs = layout.a;
        ar buffer = CodeWriter.getInstance().getBuffer();
        for (com.badlogic.gdx.graphics.g2d.e.a_2 run : runs) {
            com.badlogic.gdx.utils.a_2<BitmapFont.b> glyphs = run.a;
            // When c_3 plus this run's glyph count reaches 450, the buffered text becomes one
            // entry of lines before the run's glyphs are appended. Otherwise a newline goes before
            // the run, so runs that share a chunk stay on separate lines.
            if (buffer.c_3 + glyphs.b >= 450) {
                lines.add(buffer.toString());
                buffer.b(0);
            } else {
                buffer.a("\n");
            }
            for (BitmapFont.b glyph : glyphs) buffer.a((char) glyph.a);
        }
        // The last chunk is added after the loop, so lines always has at least one entry, even for
        // empty text.
        lines.add(buffer.toString());

        j[] textLabels = CollectionUtils.newArray(j.class, lines.size());
        for (int i = 0; i < lines.size(); i++) {
            // One label per chunk, each as wide as the scroll area.
            textLabels[i] = (j) ActorBuilder.create(null, FontType.roboto_condensed_xs_border).setSize(width, 0f).build();
            textLabels[i].a((CharSequence) lines.get(i));
            textLabels[i].f(textLabels[i].y());
        }
        scrollArea.setItems(textLabels);


        boolean accepted = termsManager.isTermsAccepted();
        setActorVisible("erase_state", accepted);
        setActorVisible("accept_state", !accepted);
        ((MultiStateButton) content.findActor("continue")).setDisabled(true);

        MultiStateButton checkBox = (MultiStateButton) content.findActor("checkBox");
        // A player who has already accepted sees the box ticked and disabled.
        checkBox.setSelected(accepted);
        checkBox.setDisabled(accepted);

        // Repeated from the constructor so the erase action follows changes to the deletion token
        // between showings.
        setActorVisible("erase", !TextUtils2.isBlank((CharSequence) GameApp.getService(PlayerProfile.class).getPlayerDeletionToken()));
    }


    public static void setTermsAcceptedCallback(final Runnable runnable) {
        // The popup is shown through GameApp.postSync. The runnable is assigned as onHidden on the
        // instance that showPopup returns.
        GameApp.postSync(new Runnable() {
            @Override
            public final void run() {
                GameApp.getService(GameScreenManager.class).showPopup(TermsPopup.class).onHidden = runnable;
            }
        });
    }
}
