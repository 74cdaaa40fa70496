/*
 * Yields a value on request through supply().
 */
package app.functional;

public interface Supplier<T> {
	T supply();
}
