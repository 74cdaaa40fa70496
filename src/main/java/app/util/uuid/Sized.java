/*
 * Declares one method that reports a size as an int.
 */
package app.util.uuid;

public interface Sized { int size(); }
