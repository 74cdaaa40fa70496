package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): the application listener. a() create, a(w,h) resize, d() render, e() pause, f() resume, g() dispose. */
public interface b_2 {
    void a();
    void a(int width, int height);
    void g();
    void e();
    void f();
    void d();
}
