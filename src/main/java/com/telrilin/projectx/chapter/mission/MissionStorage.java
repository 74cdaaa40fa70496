/*
 * Keeps mission progress per key. Each key gets its own save file registered with StorageManager
 * and tracked through profilesByKey. Every getter goes through getProfile, which falls back to
 * loadProfile for a key not yet present. A getter then lazily creates its collection under its
 * MissionType slot, so it never returns null. saveProfile releases a profile only while it has no
 * unsaved changes, and resetProfiles applies that to every profile unrelated to the active key.
 * Writers call markDirty so saveProfile leaves their profile registered.
 */
package com.telrilin.projectx.chapter.mission;

import app.core2.GameApp;
import app.platform.io.StorageManager;
import app.serial.Codecs;
import app.serial.EnumStorage;
import app.serial.SerializeHelper;
import app.serial.StorableSerializers;
import app.serial.TypedCache;
import app.common.TextUtils2;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.hog.hud.SocialScore;

import java.util.ArrayList;
import java.util.Iterator;

public final class MissionStorage {

    final void addTimeMission(String profile, String missionId, long time) {
        if (!getIssuedMissions(profile).contains(missionId)) {
        }
        getTimeMissions(profile).a(missionId, time);
        // After markDirty, saveProfile keeps this profile registered for as long as isDirty
        // reports true.
        getProfile(profile).markDirty();
    }

    final void addServerMission(String profile, String missionId, long endTime, long serverTime) {
        if (!getIssuedMissions(profile).contains(missionId)) {
        }
        getServerMissions(profile).a(missionId, endTime);
        // The local entry converts the server end time to the device clock as local now + (endTime
        // − serverTime). For example, endTime 7000, serverTime 2000 and local now 10000 give
        // 15000.
        getServerMissionsLocal(profile).a(missionId, System.currentTimeMillis() + endTime - serverTime);
        getProfile(profile).markDirty();
    }

    public final ArrayList<String> getFinishedMissions(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        ArrayList<String> result = p.getList(MissionType.FinishedMissions);
        // Created empty on first use, so the result is never null.
        if (result == null) {
            p.put(MissionType.FinishedMissions, result = new ArrayList<String>());
        }
        return result;
    }

    /**
     * True only when both the finished and issued lists are empty. Calling it creates either list
     * if it is missing.
     */
    final boolean hasNoMissions(String profile) {
        return getFinishedMissions(profile).size() == 0 && getIssuedMissions(profile).size() == 0;
    }

    public final ArrayList<String> getIssuedMissions(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        ArrayList<String> result = p.getList(MissionType.IssuedMissions);
        if (result == null) {
            p.put(MissionType.IssuedMissions, result = new ArrayList<String>(3));
        }
        return result;
    }

