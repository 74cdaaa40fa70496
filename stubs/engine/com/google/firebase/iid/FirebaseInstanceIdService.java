package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Firebase's token-refresh service; a() is called when the token changes. */
public class FirebaseInstanceIdService extends Service {
	public void a() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
