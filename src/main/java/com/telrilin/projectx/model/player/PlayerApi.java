/*
 * Holds the local player's saved profile and sets up the shared resource stats at startup.
 * initStore must run first: it opens the encrypted player store and the helper store, reads points
 * per level and energy limits from ConfigApi, prepares PlayerStats and installs it as
 * Resource.manager, and records whether this is a first launch. migrate then calls registerPlayer,
 * which on a first launch creates the app id, default names and starting resources. The other
 * methods read and write through these stores: energy restore time, names, level math based on
 * LEVEL_POINTS, tutorial flags kept in a preferences map, and push token delivery. dispose clears
 * Resource.manager.
 */
package com.telrilin.projectx.model.player;

import cm.common.save.SaveData;
import cm.common.save.SaveFlags;
import cm.common.save.SaveKeys;
import cm.common.save.SaveParams;
import cm.common.save.SaveStore;
import cm.common.gdx.ThreadGuard;
import cm.common.gdx.api.common.SaveApi;
import cm.common.gdx.app.BaseApplication;
import cm.common.gdx.app.ConfigRegistry;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.text.TextJoiner;
import cm.common.util.Callback;
import app.collect2.ArrayMap;
import app.common.TextUtils2;
import cm.common.util.value.IdGenerator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.protocol.game.MailResponse;
import com.telrilin.projectx.protocol.resources.ResourceEntry;
import com.telrilin.projectx.shared.math.LevelMath;
import com.telrilin.projectx.shared.math.Rounding;

import java.util.HashMap;

public class PlayerApi extends BaseApplication implements ConfigRegistry, GameModule {

  /**
   * Keys of the encrypted player store; FIRST_NAME and LAST_NAME are combined into NAME whenever
   * either one is set.
   */
  public enum PlayerKey {
    NAME,
    @Deprecated ENERGY_RESTORE_TIME,
    APP_ID,
    REGISTERED,
    PUSH_TOKEN,
    PUSH_TOKEN_SENT,
    AB_TEST,
    BANNED,
    FIRST_NAME, LAST_NAME
  }

  /**
   * Keys of the separate "plrhlpr.save" store, which holds the energy restore time and the
   * tutorial preferences map.
   */
  public enum HelperKey {
    ENERGY_RESTORE_TIME,
    @Deprecated TUTORIAL,
    PREFERENCES,
    ;
  }

  /**
   * Null until initStore opens it, which is why sendPushToken checks it before use.
   */
  public SaveStore<PlayerKey> playerStore;

  public SaveData<HelperKey> helperStore;

  public String registrationId;

  /**
   * Set in initStore and read by registerPlayer, so initStore must run before migrate.
   */
  public boolean firstLaunch;

  public PlayerStats stats = new PlayerStats(this);
  /**
   * Default until initStore replaces it from config; it is the divisor in getLevelForPoints and
   * the scale in the other level math.
   */
  int pointsPerLevel = 1000000;

  @Override
  public final void initStore() {
    SaveApi saveApi = GameApp.getService(SaveApi.class);
    playerStore = saveApi.open(SaveKeys.toKey(playerSaveKey()));
    helperStore = saveApi.open(new SaveData<HelperKey>("plrhlpr.save", "HELPER_SAVE_SECRET"));

    // Must be read before stats.maxPoints is computed below, because that product uses it.
    pointsPerLevel = (int) GameApp.getService(ConfigApi.class).downloadManager.settings.resourceConfig.pointsPerLevel;

    PlayerStats stats = this.stats;
    stats.valuesById = new ArrayMap<>(String.class, a_2.class, false, 2);
    stats.store = GameApp.getService(SaveApi.class).open(SaveKeys.toKey(PlayerStats.saveKey()));
    // Resource methods delegate to this static manager, so any Resource call before this line or
    // after dispose has no stats to use.
    Resource.manager = stats;
    // Caps LEVEL_POINTS in Resource.applyChange; with the default 1000000 this is 2,000,000,000,
    // and the int product stays in range only while pointsPerLevel is at most 1,073,741.
    stats.maxPoints = stats.owner.pointsPerLevel * 2000;
    // Static values, so they are shared by every PlayerStats and read directly by
    // Resource.applyChange for ENERGY.
    PlayerStats.energyMax = (int) GameApp.getService(ConfigApi.class).getCustomization(ResourceType.ENERGY).max;
    PlayerStats.energyRegen = (int) GameApp.getService(ConfigApi.class).getCustomization(ResourceType.ENERGY).regen;
    stats.init();
    Gdx.app.a(stats);
    // an empty stats store means the player has never been registered on this device
    firstLaunch = this.stats.store.getData().size() == 0;
  }

