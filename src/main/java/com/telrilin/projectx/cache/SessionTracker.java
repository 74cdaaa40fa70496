/*
 * Keeps per-install counters and timestamps in an enum-keyed store, and updates them from notices
 * sent by the chapter, profile, social and HOG services. setup creates the store, registers the
 * notice sources and makes sure an install time exists. When the stored session count is a
 * multiple of five, setup also resets the network API. setConfig dispatches the notices: a
 * finished activity adds to per-marker counts, a login syncs markers and raises the session count,
 * and mission, gate and sign-in notices set or clear start times. Marker counts live in one map
 * under Markers, which syncMarkers may overwrite with server totals before passing it to a
 * callback.
 */
package com.telrilin.projectx.cache;

import app.util.Callbacks;
import app.collect2.ArrayMap;
import app.common.TextUtils2;
import app.common.Utils;
import app.core.PlatformUtils;
import app.core2.GameApp;
import app.core2.Setupable;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.platform.io.StorageManager;
import app.serial.EnumStorage;
import app.serial.SerializeHelper;
import app.serial.StorableSerializers;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.minigame.item.ItemCount;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.rpc.GlobalStatPack;

public class SessionTracker extends NoticeHandler implements Setupable {
	/**
	 * Keys of the persisted store; each key's value type is fixed by the accessor used with it,
	 * such as getInt for SessionCount and hogCount and getLong for installTime.
	 */
	public static enum TrackerKey {
		Events,
		Markers, SessionCount, connectToFacebookPopupTime, lastStoryActivity, installTime, levelStartTime, chapterSartTime, gateSartTime, hogCount, inviteFriendsPopupTime
	}
	
	/**
	 * Assigned only in setup, so every other method needs setup to have run first.
	 */
	public EnumStorage<TrackerKey> store;
	
	@Override
	public final void setup() {
		store = GameApp.getService(StorageManager.class).add(new EnumStorage<TrackerKey>("stt.save",
				"SAVE_KEY_PLACEHOLDER",
				new SerializeHelper.TypeHandler[] {StorableSerializers.nameOnlySerializer}));
	
		
		// Registers the sources whose notice ids setConfig checks.
		registerClasses(
			ChapterApi.class,			
			PlayerProfile.class,
			SocialService.class,
			HogController.class);
		
		// Called for its side effect: when no install time is stored yet, this writes the current
		// time.
		getInstallTime();
		
		// every fifth session
		if (store.getInt(TrackerKey.SessionCount, 0)%5 == 0) {
			// Taken when SessionCount is 0, 5, 10 and so on; the count only rises on login, so a
			// fresh install with no stored count also takes this branch.
			final NetworkApi api = GameApp.getService(NetworkApi.class);
			api.onReset();
		}
	}
		
	@Override
	public final void setConfig(Notice notice) {
		// Finished activity: store its id, then count each marker item found in that activity's
		// stash.
		if (notice.matchesId(ChapterApi.FINISH_ACTIVITY_EVENT)) {
			String activityId = notice.arg(1);
			store.put(TrackerKey.lastStoryActivity, activityId);
			
			// When getStash returns null, neither the marker map nor the dirty flag changes.
			com.badlogic.gdx.utils.a_2<ItemCount> items = ResourceHelper.getStash(activityId);			
			if (items!=null) {
				for (ItemCount itemCount : items) {
					// count how often each marker was reached
					if (StatType.MARKER==itemCount.itemRef) {					
						String markerName = itemCount.label;
						
						ArrayMap<String, Long> markers = getMarkers();
						// A marker not yet in the map starts from 0, so its first hit stores 1; a
						// marker seen twice before goes from 2 to 3.
						long count = markers.containsKey(markerName) ? markers.get(markerName) : 0L;						
						markers.put(markerName, ++count);					
					}
				}
			
				// The marker map is edited in place rather than through a put, so the store is
				// flagged as changed here.
				store.markDirty();
			}			
		}
		else if (notice.matchesId(PlayerProfile.EVENT_USER_LOGIN_SUCCESSFUL)) {
			// Refreshes markers from the server without a callback, then counts this session.
			syncMarkers(null);
						
			int count = store.getInt(TrackerKey.SessionCount, 0);
			store.put(TrackerKey.SessionCount, ++count);
		}
		
		else if (notice.matchesId(ChapterApi.GATE_MISSION_ADDED_EVENT)) {
			setGateStartTime(System.currentTimeMillis());
		}
		else if (notice.matchesId(ChapterApi.FINISH_MISSION_EVENT)) {
			Mission mission = notice.arg(0);
			// Only finishing a root mission restarts the chapter timer.
			if (mission.isRoot) {
				setChapterStartTime(System.currentTimeMillis());
			}
		}
		else if (notice.matchesId("social_sign_in")) {
			boolean isFirstSignIn = Utils.unboxOrFalse(notice.<Boolean> arg(3));
			// On a first sign-in, install time restarts at the current time and the chapter, level
			// and gate timers are reset to 0.
			if (isFirstSignIn) {
				long time = System.currentTimeMillis();
				store.put(TrackerKey.installTime, time);
				setChapterStartTime(0L);
				setLevelStartTime(0L);
				setGateStartTime(0L);
			}
		}
		
		else if (notice.matchesId(HogController.eventHogFinished)) {
			// Adds one to the persisted hogCount for each finished notice.
			int count = store.getInt(TrackerKey.hogCount, 0);
			store.put(TrackerKey.hogCount, ++count);
		}
	}

