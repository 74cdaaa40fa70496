/*
 * Defines an object that can be disposed, plus static helpers. The helpers dispose, release or
 * update an object, or each list element, only when it implements the matching interface.
 */
package app.util;

import java.util.List;

@Deprecated
public interface Disposable {

	public void dispose();

	public static final class Disposables {

		/**
		 * Returns whether dispose was called, so callers can tell if the object was handled.
		 */
		public static boolean disposeIfDisposable(Object any) {
			if (any instanceof Disposable) {
				((Disposable) any).dispose();
				return true;
			}
			return false;
		}

		public static boolean releaseIfReleasable(Object any) {
			if (any instanceof Releasable) {
				((Releasable) any).release();
				return true;
			}
			return false;
		}

		/**
		 * A null list does nothing. Null elements and non-Releasable elements are skipped, because
		 * instanceof is false for them.
		 */
		public static void releaseAll(List<?> items) {
			if (items != null) {
				for (Object i : items) {
					if (i instanceof Releasable)
						((Releasable) i).release();
				}
			}
		}

		public static void updateAll(List<?> items) {
			if (items != null) {
				for (Object i : items) {
					if (i instanceof Updatable)
						((Updatable) i).update();
				}
			}
		}
	}
}
