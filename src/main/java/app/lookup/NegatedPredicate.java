/*
 * Wraps an IndexedPredicate and returns the opposite of its result for every object and index.
 */
package app.lookup;

public final class NegatedPredicate implements IndexedPredicate {
	final IndexedPredicate predicate;

	public NegatedPredicate(IndexedPredicate predicate) {
		this.predicate = predicate;
	}

	@Override
	public final boolean test(Object object, int index) {
		return !predicate.test(object, index);
	}
}
