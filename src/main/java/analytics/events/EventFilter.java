package analytics.events;

import app.notice.Notice;

/**
 * Decides which notices are passed on.
 */
public interface EventFilter {
    /**
     * @param notice notice to filter.
     * @return return 'true' if given notice should be accepted or 'false' otherwise.
     */
    boolean accepts(Notice notice);
}
