package analytics.events;

import app.notice.Notice;

/**
 * Extracts an integer ordinal from a notice.
 */
public interface EventOrdinalFunction {
    /**
     * @param notice notice to extract ordinal from.
     * @return ordinal of given notice.
     */
    int ordinalOf(Notice notice);
}
