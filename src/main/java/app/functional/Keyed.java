package app.functional;

/** Object identified by a key, used for lookups. */
public interface Keyed<T>{T getKey();}
