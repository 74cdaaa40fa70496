package com.telrilin.projectx.firebase;

import app.core.AppInfo;
import app.core2.GameApp;

import com.telrilin.projectx.customization.PlayerProfile;
import com.facebook.a.g;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDServiceImpl extends FirebaseInstanceIdService {

    /*
     * Called when the InstanceID token is updated; the new token is passed on
     * to the Facebook SDK and stored in the player profile.
     */
    @Override
    public final void a() {
        // Any failure is only logged, so a failed refresh never escapes this callback.
        try {
            // Overlapping refreshes run one at a time, so the Facebook SDK and the profile get
            // each token in the same order.
            synchronized (this) {
                String token = FirebaseInstanceId.a().e();
                if (AppInfo.initialized) {
                    System.err.println("Refreshed token: " + token);
                }
                g.a(token); // pass the token to the Facebook SDK
                GameApp.getService(PlayerProfile.class).setPushToken(token);
            }
        } catch (Exception e) {
            System.err.println("Failed to complete token refresh: " + e);
        }
    }

}
