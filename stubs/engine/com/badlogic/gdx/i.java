package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): input processor. a/b(int) key down/up, a(char) typed, b/a(x,y,pointer,button) touch down/up, a(x,y,pointer) dragged, a(x,y) moved, c(int) scrolled. */
public interface i {
    boolean a(int keycode);
    boolean b(int keycode);
    boolean a(char character);
    boolean b(int x, int y, int pointer, int button);
    boolean a(int x, int y, int pointer, int button);
    boolean a(int x, int y, int pointer);
    boolean a(int x, int y);
    boolean c(int amount);
}
