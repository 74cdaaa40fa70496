/*
 * Base for notice listeners that records a set of required classes and registers this instance
 * with AppScreen under them. Subclasses must implement enter, which receives the screen manager
 * and a ScreenContext.
 */
package app.screen;

import app.core2.AppScreen;
import app.notice.Notice;
import app.notice.NoticeListener;

public abstract class BaseScreen2
        implements NoticeListener {

    protected Class<?>[] screenTypes;
    protected boolean suspended = false;

    public static void onCreate() {
    }

    public abstract void enter(ScreenManager screenManager, ScreenManager.ScreenContext screencontext);

    public static void onHide() {
    }

    /**
     * Stores the array and passes this instance with the same array to AppScreen.register. The
     * guard against a second call only runs when assertionsOff is false, and the static block sets
     * it to true, so each call replaces screenTypes.
     */
    protected final void setRequiredTypes(Class<?>... aclass) {
        if (!assertionsOff && screenTypes != null)
            throw new AssertionError();
        screenTypes = aclass;
        AppScreen.register(this, aclass);
    }

    @Override
    public void setConfig(Notice rdeventposter) {
    }

    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }
}
