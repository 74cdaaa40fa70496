package com.telrilin.projectx.server.local;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.MissionReward;
import com.telrilin.projectx.config2.ConfigKind;
import com.telrilin.projectx.config2.ConfigPack;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.config2.ResourceParameters;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization2.CustomizationItem;
import com.telrilin.projectx.config2.VersionMeta;
import com.telrilin.projectx.config2.VersionMetaRequest;
import com.telrilin.projectx.customization2.Gender;
import com.telrilin.projectx.customization2.Slot;
import com.telrilin.projectx.customization2.UserCustomization;
import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.inventory2.UserGift;
import com.telrilin.projectx.inventory2.UserInventory;
import com.telrilin.projectx.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.net.error.ErrorCode;
import com.telrilin.projectx.notification3.NewsNotification;
import com.telrilin.projectx.notification3.RewardNotification;
import com.telrilin.projectx.notification3.Notifications;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.ActionData;
import com.telrilin.projectx.protocol.action.OperationData;
import com.telrilin.projectx.protocol.enums.OnOffFlag;
import com.telrilin.projectx.rpc.GlobalStatPack;
import com.telrilin.projectx.rpc.LoginResponse;
import com.telrilin.projectx.rpc.MergeData;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.rpc.SocialAuthData;
import com.telrilin.projectx.rpc.SocialLoginResponse;
import com.telrilin.projectx.rpc.StatusCode;
import com.telrilin.projectx.rpc.GiftState;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.rpc.UserMission;
import com.telrilin.projectx.rpc.UserProgress;
import com.telrilin.projectx.rpc.social.FriendProfile;
import com.telrilin.projectx.rpc.social.Partner;
import com.telrilin.projectx.rpc.social.PartnerResponse;
import com.telrilin.projectx.shared.model.PingPongKey;
import com.telrilin.projectx.shared.model.ProfileDataKey;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.worldview.IdeologyType;
import com.telrilin.projectx.worldview.WorldviewType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Game server stand-in: a small HTTP server on 127.0.0.1 that serves the game's Thrift services
 * (binary protocol in POST bodies) under user/, social/, leaderboard/, sync/ and purchases/, for the
 * calls the client makes and no others. Each call is answered from its request and the players
 * this server holds in memory, kept while the server restarts until it is stopped. Each validated action
 * changes the player as the game changed itself: its operations, and what the game computes from the
 * shipped data without sending it (a new profile's start values, a good's price and goods, the
 * missions a finished one issues). GET health answers {"status":"UP"}; config, chapter versions and
 * chapter zips come from the data the game ships (the folder in the system property
 * "server.data", by default src/main/assets). Purchases are refused unless a test charged them.
 */
public final class GameServer {

    /** One call: the path it is served under, its args and result classes. */
    private static final String[] CALLS = {
            "user rpc.ProjectXService signUp SignUp login Login socialLogin SocialLogin manualMerge ManualMerge"
                    + " socialManualMerge SocialManualMerge validateActions ValidateActions getValidationState GetValidationState"
                    + " ping Ping globalStat GlobalStat getProfileData GetProfileData restoreSession RestoreSession"
                    + " updatePushDeviceToken UpdatePushDeviceToken updateCountryCode UpdateCountryCode"
                    + " updateBuildVersion UpdateBuildVersion setLanguage SetLanguage saveStackTrace SaveStackTrace"
                    + " saveUserPrefs SaveUserPrefs acceptTOS AcceptTos findNewTosL FindNewTos/FindNewTosL killMe KillMe"
                    + " uploadLogBlob UploadLogBlob",
            "social rpc.social.SocialRpc refreshFriends RefreshFriends getNotifications GetNotifications",
            "leaderboard leaderboard.HogLeaderboardRpc getHogLeaderboard GetHogLeaderboard",
            "sync config2.GameService getTime GetTime checkedLatestVersions CheckedLatestVersions"
                    + " getChapterImageUrlPrefix GetChapterImageUrlPrefix getConfig GetConfig",
            "purchases purchase.PurchaseRpc purchaseFromGooglePlay PurchaseFromGooglePlay purchaseFromAppleStore PurchaseFromAppleStore"};

    private static final Map<String, Player> players = new HashMap<>();
    private static final Set<String> charged = new HashSet<>();
    private static final Set<String> redeemed = new HashSet<>();
    /** The news and gifts the game's operators posted to every player (kept across a restart of the game). */
    private static final List<Object> posted = new ArrayList<>();
    private static HttpServer server;

