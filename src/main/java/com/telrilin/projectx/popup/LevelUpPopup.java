/*
 * Level-up popup: the constructor wires the close and main buttons to the shared input listener,
 * and acceptPair fills in the new level, the XCOINS bonus and the player's name and avatar side
 * from the bonus map.
 */
package com.telrilin.projectx.popup;

import app.functional.BiConsumer;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.CharacterSlot2;

import java.util.HashMap;

public class LevelUpPopup extends PopupScreen implements BiConsumer<Integer, HashMap<ResourceType, Integer>> {
	public LevelUpPopup() {
		super("base.popup.levelup");
		content.b("btn_close").a(inputListener);
		content.b("button").a(inputListener);
		instant = true;
	}

    @Override
    public final void acceptPair(final Integer lvl, HashMap<ResourceType, Integer> bonuses) {
        ((j) content.b("descr")).d(lvl);

        ((j) content.b("lvl_value")).a(lvl.intValue());
        ((j) content.b("exp")).a(lvl.intValue());

        // A missing XCOINS entry counts as zero, so the coins row gets false; the value label is
        // written only for a positive amount, e.g. 50 coins writes 50 while a null or 0 entry
        // leaves it as it was.
        final Integer coins = bonuses.get(ResourceType.XCOINS);
        final int bonusCount = coins == null ? 0 : coins;
        content.b("coins").b(bonusCount > 0);

        if (coins != null && coins > 0) {
			j label = (j) content.b("value");
            label.a(coins.intValue());
        }
        CharacterSlot2 avatarSlot = (CharacterSlot2) content.b("avatar_holder");
        avatarSlot.setSide(CustomizationService.Side.RIGHT);
        j label = (j) content.b("player_name");
        label.a(GameApp.getService(PlayerProfile.class).getName());
    }
}
