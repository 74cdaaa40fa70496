/*
 * Single-method supplier of T; CodeWriter obtains its instances through one.
 */
package app.collections;

public interface Provider<T> {

	T get();
}
