/*
 * Keeps the player's social accounts, friend lists, partners and invites in one SaveData keyed by
 * SocialKey, and drives sign-in, partner lookup, gifts and pictures through NetworkApi and the
 * per-type providers. initProviders builds one provider per SocialType and gives each the shared
 * socialListener. Its sign-in path registers or signs in and then calls signIn, which stores the
 * user and friends and asks the gateway for partners. partnersCallback rebuilds the stored partner
 * list from that reply. Gift sending first runs a sync through SyncApi, then goes through the
 * provider and records cooldowns on matching partners.
 */
package com.telrilin.projectx.api.social;

import cm.common.gdx.ThreadUtils;
import cm.common.gdx.api.common.SaveApi;
import cm.common.gdx.api.graphics.AtlasApi;
import cm.common.gdx.app.BaseApplication;
import cm.common.gdx.app.ConfigRegistry;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.notice.Notice;
import cm.common.storage.SaveData;
import cm.common.storage.SaveFlags;
import cm.common.storage.SaveParams;
import cm.common.util.Callback;
import app.collect2.ArrayMap;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.h;
import com.badlogic.gdx.utils.au;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.SignInDialogs;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.inventory.GiftKey;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.action.GiftAction;
import com.telrilin.projectx.localization.LocaleStrings;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PartnerEntry;
import com.telrilin.projectx.model.player.PartnerUtils;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.base.MailResponse;
import com.telrilin.projectx.protocol.base.SignInResult;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.protocol.config.ConfigResponse;
import com.telrilin.projectx.config2.GiftConfig;
import com.telrilin.projectx.protocol.social.FriendsResponse;
import com.telrilin.projectx.protocol.social.PartnerData;
import com.telrilin.projectx.protocol.social.PartnerWrapper;
import com.telrilin.projectx.protocol.social.SocialIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * onCreate wires the storage, network and sync services and declares a dependency on PlayerApi;
 * onSetupDone prepares providers and merges NPC partners.
 */
public class SocialApi extends BaseApplication implements ConfigRegistry, GameModule {
    public static boolean loggingEnabled = false;
    public PartnerEntry currentPlayer;
    /**
     * Set true once partnersCallback has stored a reply; reset to false when the earliest partner
     * expiration task runs or on sign-out, so callers can tell whether stored partners are
     * current.
     */
    public boolean partnersLoaded;
    public com.telrilin.projectx.api.validation.SyncApi syncApi;
    /**
     * Single save file for all social state; each SocialKey holds one collection that the getters
     * create on first use.
     */
    public SaveData<SocialKey> storage;