  /**
   * Descriptor of the player store, flagged as encrypted and encoded.
   */
  public static SaveData<PlayerKey> playerSaveKey() {
    return new SaveData<PlayerKey>("player.save", "PLAYER_SAVE_SECRET",
        new SaveParams.Entry[]{SaveFlags.ENCRYPTED, SaveParams.ENCODED});
  }

  @Override
  public final void migrate() {
    registerPlayer();
  }

  /**
   * On a first launch, creates a fresh app id and default names, and queues the starting
   * resources; otherwise it only retries the push token.
   */
  public final void registerPlayer() {
    if (firstLaunch) {
      String uuid = IdGenerator.newId();
      playerStore.put(PlayerKey.APP_ID, uuid);

      CustomizationApi api = GameApp.getService(CustomizationApi.class);
      setFirstName(api.getDefaultFirstName());
      setLastName(api.getDefaultLastName());

      // give resources to the player
      GameApp.postSync(new Runnable() {
        @Override
        public void run() {
          for (ResourceEntry resourceEntry : GameApp.getService(ConfigApi.class).downloadManager.settings.resourceConfig.entries) {
            if (resourceEntry.enabled) {
              // Config entries whose resource id matches no Resource are skipped.
              Resource resource = ActivityRewards.findResource(resourceEntry.resourceId);
              if (resource != null) {
                resource.addAmount(resource.id, (int) resourceEntry.amount);
              }
            }
          }
          sendEvent("EVENT_PLAYER_REGISTERED", getAppId(), registrationId);
          sendStoredPushToken();
        }
      });
    } else {
      sendStoredPushToken();
    }
    new StringBuilder("+ APP_ID: ").append(getAppId());
  }

  public final boolean isRegistered() {
    return playerStore.get(PlayerKey.REGISTERED, false);
  }

  // energy
  private long energyRestoreTimeCache;

  /**
   * With dirtyCache true the value is only held in memory; with false the cache is cleared and the
   * value is saved, divided by 1000 when ThreadGuard.usesSeconds() is true.
   */
  final void setEnergyRestoreTime(long energyRestoreTime, boolean dirtyCache) {
    this.energyRestoreTimeCache = dirtyCache ? energyRestoreTime : 0;
    if (!dirtyCache) {
      helperStore.put(HelperKey.ENERGY_RESTORE_TIME,
          ThreadGuard.usesSeconds() ? energyRestoreTime / 1000 : energyRestoreTime);
    }
  }

  /**
   * A positive cached value wins; otherwise the stored value is read and turned back into
   * milliseconds, so a stored 90 becomes 90000 in seconds mode, and 0 comes back when nothing was
   * saved.
   */
  public final long getEnergyRestoreTime() {
    long result;
    if (energyRestoreTimeCache > 0) {
      result = energyRestoreTimeCache;
    } else {
      result = helperStore.get(HelperKey.ENERGY_RESTORE_TIME, 0L);
      if (ThreadGuard.usesSeconds()) {
        result *= 1000;
      }
    }
    return result;
  }

  // naming
  public final String getName() {
    return playerStore.get(PlayerKey.NAME, (String) null);
  }

  public final String getFirstName() {
    return playerStore.get(PlayerKey.FIRST_NAME, (String) null);
  }

  /**
   * NAME is rebuilt from both parts on every change so it never lags behind FIRST_NAME or
   * LAST_NAME.
   */
  public final void setFirstName(String firstName) {
    playerStore.put(PlayerKey.FIRST_NAME, firstName);
    playerStore.put(PlayerKey.NAME, TextJoiner.getInstance().join(firstName, " ", getLastName()));
  }

