package com.badlogic.gdx;

/**
 * Engine stand-in (written from this project's callers): input state and the processor that receives events.
 * The backend reports touches and keys through touch(...)/key(...) and shows the text dialog; no sensors or keyboards.
 */
public class Input {
    public static final class Keys {
        public static final int UP = 19, DOWN = 20, LEFT = 21, RIGHT = 22, ENTER = 66, CONTROL_LEFT = 113, F1 = 131;
    }

    private i processor;
    private final int[] x = new int[20], y = new int[20];
    private final boolean[] down = new boolean[20];

    public void a(i processor) { this.processor = processor; }
    public i h() { return processor; }
    public int a() { return x[0]; }
    public int b() { return y[0]; }
    /** Whether the pointer is touching. */
    public boolean a(int pointer) { return pointer >= 0 && pointer < down.length && down[pointer]; }
    /** Shows the on-screen keyboard: there is none here. */
    public void a(boolean visible) {}
    /** Whether the peripheral is there: this device has none of them. */
    public boolean c(com.badlogic.gdx.g.b peripheral) { return false; }
    /** Accelerometer y, x and orientation: no sensors here. */
    public float e() { return 0; }
    public float f() { return 0; }
    public int i() { return 0; }
    /** Asks for a line of text in a dialog, which the backend shows (none without one). */
    public void a(com.badlogic.gdx.g.c listener, String title, String text, String hint) {}

    /** Reports a touch: action 0 down, 1 up, 2 dragged. Returns whether the processor handled it. */
    public boolean touch(int action, int px, int py, int pointer) {
        if (pointer < 0 || pointer >= down.length) return false;
        x[pointer] = px;
        y[pointer] = py;
        down[pointer] = action != 1;
        i p = processor;
        if (p == null) return false;
        // The processor gets each touch at once on the caller's thread, not queued for the next
        // frame as libGDX's Android input does.
        return action == 0 ? p.b(px, py, pointer, 0) : action == 1 ? p.a(px, py, pointer, 0) : p.a(px, py, pointer);
    }

    /** Reports a key: down or up. */
    public boolean key(int keycode, boolean isDown) {
        i p = processor;
        return p != null && (isDown ? p.a(keycode) : p.b(keycode));
    }
}
