/*
 * Empty public class Marker, with no fields or methods of its own.
 */
package app.collections;

public class Marker {
}