  public final String getLastName() {
    return playerStore.get(PlayerKey.LAST_NAME, (String) null);
  }

  public final void setLastName(String lastName) {
    playerStore.put(PlayerKey.LAST_NAME, lastName);
    playerStore.put(PlayerKey.NAME, TextJoiner.getInstance().join(getFirstName(), " ", lastName));
  }

  public final String getAppId() {
    return playerStore.get(PlayerKey.APP_ID, (String) null);
  }

  public static GameConfig getPlayerConfig() {
    return GameApp.getService(ConfigApi.class).downloadManager.settings.gameConfig;
  }

  // levels

  public static int getPointsForLevel(int level) {
    return (int) LevelMath.getPointsForLevel(level);
  }

  public static int getTotalPointsForLevel(int level) {
    return (int) LevelMath.getTotalPointsForLevel(level);
  }

  public final int getLevel() {
    return getLevelForPoints(Resource.LEVEL_POINTS.getAmount());
  }

  /**
   * Levels start at 1; for example 2,500,000 points with 1000000 per level gives 2 + 1 = 3. The
   * long cast keeps the division in long arithmetic.
   */
  public final int getLevelForPoints(int points) {
    return (int) ((long) points / pointsPerLevel + 1);
  }

  /** Finds the level reached by the scaled current points plus {@code gain} and maps it back to raw level points. */
  public final int getLevelAfterGain(int gain) {
    long points = Resource.LEVEL_POINTS.getAmount(),
        pointsToGetLevel = pointsPerLevel,
        levelCost = LevelMath.scalePoints(points, pointsToGetLevel),
        increment = levelCost + gain,
        level = 1, leftOvers = increment;
    // Starting at level 1, each level's cost is paid out of leftOvers until the remainder cannot
    // cover the next level.
    while (level < Integer.MAX_VALUE) {
      long levelCost1 = LevelMath.getPointsForLevel(level);
      if (leftOvers >= levelCost1) {
        leftOvers -= levelCost1;
        level++;
      } else {
        break;
      }
    }
    // If the loop ran all the way to Integer.MAX_VALUE, the level falls back to 1.
    if (level >= Integer.MAX_VALUE) {
      level = 1;
    }
    // The fraction of the reached level already covered by the scaled total, converted to raw
    // points at pointsToGetLevel per level.
    double transition = (double) (increment - LevelMath.getTotalPointsForLevel(level)) / LevelMath.getPointsForLevel(level) * pointsToGetLevel;
    // Adds the raw points of all full levels below and subtracts the current points, so the result
    // is the raw change needed.
    transition = transition + (level - 1) * pointsToGetLevel - points;
    return (int) (long) Rounding.round((float) transition);
  }

  public final int getProgressInLevel(int points) {
    return LevelMath.scalePoints(points, pointsPerLevel);
  }

  /**
   * Fires only on a crossing: with max 100, a previous amount of 95 and a current amount of 100
   * sends EVENT_ENERGY_FULL, but a previous amount of 100 does not.
   */
  public final void checkEnergyFull(int amountLastChange, String action) {
    if (amountLastChange < PlayerStats.energyMax && Resource.ENERGY.getAmount() >= PlayerStats.energyMax) {
      sendEvent("EVENT_ENERGY_FULL", action);
    }
  }

  /** tutorials */
  @SuppressWarnings({"DuplicateStringLiteralInspection", "MismatchedReadAndWriteOfArray"})
  public enum TutorialType {
    ENERGY("TUTORIAL.ENERGY"),
    FIRST_MISSION("TUTORIAL.FIRST-MISSION"),
    TIME_MISSION_START("TUTORIAL.TIME-MISSION-START"),
    TIME_MISSION_FINISH("TUTORIAL.TIME-MISSION-FINISH"),
    LOCKBOX_DROP("TUTORIAL.LOCKBOX-DROP"),
    LOCKBOX_OPEN("TUTORIAL.LOCKBOX-OPEN"),
    LOCKBOX_KEY("TUTORIAL.LOCKBOX-KEY");

