/*
 * Empty interface declaring no methods; implementing it adds no behavior.
 */
package app.functional;

public interface Marker {}