    NetworkApi gateway;
    /**
     * Turns a FriendsResponse into PartnerEntry objects stamped with the response timestamp,
     * replaces the stored partner list, saves, posts partners_updated, and schedules a task that
     * clears partnersLoaded at the earliest positive partner expiration.
     */
    public Callback.ForEachCallback<FriendsResponse> partnersCallback = new Callback.ForEachCallback<FriendsResponse>() {
        @Override
        public void call(FriendsResponse response) {
            if (response != null) {
                List<PartnerData> data = response.partners;
                long timestamp = response.timestamp;
                final ArrayList<PartnerEntry> received = new ArrayList<PartnerEntry>(data.size());
                for (int i = 0, size = data.size(); i < size; i++) {
                    received.add(new PartnerEntry(data.get(i), timestamp));
                }
                // Clearing and refilling the existing list keeps the same object under PARTNERS,
                // so unmodifiable views handed out earlier, as in PartnersRefreshCallback, show
                // the new data.
                final ArrayList<PartnerEntry> partnerList = getPartners();
                partnerList.clear();
                partnerList.addAll(PartnerUtils.preparePartners(received));
                storage.flush();
                postNotice("partners_updated");
                partnersLoaded = true;

                final ArrayList<PartnerEntry> current = getPartners();
                // Only one expiration task is kept in refreshTask; the old one gets its c() call
                // before the field may be overwritten below.
                if (SocialApi.this.refreshTask != null) {
                    SocialApi.this.refreshTask.c();
                }
                // Entries with expiration 0 or less are ignored: expirations 0, 5000 and 3000 give
                // minExp 3000; if none is positive, minExp stays Long.MAX_VALUE and nothing new is
                // scheduled.
                long minExp = Long.MAX_VALUE;
                for (PartnerEntry entry : current) {
                    final long exp = entry.getExpiration();
                    minExp = exp > 0 ? Math.min(minExp, exp) : minExp;
                }
                if (minExp < Long.MAX_VALUE) {
                    SocialApi.this.refreshTask = new au.a_2() {
                        @Override
                        public void run() {
                            partnersLoaded = false;
                        }
                    };
                    GameApp.scheduleTask(refreshTask, minExp);
                }
            }
        }
    };
    /**
     * Pending task that resets partnersLoaded; null until partnersCallback first finds a positive
     * expiration.
     */
    private au.a_2 refreshTask = null;
    /**
     * Shared by every provider created in initProviders; it receives their sign-in, failure and
     * sign-out events.
     */
    private SocialSignInListener socialListener = new SocialSignInListener() {
        @Override
        public void onSignIn(final SocialType type, final SocialFriend friend, final ArrayList<SocialFriend> friends, final Callback.BoolCallback callback) {
            // Default first and last names are seeded from the social profile before any account
            // decision is made.
            CustomizationApi customizationApi = GameApp.getService(CustomizationApi.class);
            customizationApi.setDefaultFirstName(friend.getFirstName());
            customizationApi.setDefaultLastName(friend.getLastName());

            // A first sign-in for this type goes through server registration: a conflict shows the
            // conflict dialog with the caller's callback, otherwise the registration dialog gets a
            // Runnable that calls signIn with wasSignedIn false; a null reply reports false.
            if (!isSignedIn(type)) {
                gateway.registerUserWithSocialAccount(type, new Callback.ForEachCallback<SignInResult>() {
                    @Override
                    public void call(SignInResult response) {
                        new StringBuilder(">>> registerUserWithSocialAccount result: ").append(response);
                        if (response != null) {
                            if (response.isConflict()) {
                                SignInDialogs.showAccountConflict(response.conflict, friend, friends, callback);
                            } else {
                                SignInDialogs.showRegistration(response.registration, new Runnable() {
                                    @Override
                                    public void run() {
                                        signIn(type, friend, friends, callback, false, null);
                                    }
                                });
                            }
                        } else {
                            SocialApi.finishCallback(callback);
                        }
                    }
                });
            } else {
                // An account already stored for this type skips registration and signs in with
                // wasSignedIn true, posted through GameApp.postSync.
                GameApp.postSync(new Runnable() {
                    @Override
                    public void run() {
                        signIn(type, friend, friends, callback, true, null);
                    }
                });
            }
        }

        @Override
        public void onSignInFailed(Callback.BoolCallback callback) {
            SocialApi.finishCallback(callback);
        }

        @Override
        public void onSignOut(final SocialType type) {
            // Sign-out cleanup is done on the main thread, either directly or by posting the same
            // steps through GameApp.postSync.
            if (ThreadUtils.isMainThread()) {
                final SocialFriend friend = getUserMap(SocialApi.this.storage).b(type.ordinal());
                // Only a type with a stored user triggers cleanup: storage is flushed, the
                // PARTNERS entry removed and partnersLoaded cleared before social_sign_out fires;
                // the USER and FRIENDS entries are not touched here.
                if (friend != null) {
                    storage.flush();
                    storage.remove(SocialKey.PARTNERS);
                    partnersLoaded = false;
                    fireNotice("social_sign_out", type);
                }
            } else {
                GameApp.postSync(new Runnable() {
                    @Override
                    public void run() {
                        final SocialFriend friend = getUserMap(storage).b(type.ordinal());
                        if (friend != null) {
                            storage.flush();
                            storage.remove(SocialKey.PARTNERS);
                            partnersLoaded = false;
                            fireNotice("social_sign_out", type);
                        }
                    }
                });
            }
        }
    };
    /**
     * Set at the end of initProviders so that onSetupDone builds providers only when they don't
     * exist yet.
     */
    private boolean initialized = false;

    /**
     * Reports failure (false) to an optional BoolCallback; a null callback is ignored.
     */
    public static void finishCallback(Callback.BoolCallback callback) {
        if (callback != null) callback.call(false);
    }

    /**
     * Builds and loads a SaveData separate from the registered storage field; signIn uses it when
     * that field is null.
     */
    public static SaveData<SocialKey> createStorage() {
        SaveData<SocialKey> storage = newStorage();
        new StringBuilder(">>> storage: ").append(storage);
        storage.load();
        return storage;
    }

