/*
 * Keeps one save storage per chapter id in an in-memory cache and exposes that chapter's progress
 * collections through it. Each getter resolves the storage with getProgress, which loads it on a
 * cache miss. It then reads the collection under its ChapterKey and, when that is absent, puts a
 * new empty one in, so callers always get a non-null collection. The add methods change those
 * collections and then save the storage. switchChapter loads one chapter and evicts the others,
 * unloading their localized strings; loading and eviction both lock the cache.
 */
package com.telrilin.projectx.api.chapter;

import cm.common.gdx.api.common.SaveApi;
import app.core2.GameApp;
import cm.common.storage.Codecs;
import cm.common.storage.CollectionCodecs;
import cm.common.storage.SaveData;
import cm.common.storage.SaveStorage;
import cm.common.storage.SaveStorageFactory;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.localization.LocaleStrings;
import com.telrilin.projectx.screen.components.leaderboard.LeaderboardEntry;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChapterProgress {
    /**
     * SaveApi service taken once at construction; it opens each chapter's storage in loadProgress
     * and closes it in evictProgress.
     */
    private SaveApi storage = GameApp.getService(SaveApi.class);
    //chapterId -> per chapter progress
    private final v<String, SaveStorage<ChapterKey>> progressByChapter = new v<String, SaveStorage<ChapterKey>>(8);

    /**
     * Passes the mission id and its delay to the TimeMissions collection, then saves the chapter
     * storage so the change is written out.
     */
    final void doAddTimeMission(String challengeId, String missionId, long delayMs) {
        // result ignored; the call still creates the issued list when it is missing
        getIssuedMissions(challengeId).contains(missionId);
        v<String, Long> timeMissions = getTimeMissions(challengeId);
        timeMissions.a(missionId, delayMs);
        SaveStorage<ChapterKey> progress = getProgress(challengeId);
        progress.save();
    }

    /**
     * Keeps two finish times for the mission: the server's own value under ServerMissions and a
     * device-clock equivalent under ServerMissionsLocal, then saves.
     */
    final void doAddServerMission(String challengeId, String missionId, long serverFinishTime, long serverTime) {
        // result ignored; the call still creates the issued list when it is missing
        getIssuedMissions(challengeId).contains(missionId);
        getServerMissions(challengeId).a(missionId, serverFinishTime);

        // Shifts the finish time by the gap between the device and server clocks. With serverTime
        // 1000, serverFinishTime 5000 and a local clock of 200, the local finish is 200 + 5000 -
        // 1000 = 4200, the same 4000 ms remaining but measured from now.
        long localFinishedMsec = System.currentTimeMillis() + serverFinishTime - serverTime;
        getServerMissionsLocal(challengeId).a(missionId, localFinishedMsec);
        SaveStorage<ChapterKey> progress = getProgress(challengeId);
        progress.save();
    }

    /**
     * On first access an empty list is created and put into the storage. That put is not followed
     * by save, so the new entry is written only by a later save.
     */
    public final ArrayList<String> getFinishedMissions(String challengeId) {
        SaveStorage<ChapterProgress.ChapterKey> progress = getProgress(challengeId);
        ArrayList<String> finished = progress.getValue(ChapterProgress.ChapterKey.FinishedMissions);
        if (finished == null) {
            finished = new ArrayList<String>();
            progress.put(ChapterProgress.ChapterKey.FinishedMissions, finished);
        }
        return finished;
    }

    /** true when the chapter has neither finished nor issued missions */
    public final boolean hasNoMissions(String challengeId) {
        return getFinishedMissions(challengeId).size() == 0 && getIssuedMissions(challengeId).size() == 0;
    }

    /**
     * Same lazy-create pattern as getFinishedMissions, with the empty list starting at capacity 3;
     * the add methods call this only for that side effect.
     */
    public final ArrayList<String> getIssuedMissions(String challengeId) {
        SaveStorage<ChapterProgress.ChapterKey> progress = getProgress(challengeId);
        ArrayList<String> issued = progress.getValue(ChapterProgress.ChapterKey.IssuedMissions);
        if (issued == null) {
            issued = new ArrayList<String>(3);
            progress.put(ChapterProgress.ChapterKey.IssuedMissions, issued);
        }
        return issued;
    }

    /**
     * The getters from here on share one pattern: a missing entry under their key is replaced by a
     * new v that is put into the storage, so the result is never null.
     */
    public final v<String, Long> getTimeMissions(String challengeId) {
        SaveStorage<ChapterKey> status = getProgress(challengeId);
        v<String, Long> timeMissions = status.get(ChapterKey.TimeMissions, null);
        if (timeMissions == null) {
            timeMissions = new v<String, Long>(8);
            status.put(ChapterKey.TimeMissions, timeMissions);
        }
        return timeMissions;
    }

    public final v<String, Long> getServerMissions(String challengeId) {
        SaveStorage<ChapterKey> status = getProgress(challengeId);
        v<String, Long> serverMissions = status.get(ChapterKey.ServerMissions, null);
        if (serverMissions == null) {
            serverMissions = new v<String, Long>(8);
            status.put(ChapterKey.ServerMissions, serverMissions);
        }
        return serverMissions;
    }

    public final v<String, Long> getServerMissionsLocal(String challengeId) {
        SaveStorage<ChapterKey> status = getProgress(challengeId);
        v<String, Long> serverMissions = status.get(ChapterKey.ServerMissionsLocal, null);
        if (serverMissions == null) {
            serverMissions = new v<String, Long>(8);
            status.put(ChapterKey.ServerMissionsLocal, serverMissions);
        }
        return serverMissions;
    }

    public final v<String, Integer> getHogLeaderboardPositions(String challengeId) {
        SaveStorage<ChapterKey> status = getProgress(challengeId);
        v<String, Integer> leaderboardPositions = status.get(ChapterKey.HogLeaderboardPositions, null);
        if (leaderboardPositions == null) {
            leaderboardPositions = new v<String, Integer>(8);
            status.put(ChapterKey.HogLeaderboardPositions, leaderboardPositions);
        }
        return leaderboardPositions;
    }

    public final v<String, Integer> getHogHighScores(String challengeId) {
        SaveStorage<ChapterKey> status = getProgress(challengeId);
        v<String, Integer> highScores = status.get(ChapterKey.HogHighScores, null);
        if (highScores == null) {
            highScores = new v<String, Integer>(8);
            status.put(ChapterKey.HogHighScores, highScores);
        }
        return highScores;
    }

    public final v<String, ArrayList<LeaderboardEntry>> getHogLeaderboard(String challengeId) {
        SaveStorage<ChapterKey> status = getProgress(challengeId);
        v<String, ArrayList<LeaderboardEntry>> highScores = status.get(ChapterKey.HogLeaderboard, null);
        if (highScores == null) {
            highScores = new v<String, ArrayList<LeaderboardEntry>>();
            status.put(ChapterKey.HogLeaderboard, highScores);
        }
        return highScores;
    }

    /**
     * Reads the cache without taking the lock. Only a null result falls through to loadProgress,
     * which decides again under the lock.
     */
    public final SaveStorage<ChapterKey> getProgress(String challengeId) {
        SaveStorage<ChapterKey> progress = progressByChapter.a(challengeId);
        if (progress == null) progress = loadProgress(challengeId);
        return progress;
    }

    /**
     * Under the cache lock, either opens the chapter's save through SaveApi, with the list,
     * default and map codecs in that order, or reuses the cached entry. This way concurrent
     * callers for one chapter end up sharing one storage.
     */
    private SaveStorage<ChapterKey> loadProgress(String challengeId) {
        SaveStorage<ChapterKey> progress;
        synchronized (progressByChapter) {
            if (!progressByChapter.c(challengeId)) {
                // The save name is the chapter id plus ".save", e.g. "ch2" becomes "ch2.save".
                String key = challengeId + ".save";
                String password = "SAVE_PASSWORD";
                progress = storage.open(SaveStorageFactory.create(new SaveData<ChapterKey>(key, password,
                        new Codecs.Codec[]{CollectionCodecs.LIST, Codecs.DEFAULT, CollectionCodecs.MAP})));
                progressByChapter.a(challengeId, progress);
            } else progress = progressByChapter.a(challengeId);
        }
        return progress;
    }

    /**
     * Closes the chapter's storage through SaveApi only when isInUse reports false; a storage
     * still in use is left open.
     */
    private void evictProgress(String challengeId) {
        synchronized (progressByChapter) {
            progressByChapter.c(challengeId);
            SaveStorage<ChapterKey> progress = progressByChapter.a(challengeId);
            if (!progress.isInUse()) {
                storage.close(progress);
                progressByChapter.b(challengeId);
            }
        }
    }

    /**
     * Completion is read from the storage's status, which is fetched before the eviction request.
     */
    final boolean isChapterCompleted(String challengeId) {
        SaveStorage<ChapterKey> progress = getProgress(challengeId);
        evictProgress(challengeId);
        return progress.getStatus().isCompleted();
    }

    /**
     * Loads the target chapter first so it is cached before the sweep, then loads its localized
     * strings.
     */
    public final void switchChapter(String challengeId) {
        loadProgress(challengeId);

        LocaleStrings.loadChapter(challengeId);
        // Cached ids are copied into a separate list before any eviction, so the sweep does not
        // walk the cache's own iterator while evictProgress works on the cache. Every id other
        // than challengeId is then evicted and has its strings unloaded.
        ArrayList<String> cachedIds = new ArrayList<String>();
        Iterator<String> cachedKeys = progressByChapter.e();
        while (cachedKeys.hasNext()) cachedIds.add(cachedKeys.next());
        Iterator<String> chapterIds = cachedIds.iterator();
        while (chapterIds.hasNext()) {
            String id = chapterIds.next();
            if (!TextUtils2.isEqual(id, challengeId)) {
                evictProgress(id);
                LocaleStrings.unloadChapter(id);
            }
        }
    }

    public final v<String, Integer> getHogChallengeAttempts(String challengeId) {
        SaveStorage<ChapterKey> status = getProgress(challengeId);
        v<String, Integer> hogChallengeAttemptsMap = status.get(ChapterKey.HogChallengeAttempt, null);
        if (hogChallengeAttemptsMap == null) {
            hogChallengeAttemptsMap = new v<String, Integer>();
            status.put(ChapterKey.HogChallengeAttempt, hogChallengeAttemptsMap);
        }
        return hogChallengeAttemptsMap;
    }

    /**
     * Keys of the values kept in each chapter's save storage: FinishedMissions and IssuedMissions
     * hold lists, while the other keys read here hold v collections.
     */
    enum ChapterKey {
        FinishedMissions,
        IssuedMissions,
        TimeMissions,
        ServerMissions,
        HogLeaderboardPositions,
        HogLeaderboard,
        HogHighScores,
        ServerMissionsLocal,
        HogChallengeAttempt,
        LastCompletedPercent,
    }
}
