/*
 * Raw BiConsumer subtype that adds no methods of its own.
 */
package app.functional;

public interface PairConsumer extends BiConsumer{

	
}
