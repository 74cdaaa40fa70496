/*
 * Lets the player pick the app language from the list ChapterManager supplies, laid out two per
 * row. On accept it either just closes, when the chosen locale is already the setting, or stores
 * the locale, updates text-to-speech and sends the language to the server. The server callback
 * then switches L10n, clears the screen manager's cached actors, unloads the base and
 * current-chapter bundles and, unless AppSupport reports blocked, shows the loading screen.
 * onShown reselects the stored language each time the popup opens.
 */
package com.telrilin.projectx.popup;

import app.util.Callbacks;
import app.functional.ContainerUtils;
import app.lookup.CollectionUtils;
import app.util.Selectable.Selectables;
import app.platform.io.AppSupport;
import app.screen.ScreenManager;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.ScreenAssetController;
import com.telrilin.projectx.chapter.TextToSpeechApi;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.chapter.GameSettings.SettingKey;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.LanguageItem;
import com.telrilin.projectx.ui.widget.ScrollSlider;
import com.telrilin.projectx.ui.widget.VersusRow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

public class LanguagePopup extends PopupScreen {

	/**
	 * Passed to containsWith in onShown to match the stored language key against the offered list
	 * by rank value.
	 */
	private Comparator<Rank> languageOrder = new Comparator<Rank>() {
        @Override
        public final int compare(Rank lhs, Rank rhs) {
            return lhs.value - rhs.value;
        }
    };
	private ArrayList<Rank> languages = GameApp.getService(ChapterManager.class).getPromotions();
	private LanguageItem[] languageItems = ContainerUtils.newFilledArray(LanguageItem.class, GameApp.getService(GameScreenManager.class).loadWidget("base.popup.language", "language"), languages);

	public LanguagePopup() {
		super("base.popup.language");

		// Rounds up so an odd count gets a last row: 5 languages give 3 rows, 4 give 2.
		VersusRow[] toShow = new VersusRow[(languages.size() % 2) == 0 ? (languages.size() / 2) : (languages.size() / 2 + 1)];
		for (int rowIndex = 0, languageIndex = 0; rowIndex < toShow.length; ++rowIndex, languageIndex += 2) {
			toShow[rowIndex] = new VersusRow();
			// The second slot is null when languageIndex is the last item: with 5 items, row 2
			// pairs item 4 with nothing.
			toShow[rowIndex].layoutPair(languageItems[languageIndex], languageIndex < (languageItems.length - 1)
			                                                          ? languageItems[languageIndex + 1]
			                                                          : null);
		}
		// The scene's item is the template that languageItems copy: it is not shown itself.
		findActor("language").b(false);
		ItemBox scrollContainer = (ItemBox) findActor("scroll_container");
		scrollContainer.setScrollEnabled(false);
		scrollContainer.setItems(toShow);
		scrollContainer.setAlignment(com.badlogic.gdx.scenes.scene2d.f.b.CENTER);

		ScrollSlider scrollBar = (ScrollSlider) findActor("scroll_bar");
		com.badlogic.gdx.scenes.scene2d.r.b(toShow.length > 3, scrollBar);
		scrollBar.setTarget(scrollContainer.getScrollBar());

		com.badlogic.gdx.scenes.scene2d.b.e.a(languageItems);
		// Preselects the default locale's key; onShown replaces this with the stored setting
		// whenever the popup opens.
		Selectables.selectByValue(L10n.toLanguageKey(L10n.DEFAULT), languageItems);

		addListener("accept", (com.badlogic.gdx.scenes.scene2d.l) new e() {
			@Override
			public final void a(k event) {
				final LanguageItem selected = Selectables.firstSelected(languageItems);
				assert selected != null;

				final Locale locale = L10n.toLocale((Rank) selected.getKey());
				// Choosing the language already in effect just closes the popup, with no server
				// call and no reload.
				if (locale.equals((Locale) SettingKey.LANGUAGE.getValue())) {
					hide();
				} else {
					// The setting is stored now, before the server replies, and again inside the
					// callback.
					SettingKey.LANGUAGE.setValue(locale);
					GameApp.getService(TextToSpeechApi.class).initLocale(locale);

					Rank key = L10n.toLanguageKey(locale);
					// All text reloading waits for this callback, so until the server answers only
					// the setting and text-to-speech have changed.
					GameApp.getService(NetworkApi.class).setUserLanguage(key, new Callbacks.Consumer() {
						@Override
						public final void accept(Object o) {
							L10n l10n = GameApp.getService(L10n.class);

							new StringBuilder("change language: ").append(locale);
							SettingKey.LANGUAGE.setValue(locale);
							l10n.setLanguage(locale.getLanguage());

							// Cached actors are cleared and the base and current-chapter bundles
							// unloaded so that screens and text are built again under the new
							// language.
							GameApp.getService(GameScreenManager.class).actors.clear();
							GameApp.getService(ScreenManager.class).update();

							l10n.unloadBundle("base");
							l10n.unloadBundle(GameApp.getService(ChapterApi.class).getCurrentChapterId());
							GameApp.getService(ScreenAssetController.class).settingEnabled = true;
							System.gc();
							AppSupport appSupport = GameApp.getService(AppSupport.class);
							// When AppSupport reports blocked, the loading screen is not shown
							// from here.
							if (!appSupport.isBlocked()) {
								AppLoader.showLoadingScreen();
							}
						}
					});
				}
			}
		});
	}

	@Override
	public final void onShown() {
		super.onShown();
		Locale locale = (Locale) SettingKey.LANGUAGE.getValue();
		// You need select language that will have been set in the settings
		Rank key = L10n.toLanguageKey(locale);
		// Falls back to Rank.VALUE_0 when the stored locale has no key or its key is not among the
		// offered languages.
		if (key == null || !CollectionUtils.containsWith(languages, languageOrder, key)) {
			key = Rank.VALUE_0;
		}
		Selectables.selectByValue(key, languageItems);
	}
}