    /**
     * Every collection getter below follows one pattern: read the MissionType slot, and on null
     * create an empty collection and put it into the profile before returning it.
     */
    @SuppressWarnings("unchecked")
    public final aa<String, Long> getTimeMissions(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        aa<String, Long> result = p.getAs(MissionType.TimeMissions, null);
        if (result == null) {
            p.put(MissionType.TimeMissions, result = new aa<String, Long>(8));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    final aa<String, Long> getServerMissions(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        aa<String, Long> result = p.getAs(MissionType.ServerMissions, null);
        if (result == null) {
            p.put(MissionType.ServerMissions, result = new aa<String, Long>(8));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    final aa<String, Long> getServerMissionsLocal(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        aa<String, Long> result = p.getAs(MissionType.ServerMissionsLocal, null);
        if (result == null) {
            p.put(MissionType.ServerMissionsLocal, result = new aa<String, Long>(8));
        }
        return result;
    }

    public final aa<String, Integer> getHogLeaderboardPositions(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        aa<String, Integer> result = p.getAs(MissionType.HogLeaderboardPositions, null);
        if (result == null) {
            p.put(MissionType.HogLeaderboardPositions, result = new aa<String, Integer>(8));
        }
        return result;
    }

    public final aa<String, Integer> getHogHighScores(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        aa<String, Integer> result = p.getAs(MissionType.HogHighScores, null);
        if (result == null) {
            p.put(MissionType.HogHighScores, result = new aa<String, Integer>(8));
        }
        return result;
    }

    public final aa<String, ArrayList<SocialScore>> getHogLeaderboard(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        aa<String, ArrayList<SocialScore>> result = p.getAs(MissionType.HogLeaderboard, null);
        if (result == null) {
            p.put(MissionType.HogLeaderboard, result = new aa<String, ArrayList<SocialScore>>());
        }
        return result;
    }

    public final TypedCache<MissionType> getProfile(String profile) {
        TypedCache<MissionType> applicableTree = profilesByKey.a(profile);
        // A key with no profile yet goes through the locked load path.
        if (applicableTree == null) {
            applicableTree = loadProfile(profile);
        }
        return applicableTree;
    }

    private TypedCache<MissionType> loadProfile(String key) {
        TypedCache<MissionType> applicableTree = null;
        // loadProfile and saveProfile both lock profilesByKey, so a check and its registration
        // cannot interleave with the other method; getProfile's unlocked read only precedes this
        // check.
        synchronized (profilesByKey) {
            // prevents creating two storages for one key
            if (!profilesByKey.c(key)) {
                // Each key gets a save file named key + ".save", using serializers for arrays,
                // object maps and rewards, and is registered with StorageManager before it is
                // recorded under the key.
                applicableTree = saveManager.register(Codecs.wrap(new EnumStorage<MissionType>(key + ".save", "SAVE_FILE_PASSWORD", new SerializeHelper.TypeHandler[]{StorableSerializers.arraySerializer, SerializeHelper.OBJECT_MAP_HANDLER, StorableSerializers.rewardSerializer})));

                profilesByKey.a(key, applicableTree);
            } else {
                applicableTree = profilesByKey.a(key);
            }
        }
        return applicableTree;
    }

    private void saveProfile(String key) {
        synchronized (profilesByKey) {
            profilesByKey.c(key);
            TypedCache<MissionType> applicableTree = profilesByKey.a(key);
            // no unsaved changes, so the storage can be released
            if (!applicableTree.isDirty()) {
                saveManager.remove(applicableTree);
                profilesByKey.b(key);
            }
        }
    }

    final boolean isProfileSaved(String profileName) {
        TypedCache<MissionType> profile = getProfile(profileName);
        // The profile is loaded if needed and then offered to saveProfile before its serializer is
        // queried, so the check does not by itself keep a clean profile registered.
        saveProfile(profileName);
        return profile.getSerializer().e() == 0;
    }

    public final void resetProfiles(String trueKey) {
        // The active key's profile and localization are loaded before any other profile is
        // released.
        loadProfile(trueKey);

        L10n.preload(trueKey);
        //then clear old ones.
        ArrayList<String> keys = new ArrayList<String>();
        Iterator<String> keyIter = profilesByKey.e();
        while (keyIter.hasNext()) {
            keys.add(keyIter.next());
        }
        Iterator<String> iter = keys.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            // A profile is kept when TextUtils2.contains reports that its key contains trueKey.
            // Every other profile is offered to saveProfile and has its localization released, and
            // dirty profiles stay registered.
            if (!TextUtils2.contains(key, trueKey)) {
                saveProfile(key);
                L10n.release(key);
            }
        }
    }

    public final aa<String, Integer> getHogChallengeAttempts(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        aa<String, Integer> result = p.getAs(MissionType.HogChallengeAttempt, null);
        if (result == null) {
            p.put(MissionType.HogChallengeAttempt, result = new aa<String, Integer>());
        }
        return result;
    }

    /**
     * The last value stored per key by ChapterApi.getCompletedCount.
     */
    public final aa<String, Integer> getCounters(String profile) {
        TypedCache<MissionType> p = getProfile(profile);
        aa<String, Integer> result = p.getAs(MissionType.LastCompletedPercent, null);
        if (result == null) {
            p.put(MissionType.LastCompletedPercent, result = new aa<String, Integer>());
        }
        return result;
    }

    /**
     * Loads the chapter's mission save; false when it was never written, which ends the chain of
     * chapters unlocked in order.
     */
    public final boolean unlockChapter(String chapterId) {
        return !isProfileSaved(chapterId);
    }

    /**
     * Slots within one profile's save, each owned by one getter; LastCompletedPercent backs
     * getCounters.
     */
    enum MissionType {
        FinishedMissions, IssuedMissions, TimeMissions, ServerMissions, HogLeaderboardPositions, HogLeaderboard, HogHighScores,
        ServerMissionsLocal,
        HogChallengeAttempt, LastCompletedPercent
    }

    /**
     * Profiles by key, shared by getProfile, loadProfile, saveProfile and resetProfiles, and also
     * the lock for load and save.
     */
    private final aa<String, TypedCache<MissionType>> profilesByKey = new aa<String, TypedCache<MissionType>>(8);
    /**
     * Resolved once, when the instance is constructed.
     */
    private StorageManager saveManager = GameApp.getService(StorageManager.class);

}
