/*
 * Starts Google sign-in when providers are synced. After the base sync, if the launcher holds a
 * sign-in client and is not yet signed in, it builds the sign-in intent suited to that client and
 * launches it for a result.
 */
package com.telrilin.projectx.ads;

import android.content.Context;
import android.content.Intent;

import com.telrilin.projectx.AndroidLauncher;
import com.telrilin.projectx.facebook.SocialService;
import com.google.android.gms.auth.api.signin.i;

public final class GoogleSignInHandler extends SocialService {
    private final AndroidLauncher launcher;

    public GoogleSignInHandler(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void syncProviders() {
        super.syncProviders();
        // No intent is launched when the client is missing or the user is already signed in, so
        // repeated syncs stay quiet once signed in.
        if (launcher.signInClient != null && !launcher.isSignedIn()) {
            com.google.android.gms.auth.api.signin.d signInClient = launcher.signInClient;
            Context context = signInClient.getApplicationContext();
            Intent intent;
            // the sign-in intent depends on the client's implementation mode
            switch (i.a[signInClient.a() - 1]) {
                case 1:
                    intent = com.google.android.gms.auth.api.signin.internal.i.b(context, signInClient.getApiOptions());
                    break;
                case 2:
                    intent = com.google.android.gms.auth.api.signin.internal.i.a(context, signInClient.getApiOptions());
                    break;
                default:
                    intent = com.google.android.gms.auth.api.signin.internal.i.c(context, signInClient.getApiOptions());
                    break;
            }
            // The result comes back to the launcher's onActivityResult under request code 9005.
            launcher.startActivityForResult(intent, 9005);
        }
    }
}
