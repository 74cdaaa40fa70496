/*
 * Unlike libGDX's Android application, which renders on a GLSurfaceView's own thread, everything
 * here (ticks, posted runnables, touches) runs on the main looper. A touch therefore reaches the
 * input processor at once, between frames, instead of being queued for the next frame.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Android backend's application: an activity that, on a(listener, config), sets up Gdx
 * (app, graphics, input, files, audio, net, GL) and runs the game loop on the main
 * looper: create and resize on the first tick, then a frame each tick (about 60 a second). Pause, resume
 * and destroy reach the listener; touches on its view reach Gdx.input's processor; its text dialog is an AlertDialog. Files: internal = the
 * folder "assets" (setting gdx.assets, default src/main/assets), local = the app's files folder. Sockets go to the setting internetCheckHost (host:port). */
public class b extends Activity implements com.badlogic.gdx.a_2 {
	public AndroidGraphics c_3;
	public f e;
	public b_2 listener;
	final List<Runnable> runnables = new ArrayList<Runnable>();
	final List<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
	final Handler handler = new Handler(Looper.getMainLooper());
	boolean created, running, exit;
	int logLevel = 2;

	final Runnable frame = new Runnable() {
		public void run() {
			if (running) step();
		}
	};

	public void a(b_2 listener, d config) {
		this.listener = listener;
		View view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return touch(event);
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		setContentView(view);
		c_3 = new AndroidGraphics(view);
		e = new f(this, config);
		Gdx.app = this;
		Gdx.graphics = c_3;
		Gdx.input = new com.badlogic.gdx.Input() {
			/** The text dialog: an AlertDialog with a line to type in; its OK hands the text, its cancel the cancel, to the listener on the game's thread. */
			@Override
			public void a(final com.badlogic.gdx.g.c listener, final String title, final String text, final String hint) {
				handler.post(() -> {
					final EditText field = new EditText(b.this);
					field.setSingleLine();
					field.setText(text);
					field.setHint(hint);
					new AlertDialog.Builder(b.this).setTitle(title).setView(field)
							.setPositiveButton(android.R.string.ok, (dialog, which) -> b.this.a(() -> listener.a(field.getText().toString())))
							.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
							.setOnCancelListener(dialog -> b.this.a(listener::b))
							.show();
				});
			}
		};
		Gdx.files = new com.badlogic.gdx.Files(new File(System.getProperty("gdx.assets", "src/main/assets")), getFilesDir());
		Gdx.audio = e;
		Gdx.net = new com.badlogic.gdx.k() {
			@Override
			public boolean a(String uri) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
				return true;
			}
		};
		Gdx.gl = Gdx.gl20 = new com.badlogic.gdx.graphics.GL20() {
		};
		String check = setting("internetCheckHost");
		if (check != null) {
			int colon = check.lastIndexOf(':');
			Gdx.net.socketHost = colon < 0 ? check : check.substring(0, colon);
			if (colon >= 0) Gdx.net.socketPort = Integer.parseInt(check.substring(colon + 1));
		}
		running = true;
		handler.post(frame);
	}

	/** A setting from the intent's extras, else from the manifest's meta-data (null if neither has it). */
	String setting(String key) {
		Object value = getIntent() == null || getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
		try {
			Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (value == null && metaData != null) value = metaData.get(key);
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return value == null ? null : String.valueOf(value);
	}

	/** One tick: create and resize first, then the posted runnables and a frame. */
	void step() {
		c_3.frame(SystemClock.uptimeMillis());
		if (!created) {
			created = true;
			listener.a();
			listener.a(c_3.b(), c_3.c());
		} else {
			List<Runnable> posted;
			synchronized (runnables) {
				posted = new ArrayList<Runnable>(runnables);
				runnables.clear();
			}
			for (Runnable runnable : posted) runnable.run();
			com.badlogic.gdx.utils.au.advance(c_3.f());
			listener.d();
		}
		if (exit) {
			finish();
			return;
		}
		if (running) handler.postDelayed(frame, 16);
	}

	boolean touch(MotionEvent event) {
		int masked = event.getActionMasked();
		boolean handled = false;
		for (int p = 0; p < event.getPointerCount(); p++) {
			boolean actionPointer = p == event.getActionIndex();
			int action;
			if (masked == MotionEvent.ACTION_MOVE) action = 2;
			else if ((masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_POINTER_DOWN) && actionPointer) action = 0;
			else if ((masked == MotionEvent.ACTION_UP || masked == MotionEvent.ACTION_POINTER_UP) && actionPointer || masked == MotionEvent.ACTION_CANCEL) action = 1;
			else continue;
			handled |= Gdx.input.touch(action, (int) event.getX(p), (int) event.getY(p), event.getPointerId(p));
		}
		// Returns true for ACTION_DOWN even when unhandled, which Android needs before it sends
		// the rest of the gesture; other unhandled touches give false, where libGDX's Android
		// input answers true to every touch.
		return handled || masked == MotionEvent.ACTION_DOWN;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (listener == null) return;
		handler.removeCallbacks(frame);
		running = false;
		for (LifecycleListener l : new ArrayList<LifecycleListener>(lifecycleListeners)) l.pause();
		if (created) listener.e();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null || running) return;
		for (LifecycleListener l : new ArrayList<LifecycleListener>(lifecycleListeners)) l.resume();
		if (created) listener.f();
		running = true;
		handler.postDelayed(frame, 16);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (listener == null) return;
		handler.removeCallbacks(frame);
		running = false;
		for (LifecycleListener l : new ArrayList<LifecycleListener>(lifecycleListeners)) l.dispose();
		if (created) listener.g();
	}

	public void a(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	public void a(LifecycleListener listener) {
		lifecycleListeners.add(listener);
	}

	public void b(LifecycleListener listener) {
		lifecycleListeners.remove(listener);
	}

	public a_3 e() {
		return a_3.Android;
	}

	public int d() {
		return Build.VERSION.SDK_INT;
	}

	public com.badlogic.gdx.Clipboard f() {
		return new com.badlogic.gdx.Clipboard() {
			public void a(String text) {
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
			}
		};
	}

	public void a(String tag, String message) {
		if (logLevel >= 2) Log.i(tag, message);
	}

	public void b(String tag, String message) {
		if (logLevel >= 1) Log.e(tag, message);
	}

	public void a(int logLevel) {
		this.logLevel = logLevel;
	}

	public void g() {
		exit = true;
	}
}
