/*
 * Holds one social leaderboard entry: a network, a friend id and a score. The values are set by
 * either constructor or overwritten by accept from a HogLeaderboardPosition.
 */
package com.telrilin.projectx.hog.hud;

import app.functional.Consumer;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.leaderboard.HogLeaderboardPosition;

public class SocialScore implements Consumer {
    public SocialNetwork network;
    public String friendId;
    public long value;

    @Override
    public final void accept(Object source) {
        // The cast throws ClassCastException for anything that is not a HogLeaderboardPosition,
        // and all three fields are replaced.
        HogLeaderboardPosition position = (HogLeaderboardPosition) source;
        this.network = SocialNetwork.fromPlatform(position.authType);
        this.friendId = position.socialId;
        this.value = position.value;
    }

    public SocialScore(SocialNetwork network, String friendId, long value) {
        this.network = network;
        this.friendId = friendId;
        this.value = value;
    }

    public SocialScore(HogLeaderboardPosition position) {
        this(SocialNetwork.fromPlatform(position.authType), position.socialId, position.value);
    }

    @Override
    public String toString() {
        // Calls network.name(), so a null network throws NullPointerException; a value of 42 ends
        // the text with ", value: 42]".
        return "[social: " + this.network.name() + "/" + this.friendId + ", value: " + this.value + "]";
    }
}
