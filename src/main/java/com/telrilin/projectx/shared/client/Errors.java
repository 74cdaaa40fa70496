/*
 * Defines the error codes shared by the client and server, each pairing a numeric code with a
 * short message. The codes are grouped by range: 2xx for user and login problems, 3xx for resource
 * checks, 4xx for server items that were not found, 5xx for purchases, 1000+ for test access and
 * 2000+ for messages. Every code appears only once, so a code points to exactly one constant.
 */
package com.telrilin.projectx.shared.client;

public enum Errors {
    //
    // General
    //
    UNEXPECTED_ERROR(-1, "unexpected error"),
    /**
     * Zero means an unknown error, which is not the same as UNEXPECTED_ERROR (-1).
     */
    UNKNOWN_ERROR(0, "unknown error"),
    NOT_IMPLEMENTED(1, "not implemented"),
    UNKNOWN_ACTION(100, "unknown action"),
    UNKNOWN_OPERATION(101, "unknown operation"),
    //
    // User
    //
    USER_LOGIN_FAILED(200, "failed to login/register user"),
    /**
     * Raised when the user's profiles disagree and must be merged before login can go on.
     * CANNOT_MERGE_PROFILES (203) covers the case where the user ids differ.
     */
    USER_PROGRESS_MERGE_NEEDED(201, "inconsistent user profiles exist, merge needed"),
    USER_SOCIAL_LOGIN_FAILED(202, "failed social login/register user"),
    CANNOT_MERGE_PROFILES(203, "profiles with different user ids can't be merged"),
    INCONSISTENT_SOCIAL_DATA(204, "user have inconsistent social data"),
    USER_SESSION_KILLED(205, "user session was killed by other application"),
    SOCIAL_ID_NOT_FOUND(206, "user with such social id not found"),
    /**
     * Tells the client to log the social user into a new slot instead of the current profile.
     */
    CHANGE_USER_REQUIRED(207, "inconsistent social user profile login attempt, try using new slot for new user"),
    USER_BANNED(208, "user is banned"),
    USER_PROFILE_NOT_FOUND(209, "user profile by given id not found, retry register"),
    USER_SOCIAL_PROFILE_NOT_FOUND(210, "user social profile by given id not found, retry social login"),
    NULL_APP_ID(211, "request appId == null"),
    PROFILE_ALREADY_INIT(212, "profile already init"),
    //
    // Resources check errors
    //
    NEGATIVE_ALIGNMENT_VALUE(301, "can't add negative alignment"),
    //
    // Missing items on server
    //
    CONTEXT_NOT_FOUND(401, "context not found"),
    ACTIVITY_NOT_FOUND(402, "activity not found"),
    MISSION_NOT_FOUND(403, "mission not found"),
    CUSTOMIZATION_ITEM_NOT_FOUND(404, "customization item not found"),
    COMMON_SERVER_CONFIG_NOT_FOUND(405, "no such version of common server config"),
    COMMON_CLIENT_CONFIG_NOT_FOUND(406, "no such version of common client config"),
    CHAPTER_CONFIG_NOT_FOUND(407, "no such version of chapter config"),
    GIFT_CONFIG_NOT_FOUND(408, "gift config not found"),
    CONSUMABLE_ITEM_NOT_FOUND(409, "consumable item not found"),
    BOOSTER_ITEM_NOT_FOUND(410, "booster item not found"),
    SHOP_ITEM_NOT_FOUND(411, "shop item not found"),
    HAPPY_HOUR_CONFIG_NOT_FOUND(412, "happy hour config not found"),
    //
    // Purchases, payment
    //
    BAD_GOOGLE_PRODUCT_DATA(501, "Invalid google product data"),
    INVALID_SIGNATURE(502, "Invalid signature on order"),
    ALREADY_PURCHASED(503, "This purchase was purchased before"),
    BAD_APP_STORE_PRODUCT_DATA(504, "Invalid apps store product data"),
    INVALID_PURCHASES_DATA_ON_SERVER(505, "Invalid data in server configs"),
    //
    // Test
    //
    TEST_NOT_AVAILABLE(1000, "Test not available on this environment"),
    NULL_TEST_TOKEN(1001, "NULL test token"),
    INVALID_TEST_TOKEN(1002, "Invalid test token"),
    //
    // Messages
    //
    INVALID_LOC_KEY(2002, "Invalid loc key");

    /**
     * This is the public numeric value for each constant. Codes are grouped by hundreds, and gaps
     * are left inside each group.
     */
    public final int code;
    /**
     * Human-readable text for the error; it is set only by the constructor.
     */
    private final String message;

    Errors(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
