package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the support library's notification manager compat: a = context, b = the system
 * notification manager; a(task) queues a task for the side channel (there is no side-channel service here). */
public class aa {
	public final Context a;
	public final NotificationManager b;
	public final List<Task> queue = new ArrayList<Task>();

	aa(Context context) {
		a = context;
		b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static aa a(Context context) {
		return new aa(context);
	}

	public void a(Task task) {
		queue.add(task);
	}

	public interface Task {
	}

	/** Cancel-all task for a package. */
	public static class a_2 implements Task {
		public final String a;

		public a_2(String packageName) {
			a = packageName;
		}
	}

	/** Notify task: package, id, notification. */
	public static class b implements Task {
		public final String a;
		public final int b;
		public final Notification c;

		public b(String packageName, int id, Notification notification) {
			a = packageName;
			b = id;
			c = notification;
		}
	}
}