    /**
     * Returns the map under USER, putting an empty one with capacity 8 when absent; callers index
     * it by SocialType ordinal.
     */
    public static v<Integer, SocialFriend> getUserMap(SaveData<SocialKey> storage) {
        v<Integer, SocialFriend> friendMap = storage.get(SocialKey.USER, (Class) null);
        if (friendMap == null) {
            friendMap = new v<Integer, SocialFriend>(8);
            storage.put(SocialKey.USER, friendMap);
        }
        return friendMap;
    }

    /**
     * Every call creates a new SaveData over the same social2.save file with the same parameters
     * and serialization flags, so the instances from onCreate and createStorage share one file.
     */
    private static SaveData<SocialKey> newStorage() {
        return new SaveData<SocialKey>("social2.save", "a8#*9@!73fd", 1, new SaveParams.Param[]{SaveParams.DEFAULT, SaveFlags.OBJECT_MAP, SaveFlags.ARRAY_LIST, SaveFlags.ARRAY_MAP, SaveFlags.LONG, SaveFlags.ENUM});
    }

    /**
     * Adapts the caller's callback to downloads that deliver a com.badlogic.gdx.c.a_2 value; each
     * value is passed through r.a and the result is forwarded.
     */
    private static Callback.ForEachCallback<com.badlogic.gdx.c.a_2> wrapImageCallback(final Callback.ForEachCallback<com.badlogic.gdx.scenes.scene2d.b.i> callback) {
        return new Callback.ForEachCallback<com.badlogic.gdx.c.a_2>() {
            @Override
            public void call(com.badlogic.gdx.c.a_2 pixmap) {
                callback.call(com.badlogic.gdx.scenes.scene2d.r.a(pixmap));
            }
        };
    }

    @Override
    public void onCreate() {
        // Keeps the instance SaveApi returns from register, not the one passed in.
        storage = GameApp.getService(SaveApi.class).register(newStorage());

        gateway = GameApp.getService(NetworkApi.class);
        syncApi = GameApp.getService(SyncApi.class);
        dependsOn(PlayerApi.class);
    }

    @Override
    public void onSetupDone() {
        new StringBuilder(">>> social api setup done ").append(initialized);
        // Providers are built only once, but setup runs on every provider each time this method is
        // called.
        if (!initialized) {
            initProviders();
        }

        for (SocialType type : SocialType.values()) {
            type.provider.setup();
        }

        // The NPC merge is posted through postSync and runs only when ConfigApi holds a downloaded
        // config; without one, stored NPC partners stay as they are.
        GameApp.postSync(new Runnable() {
            @Override
            public void run() {
                final ConfigResponse configResponse = GameApp.getService(ConfigApi.class).downloadManager.config;

                if (configResponse != null) {
                    List<PartnerWrapper> wrappers = configResponse.npc.partners;
                    ArrayList<PartnerEntry> entries = getNpcPartners();
                    for (int i = 0, size = wrappers.size(); i < size; i++) {
                        PartnerWrapper wrapper = wrappers.get(i);

                        // Stored NPC entries are matched by social ids: unmatched wrappers become
                        // new entries stamped with the current time, while matched ones have
                        // socialIds.a() called and then receive every config id, mapped from
                        // protocol network to SocialType, plus the new profile and playerId.
                        final PartnerEntry entry = PartnerUtils.findEntry(entries, wrapper.data.socialIds.ids);

                        if (entry == null) {
                            entries.add(new PartnerEntry(wrapper.data, System.currentTimeMillis()));
                        } else {
                            PartnerData newData = wrapper.data;

                            entry.socialIds.a();
                            for (Map.Entry<SocialNetwork, String> ent : newData.socialIds.ids.entrySet()) {
                                entry.socialIds.a(SocialType.fromProtocol(ent.getKey()), ent.getValue());
                            }

                            entry.profile = newData.profile;
                            entry.playerId = newData.playerId;
                        }
                    }

                    // check for removed partners
                    if (entries.size() != wrappers.size()) {
                        // The removal scan runs only when the counts differ, e.g. 3 stored entries
                        // against 2 config wrappers; it walks backwards so removals keep indices
                        // valid, and drops entries with no matching wrapper.
                        for (int i = entries.size() - 1; i >= 0; i--) {
                            final PartnerEntry entry = entries.get(i);

                            PartnerWrapper wrapper = PartnerUtils.findWrapper(wrappers, entry.socialIds);
                            if (wrapper == null) {
                                entries.remove(i);
                            }
                        }
                    }
                    // Saving happens only inside the config branch, so nothing is flushed when
                    // there is no config.
                    storage.flush();
                }
            }
        });
    }

