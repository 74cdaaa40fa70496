/*
 * Raw combination of Supplier and Listener that declares no methods of its own.
 */
package app.functional;

public interface Channel extends Supplier, Listener{}
