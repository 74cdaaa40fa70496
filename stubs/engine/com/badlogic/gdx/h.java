package com.badlogic.gdx;

/** Engine stand-in (written from this project's callers): input processor that handles nothing. */
public class h implements i {
    public boolean a(int keycode) { return false; }
    public boolean b(int keycode) { return false; }
    public boolean a(char character) { return false; }
    public boolean b(int x, int y, int pointer, int button) { return false; }
    public boolean a(int x, int y, int pointer, int button) { return false; }
    public boolean a(int x, int y, int pointer) { return false; }
    public boolean a(int x, int y) { return false; }
    public boolean c(int amount) { return false; }
}
