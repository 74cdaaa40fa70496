package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Stand-in for the engine's model-bound widget: a group that shows a value ({@code d_4}) and has
 * helpers over its children by name: find, show/hide, touchability, listeners, action sequences.
 */
public class v<T> extends com.badlogic.gdx.scenes.scene2d.e {
    public T d_4;

    /** bind the value */
    public void a(T value) {
        d_4 = value;
    }

    /** set the value without binding (subclasses keep it as a selection) */
    @SuppressWarnings("unchecked")
    public void b(Object value) {
        d_4 = (T) value;
    }

    /** the bound value */
    public T g() {
        return d_4;
    }

    /** the child of a name */
    @SuppressWarnings("unchecked")
    public <A extends b_2> A f(String name) {
        return (A) o(name);
    }

    /** draw the children into a frame buffer */
    protected void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha, com.badlogic.gdx.graphics.glutils.c buffer) {
        buffer.c();
        batch.a();
        for (b_2 child : I) {
            if (child.r_2) child.a(batch, parentAlpha * B.a);
        }
        batch.b();
        com.badlogic.gdx.graphics.glutils.c.d();
    }

    /** run actions one after another on this widget */
    public void a(a_2... actions) {
        a(this, actions);
    }

    public void a(String name, a_2... actions) {
        a(b(name), actions);
    }

    public void a(String name, com.badlogic.gdx.scenes.scene2d.q touchable) {
        b(name).a(touchable);
    }

    /** the child of a name inside a named child */
    @SuppressWarnings("unchecked")
    public <A extends b_2> A b(String name, String childName) {
        return (A) ((com.badlogic.gdx.scenes.scene2d.j) b(name)).o(childName);
    }

    /** set the text of the label of a name inside a named child */
    public void a(String name, String labelName, Object text) {
        ((j) b(name, labelName)).a(String.valueOf(text));
    }

    /** add a listener to two named children */
    public void a(String name, String otherName, com.badlogic.gdx.scenes.scene2d.i listener) {
        b(name).a(listener);
        b(otherName).a(listener);
    }

    /** tell a named child's property changes to a listener */
    public void a(String name, com.badlogic.gdx.scenes.scene2d.d.a_2 listener) {
        com.badlogic.gdx.scenes.scene2d.d.a(listener, (b_2) b(name));
    }

    /** make a named child active (a component) or show it */
    public void b(String name, boolean active) {
        b_2 actor = b(name);
        if (actor instanceof ad) ((ad<?>) actor).a(active);
        else actor.b(active);
    }

    /** set the alpha of a named child */
    public void d(String name, float alpha) {
        b(name).B.a = alpha;
    }

    /** set the text of the text slots "text1" .. "text6" */
    private void text(int slot, Object value) {
        b_2 label = o("text" + slot);
        if (label instanceof j) ((j) label).a(value == null ? "" : value.toString());
    }

    public void e(Object value) {
        text(1, value);
    }

    public void f(Object value) {
        text(2, value);
    }

    public void g(Object value) {
        text(3, value);
    }

    public void h(Object value) {
        text(4, value);
    }

    public void i(Object value) {
        text(5, value);
    }

    public void j(Object value) {
        text(6, value);
    }

    /** show or hide named children */
    public void a(boolean visible, String... names) {
        for (String name : names) b(name).b(visible);
    }

    /** show or hide actors */
    public void b(boolean visible, b_2... actors) {
        for (b_2 actor : actors) actor.b(visible);
    }

    /** hide named children */
    public void a(String... names) {
        for (String name : names) b(name).b(false);
    }

    public void b(String... names) {
        a(names);
    }

    /** show named children */
    public void c(String... names) {
        for (String name : names) b(name).b(true);
    }

    /** hide a named child */
    public void g(String name) {
        b(name).b(false);
    }

    /** show */
    public void j(b_2 actor) {
        actor.b(true);
    }

    public void j(String name) {
        j(b(name));
    }

    /** hide by name */
    public void m(String name) {
        g(name);
    }

    public void h(String name) {
        g(name);
    }

    /** show and take touches */
    public void i(String name) {
        b_2 actor = b(name);
        actor.b(true);
        actor.a(com.badlogic.gdx.scenes.scene2d.q.enabled);
    }

    /** stop a named child taking touches */
    public void l(String name) {
        b(name).a(com.badlogic.gdx.scenes.scene2d.q.disabled);
    }
}
