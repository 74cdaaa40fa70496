/*
 * Tests an object against criteria; shared instances match by exact class, by Keyed key equality,
 * or always.
 */
package app.lookup;

import app.functional.Keyed;

public interface Matcher<T,S> {
	boolean matches(T obj, S criteria);

	public static final Matcher<Object, Class> EXACT_CLASS = new Matcher<>() {
		@Override
		public final boolean matches(Object obj, Class criteria) {
			// Compares classes with ==, so a subclass instance does not match, and a null obj
			// throws NullPointerException.
			return obj.getClass() == criteria;
		}
	};

	public static final Matcher<Keyed, Object> BY_KEY = new Matcher<>() {
		@Override
		public final boolean matches(Keyed obj, Object criteria) {
			return obj.getKey().equals(criteria);
		}
	};

	public static final Matcher ANY = new Matcher() {
		@Override
		public final boolean matches(Object obj, Object criteria) {
			return true;
		}
	};
}
