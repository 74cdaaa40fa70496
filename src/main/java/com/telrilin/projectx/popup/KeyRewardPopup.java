/*
 * Receives a key item through accept, shows its localized title and offers close plus the single
 * key button that matches the item's tier.
 */
package com.telrilin.projectx.popup;

import app.collections.ArrayUtils;
import app.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screens.PopupScreen;

public class KeyRewardPopup extends PopupScreen implements Consumer {
    public KeyRewardPopup() {
        super("base.popup.key_reward");
    }

    @Override
    public final void accept(final Object obj) {
        ConsumableItem item = (ConsumableItem) obj;

        j description = (j) content.b("description");
        description.d(L10n.get("base", item.titleLocKey));

        //show the button matching the key tier
        hideActors("topKey", "secretKey", "confidentialKey");
        String buttonKey = (String) ArrayUtils.getKeyFor(item.tier, KEYS);
        setButtons(buttonKey, "close");
    }

    /**
     * Tier and button name alternate in pairs, so TOPSECRET goes with "topKey", SECRET with
     * "secretKey" and CONFIDENTIAL with "confidentialKey".
     */
    private static final Object[] KEYS = {LockboxType.TOPSECRET, "topKey", LockboxType.SECRET, "secretKey", LockboxType.CONFIDENTIAL, "confidentialKey"};
}
