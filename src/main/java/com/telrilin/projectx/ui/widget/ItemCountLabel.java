/*
 * Sets the x_count text each time data is set: a multiplierValue of 3 reads "x3", and a null
 * config fails on the field read after super.setData() has run.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.config.HappyHourBonusConfig;

/**
 * Shows the multiplier as x3.
 */
public final class ItemCountLabel extends BaseComponent<HappyHourBonusConfig> {

    @Override
    public void setData(HappyHourBonusConfig h) {
        super.setData(h);
        c("x_count", (CharSequence) ("x" + String.valueOf(h.multiplierValue)));
    }
}