    /**
     * Creates one provider per SocialType, FACEBOOK or NPC, each wired to socialListener; any
     * other enum constant throws AssertionError, so every SocialType needs a case here.
     */
    public void initProviders() {
        for (final SocialType type : SocialType.values()) {
            SocialProvider provider;
            switch (type) {
                case FACEBOOK:
                    provider = new FacebookProvider();
                    break;

                case NPC:
                    provider = new NpcProvider();
                    break;

                default:
                    throw new AssertionError("social provider not found: " + type);
            }
            provider.listener = socialListener;
            type.provider = provider;
        }
        initialized = true;
    }

    /**
     * Only types with a stored user are signed out, and no callback is passed.
     */
    public void signOutAll() {
        for (SocialType socialType : SocialType.values())
            if (getSocialUser(socialType) != null)
                socialType.provider.signOut((Callback.BoolCallback) null);
    }

    /**
     * Stores the user and friend list under this type's ordinal, fires social_sign_in, then
     * requests partners, with partnersCallback handling the reply. The caller's callback gets true
     * as soon as the request is sent, not when its reply arrives.
     */
    public void signIn(final SocialType type, final SocialFriend user, final ArrayList<SocialFriend> friends, final Callback.BoolCallback callback, boolean wasSignedIn, Boolean result) {
        // With no registered storage, a separately loaded SaveData receives the user and is saved
        // at once.
        if (storage != null) {
            getUserMap(storage).a(type.ordinal(), user);
        } else {
            final SaveData<SocialKey> storage = createStorage();
            getUserMap(storage).a(type.ordinal(), user);
            storage.save();
        }

        if (storage != null) {
            getFriendsMap().a(type.ordinal(), friends);
        } else {
            SaveData<SocialKey> storage = createStorage();
            getFriendsMap().a(type.ordinal(), friends);
            storage.save();
        }

        fireNotice("social_sign_in", type, user, wasSignedIn, result);

        Callback.ForEachCallback<FriendsResponse> callback1 = partnersCallback;
        // A null friend list skips building the payload and just refreshes partners.
        if (friends != null) {
            // prepare friends payload
            ArrayList<SocialIds> friendMaps = new ArrayList();
            for (int i = 0; i < friends.size(); i++) {
                final SocialFriend friendToCheck = friends.get(i);
                if (!isFriendInPartners(friendToCheck)) {
                    // skip friends that are already partners
                    HashMap<SocialNetwork, String> friendMap = new HashMap<SocialNetwork, String>(8);
                    // Each payload entry maps only this friend's network to its id, so one
                    // Facebook friend gives a SocialIds with a single pair.
                    friendMap.put(friendToCheck.type.protocol, friendToCheck.id);
                    friendMaps.add(new SocialIds(friendMap));
                }
            }

            ArrayList<SocialIds> existingPartners = buildFriendsPayload();

            // For example, two new friends or one partner missing from the friend lists lead to
            // findPartners; zero of both falls back to refreshPartners.
            if (friendMaps.isEmpty() && existingPartners.isEmpty()) {
                gateway.refreshPartners(callback1);
            } else {
                gateway.findPartners(callback1, friendMaps, existingPartners);
            }
        } else {
            gateway.refreshPartners(callback1);
        }
        if (callback != null) callback.call(true);
    }

    /**
     * A type counts as signed in when the USER map's a(ordinal) is non-null.
     */
    public boolean isSignedIn(SocialType type) {
        return getUserMap(this.storage).a(type.ordinal()) != null;
    }

    public SocialFriend getSocialUser(SocialType type) {
        return getUserMap(this.storage).a(type.ordinal());
    }

    /**
     * The literal uid "player" always means the local player, whatever the type; otherwise uid
     * must equal the stored user's id for that type, and uid must not be null.
     */
    public boolean isCurrentUser(SocialType type, String uid) {
        if (uid.equals("player")) {
            return true;
        }
        final SocialFriend user = getSocialUser(type);
        return user != null && uid.equals(user.id);
    }

