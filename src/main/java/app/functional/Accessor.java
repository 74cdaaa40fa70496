/*
 * Combines Getter and Receiver, so one object both yields and accepts a value.
 */
package app.functional;

public interface Accessor<T> extends Getter<T>, Receiver<T> {}
