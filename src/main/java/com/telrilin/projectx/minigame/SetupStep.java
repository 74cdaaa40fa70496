/*
 * Stage for the search-area gate that only stores its SearchAreaContext. getId reads the id from
 * that context, so accept must be called first or getId throws a NullPointerException.
 */
package com.telrilin.projectx.minigame;

import app.functional.Consumer;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.SearchAreaContext;

public class SetupStep extends TimedStage implements Consumer {
    private SearchAreaContext data;

    @Override
    public final GateType getType() {
        return GateType.SEARCH_AREA;
    }

    @Override
    public final String getId() {
        return data.id;
    }

    @Override
    public final void accept(Object data) {
        this.data = (SearchAreaContext) data;
    }
}
