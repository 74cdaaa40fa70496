/*
 * Collects one event's params as text while fillers read the notice through arg; the mapper reads
 * params afterwards.
 */
package analytics.events;

import app.notice.Notice;

import java.util.LinkedHashMap;
import java.util.Map;

/** One analytics event being built: the notice that raised it and the params written so far, as text. */
public final class EventData {
	final Notice notice;
	/**
	 * Params keep the order in which they were first put; putting a param again replaces its text
	 * but keeps its place.
	 */
	final Map<AnalyticsEventSpec, String> params = new LinkedHashMap<>();

	EventData(Notice notice) {
		this.notice = notice;
	}

	/** The notice's argument at index. */
	public <T> T arg(int index) {
		return notice.arg(index);
	}

	/** A null value leaves the param out. */
	public void put(AnalyticsEventSpec param, Object value) {
		if (value != null) params.put(param, String.valueOf(value));
	}
}
