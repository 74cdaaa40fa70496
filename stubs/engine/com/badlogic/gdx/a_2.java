package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): the running application, implemented by the backend. */
public interface a_2 {
    /** Runs the runnable on the render thread before the next frame. */
    void a(Runnable runnable);
    void a(LifecycleListener listener);
    void b(LifecycleListener listener);
    a_3 e();
    /** Android API level (0 elsewhere). */
    int d();
    Clipboard f();
    void a(String tag, String message);
    void b(String tag, String message);
    void a(int logLevel);
    /** Exits the application after the current frame. */
    void g();

    enum a_3 { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }
}
