/*
 * Tests an object together with its index; the nested Predicates class declares no members.
 */
package app.lookup;

public interface IndexedPredicate<T> {
	boolean test(T object, int index);

	public final static class Predicates {

	}
}
