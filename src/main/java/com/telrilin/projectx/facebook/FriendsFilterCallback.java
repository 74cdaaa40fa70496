/*
 * Removes from a friend list, in place, every entry whose fullName passes the c check on the
 * SocialService's invited-friends collection, then hands the same list object to the wrapped
 * consumer. A null list skips the filtering and is forwarded as null.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks.Consumer;

import com.badlogic.gdx.utils.aa;

import java.util.ArrayList;

final class FriendsFilterCallback implements Consumer {
    final SocialService service;
    final Consumer callback;

    FriendsFilterCallback(SocialService service, Consumer callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        ArrayList<UserSocialInfo> friends = (ArrayList) obj;
        if (friends != null) {
            final aa<String, Long> invited = service.getInvitedFriends();

            // Walking from the end means remove(i) only shifts entries that were already checked,
            // so no entry is skipped.
            for (int i = friends.size() - 1; i >= 0; i--) {
                UserSocialInfo socialInfo = friends.get(i);

                if (invited.c(socialInfo.fullName)) {
                    friends.remove(i);
                }
            }
        }
        callback.accept(friends);
    }
}
