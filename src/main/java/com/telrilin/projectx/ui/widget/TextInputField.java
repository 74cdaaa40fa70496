package com.telrilin.projectx.ui.widget;

import app.util.Callbacks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.m;

import app.events.Keyed;
import app.events.TextHolder;
import com.telrilin.projectx.accessors.FontType;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.ui.style.StyleProvider;

/**
 * Uses the system text dialog when the device lacks the checked input feature, and otherwise an
 * in-scene text field laid over the label.
 */
public final class TextInputField extends BaseComponent<Object> implements Keyed, TextHolder {
    private j textField;
    public m nativeField;
    public boolean nativeInput;
    private Callbacks.Consumer<String> submitListener, textListener;
    private app.functional.Consumer<String> changeListener;
    private String lastText = "";
    public String text = "";

    @Override
    public void setup() {
        super.setup();
        nativeInput = !Gdx.input.c(com.badlogic.gdx.g.b.a);
        textField = (j) f("text_field");
        textField.b(nativeInput);
        if (!nativeInput) {
            nativeField = (m) ActorBuilder.add(this, new m("", GameApp.getService(StyleProvider.class).getTextFieldStyle(FontType.roboto_condensed_xl_border))).done();
            // The in-scene field copies the label's bounds and font so it looks the same as the
            // label it covers.
            com.badlogic.gdx.scenes.scene2d.r.a(nativeField, textField);
            nativeField.a(textField.B);
            nativeField.a(textField.s_2, textField.t_2);

            com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle labelStyle = textField.a_;
            m.a fieldStyle = new m.a(nativeField.I);
            fieldStyle.font = labelStyle.font;
            fieldStyle.fontColor = labelStyle.fontColor;
            fieldStyle.background = labelStyle.background;
            nativeField.a(fieldStyle);
        }
    }

    /**
     * Filter, max length and the direct listener apply only to the in-scene field, and are ignored
     * in dialog mode.
     */
    public void setFilter(Callbacks.CharFunction filter) {
        if (nativeField != null) nativeField.b_4 = filter;
    }

    public void setKeyboardVisible(boolean visible) {
        if (nativeInput) {
            if (visible) {
                Gdx.input.a(new com.badlogic.gdx.g.c() {
                    @Override
                    public void a(final String input) {
                        // The dialog result arrives on another thread, so the label update and
                        // listener are posted back to the render thread.
                        Gdx.app.a(new Runnable() {
                            @Override
                            public void run() {
                                textField.a(input);
                                if (submitListener != null)
                                    submitListener.accept(input);
                            }
                        });
                    }
                }, text, textField.b_.toString(), "");
            }
        } else {
            nativeField.a(visible);
        }
    }

    public void setMaxLength() {
        // The length is fixed at 15 characters.
        if (nativeField != null) nativeField.aa = 15;
    }

    public void setSubmitListener(Callbacks.Consumer<String> listener) {
        submitListener = listener;
        if (nativeField != null) {
            nativeField.c = listener;
        }
    }

    @Override
    public CharSequence getKey2() {
        // Returns whichever widget currently holds the input.
        return nativeField == null ? textField.b_ : nativeField.x();
    }

    @Override
    public void setText(CharSequence text) {
        if (nativeField == null) textField.a(text);
        else nativeField.a(text);
    }

    public void setClickListener(com.badlogic.gdx.scenes.scene2d.b.e listener) {
        a(listener);
    }

    /** The listeners hear the text each time it changes. */
    public void setTextListener(Callbacks.Consumer<String> listener) {
        textListener = listener;
    }

    public void setChangeListener(app.functional.Consumer<String> listener) {
        changeListener = listener;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (textField == null) return;
        String current = getKey2().toString();
        if (current.equals(lastText)) return;
        lastText = current;
        if (textListener != null) textListener.accept(current);
        if (changeListener != null) changeListener.accept(current);
    }
}
