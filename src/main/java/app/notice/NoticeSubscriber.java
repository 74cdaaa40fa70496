/*
 * Registers with the dispatcher for noticeClass as soon as it is constructed. The subscribed flag
 * makes subscribe and unsubscribe do nothing when the state already matches, so the listener is
 * never added twice or removed twice.
 */
package app.notice;

public class NoticeSubscriber implements NoticeListener {
    protected final Class<?> noticeClass;
    private boolean subscribed = false;


    public NoticeSubscriber(Class<?> noticeClass) {
        this.noticeClass = noticeClass;
        subscribe();
    }


    public final void subscribe() {
        if (!subscribed) {
            NoticeHandler.bindScreen(this, noticeClass);
            subscribed = true;
        }
    }

    public final void unsubscribe() {
        if (subscribed) {
            NoticeHandler.unregister(this, noticeClass);
            subscribed = false;
        }
    }

    @Override
    public void setConfig(Notice notice) {

    }
}
