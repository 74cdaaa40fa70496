/*
 * Collects profile sections as bits in one long mask and loads them from the server in a single
 * request per refresh pass. setActiveFlags adds or clears bits, and toNotificationFlags turns a
 * ping-pong state into section bits. refresh always forwards the pass to the mailbox first, then
 * loads the pending sections and applies the result through the validation service.
 */
package com.telrilin.projectx.mail;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.util.Callbacks;

import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.shared.model.PingPongKey;
import com.telrilin.projectx.shared.model.ProfileDataKey;
import com.telrilin.projectx.validation.ValidationApi;

/**
 * Keeps the profile sections that wait for a refresh from the server; the periodic refresh task
 * (scheduled by AppLoader every pingPongTime) loads the waiting sections while online.
 */
public class NotificationController {
    public NetworkApi server;
    public AppSupport connectivity;
    /**
     * A set of ProfileDataKey mask bits; 0 means no section is waiting.
     */
    long activeFlags;

    public final au.a_2 refreshTask = new au.a_2() {
        @Override public void run() {
            refresh();
        }
    };

    /** Marks the given sections as waiting for a refresh (true) or drops them (false). */
    public final void setActiveFlags(boolean active, ProfileDataKey... keys) {
        for (ProfileDataKey key : keys) {
            // Example: active true with masks 0b01 and 0b10 on an empty set gives 0b11. Then false
            // with 0b01 leaves 0b10.
            activeFlags = active ? activeFlags | key.mask : activeFlags & ~key.mask;
        }
    }

    final void refresh() {
        // the server's notifications (news, payments, rewards) reach the mailbox on every pass
        GameApp.getService(MailManager.class).refresh();
        // The snapshot is cleared before the request, so sections marked while it runs wait for
        // the next pass. A null connectivity counts as connected.
        final long flags = activeFlags;
        if (flags == 0L || server == null || server.isOffline() || (connectivity != null && !connectivity.connected)) return;
        activeFlags = 0L;
        server.loadProfileData(new Callbacks.Consumer<ProfileData>() {
            @Override public void accept(ProfileData data) {
                if (data != null) {
                    GameApp.getService(ValidationApi.class).applyProfile(data);
                } else {
                    // A failed load merges the snapshot back with OR, which keeps any sections
                    // marked in the meantime.
                    activeFlags |= flags;
                }
            }
        }, flags);
    }

    /** The profile sections named by a server ping-pong state (each X_UPDATED bit gives section X). */
    public static long toNotificationFlags(long pingPongState) {
        long flags = 0L;
        for (PingPongKey key : PingPongKey.values()) {
            if ((pingPongState & key.mask) != 0L) {
                for (ProfileDataKey section : ProfileDataKey.values()) {
                    // Matches by name: a set key named FOO_UPDATED adds the mask of section FOO,
                    // and a key with no such section adds nothing.
                    if (key.name().equals(section.name() + "_UPDATED")) flags |= section.mask;
                }
            }
        }
        return flags;
    }
}
