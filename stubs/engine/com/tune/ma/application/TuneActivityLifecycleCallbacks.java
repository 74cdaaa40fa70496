package com.tune.ma.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for the Tune SDK's activity lifecycle hook: there is no session to track. */
public class TuneActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	public void onActivityCreated(Activity activity, Bundle state) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityResumed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}

	public void onActivityDestroyed(Activity activity) {
	}
}
