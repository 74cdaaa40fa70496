/*
 * Connects the game's social layer to a Facebook client built in the constructor from app
 * settings. Most flows chain a sign-in, then Graph requests or a game request dialog, and hand
 * results back through GameApp.postSync with the network pools' postCallback. init() must run
 * before sendInvites, loadFriends or sendRequests succeed, because they post through
 * profileService. Failures end either in service.initialize(callback) for sign-in flows or in
 * FacebookApiCallback.finish, which posts null to the consumer. The class also registers itself as
 * a video ad listener, though both listener callbacks do nothing.
 */
package com.telrilin.projectx.facebook;

import analytics.events.AnalyticsEventSpec;
import analytics.events.VideoAdController;
import analytics.events.VideoAdListener;
import app.collect2.ArrayMap;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.core.PlatformUtils;
import app.core.PropertyReader;
import app.core2.Environment;
import app.core2.GameApp;
import app.screen.ScreenLayout;
import app.util.Callbacks.BooleanListener;
import app.util.Callbacks.Consumer;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.u;
import com.badlogic.gdx.utils.JsonValue;
import com.telrilin.gdxfacebook.api.FacebookCallback;
import com.telrilin.gdxfacebook.api.FacebookClient;
import com.telrilin.gdxfacebook.api.FacebookConfig;
import com.telrilin.gdxfacebook.api.FacebookError;
import com.telrilin.gdxfacebook.api.FacebookFactory;
import com.telrilin.gdxfacebook.api.FacebookResult;
import com.telrilin.gdxfacebook.api.GameRequest;
import com.telrilin.gdxfacebook.api.GameRequestResult;
import com.telrilin.gdxfacebook.api.GraphRequest;
import com.telrilin.gdxfacebook.api.JsonResult;
import com.telrilin.gdxfacebook.api.SignInMode;
import com.telrilin.projectx.shared.model.ProfileDataKey;
import com.telrilin.projectx.analytics.AnalyticsEvents;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.mail.NotificationController;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.network.ObjectPools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Facebook implementation of SocialProvider; the inherited service field receives sign-in results,
 * fallbacks and connect calls.
 */
public final class FacebookService extends SocialProvider implements VideoAdListener {
    FacebookClient facebookApi;
    /**
     * Assigned in init() from the NetworkApi service; it stays null until then, so callbacks that
     * post through it depend on init() having run.
     */
    ObjectPools profileService;
    ArrayMap<String, String> params = new ArrayMap<String, String>(null, null);

    /**
     * Reads facebookId and app_secret from the game settings and pins the Graph API version to
     * v3.3 with debug output off.
     */
    public FacebookService() {
        FacebookConfig settings = new FacebookConfig();
        settings.appId = GameApp.getSetting("facebookId");
        settings.appSecret = GameApp.getSetting("app_secret");
        settings.apiVersion = "v3.3";
        settings.debug = false;

        // This single client instance serves every sign-in, Graph request, share and dialog in the
        // class.
        facebookApi = FacebookFactory.create(settings);

        // The analytics mapper is registered once, under its own class (its lifecycle must run
        // once); it is the video ad controller the listener joins.
        VideoAdController videoAdController = GameApp.getService(AnalyticsEvents.class);
        videoAdController.addListener(this);
    }

    @Override
    public void init() {
        profileService = GameApp.getService(NetworkApi.class).pools;
    }

    @Override
    public void loadUserInfo(final Consumer<UserSocialInfo> callback) {
        // Signs in with READ mode and no extra permissions, then asks /me for id, names and
        // locale; a failure in either step posts null to the consumer through FacebookApiCallback.
        facebookApi.signIn(SignInMode.READ, new a_2<String>(0), new FacebookApiCallback(callback) {
            @Override
            @SuppressWarnings({"unchecked"})
            public void onSuccess(FacebookResult result) {
                GraphRequest request = new GraphRequest()
                        .setNode("/me")
                        .putField("fields", "id,name,first_name,last_name,locale");
                FacebookApiCallback graphRequestCallback = new FacebookApiCallback(callback) {
                    @Override
                    public void onSuccess(FacebookResult result) {
                        JsonResult meResult = (JsonResult) result;
                        JsonValue json = meResult.getJsonValue();

                        // Detect locale
                        if (Environment.current.enabled) {
                            String localeString = json.c("locale");
                            // Expects a locale such as "en_GB": its length is 5, so localeCode
                            // becomes "en" (chars 0–1) and countryCode becomes "GB" (from index
                            // 3). Strings of four or fewer chars are skipped, which keeps both
                            // substring calls in range.
                            if (localeString != null && localeString.length() > 4) {
                                GameApp.putSetting("localeCode", localeString.substring(0, 2));
                                GameApp.putSetting("countryCode", localeString.substring(3));
                            }
                        }

                        UserSocialInfo socialInfo = new UserSocialInfo(SocialNetwork.FACEBOOK, meResult.getJsonValue().getString("id", null), json.getString("name", null));
                        socialInfo.setFirstName(json.getString("first_name", null));
                        socialInfo.setLastName(json.getString("last_name", null));
                        // Delivered by the same postSync/postCallback route that finish uses for
                        // the null result.
                        GameApp.postSync(GameApp.getService(NetworkApi.class).pools.postCallback(callback, socialInfo));
                    }
                };
                facebookApi.newGraphRequest(request.useCurrentAccessToken(), graphRequestCallback);
            }
        });
    }

