/*
 * Carries a MessageFormat for the locale only when asked to; otherwise formatter stays null and
 * L10n.format uses its text fallback.
 */
package com.telrilin.projectx.localization;

import java.text.MessageFormat;
import java.util.Locale;

final class LocalizedFormat {
    MessageFormat formatter;

    public LocalizedFormat(Locale locale, boolean messageFormat) {
        if (messageFormat) {
            formatter = new MessageFormat("", locale);
        }
    }
}
