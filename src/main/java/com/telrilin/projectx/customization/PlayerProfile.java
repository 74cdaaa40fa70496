/*
 * Keeps the player's saved profile and a second helper store, wires the energy manager at startup,
 * and converts level points into levels. setup() must run first: it registers both stores with
 * StorageManager, reads points-per-level and energy limits from the ChapterManager config, and
 * computes the ready flag from the energy store. setupDone() then calls loadProfile, which for a
 * ready profile assigns an app id and default names, grants starting resources inside a Runnable
 * passed to GameApp.postSync and posts EVENT_PLAYER_REGISTERED. startSession resets logins and
 * every storable, then runs loadProfile again with ready forced to true.
 */
package com.telrilin.projectx.customization;

import app.collect2.ArrayMap;
import app.util.Callbacks;
import app.collections.CodeWriter;
import app.common.TextUtils2;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core.PropertyReader;
import app.core2.AppScreen;
import app.core2.GameApp;
import app.core2.SetupListener;
import app.core2.Setupable;
import app.platform.io.AppSupport;
import app.platform.io.StorageManager;
import app.serial.AbstractStorable;
import app.serial.Codecs;
import app.serial.EnumStorage;
import app.serial.SerializeHelper;
import app.serial.StorableSerializers;
import app.serial.TypedCache;
import app.util.uuid.UuidGenerator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.config2.ResourceParameters;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.math.LevelFormulas;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.rpc.Phase;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.widget.DebugMenu;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerProfile extends AppScreen implements SetupListener, Setupable {
    /**
     * Replaced in setup by the config's oneLevelPercentsValue; it is the divisor in
     * getLevelForPoints, so a zero value would make that method throw ArithmeticException.
     */
    int pointsPerLevel = 1000000;
    public static final String TAG = tagOf(PlayerProfile.class);
    public static final String EVENT_RESOURCES_CHANGED = TAG + "EVENT_RESOURCES_CHANGED";
    public static final String EVENT_NO_RESOURCES = TAG + "EVENT_NO_RESOURCES";
    public static final String EVENT_PLAYER_REGISTERED = TAG + "EVENT_PLAYER_REGISTERED";
    public static final String EVENT_USER_LOGIN_SUCCESSFUL = TAG + "EVENT_USER_LOGIN_SUCCESSFUL";
    public static final String EVENT_ENERGY_FULL = TAG + "EVENT_ENERGY_FULL";
    public static final String EVENT_ENERGY_EMPTY = TAG + "EVENT_ENERGY_EMPTY";
    public static final String EVENT_ENERGY_DROPPED = TAG + "EVENT_ENERGY_DROPPED";
    public static final String EVENT_LEVEL_UP = TAG + "EVENT_LEVEL_UP";
    public static final String EVENT_DOWNLOAD_COMPLETED = TAG + "EVENT_DOWNLOAD_COMPLETED";
    public static final String EVENT_APP_LOADED = TAG + "EVENT_APP_LOADED";
    /**
     * Null until setup runs, which is why setPushToken checks it and parks early tokens in
     * pendingPushToken.
     */
    public TypedCache<PlayerProfile.ProfileField> profile;
    public String sessionToken;
    /**
     * Built with this profile so it can read player.pointsPerLevel; setup fills its records, store
     * and maxLevel.
     */
    private EnergyManager cloudSync = new EnergyManager(this);
    /**
     * In-memory restore time; zero means getEnergyRestoreTime falls back to the stored value.
     */
    private long energyRestoreTime;
    public boolean ready;
    public EnumStorage<PlayerProfile.StorageKey> storage;
    /**
     * Holds a token that arrived before the profile store existed; sendPushToken replays it once
     * loadProfile runs.
     */
    private String pendingPushToken;

    @Override
    public final void setup() {
        StorageManager manager = GameApp.getService(StorageManager.class);
        profile = manager.add(Codecs.wrap(playerSaveKey()));
        storage = manager.add(new EnumStorage<>("plrhlpr.save", "&^&S^DG"));
        // Must come before maxLevel is derived below; with a config value of 100, maxLevel becomes
        // 200000.
        pointsPerLevel = (int) GameApp.getService(ChapterManager.class).store.configData.resources.oneLevelPercentsValue;

        EnergyManager cloudSync = this.cloudSync;
        cloudSync.records = new ArrayMap<>(String.class, a_2.class, false, 2);
        cloudSync.store = GameApp.getService(StorageManager.class).add(Codecs.wrap(EnergyManager.createStorage()));
        // Static hook shared by every StatType; dispose sets it back to null.
        StatType.manager = cloudSync;

        cloudSync.maxLevel = cloudSync.player.pointsPerLevel * 2000;
        // Static limits shared by all EnergyManager instances, assigned before restoreEnergy runs.
        EnergyManager.MAX_ENERGY = (int) GameApp.getService(ChapterManager.class).findResourceParameters(ResourceType.ENERGY).maxValue;
        EnergyManager.ENERGY_RESTORE_INTERVAL = (int) GameApp.getService(ChapterManager.class).findResourceParameters(ResourceType.ENERGY).refreshTime;
        cloudSync.restoreEnergy();
        Gdx.app.a(cloudSync);

        // Only when this is true does loadProfile take the registration branch.
        ready = this.cloudSync.store.getSerializer().e() == 0;
    }

    public static EnumStorage<PlayerProfile.ProfileField> playerSaveKey() {
        return new EnumStorage<>("player.save",
                "8#*9@!732sd", new SerializeHelper.TypeHandler[]{StorableSerializers.arraySerializer, SerializeHelper.OBJECT_MAP_HANDLER});
    }

    @Override
    public final void setupDone() {
        loadProfile();
    }

    /**
     * A ready profile gets a fresh app id and default names, then registration is posted;
     * otherwise only the push token is resent. Both branches end in sendPushToken, in the ready
     * branch after the registration event.
     */
    private void loadProfile() {
        if (this.ready) {
            // The generated UUID stays only if no non-empty appId property is available.
            this.setAppId(UuidGenerator.generate());
            if (AppInfo.initialized) {
                String val = PropertyReader.getString("appId", null);
                if (!TextUtils2.isEmpty(val)) {
                    this.setAppId(val);
                }
            }

            CustomizationService customizationService = GameApp.getService(CustomizationService.class);
            // After this call NAME is built with the old last name; the next call rebuilds NAME
            // from both parts.
            this.setFirstName(customizationService.getDefaultFirstName());
            this.setLastName(customizationService.getDefaultLastName());

            GameApp.postSync(new Runnable() {
                @Override
                public final void run() {

                    ArrayList<ResourceParameters> resources = GameApp.getService(ChapterManager.class).store.configData.resources.resourceParameters;
                    int count = resources.size();

                    for (int index = 0; index < count; ++index) {
                        ResourceParameters resourceParameters = resources.get(index);
                        // Only general resources get their initial value, and types with no
                        // StatType mapping are skipped.
                        if (resourceParameters.general) {
                            StatType st = ResourceHelper.toResource(resourceParameters.type);
                            if (st != null) {
                                st.addAmount((int) resourceParameters.initialValue);
                            }
                        }
                    }

                    // The session token is still null here unless startSession ran first.
                    PlayerProfile.this.post(EVENT_PLAYER_REGISTERED, getAppId(), sessionToken);
                    sendPushToken();
                }
            });
        } else {
            sendPushToken();
        }
        new StringBuilder("+ APP_ID: ").append(getAppId());
    }

    public final boolean isRegistered() {
        return this.profile.getBoolean(ProfileField.REGISTERED, false);
    }

    final void postResourcesChanged(StatType type) {
        this.post(EVENT_RESOURCES_CHANGED, type);
    }

    /**
     * A persisted time is kept only in memory; otherwise memory is cleared to zero and the time is
     * written to storage, divided by 1000 on web, so 90500 is stored as 90.
     */
    final void setEnergyRestoreTime(long time, boolean persisted) {
        energyRestoreTime = persisted ? time : 0L;
        if (!persisted) {
            storage.put(StorageKey.ENERGY_RESTORE_TIME, PlatformUtils.isWeb() ? time / 1000L :
                     time);
        }
    }

    /**
     * The in-memory value wins when positive; a stored web value is multiplied back, so 90 reads
     * as 90000 and the sub-second part is lost.
     */
    public final long getEnergyRestoreTime() {
        return energyRestoreTime > 0L ? energyRestoreTime : (PlatformUtils.isWeb() ?
                 storage.getLong(StorageKey.ENERGY_RESTORE_TIME, 0L) * 1000L : storage.getLong(StorageKey.ENERGY_RESTORE_TIME, 0L));
    }

    public final String getName() {
        return this.profile.getString(PlayerProfile.ProfileField.NAME, (String) null);
    }

    public final String getFirstName() {
        return this.profile.getString(PlayerProfile.ProfileField.FIRST_NAME, (String) null);
    }

    /**
     * NAME is rebuilt each time a name part changes, joining first and last with a space.
     */
    public final void setFirstName(String firstName) {
        this.profile.put(PlayerProfile.ProfileField.FIRST_NAME, firstName);
        this.profile.put(PlayerProfile.ProfileField.NAME, CodeWriter.getInstance().formatTriple(firstName, " ", getLastName()));
    }

    public final String getLastName() {
        return this.profile.getString(PlayerProfile.ProfileField.LAST_NAME, (String) null);
    }

    public final void setLastName(String lastName) {
        this.profile.put(PlayerProfile.ProfileField.LAST_NAME, lastName);
        this.profile.put(PlayerProfile.ProfileField.NAME, CodeWriter.getInstance().formatTriple(getFirstName(), " ", lastName));
    }

    private void setAppId(String uuid) {
        this.profile.put(PlayerProfile.ProfileField.APP_ID, uuid);
    }

    public final String getAppId() {
        return this.profile.getString(PlayerProfile.ProfileField.APP_ID, (String) null);
    }

    public static Phase getGameDataModel() {
        ChapterManager chapterManager = GameApp.getService(ChapterManager.class);

        return chapterManager.store.configData.osType;
    }

    public static int getPointsForLevel(int level) {
        return (int) LevelFormulas.pointsForLevel(level);
    }

    public static int getTotalPointsForLevel(int level) {
        return (int) LevelFormulas.totalPointsForLevel(level);
    }

    public final int getLevel() {
        return this.getLevelForPoints(StatType.LEVEL_POINTS.getValue());
    }

    /**
     * Integer division plus one, done in long: with pointsPerLevel 1000, 2500 points gives level 3
     * and 0 points gives level 1.
     */
    public final int getLevelForPoints(int points) {
        return (int) ((long) points / (long) pointsPerLevel + 1L);
    }

    /**
     * Adds the reward to the total from LevelFormulas.levelOf, walks up levels subtracting each
     * level's cost until the remainder no longer covers the next, then returns how many linear
     * points that position lies from the current points.
     */
    public final int getLevelAfterPoints(int reward) {
        long currentPoints = StatType.LEVEL_POINTS.getValue();
        long levelSize = pointsPerLevel;
        long totalPoints = (long) LevelFormulas.levelOf(currentPoints, levelSize) + reward;
        int level = 1;
        long remaining = totalPoints;

        // walk up the levels until the remaining points no longer fill a whole level
        while (true) {
            long levelNumber;
            // Stops the level counter at Integer.MAX_VALUE; past that, the result is computed as
            // if for level 1.
            if (level < Integer.MAX_VALUE) {
                levelNumber = level;
                long levelPoints = LevelFormulas.pointsForLevel(levelNumber);
                if (remaining >= levelPoints) {
                    remaining -= levelPoints;
                    level++;
                    continue;
                }
            } else {
                levelNumber = 1L;
            }
            // (level - 1) full levels of levelSize, plus the fraction reached inside the current
            // level scaled to levelSize, minus the current points, rounded through float.
            return (int) (long) Math.round((float) ((levelNumber - 1L) * levelSize + (double) (totalPoints
                    - LevelFormulas.totalPointsForLevel(levelNumber)) / LevelFormulas.pointsForLevel(levelNumber) * levelSize - currentPoints));
        }
    }

    public final int getLevelProgress(int points) {
        return LevelFormulas.levelProgress(points, pointsPerLevel);
    }

    /**
     * Posts only when energy crosses the maximum: with MAX_ENERGY 30, old 29 and current 30 it
     * fires, but old 30 does not.
     */
    public final void notifyEnergyFull(int oldEnergy, String source) {
        if (oldEnergy < EnergyManager.MAX_ENERGY && StatType.ENERGY.getValue() >= EnergyManager.MAX_ENERGY) {
            this.post(EVENT_ENERGY_FULL, source);
        }
    }

    /**
     * With AppInfo initialized and the debug skip option on, every step except LOCKBOX_OPEN counts
     * as done; otherwise a missing preference parses as false.
     */
    public final boolean isTutorialDone(PlayerProfile.TutorialStep tutorialStep) {
        return AppInfo.initialized && PropertyReader.getBoolean(DebugMenu.DebugOption.DEV_SKIP_TUTORIAL.toString()) &&
                tutorialStep != TutorialStep.LOCKBOX_OPEN ? true : Boolean.valueOf(this.getPreferences().get(PlayerProfile.TutorialStep.getTutorialKey(tutorialStep)));

    }

    /**
     * Writes only when the key is missing or its value differs, so repeating the same value
     * triggers no save and no network call.
     */
    public final void setTutorialDone(TutorialStep step, boolean done) {
        HashMap<String, String> preferences = this.getPreferences();
        if (!preferences.containsKey(PlayerProfile.TutorialStep.getTutorialKey(step)) || Boolean.valueOf(preferences.get(PlayerProfile.TutorialStep.getTutorialKey(step)))
                .booleanValue() != done) {
            TutorialStep.getTutorialKey(step).contains("_");

            // The whole preference map is stored, marked dirty and sent to NetworkApi, not only
            // the changed key.
            preferences.put(PlayerProfile.TutorialStep.getTutorialKey(step), Boolean.toString(done));
            this.storage.put(PlayerProfile.StorageKey.PREFERENCES, preferences);
            this.storage.markDirty();
            ((NetworkApi) GameApp.getService(NetworkApi.class)).sendParams(preferences);
        }

    }

    /**
     * Creates and stores an empty map when none is saved, so callers never receive null.
     */
    private HashMap<String, String> getPreferences() {
        Object preferences = this.storage.getAs(PlayerProfile.StorageKey.PREFERENCES, (Class) null);
        if (preferences == null) {
            preferences = new HashMap();
            this.storage.put(PlayerProfile.StorageKey.PREFERENCES, preferences);
        }

        return (HashMap) preferences;
    }

    /**
     * Same lazy creation as getPreferences, but the new map is also marked dirty.
     */
    public final HashMap<String, java.lang.Boolean> getLanguagePopupAccepted() {
        Object accepted = this.storage.getAs(PlayerProfile.StorageKey.CHAPTER_LANGUAGE_POPUP_ACCEPTED, (Class) null);
        if (accepted == null) {
            accepted = new HashMap();
            this.storage.put(PlayerProfile.StorageKey.CHAPTER_LANGUAGE_POPUP_ACCEPTED, accepted);
            this.storage.markDirty();
        }

        return (HashMap) accepted;
    }

    /**
     * Uses the pending token first, else the saved one; the empty default is ignored by
     * setPushToken.
     */
    private void sendPushToken() {
        this.setPushToken(this.pendingPushToken == null ? this.profile.getString(PlayerProfile.ProfileField.PUSH_TOKEN, "") : this.pendingPushToken);
    }

    /**
     * Empty tokens are dropped, and tokens arriving before setup are parked in pendingPushToken.
     */
    public final void setPushToken(final String pushToken) {
        if (TextUtils2.isEmpty(pushToken)) {
            return;
        }
        if (this.profile == null) {
            this.pendingPushToken = pushToken;
            return;
        }

        // Once the server has confirmed the token, later calls with it do nothing; a refreshed
        // token is stored and sent again.
        if (this.profile.getBoolean(PlayerProfile.ProfileField.PUSH_TOKEN_SENT, Boolean.FALSE.booleanValue())
                && pushToken.equals(this.profile.getString(PlayerProfile.ProfileField.PUSH_TOKEN, ""))) {
            return;
        }

        // The sent flag is cleared before the new token is stored, so it stays false until the
        // server answers true.
        this.profile.put(PlayerProfile.ProfileField.PUSH_TOKEN_SENT, false);
        this.profile.put(PlayerProfile.ProfileField.PUSH_TOKEN, pushToken);
        // Without an app id the token is only stored; the sendPushToken call inside loadProfile
        // tries again after an id exists.
        if (this.getAppId() != null) {
            final ValidationApi validationApi = (ValidationApi) GameApp.getService(ValidationApi.class);
            validationApi.validatePending(new Callbacks.Consumer() {
                @Override
                public final void accept(Object result) {
                    Tier tier = (Tier) result;
                    // Registration goes ahead only for Tier.VALUE_0. The server's answer is stored
                    // in PUSH_TOKEN_SENT, so a false answer allows another try later.
                    if (tier == Tier.VALUE_0) {
                        GameApp.getService(NetworkApi.class).registerPushToken(pushToken, new Callbacks.Consumer() {
                            @Override
                            public final void accept(Object sent) {
                                Boolean b = (Boolean) sent;
                                PlayerProfile.this.profile.put(PlayerProfile.ProfileField.PUSH_TOKEN_SENT, b);
                            }
                        });
                    }
                }
            });
        }
    }

    public final void setBanned(boolean banned) {
        this.profile.put(ProfileField.BANNED, banned);
    }

    /**
     * Order matters: it logs out every social provider, pauses support and rewarded ads,
     * invalidates and saves each storable, restarts the energy timer and clears default names,
     * then runs loadProfile and the setupDone methods of the social, chapter and terms services.
     */
    public final void startSession(String token) {
        this.sessionToken = token;
        SocialNetwork[] networks;
        int networkCount = (networks = SocialNetwork.values()).length;

        for (int index = 0; index < networkCount; ++index) {
            networks[index].provider.logout();
        }

        AppSupport support = GameApp.getService(AppSupport.class);
        support.paused = true;
        support.setSessionStarted(false);
        ((RewardedAdOffer) GameApp.getService(RewardedAdOffer.class)).setEnabled(false);
        // Analytics events go out as they are mapped (AbstractAnalyticsMapper keeps no queue), so
        // none of the old session is left to drop here.

        StorageManager manager = GameApp.getService(StorageManager.class);
        a_2 storables = manager.items;
        int storableCount = storables.b;
        AbstractStorable storable = null;

        // Each non-null storable is invalidated before saveIfDirty runs on it.
        for (int index = 0; index < storableCount; ++index) {
            storable = ((AbstractStorable[]) storables.a)[index];
            if (storable != null) {
                storable.invalidate();
                storable.saveIfDirty();
            }
        }

        this.cloudSync.restartTimer();
        // Cleared before loadProfile reads the defaults back through setFirstName and setLastName.
        GameApp.getService(CustomizationService.class).setDefaultFirstName((String) null);
        GameApp.getService(CustomizationService.class).setDefaultLastName((String) null);
        // Forces loadProfile into the registration branch, whatever setup computed.
        this.ready = true;
        this.loadProfile();
        SocialService socialService = GameApp.getService(SocialService.class);
        socialService.setupDone();
        ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
        chapterManager.setupDone();
        TermsManager termsManager = GameApp.getService(TermsManager.class);
        termsManager.setupDone();
    }

    @Override
    public final void dispose() {
        super.dispose();
        // Clears the static manager set in setup, so StatType no longer reaches this profile's
        // EnergyManager.
        StatType.manager = null;
    }

    public final String getPlayerDeletionToken() {
        return this.profile.getString(ProfileField.PLAYER_DELETION_TOKEN, (String) null);
    }

    /**
     * Depends only on TermsManager's terms acceptance, not on this profile's state.
     */
    public static boolean isProfileLoaded() {
        return GameApp.getService(TermsManager.class).isTermsAccepted();
    }

    /**
     * Sets the language code to true in the stored map, puts the map back and marks the store
     * dirty.
     */
    public final void markLanguagePopupAccepted(String languageCode) {
        HashMap<String, Boolean> accepted = this.getLanguagePopupAccepted();
        accepted.put(languageCode, true);
        this.storage.put(StorageKey.CHAPTER_LANGUAGE_POPUP_ACCEPTED, accepted);
        this.storage.markDirty();
    }

    /**
     * The string keys name entries in the preference map that isTutorialDone and setTutorialDone
     * read and write.
     */
    public static enum TutorialStep {
        ENERGY("TUTORIAL.ENERGY"),
        FIRST_MISSION("TUTORIAL.FIRST-MISSION"),
        TIME_MISSION_START("TUTORIAL.TIME-MISSION-START"),
        TIME_MISSION_FINISH("TUTORIAL.TIME-MISSION-FINISH"),
        LOCKBOX_DROP("TUTORIAL.LOCKBOX-DROP"),
        LOCKBOX_OPEN("TUTORIAL.LOCKBOX-OPEN"),
        LOCKBOX_KEY("TUTORIAL.LOCKBOX-KEY"),
        HOG_BOOSTER("TUTORIAL.HOG-BOOSTER");

        private final String key;

        public static String getTutorialKey(PlayerProfile.TutorialStep step) {
            return step.key;
        }

        private TutorialStep(String key) {
            this.key = key;
        }
    }

    /**
     * Keys of the profile store that playerSaveKey describes.
     */
    public static enum ProfileField {
        NAME,
        @Deprecated
        ENERGY_RESTORE_TIME,
        APP_ID,
        REGISTERED,
        PUSH_TOKEN,
        PUSH_TOKEN_SENT,
        AB_TEST,
        BANNED,
        FIRST_NAME,
        LAST_NAME,
        REGISTRATION_DATE,
        PLAYER_DELETION_TOKEN;

        private ProfileField() {
        }
    }

    /**
     * Keys of the helper store opened in setup; ENERGY_RESTORE_TIME holds milliseconds, or seconds
     * on web.
     */
    public static enum StorageKey {
        ENERGY_RESTORE_TIME,
        @Deprecated
        TUTORIAL,
        PREFERENCES,
        CHAPTER_LANGUAGE_POPUP_ACCEPTED;

    }
}