    // The key under which this tutorial's flag is kept in the preferences map.
    private final String key;

    public static String getKey(TutorialType tutorialType) {return tutorialType.key;}

    TutorialType(String key) {
      this.key = key;
    }
  }

  @SuppressWarnings("BooleanMethodIsAlwaysInverted")
  public final boolean isTutorialShown(TutorialType type) {
    // A missing key reads as false, because Boolean.valueOf(null) returns false.
    return Boolean.valueOf(getPreferences().get(TutorialType.getKey(type)));
  }

  /**
   * Writes, flushes and sends to the network only when the key is absent or the stored flag
   * differs, so repeating the same value does nothing.
   */
  public final void setTutorialShown(TutorialType type, boolean shown) {
    HashMap<String, String> preferences = getPreferences();
    if (!preferences.containsKey(TutorialType.getKey(type)) || Boolean.valueOf(preferences.get(TutorialType.getKey(type))) != shown) {
      TutorialType.getKey(type).contains("_");
      preferences.put(TutorialType.getKey(type), Boolean.toString(shown));
      helperStore.put(HelperKey.PREFERENCES, preferences);
      helperStore.flush();
      GameApp.getService(NetworkApi.class).sendPreferences(preferences);
    }
  }

  /**
   * Creates and stores an empty map on first use; that map is not flushed here, only in
   * setTutorialShown.
   */
  private HashMap<String, String> getPreferences() {
    HashMap<String, String> preferences = (HashMap<String, String>) helperStore.get(HelperKey.PREFERENCES, (Class) null);
    if (null == preferences) {
      helperStore.put(HelperKey.PREFERENCES, preferences = new HashMap<String, String>());
    }
    return preferences;
  }

  /** Sets {@link PlayerKey#PUSH_TOKEN_SENT} true result if succeeded. */
  private void sendStoredPushToken() {
    // Uses a token that arrived before the player store was opened; otherwise it falls back to the
    // saved one, or "" when none was saved.
    sendPushToken(pendingPushToken == null ? playerStore.get(PlayerKey.PUSH_TOKEN, "") : pendingPushToken);
  }

  private String pendingPushToken;
  /**
   * Null or empty tokens are ignored. Before initStore the token is kept in pendingPushToken.
   * After that it is sent only if it was never confirmed or has changed.
   */
  public final void sendPushToken(final String pushToken) {
    if (!TextUtils2.isEmpty(pushToken)) {
      if (playerStore == null) {
        pendingPushToken = pushToken;
      } else if (!playerStore.get(PlayerKey.PUSH_TOKEN_SENT, Boolean.FALSE)
          || !pushToken.equals(playerStore.get(PlayerKey.PUSH_TOKEN, ""))) {
        // Marked unsent before the request, so a failed or pending registration is retried on the
        // next call.
        playerStore.put(PlayerKey.PUSH_TOKEN_SENT, false);
        playerStore.put(PlayerKey.PUSH_TOKEN, pushToken);
        // Without an app id nothing is queued; the token stays saved with PUSH_TOKEN_SENT false.
        if (getAppId() != null) {
        // Registration waits for the queued sync action and goes ahead only on
        // MailResponse.SUCCESS.
        GameApp.getService(SyncApi.class).enqueueAction(new Callback.ForEachCallback<MailResponse>() {
          @Override public void call(MailResponse mailResponse) {
            if (mailResponse == MailResponse.SUCCESS) {
              GameApp.getService(NetworkApi.class)
                  .registerPushToken(pushToken, new Callback.ForEachCallback<Boolean>() {
                    @Override public void call(Boolean registered) {
                      // Stores the server's answer, so a false result leaves the token to be
                      // resent later.
                      playerStore.put(PlayerKey.PUSH_TOKEN_SENT, registered);
                    }
                  });
            }
          }
        });
        }
      }
    }
  }

  public final void setBanned(boolean banned) {
    playerStore.put(PlayerKey.BANNED, banned);
  }

  @Override
  public final void dispose() {
    super.dispose();
    // Clears the static manager installed by initStore.
    Resource.manager = null;
  }
}