    /** One player as the server keeps it. */
    static final class Player {
        final String appId;
        ProfileData profile;
        boolean deleted;
        String social;
        StatusCode socialType;
        Tier tier = Tier.VALUE_0;
        final Set<String> friends = new HashSet<>();
        final Map<String, Long> scores = new HashMap<>();
        final Map<String, Object> details = new HashMap<>();
        /** The news this player deleted. */
        final Set<String> removed = new HashSet<>();

        Player(String appId) {
            this.appId = appId;
            profile = blank(ProfileData.class);
            profile.progress = blank(UserProgress.class);
            profile.inventory = blank(UserInventory.class);
            profile.customization = blank(UserCustomization.class);
            profile.customization.name = "";
            profile.customization.gender = Gender.MALE;
            profile.partners = blank(PartnerResponse.class);
            profile.registrationDate = System.currentTimeMillis();
            profile.killMeToken = UUID.randomUUID().toString();
            for (Object item : posted) if (item instanceof UserGift) profile.inventory.gifts.add((UserGift) item);
        }
    }

    private GameServer() {
    }

    public static void main(String[] args) throws IOException {
        System.out.println("game server stand-in on http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080) + "/");
    }

    /** Starts on the port (0 picks a free one) and answers the port; a running server stops first, keeping what it holds. */
    public static int start(int port) throws IOException {
        HttpServer running;
        synchronized (GameServer.class) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
        synchronized (GameServer.class) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", GameServer::handle);
            // each connection is read on a thread of its own, so one that sends no request (the game's internet check) holds no other
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "game-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            return server.getAddress().getPort();
        }
    }

    /**
     * Stops the server and forgets its players and charges. The server is stopped outside the lock: stopping
     * waits for the call it is serving, which may be waiting for the lock.
     */
    public static void stop() {
        HttpServer stopped;
        synchronized (GameServer.class) {
            stopped = server;
            server = null;
            players.clear();
            charged.clear();
            redeemed.clear();
            posted.clear();
        }
        if (stopped != null) stopped.stop(0);
    }

    /** For tests: the operators post a news (NewsNotification), a minigame's reward (RewardNotification) or a gift (UserGift) to every player. */
    public static synchronized void post(Object item) {
        posted.add(flagged(item));
        for (Player p : players.values()) if (item instanceof UserGift) p.profile.inventory.gifts.add((UserGift) item);
    }

    /** For tests: another player, signed in with this social account, plays too; answers the gifts waiting for it. */
    public static synchronized List<UserGift> join(StatusCode socialType, String socialId) {
        Player p = new Player(UUID.randomUUID().toString());
        p.social = socialType + ":" + socialId;
        p.socialType = socialType;
        players.put(p.appId, p);
        return p.profile.inventory.gifts;
    }