    /**
     * Returns the stored list itself, creating and storing an empty one on first use; callers
     * change it directly and flush storage afterwards.
     */
    public ArrayList<PartnerEntry> getPartners() {
        ArrayList<PartnerEntry> list = storage.get(SocialKey.PARTNERS, (Class) null);
        if (list == null) {
            list = new ArrayList<PartnerEntry>(8);
            storage.put(SocialKey.PARTNERS, list);
        }
        return list;
    }

    /**
     * Keys are friend names; addInvitedFriends stores the current time plus one day as the value.
     */
    public v<String, Long> getInvitedFriends() {
        v<String, Long> list = storage.get(SocialKey.INVITED_FRIENDS, (Class) null);
        if (list == null) {
            list = new v<String, Long>();
            storage.put(SocialKey.INVITED_FRIENDS, list);
        }
        return list;
    }

    /**
     * NPC partners live apart from PARTNERS under NPC; onSetupDone fills them from config.
     */
    public ArrayList<PartnerEntry> getNpcPartners() {
        ArrayList<PartnerEntry> list = storage.get(SocialKey.NPC, (Class) null);
        if (list == null) {
            list = new ArrayList<PartnerEntry>(3);
            storage.put(SocialKey.NPC, list);
        }
        return list;
    }

    /**
     * NPC ids resolve through PartnerUtils; other types return the name of the first stored friend
     * with a matching id, and no match gives an empty string.
     */
    public String getFriendLink(SocialType type, String id) {
        String result = "";
        if (PartnerUtils.isNpc(type)) {
            result = PartnerUtils.getNpcName(id);
        } else {
            final ArrayList<SocialFriend> friends = getFriendsMap().a(type.ordinal());
            if (friends != null) {
                for (int i = 0, size = friends.size(); i < size; i++) {
                    final SocialFriend friend = friends.get(i);
                    if (TextUtils2.isEqual(id, friend.id)) return friend.name;
                }
            }
        }
        return result;
    }

    /**
     * Title and text are fixed strings from the base locale bundle; the provider reports the
     * outcome through callback.
     */
    public static void sendInvite(SocialType type, a_2<String> ids, final Callback.ForEachCallback<a_2<String>> callback) {
        final String title = LocaleStrings.get("base", "m.fb.invite.title.jonin-me");

        final String text = LocaleStrings.get("base", "m.fb.invite.text.we-need-you");

        type.provider.sendInvite(ids, title, text, callback);
    }

    /**
     * Each invite is stamped to end 86,400,000 ms (24 h) from now, keyed by friend name, and
     * storage is flushed after each entry.
     */
    public void addInvitedFriends(List<SocialFriend> sentFriends) {
        for (int i = 0, size = sentFriends.size(); i < size; i++) {
            final SocialFriend f = sentFriends.get(i);
            final String id = f.name;
            getInvitedFriends().a(id, System.currentTimeMillis() + 1000L * 60 * 60 * 24);
            storage.flush();
        }
    }

    /**
     * Runs a sync first and uses the provider only when the sync returns OK; any other sync result
     * goes straight to callback. A non-null provider result starts each returned uid's cooldown,
     * fires send_gifts with one GiftAction per uid and reports OK; a null result reports null.
     */
    public void sendGift(final SocialType type, final GiftType giftType, final a_2<String> ids, final String message, final Callback.ForEachCallback<MailResponse> callback) {
        syncApi.sync(new Callback.ForEachCallback<MailResponse>() {
            @Override
            public void call(final MailResponse pe) {
                System.out.println(">>> pe: " + pe);
                if (pe == MailResponse.OK) {
                    type.provider.sendGift(giftType, ids, new Callback.ForEachCallback<a_2<String>>() {
                        @Override
                        public void call(a_2<String> social) {
                            if (social != null) {
                                ArrayList<GiftAction> actions = new ArrayList<GiftAction>(social.b);
                                for (int i = 0, size = social.b; i < size; i++) {
                                    final String uid = social.a(i);
                                    markGiftSent(type, uid, giftType);
                                    actions.add(new GiftAction(giftType, type, uid, message));
                                }
                                fireNotice("send_gifts", actions, giftType, social);
                                if (callback != null) callback.call(MailResponse.OK);
                            } else {
                                if (callback != null) callback.call(null);
                            }
                        }
                    });
                } else {
                    if (callback != null) callback.call(pe);
                }
            }
        });
    }

