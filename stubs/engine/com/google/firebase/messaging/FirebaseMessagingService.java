package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Firebase's messaging service; a(message) is called for each message received. */
public class FirebaseMessagingService extends Service {
	public void a(c message) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
