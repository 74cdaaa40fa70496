/*
 * Abstract screen base for video ads. It defines two event-name constants built from its tag and a
 * public videoAllowed flag read by isVideoAllowed. It also has an empty onVideoAllowedChanged hook
 * that subclasses may override.
 */
package ads.video;

import app.core2.AppScreen;

public abstract class VideoAdsBase extends AppScreen {
	public static final String TAG = tagOf(VideoAdsBase.class);
	public static final String VIDEO_REWARDED_EVENT = TAG + "_VIDEO_REWARDED";
	public static final String VIDEO_AVAILABILITY_EVENT = TAG + "_VIDEO_AVAILABILITY_CHANGED";

	public boolean videoAllowed;

	public boolean isVideoAllowed() {
		return videoAllowed;
	}

	public final void getScreenType(String placementId) {
		// the message is built but never written anywhere
		new StringBuilder("show video. placementId: ").append(placementId).append("; isVideoAllowed: ").append(videoAllowed);
	}

	/**
	 * Final and empty, so a subclass cannot put setup code in create().
	 */
	@Override
	public final void create() {
	}

	public void onVideoAllowedChanged(boolean videoAllowed) {

	}
}
