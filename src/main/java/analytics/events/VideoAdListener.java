package analytics.events;

import java.util.Map;

/**
 * Callbacks for ad video events.
 */
public interface VideoAdListener {

    /**
     * Called when a video is ready to be shown.
     */
    void onVideoReady();

    /**
     * @param key event name
     * @param params event parameters
     */
    void onVideoEvent(String key, Map<AnalyticsEventSpec, String> params);
}
