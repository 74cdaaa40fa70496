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

    /** binds the model and redraws the view (LockboxView and ImageItemView prepare their state before it for that refresh) */
    public void setModel(T model) {
        this.model = model;
        super.a(model);
        refresh();
    }

    public void setData(T data) {
        setModel(data);
    }

    /** the widget's value setter: its a(T), which binds the model and lets a widget show the value */
    public void setValue(T value) {
        a(value);
    }

    /** give a value to a named child: its model, or its text when it is a label */
    public void setValue(String name, Object value) {
        c(name, value);
    }

    public void setData(String name, Object value) {
        c(name, value);
    }

    /** give a value to the child of a name inside a named child */
    public void setValue(String name, String childName, Object value) {
        ((com.badlogic.gdx.scenes.scene2d.j) b(name)).c(childName, value);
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
