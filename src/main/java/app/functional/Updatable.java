/*
 * Callback that takes a new value through update.
 */
package app.functional;

public interface Updatable<T>{void update(T value);}
