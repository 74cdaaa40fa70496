/*
 * Callback told of a changed value through onChange.
 */
package app.functional;

public interface Listener<T> {void onChange(T value);}
