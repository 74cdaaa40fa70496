/*
 * Callback that takes two values at once through acceptPair.
 */
package app.functional;

public interface BiConsumer<T, M> {void acceptPair(T t, M m);}
