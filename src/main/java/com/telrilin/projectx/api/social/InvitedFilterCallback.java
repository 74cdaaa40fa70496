/*
 * Takes a friend list, removes in place each friend whose name passes the c test on SocialApi's
 * invited-friends map, then hands the same list, or null unchanged, to the wrapped callback.
 */
package com.telrilin.projectx.api.social;

import cm.common.util.Callback;

import com.badlogic.gdx.utils.v;

import java.util.ArrayList;

final class InvitedFilterCallback implements Callback.ForEachCallback<ArrayList<SocialFriend>> {
    final SocialApi api;
    final Callback.ForEachCallback callback;

    InvitedFilterCallback(SocialApi api, Callback.ForEachCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void call(ArrayList<SocialFriend> friends) {
        if (friends != null) {
            final v<String, Long> invitedMap = api.getInvitedFriends();
            // Walking backwards keeps the indices still to visit valid after a removal; the key is
            // the friend's name, the same field addInvitedFriends records.
            for (int i = friends.size() - 1; i >= 0; i--) {
                final SocialFriend friend = friends.get(i);
                final String id = friend.name;
                if (invitedMap.c(id)) friends.remove(i);
            }
        }
        callback.call(friends);
    }
}