    /** For tests: the billing charged this product with this receipt. */
    public static synchronized void charge(String productId, String receipt) {
        charged.add(productId + "\n" + receipt);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body;
            if ("POST".equals(ex.getRequestMethod())) {
                body = call(path.replace("/", ""), ex.getRequestBody());
            } else if (path.equals("health")) {
                body = "{\"status\":\"UP\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                // a Facebook account's picture (<id>/picture on the Graph host the game is given) is placeholder art
                body = path.startsWith("zips/") ? zip(path.split("/")) : read(path.endsWith("/picture") ? "pages/main-person.png" : path);
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static byte[] call(String service, InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        org.apache.a.a.g protocol = new org.apache.a.a.b.a_2().a(org.apache.a.b.b.of(in, out));
        org.apache.a.a.f message = protocol.d();
        String[] classes = find(service, message.a);
        if (classes == null) {
            protocol.a(new org.apache.a.a.f(message.a, (byte) 3, message.c));
            new org.apache.thrift.TApplicationException(1, "Invalid method name: '" + message.a + "'").write(protocol.delegate());
            return out.toByteArray();
        }
        org.apache.a.c args = (org.apache.a.c) Class.forName(classes[0]).getDeclaredConstructor().newInstance();
        args.a(protocol);
        org.apache.a.c result = (org.apache.a.c) Class.forName(classes[1]).getDeclaredConstructor().newInstance();
        try {
            Object value;
            synchronized (GameServer.class) {
                value = answer(message.a, args);
            }
            if (field(result, "success") != null) flagged(set(result, "success", value));
        } catch (ProjectXException e) {
            set(result, "projectXException", e);
        }
        protocol.a(new org.apache.a.a.f(message.a, (byte) 2, message.c));
        result.b(protocol);
        return out.toByteArray();
    }

    /** The args and result class names of a call served under this path, or null. */
    private static String[] find(String service, String method) {
        for (String line : CALLS) {
            String[] words = line.split(" ");
            for (int i = 2; words[0].equals(service) && i < words.length; i += 2) {
                if (words[i].equals(method)) {
                    String[] names = words[i + 1].split("/");
                    String owner = "com.telrilin.projectx." + words[1] + "$";
                    return new String[]{owner + names[0] + "Args", owner + names[names.length - 1] + "Result"};
                }
            }
        }
        return null;
    }

    private static Object answer(String method, Object args) throws Exception {
        String appId = (String) get(args, "appId");
        Player player = appId == null ? null : players.get(appId);
        if (player == null && appId != null && !method.equals("killMe")) {
            if (method.equals("restoreSession")) throw error(ErrorCode.USER_PROFILE_NOT_FOUND);
            players.put(appId, player = new Player(appId));
        }
        long now = System.currentTimeMillis();
        switch (method) {
            case "signUp":
                if ((Boolean) get(args, "tosAccepted")) player.profile.tosAcceptanceDate = now;
                return true;
            case "login": {
                LoginResponse response = flagged(new LoginResponse());
                // a player who played syncs, unless the game holds actions the server has not had yet (it sends them first)
                response.needSync = player.profile.lastActionIndex > 0 && !(Boolean) get(args, "haveUnhandledActions");
                // gifts waiting: the client loads its inventory
                response.pingPongState = player.profile.inventory.gifts.isEmpty() ? 0 : PingPongKey.INVENTORY_UPDATED.mask;
                response.deleted = player.deleted;
                if (player.deleted) players.remove(appId);
                return response;
            }
            case "socialLogin":
            case "socialManualMerge": {
                SocialAuthData auth = (SocialAuthData) get(args, "socialAuthData");
                String social = get(auth, "authType") + ":" + get(auth, "accessToken");
                Player other = null;
                for (Player p : players.values()) if (p != player && social.equals(p.social)) other = p;
                if (method.equals("socialManualMerge")) {
                    merge(player, (String) get(args, "selectedAppId"));
                    if (other != null) other.social = null;
                } else if (other != null) {
                    SocialLoginResponse response = set(flagged(new SocialLoginResponse()), "socialId", get(auth, "accessToken"));
                    response.mergeData = mergeData(other);
                    return response;
                }
                player.social = social;
                player.socialType = (StatusCode) get(auth, "authType");
                return method.equals("socialLogin") ? set(flagged(new SocialLoginResponse()), "socialId", get(auth, "accessToken")) : true;
            }
            case "manualMerge":
                merge(player, (String) get(args, "selectedAppId"));
                return true;
            case "validateActions":
                for (Action action : (List<Action>) get(args, "actions")) apply(player, action);
                return player.tier;
            case "getValidationState":
                return player.tier;
            case "ping":
                return 0L;
            case "globalStat": {
                GlobalStatPack pack = blank(GlobalStatPack.class);
                for (Player p : players.values()) {
                    for (UserMission mission : p.profile.progress.missions) pack.markers.merge(mission.missionId, 1L, Long::sum);
                }
                return pack;
            }
            case "getProfileData": {
                long mask = (Long) get(args, "dataMask");
                ProfileData data = flagged(blank(ProfileData.class));
                data.lastActionIndex = player.profile.lastActionIndex;
                data.currentServerTime = now;
                data.profilePrefs = player.profile.profilePrefs;
                data.registrationDate = player.profile.registrationDate;
                data.tosAcceptanceDate = player.profile.tosAcceptanceDate;
                data.killMeToken = player.profile.killMeToken;
                data.resources = (mask & ProfileDataKey.RESOURCES.mask) != 0 ? player.profile.resources : null;
                data.progress = player.profile.progress; // always: the client takes the action index (required) with the progress it numbers
                data.inventory = (mask & ProfileDataKey.INVENTORY.mask) != 0 ? player.profile.inventory : null;
                data.customization = (mask & ProfileDataKey.CUSTOMIZATION.mask) != 0 ? player.profile.customization : null;
                data.partners = (mask & ProfileDataKey.PARTNERS.mask) != 0 ? partners(player) : null;
                return data;
            }
            case "updatePushDeviceToken":
            case "updateCountryCode":
            case "updateBuildVersion":
            case "setLanguage":
            case "saveStackTrace":
            case "uploadLogBlob":
                player.details.put(method, args);
                return true;
            case "saveUserPrefs":
                player.profile.profilePrefs.putAll((Map<String, String>) get(args, "prefs"));
                return true;
            case "acceptTOS":
                player.profile.tosAcceptanceDate = (Long) get(args, "date");
                return true;
            case "restoreSession":
                return true;
            case "findNewTosL": {
                File terms = new File(data(), ((Rank) get(args, "language")).value + ".tos");
                boolean newer = terms.isFile() && terms.lastModified() > (Long) get(args, "date");
                return newer ? new String(Files.readAllBytes(terms.toPath()), StandardCharsets.UTF_8) : "";
            }
            case "killMe":
                if (player == null || !player.profile.killMeToken.equals(get(args, "killMeToken"))) {
                    throw error(ErrorCode.INVALID_KILL_ME_TOKEN);
                }
                player.deleted = true;
                return true;
            case "refreshFriends":
                for (FriendProfile friend : (List<FriendProfile>) get(args, "friendsToUpdate")) friendIds(friend, player.friends, true);
                for (FriendProfile friend : (List<FriendProfile>) get(args, "friendsToRemove")) friendIds(friend, player.friends, false);
                return partners(player);
            case "getNotifications": {
                Notifications notifications = flagged(blank(Notifications.class));
                notifications.currentServerTime = now;
                for (Object item : posted) {
                    if (item instanceof NewsNotification && !player.removed.contains(((NewsNotification) item).id)) notifications.news.add((NewsNotification) item);
                    if (item instanceof RewardNotification) notifications.rewards.add((RewardNotification) item);
                }
                return notifications;
            }
            case "getHogLeaderboard": {
                ArrayList<HogLeaderboardPosition> positions = new ArrayList<>();
                String hogId = (String) get(args, "hogId");
                for (Player p : players.values()) {
                    if (p.social == null || !p.scores.containsKey(hogId) || (p != player && !player.friends.contains(p.social))) continue;
                    HogLeaderboardPosition position = flagged(new HogLeaderboardPosition());
                    position.authType = p.socialType;
                    position.socialId = p.social.substring(p.social.indexOf(':') + 1);
                    position.value = p.scores.get(hogId);
                    positions.add(position);
                }
                positions.sort((a, b) -> Long.compare(b.value, a.value));
                return positions;
            }
            case "getTime":
                return now;
            case "getChapterImageUrlPrefix":
                return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            case "getConfig": {
                ConfigPack pack = new ConfigPack();
                if (new File(data(), "config.bin").isFile()) {
                    GameConfig config = config();
                    if (config.version > (Integer) get(args, "version")) pack.config = config;
                }
                return pack;
            }
            case "checkedLatestVersions": {
                ArrayList<VersionMeta> found = new ArrayList<>();
                for (VersionMetaRequest request : (List<VersionMetaRequest>) get(args, "meta")) {
                    boolean model = get(request, "type") == ConfigKind.ONE;
                    int version = version(request.id, model);
                    if (version <= (Integer) get(request, "version")) continue;
                    VersionMeta meta = flagged(new VersionMeta());
                    meta.type = (ConfigKind) get(request, "type");
                    meta.id = request.id;
                    meta.version = version;
                    meta.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/zips/" + request.id + "/" + (model ? "model" : "assets") + "_" + version;
                    meta.size = zip(meta.url.substring(meta.url.indexOf("zips/")).split("/")).length;
                    found.add(meta);
                }
                return found;
            }
            case "purchaseFromGooglePlay":
            case "purchaseFromAppleStore": {
                String receipt = (String) get(args, method.endsWith("Play") ? "signedData" : "data");
                String key = get(args, "itemId") + "\n" + receipt;
                if (redeemed.contains(key)) throw error(ErrorCode.ALREADY_PURCHASED);
                if (!charged.remove(key)) throw error(ErrorCode.INVALID_SIGNATURE);
                redeemed.add(key);
                return true;
            }
            default:
                throw error(ErrorCode.NOT_IMPLEMENTED);
        }
    }

    /** Applies an action the server has not seen yet to the player's state. */
    private static void apply(Player player, Action action) throws Exception {
        ProfileData profile = player.profile;
        if (action.index <= profile.lastActionIndex) return;
        profile.lastActionIndex = action.index;
        long points = 0;
        ActionData data = action.data;
        if (data != null && data.initProfileAction != null) {
            // a new profile: the general resources at their start values and the items a profile starts with
            GameConfig config = config();
            profile.resources.clear();
            for (ResourceParameters parameters : config.resources.resourceParameters) {
                if (parameters.general) profile.resources.put(resource(parameters.type), parameters.initialValue);
            }
            profile.inventory.items.clear();
            for (ConsumableItem item : config.consumable.items) if (item.onProfileInit > 0) profile.inventory.items.put(item.id, item.onProfileInit);
        }
        for (Object operation : action.operations == null ? new ArrayList<>() : action.operations) {
            OperationData op = (OperationData) get(operation, "data");
            if (op.changeResourceOperation != null) {
                long dx = (Long) get(op.changeResourceOperation, "dx");
                profile.resources.merge((Resource) get(op.changeResourceOperation, "resource"), dx, Long::sum);
                points += Math.max(dx, 0);
            }
            if (op.addItemOperation != null) profile.inventory.items.merge((String) get(op.addItemOperation, "itemId"), 1L, Long::sum);
            if (op.consumeItemOperation != null) profile.inventory.items.merge((String) get(op.consumeItemOperation, "itemId"), -1L, Long::sum);
            if (op.buyItemOperation != null) buy(profile, (String) get(op.buyItemOperation, "itemId"));
            if (op.changeNameOperation != null) profile.customization.name = op.changeNameOperation.name;
            if (op.consumeGiftOperation != null) profile.inventory.gifts.removeIf(g -> g.id.equals(get(op.consumeGiftOperation, "giftId")));
            if (op.changeGenderOperation != null) profile.customization.gender = (Gender) get(op.changeGenderOperation, "gender");
            if (op.customizationItemOperation != null) wear(profile.customization, op.customizationItemOperation);
            if (op.removeNotificationOperation != null) player.removed.add((String) get(op.removeNotificationOperation, "notificationId"));
            if (op.usePartnerOperation != null) player.details.put("usePartner", get(op.usePartnerOperation, "partnerId"));
        }
        if (data != null && data.finishMission != null) finish(profile, (String) get(data.finishMission, "missionId"));
        if (data != null && data.sendGiftAction != null) {
            // each gift waits in its recipient's inventory, from this player's social account
            for (Object request : (List<Object>) get(data.sendGiftAction, "giftRequests")) {
                String to = get(request, "recipientAuthType") + ":" + get(request, "recipientSocialId");
                for (Player p : players.values()) {
                    if (!to.equals(p.social) || player.social == null) continue;
                    UserGift gift = flagged(new UserGift());
                    gift.id = UUID.randomUUID().toString();
                    gift.giftType = (com.telrilin.projectx.rpc.ItemType) get(request, "giftType");
                    gift.giftSubId = (String) get(request, "giftSubId");
                    gift.senderAuthType = player.socialType;
                    gift.senderSocialId = player.social.substring(player.social.indexOf(':') + 1);
                    gift.expirationTime = Long.MAX_VALUE;
                    gift.state = GiftState.RECEIVED;
                    p.profile.inventory.gifts.add(gift);
                }
            }
        }
        if (data != null && data.finishActivity != null) {
            player.scores.merge((String) get(data.finishActivity, "contextId"), points, Math::max);
        }
    }

    /** A good bought in the shop: its price unless the store sold it, then its goods, bonus goods and items, as the game's shop gives them. */
    private static void buy(ProfileData profile, String itemId) throws Exception {
        for (ShopCommodityItem item : config().shop.items) {
            if (!item.itemId.equals(itemId)) continue;
            boolean store = item.realPurchasesId != null && !item.realPurchasesId.isEmpty();
            if (!store && item.costs != null) item.costs.forEach((resource, value) -> profile.resources.merge(resource, -value, Long::sum));
            for (Map<Resource, Long> goods : java.util.Arrays.asList(item.goods, item.bonusGoods)) {
                if (goods != null) goods.forEach((resource, value) -> profile.resources.merge(resource, value, Long::sum));
            }
            if (item.items != null) item.items.forEach((id, count) -> profile.inventory.items.merge(id, count, Long::sum));
        }
    }

    /** An item put on takes the place of the one in its slot for its gender; one bought is owned too. */
    private static void wear(UserCustomization customization, Object operation) {
        CustomizationItem item = flagged(blank(CustomizationItem.class));
        item.id = (String) get(operation, "id");
        item.slot = (Slot) get(operation, "slot");
        item.gender = (Gender) get(operation, "gender");
        customization.actual.removeIf(worn -> worn.slot == item.slot && worn.gender == item.gender);
        customization.actual.add(item);
        if ((Boolean) get(operation, "putOn") && customization.owned.stream().noneMatch(owned -> owned.id.equals(item.id))) customization.owned.add(item);
    }

    /**
     * A finished mission is on in its chapter, and issues the missions it rewards as the game issues them: each
     * whose marker is set (or that has none) and whose condition is the player's worldview or ideology (or none).
     */
    private static void finish(ProfileData profile, String missionId) throws Exception {
        String chapterId = missionId.substring(0, missionId.indexOf('.'));
        mission(profile, missionId, chapterId).status = OnOffFlag.ON;
        profile.progress.startedMissions.remove(missionId);
        File file = new File(data(), chapterId + "_chapter.bin");
        if (!file.isFile()) return;
        Chapter chapter = new Chapter();
        new org.apache.a.f(new org.apache.a.a.b.a_2()).a(chapter, Files.readAllBytes(file.toPath()));
        for (Mission mission : chapter.missions) {
            if (!mission.id.equals(missionId) || mission.rewards == null) continue;
            for (MissionReward reward : mission.rewards) {
                boolean marked = reward.marker == null || reward.marker.isEmpty() || amount(profile, ResourceType.MARKER, reward.marker) > 0;
                String worldview = WorldviewType.resolve((int) amount(profile, ResourceType.SKEPTIC, null), (int) amount(profile, ResourceType.BELIEVER, null)).name();
                String ideology = IdeologyType.resolve((int) amount(profile, ResourceType.HUMANIST, null), (int) amount(profile, ResourceType.XENOCENTRIC, null)).name();
                boolean met = reward.condition == null || reward.condition.equals(worldview) || reward.condition.equals(ideology);
                if (reward.type.code == 0 && marked && met) mission(profile, reward.target, chapterId);
            }
        }
    }

    /** The player's mission of this id, added as issued (off) when the player has none. */
    private static UserMission mission(ProfileData profile, String missionId, String chapterId) {
        for (UserMission mission : profile.progress.missions) if (mission.missionId.equals(missionId)) return mission;
        UserMission mission = flagged(new UserMission());
        mission.missionId = missionId;
        mission.chapterId = chapterId;
        mission.status = OnOffFlag.OFF;
        profile.progress.missions.add(mission);
        return mission;
    }

    /** The sum the player holds of a resource type (of one id, or of all ids when null). */
    private static long amount(ProfileData profile, ResourceType type, String id) {
        long sum = 0;
        for (Map.Entry<Resource, Long> entry : profile.resources.entrySet()) {
            if (entry.getKey().type == type && (id == null || id.equals(entry.getKey().id))) sum += entry.getValue();
        }
        return sum;
    }

    /** A general resource under the id the game keeps it: its type's name in lower case. */
    private static Resource resource(ResourceType type) throws IllegalAccessException {
        for (Field field : ResourceType.class.getFields()) {
            if (field.get(null) == type) return new Resource(type, field.getName().toLowerCase(java.util.Locale.ROOT));
        }
        throw new IllegalArgumentException("no name for " + type);
    }

    /** What the player's save holds, as the merge popup compares saves: level points, the chapters' stars and the cases past the first chapter. */
    private static MergeData mergeData(Player player) {
        MergeData data = flagged(new MergeData());
        data.otherAppId = player.appId;
        data.otherLevelPoints = amount(player.profile, ResourceType.LEVEL_POINTS, null);
        data.otherTotalChapterStars = amount(player.profile, ResourceType.TOTAL_CHAPTER_STAR, null);
        long chapters = player.profile.resources.entrySet().stream().filter(e -> e.getKey().type == ResourceType.UNLOCKED_CHAPTERS && e.getValue() > 0).count();
        data.otherCasesResolved = chapters - 1;
        return data;
    }

    /** The config the game ships. */
    private static GameConfig config() throws Exception {
        GameConfig config = new GameConfig();
        new org.apache.a.f(new org.apache.a.a.b.a_2()).a(config, Files.readAllBytes(new File(data(), "config.bin").toPath()));
        return config;
    }

    /** The player takes the profile of the one it chose (itself keeps its own). */
    private static void merge(Player player, String selectedAppId) {
        Player selected = players.get(selectedAppId);
        if (selected != null && selected != player) {
            player.profile = selected.profile;
            players.remove(selectedAppId);
        }
    }

    /** The players among this player's friends. */
    private static PartnerResponse partners(Player player) {
        PartnerResponse response = flagged(blank(PartnerResponse.class));
        response.currentServerTime = System.currentTimeMillis();
        for (Player p : players.values()) {
            if (p == player || p.social == null || !player.friends.contains(p.social)) continue;
            Partner partner = flagged(blank(Partner.class));
            partner.profile = blank(FriendProfile.class);
            partner.profile.socialIds.put(p.socialType, p.social.substring(p.social.indexOf(':') + 1));
            partner.gameAvatar = p.profile.customization;
            partner.levelPoints = amount(p.profile, ResourceType.LEVEL_POINTS, null);
            response.partners.add(partner);
        }
        return response;
    }

    private static void friendIds(FriendProfile friend, Set<String> friends, boolean add) {
        for (Map.Entry<StatusCode, String> id : friend.socialIds.entrySet()) {
            if (add) friends.add(id.getKey() + ":" + id.getValue());
            else friends.remove(id.getKey() + ":" + id.getValue());
        }
    }

    private static File data() {
        return new File(System.getProperty("server.data", "src/main/assets"));
    }

    /** The version the shipped data holds for a chapter's model or assets, 0 if none. */
    private static int version(String id, boolean model) throws IOException {
        File file = new File(data(), id + (model ? "_model_version.txt" : "_version.txt"));
        return file.isFile() ? Integer.parseInt(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim()) : 0;
    }

    /** zips/id/kind_version: the files of a chapter's index, with the index and version files. */
    private static byte[] zip(String[] path) throws IOException {
        if (path.length != 3) return null;
        String id = path[1];
        boolean model = path[2].startsWith("model_");
        File index = new File(data(), id + (model ? "_model_index.txt" : "_index.txt"));
        if (!path[2].equals((model ? "model_" : "assets_") + version(id, model))) return null;
        List<String> names = new ArrayList<>();
        if (index.isFile()) names.addAll(Files.readAllLines(index.toPath(), StandardCharsets.UTF_8));
        names.add(index.getName());
        names.add(id + (model ? "_model_version.txt" : "_version.txt"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                File file = new File(data(), name.trim());
                if (name.trim().isEmpty() || !file.isFile()) continue;
                zip.putNextEntry(new ZipEntry(name.trim()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] read(String path) throws IOException {
        File file = new File(data(), path);
        return !path.contains("..") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static ProjectXException error(ErrorCode code) {
        ProjectXException e = flagged(new ProjectXException());
        e.code = code.code;
        set(e, "message", get(code, "message"));
        return e;
    }

    /** A struct with empty containers in place of null ones. */
    private static <T> T blank(Class<T> type) {
        try {
            T struct = type.getDeclaredConstructor().newInstance();
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    Class<?> t = field.getType();
                    if (field.get(struct) != null) continue;
                    if (t.isAssignableFrom(ArrayList.class)) field.set(struct, new ArrayList<>());
                    else if (t.isAssignableFrom(HashMap.class)) field.set(struct, new HashMap<>());
                    else if (t.isAssignableFrom(HashSet.class)) field.set(struct, new HashSet<>());
                }
            }
            return struct;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks every primitive field of a struct as set. */
    private static <T> T flagged(T struct) {
        for (Class<?> c = struct.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == boolean[].class && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        java.util.Arrays.fill((boolean[]) field.get(struct), true);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return struct;
    }

    private static Field field(Object struct, String name) {
        for (Class<?> c = struct.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        return null;
    }

    private static Object get(Object struct, String name) {
        try {
            Field field = field(struct, name);
            return field == null ? null : field.get(struct);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T set(T struct, String name, Object value) {
        try {
            field(struct, name).set(struct, value);
            return struct;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
