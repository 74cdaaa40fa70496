/*
 * Android activity that builds the game, registers the platform services through the game's
 * callback and, in a task posted with GameApp.postSync, attaches the analytics trackers and the
 * achievement reporter and starts the licence check. It also records the Google sign-in result.
 * The posted task fetches AnalyticsEvents and ChapterAchievementHandler, which
 * ProjectXGame.initDefaultModules registers, so they must exist before it runs.
 */
package com.telrilin.projectx;

import app.core.AppInfo;
import app.core.android.AndroidGameActivity;
import app.core.android.platform.AndroidPlatform;
import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.util.Callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.d;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.telrilin.projectx.ads.ActivityCallbackAdapter;
import com.telrilin.projectx.ads.GoogleAnalyticsTracker;
import com.telrilin.projectx.ads.GoogleSignInHandler;
import com.telrilin.projectx.ads.LicenseCallback;
import com.telrilin.projectx.ads.LicenseVerifier;
import com.telrilin.projectx.ads.RewardedVideoManager;
import com.telrilin.projectx.ads.ShareIntentHandler;
import com.telrilin.projectx.ads.TextToSpeechSpeaker;
import com.telrilin.projectx.ads.TuneAnalytics;
import com.telrilin.projectx.analytics.AnalyticsEvents;
import com.telrilin.projectx.analytics.AnalyticsTracker;
import com.telrilin.projectx.chapter.BinaryWriter;
import com.telrilin.projectx.chapter.ChapterAchievementHandler;
import com.telrilin.projectx.chapter.ExpansionDownloader;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.chapter.TextToSpeechApi;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.notification.ActivityNotifications;
import com.telrilin.projectx.mail.PushNotificationManager;

/**
 * The Android start: creates the game and hands it the Android versions of the platform services,
 * runs the licence check, and starts the game loop.
 */
public class AndroidLauncher extends AndroidGameActivity {

	/** Request code of the Google sign-in result. */
	static final int SIGN_IN = 9005;

	/**
	 * Both clients are built together with the activity, so they exist before onCreate and can be
	 * handed out at any time.
	 */
	public final DownloadClient downloadClient = new DownloadClient();
	public final AchievementsClient achievements = new AchievementsClient();
	/**
	 * Created in onCreate; it is null before that.
	 */
	public com.google.android.gms.auth.api.signin.d signInClient;
	/**
	 * False until a sign-in result arrives in onActivityResult.
	 */
	boolean signedIn;

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// the setting "debug" (manifest, overridden by the intent) makes a QA build: the debug HUD, menu and screens
		if (Boolean.parseBoolean(GameApp.getSetting("debug"))) AppInfo.markInitialized();
		signInClient = new com.google.android.gms.auth.api.signin.d(this, new GoogleSignInOptions("games"));
		// This Runnable only registers services; it goes to the game's constructor, which passes
		// it on to GameApp, so GameApp decides when it runs.
		final ProjectXGame game = new ProjectXGame(new Runnable() {
			@Override
			public void run() {
				// Each of the seven wraps this activity and is registered under the type its
				// callers ask for, e.g. the platform IO under AppSupport.class.
				GameApp.addService(AppSupport.class, new AndroidPlatform(AndroidLauncher.this));
				GameApp.addService(ExpansionDownloader.class, new ActivityCallbackAdapter(AndroidLauncher.this));
				GameApp.addService(SocialService.class, new GoogleSignInHandler(AndroidLauncher.this));
				GameApp.addService(RewardedAdOffer.class, new RewardedVideoManager(AndroidLauncher.this));
				GameApp.addService(BinaryWriter.class, new ShareIntentHandler(AndroidLauncher.this));
				GameApp.addService(TextToSpeechApi.class, new TextToSpeechSpeaker(AndroidLauncher.this));
				GameApp.addService(PushNotificationManager.class, new ActivityNotifications(AndroidLauncher.this));
			}
		});
		a(game, new d());
		// Created before the task is posted so the task can capture it as a final local.
		final LicenseVerifier verifier = new LicenseVerifier(this);
		GameApp.postSync(new Runnable() {
			@Override
			public void run() {
				// the trackers listen to the game's services, so they are added once those exist
				final GoogleAnalyticsTracker tracker = new GoogleAnalyticsTracker(AndroidLauncher.this);
				GameApp.addService(AnalyticsTracker.class, tracker);
				GameApp.getService(AnalyticsEvents.class).addListener(tracker);
				GameApp.registerObject(new TuneAnalytics(AndroidLauncher.this));
				// Achievement reports from the chapter handler go to achievements, where each one
				// raises the counter.
				GameApp.getService(ChapterAchievementHandler.class).reporter = achievements;
				verifier.licenseChecker.a(new LicenseCallback(verifier));
			}
		});
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only the sign-in request code changes the flag; any result other than RESULT_OK, such as
		// a cancel, clears it.
		if (requestCode == SIGN_IN) signedIn = resultCode == Activity.RESULT_OK;
	}

	/**
	 * Stand-in for the platform's achievements service (a games service that can't be had here):
	 * it holds no achievements to show, and counts the requests to show them.
	 */
	public static final class AchievementsClient implements ChapterAchievementHandler.Reporter {
		/**
		 * Counts report calls; nothing in this class resets it.
		 */
		public int requests;

		@Override
		public void report() {
			// Each call adds one; report takes no argument, so every report counts the same.
			requests++;
		}
	}

	/**
	 * Stand-in for the expansion-file download client: the game's data ships inside the app's
	 * assets, so there are no expansion files to fetch and it reports them complete.
	 */
	public static final class DownloadClient implements Runnable {
		/**
		 * Must be assigned before run, or run throws NullPointerException.
		 */
		public Callbacks.BiConsumer<Float, ExpansionDownloader.ErrorCode> callback;

		@Override
		public void run() {
			// Always passes progress 1f with NoError, and a repeated call passes the same.
			callback.accept(1f, ExpansionDownloader.ErrorCode.NoError);
		}
	}
}
