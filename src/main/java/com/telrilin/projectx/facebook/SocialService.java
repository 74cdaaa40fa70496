/*
 * Keeps the player's social state in one EnumStorage keyed by SocialKey: linked accounts and
 * friend lists per network, partners, NPC partners and invited friends. It links that state to the
 * network providers, the network API and gift validation. setup creates the storage and fetches
 * the services; setupDone builds and initialises the providers, then syncs the saved NPC partners
 * with the configured ones. applySignIn stores an account and its friends and requests partners,
 * which partnersLoaded stores and times. Gifts pass validation, then a provider's sendRequests,
 * then SendGiftsCallback, which records the cooldowns that registerScreen and canReceiveGift read.
 */
package com.telrilin.projectx.facebook;

import app.core2.AppScreen;
import app.core2.GameApp;
import app.core2.SetupListener;
import app.core2.Setupable;
import app.notice.Notice;
import app.platform.io.StorageManager;
import app.ui.style.StyleProvider;
import app.serial.EnumStorage;
import app.serial.SerializeHelper;
import app.serial.StorableSerializers;
import app.util.Callbacks.BiConsumer;
import app.util.Callbacks.BooleanListener;
import app.util.Callbacks.Consumer;
import app.common.TextUtils2;

import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.au;

import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.SocialGiftRequest;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.customization.NpcPartnerHelper;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.rpc.StatusCode;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.inventory2.GiftItemConfig;
import com.telrilin.projectx.rpc.social.FriendProfile;
import com.telrilin.projectx.rpc.social.NPC;
import com.telrilin.projectx.rpc.social.PartnerResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialService extends AppScreen implements SetupListener, Setupable {
    public static boolean enabled;
    /**
     * Created in setup. Every lazy getter below reads it, so none of them can run before setup.
     */
    public EnumStorage<SocialKey> storage;
    public Partner localPlayer;
    /**
     * NetworkApi fetched in setup; it handles social login, partner loads, friend refreshes and
     * image downloads.
     */
    NetworkApi requests;
    /**
     * Replaces the stored partners with the converted response, with missing customizations filled
     * in by NpcPartnerHelper. It then marks storage dirty, posts "partners_updated" and sets
     * partnersUpdated. Finally it schedules a ResetPartnersTask after the shortest positive
     * partner cooldown. A null response changes nothing.
     */
    public Consumer<PartnerResponse> partnersLoaded = new Consumer<PartnerResponse>() {
        @Override
        public void accept(PartnerResponse result) {
            if (result != null) {
                ArrayList<Partner> convertedPartners = new ArrayList<Partner>(result.partners.size());

                for (int i = 0, size = result.partners.size(); i < size; i++) {
                    com.telrilin.projectx.rpc.social.Partner partner = result.partners.get(i);
                    convertedPartners.add(new Partner(partner, result.currentServerTime));
                }

                ArrayList<Partner> partners = getPartners();
                // Clearing and refilling keeps the same list object under PARTNERS, so lists
                // obtained earlier from getPartners see the new partners.
                partners.clear();
                partners.addAll(NpcPartnerHelper.fillMissingCustomizations(convertedPartners));
                storage.markDirty();
                post("partners_updated");
                partnersUpdated = true;

                ArrayList<Partner> pickers = getPartners();
                // The earlier task is dropped before a new one is planned, so only the latest
                // response's cooldowns drive the reset.
                if (resetTimer != null) resetTimer.c(); // cancel
                // Example: cooldowns 0, 5000 and 2000 leave cd at 2000, which becomes the delay.
                // When no cooldown is positive, cd stays Long.MAX_VALUE and nothing is scheduled.
                long cd = Long.MAX_VALUE;
                for (Partner partner : pickers) {
                    long cooldown = partner.getCooldownRemaining();
                    if (cooldown > 0) {
                        if (cooldown < cd) cd = cooldown;
                    }
                }
                if (cd < Long.MAX_VALUE) {
                    resetTimer = new ResetPartnersTask(SocialService.this);
                    GameApp.scheduleLoop(resetTimer, cd);
                }
            }
        }
    };
    /**
     * Set once partners arrive; cleared by sign-out and by ResetPartnersTask.
     */
    public boolean partnersUpdated = false;
    /**
     * The task scheduled by the last partnersLoaded call, kept so the next call can cancel it.
     */
    private au.a_2 resetTimer = null;
    /**
     * Handed to every provider as its service in initProviders.
     */
    private SocialService2 listener = new SocialListener(this);

    /**
     * Set by initProviders, so a later setupDone call, for example from setConfig, does not build
     * the providers again.
     */
    private boolean providersReady = false;
    /**
     * Fetched in setup; every gift send waits for its validatePending result.
     */
    public ValidationApi giftService;

    /**
     * Stores the user under the network's ordinal and the friend list under FRIENDS, posts
     * "social_sign_in" and asks the server for partners. It reports true to the callback once the
     * requests are sent, not when partners arrive. The request is a friend refresh when there are
     * friends that are not partners or partners that are not friends. Otherwise, including when
     * userFriends is null, it is a plain partner load.
     */
    public final void applySignIn(SocialNetwork network, UserSocialInfo user, ArrayList<UserSocialInfo> userFriends, BooleanListener callback, boolean newSignIn, Boolean giftMessages) {
        if (storage != null) {
            getUserAccounts(storage).a(Integer.valueOf(network.ordinal()), user);
        } else {
            // Without live storage, each write loads its own copy of the save through
            // createSavedStorage, changes one entry and flushes it.
            EnumStorage<SocialKey> instance = createSavedStorage();
            getUserAccounts(instance).a(Integer.valueOf(network.ordinal()), user);
            instance.flush();
        }

        if (storage != null) {
            getFriendsMap().a(Integer.valueOf(network.ordinal()), userFriends);
        } else {
            EnumStorage<SocialKey> instance = createSavedStorage();
            aa<Integer, ArrayList<UserSocialInfo>> friendsMap = instance.getAs(SocialKey.FRIENDS, null);
            if (friendsMap == null)
                instance.put(SocialKey.FRIENDS, friendsMap = new aa<Integer, ArrayList<UserSocialInfo>>(8));
            friendsMap.a(Integer.valueOf(network.ordinal()), userFriends);
            instance.flush();
        }

        post("social_sign_in", network, user, newSignIn, giftMessages);
        Consumer<PartnerResponse> loadedCallback = this.partnersLoaded;

        if (userFriends != null) {
            ArrayList<FriendProfile> friends = new ArrayList<FriendProfile>();

            for (int i = 0, size = userFriends.size(); i < size; i++) {
                UserSocialInfo friend = userFriends.get(i);
                // look through registered partners and exclude them from response since they're processed separately
                if (!isInPartners(friend)) {
                    // Each friend becomes a FriendProfile holding one id, keyed by its network's
                    // platformId.
                    HashMap<StatusCode, String> socialId = new HashMap<StatusCode, String>(8);
                    socialId.put(friend.network.platformId, friend.socialId);
                    friends.add(new FriendProfile(socialId));
                }
            }

            ArrayList<FriendProfile> partners = collectPartnerData();
            // Example: if every friend is already a partner and every partner is already a friend,
            // both lists are empty and a plain loadPartners is sent.
            if (friends.isEmpty() && partners.isEmpty()) {
                requests.loadPartners(loadedCallback);
            } else {
                requests.refreshFriends(loadedCallback, friends, partners);
            }
        } else {
            requests.loadPartners(loadedCallback);
        }

        // callback to game
        if (callback != null) callback.accept(true);
    }

    /**
     * A null listener is ignored.
     */
    public static void notifyFailure(BooleanListener callback) {
        if (callback != null) callback.accept(false);
    }

    /**
     * Needs storage to be set up; it checks the user-accounts entry for the network's ordinal.
     */
    public final boolean hasAccount(SocialNetwork network) {
        final UserSocialInfo userSocialInfo = getUserAccounts(storage).a(Integer.valueOf(network.ordinal()));
        return userSocialInfo != null;
    }

    public final UserSocialInfo getAccount(SocialNetwork network) {
        return getUserAccounts(storage).a(Integer.valueOf(network.ordinal()));
    }

    /**
     * The literal id "player" always matches; getPlayerName passes it for a null partner. Any
     * other id must equal the stored account's socialId, and with no account stored the result is
     * false.
     */
    public final boolean isSignedInAs(SocialNetwork network, String socialId) {
        if (socialId.equals("player")) return true;
        UserSocialInfo info = getAccount(network);
        return info != null && socialId.equals(info.socialId);
    }

    /**
     * Creates and stores an empty list on first access, so callers never get null. The list
     * returned is the stored object itself, so changes to it change the saved state.
     */
    public final ArrayList<Partner> getPartners() {
        ArrayList<Partner> arr = storage.getAs(SocialKey.PARTNERS, null);
        if (arr == null) storage.put(SocialKey.PARTNERS, arr = new ArrayList<Partner>(8));
        return arr;
    }

    /**
     * Keys are friends' fullName values, written by markInvited and checked by
     * FriendsFilterCallback.
     */
    public final aa<String, Long> getInvitedFriends() {
        aa<String, Long> map = storage.getAs(SocialKey.INVITED_FRIENDS, null);
        if (map == null) storage.put(SocialKey.INVITED_FRIENDS, map = new aa<String, Long>());
        return map;
    }

    /**
     * Same lazy creation as getPartners, for the NPC key; setupDone keeps this list in step with
     * the configured NPCs.
     */
    public final ArrayList<Partner> getNpcs() {
        ArrayList<Partner> arr = storage.getAs(SocialKey.NPC, null);
        if (arr == null) storage.put(SocialKey.NPC, arr = new ArrayList<Partner>(3));
        return arr;
    }


    /**
     * The untranslated id goes to downloadImage first, and the network provider's translation of
     * it goes second.
     */
    public final void requestFromProvider(final String socialId, SocialNetwork scope, Consumer<com.badlogic.gdx.c.a_2> callback) {
        requestSocial(socialId, scope.provider.translate(socialId), callback);
    }

    public final void requestSocial(String token, String socialId, Consumer<com.badlogic.gdx.c.a_2> future) {
        requests.downloadImage(token, socialId, future);
    }

    /**
     * Returns the friend's full name; NPC ids resolve to localized names,
     * and an unknown id gives an empty string.
     */
    public final String findFriendName(SocialNetwork network, String socialId) {
        if (NpcPartnerHelper.isNpcType(network)) return NpcPartnerHelper.getNpcLocalizedName(socialId);
        ArrayList<UserSocialInfo> userSocialInfos = getFriendsMap().a(Integer.valueOf(network.ordinal()));
        if (userSocialInfos != null) {

            for (int i = 0, size = userSocialInfos.size(); i < size; i++) {
                UserSocialInfo friend = userSocialInfos.get(i);
                // Matches through TextUtils2.contains with the requested id first and the friend's
                // id second. The first match in list order wins.
                if (TextUtils2.contains(socialId, friend.socialId)) return friend.fullName;
            }
        }
        return "";
    }

    /**
     * Title and text come from the "base" localization bundle; the invites consumer gets whatever
     * the provider reports.
     */
    public static void inviteFriends(final SocialNetwork network, a_2<String> userSocialIds, final Consumer<a_2<String>> invites) {
        String title = L10n.get("base", "m.fb.invite.title.jonin-me");
        String message = L10n.get("base", "m.fb.invite.text.we-need-you");

        network.provider.sendInvites(userSocialIds, title, message, invites);
    }

    /**
     * Each invited friend's fullName is written with the current time plus 86,400,000 ms (60 * 60
     * * 24 * 1000), one day ahead.
     */
    public final void markInvited(List<UserSocialInfo> invites) {
        for (int i = 0, size = invites.size(); i < size; i++) {
            String socialId = invites.get(i).fullName;
            getInvitedFriends().a(socialId, System.currentTimeMillis() + 60L * 60L * 24L * 1000L);
            // Storage is marked dirty once per friend; an empty list leaves storage untouched.
            storage.markDirty();
        }
    }

    /**
     * Only a VALUE_0 validation outcome sends through the network's provider, whose answer reaches
     * the callback through SendGiftsCallback. Any other outcome goes straight to the callback.
     */
    public final void sendGift(final SocialNetwork network, final GiftType giftType, final a_2<String> recipients, final String giftSubId, final Consumer<Tier> callback) {
        giftService.validatePending(new Consumer<Tier>() {
            @Override
            public void accept(Tier error) {
                if (error == Tier.VALUE_0) {
                    network.provider.sendRequests(giftType, recipients, new SendGiftsCallback(SocialService.this, network, giftType, giftSubId, callback));
                } else {
                    if (callback != null) {
                        callback.accept(error);
                    }
                }
            }
        });
    }

    /**
     * Batch form of sendGift: the callback gets each group's request and success flag, then a
     * final (null, true), or (null, false) if validation fails.
     */
    public final void sendGifts(final List<GiftRecord> gifts, final BiConsumer<SocialGiftRequest, Boolean> callback) {
        giftService.validatePending(new GiftBatchCallback(this, gifts, callback));
    }

    /**
     * Finds the gift's config through ChapterManager.registerScreen, and without a config nothing
     * changes. The first partner whose id on this network equals id gets a cooldown ending now
     * plus coolDown; a coolDown of 3600000 gives now + 3600000. Later partners with the same id
     * are left alone.
     */
    public final void setGiftCooldown(SocialNetwork network, String id, GiftType giftType) {
        GiftItemConfig giftItem = GameApp.getService(ChapterManager.class).registerScreen(giftType);
        new StringBuilder().append("unknown gift type: ").append(giftType);
        if (giftItem == null) return;

        ArrayList<Partner> partners = getPartners();
        for (int i = 0, size = partners.size(); i < size; i++) {
            Partner picker = partners.get(i);
            if (id.equals(picker.getSocialId(network))) {
                picker.giftCooldowns.put(giftType, System.currentTimeMillis() + giftItem.coolDown);
                storage.markDirty();
                return;
            }
        }
    }

    /**
     * Builds a new list, in stored order, of the partners whose cooldown for this gift type is
     * over; the stored list is not changed.
     */
    public final ArrayList<Partner> registerScreen(GiftType giftType) {
        ArrayList<Partner> source = getPartners();
        ArrayList<Partner> dest = new ArrayList<Partner>(source.size());

        for (int i = 0, size = source.size(); i < size; i++) {
            Partner picker = source.get(i);
            if (picker.isGiftCooldownOver(giftType)) {
                dest.add(picker);
            }
        }
        return dest;
    }

    /**
     * True when any partner both matches id on this network through TextUtils2.contains and has
     * this gift's cooldown over; with no partners it is false.
     */
    public final boolean canReceiveGift(SocialNetwork network, String id, GiftType giftType) {
        ArrayList<Partner> list = getPartners();
        for (int i = 0, size = list.size(); i < size; i++) {
            Partner picker = list.get(i);
            if (TextUtils2.contains(picker.getSocialId(network), id) && picker.isGiftCooldownOver(giftType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null partner resolves the literal "player" id on FACEBOOK, which isSignedInAs always
     * accepts. Any other partner uses its primary network and its id there.
     */
    public final String getPlayerName(Partner partner) {
        if (partner == null)
            return resolveDisplayName(SocialNetwork.FACEBOOK, "player");
        SocialNetwork network = partner.getPrimarySocialType();
        return resolveDisplayName(network, partner.getSocialId(network));
    }

    @Override
    public final void dispose() {
        super.dispose();
        // Clears every network's provider after the base class has disposed.
        for (SocialNetwork social : SocialNetwork.values()) social.provider = null;
    }

    /**
     * Keeps what StorageManager.add returns as the live storage, fetches the network and
     * validation services, and registers PlayerProfile through registerClass.
     */
    @Override
    public final void setup() {
        StorageManager sm = GameApp.getService(StorageManager.class);
        storage = sm.add(createStorage());

        requests = GameApp.getService(NetworkApi.class);
        giftService = GameApp.getService(ValidationApi.class);
        registerClass(PlayerProfile.class);
    }

    @Override
    public final void setupDone() {
        // Providers are built once, but init runs for every network on each setupDone call.
        if (!providersReady) initProviders();

        for (SocialNetwork social : SocialNetwork.values()) social.provider.init();

        // The NPC sync is queued and reads the config only when it runs; with no config loaded it
        // changes nothing.
        GameApp.postSync(new Runnable() {
            @Override
            public void run() {
                GameConfig config = GameApp.getService(ChapterManager.class).store.configData;
                if (config != null) {
                    List<NPC> npcDefinitions = config.friends.dummyPartners;

                    // sync custom NPC friends with predefined ones
                    ArrayList<Partner> savedPartners = getNpcs();

                    for (int i = 0, size = npcDefinitions.size(); i < size; i++) {
                        NPC definition = npcDefinitions.get(i);

                        // An unmatched definition adds a new partner stamped with the current
                        // time. For a match, socialIds.a() runs first, and then each of the
                        // definition's ids is passed to socialIds.a with its network. Hints and
                        // levelPoints are also copied from the definition.
                        Partner savePartner = NpcPartnerHelper.findPartnerByIdentifiers(savedPartners, definition.partner.profile.socialIds);
                        if (savePartner == null) {
                            savedPartners.add(new Partner(definition.partner, System.currentTimeMillis()));
                        } else {
                            com.telrilin.projectx.rpc.social.Partner serverPartner = definition.partner;

                            savePartner.socialIds.a();
                            for (Map.Entry<StatusCode, String> en : serverPartner.profile.socialIds.entrySet()) {
                                savePartner.socialIds.a(SocialNetwork.fromPlatform(en.getKey()), en.getValue());
                            }

                            savePartner.hintCount = serverPartner.hints;
                            savePartner.level = serverPartner.levelPoints;
                        }
                    }

                    // Stale saves are pruned only when the counts differ. Each saved NPC with no
                    // matching definition is removed, scanning from the end so removals skip
                    // nothing; for example, of three saves, one that matches no definition is
                    // dropped, leaving two.
                    if (savedPartners.size() != npcDefinitions.size()) {
                        for (int i = savedPartners.size() - 1; i >= 0; i--) {
                            Partner savePartner = savedPartners.get(i);

                            Object match = NpcPartnerHelper.findMatchingSave(npcDefinitions, savePartner.socialIds);
                            if (match == null) {
                                savedPartners.remove(i);
                            }
                        }
                    }

                    // Storage is marked dirty whether or not anything changed.
                    storage.markDirty();
                }
            }
        });
    }

    /**
     * Calls login with a null argument on the provider of each network that has a stored account.
     */
    public void syncProviders() {
        for (SocialNetwork network : SocialNetwork.values()) {
            if (getAccount(network) != null) network.provider.login(null);
        }
    }

    /**
     * USER and FRIENDS hold per-network-ordinal maps; PARTNERS, NPC and INVITED_FRIENDS are
     * created on first access by their getters.
     */
    public enum SocialKey {
        USER, FRIENDS, PARTNERS, NPC, INVITED_FRIENDS,
    }

    /**
     * A separate instance loaded from the save file and not added to StorageManager; applySignIn
     * uses it when storage is not set up.
     */
    public static EnumStorage<SocialKey> createSavedStorage() {
        EnumStorage<SocialKey> storage = createStorage();
        storage.load();
        return storage;
    }

    /**
     * Static, so it works on the live storage and on a separately loaded copy.
     */
    public static aa<Integer, UserSocialInfo> getUserAccounts(EnumStorage<SocialKey> storage) {
        aa<Integer, UserSocialInfo> userMap = storage.getAs(SocialKey.USER, null);
        if (userMap == null) storage.put(SocialKey.USER, userMap = new aa<Integer, UserSocialInfo>(8));
        return userMap;
    }

    /**
     * Friend lists keyed by network ordinal, created on first access with capacity 8.
     */
    private aa<Integer, ArrayList<UserSocialInfo>> getFriendsMap() {
        aa<Integer, ArrayList<UserSocialInfo>> userFriends = storage.getAs(SocialKey.FRIENDS, null);
        if (userFriends == null)
            storage.put(SocialKey.FRIENDS, userFriends = new aa<Integer, ArrayList<UserSocialInfo>>(8));
        return userFriends;
    }

    /**
     * Builds one FriendProfile per partner that is not among the stored friends, holding all its
     * ids keyed by platformId.
     */
    private ArrayList<FriendProfile> collectPartnerData() {
        ArrayList<FriendProfile> result = new ArrayList<FriendProfile>();
        ArrayList<Partner> pickers = getPartners();

        for (int i = 0, size = pickers.size(); i < size; i++) {
            Partner picker = pickers.get(i);

            // Partners with level -1 are left out of the profile list.
            if (picker.level == -1) {
                continue;
            }

            if (!matchesFriends(picker)) {
                HashMap<StatusCode, String> profile = new HashMap<StatusCode, String>(8);
                for (aa.b<SocialNetwork, String> network : picker.socialIds.c()) {
                    profile.put(network.a.platformId, network.b);
                }
                result.add(new FriendProfile(profile));
            }
        }
        return result;
    }

    /**
     * True when any partner's id on the friend's network equals the friend's socialId; equals with
     * a null id is false, so a partner without an id there never matches.
     */
    private boolean isInPartners(UserSocialInfo friend) {
        ArrayList<Partner> pickers = getPartners();

        for (int i = 0, size = pickers.size(); i < size; i++) {
            Partner picker = pickers.get(i);
            String socialId = picker.socialIds.a(friend.network);
            if (friend.socialId.equals(socialId)) return true;
        }

        return false;
    }

    /**
     * True when any of the partner's ids equals the socialId of a stored friend on the same
     * network.
     */
    private boolean matchesFriends(Partner picker) {
        final aa<Integer, ArrayList<UserSocialInfo>> friends = getFriendsMap();

        for (aa.b<SocialNetwork, String> socialId : picker.socialIds.c()) {
            ArrayList<UserSocialInfo> infos = friends.a(socialId.a.ordinal());
            if (infos != null) {
                for (int i = 0, size = infos.size(); i < size; i++) {
                    UserSocialInfo friendInfo = infos.get(i);

                    if (socialId.b.equals(friendInfo.socialId)) return true;
                }
            }
        }

        return false;
    }

    /**
     * On the player-registered notice, invalidates storage and reruns setupDone, which repeats
     * provider init and the NPC sync.
     */
    @Override
    public final void setConfig(Notice notice) {
        if (notice.matchesId(PlayerProfile.EVENT_PLAYER_REGISTERED)) {
            storage.invalidate();
            setupDone();
        }
    }

    /**
     * Order matters: NPC networks win first, then the player's own id gives the profile name. Any
     * other id falls back to the friend lists, which give "" when nothing matches.
     */
    public final String resolveDisplayName(final SocialNetwork network, final String outsideId) {
        if (NpcPartnerHelper.isNpcType(network)) return NpcPartnerHelper.getNpcLocalizedName(outsideId);

        if (isSignedInAs(network, outsideId)) {
            return GameApp.getService(PlayerProfile.class).getName();
        }

        return findFriendName(network, outsideId);
    }

    /**
     * NPC ids get a style drawable named by their script and are answered synchronously. The
     * player's own id loads the first stored account's picture through the FACEBOOK provider. Any
     * other id loads through its own network's provider. It returns false only when the id is the
     * player's and no network has a stored account.
     */
    public final boolean loadAvatar(SocialNetwork network, final String id, final Consumer<com.badlogic.gdx.scenes.scene2d.b.i> future) {
        if (NpcPartnerHelper.isNpcType(network)) {
            StyleProvider style = GameApp.getService(StyleProvider.class);
            String nameAvatar = NpcPartnerHelper.getNpcScript(id);
            future.accept(style.getDrawable(nameAvatar));
            return true;
        } else if (isSignedInAs(network, id)) {
            for (SocialNetwork sn : SocialNetwork.values()) {
                UserSocialInfo info = getAccount(sn);
                if (info != null) {
                    Consumer<com.badlogic.gdx.c.a_2> action = toSceneCallback(future);
                    requestFromProvider(info.socialId, SocialNetwork.FACEBOOK, action);
                    return true;
                }
            }
            return false;
        } else {
            Consumer<com.badlogic.gdx.c.a_2> action = toSceneCallback(future);
            requestFromProvider(id, network, action);
        }
        return true;
    }

    /**
     * convert image to drawable
     */
    private static Consumer<com.badlogic.gdx.c.a_2> toSceneCallback(final Consumer<com.badlogic.gdx.scenes.scene2d.b.i> callback) {
        return new Consumer<com.badlogic.gdx.c.a_2>() {
            @Override
            public void accept(com.badlogic.gdx.c.a_2 result) {
                callback.accept(r.a(result));
            }
        };
    }

    private static EnumStorage<SocialKey> createStorage() {
        // setup and createSavedStorage both build their storage here, so both use the same file
        // name, key and serializer handlers.
        return new EnumStorage<SocialKey>("social2.save", "SAVE_FILE_KEY_PLACEHOLDER", 1, new SerializeHelper.TypeHandler[]{
                SerializeHelper.OBJECT_MAP_HANDLER,
                StorableSerializers.eventSerializer, StorableSerializers.offerSerializer, StorableSerializers.purchaseSerializer,
                StorableSerializers.difficultySerializer, StorableSerializers.offerStatusSerializer});
    }

    /**
     * FACEBOOK gets a FacebookService and NPC a NullSocialProvider. Any other network throws an
     * AssertionError, so a new SocialNetwork constant needs its own case here.
     */
    public final void initProviders() {
        SocialProvider p;
        for (SocialNetwork n : SocialNetwork.values()) {
            switch (n) {
                case FACEBOOK:
                    p = new FacebookService();
                    break;
                case NPC:
                    p = new NullSocialProvider();
                    break;
                default:
                    throw new AssertionError("social provider not found: " + n);
            }
            n.provider = p;
            p.service = listener;
        }
        providersReady = true;
    }
}
