/*
 * Declares the callback through which a dispatcher passes each posted Notice.
 */
package app.notice;

public interface NoticeListener {
    void setConfig(Notice notice);
}
