/*
 * Android activity that feeds package, device and launch data into the GameApp settings and passes
 * lifecycle events on to registered listeners. onCreate writes the settings that AppInfo and
 * PropertyReader later read, and the intent extras go in last. The setup call a keeps the config
 * so onWindowFocusChanged can rebuild the audio object, then runs GameApp.onCleanup. Listeners sit
 * in lifecycleListeners, which getLifecycleListeners returns for registration, and they are told
 * of pause, resume and destroy in list order.
 */
package app.core.android;

import app.audio.AudioController;
import app.common.TextUtils2;
import app.core2.GameApp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Display;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.backends.android.b;
import com.badlogic.gdx.backends.android.d;
import com.badlogic.gdx.backends.android.f;

import java.util.Iterator;
import java.util.Locale;

public class AndroidGameActivity extends b
{
    protected d config;
    /**
     * Walked in list order by onPause, onResume and onDestroy; after notifying, onDestroy calls
     * d() on the list.
     */
    protected com.badlogic.gdx.utils.a_2<LifecycleListener> lifecycleListeners;
    
    public AndroidGameActivity() {
        this.lifecycleListeners = new com.badlogic.gdx.utils.a_2<LifecycleListener>(LifecycleListener.class);
    }
    
    @Override
    public final void a(final b_2 listener, final d config) {
        // Kept so the audio rebuild in onWindowFocusChanged can reuse the same config.
        this.config = config;
        // After the backend call the listener is cast to GameApp, so any other listener type
        // throws ClassCastException before onCleanup runs.
        super.a(listener, this.config);
        ((GameApp)listener).onCleanup();
    }
    
    public final com.badlogic.gdx.utils.a_2<LifecycleListener> getLifecycleListeners() {
        return this.lifecycleListeners;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        final Iterator iterator = this.lifecycleListeners.iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener)iterator.next()).onDestroy2();
        }
        this.lifecycleListeners.d();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        final Iterator iterator = this.lifecycleListeners.iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener)iterator.next()).onPause2();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on c_3.b on every resume, before any listener is notified.
        c_3.b.requestFocus();
        final Iterator iterator = this.lifecycleListeners.iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener)iterator.next()).onResume2();
        }
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Makes this activity's class loader the thread's context class loader, so lookups through
        // the context loader on this thread find the app's classes.
        Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
        try {
            final Context applicationContext = this.getApplicationContext();
            final PackageManager packageManager = this.getPackageManager();
            final String packageName = applicationContext.getPackageName();
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            final Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                // Each manifest meta-data entry becomes a setting with its value passed through
                // String.valueOf, so a null value is stored as the text null.
                for (final String key : metaData.keySet()) {
                    GameApp.putSetting(key, String.valueOf(metaData.get(key)));
                }
            }
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            final TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService("phone");
            // The country is the network ISO code, or the SIM ISO code when that is empty, or the
            // locale's country when both are empty; with no telephony service the locale is used
            // directly.
            String networkCountryIso;
            if (telephonyManager != null) {
                networkCountryIso = telephonyManager.getNetworkCountryIso();
                if (TextUtils2.isEmpty((CharSequence)networkCountryIso)) {
                    networkCountryIso = telephonyManager.getSimCountryIso();
                    if (TextUtils2.isEmpty((CharSequence)networkCountryIso)) {
                        networkCountryIso = getLocale(this).getCountry();
                    }
                }
            }
            else {
                networkCountryIso = getLocale(this).getCountry();
            }
            GameApp.putSetting("countryCode", networkCountryIso);
            GameApp.putSetting("localeCode", getLocale(this).getLanguage());
            GameApp.putSetting("localeFullCode", getLocale(this).toString());
            GameApp.putSetting("packageName", packageName);
            GameApp.putSetting("versionCode", String.valueOf(packageInfo.versionCode));
            GameApp.putSetting("versionName", String.valueOf(packageInfo.versionName));
            // Stored as manufacturer and model joined by an underscore.
            GameApp.putSetting("deviceModel", Build.MANUFACTURER + "_" + Build.MODEL);
            GameApp.putSetting("deviceSoftware", String.valueOf(Build.VERSION.SDK_INT));
            final Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
            final Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Screen size is always stored in landscape orientation.
            final int longSide = (point.x > point.y) ? point.x : point.y;
            final int shortSide = (point.y < point.x) ? point.y : point.x;
            // For a 1080x2340 portrait display, longSide is 2340 and shortSide is 1080, and
            // AppInfo.getScreenWidth and getScreenHeight read these two keys.
            GameApp.putSetting("screenWidth", String.valueOf(longSide));
            GameApp.putSetting("screenHeight", String.valueOf(shortSide));
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        // Extras are applied last, so an extra with a key written above, such as screenWidth,
        // overrides that value.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            final Bundle extras = this.getIntent().getExtras();
            final Iterator iterator2 = extras.keySet().iterator();
            while (iterator2.hasNext()) {
                final String key = (String)iterator2.next();
                GameApp.putSetting(key, String.valueOf(extras.get(key)));
            }
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        for (final LifecycleListener lifecycleListener : this.lifecycleListeners) {
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        for (final LifecycleListener lifecycleListener : this.lifecycleListeners) {
        }
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        for (final LifecycleListener lifecycleListener : this.lifecycleListeners) {
        }
    }
    
    private static Locale getLocale(final Context context) {
        // Reads the locale from the application's resource configuration; it serves both the
        // country fallback and the two locale settings.
        return context.getApplicationContext().getResources().getConfiguration().locale;
    }
    
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
            // Skipped while finishing or before GameApp.appHolder is set; losing focus pauses
            // audio, and gaining it unpauses audio and calls resumeAll.
            if (!this.isFinishing() && GameApp.appHolder != null) {
                final AudioController audioController = GameApp.getService(AudioController.class);
                audioController.setPaused(!hasFocus);
                if (hasFocus) {
                    audioController.resumeAll();
                }
            }
        }
        catch (IllegalStateException ex) {
            // Recreate the audio backend if it was left in a broken state.
            if (!this.isFinishing() && !this.config.p) {
                // Skipped when config.p is set; otherwise c() runs on the old e, a new f is built
                // from the application context and the stored config, and Gdx.audio is pointed at
                // it; the stack trace is printed in every case.
                this.e.c();
                this.e = new f(this.getApplicationContext(), this.config);
                Gdx.audio = this.e;
            }
            ex.printStackTrace();
        }
    }
    
    public interface LifecycleListener
    {
        void onDestroy2();
        
        void onPause2();
        
        void onResume2();

        /**
         * Empty implementations, so a listener can extend this class and override only the
         * callbacks it needs.
         */
        public static class LifecycleAdapter implements LifecycleListener
        {
            @Override
            public void onDestroy2() {
            }

            @Override
            public void onPause2() {
            }

            @Override
            public void onResume2() {
            }
        }
    }
}
