/*
 * Subtype of IndexConsumer that declares no methods of its own.
 */
package app.lookup;

public interface IndexSink extends IndexConsumer {
	
}
