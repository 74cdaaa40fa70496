/*
 * Numbered error reasons, each constant pairing a fixed integer code with a short message set once
 * by the constructor. Codes are grouped by hundreds: 100s for unknown actions, 200s for login,
 * session and profile state, 300s for alignment, 400s for missing configs and items, 500s for
 * purchase checks, 600s for name filtering, and 1000s, 2000s and 7000s for test, localization and
 * kill-me tokens.
 */
package com.telrilin.projectx.net.error;

public enum ErrorCode {

	/**
	 * UNEXPECTED_ERROR is the only negative code; 0 is kept for an error whose kind is not known.
	 */
	UNEXPECTED_ERROR(-1, "unexpected error"),
	UNKNOWN_ERROR(0, "unknown error"),
	NOT_IMPLEMENTED(1, "not implemented"),
	//100-199
	UNKNOWN_ACTION(100, "unknown action"),
	UNKNOWN_OPERATION(101, "unknown operation"),
	//200-299
	USER_LOGIN_FAILED(200, "failed to login/register user"),
	/**
	 * Per their messages, 201 and 207 ask the client for a follow-up step, merging profiles or
	 * using a new slot, rather than reporting a plain failure.
	 */
	USER_PROGRESS_MERGE_NEEDED(201, "inconsistent user profiles exist, merge needed"),
	USER_SOCIAL_LOGIN_FAILED(202, "failed social login/register user"),
	CANNOT_MERGE_PROFILES(203, "profiles with different user ids can't be merged"),
	INCONSISTENT_SOCIAL_DATA(204, "user have inconsistent social data"),
	USER_SESSION_KILLED(205, "user session was killed by other application"),
	SOCIAL_ID_NOT_FOUND(206, "user with such social id not found"),
	CHANGE_USER_REQUIRED(207, "inconsistent social user profile login attempt, try using new slot for new user"),
	USER_BANNED(208, "user is banned"),
	/**
	 * Per their messages, 209 and 210 tell the client to retry registration or social login.
	 */
	USER_PROFILE_NOT_FOUND(209, "user profile by given id not found, retry register"),
	USER_SOCIAL_PROFILE_NOT_FOUND(210, "user social profile by given id not found, retry social login"),
	NULL_APP_ID(211, "request appId == null"),
	PROFILE_ALREADY_INIT(212, "profile already init"),
	TOS_NOT_ACCEPTED(213, "TOS not accepted"),
	//300-399
	NEGATIVE_ALIGNMENT_VALUE(301, "can't add negative alignment"),

	//400-499
	CONTEXT_NOT_FOUND(401, "context not found"),
	ACTIVITY_NOT_FOUND(402, "activity not found"),
	MISSION_NOT_FOUND(403, "mission not found"),
	CUSTOMIZATION_ITEM_NOT_FOUND(404, "customization item not found"),
	/**
	 * 405 to 407 concern a requested config version that does not exist.
	 */
	COMMON_SERVER_CONFIG_NOT_FOUND(405, "no such version of common server config"),
	COMMON_CLIENT_CONFIG_NOT_FOUND(406, "no such version of common client config"),
	CHAPTER_CONFIG_NOT_FOUND(407, "no such version of chapter config"),
	GIFT_CONFIG_NOT_FOUND(408, "gift config not found"),
	CONSUMABLE_ITEM_NOT_FOUND(409, "consumable item not found"),
	BOOSTER_ITEM_NOT_FOUND(410, "booster item not found"),
	SHOP_ITEM_NOT_FOUND(411, "shop item not found"),
	HAPPY_HOUR_CONFIG_NOT_FOUND(412, "happy hour config not found"),

	//500-599
	BAD_GOOGLE_PRODUCT_DATA(501, "Invalid google product data"),
	/**
	 * 501 to 505 cover purchase checks: store product data, order signature, repeat purchase, and
	 * the server's own purchase config.
	 */
	INVALID_SIGNATURE(502, "Invalid signature on order"),
	ALREADY_PURCHASED(503, "This purchase was purchased before"),
	BAD_APP_STORE_PRODUCT_DATA(504, "Invalid apps store product data"),
	INVALID_PURCHASES_DATA_ON_SERVER(505, "Invalid data in server configs"),

	// 600-699
	DIRTY_NAME(601, "Dirty name"),
	DIRTY_SURNAME(602, "Dirty surname"),

	//1000s - for tests
	TEST_NOT_AVAILABLE(1000, "Test not available on this environment"),
	NULL_TEST_TOKEN(1001, "NULL test token"),
	INVALID_TEST_TOKEN(1002, "Invalid test token"),

	//2000s - localization
	INVALID_LOC_KEY(2002, "Invalid loc key"),

	//7000s - kill me
	INVALID_KILL_ME_TOKEN(7000, "Invalid kill me token");
	/**
	 * Every constant has a distinct value, so this number identifies exactly one constant.
	 */
	public final int code;
	/**
	 * Held privately and assigned only by the constructor.
	 */
	private final String message;

	ErrorCode(int code, String message) {
		this.code = code;
		this.message = message;
	}

}
