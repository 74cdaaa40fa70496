/*
 * Turns game notices into categorized analytics events. init lists the service classes to listen
 * to, then registers one CategorizedEvent per analytics event. Each mapping pairs a notice name
 * with an event-specific ParamsBuilder and, optionally, an EventFilter. CategorizedEvent always
 * runs commonParams ahead of that builder and adds the category last. The builders read notice
 * arguments by position and also read live state from the chapter, player, screen, booster and
 * game-progress services, so several values describe the game at the moment the notice is mapped.
 * The Params enum names every key sent and gives its ParamType and, for dimensions and metrics, a
 * slot index.
 */
package com.telrilin.projectx.api.analytics;

import cm.common.gdx.api.analytics.AnalyticsMapper;
import cm.common.gdx.api.analytics.AnalyticsParam;
import cm.common.gdx.api.analytics.ParamType;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.ScreenApi;
import cm.common.gdx.app.ServiceLocator;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.util.BuilderPool;
import cm.common.gdx.util.CollectionUtils;
import cm.common.util.NumberUtils;
import cm.common.util.lang.CommonUtils;
import cm.common.util.lang.StringUtils;

import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.ActivityApi;
import com.telrilin.projectx.api.ChallengeApi;
import com.telrilin.projectx.api.GameProgressApi;
import com.telrilin.projectx.api.LockboxApi;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.StatisticsApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.minigames.scope.ActivityMarker;
import com.telrilin.projectx.api.notification.NotificationApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialFriend;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.challenge.ChallengeState;
import com.telrilin.projectx.model.player.ActivityRewards;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.model.player.PartnerEntry;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerStats;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.game.activity.ActivityType;
import com.telrilin.projectx.protocol.game.activity.HogChallenge;
import com.telrilin.projectx.protocol.game.activity.MissionData;
import com.telrilin.projectx.protocol.game.activity.MissionTask;
import com.telrilin.projectx.protocol.game.activity.TaskType;
import com.telrilin.projectx.protocol.game.activity.ChallengeSettings;
import com.telrilin.projectx.protocol.game.shop.offer.OfferDef;
import com.telrilin.projectx.screen.ScreenNames;
import com.telrilin.projectx.screen.components.ModeFormatter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All builders and filters are instance fields, so they can reach the service fields below and
 * each other; offerFinishParams, for example, calls offerStartParams directly.
 */
public final class ProjectXAnalyticsMapper extends AnalyticsMapper {
	// SERVICES
	private ChapterApi chapterApi = ServiceLocator.get(ChapterApi.class);
	/**
	 * These services are resolved once through ServiceLocator when the mapper is constructed, and
	 * the builders read them again on every event, so values like the current mission or chapter
	 * are those at mapping time.
	 */
	private PlayerApi playerApi = ServiceLocator.get(PlayerApi.class);
	private ScreenApi screenManager = ServiceLocator.get(ScreenApi.class);

	// PARAMS --------------------------------------------------------------------------------------------------------------------------------------------------------------------

