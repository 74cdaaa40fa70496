/*
 * Turns in-game notices into analytics events. init registers one EventBinding per reported event.
 * Each binding pairs a notice key with a ParamsFiller and, for some, an EventFilter, plus an event
 * name and a category. Most fillers are commonParams combined with an event-specific filler. The
 * filters test the notice's arguments, and the fillers write EventParam values taken from those
 * arguments and from services fetched through GameApp.getService. Several keys are bound more than
 * once, so one notice can map to several events.
 */
package com.telrilin.projectx.analytics;

import app.util.MathUtil;
import app.common.TextUtils2;
import app.common.Utils;
import app.core.AppInfo;
import app.core2.GameApp;
import app.notice.Notice;
import analytics.events.AnalyticsEventMapper;
import analytics.events.AnalyticsEventSpec;
import analytics.events.EventFilter;
import analytics.events.ParamKind;
import analytics.events.EventData;
import analytics.events.EventMapping;
import analytics.events.ParamsFiller;
import app.platform.io.AppSupport;
import app.screen.Popup;
import app.screen.ScreenManager;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;

import com.badlogic.gdx.pay.i;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.hog.ChapterEventWrapper;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.ChallengeRewardHandler;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.mail.PushNotificationManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.minigame.item.ItemCount;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.activity.ChallengeConfiguration;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.MissionReward;
import com.telrilin.projectx.activity.RestoreStage;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.screen.ScreenRegistry;
import com.telrilin.projectx.hud.SceneModeUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AnalyticsEvents extends AnalyticsEventMapper {
    /**
     * progress, game and screenTracker are looked up once, when the instance is built, not on each
     * event; the anonymous fillers reach them through AnalyticsEvents.this.
     */
    private ChapterApi progress = GameApp.getService(ChapterApi.class);
    private PlayerProfile game = GameApp.getService(PlayerProfile.class);
    private ScreenManager screenTracker = GameApp.getService(ScreenManager.class);
    /**
     * Base parameters merged into every EventBinding, so each event carries app id, timestamp,
     * version, chapter and player level. chapterId uses the open chapter and falls back to the
     * last unlocked one when currentChapter is null, so events sent outside a chapter still name a
     * chapter.
     */
    private ParamsFiller commonParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            event.put(EventParam.appId, AnalyticsEvents.this.game.getAppId());
            event.put(EventParam.time, Long.valueOf(System.currentTimeMillis()));
            event.put(EventParam.appVers, "2.7.0");
            String lastChapterId = AnalyticsEvents.this.progress.getLastUnlockedChapterId();
            event.put(EventParam.chapterId, AnalyticsEvents.this.progress.currentChapter != null
                    ? AnalyticsEvents.this.progress.getCurrentChapterId() : lastChapterId);
            event.put(EventParam.playerLevel, Integer.valueOf(AnalyticsEvents.this.game.getLevel()));
            // testGroup is written only when the AB_TEST profile string is non-empty, so players
            // outside a test send no testGroup key rather than an empty one.
            String testGroup = AnalyticsEvents.this.game.profile.getString(PlayerProfile.ProfileField.AB_TEST, (String) null);
            if (!TextUtils2.isEmpty((CharSequence) testGroup)) {
                event.put(EventParam.testGroup, testGroup);
            }
        }
    };
    /**
     * Fills FIRST_SESSION, which is bound to EVENT_PLAYER_REGISTERED. packageId falls back to
     * "n/a" when no package name is reported. userType is fixed to "free" here, while
     * purchaseParams and videoOfferParams set it from payment state.
     */
    private ParamsFiller platformParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            String packageName = AppInfo.getPackageName();
            event.put(EventParam.packageId, TextUtils2.isEmpty((CharSequence) packageName) ? "n/a" : packageName);
            event.put(EventParam.applicationId, AnalyticsEvents.this.game.getAppId());
            event.put(EventParam.userType, "free");
            // The LANGUAGE setting's value is cast to Locale, so any other value type throws
            // ClassCastException; toString gives forms such as en_US.
            event.put(EventParam.language, ((Locale) GameSettings.SettingKey.LANGUAGE.getValue()).toString());
            appendDeviceParams(event);
        }
    };
    /**
     * Fills LOGIN, which is bound to EVENT_USER_LOGIN_SUCCESSFUL, with country, platform, device,
     * network and OS details, plus two profile fields from the Facebook account.
     */
    private ParamsFiller userParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            String countryCode = AppInfo.getCountryCode();
            event.put(EventParam.country, TextUtils2.isEmpty((CharSequence) countryCode) ? "n/a" : countryCode);
            event.put(EventParam.platform, AppInfo.getPlatformType());
            // sex and ageRange fall back to "n/a" only when no Facebook account is linked; with an
            // account they are read from its properties as they are, with no fallback.
            UserSocialInfo facebookInfo = GameApp.getService(SocialService.class).getAccount(SocialNetwork.FACEBOOK);
            event.put(EventParam.sex, facebookInfo == null ? "n/a" : (String) facebookInfo.properties.get("gender"));
            String deviceModel = AppInfo.getDeviceModel();
            event.put(EventParam.device, TextUtils2.isEmpty((CharSequence) deviceModel) ? "n/a" : deviceModel);
            event.put(EventParam.connection, GameApp.getService(AppSupport.class).getNetworkType());
            // os is the platform type, a colon, then the device software string; a null software
            // value is written as "NA".
            event.put(EventParam.os, new StringBuilder().append(AppInfo.getPlatformType()).append(":").append(AppInfo.getDeviceSoftware() == null ? "NA" : AppInfo.getDeviceSoftware()).toString());
            event.put(EventParam.ageRange, facebookInfo == null ? "n/a" : (String) facebookInfo.properties.get("age_range"));
            event.put(EventParam.language, ((Locale) GameSettings.SettingKey.LANGUAGE.getValue()).toString());
            appendDeviceParams(event);
        }
    };
    /**
     * Used for START_ACTIVITY_EVENT, whose argument 1 is the context id; that id goes both to the
     * contextId dimension and to the activityIdLabel label. missionId is the mission in progress
     * at that moment, or "-" when there is none.
     */
    private ParamsFiller sessionStartParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            String contextId = (String) event.arg(1);
            event.put(EventParam.contextId, contextId);
            event.put(EventParam.activityIdLabel, contextId);
            Mission currentMission = AnalyticsEvents.this.progress.currentMission;
            event.put(EventParam.missionId, currentMission == null ? "-" : currentMission.id);
        }
    };
    /**
     * Used for START_MISSION_EVENT, where argument 0 is the Mission itself, so contextId,
     * activityIdLabel and missionId all take its id.
     */
    private ParamsFiller activityStartParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            Mission mission = (Mission) event.arg(0);
            event.put(EventParam.contextId, mission.id);
            event.put(EventParam.activityIdLabel, mission.id);
            event.put(EventParam.missionId, mission.id);
        }
    };
    /**
     * Paired with missionRewardParams for FINISH_ACTIVITY_EVENT. Like sessionStartParams, it takes
     * the context id from argument 1 and the mission from progress, but it writes no
     * activityIdLabel.
     */
    private ParamsFiller activityEndParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            String contextId = (String) event.arg(1);
            event.put(EventParam.contextId, contextId);
            Mission currentMission = AnalyticsEvents.this.progress.currentMission;
            event.put(EventParam.missionId, currentMission == null ? "-" : currentMission.id);
        }
    };
    /**
     * Paired with missionRewardParams for MISSION_COMPLETED_EVENT, where argument 0 is the
     * Mission, so contextId and missionId are both its id.
     */
    private ParamsFiller activityEndFillParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            Mission mission = (Mission) event.arg(0);
            event.put(EventParam.contextId, mission.id);
            event.put(EventParam.missionId, mission.id);
        }
    };
    /**
     * Passes only notices whose argument 0 is a Mission of kind GateType.MISSION. It guards both
     * the START_MISSION binding and the MISSION_COMPLETED activity binding, so other mission kinds
     * are left out of ACTIVITY_START and ACTIVITY_END. Any other type in argument 0 throws
     * ClassCastException.
     */
    private EventFilter activityEndFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return ((Mission) notice.arg(0)).kind == GateType.MISSION;
        }
    };
    /**
     * Totals the rewards stashed for an activity into per-resource values. Argument 0 is either a
     * GateType, with the context id in argument 1, or a Mission whose id is the context. Only the
     * GateType form can reach the HOG branch at the end.
     */
    private ParamsFiller missionRewardParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            GateType gateType;
            String contextId;
            int levelPoints;
            int cash;
            int energy;
            int realPoints;
            if (event.arg(0) instanceof GateType) {
                gateType = (GateType) event.arg(0);
                contextId = (String) event.arg(1);
            } else {
                contextId = ((Mission) event.arg(0)).id;
                gateType = null;
            }
            // The marker buffer is the one CodeWriter.getInstance() hands out, which
            // happyHourParams also uses. markers is read from it before b(0) is called on it.
            ar markerBuffer = CodeWriter.getInstance().getBuffer();
            // With no stash for this context every total stays 0, so the event still carries all
            // five numeric keys as 0 and markers as "-".
            a_2 stash = ResourceHelper.getStash(contextId);
            int agreeCount = 0;
            if (stash != null) {
                levelPoints = 0;
                cash = 0;
                energy = 0;
                realPoints = 0;
                for (int index = 0; index < stash.b; index++) {
                    ItemCount itemCount = (ItemCount) stash.a(index);
                    switch (itemCount.itemRef) {
                        case LEVEL_POINTS:
                            levelPoints += itemCount.count;
                            break;
                        case CASH:
                            cash += itemCount.count;
                            break;
                        case ACTIVITY_REAL_POINTS:
                            // Each count goes through MathUtil.roundUpToThousand before it is
                            // added, so the result is a sum of rounded counts rather than a
                            // rounded sum.
                            realPoints += MathUtil.roundUpToThousand(itemCount.count);
                            break;
                        case ENERGY:
                            energy += itemCount.count;
                            break;
                        // Before a marker label, the ',' and ' ' characters are passed to the
                        // buffer only when c_3 is above 0. markers uses the same c_3 test to
                        // decide between "-" and the buffer text.
                        case MARKER:
                            if (markerBuffer.c_3 > 0) {
                                markerBuffer.a(',');
                                markerBuffer.a(' ');
                            }
                            markerBuffer.a(itemCount.label);
                            break;
                        // SKEPTIC counts subtract and BELIEVER counts add, so worldViewPoints is a
                        // signed balance; BELIEVER 3 and SKEPTIC 5 give -2.
                        case SKEPTIC:
                            agreeCount -= itemCount.count;
                            break;
                        case BELIEVER:
                            agreeCount += itemCount.count;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                agreeCount = 0;
                levelPoints = 0;
                cash = 0;
                energy = 0;
                realPoints = 0;
            }
            event.put(EventParam.markers, markerBuffer.c_3 == 0 ? "-" : markerBuffer.toString());
            markerBuffer.b(0);
            event.put(EventParam.worldViewPoints, Integer.valueOf(agreeCount));
            event.put(EventParam.LEVEL_POINTS, Integer.valueOf(levelPoints));
            event.put(EventParam.CASH, Integer.valueOf(cash));
            event.put(EventParam.ENERGY, Integer.valueOf(energy));
            event.put(EventParam.ACTIVITY_REAL_POINTS, Integer.valueOf(realPoints));
            // Only a HOG gate reports challengeNumber and activityTime. challengeNumber is
            // rewardData's challengeIndex plus one, so index 0 is sent as 1; activityTime is the
            // elapsed seconds times 1000. Every other case, including the Mission form, writes "-"
            // for both so the keys are always present.
            if (gateType == GateType.HOG) {
                ChapterEventWrapper challengeResult = GameApp.getService(ChallengeRewardHandler.class).rewardData;
                event.put(EventParam.challengeNumber, Integer.valueOf(challengeResult.challengeIndex + 1));
                event.put(EventParam.activityTime, Integer.valueOf(GameApp.getService(HogController.class).getElapsedSeconds() * 1000));
                return;
            }
            event.put(EventParam.challengeNumber, "-");
            event.put(EventParam.activityTime, "-");
        }
    };
    /**
     * Builds PURCHASE from argument 0, the ShopCommodityItem, and argument 1, an object of type i
     * whose fields give the price, currency and ids.
     */
    private ParamsFiller purchaseParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            boolean prolonged = false;
            ShopCommodityItem commodity = (ShopCommodityItem) event.arg(0);
            // The item name gets a "Prolonged " prefix when any item with a positive quantity
            // resolves through ChapterManager.findChapter to ItemType.PROLONGED; a bundle named
            // Starter holding one such item reports "Prolonged Starter". When itemsSize is 0 the
            // loop is skipped and the plain name is used.
            if (commodity.itemsSize() > 0) {
                ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
                HashMap<String, Long> items = commodity.items;
                for (String itemKey : items.keySet()) {
                    if (items.get(itemKey).longValue() > 0 && chapterManager.findChapter(itemKey).type == ItemType.PROLONGED) {
                        prolonged = true;
                    }
                }
            }
            event.put(EventParam.itemId, new StringBuilder().append(prolonged ? "Prolonged " : "").append(commodity.itemName).toString());
            i purchase = (i) event.arg(1);
            // cost is field h scaled by 0.01 as a float, so 499 is reported as 4.99.
            event.put(EventParam.cost, Float.valueOf(purchase.h * 0.01f));
            event.put(EventParam.currency, purchase.i);
            event.put(EventParam.orderId, purchase.c);
            event.put(EventParam.transactionId, purchase.a);
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
            // Set to "paid" on this event, in contrast to the fixed "free" sent by FIRST_SESSION.
            event.put(EventParam.userType, "paid");
        }
    };
    /**
     * Rejects notices whose field c is empty; c is the value sent as orderId, so PURCHASE is only
     * sent with an order id.
     */
    private EventFilter purchaseFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return !TextUtils2.isEmpty((CharSequence) ((i) notice.rawArg(1)).c);
        }
    };
    /**
     * Fills BUY for shop purchases. cost and currency start as 0 and "-", and each costs entry
     * overwrites both. An item with no costs therefore reports 0 and "-", and one with several
     * costs reports only the entry visited last in the map's iteration order.
     */
    private ParamsFiller buyItemParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            ShopCommodityItem commodity = (ShopCommodityItem) event.arg(0);
            event.put(EventParam.itemId, commodity.itemName);
            event.put(EventParam.cost, 0);
            event.put(EventParam.currency, "-");
            for (Map.Entry<Resource, Long> entry : commodity.costs.entrySet()) {
                event.put(EventParam.cost, entry.getValue());
                event.put(EventParam.currency, entry.getKey().id);
            }
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
        }
    };
    /** Passes only items bought (CHANGED_ITEM_EVENT's argument 1 is TRUE). */
    private EventFilter customizationBoughtFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return Boolean.TRUE.equals(notice.rawArg(1));
        }
    };
    /**
     * Fills BUY for bought customization items. The id is prefixed "m_" when the current gender is
     * male and "f_" otherwise, so item hat1 on a female character becomes f_hat1. A null cost in
     * argument 2 leaves cost 0 and currency "-"; otherwise the cost count is reported with
     * currency "cash".
     */
    private ParamsFiller buyCustomizationParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            CustomizationItem customization = (CustomizationItem) event.arg(0);
            ItemCount cost = (ItemCount) event.arg(2);
            String genderPrefix = GameApp.getService(CustomizationService.class).getGender() == CustomizationItem.Gender.GENDER_MALE ? "m_" : "f_";
            event.put(EventParam.itemId, genderPrefix + customization.id);
            event.put(EventParam.cost, 0);
            event.put(EventParam.currency, "-");
            if (cost != null) {
                event.put(EventParam.cost, cost.count);
                event.put(EventParam.currency, "cash");
            }
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
        }
    };
    /**
     * Fills BUY for SKIP_MISSION_EVENT under the fixed item id skip_mission. Argument 1 is a map
     * from Resource to amount; as in buyItemParams, the last entry visited wins, and an empty map
     * leaves 0 and "-".
     */
    private ParamsFiller skipMissionParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            event.put(EventParam.itemId, "skip_mission");
            event.put(EventParam.cost, 0);
            event.put(EventParam.currency, "-");
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) event.arg(1)).entrySet()) {
                event.put(EventParam.cost, entry.getValue());
                event.put(EventParam.currency, ((Resource) entry.getKey()).id);
            }
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
        }
    };
    /**
     * GATE_ADDED reports only the gate mission's id, as contextId.
     */
    private ParamsFiller gateAddedParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            Mission mission = (Mission) event.arg(0);
            event.put(EventParam.contextId, mission.id);
        }
    };
    /**
     * Derives activateType for GATE_ACTIVATED. When argument 1 is false the result is "time",
     * though the star loop still runs first. Otherwise total starts at -1 and gains the counts of
     * matching CHAPTER_STAR records. No records, or a negative sum, keep it below 0 and give
     * "money"; a sum of exactly 1 gives 0 and "gifts"; a sum of 3 gives 2 and "stars".
     */
    private ParamsFiller gateActivatedParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            int index = 0;
            Mission mission = (Mission) event.arg(0);
            event.put(EventParam.contextId, mission.id);
            boolean timed = (Boolean) event.arg(1);
            StatType starType = StatType.CHAPTER_STAR;
            String chapterId = mission.chapterId;
            String missionId = mission.id;
            EnergyManager manager = StatType.manager;
            int total = -1;
            // Sum of chapter stars recorded for this mission decides how the gate was opened
            for (; index < manager.records.size; index++) {
                // records is walked as parallel keys and values arrays up to records.size; a
                // record counts only if its key at keys[index] equals the mission id and its label
                // matches the chapter, where any label matches when chapterId is null.
                for (Iterator it = manager.records.values[index].iterator(); it.hasNext();) {
                    ItemCount itemCount = (ItemCount) it.next();
                    if (starType == itemCount.itemRef && (chapterId == null || chapterId.equals(itemCount.label)) && TextUtils2.equals((CharSequence) manager.records.keys[index], (CharSequence) missionId)) {
                        total += itemCount.count;
                    }
                }
            }
            if (!timed) {
                event.put(EventParam.activateType, "time");
                return;
            }
            if (total < 0) {
                event.put(EventParam.activateType, "money");
            } else if (total == 0) {
                event.put(EventParam.activateType, "gifts");
            } else {
                event.put(EventParam.activateType, "stars");
            }
        }
    };
    /**
     * Passes MISSION_COMPLETED notices only when argument 2 is true, so GATE_ACTIVATED is not sent
     * for every completed mission.
     */
    private EventFilter gateActivatedFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return notice.argBoolean(2);
        }
    };
    /**
     * Fills BOOSTER_ADDED. Argument 0 is the consumable, whose boosterId is resolved to a Booster
     * through ChapterManager.findReward, and argument 1 is the add type. The activity comes from
     * BoosterController.lastBoosterId, not from the notice.
     */
    private ParamsFiller boosterAddedParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            ConsumableItem item = (ConsumableItem) event.arg(0);
            String addType = (String) event.arg(1);
            Booster booster = GameApp.getService(ChapterManager.class).findReward(item.boosterId);
            event.put(EventParam.boosterId, BoosterController.getBoosterName(booster.type));
            event.put(EventParam.addType, addType);
            String lastBoosterId = GameApp.getService(BoosterController.class).lastBoosterId;
            event.put(EventParam.activityId, lastBoosterId);
            org.apache.a.c activity = AnalyticsEvents.this.progress.findAnyDescriptor(lastBoosterId);
            // Only when that id resolves to a HogContext is challengeNumber set to getGrindStars
            // plus one; any other descriptor, or null, gives "-".
            if (activity instanceof HogContext) {
                int challengeIndex = GameApp.getService(HogController.class).getGrindStars((HogContext) activity);
                event.put(EventParam.challengeNumber, Integer.valueOf(challengeIndex + 1));
                return;
            }
            event.put(EventParam.challengeNumber, "-");
        }
    };
    /**
     * Fills BOOSTER_USED from the Booster in argument 0 and the activity id in argument 1.
     */
    private ParamsFiller boosterUsedParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            Booster booster = (Booster) event.arg(0);
            event.put(EventParam.boosterId, BoosterController.getBoosterName(booster.type));
            String activityId = (String) event.arg(1);
            event.put(EventParam.activityId, activityId);
            org.apache.a.c activity = AnalyticsEvents.this.progress.findAnyDescriptor(activityId);
            // For a HOG activity, challengeNumber is getGrindStars plus one, and both modes come
            // from HogController's current challenge. challengeAttempt is the stored progress
            // value plus one, so a stored 2 gives attempt 3. Other activities write "-" for all
            // four keys, so the event always has the same keys.
            if (activity instanceof HogContext) {
                HogController hogController = GameApp.getService(HogController.class);
                int challengeIndex = hogController.getGrindStars((HogContext) activity);
                event.put(EventParam.challengeNumber, Integer.valueOf(challengeIndex + 1));
                ChallengeConfiguration challenge = hogController.challenge;
                event.put(EventParam.sceneMode, SceneModeUtils.modeName(challenge.sceneMode));
                event.put(EventParam.wordsMode, SceneModeUtils.modeName(challenge.objectsMode));
                event.put(EventParam.challengeAttempt, Integer.valueOf(AnalyticsEvents.this.progress.getProgressValue(activityId, challengeIndex) + 1));
                return;
            }
            event.put(EventParam.challengeNumber, "-");
            event.put(EventParam.sceneMode, "-");
            event.put(EventParam.wordsMode, "-");
            event.put(EventParam.challengeAttempt, "-");
        }
    };
    /**
     * Fills SENT_INVITE with the screen or popup open at send time, the recipient count from
     * argument 0, and the last story activity. Argument 0 is unboxed to int, so a null there
     * throws NullPointerException.
     */
    private ParamsFiller inviteParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            String screen = getCurrentScreenName(AnalyticsEvents.this);
            event.put(EventParam.screen, screen);
            int count = (Integer) event.arg(0);
            event.put(EventParam.recipients, Integer.valueOf(count));
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
        }
    };
    /**
     * Shared by both send_gifts bindings; argument 1 is the GiftType, and the b field of argument
     * 2 becomes recipients.
     */
    private ParamsFiller giftParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            GiftType giftType = (GiftType) event.arg(1);
            event.put(EventParam.gift, giftType);
            event.put(EventParam.screen, getCurrentScreenName(AnalyticsEvents.this));
            a_2 recipients = (a_2) event.arg(2);
            event.put(EventParam.recipients, Integer.valueOf(recipients.b));
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
        }
    };
    /**
     * send_gifts is bound with this filter and with askFriendFilter, which accept disjoint
     * GiftType sets, so one notice yields SEND_GIFT, ASK_FRIEND or neither, never both.
     */
    private EventFilter sendGiftFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            GiftType giftType = (GiftType) notice.rawArg(1);
            return giftType == GiftType.GATE_ITEM || giftType == GiftType.FRIEND_RESOURCES || giftType == GiftType.PARTNER_RESOURCES || giftType == GiftType.RETURN_GIFT;
        }
    };
    private EventFilter askFriendFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            GiftType giftType = (GiftType) notice.rawArg(1);
            return giftType == GiftType.ASK_GATE_ITEM || giftType == GiftType.ASK_RESOURCES;
        }
    };
    /**
     * Fills USE_PARTNER. Argument 1 is the activity id and argument 0 the Partner, reported as
     * "npc" when it has an NPC social id and "real" otherwise. Its hintCount is sent as hintBonus.
     */
    private ParamsFiller partnerParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            event.put(EventParam.activityId, event.arg(1));
            Partner partner = (Partner) event.arg(0);
            event.put(EventParam.partner, partner.hasNpcSocialId() ? "npc" : "real");
            event.put(EventParam.hintBonus, Integer.valueOf(partner.hintCount));
        }
    };
    /**
     * Passes social_sign_in only when argument 2 is false; a null argument 2 throws
     * NullPointerException when unboxed.
     */
    private EventFilter socialLoginFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return !((Boolean) notice.rawArg(2)).booleanValue();
        }
    };
    /**
     * merge maps argument 3: null becomes "no", true becomes "server", and false becomes "local".
     */
    private ParamsFiller socialLoginParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            SocialNetwork socialNetwork = (SocialNetwork) event.arg(0);
            event.put(EventParam.socialType, socialNetwork);
            Boolean mergeFlag = (Boolean) event.arg(3);
            event.put(EventParam.merge, mergeFlag == null ? "no" : mergeFlag.booleanValue() ? "server" : "local");
        }
    };
    /**
     * ENERGY_EMPTY sends argument 0 as activityId, while ENERGY_FULL below sends its argument 0 as
     * causedBy.
     */
    private ParamsFiller energyEmptyParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            event.put(EventParam.activityId, event.arg(0));
        }
    };
    private ParamsFiller energyFullParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            event.put(EventParam.causedBy, event.arg(0));
        }
    };
    /**
     * Fills SET_CUSTOMIZATION_ITEM with the same gender-prefixed id that buyCustomizationParams
     * builds.
     */
    private ParamsFiller customizationParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            CustomizationItem customizationItem = (CustomizationItem) event.arg(0);
            String genderPrefix = GameApp.getService(CustomizationService.class).getGender() == CustomizationItem.Gender.GENDER_MALE ? "m_" : "f_";
            event.put(EventParam.itemId, genderPrefix + customizationItem.id);
        }
    };
    /**
     * Accepts when argument 1 is TRUE, the same test as customizationBoughtFilter, so a
     * CHANGED_ITEM_EVENT notice that passes produces both BUY and SET_CUSTOMIZATION_ITEM. Here the
     * value is unboxed, so a null argument 1 throws NullPointerException.
     */
    private EventFilter customizationFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return (Boolean) notice.rawArg(1);
        }
    };
    /**
     * Any value other than GENDER_MALE, including null, is reported as "female".
     */
    private ParamsFiller genderParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            CustomizationItem.Gender gender = (CustomizationItem.Gender) event.arg(0);
            event.put(EventParam.gender, gender == CustomizationItem.Gender.GENDER_MALE ? "male" : "female");
        }
    };
    /**
     * Shared by NOTIFICATION_TAP and NOTIFICATION_RECEIVED; argument 0 is sent as notification_id
     * unchanged.
     */
    private ParamsFiller notificationParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            event.put(EventParam.notification_id, event.arg(0));
        }
    };
    /**
     * Takes the screen class from argument 1 and the fps figure from argument 3, which is written
     * both as the averageFps metric and as the fpsValue value. Argument 2 goes to
     * Utils.firstNonNull with "-" as the alternative.
     */
    private ParamsFiller screenOpenParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            Class screenClass = (Class) event.arg(1);
            event.put(EventParam.screenName, ScreenRegistry.getScreenName2(screenClass));
            event.put(EventParam.averageFps, event.arg(3));
            event.put(EventParam.fpsValue, event.arg(3));
            event.put(EventParam.contextId, Utils.firstNonNull(event.arg(2), "-"));
        }
    };
    /**
     * Accepts when argument 1 is non-null and argument 3 is not negative.
     */
    private EventFilter popupFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return notice.arg(1) != null && notice.argInt(3) >= 0;
        }
    };
    /**
     * Popup counterpart of screenOpenParams: the popup class is in argument 0, and the fps figure
     * in argument 2 goes under both fps keys.
     */
    private ParamsFiller popupParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            Class popupClass = (Class) event.arg(0);
            event.put(EventParam.popupName, ScreenRegistry.getPopupName(popupClass));
            event.put(EventParam.averageFps, event.arg(2));
            event.put(EventParam.fpsValue, event.arg(2));
        }
    };
    /**
     * Accepts when argument 2, the position popupParams reads fps from, is not negative.
     */
    private EventFilter fpsFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return notice.argInt(2) >= 0;
        }
    };
    /**
     * HOG1_COLLECT_ITEM sends argument 0 as itemNumber.
     */
    private ParamsFiller itemNumberParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            event.put(EventParam.itemNumber, event.arg(0));
        }
    };
    /**
     * Builds the HAPPY_HOUR_START type label from the bonus config: first a duration part, then a
     * suffix chosen by config.type.value.
     */
    private ParamsFiller happyHourParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            EventParam type = EventParam.type;
            HappyHourBonusConfig config = (HappyHourBonusConfig) event.arg(0);
            ar buffer = CodeWriter.getInstance().getBuffer();
            // duration is in milliseconds and is split into whole hours, the minute remainder and
            // the second remainder; each part goes to the buffer only when above 0. For 5400000
            // this gives 1 hour, 90 % 60 = 30 minutes and 0 seconds, so the seconds part is
            // skipped.
            long hours = config.duration / 3600000;
            if (hours > 0) {
                buffer.a(hours).a("Hrs");
            }
            long minutes = (config.duration / 60000) % 60;
            if (minutes > 0) {
                buffer.a(minutes).a("Min");
            }
            long seconds = (config.duration / 1000) % 60;
            if (seconds > 0) {
                buffer.a(seconds).a("Sec");
            }
            // Values 0, 2 and 3 use multiplierValue with different suffixes, 1 uses costValue, and
            // 4 names the consumable found by consumableId; any other value adds no suffix.
            switch (config.type.value) {
                case 0:
                    buffer.a("_cash_x");
                    buffer.c(config.multiplierValue);
                    break;
                case 1:
                    buffer.a("_energy_");
                    buffer.a(config.costValue);
                    break;
                case 2:
                    buffer.a("_stars_x");
                    buffer.c(config.multiplierValue);
                    break;
                case 3:
                    buffer.a("_exp_x");
                    buffer.c(config.multiplierValue);
                    break;
                case 4:
                    ConsumableItem item = GameApp.getService(ChapterManager.class).findChapter(config.consumableId);
                    buffer.a("_unlimited_");
                    buffer.a(item.name);
                    break;
                default:
                    break;
            }
            event.put(type, buffer.toString());
            // addType is taken from argument 1 of the notice.
            event.put(EventParam.addType, event.arg(1));
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
        }
    };
    /**
     * OFFER_START sends argument 0 as offerInfo; OFFER_FINISH reuses this filler through
     * offerFinishParams and adds argument 1 as addType.
     */
    private ParamsFiller offerParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            String offerInfo = (String) event.arg(0);
            event.put(EventParam.offerInfo, offerInfo);
        }
    };
    private ParamsFiller offerFinishParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            AnalyticsEvents.this.offerParams.fill(event);
            String addType = (String) event.arg(1);
            event.put(EventParam.addType, addType);
        }
    };
    /**
     * For VIDEO_OFFER_VIEW, offerInfo joins the screen or popup name and the offer key with "/",
     * and reward repeats the key. userType is "free" only when CaseService reports a paid amount
     * of exactly 0.
     */
    private ParamsFiller videoOfferParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            RewardedAdOffer.OfferType offerType = (RewardedAdOffer.OfferType) event.arg(0);
            event.put(EventParam.offerInfo, getCurrentScreenName(AnalyticsEvents.this) + "/" + offerType.key);
            event.put(EventParam.userType, GameApp.getService(CaseService.class).getPaidAmount() == 0L ? "free" : "paid");
            event.put(EventParam.reward, offerType.key);
        }
    };
    /**
     * LOCKBOX_OPEN: argument 1 is the lockbox whose tier gives the rarity name, and argument 3 is
     * sent as reward.
     */
    private ParamsFiller lockboxOpenParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            ConsumableItem lockbox = (ConsumableItem) event.arg(1);
            event.put(EventParam.rarity, LockboxController.getTierName(lockbox.tier));
            event.put(EventParam.reward, event.arg(3));
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
        }
    };
    /**
     * LOCKBOX_RECEIVE: argument 1 is the activity id, and the add type is always "HOG".
     */
    private ParamsFiller lockboxReceiveParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            ConsumableItem lockbox = (ConsumableItem) event.arg(0);
            String activityId = (String) event.arg(1);
            event.put(EventParam.activityId, activityId);
            fillRarityParams(event, lockbox, "HOG");
        }
    };
    /**
     * KEY_RECEIVE from LockboxController: argument 0 is the key item and argument 1 the add type.
     */
    private ParamsFiller keyReceiveParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            fillRarityParams(event, (ConsumableItem) event.arg(0), (String) event.arg(1));
        }
    };
    /**
     * KEY_RECEIVE for shop purchases. fillRarityParams runs for every KEY item, so with several
     * keys the last one visited sets rarity. The paired filter accepts only commodities that
     * contain a KEY item.
     */
    private ParamsFiller keyReceiveShopParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            ShopCommodityItem commodity = (ShopCommodityItem) event.arg(0);
            ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
            for (String itemKey : commodity.items.keySet()) {
                ConsumableItem secretKey = chapterManager.findChapter(itemKey);
                if (secretKey.type == ItemType.KEY) {
                    fillRarityParams(event, secretKey, "shop");
                }
            }
        }
    };
    /**
     * Mission-reward form of the shop case: only ITEM rewards are resolved, and the last KEY among
     * them sets rarity.
     */
    private ParamsFiller keyReceiveMissionParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            Mission mission = (Mission) event.arg(0);
            ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
            for (MissionReward reward : mission.rewards) {
                if (reward.type == RestoreStage.ITEM) {
                    ConsumableItem secretKey = chapterManager.findChapter(reward.target);
                    if (secretKey.type == ItemType.KEY) {
                        fillRarityParams(event, secretKey, "mission");
                    }
                }
            }
        }
    };
    /**
     * Lets CaseService.EVENT_ITEM_PURCHASED through to KEY_RECEIVE only when some item key
     * resolves to ItemType.KEY; the same notice still produces BUY through its own binding.
     */
    private EventFilter keyReceiveShopFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            ShopCommodityItem commodity = (ShopCommodityItem) notice.rawArg(0);
            ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
            for (String itemKey : commodity.items.keySet()) {
                if (chapterManager.findChapter(itemKey).type == ItemType.KEY) {
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Returns true at the first ITEM reward that resolves to a KEY; a mission with no rewards is
     * rejected.
     */
    private EventFilter keyReceiveMissionFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            Mission mission = (Mission) notice.rawArg(0);
            ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
            for (MissionReward reward : mission.rewards) {
                if (reward.type == RestoreStage.ITEM && chapterManager.findChapter(reward.target).type == ItemType.KEY) {
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * HOG1_USE_HINT is reported only while HogController is active and its current hogData has
     * tutorial set; that binding carries no filler beyond commonParams.
     */
    private EventFilter hintFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            HogController hogController = GameApp.getService(HogController.class);
            return hogController.active && hogController.hogData.tutorial;
        }
    };
    /**
     * Adds only the last story activity. It is combined with other fillers, and is used alone for
     * LEVEL_UP and both validation events.
     */
    private ParamsFiller lastStoryParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
        }
    };
    /**
     * ITEM_USED reports the name of the consumable in argument 1.
     */
    private ParamsFiller itemUsedParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            ConsumableItem energyItem = (ConsumableItem) event.arg(1);
            event.put(EventParam.itemId, energyItem.name);
        }
    };
    /**
     * Argument 0 is the item key; the item passes only when its goods map has an
     * EnergyManager.ENERGY key.
     */
    private EventFilter itemUsedFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            String itemKey = (String) notice.rawArg(0);
            return GameApp.getService(ChapterManager.class).findChapter(itemKey).goods.containsKey(EnergyManager.ENERGY);
        }
    };
    /**
     * EVENT_VALIDATION_FAIL is bound twice; this filter and banFilter split it by the Tier in
     * argument 0, and any other Tier sends neither event.
     */
    private EventFilter warningFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return (Tier) notice.arg(0) == Tier.WARNING;
        }
    };
    private EventFilter banFilter = new EventFilter() {
        @Override
        public final boolean accepts(Notice notice) {
            return (Tier) notice.arg(0) == Tier.BAN;
        }
    };
    /**
     * CHALLENGE_START: argument 0 is the HogContext and argument 1 the zero-based challenge index,
     * which is sent plus one, so index 2 is challenge 3. challengeAttempt is the stored progress
     * for that challenge plus one.
     */
    private ParamsFiller challengeStartParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            HogContext ctx = (HogContext) event.arg(0);
            int challengeIndex = (Integer) event.arg(1);
            event.put(EventParam.contextId, ctx.id);
            event.put(EventParam.challengeNumber, Integer.valueOf(challengeIndex + 1));
            event.put(EventParam.challengeAttempt, Integer.valueOf(AnalyticsEvents.this.progress.getProgressValue(ctx.id, challengeIndex) + 1));
        }
    };
    /**
     * CHALLENGE_END from the reward result. challengeResult is "win" or "loose" depending on
     * passed, and maxCombo is maxLevelCount. Both modes come from HogController's current
     * challenge. activityTime is elapsed seconds times 1000, so 42 becomes 42000.
     */
    private ParamsFiller challengeEndParams = new ParamsFiller() {
        @Override
        public final void fill(EventData event) {
            ChapterEventWrapper result = (ChapterEventWrapper) event.arg(0);
            event.put(EventParam.contextId, result.hogData.id);
            event.put(EventParam.challengeNumber, Integer.valueOf(result.challengeIndex + 1));
            event.put(EventParam.challengeResult, result.passed ? "win" : "loose");
            event.put(EventParam.challengeAttempt, Integer.valueOf(AnalyticsEvents.this.progress.getProgressValue(result.hogData.id, result.challengeIndex) + 1));
            event.put(EventParam.maxCombo, Integer.valueOf(result.maxLevelCount));
            HogController controller = GameApp.getService(HogController.class);
            ChallengeConfiguration config = controller.challenge;
            event.put(EventParam.sceneMode, SceneModeUtils.modeName(config.sceneMode));
            event.put(EventParam.wordsMode, SceneModeUtils.modeName(config.objectsMode));
            // boostersNumber is the size of BoosterController.allBoosters; the list is described
            // only when there is at least one booster, otherwise "-" is sent.
            List boosters = Collections.unmodifiableList(GameApp.getService(BoosterController.class).allBoosters);
            event.put(EventParam.boostersNumber, Integer.valueOf(boosters.size()));
            if (boosters.size() > 0) {
                event.put(EventParam.boostersList, BoosterController.describeBoosters(boosters));
            } else {
                event.put(EventParam.boostersList, "-");
            }
            event.put(EventParam.activityTime, Integer.valueOf(controller.getElapsedSeconds() * 1000));
        }
    };

    /**
     * Registers the services this mapper depends on and every binding, then calls the base init.
     * The fillers and filters are field initializers, so they already exist when the bindings are
     * created here.
     */
    @Override
    public final void init() {
        addDependencies(PlayerProfile.class, SocialService.class, ChapterApi.class, CustomizationService.class, CaseService.class, BoosterController.class, InventoryManager.class, PushNotificationManager.class,
                ScreenManager.class, HogController.class, HintManager.class, LockboxController.class, ValidationApi.class, SpecialOfferManager.class, ChallengeRewardHandler.class, RewardedAdOffer.class);
        // Keys bound more than once are MISSION_COMPLETED_EVENT (ACTIVITY_END, GATE_ACTIVATED,
        // KEY_RECEIVE), CaseService.EVENT_ITEM_PURCHASED (BUY, KEY_RECEIVE), CHANGED_ITEM_EVENT
        // (BUY, SET_CUSTOMIZATION_ITEM), send_gifts and EVENT_VALIDATION_FAIL. Each key is either
        // a service constant or a literal string such as "send_invite".
        addEvents(new EventBinding(ChapterApi.START_ACTIVITY_EVENT, sessionStartParams, "ACTIVITY_START", "Session"),
                new EventBinding(ChapterApi.START_MISSION_EVENT, activityStartParams, activityEndFilter, "ACTIVITY_START", "Session"),
                new EventBinding(ChapterApi.MISSION_COMPLETED_EVENT, combine(activityEndFillParams, missionRewardParams), activityEndFilter, "ACTIVITY_END", "Session"),
                new EventBinding(ChapterApi.FINISH_ACTIVITY_EVENT, combine(activityEndParams, missionRewardParams), "ACTIVITY_END", "Session"),
                new EventBinding(HogController.eventHogStart, challengeStartParams, "CHALLENGE_START", "Session"),
                new EventBinding(ChallengeRewardHandler.EVENT_REWARD_COMPUTED, challengeEndParams, "CHALLENGE_END", "Session"),
                new EventBinding(PlayerProfile.EVENT_LEVEL_UP, lastStoryParams, "LEVEL_UP", "Session"),
                new EventBinding(CaseService.EVENT_PURCHASED, purchaseParams, purchaseFilter, "PURCHASE", "Monetization"),
                new EventBinding(CaseService.EVENT_ITEM_PURCHASED, buyItemParams, "BUY", "Monetization"),
                new EventBinding(CustomizationService.CHANGED_ITEM_EVENT, buyCustomizationParams, customizationBoughtFilter, "BUY", "Monetization"),
                new EventBinding(ChapterApi.SKIP_MISSION_EVENT, skipMissionParams, "BUY", "Monetization"),
                new EventBinding(ChapterApi.GATE_MISSION_ADDED_EVENT, gateAddedParams, "GATE_ADDED", "Gate"),
                new EventBinding(ChapterApi.MISSION_COMPLETED_EVENT, gateActivatedParams, gateActivatedFilter, "GATE_ACTIVATED", "Gate"),
                new EventBinding(InventoryManager.eventInventoryBoosterAdded, boosterAddedParams, "BOOSTER_ADDED", "Booster"),
                new EventBinding(BoosterController.boosterUsedEvent, boosterUsedParams, "BOOSTER_USED", "Booster"),
                new EventBinding("send_invite", inviteParams, "SENT_INVITE", "Social"),
                new EventBinding("send_gifts", giftParams, askFriendFilter, "ASK_FRIEND", "Social"),
                new EventBinding("send_gifts", giftParams, sendGiftFilter, "SEND_GIFT", "Social"),
                new EventBinding("use_partner", partnerParams, "USE_PARTNER", "Social"),
                new EventBinding("social_sign_in", socialLoginParams, socialLoginFilter, "SOCIAL_LOGIN", "Social"),
                new EventBinding(PlayerProfile.EVENT_ENERGY_EMPTY, energyEmptyParams, "ENERGY_EMPTY", "Energy"),
                new EventBinding(PlayerProfile.EVENT_ENERGY_FULL, energyFullParams, "ENERGY_FULL", "Energy"),
                new EventBinding(InventoryManager.eventItemConsumed, combine(itemUsedParams, lastStoryParams), itemUsedFilter, "ITEM_USED", "Energy"),
                new EventBinding(CustomizationService.CHANGED_ITEM_EVENT, customizationParams, customizationFilter, "SET_CUSTOMIZATION_ITEM", "Customization"),
                new EventBinding(CustomizationService.CHANGED_GENDER_EVENT, genderParams, "GENDER_CHANGED", "Customization"),
                new EventBinding("notification_opened", notificationParams, "NOTIFICATION_TAP", "Notifications"),
                new EventBinding("notification_received", notificationParams, "NOTIFICATION_RECEIVED", "Notifications"),
                new EventBinding(PlayerProfile.EVENT_PLAYER_REGISTERED, platformParams, "FIRST_SESSION", "Session"),
                new EventBinding(PlayerProfile.EVENT_USER_LOGIN_SUCCESSFUL, userParams, "LOGIN", "Session"),
                new EventBinding(HogController.eventItemFound, itemNumberParams, "HOG1_COLLECT_ITEM", "Tutorial"),
                new EventBinding(HintManager.hintUsedEvent, hintFilter, "HOG1_USE_HINT", "Tutorial"),
                new EventBinding(InventoryManager.eventHappyHourActivated, happyHourParams, "HAPPY_HOUR_START", "HappyHour"),
                new EventBinding(LockboxController.eventLockboxOpened, lockboxOpenParams, "LOCKBOX_OPEN", "Lockboxes"),
                new EventBinding(LockboxController.eventLockboxGenerate, lockboxReceiveParams, "LOCKBOX_RECEIVE", "Lockboxes"),
                new EventBinding(LockboxController.eventLockboxAddSecretKey, keyReceiveParams, "KEY_RECEIVE", "Lockboxes"),
                new EventBinding(CaseService.EVENT_ITEM_PURCHASED, keyReceiveShopParams, keyReceiveShopFilter, "KEY_RECEIVE", "Lockboxes"),
                new EventBinding(ChapterApi.MISSION_COMPLETED_EVENT, keyReceiveMissionParams, keyReceiveMissionFilter, "KEY_RECEIVE", "Lockboxes"),
                new EventBinding(ValidationApi.EVENT_VALIDATION_FAIL, lastStoryParams, warningFilter, "WARNING_RECEIVE", "Technical"),
                new EventBinding(ValidationApi.EVENT_VALIDATION_FAIL, lastStoryParams, banFilter, "BAN_RECEIVE", "Technical"),
                new EventBinding(SpecialOfferManager.EVENT_SPECIAL_OFFER_AVAILABLE, combine(offerParams, lastStoryParams), "OFFER_START", "Monetization"),
                new EventBinding(SpecialOfferManager.EVENT_SPECIAL_OFFER_END, offerFinishParams, "OFFER_FINISH", "Monetization"),
                new EventBinding(RewardedAdOffer.OFFER_REWARDED_EVENT, videoOfferParams, "VIDEO_OFFER_VIEW", "Monetization"));
        super.init();
    }

    /**
     * Shared by platformParams and userParams, and every value is sent as a string. appSignature
     * comes from isOnline and emulator from isRoaming, each as "true" or "false". debug is "true"
     * when HogController's excludedSlot is 0 or more, and installSource is the string form of
     * getName.
     */
    private static void appendDeviceParams(EventData event) {
        AppSupport appSupport = GameApp.getService(AppSupport.class);
        event.put(EventParam.appSignature, String.valueOf(appSupport.isOnline()));
        event.put(EventParam.debug, String.valueOf(GameApp.getService(HogController.class).excludedSlot >= 0));
        event.put(EventParam.installSource, String.valueOf(appSupport.getName()));
        event.put(EventParam.emulator, String.valueOf(appSupport.isRoaming()));
    }

    /** Name of the topmost popup, or of the current screen when no popup is open. */
    private static String getCurrentScreenName(AnalyticsEvents events) {
        // A null or empty listener list falls back to the current screen's class. Otherwise the
        // element at index b - 1 is cast to Popup, so any other element type there throws
        // ClassCastException.
        a_2 popups = events.screenTracker.getScreenListeners();
        if (ArrayUtils.isNullOrEmpty(popups)) {
            return ScreenRegistry.getScreenName2(events.screenTracker.getCurrentScreen().getClass());
        }
        return ScreenRegistry.getPopupName(((Popup) popups.a(popups.b - 1)).getClass());
    }

    /**
     * Common tail for the lockbox and key events: the rarity from the item's tier name, the given
     * add type and the last story activity. Repeated calls overwrite the same three keys.
     */
    private static void fillRarityParams(EventData event, ConsumableItem item, String addType) {
        event.put(EventParam.rarity, LockboxController.getTierName(item.tier));
        event.put(EventParam.addType, addType);
        event.put(EventParam.lastStoryActivity, GameApp.getService(SessionTracker.class).getLastStoryActivity());
    }

    /** Adds the event category to every mapped event. */
    private final class EventBinding extends EventMapping {
        /**
         * fillParams writes category after the base fillers run, so it replaces any category an
         * earlier filler put.
         */
        private final String category;

        /**
         * Filter-only form: the event carries commonParams alone; it is used for HOG1_USE_HINT.
         */
        EventBinding(String eventKey, EventFilter filter, String eventName, String category) {
            super(eventKey, AnalyticsEvents.this.commonParams, filter, new Object[]{eventName});
            this.category = category;
        }

        /**
         * Unfiltered form: commonParams is combined with the event's own filler.
         */
        EventBinding(String eventKey, ParamsFiller mapper, String eventName, String category) {
            super(eventKey, AnalyticsEvents.combine(AnalyticsEvents.this.commonParams, mapper), eventName);
            this.category = category;
        }

        /**
         * Filtered form with an event filler; as in the filter-only form, the event name is passed
         * inside an Object array.
         */
        EventBinding(String eventKey, ParamsFiller mapper, EventFilter filter, String eventName, String category) {
            super(eventKey, AnalyticsEvents.combine(AnalyticsEvents.this.commonParams, mapper), filter, new Object[]{eventName});
            this.category = category;
        }

        @Override
        protected final void fillParams(EventData event) {
            super.fillParams(event);
            event.put(EventParam.category, this.category);
        }
    }

    /**
     * Each constant is one reported parameter. getName returns the constant's spelling, so
     * renaming a constant changes the key that is sent. getFirstParam gives the ParamKind code and
     * getSecondParam the slot index, which is 0 when none is given.
     */
    public enum EventParam implements AnalyticsEventSpec {
        category(ParamKind.CATEGORY),
        appId(ParamKind.PARAM),
        time(ParamKind.PARAM),
        appVers(ParamKind.PARAM),
        /**
         * Dimension indices repeat: additionalMode and language both use 2, and contextId and
         * activityId both use 6.
         */
        chapterId(ParamKind.DIMENSION, 1),
        @Deprecated additionalMode(ParamKind.DIMENSION, 2),
        playerLevel(ParamKind.DIMENSION, 3),
        packageId(ParamKind.PARAM),
        country(ParamKind.PARAM),
        platform(ParamKind.PARAM),
        sex(ParamKind.PARAM),
        device(ParamKind.PARAM),
        connection(ParamKind.LABEL),
        os(ParamKind.PARAM),
        ageRange(ParamKind.PARAM),
        contextId(ParamKind.DIMENSION, 6),
        activityId(ParamKind.DIMENSION, 6),
        activityIdLabel(ParamKind.LABEL),
        missionId(ParamKind.PARAM),
        markers(ParamKind.LABEL),
        maxCombo(ParamKind.DIMENSION, 9),
        /**
         * METRIC indices form their own sequence: averageFps 1, worldViewPoints 2 and activityTime
         * 3.
         */
        worldViewPoints(ParamKind.METRIC, 2),
        LEVEL_POINTS(ParamKind.PARAM),
        CASH(ParamKind.PARAM),
        challengeNumber(ParamKind.DIMENSION, 4),
        ENERGY(ParamKind.VALUE),
        ACTIVITY_REAL_POINTS(ParamKind.VALUE),
        averageFps(ParamKind.METRIC, 1),
        activityTime(ParamKind.METRIC, 3),
        itemId(ParamKind.LABEL),
        cost(ParamKind.PARAM),
        currency(ParamKind.PARAM),
        orderId(ParamKind.PARAM),
        transactionId(ParamKind.PARAM),
        lastStoryActivity(ParamKind.DIMENSION, 5),
        activateType(ParamKind.LABEL),
        boosterId(ParamKind.LABEL),
        addType(ParamKind.DIMENSION, 7),
        recipients(ParamKind.VALUE),
        screen(ParamKind.PARAM),
        gift(ParamKind.LABEL),
        partner(ParamKind.LABEL),
        hintBonus(ParamKind.VALUE),
        merge(ParamKind.LABEL),
        socialType(ParamKind.PARAM),
        socialId(ParamKind.PARAM),
        causedBy(ParamKind.LABEL),
        gender(ParamKind.LABEL),
        notification_id(ParamKind.LABEL),
        screenName(ParamKind.LABEL),
        popupName(ParamKind.LABEL),
        fpsValue(ParamKind.VALUE),
        itemNumber(ParamKind.LABEL),
        reward(ParamKind.DIMENSION, 8),
        rarity(ParamKind.LABEL),
        type(ParamKind.LABEL),
        applicationId(ParamKind.LABEL),
        testGroup(ParamKind.DIMENSION, 10),
        userType(ParamKind.DIMENSION, 11),
        offerInfo(ParamKind.LABEL),
        appSignature(ParamKind.DIMENSION, 12),
        debug(ParamKind.DIMENSION, 13),
        installSource(ParamKind.DIMENSION, 14),
        emulator(ParamKind.DIMENSION, 15),
        challengeAttempt(ParamKind.DIMENSION, 16),
        boostersNumber(ParamKind.DIMENSION, 17),
        sceneMode(ParamKind.DIMENSION, 18),
        wordsMode(ParamKind.DIMENSION, 19),
        boostersList(ParamKind.DIMENSION, 20),
        challengeResult(ParamKind.LABEL),
        language(ParamKind.DIMENSION, 2);

        private final int paramGroup;

        public final int paramIndex;

        /**
         * Constants given only a kind get slot index 0.
         */
        EventParam(int paramGroup) {
            this(paramGroup, 0);
        }

        EventParam(int paramGroup, int paramIndex) {
            this.paramGroup = paramGroup;
            this.paramIndex = paramIndex;
            if (paramGroup != ParamKind.DIMENSION) {
                int defaultGroup = ParamKind.METRIC;
            }
        }

        @Override
        public final String getName() {
            return name();
        }

        @Override
        public final int getFirstParam() {
            return this.paramGroup;
        }

        @Override
        public final int getSecondParam() {
            return this.paramIndex;
        }
    }
}
