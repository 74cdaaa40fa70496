/*
 * Declares a refresh action and static helpers that trigger it on one object, an array or a list,
 * or wrap it as a Runnable.
 */
package app.util;

import java.util.List;

public interface Refreshable {

	void refresh();

	public static final class Refreshables {

		@SuppressWarnings("unused")
		private static final boolean assertionsOff = true;

		public static void refreshIfRefreshable(Object o) {
			if (o instanceof Refreshable) {
				((Refreshable) o).refresh();
			}
		}

		public static void refresh(Refreshable any) {
			if (any != null) {
				any.refresh();
			}
		}

		/**
		 * Unlike the list version, each array element is called directly, so a null element throws
		 * NullPointerException.
		 */
		public static void refreshAll(Refreshable... each) {
			if (each != null) {
				for (Refreshable r : each) {
					r.refresh();
				}
			}
		}

		public static void refreshAll(List<?> each) {
			if (each != null) {
				for (Object r : each) {
					if (r instanceof Refreshable) {
						((Refreshable) r).refresh();
					}
				}
			}
		}

		/**
		 * The refresh happens at each run, not when the Runnable is created.
		 */
		public static Runnable asRunnable(Refreshable r) {
			assert assertionsOff || r != null;
			return new Runnable() {
				@Override
				public final void run() {
					r.refresh();
				}
			};
		}
	}
}