	private cm.common.gdx.api.analytics.event.ParamsBuilder commonParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		// Runs first for every mapping built through CategorizedEvent, so each event carries app
		// id, a timestamp, the version string, chapter, player level and, when present, the test
		// group.
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			builder.put(Params.appId, playerApi.getAppId());
			builder.put(Params.time, System.currentTimeMillis());
			// The version is a literal rather than a platform lookup, so every event reports this
			// exact string until it is edited.
			builder.put(Params.appVers, "2.0.13");
			String chapterId = chapterApi.getLastChapterId();
			// Uses the open chapter's id while currentChapter is non-null; otherwise it falls back
			// to the last chapter id read on the line before.
			builder.put(Params.chapterId, chapterApi.currentChapter == null ? chapterId : chapterApi.getCurrentChapterId());
			builder.put(Params.playerLevel, playerApi.getLevel());
			// Reads the stored test group with a null default; a null or empty value skips the put
			// below, so players without a group send no testGroup key at all.
			String abTest = playerApi.playerStore.getString(PlayerApi.PlayerKey.AB_TEST, (String) null);
			if (!StringUtils.isEmpty((CharSequence) abTest)) {
				builder.put(Params.testGroup, abTest);
			}
		}
	};

	/**
	 * Fills FIRST_SESSION; userType is fixed to free here, while purchaseParams writes paid on
	 * PURCHASE events.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder installParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			String packageName = ServiceLocator.getProperty("packageName");
			// An empty or missing packageName property is sent as n/a instead of being left out,
			// so the key is present on every FIRST_SESSION event.
			builder.put(Params.packageId, StringUtils.isEmpty((CharSequence) packageName) ? "n/a" : packageName);
			builder.put(Params.applicationId, playerApi.getAppId());
			builder.put(Params.userType, "free");
			// The language setting is cast to Locale and its toString form, such as en_US, is what
			// gets sent.
			builder.put(Params.language, ((Locale) SettingsApi.GameSettings.LANGUAGE.getValue()).toString());
			PlatformApi platformApi = ServiceLocator.get(PlatformApi.class);
			// The next four values pass through String.valueOf, so a null object becomes the text
			// null rather than a missing key.
			builder.put(Params.appSignature, String.valueOf(platformApi.isSupported()));
			builder.put(Params.debug, String.valueOf(ServiceLocator.get(GameProgressApi.class).debug));
			builder.put(Params.installSource, String.valueOf(platformApi.getDeviceId()));
			builder.put(Params.emulator, String.valueOf(platformApi.isDebugMode()));
		}
	};

	/**
	 * Fills LOGIN with country, platform, device, connection, OS and Facebook profile data, then
	 * repeats the language and platform keys that installParams also writes.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder profileParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			String country = ServiceLocator.getProperty("countryCode");
			builder.put(Params.country, StringUtils.isEmpty((CharSequence) country) ? "n/a" : country);
			builder.put(Params.platform, ServiceLocator.getProperty("platformType"));
			// The Facebook user is looked up once; when it is null, both sex and ageRange fall
			// back to n/a instead of reading its data map.
			SocialFriend socialFriend = ServiceLocator.get(SocialApi.class).getSocialUser(SocialType.FACEBOOK);
			builder.put(Params.sex, socialFriend == null ? "n/a" : socialFriend.data.get("gender"));
			String device = ServiceLocator.getProperty("deviceModel");
			builder.put(Params.device, StringUtils.isEmpty((CharSequence) device) ? "n/a" : device);
			PlatformApi platformApi = ServiceLocator.get(PlatformApi.class);
			builder.put(Params.connection, platformApi.getConnectionType());
			// Joins platform type and device software with a colon, using NA when the software
			// property is null; for example platform android and software 10 give android:10.
			String os = ServiceLocator.getProperty("platformType") + ":" + (ServiceLocator.getProperty("deviceSoftware") == null ? "NA" : ServiceLocator.getProperty("deviceSoftware"));
			builder.put(Params.os, os);
			builder.put(Params.ageRange, socialFriend == null ? "n/a" : socialFriend.data.get("age_range"));
			builder.put(Params.language, ((Locale) SettingsApi.GameSettings.LANGUAGE.getValue()).toString());
			PlatformApi platformApi1 = ServiceLocator.get(PlatformApi.class);
			// Same four platform and progress keys, with the same String.valueOf conversion, as in
			// installParams.
			builder.put(Params.appSignature, String.valueOf(platformApi1.isSupported()));
			builder.put(Params.debug, String.valueOf(ServiceLocator.get(GameProgressApi.class).debug));
			builder.put(Params.installSource, String.valueOf(platformApi1.getDeviceId()));
			builder.put(Params.emulator, String.valueOf(platformApi1.isDebugMode()));
		}
	};

	/**
	 * Used for start_activity; the activity id is the notice's second argument and is written both
	 * as the contextId dimension and as the activityIdLabel label.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder activityStartParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			String activityId = (String) builder.getArg(1);
			builder.put(Params.contextId, activityId);
			builder.put(Params.activityIdLabel, activityId);
			// The mission comes from chapter state, not from the notice, so the id reported is
			// whatever mission is current when the notice is mapped; with none, a dash is sent.
			MissionData missionData = chapterApi.currentMission;
			builder.put(Params.missionId, missionData == null ? "-" : missionData.id);
		}
	};

	/**
	 * Used for mission_added behind activityTypeFilter; the mission in argument 0 supplies
	 * contextId, the label and missionId, so all three hold the same id.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder missionAddedParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			MissionData missionData = (MissionData) builder.getArg(0);
			builder.put(Params.contextId, missionData.id);
			builder.put(Params.activityIdLabel, missionData.id);
			builder.put(Params.missionId, missionData.id);
		}
	};

	/**
	 * Shared by mission_added and the ACTIVITY_END mapping of mission_completed; only missions
	 * whose type is ACTIVITY pass, so other mission types never produce those two events.
	 */
	private cm.common.gdx.api.analytics.EventFilter activityTypeFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			MissionData missionData = (MissionData) notice.getArg(0);
			return missionData.type == ActivityType.ACTIVITY;
		}
	};

	/**
	 * Paired with activityEndParams for finish_activity; like activityStartParams it takes the id
	 * from argument 1 and the mission from chapter state, but it adds no label.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder activityFinishParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			String activityId = (String) builder.getArg(1);
			builder.put(Params.contextId, activityId);
			MissionData missionData = chapterApi.currentMission;
			builder.put(Params.missionId, missionData == null ? "-" : missionData.id);
		}
	};

	/**
	 * Paired with activityEndParams for the ACTIVITY_END mapping of mission_completed; the mission
	 * in argument 0 gives both contextId and missionId.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder missionCompletedParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			MissionData missionData = (MissionData) builder.getArg(0);
			builder.put(Params.contextId, missionData.id);
			builder.put(Params.missionId, missionData.id);
		}
	};

	/**
	 * Summarizes the rewards recorded for a finished activity or mission as per-resource totals
	 * and a comma-separated list of marker names; for hidden-object activities it also adds the
	 * challenge number and time.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder activityEndParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			Array markers = null;
			int worldViewPoints = 0, levelPoints = 0, coins = 0, energy = 0, activityPoints = 0;
			ActivityType activityType = null;
			String activityId;
			// When argument 0 is an ActivityType, the id is taken from argument 1; otherwise
			// argument 0 is read as a MissionData and activityType stays null, so missions never
			// enter the HOG branch below.
			if (builder.getArg(0) instanceof ActivityType) {
				activityType = (ActivityType) builder.getArg(0);
				activityId = (String) builder.getArg(1);
			} else {
				activityId = ((MissionData) builder.getArg(0)).id;
			}
			// The pooled builder is cleared with setLength(0) once its text has been read, so no
			// marker names stay in it after this call.
			com.badlogic.gdx.utils.StringBuilder textBuilder = BuilderPool.getInstance().obtain();
			// Markers are looked up by the resolved id; a null result leaves every total at zero
			// and sends markers as a dash.
			markers = ActivityRewards.getMarkers(activityId);
			if (markers != null) {
				for (int i = 0; i < markers.size; i++) {
					ActivityMarker marker = (ActivityMarker) markers.get(i);
					switch (marker.resource) {
					// BELIEVER adds and SKEPTIC subtracts, so worldViewPoints is a net balance;
					// markers of BELIEVER 5 and SKEPTIC 2 give 3, and the result can be negative.
					case BELIEVER:
						worldViewPoints += marker.amount;
						break;
					case SKEPTIC:
						worldViewPoints -= marker.amount;
						break;
					case LEVEL_POINTS:
						levelPoints += marker.amount;
						break;
					case CASH:
						coins += marker.amount;
						break;
					case ENERGY:
						energy += marker.amount;
						break;
					case MARKER:
						// A comma and a space go before every name except the first, so names A
						// and B give A, B.
						if (textBuilder.length > 0) {
							textBuilder.append(',');
							textBuilder.append(' ');
						}
						textBuilder.append(marker.name);
						break;
					case ACTIVITY_REAL_POINTS:
						// Only this total goes through NumberUtils.convert before it is added; the
						// other totals take marker.amount as it is.
						activityPoints += NumberUtils.convert(marker.amount);
						break;
					}
				}
			}
			// A builder that is still empty means no MARKER entries were found, and that case is
			// sent as a dash.
			builder.put(Params.markers, textBuilder.length == 0 ? "-" : textBuilder.toString());
			textBuilder.setLength(0);
			builder.put(Params.worldViewPoints, worldViewPoints);
			builder.put(Params.LEVEL_POINTS, levelPoints);
			builder.put(Params.CASH, coins);
			builder.put(Params.ENERGY, energy);
			builder.put(Params.ACTIVITY_REAL_POINTS, activityPoints);
			// Only hidden-object activities read challenge state. challengeIndex is zero-based and
			// is sent one-based, so index 0 becomes 1, and activity time is multiplied by 1000, so
			// 42 becomes 42000.
			if (activityType == ActivityType.HOG) {
				ChallengeState challengeState = ServiceLocator.get(ChallengeApi.class).challengeState;
				builder.put(Params.challengeNumber, challengeState.challengeIndex + 1);
				builder.put(Params.activityTime, ServiceLocator.get(GameProgressApi.class).getActivityTime() * 1000);
			} else {
				// Other activities and all missions send dashes, so both keys are present on every
				// ACTIVITY_END event.
				builder.put(Params.challengeNumber, "-");
				builder.put(Params.activityTime, "-");
			}
		}
	};

	/**
	 * Fills PURCHASE for completed store transactions; argument 0 is the offer bought and argument
	 * 1 is the platform Transaction.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder purchaseParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			OfferDef productOfferDef = (OfferDef) builder.getArg(0);
			boolean isEffect = false;
			// If any item in the offer with a positive count is configured in the EFFECT category,
			// the reported item id gets the Prolonged prefix, so an offer with id X is sent as
			// Prolonged X.
			if (productOfferDef.getItemsCount() > 0) {
				ConfigApi configApi = ServiceLocator.get(ConfigApi.class);
				for (String itemName : productOfferDef.items.keySet()) {
					// The count check comes first in the condition, so findEntry is called only
					// for items with a positive count.
					if (productOfferDef.items.get(itemName) > 0L && configApi.findEntry(itemName).category == com.telrilin.projectx.protocol.game.shop.item.ItemCategory.EFFECT) {
						isEffect = true;
					}
				}
			}
			builder.put(Params.itemId, (isEffect ? "Prolonged " : "") + productOfferDef.id);
			Transaction data = (Transaction) builder.getArg(1);
			// purchaseCost is scaled by 0.01 as a float, so a stored 199 is sent as 1.99 alongside
			// the transaction's currency.
			builder.put(Params.cost, data.purchaseCost * 0.01F);
			builder.put(Params.currency, data.purchaseCostCurrency);
			builder.put(Params.orderId, data.orderId);
			builder.put(Params.transactionId, data.identifier);
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
			// Replaces the free value that installParams writes on FIRST_SESSION, marking the user
			// on this event as paid.
			builder.put(Params.userType, "paid");
		}
	};

	/**
	 * Rejects transactions whose orderId is null or empty, so PURCHASE is sent only for
	 * transactions that carry an order id.
	 */
	private cm.common.gdx.api.analytics.EventFilter purchaseFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			Transaction data = (Transaction) notice.getRawArg(1);
			return !StringUtils.isEmpty((CharSequence) data.orderId);
		}
	};

	/**
	 * Fills BUY for offers bought with in-game currency; cost and currency start as 0 and a dash,
	 * so both are set even when the price map is empty.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder itemPurchaseParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			OfferDef productOfferDef = (OfferDef) builder.getArg(0);
			builder.put(Params.itemId, productOfferDef.id);
			builder.put(Params.cost, 0);
			builder.put(Params.currency, "-");
			// Each price entry is put under the same two keys in turn; for a single-currency
			// price, that entry's amount and currency name are what is sent.
			for (Map.Entry<com.telrilin.projectx.protocol.common.resource.CurrencyType, Long> resource : productOfferDef.price.entrySet()) {
				builder.put(Params.cost, resource.getValue());
				builder.put(Params.currency, resource.getKey().name);

			}
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
		}
	};

	/**
	 * Fills BUY for customization items; the item id is prefixed with m_ or f_ from the current
	 * gender, so an item hat on a male character is sent as m_hat.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder customizationPurchaseParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			com.telrilin.projectx.protocol.customization.CustomizationProduct productData = (com.telrilin.projectx.protocol.customization.CustomizationProduct) builder.getArg(0);
			String genderPrefix = ServiceLocator.get(CustomizationApi.class).getGender() == CustomizationItem.CustomizationGender.GENDER_MALE ? "m_" : "f_";
			builder.put(Params.itemId, genderPrefix + productData.itemId);
			builder.put(Params.cost, 0);
			builder.put(Params.currency, "-");
			for (Map.Entry<com.telrilin.projectx.protocol.common.resource.CustomizationCurrency, Long> resource : productData.price.entrySet()) {
				builder.put(Params.cost, resource.getValue());
				// The currency is always the text cash, whatever the map key is; only the amount
				// comes from the price entry.
				builder.put(Params.currency, "cash");
			}
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
		}
	};

	/**
	 * Fills BUY for skipping a mission; the item id is the fixed text skip_mission, the price map
	 * comes from argument 1, and the defaults are the same as in itemPurchaseParams.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder skipMissionParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			builder.put(Params.itemId, "skip_mission");
			builder.put(Params.cost, 0);
			builder.put(Params.currency, "-");
			for (Map.Entry<com.telrilin.projectx.protocol.common.resource.CurrencyType, Long> resource : ((Map<com.telrilin.projectx.protocol.common.resource.CurrencyType, Long>) builder.getArg(1)).entrySet()) {
				builder.put(Params.cost, resource.getValue());
				builder.put(Params.currency, resource.getKey().name);
			}
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
		}
	};

	/**
	 * Used for gate_mission_added; only the gate mission's id is added, as contextId.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder gateMissionParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			MissionData missionData = (MissionData) builder.getArg(0);
			builder.put(Params.contextId, missionData.id);
		}
	};

	/**
	 * Fills GATE_ACTIVATED from mission_completed and classifies how the gate opened: time when
	 * activation was not instant, otherwise money, gifts or stars, chosen from the chapter stars
	 * rewarded for this mission.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder gateActivatedParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			MissionData missionData = (MissionData) builder.getArg(0);
			builder.put(Params.contextId, missionData.id);
			// Argument 1 is unboxed to a boolean, so a null there throws and the notice has to
			// carry a value.
			boolean instantActivation = (Boolean) builder.getArg(1);
			Resource resource = Resource.CHAPTER_STAR;
			String key = missionData.key;
			String missionId = missionData.id;
			// Resource.rewardStats is static state shared with the rest of the game; each rewards
			// key is compared to the mission id and each value holds that entry's markers.
			PlayerStats stats = Resource.rewardStats;
			// sums the chapter stars rewarded for this mission, starting from -1
			int gates = -1;
			// Walks the parallel keys and values arrays up to rewards.size.
			for (int i = 0; i < stats.rewards.size; i++) {
				for (Iterator iterator = stats.rewards.values[i].iterator(); iterator.hasNext();) {
					ActivityMarker marker = (ActivityMarker) iterator.next();
					// A marker counts only when it is a CHAPTER_STAR, its name equals the mission
					// key (any name when the key is null), and its reward entry belongs to this
					// mission id.
					if (resource == marker.resource && (key == null || key.equals(marker.name)) && StringUtils.isEqual(stats.rewards.keys[i], missionId)) {
						gates += marker.amount;
					}
				}
			}
			// Worked values: with no matching markers gates stays -1 and the type is money; one
			// matching star of amount 1 gives 0 and gifts; amount 2 gives 1 and stars.
			if (!instantActivation) {
				builder.put(Params.activateType, "time");
			} else if (gates < 0) {
				builder.put(Params.activateType, "money");
			} else if (gates == 0) {
				builder.put(Params.activateType, "gifts");
			} else {
				builder.put(Params.activateType, "stars");
			}
		}
	};

	/**
	 * Accepts mission_completed only when the notice's third argument is true; that flag alone
	 * decides whether GATE_ACTIVATED is sent.
	 */
	private cm.common.gdx.api.analytics.EventFilter gateActivatedFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			return notice.getBoolean(2);
		}
	};

	/**
	 * Fills BOOSTER_ADDED; the inventory item in argument 0 names its booster, whose definition is
	 * looked up for the reported name, and argument 1 is the add type.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder boosterAddedParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			com.telrilin.projectx.protocol.game.shop.item.ItemDef questItem = (com.telrilin.projectx.protocol.game.shop.item.ItemDef) builder.getArg(0);
			String addType = (String) builder.getArg(1);
			ConfigApi configApi = ServiceLocator.get(ConfigApi.class);
			com.telrilin.projectx.protocol.game.booster.BoosterDef questBooster = configApi.findQuest(questItem.boosterId);
			builder.put(Params.boosterId, BoosterApi.getBoosterName(questBooster.id));
			builder.put(Params.addType, addType);
			// The activity id comes from BoosterApi's current state rather than from the notice,
			// so it is whichever activity that service holds at mapping time.
			String activityId = ((BoosterApi) ServiceLocator.get(BoosterApi.class)).activityId;
			builder.put(Params.activityId, activityId);
			org.apache.a.c activityTask = chapterApi.findActivity(activityId);
			// Only a HogChallenge activity has a challenge number, which is sent one-based; any
			// other activity, or none found, sends a dash.
			if (activityTask instanceof HogChallenge) {
				GameProgressApi gameProgressApi = ((GameProgressApi) ServiceLocator.get(GameProgressApi.class));
				int challengeNumber = gameProgressApi.getChallengeIndex((HogChallenge) activityTask);
				builder.put(Params.challengeNumber, challengeNumber + 1);
			} else {
				builder.put(Params.challengeNumber, "-");
			}
		}
	};

	/**
	 * Fills BOOSTER_USED; here the booster definition and the activity id come in the notice
	 * itself, as arguments 0 and 1.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder boosterUsedParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			com.telrilin.projectx.protocol.game.booster.BoosterDef questBooster = (com.telrilin.projectx.protocol.game.booster.BoosterDef) builder.getArg(0);
			builder.put(Params.boosterId, BoosterApi.getBoosterName(questBooster.id));
			String activityId = (String) builder.getArg(1);
			builder.put(Params.activityId, activityId);
			org.apache.a.c activityTask = chapterApi.findActivity(activityId);
			if (activityTask instanceof HogChallenge) {
				GameProgressApi gameProgressApi = ((GameProgressApi) ServiceLocator.get(GameProgressApi.class));
				int challengeNumber = gameProgressApi.getChallengeIndex((HogChallenge) activityTask);
				builder.put(Params.challengeNumber, challengeNumber + 1);
				// For challenges, scene and words modes are formatted from the current challenge
				// settings, and the attempt count is made one-based, so getAttempts returning 2 is
				// sent as 3.
				ChallengeSettings challengeSettings = gameProgressApi.challengeSettings;
				builder.put(Params.sceneMode, ModeFormatter.format(challengeSettings.sceneMode));
				builder.put(Params.wordsMode, ModeFormatter.format(challengeSettings.wordsMode));
				builder.put(Params.challengeAttempt, chapterApi.getAttempts(activityId, challengeNumber) + 1);
			} else {
				// Non-challenge activities get dashes for all four keys, so the event always has
				// the same set of keys.
				builder.put(Params.challengeNumber, "-");
				builder.put(Params.sceneMode, "-");
				builder.put(Params.wordsMode, "-");
				builder.put(Params.challengeAttempt, "-");
			}
		}
	};

	/**
	 * Fills SENT_INVITE with the screen the invite came from and the recipient count in argument
	 * 0.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder sendInviteParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			Array<Popup> popups = screenManager.getPopups();
			String screen;
			// The topmost popup wins: when any popup is open, the last one in getPopups is named,
			// and the current screen's class is used only when there are no popups.
			if (CollectionUtils.isEmpty(popups)) {
				screen = ScreenNames.getScreenName(screenManager.getCurrentScreen().getClass());
			} else {
				Popup popup = popups.get(popups.size - 1);
				// The empty case took the other branch, so popups.size - 1 is at least 0 here.
				screen = ScreenNames.getPopupName(popup.getClass());
			}
			builder.put(Params.screen, screen);
			int recipients = (Integer) builder.getArg(0);
			builder.put(Params.recipients, recipients);
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
		}
	};

	/**
	 * Shared by ASK_FRIEND and SEND_GIFT; the two mappings differ only in their filter on the gift
	 * type in argument 1.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder sendGiftsParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			GiftType giftType = (GiftType) builder.getArg(1);
			builder.put(Params.gift, giftType);
			Array<Popup> popups = screenManager.getPopups();
			String screen;
			if (CollectionUtils.isEmpty(popups)) {
				screen = ScreenNames.getScreenName(screenManager.getCurrentScreen().getClass());
			} else {
				Popup popup = popups.get(popups.size - 1);
				screen = ScreenNames.getPopupName(popup.getClass());
			}
			builder.put(Params.screen, screen);
			// Argument 2 is the recipient list, and only its size is sent.
			Array recipientsList = (Array) builder.getArg(2);
			builder.put(Params.recipients, recipientsList.size);
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
		}
	};

	/**
	 * Accepts only the four gift-giving types, while askFriendFilter accepts two other ask types,
	 * so one send_gifts notice maps to at most one of the two events and any other type maps to
	 * neither.
	 */
	private cm.common.gdx.api.analytics.EventFilter sendGiftFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			GiftType giftType = (GiftType) notice.getRawArg(1);
			return giftType == GiftType.GATE_ITEM || giftType == GiftType.FRIEND_RESOURCES || giftType == GiftType.PARTNER_RESOURCES || giftType == GiftType.RETURN_GIFT;
		}
	};

	private cm.common.gdx.api.analytics.EventFilter askFriendFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			GiftType giftType = (GiftType) notice.getRawArg(1);
			return giftType == GiftType.ASK_GATE_ITEM || giftType == GiftType.ASK_RESOURCES;
		}
	};

	/**
	 * Fills USE_PARTNER: argument 1 is the activity id and argument 0 the partner, sent as npc for
	 * non-player partners and otherwise as its Facebook id, together with its hint bonus.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder partnerParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			builder.put(Params.activityId, builder.getArg(1));
			PartnerEntry partnerEntry = (PartnerEntry) builder.getArg(0);
			builder.put(Params.partner, partnerEntry.isNpc() ? "npc" : partnerEntry.getSocialId(SocialType.FACEBOOK));
			builder.put(Params.hintBonus, partnerEntry.hintBonus);
		}
	};

	/**
	 * Lets social_sign_in through only when argument 2 is false; true suppresses SOCIAL_LOGIN, and
	 * a null would throw on unboxing.
	 */
	private cm.common.gdx.api.analytics.EventFilter socialLoginFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			return !(Boolean) notice.getRawArg(2);
		}
	};

	/**
	 * The merge flag in argument 3 maps to three texts: null means no, true means server and false
	 * means local.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder socialSignInParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			SocialType type = (SocialType) builder.getArg(0);
			builder.put(Params.socialType, type);
			SocialFriend user = (SocialFriend) builder.getArg(1);
			builder.put(Params.socialId, user.id);
			Boolean merged = (Boolean) builder.getArg(3);
			builder.put(Params.merge, merged == null ? "no" : merged ? "server" : "local");
		}
	};

	/**
	 * ENERGY_EMPTY sends the activity id from argument 0; ENERGY_FULL below reads the causedBy
	 * value from the same position.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder energyEmptyParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			builder.put(Params.activityId, builder.getArg(0));
		}
	};

	private cm.common.gdx.api.analytics.event.ParamsBuilder energyFullParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			builder.put(Params.causedBy, builder.getArg(0));
		}
	};

	/**
	 * Fills SET_CUSTOMIZATION_ITEM with the item id prefixed m_ or f_ from the current gender, the
	 * same scheme used by customizationPurchaseParams.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder customizationItemParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			CustomizationItem customizationItem = (CustomizationItem) builder.getArg(0);
			String genderPrefix = ServiceLocator.get(CustomizationApi.class).getGender() == CustomizationItem.CustomizationGender.GENDER_MALE ? "m_" : "f_";
			builder.put(Params.itemId, genderPrefix + customizationItem.id);
		}
	};

	/**
	 * Accepts CUSTOMIZATION_CHANGED_ITEM only when argument 1 is true.
	 */
	private cm.common.gdx.api.analytics.EventFilter customizationItemFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			return (Boolean) notice.getRawArg(1);
		}
	};

	private cm.common.gdx.api.analytics.event.ParamsBuilder genderChangedParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			CustomizationItem.CustomizationGender gender = (CustomizationItem.CustomizationGender) builder.getArg(0);
			// Any gender other than GENDER_MALE is sent as female.
			builder.put(Params.gender, gender == CustomizationItem.CustomizationGender.GENDER_MALE ? "male" : "female");
		}
	};

	/**
	 * Shared by notification_opened and notification_received; both send the notification id from
	 * argument 0.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder notificationParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			builder.put(Params.notification_id, builder.getArg(0));
		}
	};

	/**
	 * Fills EXIT_SCREEN for FPS tracking: argument 1 is the screen class, argument 2 an optional
	 * context and argument 3 the FPS figure, which is sent both as the averageFps metric and the
	 * fpsValue value.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder screenShownParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			Class screenClass = (Class) builder.getArg(1);
			builder.put(Params.screenName, ScreenNames.getScreenName(screenClass));
			builder.put(Params.averageFps, builder.getArg(3));
			builder.put(Params.fpsValue, builder.getArg(3));
			// A null context is replaced by a dash through CommonUtils.orDefault.
			builder.put(Params.contextId, CommonUtils.orDefault(builder.getArg(2), "-"));
		}
	};

	/**
	 * Skips notices with no screen class or with a negative FPS figure in argument 3, so no
	 * EXIT_SCREEN event carries a negative FPS.
	 */
	private cm.common.gdx.api.analytics.EventFilter screenShownFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			return notice.getArg(1) != null && notice.getInt(3) >= 0;
		}
	};

	/**
	 * Same as screenShownParams but for popups: the popup class is argument 0 and the FPS figure
	 * is argument 2.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder popupHideParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			Class popupClass = (Class) builder.getArg(0);
			builder.put(Params.popupName, ScreenNames.getPopupName(popupClass));
			builder.put(Params.averageFps, builder.getArg(2));
			builder.put(Params.fpsValue, builder.getArg(2));
		}
	};

	/**
	 * Drops popup-hide notices whose FPS figure in argument 2 is negative.
	 */
	private cm.common.gdx.api.analytics.EventFilter popupHideFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			return notice.getInt(2) >= 0;
		}
	};

	/**
	 * Sends the tutorial item number from argument 0 for HOG1_COLLECT_ITEM.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder tutorialItemParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			builder.put(Params.itemNumber, builder.getArg(0));
		}
	};

	/**
	 * Fills HAPPY_HOUR_START with a compact text built from the duration and the effect, then
	 * records whether the happy hour came from a lockbox or an event.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder happyHourParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			com.telrilin.projectx.protocol.game.booster.HappyHourDef happyHour = (com.telrilin.projectx.protocol.game.booster.HappyHourDef) builder.getArg(0);
			com.badlogic.gdx.utils.StringBuilder description = BuilderPool.getInstance().obtain();
			// The duration in milliseconds is split into whole hours, remaining minutes and
			// remaining seconds, and zero parts are left out; 5400000 gives 1Hrs30Min and 90000
			// gives 1Min30Sec.
			long hours = happyHour.duration / 3600000L;
			if (hours > 0L) {
				description.append(hours).append("Hrs");
			}
			long minutes = happyHour.duration / 60000L % 60L;
			if (minutes > 0L) {
				description.append(minutes).append("Min");
			}
			long seconds = happyHour.duration / 1000L % 60L;
			if (seconds > 0L) {
				description.append(seconds).append("Sec");
			}
			// The suffix depends on the type code: codes 0, 2 and 3 add a text ending in x and
			// pass the multiplier to c, code 1 adds the energy amount, code 4 adds an item name,
			// and any other code adds nothing.
			switch (happyHour.type.code) {
			case 0:
				description.append("_cash_x");
				description.c(happyHour.multiplier);
				break;
			case 1:
				description.append("_energy_");
				description.append(happyHour.amount);
				break;
			case 2:
				description.append("_stars_x");
				description.c(happyHour.multiplier);
				break;
			case 3:
				description.append("_exp_x");
				description.c(happyHour.multiplier);
				break;
			case 4:
				// The item is found by the happy hour's itemId and its name ends the text; a
				// one-hour happy hour of this type gives 1Hrs_unlimited_ followed by that name.
				com.telrilin.projectx.protocol.game.shop.item.ItemDef item = ServiceLocator.get(ConfigApi.class).findEntry(happyHour.itemId);
				description.append("_unlimited_");
				description.append(item.name);
				break;
			default:
				break;
			}
			builder.put(Params.type, description.toString());
			// Argument 1 is unboxed; true sends lockbox and false sends event.
			Boolean byLockbox = (Boolean) builder.getArg(1);
			builder.put(Params.addType, byLockbox ? "lockbox" : "event");
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
		}
	};

	/**
	 * OFFER_START carries the offer info text from argument 0; in init it is combined with
	 * levelUpParams to add lastStoryActivity.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder offerStartParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			String offerInfo = (String) builder.getArg(0);
			builder.put(Params.offerInfo, offerInfo);
		}
	};

	private cm.common.gdx.api.analytics.event.ParamsBuilder offerFinishParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			// Reuses offerStartParams so offerInfo is written the same way, then adds argument 1
			// as the add type.
			offerStartParams.build(builder);
			String addType = (String) builder.getArg(1);
			builder.put(Params.addType, addType);
		}
	};

	/**
	 * Fills LOCKBOX_OPEN; the lockbox item is argument 1 and the reward text is argument 3.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder lockboxOpenedParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			com.telrilin.projectx.protocol.game.shop.item.ItemDef lockbox = (com.telrilin.projectx.protocol.game.shop.item.ItemDef) builder.getArg(1);
			builder.put(Params.rarity, LockboxApi.getRarityName(lockbox.rarity));
			builder.put(Params.reward, builder.getArg(3));
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
		}
	};

	/**
	 * LOCKBOX_RECEIVE after a hidden-object activity: records the activity id from argument 1 and
	 * sets the source to HOG.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder lockboxGenerateParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			com.telrilin.projectx.protocol.game.shop.item.ItemDef lockboxItem = (com.telrilin.projectx.protocol.game.shop.item.ItemDef) builder.getArg(0);
			String activityId = (String) builder.getArg(1);
			builder.put(Params.activityId, activityId);
			lockboxAddParams(builder, lockboxItem, "HOG");
		}
	};

	/**
	 * KEY_RECEIVE for a secret key; the source text comes from the notice's argument 1.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder secretKeyParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			com.telrilin.projectx.protocol.game.shop.item.ItemDef lockboxItem = (com.telrilin.projectx.protocol.game.shop.item.ItemDef) builder.getArg(0);
			lockboxAddParams(builder, lockboxItem, (String) builder.getArg(1));
		}
	};

	/**
	 * KEY_RECEIVE from a shop offer; keyReceiveFilter has already confirmed that at least one item
	 * in the offer is a KEY, and each such key is passed to lockboxAddParams with source shop.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder keyReceiveParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			OfferDef offer = (OfferDef) builder.getArg(0);
			ConfigApi configApi = ServiceLocator.get(ConfigApi.class);
			for (String itemName : offer.items.keySet()) {
				com.telrilin.projectx.protocol.game.shop.item.ItemDef lockboxItem = configApi.findEntry(itemName);
				if (lockboxItem.category == com.telrilin.projectx.protocol.game.shop.item.ItemCategory.KEY) {
					lockboxAddParams(builder, lockboxItem, "shop");
				}
			}
		}
	};

	/**
	 * KEY_RECEIVE from a completed mission; only ITEM tasks are checked, and each task item
	 * configured as a KEY is passed to lockboxAddParams with source mission.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder missionKeyParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			MissionData mission = (MissionData) builder.getArg(0);
			ConfigApi configApi = ServiceLocator.get(ConfigApi.class);
			for (MissionTask task : mission.tasks) {
				if (task.type != TaskType.ITEM) {
					continue;
				}
				com.telrilin.projectx.protocol.game.shop.item.ItemDef lockboxItem = configApi.findEntry(task.itemName);
				if (lockboxItem.category == com.telrilin.projectx.protocol.game.shop.item.ItemCategory.KEY) {
					lockboxAddParams(builder, lockboxItem, "mission");
				}
			}
		}
	};

	/**
	 * Runs the same loop as keyReceiveParams but stops at the first KEY item, so offers without
	 * keys, including offers with no items, never reach that builder.
	 */
	private cm.common.gdx.api.analytics.EventFilter keyReceiveFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			OfferDef offer = (OfferDef) notice.getRawArg(0);
			ConfigApi configApi = ServiceLocator.get(ConfigApi.class);
			for (String itemName : offer.items.keySet()) {
				com.telrilin.projectx.protocol.game.shop.item.ItemDef lockboxItem = configApi.findEntry(itemName);
				if (lockboxItem.category == com.telrilin.projectx.protocol.game.shop.item.ItemCategory.KEY) {
					return true;
				}
			}
			return false;
		}
	};

	/**
	 * Runs the same check over a mission's ITEM tasks as missionKeyParams and returns at the first
	 * key, so mission_completed feeds KEY_RECEIVE only for missions with a key task.
	 */
	private cm.common.gdx.api.analytics.EventFilter missionKeyFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			MissionData mission = (MissionData) notice.getRawArg(0);
			ConfigApi configApi = ServiceLocator.get(ConfigApi.class);
			for (MissionTask task : mission.tasks) {
				if (task.type != TaskType.ITEM) {
					continue;
				}
				com.telrilin.projectx.protocol.game.shop.item.ItemDef lockboxItem = configApi.findEntry(task.itemName);
				if (lockboxItem.category == com.telrilin.projectx.protocol.game.shop.item.ItemCategory.KEY) {
					return true;
				}
			}
			return false;
		}
	};

	/**
	 * HOG1_USE_HINT is sent only in tutorial mode and only on a tutorial step that enables hints;
	 * the mapping adds nothing beyond commonParams.
	 */
	private cm.common.gdx.api.analytics.EventFilter hintUsedFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			GameProgressApi gameProgressApi = ServiceLocator.get(GameProgressApi.class);
			return gameProgressApi.tutorialMode && gameProgressApi.tutorialStep.hintEnabled;
		}
	};

	/**
	 * Adds only lastStoryActivity, and it is reused for that purpose alone in ITEM_USED,
	 * WARNING_RECEIVE, BAN_RECEIVE and OFFER_START.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder levelUpParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
		}
	};

	/**
	 * For ITEM_USED, looks up the item name in argument 0 in the config and sends the configured
	 * item's name.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder itemConsumedParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			String itemName = (String) builder.getArg(0);
			ConfigApi configApi = ServiceLocator.get(ConfigApi.class);
			com.telrilin.projectx.protocol.game.shop.item.ItemDef item = configApi.findEntry(itemName);
			builder.put(Params.itemId, item.name);
		}
	};

	/**
	 * Lets through only items whose effects map has a PlayerStats.ENERGY key, so ITEM_USED fires
	 * only for energy items.
	 */
	private cm.common.gdx.api.analytics.EventFilter itemConsumedFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			String itemName = (String) notice.getRawArg(0);
			ConfigApi configApi = ServiceLocator.get(ConfigApi.class);
			com.telrilin.projectx.protocol.game.shop.item.ItemDef item = configApi.findEntry(itemName);
			return item.effects.containsKey(PlayerStats.ENERGY);
		}
	};

	/**
	 * WARNING_RECEIVE and BAN_RECEIVE share EVENT_VALIDATION_FAIL; this filter and the next split
	 * it by the ValidationStatus in argument 0, and any other status produces neither event.
	 */
	private cm.common.gdx.api.analytics.EventFilter warningFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			return (com.telrilin.projectx.protocol.validation.ValidationStatus) notice.getArg(0) == com.telrilin.projectx.protocol.validation.ValidationStatus.WARNING;
		}
	};

	private cm.common.gdx.api.analytics.EventFilter banFilter = new cm.common.gdx.api.analytics.EventFilter() {
		@Override public boolean accept(Notice notice) {
			return (com.telrilin.projectx.protocol.validation.ValidationStatus) notice.getArg(0) == com.telrilin.projectx.protocol.validation.ValidationStatus.BAN;
		}
	};

	/**
	 * CHALLENGE_START: argument 0 is the hidden-object activity and argument 1 its zero-based
	 * challenge index, which is sent one-based.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder hogStartParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			HogChallenge hog = (HogChallenge) builder.getArg(0);
			int currentChallengeIndex = (Integer) builder.getArg(1);
			builder.put(Params.contextId, hog.id);
			builder.put(Params.challengeNumber, currentChallengeIndex + 1);
			// The attempt is the stored count for this activity and index plus one, so the first
			// try with nothing stored is sent as 1.
			builder.put(Params.challengeAttempt, chapterApi.getAttempts(hog.id, currentChallengeIndex) + 1);
		}
	};

	/**
	 * CHALLENGE_END from reward_computed: the ChallengeState in argument 1 gives id, number,
	 * result, attempt and max combo, while modes, boosters and time come from services.
	 */
	private cm.common.gdx.api.analytics.event.ParamsBuilder challengeEndParams = new cm.common.gdx.api.analytics.event.ParamsBuilder() {
		@Override public void build(cm.common.gdx.api.analytics.event.EventParams builder) {
			ChallengeState challengeState = (ChallengeState) builder.getArg(1);
			builder.put(Params.contextId, challengeState.challenge.id);
			builder.put(Params.challengeNumber, challengeState.challengeIndex + 1);
			// won true sends win, and false sends loose.
			builder.put(Params.challengeResult, challengeState.won ? "win" : "loose");
			builder.put(Params.challengeAttempt, chapterApi.getAttempts(challengeState.challenge.id, challengeState.challengeIndex) + 1);
			builder.put(Params.maxCombo, challengeState.maxCombo);
			GameProgressApi gameProgressApi = ((GameProgressApi) ServiceLocator.get(GameProgressApi.class));
			ChallengeSettings challengeSettings = gameProgressApi.challengeSettings;
			builder.put(Params.sceneMode, ModeFormatter.format(challengeSettings.sceneMode));
			builder.put(Params.wordsMode, ModeFormatter.format(challengeSettings.wordsMode));
			// usedBoosters is wrapped in an unmodifiable view before its size is read and
			// formatted; an empty list sends 0 and a dash.
			List boosters = ServiceLocator.get(BoosterApi.class).usedBoosters;
			List copy = Collections.unmodifiableList(boosters);
			builder.put(Params.boostersNumber, copy.size());
			if (copy.size() > 0) {
				builder.put(Params.boostersList, BoosterApi.formatBoosters(copy));
			} else {
				builder.put(Params.boostersList, "-");
			}
			// Time is multiplied by 1000, the same as in activityEndParams.
			builder.put(Params.activityTime, gameProgressApi.getActivityTime() * 1000);
		}
	};

	// adds rarity, source and last story activity of a received lockbox item
	private static void lockboxAddParams(cm.common.gdx.api.analytics.event.EventParams builder, com.telrilin.projectx.protocol.game.shop.item.ItemDef lockboxItem, String addType) {
		// Static, so every lockbox and key builder writes these same three keys; only addType
		// differs, and it comes from the caller.
		builder.put(Params.rarity, LockboxApi.getRarityName(lockboxItem.rarity));
		builder.put(Params.addType, addType);
		builder.put(Params.lastStoryActivity, ServiceLocator.get(StatisticsApi.class).getLastStoryActivity());
	}

	// ALL MAPPINGS --------------------------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void init() {
		// Registers the service classes whose notices the mapper listens to, before any mapping is
		// added.
		listenTo(PlayerApi.class, SocialApi.class, ChapterApi.class, CustomizationApi.class, PaymentApi.class, BoosterApi.class, InventoryApi.class, NotificationApi.class, ScreenApi.class,
				GameProgressApi.class, ActivityApi.class, LockboxApi.class, SyncApi.class, SpecialOfferApi.class, ChallengeApi.class);
		// Some notice names appear more than once, each time with its own filter:
		// mission_completed feeds ACTIVITY_END, GATE_ACTIVATED and KEY_RECEIVE, send_gifts feeds
		// ASK_FRIEND or SEND_GIFT, EVENT_VALIDATION_FAIL feeds WARNING_RECEIVE or BAN_RECEIVE, and
		// the offer-purchased notice feeds both BUY and KEY_RECEIVE, so one notice can yield
		// several events.
		addMappings(
				// SESSION ---------------------------------------
				new CategorizedEvent("ScreenApi:EVENT_SCREEN_SHOWN", screenShownParams, screenShownFilter, "EXIT_SCREEN", "FPS"), // to compute FPS
				new CategorizedEvent("ScreenApi:EVENT_POPUP_HIDE", popupHideParams, popupHideFilter, "EXIT_POPUP", "FPS"), // to compute FPS
				new CategorizedEvent("start_activity", activityStartParams, "ACTIVITY_START", "Session"), // activity started
				new CategorizedEvent("mission_added", missionAddedParams, activityTypeFilter, "ACTIVITY_START", "Session"), // mission added
				new CategorizedEvent("mission_completed", combine(missionCompletedParams, activityEndParams), activityTypeFilter, "ACTIVITY_END", "Session"), // mission completed
				new CategorizedEvent("finish_activity", combine(activityFinishParams, activityEndParams), "ACTIVITY_END", "Session"), // activity finish
				new CategorizedEvent("EVENT_HOG_START", hogStartParams, "CHALLENGE_START", "Session"), // hog started
				new CategorizedEvent("reward_computed", challengeEndParams, "CHALLENGE_END", "Session"), // hog completed
				new CategorizedEvent("EVENT_LEVEL_UP", levelUpParams, "LEVEL_UP", "Session"), // player leveled up
				// PURCHASES -------------------------------------
				new CategorizedEvent(PaymentApi.EVENT_TRANSACTION_COMPLETED, purchaseParams, purchaseFilter, "PURCHASE", "Monetization"), // store purchase
				// INTERNAL IAP ----------------------------------
				new CategorizedEvent(PaymentApi.EVENT_OFFER_PURCHASED, itemPurchaseParams, "BUY", "Monetization"), // IAPs
				// IN GAME CUSTOMIZATION -------------------------
				new CategorizedEvent("EVENT_INGAME_CUSTOMIZATION_PURCHASED", customizationPurchaseParams, "BUY", "Monetization"), // Customization Purchase
				new CategorizedEvent("skip_mission", skipMissionParams, "BUY", "Monetization"), // Skip Mission Purchase
				// ACTIVITY GATES --------------------------------
				new CategorizedEvent("gate_mission_added", gateMissionParams, "GATE_ADDED", "Gate"), // gate added
				new CategorizedEvent("mission_completed", gateActivatedParams, gateActivatedFilter, "GATE_ACTIVATED", "Gate"), // gate activated
				// BOOSTERS --------------------------------------
				new CategorizedEvent("event_inventory_booster_added", boosterAddedParams, "BOOSTER_ADDED", "Booster"), // booster added
				new CategorizedEvent("booster_used", boosterUsedParams, "BOOSTER_USED", "Booster"), // booster used in challenge
				// SOCIAL ----------------------------------------
				new CategorizedEvent("send_invite", sendInviteParams, "SENT_INVITE", "Social"), // invite sent
				new CategorizedEvent("send_gifts", sendGiftsParams, askFriendFilter, "ASK_FRIEND", "Social"), // ask friend
				new CategorizedEvent("send_gifts", sendGiftsParams, sendGiftFilter, "SEND_GIFT", "Social"), // gift sent
				new CategorizedEvent("use_partner", partnerParams, "USE_PARTNER", "Social"), // partner used
				new CategorizedEvent("social_sign_in", socialSignInParams, socialLoginFilter, "SOCIAL_LOGIN", "Social"), // social connected
				// ENERGY ----------------------------------------
				new CategorizedEvent("EVENT_ENERGY_EMPTY", energyEmptyParams, "ENERGY_EMPTY", "Energy"), // energy empty
				new CategorizedEvent("EVENT_ENERGY_FULL", energyFullParams, "ENERGY_FULL", "Energy"), // energy full
				new CategorizedEvent("event_item_consumed", combine(itemConsumedParams, levelUpParams), itemConsumedFilter, "ITEM_USED", "Energy"), // energy item
				// CUSTOMIZATION ---------------------------------
				new CategorizedEvent("CUSTOMIZATION_CHANGED_ITEM", customizationItemParams, customizationItemFilter, "SET_CUSTOMIZATION_ITEM", "Customization"), // customization item
				new CategorizedEvent("CUSTOMIZATION_CHANGED_GENDER", genderChangedParams, "GENDER_CHANGED", "Customization"), // gender changed
				// NOTIFICATIONS ---------------------------------
				new CategorizedEvent("notification_opened", notificationParams, "NOTIFICATION_TAP", "Notifications"), // notification tapped
				new CategorizedEvent("notification_received", notificationParams, "NOTIFICATION_RECEIVED", "Notifications"), // notification received
				// CUSTOM EVENTS ---------------------------------
				new CategorizedEvent("EVENT_PLAYER_REGISTERED", installParams, "FIRST_SESSION", "Session"), // first session
				new CategorizedEvent("EVENT_USER_LOGIN_SUCCESSFUL", profileParams, "LOGIN", "Session"), // session started
				// TUTORIAL --------------------------------------
				new CategorizedEvent("event_tutorial_item", tutorialItemParams, "HOG1_COLLECT_ITEM", "Tutorial"), // hog1 collect item
				new CategorizedEvent("EVENT_HINT_USED", hintUsedFilter, "HOG1_USE_HINT", "Tutorial"), // hog1 use hint
				// HAPPY HOURS -----------------------------------
				new CategorizedEvent("event_happy_hour_activated", happyHourParams, "HAPPY_HOUR_START", "HappyHour"), // happy hour start
				// LOCKBOXES -------------------------------------
				new CategorizedEvent("EVENT_LOCKBOX_OPENED", lockboxOpenedParams, "LOCKBOX_OPEN", "Lockboxes"), // lockbox opened
				new CategorizedEvent("EVENT_LOCKBOX_GENERATE", lockboxGenerateParams, "LOCKBOX_RECEIVE", "Lockboxes"), // lockbox get per hog
				new CategorizedEvent("EVENT_LOCKBOX_ADD_SECRET_KEY", secretKeyParams, "KEY_RECEIVE", "Lockboxes"), // key get secret
				new CategorizedEvent(PaymentApi.EVENT_OFFER_PURCHASED, keyReceiveParams, keyReceiveFilter, "KEY_RECEIVE", "Lockboxes"), // key get shop
				new CategorizedEvent("mission_completed", missionKeyParams, missionKeyFilter, "KEY_RECEIVE", "Lockboxes"), // key get mission
				// CHECK -----------------------------------------
				new CategorizedEvent("EVENT_VALIDATION_FAIL", levelUpParams, warningFilter, "WARNING_RECEIVE", "Technical"), // check warning
				new CategorizedEvent("EVENT_VALIDATION_FAIL", levelUpParams, banFilter, "BAN_RECEIVE", "Technical"), // check ban
				// OFFERS ----------------------------------------
				new CategorizedEvent(SpecialOfferApi.EVENT_OFFER_STARTED, combine(offerStartParams, levelUpParams), "OFFER_START", "Monetization"), // offer start
				new CategorizedEvent(SpecialOfferApi.EVENT_OFFER_FINISHED, offerFinishParams, "OFFER_FINISH", "Monetization") // offer finish
		);
		// Base initialization runs last, after the listeners and every mapping are in place.
		super.init();
	}

	// EVENT ---------------------------------------------------------------------------------------------------------------------------------------------------------------------

	private final class CategorizedEvent extends cm.common.gdx.api.analytics.event.EventMapping {
		/**
		 * Analytics category, such as Session or Monetization, added to every event of this
		 * mapping.
		 */
		private final String category;

		/**
		 * Filter-only form with no event builder, so only commonParams fill the event; init uses
		 * it for the tutorial hint mapping.
		 */
		CategorizedEvent(String eventUrl, cm.common.gdx.api.analytics.EventFilter filter, String params, String category) {
			super(eventUrl, commonParams, filter, params);
			this.category = category;
		}

		/**
		 * Unfiltered form; commonParams are combined ahead of the given builder, so the common
		 * keys are written before the event keys.
		 */
		CategorizedEvent(String eventUrl, cm.common.gdx.api.analytics.event.ParamsBuilder paramsBuilder, String params, String category) {
			super(eventUrl, combine(commonParams, paramsBuilder), params);
			this.category = category;
		}

		/**
		 * Filtered form, with the same builder order as above plus an EventFilter.
		 */
		CategorizedEvent(String eventUrl, cm.common.gdx.api.analytics.event.ParamsBuilder paramsBuilder, cm.common.gdx.api.analytics.EventFilter filter, String params, String category) {
			super(eventUrl, combine(commonParams, paramsBuilder), filter, params);
			this.category = category;
		}

		/**
		 * The category is put after all builders have run, from the value set in the constructor.
		 */
		@Override protected void fillParams(cm.common.gdx.api.analytics.event.EventParams builder) {
			super.fillParams(builder);
			builder.put(Params.category, category);
		}
	}

	// DIMENSIONS / METRICS ------------------------------------------------------------------------------------------------------------------------------------------------------

	public enum Params implements AnalyticsParam {
		/**
		 * Each key declares how the analytics side treats it; DIMENSION and METRIC keys also carry
		 * a numbered slot.
		 */
		category(ParamType.CATEGORY),
		appId(ParamType.NONE),
		time(ParamType.NONE),
		appVers(ParamType.NONE),
		chapterId(ParamType.DIMENSION, 1),
		@Deprecated
		additionalMode(ParamType.DIMENSION, 2),
		playerLevel(ParamType.DIMENSION, 3),
		packageId(ParamType.NONE),
		country(ParamType.NONE),
		platform(ParamType.NONE),
		sex(ParamType.NONE),
		device(ParamType.NONE),
		connection(ParamType.LABEL),
		os(ParamType.NONE),
		ageRange(ParamType.NONE),
		/**
		 * contextId and activityId both use dimension slot 6, and no builder in this class puts
		 * both on the same event.
		 */
		contextId(ParamType.DIMENSION, 6),
		activityId(ParamType.DIMENSION, 6),
		activityIdLabel(ParamType.LABEL),
		missionId(ParamType.NONE),
		markers(ParamType.LABEL),
		maxCombo(ParamType.DIMENSION, 9),
		worldViewPoints(ParamType.METRIC, 2),
		LEVEL_POINTS(ParamType.NONE),
		CASH(ParamType.NONE),
		challengeNumber(ParamType.DIMENSION, 4),
		ENERGY(ParamType.VALUE),
		ACTIVITY_REAL_POINTS(ParamType.VALUE),
		averageFps(ParamType.METRIC, 1),
		activityTime(ParamType.METRIC, 3),
		itemId(ParamType.LABEL),
		cost(ParamType.NONE),
		currency(ParamType.NONE),
		orderId(ParamType.NONE),
		transactionId(ParamType.NONE),
		lastStoryActivity(ParamType.DIMENSION, 5),
		activateType(ParamType.LABEL),
		boosterId(ParamType.LABEL),
		addType(ParamType.DIMENSION, 7),
		recipients(ParamType.VALUE),
		screen(ParamType.NONE),
		gift(ParamType.LABEL),
		partner(ParamType.LABEL),
		hintBonus(ParamType.VALUE),
		merge(ParamType.LABEL),
		socialType(ParamType.NONE),
		socialId(ParamType.NONE),
		causedBy(ParamType.LABEL),
		gender(ParamType.LABEL),
		notification_id(ParamType.LABEL),
		screenName(ParamType.LABEL),
		popupName(ParamType.LABEL),
		fpsValue(ParamType.VALUE),
		itemNumber(ParamType.LABEL),
		reward(ParamType.DIMENSION, 8),
		rarity(ParamType.LABEL),
		type(ParamType.LABEL),
		applicationId(ParamType.LABEL),
		testGroup(ParamType.DIMENSION, 10),
		userType(ParamType.DIMENSION, 11),
		offerInfo(ParamType.LABEL),
		appSignature(ParamType.DIMENSION, 12),
		debug(ParamType.DIMENSION, 13),
		installSource(ParamType.DIMENSION, 14),
		emulator(ParamType.DIMENSION, 15),
		challengeAttempt(ParamType.DIMENSION, 16),
		boostersNumber(ParamType.DIMENSION, 17),
		sceneMode(ParamType.DIMENSION, 18),
		wordsMode(ParamType.DIMENSION, 19),
		boostersList(ParamType.DIMENSION, 20),
		challengeResult(ParamType.LABEL),
		language(ParamType.DIMENSION, 2);

		/**
		 * The classification returned by getType.
		 */
		private final ParamType paramType;
		/**
		 * Slot number for dimension and metric keys; keys built with the one-argument constructor
		 * get 0.
		 */
		public final int index;

		Params(ParamType paramType) {
			this(paramType, 0);
		}

		Params(ParamType paramType, int index) {
			this.paramType = paramType;
			this.index = index;
			if (this.paramType == ParamType.DIMENSION) {
			} else if (this.paramType == ParamType.METRIC) {
			}
		}

		/**
		 * The constant's own name is the key sent, so renaming a constant changes the analytics
		 * key; notification_id, for example, is sent in that exact form.
		 */
		@Override public String getName() {
			return name();
		}

		@Override public ParamType getType() {
			return paramType;
		}

		@Override public int getIndex() {
			return index;
		}
	}
}
