/*
 * Whether a video may be offered depends on three flags: enabled (set through setEnabled),
 * videoAllowed (pushed in by onVideoAllowedChanged) and videoAvailable (set from outside).
 * showOffer only records which offer was chosen. After a video, scheduleRewardCheck marks a
 * profile section for refresh. RewardCheckTask later runs that refresh and, for the two box
 * offers, posts KEY_RECEIVED_EVENT. The save storage is registered in setup and is null before it
 * runs.
 */
package com.telrilin.projectx.chapter;

import ads.video.VideoAdsBase;
import app.core2.GameApp;
import app.core2.SetupListener;
import app.core2.Setupable;
import app.platform.io.StorageManager;
import app.serial.EnumStorage;

import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.mail.NotificationController;
import com.telrilin.projectx.shared.model.ProfileDataKey;

/**
 * Rewarded video offers: which offer a video is shown for, whether one may be shown now, and the
 * check for the reward the server credits after a video. This base shows no video itself (the
 * platform's ad manager extends it); without one no video is ever available.
 */
public class RewardedAdOffer extends VideoAdsBase implements Setupable, SetupListener {
    public static final String EVENT_PREFIX = tagOf(RewardedAdOffer.class);
    /** A video was watched to its end: arg the offer type. */
    public static final String OFFER_REWARDED_EVENT = EVENT_PREFIX + "OFFER_REWARDED_EVENT";
    /** The reward of a lockbox video (its key) was checked for: arg the offer type. */
    public static final String KEY_RECEIVED_EVENT = EVENT_PREFIX + "KEY_RECEIVED_EVENT";

    public enum OfferType {
        SECRET_BOX("secret_box"), CONFIDENTIAL_BOX("confidential_box"), MAILBOX_ENERGY("mailbox_energy"), HOG_EXTRA_TIME("hog_extra_time");

        public final String key;

        OfferType(String key) {
            this.key = key;
        }

        /**
         * Searches the four constants in order. An unknown or null key gives null, and
         * showOfferByKey then stores a null currentOffer.
         */
        public static OfferType fromKey(String key) {
            for (OfferType type : values()) {
                if (type.key.equals(key)) return type;
            }
            return null;
        }
    }

    public enum SaveKey {KEY_REWARDED_PER_DAY, KEY_LAST_REWARDED_TIME}

    public EnumStorage<SaveKey> save;
    /** The ad network has a video ready. */
    public boolean videoAvailable;
    private boolean enabled = true;
    /** The offer of the last video shown. */
    public OfferType currentOffer;

    @Override
    public void setup() {
        // Registers the save with the storage manager. save is null until this runs, and setupDone
        // adds nothing after it.
        save = GameApp.getService(StorageManager.class).add(new EnumStorage<SaveKey>("rvideo.save", "REWARDED_SAVE_KEY"));
    }

    @Override
    public void setupDone() {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isAvailable() {
        // All three must hold. For example, a ready video with videoAllowed false still reports
        // unavailable, and so does any video after setEnabled(false).
        return enabled && videoAllowed && videoAvailable;
    }

    @Override
    public void onVideoAllowedChanged(boolean videoAllowed) {
        this.videoAllowed = videoAllowed;
    }

    public void showOffer(OfferType type) {
        currentOffer = type;
    }

    public final void showOfferByKey(String key) {
        showOffer(OfferType.fromKey(key));
    }

    /** The server credits the reward: its profile section is fetched with the next refresh. */
    public final void scheduleRewardCheck(ProfileDataKey section) {
        GameApp.getService(NotificationController.class).setActiveFlags(true, section);
    }

    /** How long after the n-th video of the day the reward is checked for. */
    public static long cooldownFor(int rewardedPerDay) {
        // The count is capped at six: 1 gives 10000, 3 gives 30000, and 6 or more all give 60000.
        // Zero gives 0, and a negative count gives a negative result.
        return Math.min(rewardedPerDay, 6) * 10000L;
    }

    /** Refreshes the pending profile sections, then tells the lockbox screens of a box video's key. */
    public static class RewardCheckTask extends au.a_2 {
        private final RewardedAdOffer offer;

        public RewardCheckTask(RewardedAdOffer offer) {
            this.offer = offer;
        }

        @Override
        public void run() {
            GameApp.getService(NotificationController.class).refreshTask.run();
            // currentOffer is read when the task runs, not when it was created, so a showOffer in
            // between changes which offer is posted. Offers other than the two boxes only get the
            // refresh.
            if (offer.currentOffer == OfferType.SECRET_BOX || offer.currentOffer == OfferType.CONFIDENTIAL_BOX) {
                offer.post(KEY_RECEIVED_EVENT, offer.currentOffer);
            }
        }
    }
}