    @Override
    public void login(BooleanListener callback) {
        // Asks for the user_friends permission so the batch in signIn can read the friends list.
        signIn(SignInMode.READ, a_2.b(new String[]{"user_friends"}), callback);
    }

    /**
     * When the webgl_local_build property is true the method returns at once and the listener is
     * never called.
     */
    private void signIn(SignInMode readWrite, a_2<String> fields, final BooleanListener callback) {
        if (PropertyReader.getBoolean("webgl_local_build")) return;

        facebookApi.signIn(readWrite, fields, new FacebookCallback() {
            @Override
            public void onFail(Throwable exception) {
                // All three failure paths hand the listener to service.initialize; a cancel also
                // calls service.connect for Facebook first.
                service.initialize(callback);
            }

            @Override
            public void onCancel() {
                service.connect(SocialNetwork.FACEBOOK);
                service.initialize(callback);
            }

            @Override
            public void onError(FacebookError errorDetails) {
                new StringBuilder("!!! facebook sign in. ").append(errorDetails.getErrorMessage());
                service.initialize(callback);
            }

            @Override
            public void onSuccess(FacebookResult result) {
                //
                final GraphRequest me = new GraphRequest()
                        .setNode("me")
                        .putField("fields", "id,name,gender,age_range,first_name,last_name");
                // The order of the three requests matters: the batch response is read by index, 0
                // for me, 1 for friends, 2 for pending app requests.
                final GraphRequest friends = new GraphRequest().setNode("me/friends");
                final GraphRequest deletedRequests = new GraphRequest().setNode("me/apprequests");


                //
                facebookApi.newGraphBatchRequest(new FacebookCallback() {
                    @Override
                    @SuppressWarnings({"unchecked"})
                    public void onSuccess(FacebookResult result) {
                        //
                        JsonValue json = ((JsonResult) result).getJsonValue();
                        // A null or non-array response skips this block and reaches the
                        // service.initialize fallback below.
                        if (json != null && json.isArray()) {
                            JsonValue fullBody = json.get(0); // me
                            JsonValue responseFriends = json.get(1);
                            JsonValue deleteRequestsJson = json.get(2);

                            // If the "me" entry failed the listener is handed to service.initialize,
                            // as on the other failure paths.
                            if (isSuccess(fullBody)) {
                                u parser = new u();
                                // Each batch entry carries its payload as a string under "body",
                                // read with c("body") and passed to parser.a to get the JsonValue
                                // the fields are taken from.
                                JsonValue fullBodyBodyJson = parser.a(fullBody.c("body"));
                                //
                                String meId = fullBodyBodyJson.getString("id", "n/a");
                                String name = fullBodyBodyJson.getString("name", "n/a");
                                JsonValue ageRangeJson = fullBodyBodyJson.get("age_range");
                                UserSocialInfo meUser = new UserSocialInfo(SocialNetwork.FACEBOOK, meId, name);
                                // setup properties
                                String gender = fullBodyBodyJson.getString("gender", "n/a");
                                meUser.properties.put("gender", gender);
                                // With no age_range object the property is "n/a"; otherwise min,
                                // "-" and max (each defaulting to "n/a") are passed to
                                // formatTriple.
                                String ageRangeText = ageRangeJson == null ? "n/a" :
                                        CodeWriter.getInstance().formatTriple(
                                                ageRangeJson.getString("min", "n/a"),
                                                "-",
                                                ageRangeJson.getString("max", "n/a"));
                                meUser.properties.put("age_range", ageRangeText);
                                // The picture URL is built locally by translate from the id, not
                                // read from the response.
                                meUser.setPicUrl(translate(meId));
                                meUser.setFirstName(fullBodyBodyJson.getString("first_name", "n/a"));
                                meUser.setLastName(fullBodyBodyJson.getString("last_name", "n/a"));

                                //
                                ArrayList<UserSocialInfo> applicationFriends = new ArrayList<UserSocialInfo>();
                                // If the friends entry failed, an empty list is still sent, so
                                // sign-in proceeds without friends.
                                if (isSuccess(responseFriends)) {
                                    JsonValue body = parser.a(responseFriends.c("body"));
                                    for (Iterator<JsonValue> iterator = body.get("data").iterator();
                                         iterator.hasNext(); ) {
                                        JsonValue friendJson = iterator.next();
                                        String id = friendJson.c("id");
                                        String friendName = friendJson.c("name");
                                        UserSocialInfo friend = new UserSocialInfo(SocialNetwork.FACEBOOK, id, friendName);
                                        friend.setPicUrl(translate(id));
                                        applicationFriends.add(friend);
                                    }
                                }
                                // The listener signs the client out on a false result, sets the
                                // RESOURCES notification flags when Environment.current.enabled is
                                // false, and then forwards the result to the caller's listener if
                                // there is one.
                                service.sendMessage(SocialNetwork.FACEBOOK, meUser, applicationFriends, new BooleanListener() {
                                    @Override
                                    public void accept(boolean isOK) {
                                        if (!isOK) {
                                            facebookApi.signOut(false);
                                        }
                                        if (!Environment.current.enabled) {
                                            GameApp.getService(NotificationController.class).setActiveFlags(true, ProfileDataKey.RESOURCES);
                                        }
                                        if (callback != null) {
                                            callback.accept(isOK);
                                        }
                                    }
                                });

                                // Delete the pending app requests
                                if (isSuccess(deleteRequestsJson)) {
                                    JsonValue body = parser.a(deleteRequestsJson.c("body"));
                                    JsonValue data = body.get("data");
                                    // One DELETE request is built for each index below data.j,
                                    // with that entry's id as the node; nothing is sent when
                                    // data.j is zero or less.
                                    if (data.j > 0) {
                                        GraphRequest deletedRequest[] = new GraphRequest[data.j];
                                        for (int i = 0, size = data.j; i < size; i++) {
                                            String requestId = data.get(i).c("id");
                                            deletedRequest[i] = new GraphRequest().setMethod("DELETE").setNode(requestId);
                                        }
                                        // we don't care the respose, continue
                                        facebookApi.newGraphBatchRequest(new FacebookCallback<FacebookResult>(), deletedRequest);
                                    }
                                }
                                // Returning here is what keeps a successful sign-in from also
                                // reaching the service.initialize fallback.
                                return;
                            }
                        }
                        // Reached when the batch response is null or not an array, or when the me
                        // entry lacks a 200 code or a body.
                        service.initialize(callback);
                    }

                    @Override
                    public void onError(FacebookError errorDetails) {
                        new StringBuilder("!!! facebook request social id. ").append(errorDetails.getErrorMessage());
                        service.initialize(callback);
                    }

                    @Override
                    public void onCancel() {
                        service.initialize(callback);
                    }

                    @Override
                    public void onFail(Throwable exception) {
                        service.initialize(callback);
                    }
                }, me, friends, deletedRequests);

            }
        });
    }