    /**
     * The same provider step as in sendGift but with no sync of its own; sendGifts calls it once
     * per grouped key after its single sync.
     */
    private void sendGiftWithProvider(final SocialType type, final GiftType giftType, a_2<String> ids, final String message, final Callback.ForEachCallback<MailResponse> callback) {
        type.provider.sendGift(giftType, ids, new Callback.ForEachCallback<a_2<String>>() {
            @Override
            public void call(a_2<String> social) {
                if (social != null) {
                    ArrayList<GiftAction> actions = new ArrayList<GiftAction>(social.b);
                    for (int i = 0, size = social.b; i < size; i++) {
                        final String uid = social.a(i);
                        markGiftSent(type, uid, giftType);
                        actions.add(new GiftAction(giftType, type, uid, message));
                    }
                    fireNotice("send_gifts", actions, giftType, social);
                    if (callback != null) callback.call(MailResponse.OK);
                } else {
                    if (callback != null) callback.call(null);
                }
            }
        });
    }

    /**
     * One sync, then gifts are grouped by gift type, social type and message into one recipient
     * set per group and sent one group at a time. callback gets (key, success) after each group
     * and (null, true) at the end, or (null, false) when the sync fails.
     */
    public void sendGifts(final List<Gift> gifts, final Callback.BiCallback<GiftKey, Boolean> callback) {
        syncApi.sync(new Callback.ForEachCallback<MailResponse>() {
            @Override
            public void call(MailResponse pe) {
                if (pe == MailResponse.OK) {
                    final ArrayMap<GiftKey, a_2<String>> arrayMap = new ArrayMap<GiftKey, a_2<String>>(null, null, false, 2);
                    // searchKey is reused for every lookup; three gifts sharing type, network and
                    // message but going to two recipients form one group.
                    final GiftKey searchKey = new GiftKey();

                    for (int i = 0, size = gifts.size(); i < size; i++) {
                        Gift gift = gifts.get(i);

                        GiftType type = gift.giftType;

                        SocialType socialType = gift.socialType;
                        String message = gift.message;

                        searchKey.giftType = type;
                        searchKey.socialType = socialType;
                        searchKey.message = message;

                        a_2<String> targetIdSet = arrayMap.get(searchKey, false);
                        if (targetIdSet == null) {
                            // create for each new key a copy to avoid (unexpected) key modification from outside
                            final GiftKey newKey = new GiftKey(searchKey.giftType, searchKey.socialType, searchKey.message);
                            // Recipient sets come from h.b and are handed back through h.a in
                            // releaseGiftMap.
                            targetIdSet = h.b(a_2.class);

                            arrayMap.put(newKey, targetIdSet);
                        }

                        targetIdSet.a(gift.recipientId, false);

                        new StringBuilder("dublicate recepients for giftType: ").append(gift.giftType);
                        targetIdSet.a(gift.recipientId);
                    }

                    final Iterator<Map.Entry<GiftKey, a_2<String>>> iterator = arrayMap.entrySet().iterator();

                    // Self-driving chain: this callback is called once with OK to start, then
                    // passes itself to each sendGiftWithProvider, so every reply reports the
                    // finished group and starts the next.
                    new Callback.ForEachCallback<MailResponse>() {

                        GiftKey current;

                        @Override
                        public void call(final MailResponse pe) {
                            // current is still null on the starting call, so no group is reported
                            // before one is sent.
                            if (current != null && callback != null) {
                                callback.call(current, pe == MailResponse.OK);
                            }
                            if (iterator.hasNext()) {
                                final Map.Entry<GiftKey, a_2<String>> next = iterator.next();
                                current = next.getKey();
                                final a_2<String> recepients = next.getValue();
                                final SocialType type = current.socialType;

                                final GiftType giftType = current.giftType;
                                final String message = current.message;

                                sendGiftWithProvider(type, giftType, recepients, message, this);
                            } else {
                                // After the last group, the sets are released and the map cleared
                                // before the final (null, true), which does not depend on the
                                // per-group results.
                                releaseGiftMap(arrayMap);
                                if (callback != null) callback.call(null, true);
                            }
                        }
                    }.call(MailResponse.OK);
                } else {
                    if (callback != null) callback.call(null, false);
                }
            }
        });
    }

