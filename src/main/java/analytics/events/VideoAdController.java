/*
 * Only listener registration; AbstractAnalyticsMapper keeps the listeners in the order they were
 * added.
 */
package analytics.events;

/** Sends analytics events to the listeners added to it (trackers, the social SDKs). */
public interface VideoAdController {
	void addListener(VideoAdListener listener);
}
