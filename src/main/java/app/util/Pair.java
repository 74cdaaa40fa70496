package app.util;

/**
 * Two public, mutable fields with no equals or hashCode of their own.
 */
public final class Pair<T, M> {

	public T first;

	public M second;

	/** A convenience constructor to create a {@link Pair} with the initial elements of the pair being specified **/
	@SuppressWarnings("unused")
	public Pair(T first, M second) {
		this.first = first;
		this.second = second;
	}
}
