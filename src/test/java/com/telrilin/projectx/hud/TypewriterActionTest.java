/*
 * Attaches a TypewriterAction built from "ab[RED]cd" with a time value of 1 to a j through b(...),
 * then advances it with a(...) and reads b_ after each step. With these numbers, a first step of 1
 * shows exactly one character.
 */
package com.telrilin.projectx.hud;

import static org.junit.Assert.assertEquals;

import app.collections.CodeWriter;
import app.core2.Environment;
import com.badlogic.gdx.scenes.scene2d.ui.j;

import org.junit.BeforeClass;
import org.junit.Test;

/** Dialogue and intro text is typed out a character at a time, but a colour tag appears whole. */
public class TypewriterActionTest {
    @BeforeClass
    public static void setUpEnvironment() {
        if (Environment.current == null) Environment.current = new Environment(null, null, null, null, null, CodeWriter::new);
    }

    @Test
    public void typingRevealsTagsWhole() {
        j label = new j();
        TypewriterAction typing = TypewriterAction.create("ab[RED]cd", 1f);
        typing.b(label);
        typing.a(1f);
        assertEquals("a", label.b_.toString());
        // the third character opens a tag, which is shown at once with its closing bracket
        typing.a(2f);
        assertEquals("ab[RED]", label.b_.toString());
        // A step far past the end leaves the complete text, including the last two characters.
        typing.a(10f);
        assertEquals("ab[RED]cd", label.b_.toString());
    }
}
