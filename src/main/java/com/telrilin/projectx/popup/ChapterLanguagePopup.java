/*
 * Popup that lays out a list of Rank language entries two to a row inside a scroll container and
 * reports a continue press to a BooleanListener. show fetches or creates the popup through
 * GameScreenManager, fills it, stores the listener and registers the screen. accept lets an
 * ArrayList be fed in directly to refill the rows.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.screen.ScreenManager;
import app.util.Callbacks.BooleanListener;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.LanguageItem;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.ScrollSlider;
import com.telrilin.projectx.ui.widget.VersusRow;

import java.util.ArrayList;

public class ChapterLanguagePopup extends PopupScreen implements Consumer {
    private BooleanListener listener;

    @Override
    public final void accept(Object arg0) {
        // The argument must be an ArrayList, otherwise the cast throws ClassCastException.
        ArrayList data = (ArrayList) arg0;
        populateLanguages(data);
    }

    public ChapterLanguagePopup() {
        super("base.popup.chapter_language");
        // The scene's item is the template that the rows copy: it is not shown itself.
        findActor("language").b(false);
        // btn_continue gets both the shared inputListener and a ContinueClickListener, so one
        // press runs both.
        addActorListener("btn_continue", this.inputListener);
        addActorListener("btn_continue", new ContinueClickListener());
    }

    class ContinueClickListener extends com.badlogic.gdx.scenes.scene2d.b.e {
        ContinueClickListener() {
        }

        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
            // With no listener stored, a press does nothing beyond what inputListener does.
            if (ChapterLanguagePopup.this.listener != null) {
                ChapterLanguagePopup.this.listener.accept(true);
            }
        }
    }

    public static void show(BooleanListener listener, ArrayList<Rank> yourLanguages) {
        ScreenManager screenManager = GameApp.getService(ScreenManager.class);
        ChapterLanguagePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(ChapterLanguagePopup.class);
        // The rows are filled before the listener is replaced and before the screen is registered.
        popup.populateLanguages(yourLanguages);
        popup.listener = listener;
        screenManager.registerScreen(popup);
    }

    private void populateLanguages(ArrayList<Rank> yourLanguages) {
        int i;
        VersusRow vs;
        // Builds the widgets from the scene's language template and yourLanguages; the pairing
        // below indexes them as one widget per entry.
        LanguageItem[] languages = ContainerUtils.newFilledArray(LanguageItem.class, GameApp.getService(GameScreenManager.class).loadWidget("base.popup.chapter_language", "language"), yourLanguages);
        for (LanguageItem item : languages) {
            item.setDisabled(true);
        }
        // two languages per row, the last row may hold a single one
        VersusRow[] vses = new VersusRow[((yourLanguages.size() % 2 == 0 ? 0 : 1) + (yourLanguages.size() / 2))];
        i = 0;
        // Row count is the rounded-up half: 5 languages give 2 + 1 = 3 rows, paired (0,1), (2,3),
        // (4, null), since at i = 4 the check 4 < 4 fails; an empty list gives no rows.
        for (int i2 = 0; i2 < vses.length; i2++) {
            vs = new VersusRow();
            vs.layoutPair(languages[i], i < languages.length + -1 ? languages[i + 1] : null);
            vses[i2] = vs;
            i += 2;
        }
        ItemBox container = (ItemBox) findActor("scroll_container");
        container.clear();
        container.setScrollable(false);
        container.setItems(vses);
        container.setAlignment(com.badlogic.gdx.scenes.scene2d.f.b.CENTER);
        ScrollSlider scrollBar = (ScrollSlider) findActor("scroll_bar");
        // r.b gets true only with three or more rows, that is five or more languages.
        r.b(vses.length > 2, scrollBar);
        // The scroll bar follows the container's scroll position.
        scrollBar.setTarget(container.getScrollBar());
        showActor("btn_share");
    }
}
