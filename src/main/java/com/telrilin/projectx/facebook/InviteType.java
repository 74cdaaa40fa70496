/*
 * Defines the kinds of Facebook friend request the game can make. Each kind pairs localization
 * keys with a loader that gathers candidate friends and an action that sends the request to the
 * friends the player picked. A caller runs loader with a callback that gets the candidate list
 * and, when that list is empty, a localized message saying why, then passes the chosen subset to
 * action. Candidates come from the SocialService partners registered for the gift type, and
 * createLoader also merges in Facebook friends who are off cooldown. SEND_GIFT, ASK_ENERGY and
 * INVITE_FRIENDS mark the chosen friends as invited only after the send reports success.
 */
package com.telrilin.projectx.facebook;

import app.common.TextUtils2;
import app.core2.GameApp;
import app.events.Described;
import app.events.Keyed;
import app.events.Named;
import app.events.Titled;
import app.lookup.CollectionUtils;
import app.lookup.IndexedPredicate;
import app.util.Callbacks;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.rpc.Tier;

import java.util.ArrayList;
import java.util.List;

public enum InviteType implements Keyed, Titled, Named, Described {
    /**
     * Uses createListLoader, so candidates are only registered partners for FRIEND_RESOURCES, with
     * no Facebook friend list and no cooldown filter.
     */
    SEND_GIFT("m.pp.send-gift-title", "m.pp.send-gift-text", "m.pp.invite.counter-invites-friends", "m.pp.send-gift-btn-text", //
            createListLoader(GiftType.FRIEND_RESOURCES), new Callbacks.Consumer<List<UserSocialInfo>>() {
        @Override public void accept(final List<UserSocialInfo> _list) {
            final List<UserSocialInfo> list = _list;
            SocialService service = GameApp.getService(SocialService.class);
            // Social ids are copied in list order. An empty list still leads to a sendGift call
            // with no ids, and a null list throws at size().
            a_2<String> ids = new a_2<String>(list.size());
            for (int i = 0, length = list.size(); i < length; i++) {
                ids.a(list.get(i).socialId);
            }
            // The message argument is null; only the reply status decides whether the friends get
            // marked.
            service.sendGift(SocialNetwork.FACEBOOK, GiftType.FRIEND_RESOURCES, ids, null, new Callbacks.Consumer<Tier>() {
                @Override public void accept(final Tier status_) {
                    // Any status other than Tier.VALUE_0 leaves the invited record untouched.
                    if (status_ == Tier.VALUE_0) {
                        // Marks the whole captured list of UserSocialInfo entries, not the id
                        // collection built above.
                        GameApp.getService(SocialService.class).markInvited(list);
                    }
                }
            });
        }
    }, GiftType.FRIEND_RESOURCES),
    /**
     * createLoader(null) adds no partner candidates, so the list holds only Facebook friends that
     * pass the cooldown check.
     */
    @Deprecated INVITE_FRIENDS("m.pp.invite.friends", "m.pp.invite.friends-to-ge", "m.pp.invite.counter-invites-friends", "m.pp.invite.friends", //
            createLoader(null), new Callbacks.Consumer<List<UserSocialInfo>>() {
        @Override public void accept(final List<UserSocialInfo> _list) {
            final List<UserSocialInfo> list = _list;
            SocialService service = GameApp.getService(SocialService.class);
            a_2<String> ids = new a_2<String>(list.size());
            for (int i = 0, length = list.size(); i < length; i++) {
                ids.a(list.get(i).socialId);
            }
            // Unlike sendGift, inviteFriends is called statically on SocialService and replies
            // with ids rather than a status.
            SocialService.inviteFriends(SocialNetwork.FACEBOOK, ids, new Callbacks.Consumer<a_2<String>>() {
                @Override public void accept(final a_2<String> invitedIds) {
                    // A null reply records nothing. On any non-null reply the entire selected list
                    // is marked, not only the ids returned, and post is called with "send_invite"
                    // and invitedIds.b.
                    if (invitedIds != null) {
                        GameApp.getService(SocialService.class).markInvited(list);
                        GameApp.getService(SocialService.class).post("send_invite", invitedIds.b);
                    }
                }
            });
        }
    }, null),
    /**
     * Follows the SEND_GIFT flow, with ASK_RESOURCES used for both the candidate list and the
     * request.
     */
    ASK_ENERGY("m.pp.invite.get-free-energy", "m.pp.invite.you-can-receice-free-energy", "m.pp.invite.counter-selected-friends", "m.pp.invite.ask", //
            createListLoader(GiftType.ASK_RESOURCES), new Callbacks.Consumer<List<UserSocialInfo>>() {
        @Override public void accept(final List<UserSocialInfo> _list) {
            final List<UserSocialInfo> list = _list;
            SocialService service = GameApp.getService(SocialService.class);
            a_2<String> ids = new a_2<String>(list.size());
            for (int i = 0, length = list.size(); i < length; i++) {
                ids.a(list.get(i).socialId);
            }
            service.sendGift(SocialNetwork.FACEBOOK, GiftType.ASK_RESOURCES, ids, null, new Callbacks.Consumer<Tier>() {
                @Override public void accept(final Tier status_) {
                    if (status_ == Tier.VALUE_0) {
                        GameApp.getService(SocialService.class).markInvited(list);
                    }
                }
            });
        }
    }, GiftType.ASK_RESOURCES),
    /**
     * Passing a gift type to createLoader means candidates are partners registered for
     * ASK_GATE_ITEM merged with cooldown-filtered Facebook friends.
     */
    REQUEST_GATE("m.pp.request-gate-title", "m.pp.request-gate-text", "m.pp.request-gate-progress", "m.pp.request-gate-btn", //
            createLoader(GiftType.ASK_GATE_ITEM), new Callbacks.Consumer<List<UserSocialInfo>>() {
        @Override public void accept(final List<UserSocialInfo> _list) {
        }
    }, GiftType.ASK_GATE_ITEM);

