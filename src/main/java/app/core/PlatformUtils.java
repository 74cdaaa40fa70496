/*
 * Platform and thread checks against Gdx.app, plus a probe that reports a file as present when
 * file.b() succeeds and its result can be closed.
 */
package app.core;

import app.core2.GameApp;
import app.platform.io.ExceptionHandler;

import com.badlogic.gdx.Gdx;

public final class PlatformUtils {
    public static Thread renderThread;

    public static boolean isRenderThread() {
        // True when renderThread is unset or no ExceptionHandler service is registered, so early
        // callers count as on the render thread; otherwise it compares that service's
        // getCurrentThread with renderThread.
        return PlatformUtils.renderThread == null || GameApp.getService(ExceptionHandler.class) == null || GameApp.getService(ExceptionHandler.class).getCurrentThread() == PlatformUtils.renderThread;
    }

    public static boolean isDesktop() {
        return com.badlogic.gdx.a_2.a_3.Desktop == Gdx.app.e();
    }

    public static boolean isWeb() {
        return com.badlogic.gdx.a_2.a_3.WebGL == Gdx.app.e();
    }

    public static boolean isDesktopOrWeb() {
        return isDesktop() || isWeb();
    }

    public static boolean fileExists(final com.badlogic.gdx.c.a_2 file) {
        // Any exception from file.b() or close, including one from a null result, leaves closed
        // false.
        boolean closed = false;
        try {
            file.b().close();
            closed = true;
        }
        catch (Exception ex) {}
        return closed;
    }
}
