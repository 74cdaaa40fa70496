/*
 * Marker type with two type parameters and no methods.
 */
package app.functional;

public interface Binding<V,I>{}
