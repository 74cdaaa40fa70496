package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's list-item label. */
public class t extends j {
    /** the label style of a font descriptor */
    public static LabelStyle b(Object fontDescriptor) {
        return styles == null ? null : styles.apply(fontDescriptor);
    }
}
