package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Stand-in for the engine's component base: a model-bound widget whose model ({@code model}) is
 * set through {@link #setModel} (or its other names {@code setData}, {@code setValue},
 * {@code link} and the widget's {@code a(T)}); it can be selected and made active, and
 * {@link #refresh()} is the hook subclasses redraw their view in.
 */
public class ad<T> extends v<T> {
    public T model;
    public boolean active, selected;

    @Override
    public void a(T value) {
        setModel(value);
    }

    public void setModel(T model) {
        this.model = model;
        super.a(model);
    }

    public void setData(T data) {
        setModel(data);
    }

    public void setValue(T value) {
        setModel(value);
    }

    @SuppressWarnings("unchecked")
    public void link(Object data) {
        setModel((T) data);
    }

    public void refresh() {
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** active state */
    public void a(boolean active) {
        setActive(active);
    }
}