    public final Callbacks.Consumer<List<UserSocialInfo>> action; // sends the request to the chosen friends
    /**
     * The gift type this kind loads partners for and sends; null for INVITE_FRIENDS.
     */
    public final GiftType resources;
    public final Callbacks.Consumer<Callbacks.BiConsumer<List<UserSocialInfo>, String>> loader; // loads the friends to choose from, with a message when there are none
    /**
     * Keys into the "base" localization bundle: getKey2 reads titleKey, getTitle reads textKey and
     * getName reads buttonKey.
     */
    private final String titleKey, textKey, counterKey, buttonKey;

    private InviteType(final String titleKey, final String textKey, final String counterKey, final String buttonKey, final Callbacks.Consumer<Callbacks.BiConsumer<List<UserSocialInfo>, String>> loader, final Callbacks.Consumer<List<UserSocialInfo>> action, final GiftType resources) {
        this.titleKey = titleKey;
        this.textKey = textKey;
        this.counterKey = counterKey;
        this.buttonKey = buttonKey;
        this.loader = loader;
        this.action = action;
        this.resources = resources;
    }

    @Override public final CharSequence getKey2() {
        return L10n.get("base", titleKey);
    }

    @Override public final String getTitle() {
        return L10n.get("base", textKey);
    }

    @Override public final String getName() {
        return L10n.get("base", buttonKey);
    }

    /**
     * Returns counterKey as it is, with no L10n lookup, so callers get the key string.
     */
    @Override public final String getDescription() {
        return counterKey;
    }

