/*
 * Called once per event, after the mapping's filter accepts the notice.
 */
package analytics.events;

/** Writes an analytics event's params from the notice that raised it. */
public interface ParamsFiller {
	void fill(EventData event);
}
