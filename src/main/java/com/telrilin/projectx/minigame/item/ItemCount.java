/*
 * Pairs a stat type and a label with a count; the Resource constructor takes the type from the
 * resource's type and uses the resource's id as the label.
 */
package com.telrilin.projectx.minigame.item;

import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.model.Resource;

public final class ItemCount {
    public StatType  itemRef;
    public String    label;
    public int       count;

    @Override
    public final String         toString() {
        // The label is left out of the text form.
        return  count + " " + itemRef.toString();
    }

    public                      ItemCount(Resource inv, int c) {
        this(ResourceHelper.toResource(inv.type), inv.id, c);
    }

    public                      ItemCount(StatType dt, String l, int c) {
        itemRef = dt;
        label = l;
        count = c;
    }
}
