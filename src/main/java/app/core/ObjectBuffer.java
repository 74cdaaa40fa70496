/*
 * Holds a single public object array, null until a caller assigns it.
 */
package app.core;

public final class ObjectBuffer
{
    public Object[] items;
}
