/*
 * A scene2d group shown over a screen under a ScreenManager2 host, which must already be set
 * because show reads it without a null check. show adds the popup to host.popupLayer and centres
 * it on the upcoming screen's stage. Unless instant is set, it also queues entry actions built
 * with b, then marks the popup SHOW. hide routes doHide onto the render thread, where the popup
 * leaves host.popupStack, a hide event with the average popup frame time is posted, and the
 * remaining stack entry gets onShown again. state moves from HIDE or PENDING to SHOW, and then
 * back to HIDE.
 */
package app.screen;

import app.collections.ArrayUtils;
import app.common.Utils;
import app.core.PlatformUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.p;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;

public abstract class Popup extends com.badlogic.gdx.scenes.scene2d.e {
    private final static boolean assertionsOff = true;
    ScreenManager2 host;
    public boolean blocking;
    public Runnable onHidden;
    protected boolean instant;
    protected boolean persistent;

    public void onShown() {}

    protected boolean dimmed;
    Class<? extends Screen> ownerScreen;

    public void show(Screen upcoming) {
        if (!assertionsOff && host == null) {
            throw new AssertionError("This method must be called only within screenApi 'showPopup()'");
        }
        i();
        a(q.enabled);
        p stackRoot = host.stage;
        host.popupLayer.a((b_2) this);
        a(eventListener);
        b_2 stage = upcoming.getStage();

        // Centres the popup on the upcoming stage: with u_2 of 800 there and 300 here, x is
        // (800-300)*0.5 = 250. y is computed from v_2 the same way.
        float x = (stage.u_2 - u_2) * 0.5f;
        float y = (stage.v_2 - v_2) * 0.5f;
        a(x, y);
        stackRoot.a(this);
        stackRoot.b(this);
        // Instant popups get no entry actions.
        if (!instant) {
            i();
            h(0.9f);
            r.b(0.0f, new b_2[0]);
            a(b.d(b.b(0.08f, com.badlogic.gdx.math.e.e), b.d(1f, 1f, 0.08f, null)));
        }
        if (!assertionsOff && (state != PopupState.HIDE && state != PopupState.PENDING)) {
            throw new AssertionError("Popup lifecycle violation, cant show already showing popup");
        }
        if (!assertionsOff && (ownerScreen == null || ownerScreen != upcoming.getClass())) {
            throw new AssertionError(
              "Popup supposed to be opened on different screen. targetScreen == " + ownerScreen.getSimpleName() +
                " , instead it was opened on screen: " +
                upcoming.getClass().getSimpleName());
        }
        state = PopupState.SHOW;
    }

    public final void requestHide() {
        // Only a popup in SHOW is hidden, so repeated requests are ignored.
        if (isShowing()) {
            hide();
        }
    }

    public void hide() {
        // Off the render thread, doHide is wrapped in a Runnable and passed to Gdx.app.a instead
        // of running on the caller's thread.
        if (PlatformUtils.isRenderThread()) {
            doHide();
        } else {
            Gdx.app.a(new Runnable() {
                @Override
                public void run() {
                    doHide();
                }
            });
        }
    }

    private void doHide() {
        if (!assertionsOff && host == null) {
            throw new AssertionError("invalid popup state");
        }
        // host is cleared at the end, so a second doHide after the first finds null and does
        // nothing.
        if (host != null) {
            ScreenManager2 h = host;
            h.popupStack.c(this, true);
            h.post("ScreenApi:EVENT_POPUP_HIDE", getClass(), this,
              h.popupFrameCount == 0 ? -1 : h.popupTime / h.popupFrameCount);
            // If popups remain, the entry returned by popupStack.b() gets onShown again.
            if (h.popupStack.b > 0) {
                h.popupStack.b().onShown();
            }
            if (h.currentScreen != null) {
                r.b(!h.hasPersistentPopups(), h.currentScreen.getStage());
                // The timing counters are zeroed before enforcePopupLifecycle runs for the current
                // screen with Priority.HIGH.
                h.popupFrameCount = h.popupTime = 0;
                h.enforcePopupLifecycle(h.currentScreen, Priority.HIGH);
            }
            a(q.disabled);
            // hideCallback runs at once for instant popups; otherwise it is placed last in the
            // action chain built with b, after the exit actions.
            Runnable h1 = this.hideCallback;
            if (instant) {
                h1.run();
            } else {
                i();
                a(b.b(b.d(b.d(0.0F, 0.08F, null), b.d(0.9F, 0.9F, 0.08F, null)),
                        b.d(1f, 1f, 0f, null),
                        b.b(h1)));
            }
            host = null;
            if (!assertionsOff && state != PopupState.SHOW) {
                throw new AssertionError("Popup lifecycle violation, it must be in {@link PopupState.SHOW} to be hided");
            }
            state = PopupState.HIDE;
            ownerScreen = null;
        }
    }
    private Runnable hideCallback = new Runnable() {
        @Override
        public void run () {
            h();
            Utils.runIfPresent(Popup.this.onHidden);
        }
    };

    protected final boolean isShowing() {
        return state == PopupState.SHOW;
    }

    protected void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    protected void reset() {}

    public Popup() {

    }

    /**
     * Starts as HIDE: show sets SHOW and doHide sets HIDE. PENDING is accepted by show's check but
     * never assigned in this class.
     */
    public PopupState state = PopupState.HIDE;
    public static enum PopupState {
        PENDING, SHOW, HIDE
    }

    protected Priority priority = Priority.HIGH;
    /**
     * Weights run 10, 5 and 0 from HIGH to LOW, and every popup starts at HIGH.
     */
    public static enum Priority {
        HIGH(10), MEDIUM(5), LOW(0);
        public final int weight;
        Priority(int e) {
            weight = e;
        }
    }
    private final com.badlogic.gdx.scenes.scene2d.d.a_2<b_2> eventListener = new com.badlogic.gdx.scenes.scene2d.d.a_2<b_2>() {
        @Override
        public final void a(b_2 act, int eName, Object extra) {
            if (eName == com.badlogic.gdx.scenes.scene2d.d.b.r
              || eName == com.badlogic.gdx.scenes.scene2d.d.b.u
              || eName == com.badlogic.gdx.scenes.scene2d.d.b.v
              || eName == com.badlogic.gdx.scenes.scene2d.d.b.y
              || eName == com.badlogic.gdx.scenes.scene2d.d.b.x
              || eName == com.badlogic.gdx.scenes.scene2d.d.b.j
              || eName == com.badlogic.gdx.scenes.scene2d.d.b.k
              || eName == com.badlogic.gdx.scenes.scene2d.d.b.l) {
                // Acts only for the listed event ids, and only while there is a host and
                // popupStack is non-empty.
                if (host != null) {
                    b_2 h = host.popupStack.b > 0 ? host.popupStack.b() : null;
                    if (h != null) {
                        // the popup layer takes over the touchable state of the top popup
                        q cached = h.q_2;
                        if (cached == q.childrenOnly) {
                            cached = q.disabled;
                        }
                        host.popupLayer.a(cached);
                    }
                }
            }
        }
    };
}
