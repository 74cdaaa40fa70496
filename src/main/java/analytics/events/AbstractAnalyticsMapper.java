/*
 * Notices come in through setConfig and go to onNotice, which first checks entries and then walks
 * mappings in the order addEvents added them. Each mapping that takes the notice builds its own
 * EventData, fills it, and hands its params to every listener. The mappings and listeners lists
 * are kept across notices. create calls init, which tells each listener added so far that it is
 * ready, so a listener added after create misses that call. addDependencies only forwards to the
 * subclass's setEventClasses.
 */
package analytics.events;

import app.core2.Lifecycle;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.util.Callbacks;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Turns notices into analytics events: on create it listens to the services named by addDependencies; each
 * notice whose id is a mapping's key and that passes the mapping's filter becomes an event, filled by the
 * mapping and sent to every listener added to it.
 */
public abstract class AbstractAnalyticsMapper extends NoticeHandler implements Lifecycle, VideoAdController {

	/** A notice id whose events pass only while filter accepts it. */
	public static final class Entry {
		public String name;
		public Callbacks.Filter filter;
	}

	/**
	 * A gate on notice ids, read by onNotice before any mapping runs; nothing in this class adds
	 * to it.
	 */
	protected final ArrayList<Entry> entries = new ArrayList<>();
	private final ArrayList<EventMapping> mappings = new ArrayList<>();
	private final ArrayList<VideoAdListener> listeners = new ArrayList<>();

	/** One filler that runs the given ones in order. */
	public static ParamsFiller combine(final ParamsFiller... fillers) {
		return new ParamsFiller() {
			@Override
			public void fill(EventData event) {
				// Fillers run in array order, so a later filler that puts the same param
				// overwrites an earlier filler's value.
				for (ParamsFiller filler : fillers) filler.fill(event);
			}
		};
	}

	/** The services whose notices are mapped; the subclass registers with them once it is set up. */
	protected final void addDependencies(Class<?>... services) {
		setEventClasses(services);
	}

	protected abstract void setEventClasses(Class<?>... services);

	protected final void addEvents(EventMapping... events) {
		Collections.addAll(mappings, events);
	}

	protected final void registerEventClasses(Class<?>... services) {
		register(this, services);
	}

	/** Whether some mapping takes notices with this id. */
	protected final boolean checkRegistered(String id) {
		for (EventMapping mapping : mappings) if (mapping.eventKey.equals(id)) return true;
		return false;
	}

	@Override
	public final void addListener(VideoAdListener listener) {
		listeners.add(listener);
	}

	public void init() {
		for (VideoAdListener listener : listeners) listener.onVideoReady();
	}

	@Override
	public final void setConfig(Notice notice) {
		onNotice(notice);
	}

	protected void onNotice(Notice notice) {
		// If one entry names this id and its filter rejects it, the whole notice is dropped before
		// any mapping sees it. An id that no entry names always goes on.
		for (Entry entry : entries)
			if (entry.name.equals(notice.id) && !entry.filter.test(notice.id)) return;
		for (EventMapping mapping : mappings) {
			// A null filter passes every notice with the key. Several mappings on one key each
			// send their own event.
			if (!mapping.eventKey.equals(notice.id) || (mapping.filter != null && !mapping.filter.accepts(notice))) continue;
			// Each mapping gets a fresh EventData, so params never carry over from one event to
			// the next.
			EventData event = new EventData(notice);
			mapping.fillParams(event);
			// The event name is args[0], cast to String, and every listener gets the same params
			// map.
			for (VideoAdListener listener : listeners) listener.onVideoEvent((String) mapping.args[0], event.params);
		}
	}

	@Override public void create() { init(); }
	@Override public void resize(int width, int height) {}
	@Override public void dispose() {}
	@Override public void resume() {}
	@Override public void pause() {}
}
