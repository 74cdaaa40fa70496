/*
 * Sends every entry of L10n.SUPPORTED_LOCALES through toLanguageKey and back through toLocale. It
 * also checks three fixed cases: German maps to Rank.GERMAN, Rank.RUSSIAN maps back to
 * L10n.RUSSIAN, and Japanese, which has no key, maps to null.
 */
package com.telrilin.projectx.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.telrilin.projectx.rpc.Rank;

import java.util.Locale;

import org.junit.Test;

public class L10nTest {
    @Test
    public void eachSupportedLanguageHasItsProtocolKeyAndBack() {
        for (Locale locale : L10n.SUPPORTED_LOCALES) {
            assertEquals(locale, L10n.toLocale(L10n.toLanguageKey(locale)));
        }
        // Locale.GERMANY carries a country as well, yet it still maps to the German key.
        assertSame(Rank.GERMAN, L10n.toLanguageKey(Locale.GERMANY));
        assertSame(L10n.RUSSIAN, L10n.toLocale(Rank.RUSSIAN));
        assertNull(L10n.toLanguageKey(Locale.JAPANESE));
    }
}
