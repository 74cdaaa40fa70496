/*
 * Fans input events out to an ordered list of processors and stops at the first one that returns
 * true. It passes itself to Gdx.input.a in create and passes null in dispose. addFirst puts a
 * processor ahead of all others and addLast puts it behind them. Touch dispatch ignores pointers
 * other than 0 unless allowSecondaryTouch is set. On the web platform, pause and resume gate touch
 * events so that input arriving around a resume is discarded.
 */
package app.input;

import app.core.PlatformUtils;
import app.core2.GameApp;
import app.core2.NoopLifecycle;
import app.platform.io.FileIo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.i;

public final class InputMultiplexer extends NoopLifecycle
  implements InputStack {
    /**
     * Index 0 is asked first, so list order decides which processor can consume an event before
     * the rest.
     */
    private com.badlogic.gdx.utils.a_2<i> processors;
    private boolean allowSecondaryTouch;

    private boolean suppressed;
    private long suppressUntil;

    public InputMultiplexer() {
        this.processors = new com.badlogic.gdx.utils.a_2<i>(4);
    }

    @Override
    public void create() {
        Gdx.input.h();
        Gdx.input.a(this);
    }

    @Override
    public void dispose() {
        this.processors.d();
        Gdx.input.a(null);
    }

    @Override
    public void addFirst(final i s2) {
        this.processors.b(0, s2);
    }

    @Override
    public void addLast(final i s2) {
        this.processors.a(s2);
    }

    @Override
    public boolean a(final int n) {
        // A processor that returns true consumes the event: later processors are not called and
        // true is returned. If none returns true, the result is false.
        for (int i = 0, n2 = this.processors.b; i < n2; i++) {
            if (this.processors.a(i).a(n)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean b(final int n) {
        for (int i = 0, n2 = this.processors.b; i < n2; i++) {
            if (this.processors.a(i).b(n)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(final char c) {
        for (int i = 0, n = this.processors.b; i < n; i++) {
            if (this.processors.a(i).a(c)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void pause() {
        if (PlatformUtils.isWeb()) {
            // This flag is only set on web, and it stays set after resume until a b touch event
            // arrives after the window has passed.
            suppressed = true;
        }
    }

    @Override
    public void resume() {
        if (PlatformUtils.isWeb()) {
            // Opens a 500 ms window after resume during which b touch events are swallowed.
            suppressUntil = java.lang.System.currentTimeMillis() + 500;
        }
    }

    @Override
    public boolean b(final int x, final int y, final int pointer, final int button) {
        if (PlatformUtils.isWeb()) {
            GameApp.getService(FileIo.class);
            // Worked case: a resume at t sets suppressUntil to t+500. A b event at t+200 returns
            // false, while one at t+600 clears suppressed and is dispatched. If resume has never
            // run, suppressUntil is 0, so the first b event clears the flag.
            if (suppressed) {
                if (suppressUntil >= java.lang.System.currentTimeMillis()) {
                    return false;
                } else {
                    suppressed = false;
                }
            }
        }
        // When pointer is not 0 and secondary touches are off, every iteration fails the check, so
        // no processor sees the event and false is returned.
        for (int i = 0, n = this.processors.b; i < n; i++) {
            // only the primary pointer is forwarded unless secondary touches are allowed
            if ((allowSecondaryTouch || pointer == 0) &&
                this.processors.a(i).b(x, y, pointer, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(final int x, final int y, final int pointer, final int button) {
        // Unlike b, this handler and the one below only read suppressed and never clear it, so
        // they stay blocked until a b event resets the flag.
        if (suppressed) {
            return false;
        }
        for (int i = 0, n = this.processors.b; i < n; i++) {
            if ((allowSecondaryTouch || pointer == 0) &&
              this.processors.a(i).a(x, y, pointer, button)
            ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(final int x, final int y, final int pointer) {
        if (suppressed) {
            return false;
        }
        for (int i = 0, n = this.processors.b; i < n; i++) {
            if ((allowSecondaryTouch || pointer == 0) && this.processors.a(i).a(x, y, pointer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(final int x, final int y) {
        for (int i = 0, n = this.processors.b; i < n; i++) {
            if (this.processors.a(i).a(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean c(final int n) {
        for (int i = 0, n2 = this.processors.b; i < n2; i++) {
            if (this.processors.a(i).c(n)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrimaryTouchOnly(boolean allowSecondaryTouch) {
        // The value is stored inverted: true limits dispatch to pointer 0, and false lets every
        // pointer through.
        this.allowSecondaryTouch = !allowSecondaryTouch;
    }
}
