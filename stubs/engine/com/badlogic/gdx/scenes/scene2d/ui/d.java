package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Stand-in for the engine's value selector: shows the current value's text in a label
 * ({@code e_4}) over a touch area ({@code b_5}) between two arrows ({@code d}, {@code c_5});
 * {@link #c()} and {@link #d()} step to the previous / next value.
 */
public class d<T> extends com.badlogic.gdx.scenes.scene2d.e {
    /** An entry: the value. */
    public static class a_3<T> {
        public T a_5;
    }

    public final com.badlogic.gdx.utils.a_2<T> values = new com.badlogic.gdx.utils.a_2<>();
    public b_2 e_4, b_5, c_5, d;
    public final a_3<T> a_8 = new a_3<>();
    public int index;

    /** build the children */
    public void a() {
        b_5 = new com.badlogic.gdx.scenes.scene2d.e();
        d = new h();
        c_5 = new h();
        e_4 = new j();
        a(b_5);
        a(d);
        a(c_5);
        a(e_4);
    }

    @SuppressWarnings("unchecked")
    public void a(T... items) {
        values.d();
        for (T item : items) values.a(item);
        a(0);
    }

    private void a(int index) {
        this.index = index;
        a_8.a_5 = values.b == 0 ? null : values.a(index);
        if (e_4 instanceof j) ((j) e_4).a(a_8.a_5 == null ? "" : c(a_8.a_5));
    }

    /** the touch area fills the selector */
    @Override
    protected void r() {
        super.r();
        if (b_5 != null) b_5.c(u_2, v_2);
    }

    /** select a value */
    public void setSelected(T value) {
        int index = values.b(value, false);
        if (index >= 0) a(index);
    }

    /** the arrow images, by image name */
    public void setLeftArrow(String imageName) {
        if (d instanceof i) ((i) d).b(imageName);
    }

    public void setRightArrow(String imageName) {
        if (c_5 instanceof i) ((i) c_5).b(imageName);
    }

    /** previous */
    public void c() {
        if (values.b > 0) a((index + values.b - 1) % values.b);
    }

    /** next */
    public void d() {
        if (values.b > 0) a((index + 1) % values.b);
    }

    /** the text shown for a value */
    public String c(T value) {
        return String.valueOf(value);
    }
}
