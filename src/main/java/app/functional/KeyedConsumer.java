/*
 * A Consumer that also exposes a key, used by ContainerUtils key lookups.
 */
package app.functional;

public interface KeyedConsumer<T> extends Consumer<T>, Keyed<T>{}
