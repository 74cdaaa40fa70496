/*
 * Base for popups that a ScreenApi host lays over its current screen, optionally with short action
 * sequences on entry and exit. show expects host and targetScreen to be set beforehand, centres
 * the popup over the screen content and moves state to SHOW. hide can be called from any thread
 * and reaches hideImmediately on the render thread. hideImmediately updates the host's popup list,
 * sample counters and screen, then clears host and targetScreen. touchableSync copies the topmost
 * popup's touchable setting onto the shared popup layer.
 */
package cm.common.gdx.api.screen;

import cm.common.gdx.ThreadGuard;
import cm.common.gdx.util.CollectionUtils;
import cm.common.util.lang.RunnableUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.l;

public abstract class Popup extends com.badlogic.gdx.scenes.scene2d.c {
    /**
     * Moves from HIDE or PENDING to SHOW in show(), and back to HIDE in hideImmediately().
     */
    public PopupState state = PopupState.HIDE;
    protected boolean modal;
    protected boolean closeOnBackground;

    /**
     * When set, no entry or exit action sequences are used, and the hide callback runs at once.
     */
    protected boolean instant;
    ScreenApi host;
    Class<? extends Screen> targetScreen;
    public Runnable onHidden;
    boolean animating;

    public void show(Screen screen) {
        assert host != null : "This method must be called only within screenApi 'showPopup()'";
        j();
        a(Touchable.enabled);
        l container = host.stage;
        host.popupLayer.a((com.badlogic.gdx.scenes.scene2d.b) this);
        com.badlogic.gdx.scenes.scene2d.j.a(this, touchableSync);
        com.badlogic.gdx.scenes.scene2d.b screenContent = screen.getContent();
        // center over the screen content
        a((screenContent.t - t) * 0.5f, (screenContent.u_2 - u_2) * 0.5f);
        container.a(this);
        container.b(this);
        // Non-instant popups get three steps: 0, then 0.9 at zero duration, then two parallel 0.08
        // steps ending at 1.0.
        if (!instant) {
            a(this, new com.badlogic.gdx.scenes.scene2d.a_2[]{
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.0f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.9f, 0.9f, 0.0f, null),
                    com.badlogic.gdx.scenes.scene2d.a.a.d(
                            com.badlogic.gdx.scenes.scene2d.a.a.b(0.08f, com.badlogic.gdx.math.d.e),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 1.0f, 0.08f, null))
            });
        }
        // Only HIDE or PENDING may become SHOW, and the screen must be exactly the class the popup
        // was targeted at.
        assert state == PopupState.HIDE || state == PopupState.PENDING :"Popup lifecycle violation, cant show already showing popup";
        assert targetScreen != null && targetScreen == screen.getClass()
                : "Popup supposed to be opened on different screen. targetScreen == " + targetScreen.getSimpleName() + " , instead it was opened on screen: "
                +screen.getClass().getSimpleName();
        state = PopupState.SHOW;
    }


    /**
     * Acts only in SHOW, so repeated calls, or calls on a PENDING popup, do nothing.
     */
    public final void dismiss() {
        if (isShowing()) {
            hide();
        }
    }

    public void hide() {
        // Off the render thread, a Runnable that calls hideImmediately is handed to Gdx.app
        // instead of running now.
        if (ThreadGuard.isRenderThread()) {
            hideImmediately();
        } else {
            Gdx.app.a(new Runnable() {
                @Override public final void run() {
                    hideImmediately();
                }
            });
        }
    }

    private void hideImmediately() {
        assert host != null : "invalid popup state";
        if (host != null) {
            ScreenApi scene = host;
            // The host's popup list call must report true; the assertion treats anything else as a
            // broken lifecycle.
            boolean removed = scene.popups.c(this, true);
            assert removed : "Popup must be in popup list";
            // The last argument is the average of the host's samples, or -1 when none were taken.
            // For example, a sum of 90 over 3 samples gives 30, and a count of 0 gives -1 without
            // dividing by zero.
            scene.fireNotice("ScreenApi:EVENT_POPUP_HIDE", getClass(), this, (scene.sampleCount == 0 ? -1 : scene.sampleSum / scene.sampleCount));
            if (scene.popups.b > 0) {
                scene.popups.b().onHidden();
            }

            scene.currentScreen.getContent().b(!scene.isScreenBlocked());
            // The sample counters are cleared after reporting, so the next hide averages only its
            // own samples.
            scene.sampleCount = 0;
            scene.sampleSum = 0;

            scene.refreshScreen(scene.currentScreen);
            a(Touchable.disabled);

            Runnable hideCallback = this.hideCallback;
            // With instant set, the callback runs before host, state and targetScreen are reset
            // below, so onHidden still sees state SHOW. Otherwise it runs at the end of the exit
            // sequence, after they are reset.
            if (instant) {
                hideCallback.run();
            } else {
                a(this, new com.badlogic.gdx.scenes.scene2d.a_2[]{
                        com.badlogic.gdx.scenes.scene2d.a.a.d(
                                com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 0.08f, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(0.9f, 0.9f, 0.08f, null)),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 1.0f, 0.0f, null),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(hideCallback)
                });
            }

            host = null;
            assert state == PopupState.SHOW
                    :"Popup lifecycle violation, it must be in {@link PopupState.SHOW} to be hided";
            state = PopupState.HIDE;
            targetScreen = null;
        }
    }

    /**
     * Calls i() and then the public onHidden field through RunnableUtils. The field is distinct
     * from the onHidden() method.
     */
    private Runnable hideCallback = new Runnable() {
        @Override public final void run() {
            i();
            RunnableUtils.run(onHidden);
        }
    };

    protected static void reset() {

    }

    protected void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Empty hook. hideImmediately calls it on the entry that host.popups.b() returns when the list
     * field b is still positive after this popup is removed.
     */
    public void onHidden() {

    }

    // Keeps the popup layer's touchable state in sync with the topmost popup.
    private final ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b> touchableSync = new ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b>() {
        // Only the listed change types trigger a resync; all others are ignored. Nothing changes
        // when the host is null or the popup list is empty.
        @Override public final void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object arg) {
            switch (type) {
                case Touchable:
                case AddParent:
                case RemoveFromParent:
                case RemoveStage:
                case SetStage:
                case Visibility:
                case NotifyListenerAdd:
                case NotifyListenerRemove:
                    if (host != null) {
                        com.badlogic.gdx.scenes.scene2d.b topPopup = (Popup) CollectionUtils.last(host.popups);
                        if (topPopup != null) {
                            Touchable scheduledContainerTouchable = topPopup.p;
                            // The topmost popup's childrenOnly setting is applied to the layer as
                            // disabled; other values are copied unchanged.
                            if (scheduledContainerTouchable == Touchable.childrenOnly) {
                                scheduledContainerTouchable = Touchable.disabled;
                            }
                            host.popupLayer.a(scheduledContainerTouchable);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * PENDING counts as not showing.
     */
    protected final boolean isShowing() {
        return state == PopupState.SHOW;
    }

    public enum PopupState {
        PENDING,
        SHOW,
        HIDE
    }
}