    /**
     * The loader first asks the Facebook provider for friends and builds the whole list inside the
     * reply, so the callback runs only once loadFriends answers.
     */
    private static Callbacks.Consumer<Callbacks.BiConsumer<List<UserSocialInfo>, String>> createLoader(final GiftType giftType) {
        return new Callbacks.Consumer<Callbacks.BiConsumer<List<UserSocialInfo>, String>>() {
            @Override public void accept(final Callbacks.BiConsumer<List<UserSocialInfo>, String> callback) {
                Callbacks.Consumer<ArrayList<UserSocialInfo>> friendsFilter = new Callbacks.Consumer<ArrayList<UserSocialInfo>>() {
                    @Override public void accept(final ArrayList<UserSocialInfo> friend_) {
                        // A fresh list for each reply, so repeated loads never pile up entries.
                        List<UserSocialInfo> friends = new ArrayList<UserSocialInfo>();
                        // add services friends
                        if (giftType != null) {
                            boolean duplicate;
                            // A partner is skipped when an entry already added has the same
                            // socialId as that partner's id on the entry's network. For example, a
                            // partner whose Facebook id matches an earlier Facebook entry is
                            // dropped even if the partner's primary network differs.
                            for (Partner partner : GameApp.getService(SocialService.class).registerScreen(giftType)) {
                                // check dups
                                duplicate = false;
                                for (int i = 0, length = friends.size(); i < length; i++) {
                                    UserSocialInfo f1 = friends.get(i);
                                    if (TextUtils2.isEqual(f1.socialId, partner.getSocialId(f1.network))) {
                                        duplicate = true;
                                        break;
                                    }
                                }
                                // add
                                if (!duplicate) {
                                    // The entry uses the partner's primary network. Whatever that
                                    // network's provider returns from translate, null included as
                                    // with NullSocialProvider, is stored as pic_url.
                                    SocialNetwork network = partner.getPrimarySocialType();
                                    String socialId = partner.getSocialId(network);
                                    UserSocialInfo friendSI = new UserSocialInfo(network, socialId, partner.getDisplayName());
                                    friendSI.setPicUrl(network.provider.translate(socialId));

                                    friends.add(friendSI);
                                }
                            }
                        }
                        // filter by cooldown
                        final aa invitedFriends = GameApp.getService(SocialService.class).getInvitedFriends();
                        // A null friend list from the provider skips this step, leaving only the
                        // partner entries.
                        if (friend_ != null) {
                            CollectionUtils.filterInto(friend_, friends, new IndexedPredicate<UserSocialInfo>() {
                                @Override public boolean test(UserSocialInfo element, int index) {
                                    // Cooldowns are keyed by fullName, not socialId. A friend
                                    // passes when no value is found or the stored time is already
                                    // past; a stored time one minute ago lets the friend through
                                    // again.
                                    Long cooldown = (Long) invitedFriends.a(element.fullName);
                                    return cooldown == null || cooldown < System.currentTimeMillis();
                                }
                            });
                        }
                        String message = null;
                        // The message choice is ordered: a positive invitedFriends.a comes first,
                        // so for INVITE_FRIENDS the "sent all requests for today" text wins over
                        // "all your friends are playing". A non-empty list always gets a null
                        // message.
                        if (CollectionUtils.isEmptyList(friends)) {
                            if (invitedFriends.a > 0) {
                                message = L10n.get("base", "m.pp.invite.you-send-all-requests-for-today");
                            } else if (giftType == null) {
                                message = L10n.get("base", "m.pp.invite.all-your-friends-are-playing");
                            } else {
                                message = L10n.get("base", "m.pp.invite.looks-like-you-dont-have-anyone");
                            }
                        }

                        // Called straight from the reply, without the postSync hand-off that
                        // createListLoader uses.
                        callback.accept(friends, message);
                    }
                };
                SocialService service = GameApp.getService(SocialService.class);
                // FACEBOOK.provider must be set before this call; with NullSocialProvider,
                // friendsFilter is never reached and the callback never runs.
                FriendsFilterCallback filter = new FriendsFilterCallback(service, friendsFilter);
                SocialNetwork.FACEBOOK.provider.loadFriends(filter);

            }
        };
    }

    /**
     * Reads only the partners registered for giftType while the loader runs, and skips the
     * Facebook friend list and the cooldown filter entirely.
     */
    private static Callbacks.Consumer<Callbacks.BiConsumer<List<UserSocialInfo>, String>> createListLoader(final GiftType giftType) {
        return new Callbacks.Consumer<Callbacks.BiConsumer<List<UserSocialInfo>, String>>() {
            @Override public void accept(final Callbacks.BiConsumer<List<UserSocialInfo>, String> callback_) {
                final Callbacks.BiConsumer<List<UserSocialInfo>, String> callback = callback_;
                final List<UserSocialInfo> list = new ArrayList<UserSocialInfo>();
                boolean duplicate;
                // Same duplicate rule as in createLoader: a partner is dropped when an earlier
                // entry's socialId equals the partner's id on that entry's network.
                for (Partner partner : GameApp.getService(SocialService.class).registerScreen(giftType)) {
                    // check dups
                    duplicate = false;
                    for (int i = 0, length = list.size(); i < length; i++) {
                        UserSocialInfo f1 = list.get(i);
                        if (TextUtils2.isEqual(f1.socialId, partner.getSocialId(f1.network))) {
                            duplicate = true;
                            break;
                        }
                    }
                    // add
                    if (!duplicate) {
                        SocialNetwork network = partner.getPrimarySocialType();
                        String socialId = partner.getSocialId(network);
                        UserSocialInfo friendSI = new UserSocialInfo(network, socialId, partner.getDisplayName());
                        friendSI.setPicUrl(network.provider.translate(socialId));

                        list.add(friendSI);
                    }
                }

                String message = null;
                final aa invitedFriends = GameApp.getService(SocialService.class).getInvitedFriends();
                // Same order of messages as in createLoader. For ASK_ENERGY with no partners and
                // an invitedFriends.a of 0, giftType is non-null, so the "looks like you don't
                // have anyone" text is chosen.
                if (CollectionUtils.isEmptyList(list)) {
                    if (invitedFriends.a > 0) {
                        message = L10n.get("base", "m.pp.invite.you-send-all-requests-for-today");
                    } else if (giftType == null) {
                        message = L10n.get("base", "m.pp.invite.all-your-friends-are-playing");
                    } else {
                        message = L10n.get("base", "m.pp.invite.looks-like-you-dont-have-anyone");
                    }
                }

                final String msg_ = message;
                // The callback is not called inline; delivery goes through GameApp.postSync with
                // the list and message captured in final locals.
                GameApp.postSync(new Runnable() {
                    @Override public void run() {
                        callback.accept(list, msg_);
                    }
                });

            }
        };
    }

}
