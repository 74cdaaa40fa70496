/*
 * Exposes the Class object for the type T an implementer handles.
 */
package app.collect2;

public interface Typed<T> {
	Class<T> getType();
}
