/*
 * Connects the ironSource rewarded-video SDK to the game's RewardedAdOffer flow, working directly
 * on the state of the m instance that m.a() returns. setupDone must run first: it registers the
 * reward listener, applies consent, sets the user id, initializes rewarded video and reads the
 * current availability. resume and pause forward the activity to the fields c_3, d_3 and e.
 * showOffer resolves a placement and checks its cap before asking c_3 to show it, and
 * onVideoAllowedChanged pushes consent to every present field. When a video is rewarded, the
 * listener bumps the daily counter in save, posts the offer event and schedules a RewardCheckTask.
 */
package com.telrilin.projectx.ads;

import android.text.TextUtils;

import app.core.AppInfo;
import ads.video.VideoAdsBase;
import app.core.android.AndroidGameActivity;
import app.core2.GameApp;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.shared.model.ProfileDataKey;
import com.ironsource.c.f.s;
import com.ironsource.c.k;
import com.ironsource.c.m;
import com.ironsource.c.m$1;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardedVideoManager extends RewardedAdOffer {
    /**
     * Static and final, so it takes AppInfo.initialized once at class load; later changes to that
     * flag don't turn SDK logging on or off.
     */
    private static final boolean DEBUG = AppInfo.initialized;

    private AndroidGameActivity activity;

    public RewardedVideoManager(AndroidGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setupDone() {
        // Only in this mode is the log listener installed and the extra SDK switches set; the API
        // log entry records the listener's class name.
        if (DEBUG) {
            com.ironsource.c.d.e logListener = new com.ironsource.c.d.e() {
                @Override
                public void a_(com.ironsource.c.d.c.a_2 tag, String message, int logLevel) {
                    String logData = tag.name() + ": " + message;
                    switch (logLevel) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            break;
                        default:
                            String errorMessage = "Unknown level: " + logLevel + " : " + logData;
                            break;
                    }
                }
            };
            m ironSource = m.a();
            ironSource.h_3.c = logListener;
            ironSource.f_3.a(com.ironsource.c.d.c.a_2.API,
                    "setLogListener(LogListener:" + logListener.getClass().getSimpleName() + ")", 1);

            m.a();
            com.ironsource.c.d.d.a().d = true;
            com.ironsource.c.c.a_2.a(activity);
        }

        // Runs for every build: m.a(activity) is called ahead of the listener, consent and init
        // calls below.
        m.a();
        m.a(activity);

        // Overrides only availability and reward; the other callbacks stay empty because the base
        // class declares them final.
        RewardedVideoListener listener = new RewardedVideoListener() {
            // grant the reward for the watched placement
            @Override
            public void a(com.ironsource.c.e.k placement) {
                super.a(placement);
                String placementId = placement.b;

                // + 1 reward
                RewardedAdOffer offerManager = RewardedVideoManager.this;
                // Increments the stored per-day count, so a saved 2 becomes 3, and stamps the
                // current time; the new count then picks the delay of the next reward check.
                int rewardedVideoPerDay = offerManager.save.getInt(SaveKey.KEY_REWARDED_PER_DAY, 0) + 1;
                offerManager.save.put(SaveKey.KEY_REWARDED_PER_DAY, rewardedVideoPerDay);
                offerManager.save.put(SaveKey.KEY_LAST_REWARDED_TIME, System.currentTimeMillis());

                // Placement names map back to OfferType through fromKey; box offers recheck
                // INVENTORY, mailbox energy rechecks RESOURCES, and any other type only gets the
                // event and the timed task.
                OfferType offerType = OfferType.fromKey(placementId);
                switch (offerType) {
                    case SECRET_BOX:
                    case CONFIDENTIAL_BOX: offerManager.scheduleRewardCheck(ProfileDataKey.INVENTORY); break;
                    case MAILBOX_ENERGY: offerManager.scheduleRewardCheck(ProfileDataKey.RESOURCES); break;
                    default: break;
                }
                offerManager.post(OFFER_REWARDED_EVENT, offerType);
                // A new RewardCheckTask is created for every reward, delayed by cooldownFor of the
                // updated count.
                GameApp.scheduleLoop(new RewardCheckTask(offerManager), cooldownFor(rewardedVideoPerDay));

                Toast2.show(L10n.get("base", "m.videooffer.your-reward-will-arrive-soon"));
            }

            @Override
            public void a_(boolean available) {
                super.a_(available);
                // Keeps videoAvailable in step with the SDK and posts the new value to subscribers
                // of VIDEO_AVAILABILITY_EVENT.
                videoAvailable = available;
                post(VideoAdsBase.VIDEO_AVAILABILITY_EVENT, available);
            }
        };
        // Stores the listener in g_3.a after logging the call, before the init call further down.
        m ironSource = m.a();
        ironSource.f_3.a(com.ironsource.c.d.c.a_2.API, "setRewardedVideoListener(RVListener)", 1);
        ironSource.g_3.a = listener;

        // The profile's app id goes to both d and c of the instance.
        String userId = GameApp.getService(PlayerProfile.class).getAppId();
        m.a().d(userId);
        m.a().c(userId);
        // Consent is always granted at setup, which also sends the consent event with id 40.
        onVideoAllowedChanged(true);

        // init
        String appKey = "YOUR_IRONSOURCE_APP_KEY";
        // Passes only the REWARDED_VIDEO unit, together with the activity and the app key.
        m.a().a(activity, appKey, new k.a_2[] {k.a_2.REWARDED_VIDEO});

        // Seeds videoAvailable from i() right after init; later a_(boolean) callbacks overwrite
        // it.
        videoAvailable = m.a().i();
    }

    @Override
    public void resume() {
        m ironSource = m.a();
        try {
            // Only resume refreshes j with the activity, and j is what showOffer hands to the
            // capping check.
            ironSource.j = activity;
            ironSource.f_3.a(com.ironsource.c.d.c.a_2.API, "onResume()", 1);
            // Each field may be null and is then skipped; e must be cast to a_2 to reach its
            // a(Activity).
            if (ironSource.c_3 != null) {
                ironSource.c_3.a(activity);
            }
            if (ironSource.d_3 != null) {
                ironSource.d_3.a(activity);
            }
            if (ironSource.e != null) {
                ((com.ironsource.c.a_2) ironSource.e).a(activity);
            }
        } catch (Throwable e) {
            // Any Throwable is logged with the call name and swallowed, so an SDK failure never
            // leaves this lifecycle method.
            ironSource.f_3.a(com.ironsource.c.d.c.a_2.API, "onResume()", e);
        }
    }

    @Override
    public void pause() {
        m ironSource = m.a();
        try {
            ironSource.f_3.a(com.ironsource.c.d.c.a_2.API, "onPause()", 1);
            if (ironSource.c_3 != null) {
                ironSource.c_3.b(activity);
            }
            if (ironSource.d_3 != null) {
                ironSource.d_3.b(activity);
            }
            if (ironSource.e != null) {
                ((com.ironsource.c.a_2) ironSource.e).b(activity);
            }
        } catch (Throwable e) {
            ironSource.f_3.a(com.ironsource.c.d.c.a_2.API, "onPause()", e);
        }
    }

    @Override
    public void showOffer(RewardedAdOffer.OfferType offerId) {
        super.showOffer(offerId);
        // The OfferType's key serves as the placement name, the same string fromKey maps back in
        // the reward callback.
        String placementId = offerId.key;
        // show video
        m ironSource = m.a();
        String apiCall = "showRewardedVideo(" + placementId + ")";
        ironSource.f_3.a(com.ironsource.c.d.c.a_2.API, apiCall, 1);
        try {
            // When set a already holds REWARDED_VIDEO, the call returns after a level 3 log and
            // sends no error to g_3.
            if (ironSource.a.contains(k.a_2.REWARDED_VIDEO)) {
                ironSource.f_3.a(com.ironsource.c.d.c.a_2.API,
                        "Rewarded Video was initialized in demand only mode. Use showISDemandOnlyRewardedVideo instead",
                        3);
                return;
            }
            // If j() is false, an error built from the not-initialized message goes to g_3.a_ and
            // nothing is shown.
            if (!ironSource.j()) {
                ironSource.g_3.a_(com.ironsource.c.h.d.a("showRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully",
                        "Rewarded Video"));
                return;
            }
            com.ironsource.c.e.k placement = ironSource.i.c_3.a.a(placementId);
            com.ironsource.c.e.k validPlacement = null;
            // The labeled block lets a missing default placement exit early with validPlacement
            // still null; that path only logs and reports no error to g_3.
            resolvePlacement: {
                if (placement == null) {
                    ironSource.f_3.a(com.ironsource.c.d.c.a_2.API,
                            "Placement is not valid, please make sure you are using the right placements, using the default placement.",
                            3);
                    // An unknown name falls back to the default placement g.
                    placement = ironSource.i.c_3.a.g;
                    if (placement == null) {
                        ironSource.f_3.a(com.ironsource.c.d.c.a_2.API,
                                "Default placement was not found, please make sure you are using the right placements.",
                                3);
                        break resolvePlacement;
                    }
                }
                // Status 0 means uncapped; a nonzero status s indexes m$1.b at s - 1, so status 1
                // reads entry 0, and the values 1 to 3 found there pick the disabled, limit or
                // pace message.
                int cappingStatus = com.ironsource.c.h.a_2.b(ironSource.j, placement);
                String placementName = placement.b;
                String cappingMessage;
                if (cappingStatus != 0) {
                    switch (m$1.b[cappingStatus - 1]) {
                        case 1:
                            cappingMessage = "Placement " + placementName + " is capped by disabled delivery";
                            break;
                        case 2:
                            cappingMessage = "Placement " + placementName + " has reached its capping limit";
                            break;
                        case 3:
                            cappingMessage = "Placement " + placementName + " has reached its limit as defined per pace";
                            break;
                        default:
                            cappingMessage = null;
                            break;
                    }
                } else {
                    cappingMessage = null;
                }
                // Any capping message blocks the show: it is logged and reported to g_3 with code
                // 524, while an unmapped status leaves the message null and lets the placement
                // through.
                if (!TextUtils.isEmpty(cappingMessage)) {
                    ironSource.f_3.a(com.ironsource.c.d.c.a_2.API, cappingMessage, 1);
                    ironSource.g_3.a_(new com.ironsource.c.d.b(524, "Rewarded Video Show Fail - " + cappingMessage));
                } else {
                    validPlacement = placement;
                }
            }
            if (validPlacement != null) {
                // The show event, id 2, carries the chosen placement name; a JSONException only
                // prints a trace and the event is still sent.
                JSONObject data = com.ironsource.c.h.g.a(false);
                try {
                    data.put("placement", validPlacement.b);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                com.ironsource.b.b event = new com.ironsource.b.b(2, data);
                com.ironsource.c.b.g.d().a(event);
                ironSource.c_3.x = validPlacement;
                ironSource.c_3.a(validPlacement.b);
            }
        } catch (Exception e) {
            ironSource.f_3.a(com.ironsource.c.d.c.a_2.API, apiCall, e);
            ironSource.g_3.a_(com.ironsource.c.h.d.a("showRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully",
                    "Rewarded Video"));
        }
    }

    @Override
    public void onVideoAllowedChanged(boolean consent) {
        super.onVideoAllowedChanged(consent);
        m ironSource = m.a();
        // k_3 keeps the latest consent; each present field among c_3, d_3 and e gets it through
        // b(consent), and b gets it through setConsent.
        ironSource.k_3 = consent;
        com.ironsource.c.d.d.a().a(com.ironsource.c.d.c.a_2.API, "setConsent : " + consent, 1);
        if (ironSource.c_3 != null) {
            ironSource.c_3.b(consent);
        }
        if (ironSource.d_3 != null) {
            ironSource.d_3.b(consent);
        }
        if (ironSource.e != null) {
            ironSource.e.b(consent);
        }
        if (ironSource.b != null) {
            ironSource.f_3.a(com.ironsource.c.d.c.a_2.ADAPTER_API, "Offerwall | setConsent(consent:" + consent + ")", 1);
            ironSource.b.setConsent(consent);
        }
        // Event id 40 records granted consent and 41 revoked, so false gives 41.
        int eventId = !consent ? 41 : 40;
        JSONObject data = com.ironsource.c.h.g.a(false);
        com.ironsource.b.b event = new com.ironsource.b.b(eventId, data);
        com.ironsource.c.b.g.d().a(event);
    }

    /**
     * Empty implementation of s; the anonymous subclass in setupDone overrides only its two
     * non-final methods, a(placement) and a_(boolean).
     */
    class RewardedVideoListener implements s {

        @Override
        public final void Q_() {
        }

        @Override
        public final void R_() {
        }

        @Override
        public void a_(boolean available) {
        }

        @Override
        public final void b(com.ironsource.c.e.k placement) {
        }

        @Override
        public void a(com.ironsource.c.e.k placement) {
        }

        @Override
        public final void a_(com.ironsource.c.d.b error) {
        }

    }

}
