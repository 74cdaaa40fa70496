/*
 * Android implementation of the AppSupport hooks, built on the activity given to the constructor.
 * It gates availability on a connected network, opens the app's store page, schedules a relaunch,
 * matches the signing certificate against a fixed hash, reports the installer package and toggles
 * a window flag. The relaunch and signature checks catch exceptions and answer false instead of
 * throwing.
 */
package app.core.android.platform;

import app.core.AppInfo;
import app.platform.io.AppSupport;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.Window;

import com.badlogic.gdx.Gdx;

import java.security.MessageDigest;

public final class AndroidPlatform extends AppSupport {
    private Activity activity;
    private ConnectivityManager connectivityManager;

    public AndroidPlatform(final Activity activity) {
        this.activity = activity;
        // getSystemService may return null, so every network check tests for that first.
        this.connectivityManager = (ConnectivityManager)this.activity.getSystemService("connectivity");
    }

    @Override
    public final boolean isAvailable() {
        // With && short-circuiting, super.isAvailable is not called at all when there is no
        // network.
        return this.isNetworkAvailable() && super.isAvailable();
    }

    @Override
    public final boolean isReady() {
        return this.isNetworkAvailable() && super.isReady();
    }

    private boolean isNetworkAvailable() {
        if (this.connectivityManager == null) {
            return false;
        }
        final NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        // Needs an active network that reports itself both available and connected.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
    }

    @Override
    public final boolean canRun() {
        return super.canRun();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // After the parent's pause handling, builds a store URI for this package and starts a view
        // activity for it.
        final Uri parse = Uri.parse("market://details?id=" + this.activity.getPackageName());
        final Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1207959552);
        try {
            // If no activity handles that URI, onResume is called, which also runs super.onResume
            // again before opening the web page.
            this.activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            // No store app installed, fall back to the web page.
            this.onResume();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final String packageName = this.activity.getPackageName();
        // Opens the web store details page for the same package name.
        this.activity.startActivity(
                new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName))
        );
    }

    @Override
    public final NetworkType getNetworkType() {
        if (this.connectivityManager == null) {
            return NetworkType.NA;
        }
        final NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return NetworkType.NA;
        }
        // Maps the platform's network type code through NetworkType.fromCode; no manager or no
        // active network gives NA.
        return NetworkType.fromCode(activeNetworkInfo.getType());
    }

    // Schedules a relaunch of the app shortly after exiting it.
    @Override
    public final boolean isBlocked() {
        try {
            final Context applicationContext = this.activity.getApplicationContext();
            // Each missing step prints a message to standard error and falls through to false.
            if (applicationContext != null) {
                final PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    final Intent launchIntent = packageManager.getLaunchIntentForPackage(applicationContext.getPackageName());
                    if (launchIntent != null) {
                        launchIntent.addFlags(67108864);
                        // The pending intent wraps the launch intent and is set to fire about 100
                        // ms after the current time; then Gdx.app.g() is called and true is
                        // returned.
                        final PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 223344, launchIntent, 268435456);
                        ((AlarmManager) applicationContext.getSystemService("alarm")).set(1, System.currentTimeMillis() + 100L, pendingIntent);
                        Gdx.app.g();
                        return true;
                    }
                    System.err.println("Was not able to restart application, mStartActivity null");
                } else {
                    System.err.println("Was not able to restart application, PM null");
                }
            }
            else {
                System.err.println("Was not able to restart application, PM null");
            }
        }
        catch (Exception ex) {
            // Any exception along the way is reported on standard error and ends with false.
            System.err.println("Was not able to restart application");
        }
        return false;
    }

    // Compares the SHA hash of the signing certificates with the expected one.
    @Override
    public final boolean isOnline() {
        try {
            // Each signing certificate is hashed on its own and the first match returns true; a
            // missing package, an unknown algorithm or any other exception gives false.
            for (final Signature signature : this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 64).signatures) {
                final MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signature.toByteArray());
                // The digest is Base64 encoded with flag 2 before the string comparison.
                if ("OP2FLCIzSeIetAYHZUN81Kn7TfA=".equals(Base64.encodeToString(instance.digest(), 2))) {
                    return true;
                }
            }
        }
        catch (Exception ex) {}
        return false;
    }

    @Override
    public final boolean isMetered() {
        // True when bit 0x2 of this application's info flags is set.
        return (0x2 & this.activity.getApplicationInfo().flags) != 0x0;
    }

    @Override
    public final boolean isSupported() {
        // Compares the installer name from getName with a fixed prefix, so an unknown installer,
        // reported as -, gives false.
        return this.getName().startsWith("com.android.vending");
    }

    @Override
    public final String getName() {
        String s;
        if ((s = this.activity.getPackageManager().getInstallerPackageName(this.activity.getPackageName())) == null) {
            // A null installer name becomes -, so callers never get null.
            s = "-";
        }
        return s;
    }

    @Override
    public final boolean isRoaming() {
        // The result comes directly from Emulator.detect.
        return Emulator.detect();
    }

    @Override
    public final void onVisibilityChanged(final boolean visible) {
        super.onVisibilityChanged(visible);
        // Once AppInfo.initialized is true, only the parent's handling runs and the window is left
        // unchanged.
        if (AppInfo.initialized) {
            return;
        }
        // The change is posted to the activity's UI thread, with visible captured from the
        // parameter: true adds the flag and false clears it.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                final Window window = AndroidPlatform.this.activity.getWindow();
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE
            if (visible) {
                window.addFlags(8192);
            } else {
                window.clearFlags(8192);
            }
            }
        });
    }

}
