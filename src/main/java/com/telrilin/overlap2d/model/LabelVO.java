/*
 * Text item with kind code 3: the text plus font choice, alignment, multiline and uppercase flags,
 * and a box size, all filled by the scene reader.
 */
package com.telrilin.overlap2d.model;

/** A text item: font family ({@code style}), size and border pick the font. */
public class LabelVO extends MainItemVO {
    public String text = "";
    public String style;
    public int size;
    public boolean border;
    public int align;
    public boolean multiline;
    public boolean uppercase;
    public float width, height;

    public LabelVO() { type = 3; }
}