    @Override
    public void logout() {
        // Signs the client out and then calls service.connect for Facebook, the same call the
        // sign-in cancel path makes.
        facebookApi.signOut(false);
        service.connect(SocialNetwork.FACEBOOK);
    }

    @Override
    public void publish(final String caption, final String description, String linkUrl) {
        PlatformUtils.isRenderThread();
        facebookApi.shareLink(caption, description, linkUrl);
    }


    /**
     * The given ids become the recipients; when they are null or empty, the ALL_FRIENDS filter is
     * set as well. On success the recipient list from GameRequestResult is posted to the consumer;
     * on failure or cancel it receives null.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public void sendInvites(final a_2<String> attachedSocialIds, String message, String title, final Consumer<a_2<String>> callback) {
        GameRequest request = new GameRequest();
        request.setTitle(title);
        request.setMessage(message);
        request.setRecipients(attachedSocialIds);

        if (ArrayUtils.isNullOrEmpty(attachedSocialIds)) {
            request.setFilter(GameRequest.Filter.ALL_FRIENDS);
        }
        showGameRequest(request, new FacebookApiCallback(callback) {
            @Override
            @SuppressWarnings({"unchecked"})
            public void onSuccess(FacebookResult result) {
                GameRequestResult dialogResultResult = (GameRequestResult) result;
                GameApp.postSync(profileService.postCallback(callback, dialogResultResult.getRecipients()));
            }
        });
    }

    /**
     * Requests up to 200 invitable friends with en_GB locale and 100x100 pictures. If the user is
     * not logged in, login runs first, and a failed login posts null through
     * friendsCallback.finish. Success posts the parsed list through profileService.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public void loadFriends(final Consumer<ArrayList<UserSocialInfo>> callback) {
        GraphRequest request = new GraphRequest();
        request.useCurrentAccessToken();
        request.setNode("/me/invitable_friends")
                .putField("locale", "en_GB")
                .putField("limit", "200")
                .putField("fields", "id,name,picture.width(100).height(100)");
        final FacebookApiCallback friendsCallback = new FacebookApiCallback(callback) {
            @Override
            @SuppressWarnings({"unchecked"})
            public void onSuccess(FacebookResult result) {
                // send to game
                JsonResult meResult = (JsonResult) result;
                ArrayList<UserSocialInfo> socials = new ArrayList<UserSocialInfo>();
                // data
                for (Iterator<JsonValue> iterator = meResult.getJsonValue().get("data").iterator();
                     iterator.hasNext(); ) {
                    // name, id, picture{data{url...}}
                    JsonValue item = iterator.next();
                    String id = item.c("id");
                    String name = item.c("name");
                    // The picture URL sits under picture.data.url in each friend entry; the id and
                    // name are read directly from the entry.
                    String url = item.get("picture").get("data").c("url");
                    UserSocialInfo socialInfo = new UserSocialInfo(SocialNetwork.FACEBOOK, id, name);
                    socialInfo.setPicUrl(url);
                    socials.add(socialInfo);
                }
                // post callback
                GameApp.postSync(profileService.postCallback(callback, socials));
            }
        };
        if (!isLoggedIn()) {
            BooleanListener onSuccess = new BooleanListener() {
                @Override
                public void accept(boolean isOK) {
                    if (isOK) {
                        facebookApi.newGraphRequest(request, friendsCallback);
                    } else {
                        friendsCallback.finish();
                    }
                }
            };
            login(onSuccess);
        } else {
            facebookApi.newGraphRequest(request, friendsCallback);
        }
    }

    @Override
    public void sendRequests(GiftType gift, final a_2<String> attachedSocialIds, final Consumer<a_2<String>> callback) {
        GameRequest request = new GameRequest();
        request.setMessage(L10n.get("base", gift.messageKey));
        request.setTitle(L10n.get("base", gift.messageKey + ".title"));

        ArrayUtils.trimToLimit(attachedSocialIds);
        // Recipients are set only when the array is non-null and its b field is not 0; otherwise
        // the request carries none.
        if (attachedSocialIds != null && attachedSocialIds.b != 0) {
            request.setRecipients(attachedSocialIds);
        }

        showGameRequest(request, new FacebookApiCallback(callback) {
            @Override
            @SuppressWarnings({"unchecked"})
            public void onSuccess(FacebookResult result) {
                GameRequestResult dialogResultResult = (GameRequestResult) result;
                GameApp.postSync(profileService.postCallback(callback, dialogResultResult.getRecipients()));
            }
        });
    }

    @Override
    public String translate(String socialId) {
        int size = (int) (100 * ScreenLayout.scaleFactor);
        String method = PlatformUtils.isWeb() ? "https" : "http";
        // The Graph host is a setting of this machine (the manifest's facebookGraphHost).
        return CodeWriter.getInstance().formatSeven(method, "://" + GameApp.getSetting("facebookGraphHost") + "/",
                socialId,
                "/picture?width=", size,
                "&height=", size);
    }

    @Override
    public boolean isLoggedIn() {
        return GameApp.getService(SocialService.class).hasAccount(SocialNetwork.FACEBOOK);
    }

    @Override
    public String getUserId() {
        return facebookApi.getAccessToken().getToken();
    }

    @SuppressWarnings({"unchecked"})
    private void showGameRequest(final GameRequest request, final FacebookApiCallback<GameRequestResult> callback) {
        SignInMode readWrite = SignInMode.READ;
        a_2 fields = new a_2(0);
        request.addParameter("frictionless", "1");
        if (fields.b > 0) {
            signIn(readWrite, fields, new BooleanListener() {
                @Override
                public void accept(boolean isOK) {
                    if (isOK) {
                        facebookApi.showGameRequest(request, callback);
                    } else {
                        callback.finish();
                    }
                }
            });
        } else {
            if (!isLoggedIn()) {
                BooleanListener onSuccess = new BooleanListener() {
                    @Override
                    public void accept(boolean isOK) {
                        if (isOK) {
                            facebookApi.showGameRequest(request, callback);
                        } else {
                            callback.finish();
                        }
                    }
                };
                login(onSuccess);
            } else {
                facebookApi.showGameRequest(request, callback);
            }
        }
    }

    /** True when a batch response entry has a 200 code and a body. */
    private static boolean isSuccess(JsonValue response) {
        // The has("code") check comes first, so getInt is never called on a missing key; an entry
        // with code 404 or with no body counts as failed.
        return response.has("code") && response.getInt("code") == 200 && response.has("body");
    }

    // VideoAd
    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoEvent(String currencyId, Map<AnalyticsEventSpec, String> data) {
    }

}
