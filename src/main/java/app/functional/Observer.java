/*
 * Raw Notifiable subtype that adds no methods of its own.
 */
package app.functional;

public interface Observer extends Notifiable {}
