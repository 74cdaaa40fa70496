/*
 * Refreshes the shop's energy display when an energy item is bought. It shows the current energy,
 * the maximum and the amount fixed at construction. When the entry it receives is not null, it
 * also starts a flyTo animation from that entry, and the animation's completion action does
 * nothing.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.util.Callback;

import com.telrilin.projectx.model.player.PlayerStats;
import com.telrilin.projectx.model.player.Resource;

final class EnergyItemCallback implements Callback.ForEachCallback {
    final ShopBankPopup popup;
    final int amount;

    EnergyItemCallback(ShopBankPopup shopBankPopup, int amount) {
        this.popup = shopBankPopup;
        this.amount = amount;
    }

    @Override
    public final void call(Object energyEntry) {
        final com.badlogic.gdx.scenes.scene2d.b_2 entry = (com.badlogic.gdx.scenes.scene2d.b_2) energyEntry;
        int energy = Resource.ENERGY.getAmount();
        int maxEnergy = PlayerStats.maxEnergy;
        popup.shopContent.showEnergy(energy, maxEnergy, amount, null);
        if (entry != null) {
            popup.shopContent.flyTo(entry, popup.touchableSync.o("energyImage"), new Runnable() {
                @Override
                public void run() {
                    // nothing to do when the animation ends
                }
            });
        }
    }
}
