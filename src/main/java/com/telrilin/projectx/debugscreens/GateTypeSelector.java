/*
 * DragSelector for GateType values whose item text is the name ObjectSerializer.findFieldName
 * returns; a non-GateType item makes the cast throw ClassCastException.
 */
package com.telrilin.projectx.debugscreens;

import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.serialization.ObjectSerializer;
import com.telrilin.projectx.widget.DragSelector;

final class GateTypeSelector extends DragSelector {
    final ChapterGraphScreen screen;

    GateTypeSelector(ChapterGraphScreen screen) {
        this.screen = screen;
    }

    @Override
    public final String c(Object item) {
        return ObjectSerializer.findFieldName((GateType) item);
    }
}
