package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the support library's notification compat: a(notification) = its extras; d = the builder. */
public class x {
	public static Bundle a(Notification notification) {
		return notification.extras;
	}

	/** Notification builder: c(ticker), a(title), a(when), b(text), e = content intent, a() auto-cancel,
	 * a(icon), M = the notification being built, b() builds it. */
	public static class d {
		public final Notification M = new Notification();
		public PendingIntent e;
		final Context context;
		final String channelId;
		CharSequence title, text;

		public d(Context context, String channelId) {
			this.context = context;
			this.channelId = channelId;
			M.when = System.currentTimeMillis();
		}

		public d c(CharSequence ticker) {
			M.tickerText = ticker;
			return this;
		}

		public d a(CharSequence title) {
			this.title = title;
			return this;
		}

		public d b(CharSequence text) {
			this.text = text;
			return this;
		}

		public d a(long when) {
			M.when = when;
			return this;
		}

		public d a() {
			M.flags |= Notification.FLAG_AUTO_CANCEL;
			return this;
		}

		public d a(int icon) {
			M.icon = icon;
			return this;
		}

		/**
		 * Returns M itself, so each build gives the same Notification, where the support library's
		 * build() makes a new one.
		 */
		public Notification b() {
			M.contentIntent = e;
			M.extras.putCharSequence(Notification.EXTRA_TITLE, title);
			M.extras.putCharSequence(Notification.EXTRA_TEXT, text);
			M.extras.putString("android.support.channelId", channelId);
			return M;
		}
	}
}
