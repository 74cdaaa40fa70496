/*
 * Invite popup with only the share-style invite button enabled; each time it is shown it records
 * in SessionTracker the earliest time it may appear again.
 */
package com.telrilin.projectx.popup;

import app.core.AppInfo;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.ShareClickListener;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.cache.SessionTracker;

public class InviteFriendsPopup extends PopupScreen {

    public InviteFriendsPopup() {
        super("base.popup.invite_friends");
        addButtonListener("invite", new ShareClickListener() {
            @Override
            public final void a(k event) {
                // Hides the popup first, then runs the inherited share action.
                requestHide();
                super.a(event);
            }
        });
        setEnabledFor("invite_fb", false);
        setEnabledFor("invite", true);
    }

    @Override
    public final void onShown() {
        super.onShown();
        // Cooldown is one hour (3,600,000 ms) when AppInfo.initialized is set, otherwise one day
        // (86,400,000 ms); shown at time T with the flag set, the stored value is T + 3,600,000.
        long cooldown = AppInfo.initialized ? 3600000 : 86400000;
        long nextShowTime = System.currentTimeMillis() + cooldown;
        GameApp.getService(SessionTracker.class).store.put(SessionTracker.TrackerKey.inviteFriendsPopupTime, Long.valueOf(nextShowTime));
    }
}