	public final String getLastStoryActivity() {
		String lastStoryActivity = store.getString(TrackerKey.lastStoryActivity, (String)null);
		// A missing or empty stored value is reported as "-".
		return TextUtils2.isEmpty(lastStoryActivity) ? "-" : lastStoryActivity;
	}
	
	/**
	 * Creates an empty map and puts it in the store when none is saved, so callers get a non-null
	 * map they can edit in place.
	 */
	private ArrayMap<String, Long> getMarkers() {
		ArrayMap<String, Long> value = store.getMap(TrackerKey.Markers);
		if (value == null) {
			value = new ArrayMap<>(String.class, Long.class, (byte) 0);
			store.put(TrackerKey.Markers, value);
		}		
		return value;
	}
	
	/**
	 * When offline, or when the server returns null, the callback gets the local map unchanged;
	 * otherwise the local map is first replaced by the server's marker totals. A null callback is
	 * allowed.
	 */
	public final void syncMarkers(final Callbacks.Consumer<ArrayMap<String, Long>> callback) {
		final NetworkApi api = GameApp.getService(NetworkApi.class);
		
		if (api.isOffline()) {
			deliverMarkers(callback);
		}
		else {
			api.loadGlobalStatistics(new Callbacks.Consumer<GlobalStatPack>() {
				@Override
				public final void accept(GlobalStatPack settings) {
					PlatformUtils.isRenderThread();
					if (settings!=null) {
						final ArrayMap<String, Long> result = getMarkers();
						// Clearing before putAll drops local markers that the server did not send,
						// so the server's set replaces the local one.
						result.clear();
						result.putAll(settings.markers);
	
						store.markDirty();
						deliverMarkers(callback);						
					}
					else {
						deliverMarkers(callback);
					}
				}
			});
		}
	}
	
	public final void setConnectToFacebookPopupTime(long currentTimeMillis) {
		store.put(TrackerKey.connectToFacebookPopupTime, currentTimeMillis);		
	}
	
	/**
	 * A stored 0 counts as unset, so the first call stores the current time and returns it, and
	 * later calls return that same value.
	 */
	public final long getInstallTime() {
		long time = store.getLong(TrackerKey.installTime, 0L);	
		if (time==0) {
			store.put(TrackerKey.installTime, time = System.currentTimeMillis());
		}
		
		return time;
	}

	public final void setLevelStartTime(long time) {
		store.put(TrackerKey.levelStartTime, time);
	}
	
	private void setChapterStartTime(long time) {
		store.put(TrackerKey.chapterSartTime, time);
	}
	
	private void setGateStartTime(long time) {
		store.put(TrackerKey.gateSartTime, time);		
	}
	
	private void deliverMarkers(Callbacks.Consumer<ArrayMap<String, Long>> callback) {
		// A null callback is skipped, as happens when syncMarkers is called on login.
		if (callback!=null) {
			callback.accept(getMarkers());
		}
	}
}
