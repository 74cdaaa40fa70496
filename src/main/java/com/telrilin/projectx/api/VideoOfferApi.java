/*
 * Decides whether a rewarded video offer may be shown, keeping its state in a save store. onStart
 * records the first-launch time and resets the daily reward count when the day changes.
 * isAvailable then applies four checks in order: a waiting period after first launch or after the
 * last purchase, a daily cap, a per-reward cooldown, and finally the parent's videoAvailable flag.
 * scheduleForceUpdate repeatedly asks for a resource profile update. onNotice keeps energyExceeded
 * current, and that flag stops the update chain.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.ads.VideoAdApi;
import cm.common.gdx.api.common.StorageApi;
import cm.common.gdx.app.ConfigRegistry;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.notice.Notice;
import cm.common.storage.SaveStore;
import cm.common.util.array.ArrayUtils;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.api.notification.ProfileUpdateApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.shared.model.ProfileDataKey;

public abstract class VideoOfferApi extends VideoAdApi implements ConfigRegistry, GameModule {
    public static enum VideoOfferType {
        MAILBOX_ENERGY("MailboxEnergy"),;

        public final String typeName;

        VideoOfferType(String typeName) {
            this.typeName = typeName;
        }
    }

    private static final String KEY_REWARDED_PER_DAY = "KEY_REWARDED_PER_DAY";
    private static final String KEY_LAST_REWARDED_TIME = "KEY_LAST_REWARDED_TIME";
    private static final String KEY_DAY = "KEY_DAY";
    private static final String KEY_FIRST_LAUNCH = "KEY_FIRST_LAUNCH";
    // cooldown in ms after the n-th rewarded video of the day
    private static final long[] REWARD_COOLDOWNS = { 0L, 180000L, 300000L, 900000L, 1800000L, 3600000L, 7200000L,
            14400000L, 14400000L, 14400000L };
    private static final long[] AD_COOLDOWNS = { 0L, 3000L, 5000L, 15000L, 30000L, 3600000L, 7200000L, 14400000L,
            14400000L, 14400000L };

    /**
     * The index is the number of rewards given today; for example, a count of 2 reads
     * REWARD_COOLDOWNS[2], which is 300000 ms (5 minutes).
     */
    public static long getRewardCooldown(int rewardCount) {
        return ArrayUtils.getOrMax(REWARD_COOLDOWNS, rewardCount);
    }

    public SaveStore store;
    public int forceUpdateAttempts;
    public boolean energyExceeded;
    public long energyThreshold;
    
    @Override
    public final void onStart() {
        store = GameApp.getService(StorageApi.class).register(new SaveStore("vo.save", "<VIDEO_OFFER_SAVE_KEY>"));
        // Written only when the store is empty or the key is missing or zero, so later launches
        // keep the original time.
        if (store.getEntries().size() == 0 || store.getLong(KEY_FIRST_LAUNCH, 0L) == 0) {
            store.put(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }

        // Integer division gives whole days since the epoch in UTC. A later day resets the reward
        // count to 0, while an earlier stored day or the same day leaves it alone.
        long today = System.currentTimeMillis() / 86400000L;
        if (store.getLong(KEY_DAY, 0l) < today) {
            store.put(KEY_DAY, today);
            store.put(KEY_REWARDED_PER_DAY, 0);
        }
        subscribe(PlayerApi.class);
    }

    @Override
    public void onLoaded() {}
    
    @Override
    public final boolean isAvailable() {
        long lastTransactionTime = GameApp.getService(PaymentApi.class).getLastTransactionTime();
        // A last transaction time of 0 means no purchase: offers then wait 172800000 ms (48 hours)
        // after first launch. After a purchase they wait 432000000 ms (5 days) from that purchase.
        if (lastTransactionTime == 0) {
            long firstLaunch = store.getLong(KEY_FIRST_LAUNCH, 0L);
            if ((172800000L + firstLaunch) > System.currentTimeMillis()) {
                new StringBuilder("video is not available due video offer cooldown after first launch. available in: ").append(TextUtils2.formatDuration(172800000L + firstLaunch - System.currentTimeMillis()));
                return false;
            }
        } else {
            if ((432000000L + lastTransactionTime) > System.currentTimeMillis()) {
                new StringBuilder("video is not available due video offer cooldown after last transaction time. available in: ").append(TextUtils2.formatDuration(432000000L + lastTransactionTime - System.currentTimeMillis()));
                return false;
            }
        }
        int rewarded = store.getInt(KEY_REWARDED_PER_DAY);
        // A count above the table length ends availability for the rest of the day.
        if (rewarded > REWARD_COOLDOWNS.length) {
            return false;
        }
        long lastAdTime = store.getLong(KEY_LAST_REWARDED_TIME, 0L);
        // Example: with 2 rewards today and the last one at time T, the offer returns at T +
        // 300000 ms.
        if ((lastAdTime + getRewardCooldown(rewarded)) > System.currentTimeMillis()) {
            new StringBuilder("video is not available due video offer cooldown between advertisement. available in: ").append(TextUtils2.formatDuration(lastAdTime + getRewardCooldown(rewarded) - System.currentTimeMillis()));
            return false;
        }
        // Once every local check passes, the result is the parent's videoAvailable flag.
        return videoAvailable;
    }

    public void requestOffer(VideoOfferType type) {
        // The type's typeName, such as "MailboxEnergy", is what the parent receives.
        super.showVideo(type.typeName);
    }

    /**
     * The delay grows by one second per attempt, so runs fall at 0, 1, 3, 6 … 45 s. The chain ends
     * after 10 attempts, or as soon as energyExceeded is true.
     */
    public final void scheduleForceUpdate() {
        GameApp.scheduleTask(new au.a_2() {
            @Override
            public final void run() {
                if (forceUpdateAttempts < 10 && !energyExceeded) {
                    new StringBuilder("force update attempt: ").append(forceUpdateAttempts);
                    GameApp.getService(ProfileUpdateApi.class).requestUpdate(new ProfileDataKey[] { ProfileDataKey.RESOURCES });
                    forceUpdateAttempts++;
                    // Re-scheduling after the increment gives the next delay one more second.
                    scheduleForceUpdate();
                }
            }
        }, forceUpdateAttempts * 1000);
    }
    
    @Override
    public final void onNotice(Notice notice) {
        // The parent handles the notice first, then the energy check runs.
        super.onNotice(notice);
        if (notice.isSameId("EVENT_RESOURCES_CHANGED") && notice.getRawArg(0) == Resource.ENERGY) {
            // Only energy-change notices update the flag. Energy strictly above energyThreshold
            // stops further forced updates.
            energyExceeded = Resource.ENERGY.getAmount() > energyThreshold;
        }
    }
}