    /**
     * Sets the cooldown end, now plus the configured cooldown, on the first partner whose id for
     * this type equals uid; with no gift config or no matching partner nothing changes.
     */
    public void markGiftSent(SocialType type, String uid, GiftType giftType) {
        final GiftConfig giftConfig = GameApp.getService(ConfigApi.class).findGiftEntry(giftType);
        new StringBuilder("unknown gift type: ").append(giftType);
        if (giftConfig != null) {
            for (PartnerEntry entry : getPartners()) {
                if (uid.equals(entry.getSocialId(type))) {
                    entry.giftCooldowns.put(giftType, System.currentTimeMillis() + giftConfig.cooldown);
                    storage.flush();
                    break;
                }
            }
        }
    }

    /**
     * Builds a new list of partners that report the gift as available; the stored list is not
     * changed.
     */
    public ArrayList<PartnerEntry> getPartnersWithGift(GiftType giftType) {
        ArrayList<PartnerEntry> partners = getPartners();
        ArrayList<PartnerEntry> entries = new ArrayList<PartnerEntry>(partners.size());
        for (int i = 0, size = partners.size(); i < size; i++) {
            PartnerEntry entry = partners.get(i);
            if (entry.isGiftAvailable(giftType)) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * Stops at the first partner that has this id for the type and the gift available.
     */
    public boolean hasPartnerWithGift(SocialType type, String uid, GiftType giftType) {
        ArrayList<PartnerEntry> partners = getPartners();
        for (int i = 0, size = partners.size(); i < size; i++) {
            PartnerEntry entry = partners.get(i);
            if (TextUtils2.isEqual(entry.getSocialId(type), uid) && entry.isGiftAvailable(giftType)) return true;
        }
        return false;
    }

    /**
     * Reads the first size slots of values directly, calls d() on each set and passes it to h.a,
     * then clears the map.
     */
    private void releaseGiftMap(ArrayMap<GiftKey, a_2<String>> arrayMap) {
        for (int i = 0, size = arrayMap.size; i < size; i++) {
            a_2<String> ids = (a_2<String>) arrayMap.values[i];
            ids.d();
            h.a(ids);
        }
        arrayMap.clear();
    }

    /**
     * Sets the provider on every SocialType constant to null.
     */
    @Override
    public void dispose() {
        super.dispose();
        for (SocialType t : SocialType.values()) {
            t.provider = null;
        }
    }

    /**
     * A null entry stands for the local player and is resolved through the "player" uid.
     */
    public String getPartnerName(PartnerEntry entry) {
        if (entry == null) {
            return getDisplayName(SocialType.FACEBOOK, "player");
        }
        final SocialType type = entry.getMainType();
        return getDisplayName(type, entry.getSocialId(type));
    }

    /**
     * Checked in order: NPC name, then the local player's PlayerApi name, then the stored friend
     * name from getFriendLink.
     */
    public String getDisplayName(SocialType socialType, String socialId) {
        if (PartnerUtils.isNpc(socialType)) {
            return PartnerUtils.getNpcName(socialId);
        } else if (isCurrentUser(socialType, socialId)) {
            return GameApp.getService(PlayerApi.class).getName();
        } else {
            return getFriendLink(socialType, socialId);
        }
    }

    /**
     * Returns whether a picture was requested: NPC drawables come from the atlas at once, other
     * ids download through their provider, and the local player's picture is fetched with the id
     * of the first signed-in type; with no signed-in type it returns false.
     */
    public boolean loadPicture(SocialType socialType, String socialId, Callback.ForEachCallback<com.badlogic.gdx.scenes.scene2d.b.i> callback) {
        boolean result = false;
        if (PartnerUtils.isNpc(socialType)) {
            // npc
            com.badlogic.gdx.scenes.scene2d.b.i region = GameApp.getService(AtlasApi.class).getDrawable(PartnerUtils.getNpcPictureName(socialId));
            callback.call(region);
            result = true;
        } else if (isCurrentUser(socialType, socialId)) {
            // the player's picture is always requested from facebook
            final Callback.ForEachCallback<com.badlogic.gdx.c.a_2> wrapCallback = SocialApi.wrapImageCallback(callback);
            // Types are tried in enum order, and the first one with a stored user supplies the id,
            // even when that type isn't FACEBOOK.
            for (SocialType type : SocialType.values()) {
                final SocialFriend user = getSocialUser(type);
                if (user != null) {
                    requestWithProvider(user.id, SocialType.FACEBOOK, wrapCallback);
                    return true;
                }
            }
        } else {
            requestWithProvider(socialId, socialType, wrapImageCallback(callback));
            result = true;
        }
        return result;
    }

    /**
     * The provider for socialType maps the id to an account string before the download.
     */
    public void requestWithProvider(String socialId, SocialType socialType, Callback.ForEachCallback<com.badlogic.gdx.c.a_2> callback) {
        final String account = socialType.provider.getAccount(socialId);
        requestWithAccount(socialId, account, callback);
    } // request by socialType

    public void requestWithAccount(String socialId, String account, Callback.ForEachCallback<com.badlogic.gdx.c.a_2> callback) {
        gateway.downloadPicture(socialId, account, callback);
    } // request by account

    /**
     * Friend lists are indexed by SocialType ordinal; the map is created empty with capacity 8 on
     * first use.
     */
    private v<Integer, ArrayList<SocialFriend>> getFriendsMap() {
        v<Integer, ArrayList<SocialFriend>> friendMap = storage.get(SocialKey.FRIENDS, (Class) null);
        if (friendMap == null) {
            friendMap = new v<Integer, ArrayList<SocialFriend>>(8);
            storage.put(SocialKey.FRIENDS, friendMap);
        }
        return friendMap;
    }

    @Override
    public void onNotice(Notice notice) {
        // After EVENT_PLAYER_REGISTERED the social storage is synced.
        if (notice.isSameId("EVENT_PLAYER_REGISTERED")) {
            storage.sync();
        }
    }

    /**
     * For each partner with a playerId other than -1 that no stored friend list contains, collects
     * all of its network ids under protocol keys, so signIn can send them to findPartners.
     */
    private ArrayList<SocialIds> buildFriendsPayload() {
        ArrayList<SocialIds> allPayload = new ArrayList();
        ArrayList<PartnerEntry> partners = getPartners();
        for (int i = 0, size = partners.size(); i < size; i++) {
            PartnerEntry entry = partners.get(i);
            // only partners that are missing from the social friend lists
            if (entry.playerId != -1 && !hasFriendInList(entry)) {
                HashMap<SocialNetwork, String> networkMap = new HashMap<SocialNetwork, String>(8);
                Iterator<v.b<SocialType, String>> iterator = entry.socialIds.c();

                while (iterator.hasNext()) {
                    v.b<SocialType, String> friendEntry = iterator.next();
                    networkMap.put(friendEntry.a.protocol, friendEntry.b);
                }

                allPayload.add(new SocialIds(networkMap));
            }
        }
        return allPayload;
    }

    /**
     * True when any stored partner has this friend's id under the friend's type; friend.id must
     * not be null.
     */
    private boolean isFriendInPartners(SocialFriend friend) {
        final ArrayList<PartnerEntry> partners = getPartners();
        for (int i = 0, size = partners.size(); i < size; i++) {
            final PartnerEntry entry = partners.get(i);
            if (friend.id.equals(entry.socialIds.a(friend.type))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks each of the partner's (type, id) pairs against the stored friend list for that type;
     * one match is enough.
     */
    private boolean hasFriendInList(PartnerEntry partnerEntry) {
        final v<Integer, ArrayList<SocialFriend>> friendsMap = getFriendsMap();

        final Iterator<v.b<SocialType, String>> iterator = partnerEntry.socialIds.c();
        while (iterator.hasNext()) {
            final v.b<SocialType, String> entry = iterator.next();

            final ArrayList<SocialFriend> socialFriends = friendsMap.a(entry.a.ordinal());
            if (socialFriends != null) {
                for (int i = 0, size = socialFriends.size(); i < size; i++) {
                    if (entry.b.equals(socialFriends.get(i).id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the NPC partner whose NPC id is "dummy1", or null when there is none.
     */
    public PartnerEntry getDummyPartner() {
        for (PartnerEntry npc : getNpcPartners()) {
            if ("dummy1".equals(npc.socialIds.a(PartnerUtils.npcType()))) {
                return npc;
            }
        }
        return null;
    }

    /**
     * USER and FRIENDS map SocialType ordinals to the user and to friend lists, PARTNERS and NPC
     * hold partner lists, and INVITED_FRIENDS maps names to invite end times.
     */
    public enum SocialKey {
        USER, FRIENDS, PARTNERS, NPC, INVITED_FRIENDS
    }
}
