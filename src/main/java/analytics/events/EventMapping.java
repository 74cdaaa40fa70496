/*
 * Holds what one mapping needs: the notice key, an optional filter and filler, and args, whose
 * first element is the event name sent.
 */
package analytics.events;

/** Maps notices with a key (that pass the filter, if any) to an analytics event named args[0]. */
public class EventMapping {
	final String eventKey;
	final ParamsFiller filler;
	final EventFilter filter;
	final Object[] args;

	public EventMapping(String eventKey, ParamsFiller filler, EventFilter filter, Object[] args) {
		this.eventKey = eventKey;
		this.filler = filler;
		this.filter = filter;
		this.args = args;
	}

	public EventMapping(String eventKey, ParamsFiller filler, String eventName) {
		// With no filter, every notice with the key passes.
		this(eventKey, filler, null, new Object[] {eventName});
	}

	protected void fillParams(EventData event) {
		// With no filler, the event goes out with no params.
		if (filler != null) filler.fill(event);
	}
}
