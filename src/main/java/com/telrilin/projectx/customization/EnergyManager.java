/*
 * Tracks player stats keyed by StatType in a TypedCache. It also keeps temporary per-effect
 * records that are added on top of stored amounts whenever a read asks for the stash, and it
 * regenerates energy over time. Reads go through getAmount, which picks a scalar value, a per-id
 * counter or a per-id membership set by type. Writes go through setAmount or, for energy,
 * setEnergy, which also moves the player's restore time. restoreEnergy catches up on missed energy
 * from the stored restore time and schedules a repeating task from taskPool, whose run adds one
 * unit per interval.
 */
package com.telrilin.projectx.customization;

import app.core.PlatformUtils;
import app.core2.GameApp;
import app.serial.EnumStorage;
import app.serial.SerializeHelper;
import app.serial.StorableSerializers;
import app.serial.TypedCache;
import app.util.MathUtil;
import app.collect2.ArrayMap;
import app.collect2.ScrambledInt;
import app.common.Utils;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.minigame.item.ItemCount;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.h;
import com.badlogic.gdx.utils.aj;

import java.util.HashMap;
import java.util.Map;

public final class EnergyManager implements LifecycleListener {
    /**
     * Energy cap; regeneration adds nothing once energy reaches it. It is a mutable static read on
     * every tick.
     */
    public static int MAX_ENERGY = 110;
    /**
     * Milliseconds between energy units (120000 is two minutes), compared against
     * System.currentTimeMillis.
     */
    public static int ENERGY_RESTORE_INTERVAL = 120000;
    public static final Resource ENERGY = new Resource(ResourceType.ENERGY, "energy");
    public static final Resource TIME = new Resource(ResourceType.TIME, "time");
    public static final Resource CHANNEL_1 = new Resource(ResourceType.CHAPTER_STAR, "ch1");
    public static final Resource CASH = new Resource(ResourceType.CASH, "cash");
    public static final Resource XCOINS = new Resource(ResourceType.XCOINS, "xcoins");
    public static final Resource LEVEL_POINTS = new Resource(ResourceType.LEVEL_POINTS, "level_points");

    /**
     * Temporary stat deltas grouped by effect name; every group is summed into reads made with
     * stash set to true.
     */
    public ArrayMap<String, a_2> records;
    /**
     * Persistent stat values: plain ints for scalar types, string-keyed maps or sets for per-id
     * types, created lazily.
     */
    TypedCache<StatType> store;
    aj restoreTask;
    /**
     * Upper bound StatType applies to level points added with an effect.
     */
    int maxLevel;
    /**
     * When true, setAmount for LEVEL_POINTS does not post the level-up event.
     */
    boolean silent;
    PlayerProfile player;

    /**
     * Supplies the repeating restore task; each run grants one energy unit, and when it finds
     * energy already at MAX_ENERGY it calls its b() and returns without granting.
     */
    af<aj> taskPool = new af<aj>() {
        @Override
        protected final aj a() {
            return new aj() {
                @Override
                public final void run() {
                    if (a) {
                        taskPool.a(this);
                        return;
                    }
                    // True when any record group exists; the current energy then includes stashed
                    // records, and the new unit is written as a record under energy_stash instead
                    // of to the store.
                    boolean noRecords = records.size > 0;
                    int energy = getAmount(StatType.ENERGY, noRecords);
                    if (energy >= MAX_ENERGY) {
                        b();
                        return;
                    }
                    energy++;
                    if (energy >= MAX_ENERGY) {
                        b();
                    }

                    // force=true moves the restore time a full interval ahead even though it has
                    // not passed; start=false because this task already repeats.
                    setEnergy(energy, ENERGY_RESTORE_INTERVAL, false, true, noRecords ? "energy_stash" : null);
                    player.postResourcesChanged(StatType.ENERGY);
                    // Passes the energy value from before the increment.
                    player.notifyEnergyFull(energy - 1, "restored");
                }

            };
        }
    };


    /**
     * A null map or a missing key counts as 0; countCash and countEnergy follow the same pattern.
     */
    public static int countXcoins(Map<Resource, Long> reward) {
        if (reward == null) return 0;
        return (int) Utils.valueOrDefault(reward.get(XCOINS), 0L);
    }

    public static int countCash(Map<Resource, Long> reward) {
        if (reward == null) return 0;
        return (int) Utils.valueOrDefault(reward.get(CASH), 0L);
    }

    public static int countEnergy(Map<Resource, Long> reward) {
        if (reward == null) return 0;
        return (int) Utils.valueOrDefault(reward.get(ENERGY), 0L);
    }

    public EnergyManager(PlayerProfile player) {
        this.player = player;
    }

    public static EnumStorage<StatType> createStorage() {
        return new EnumStorage<StatType>("resources.save", "SAVE_KEY_PLACEHOLDER", new SerializeHelper.TypeHandler[]{SerializeHelper.OBJECT_MAP_HANDLER, StorableSerializers.arraySerializer});
    }

    /**
     * Appends a delta to the group for effect, creating the group on first use; entries for the
     * same type and id stay separate and sumRecords adds them together.
     */
    final void addRecord(StatType type, String id, int amount, String effect) {
        assert PlatformUtils.isRenderThread();
        a_2 records = this.records.get(effect);
        if (records == null) {
            records = h.b(a_2.class);
            this.records.put(effect, records);
        }
        records.a(new ItemCount(type, id, amount));
    }

    static void clearRecords(a_2<ItemCount> records) {
        assert PlatformUtils.isRenderThread();
        records.d();
        h.a(records);
    }

    /**
     * Scalar types read the store, plus all stashed records of that type when stash is true;
     * counter types read a per-id ScrambledInt; membership types return 1 or 0, e.g. an absent
     * MARKER whose stashed records sum to 3 gives clamp(3,0,1)=1. Unlisted types return 0.
     */
    final int getAmount(StatType type, String id, boolean stash) {
        switch (type) {
            case ENERGY:
            case LEVEL_POINTS:
            case BELIEVER:
            case SKEPTIC:
            case HUMANIST:
            case XENOCENTRIC:
            case CASH:
            case XCOINS:

            case HOGS_BAR:
            case LOCKBOX_DROP:
            case LOCKBOX_OPEN:
                return getAmount(type, stash);
            case ACTIVITY_STAR:
            case CHAPTER_STAR:
            case TOTAL_CHAPTER_STAR:
            case ACTIVITY_REAL_POINTS:
            case COMMON:
                assert id != null : "id can't be null for: " + type;
                ScrambledInt value = getRecordMap(type).a(id);
                int amount = value != null ? value.getValue() : 0;
                return stash ? amount + sumRecords(type, id) : amount;
            case UNLOCKED_CHAPTERS:
            case UNLOCKED_ACTIVITIES:
            case MARKER:
                assert id != null : "id can't be null for: " + type;
                if (getRecordSet(type).c(id)) {
                    return 1;
                }
                return stash ? MathUtil.clampInt(sumRecords(type, id), 0, 1) : 0;
        }
        return 0;
    }

    final int getAmount(StatType type, boolean stash) {
        int amount = store.getIntOrZero(type);
        return stash ? amount + sumRecords(type, null) : amount;
    }

    /**
     * Scans every entry in every effect group; a null id matches every label of the type.
     */
    private int sumRecords(StatType type, String id) {
        int record = 0;
        for (int i = 0; i < records.size; i++) {
            for (Object item : records.values[i]) {
                ItemCount ic = (ItemCount) item;
                if (type == ic.itemRef && (id == null || id.equals(ic.label))) {
                    record += ic.count;
                }
            }
        }
        return record;
    }

    /**
     * Each case replaces the stored value rather than adding to it.
     */
    final void setAmount(StatType type, String id, int value) {
        int maxValue = 2000000000;
        switch (type) {
            case ENERGY:
                setEnergy(value, ENERGY_RESTORE_INTERVAL, true, false, null);
                break;
            case LEVEL_POINTS:
                // values outside 0..maxValue are replaced by maxValue
                value = value <= maxValue && value >= 0 ? value : maxValue;
                // The level is read before and after the write, so a level-up is posted with the
                // new level and the configured level-up rewards.
                int level = player.getLevel();
                setAmount(StatType.LEVEL_POINTS, value);
                int level2 = player.getLevel();

                if (!silent && level < level2) {
                    ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
                    HashMap<ResourceType, Integer> costs =
                            chapterManager.store.configData.resources.levelupRewards;
                    player.post(PlayerProfile.EVENT_LEVEL_UP, level2, costs);
                }
                break;
            case BELIEVER:
            case SKEPTIC:
            case HUMANIST:
            case XENOCENTRIC:
                // cap the alignment value at 10
                setAmount(type, Math.min(value, 10));
                break;
            case CASH:
            case XCOINS:
            case HOGS_BAR:
            case LOCKBOX_DROP:
            case LOCKBOX_OPEN:
                setAmount(type, value);
                break;
            case ACTIVITY_STAR:
            case CHAPTER_STAR:
            case TOTAL_CHAPTER_STAR:
            case ACTIVITY_REAL_POINTS:
            case COMMON:
                assert id != null : "id can't be null for: " + type;
                // Negative values are stored as 0; markDirty flags the store after the in-place
                // change.
                ScrambledInt entry = getRecordMap(type).a(id);
                if (entry != null) {
                    entry.setValue(Math.max(0, value));
                } else {
                    getRecordMap(type).a(id, new ScrambledInt(Math.max(0, value)));
                }
                store.markDirty();
                break;
            case UNLOCKED_CHAPTERS:
            case UNLOCKED_ACTIVITIES:
            case MARKER:
                ac<String> recordSet = getRecordSet(type);
                // Any value above 0 adds the id; 0 or less removes it.
                if (value <= 0) recordSet.b(id);
                else recordSet.a(id);
                store.markDirty();
                break;
        }
    }


    private void setAmount(StatType cleanType, int value) {
        store.putInt(cleanType, value);
    }

    /**
     * Lazily creates the per-id counter map (initial capacity 16) and stores it under the type so
     * later reads find the same map.
     */
    private aa<String, ScrambledInt> getRecordMap(StatType id) {
        aa<String, ScrambledInt> store = this.store.getAs(id, null);
        if (store == null) {
            this.store.put(id, store = new aa<String, ScrambledInt>(16));
        }
        return store;
    }

    final ac<String> getRecordSet(StatType id) {
        ac<String> store = this.store.getAs(id, null);
        if (store == null) {
            this.store.put(id, store = new ac<String>(16));
        }
        return store;
    }

    /**
     * False until a task has been created; otherwise checks the task's state while holding its
     * lock.
     */
    private boolean isRestoreScheduled() {
        if (restoreTask == null) return false;
        synchronized (restoreTask) {
            return restoreTask.d() && !restoreTask.a;
        }
    }

    /**
     * With energy 100, stored time T and now T+250000, delta 250000 gives 1+2=3 units, energy
     * min(103,110)=103 and a next delay of 120000-10000=110000. A future restore time only
     * schedules the task for the remaining time; a zero time is first set one interval ahead.
     */
    final void restoreEnergy() {
        // below the maximum: catch up on the energy restored since the stored restore time
        int energy = StatType.ENERGY.getValue();
        if (energy < MAX_ENERGY) {
            long energyRestoreTime = player.getEnergyRestoreTime();
            long now = System.currentTimeMillis();
            if (energyRestoreTime == 0) {
                energyRestoreTime = now + ENERGY_RESTORE_INTERVAL;
                player.setEnergyRestoreTime(energyRestoreTime, false);
            }
            long delta = now - energyRestoreTime;

            if (delta < 0) {
                scheduleRestore(Math.abs(delta));
            } else {
                int energyUnits = (int) (1 + (delta / ENERGY_RESTORE_INTERVAL));
                long nextDelay = ENERGY_RESTORE_INTERVAL - delta % ENERGY_RESTORE_INTERVAL;
                int energySum = Math.min(energyUnits + energy, MAX_ENERGY);
                setEnergy(energySum, nextDelay, true, true, null);
                player.postResourcesChanged(StatType.ENERGY);
            }
        }
    }

    /**
     * Called on resume; calls b() on any existing task, then reruns the catch-up, which can
     * schedule a new task.
     */
    final void restartTimer() {
        assert PlatformUtils.isRenderThread();
        if (restoreTask != null) {
            restoreTask.b();
        }
        restoreEnergy();
    }

    /**
     * With an effect, the change is recorded as energy minus the stash-inclusive current value, so
     * the stash-inclusive total becomes energy; without one, the stored value is overwritten and
     * floored at 0. Below the cap, the restore time is reset when it has passed or force is set;
     * at or above the cap it is set to 0.
     */
    final void setEnergy(int energy, long nextDelay, boolean start, boolean force, String effect) {
        int prevEnergy = getAmount(StatType.ENERGY, effect != null);
        if (effect != null) {
            addRecord(StatType.ENERGY, "energy", energy - prevEnergy, effect);
        } else {
            setAmount(StatType.ENERGY, Math.max(0, energy));
        }

        long now = System.currentTimeMillis();
        if (energy < MAX_ENERGY && (player.getEnergyRestoreTime() <= now || force)) {
            player.setEnergyRestoreTime(now + nextDelay, effect != null);
            if (start && !isRestoreScheduled()) {
                scheduleRestore(nextDelay);
            }
        } else if (energy >= MAX_ENERGY) {
            player.setEnergyRestoreTime(0, effect != null);
        }
    }

    /**
     * Replaces restoreTask with a pooled task whose first run comes after nextDelay and then every
     * ENERGY_RESTORE_INTERVAL.
     */
    private void scheduleRestore(long nextDelay) {
        restoreTask = taskPool.b();
        GameApp.scheduleRepeating(restoreTask, nextDelay, ENERGY_RESTORE_INTERVAL);
    }

    @Override
    public final void pause() {
        if (restoreTask != null) {
            restoreTask.b();
        }
    }

    @Override
    public final void resume() {
        restartTimer();
    }

    @Override
    public final void dispose() {
        Gdx.app.b(this);
    }

}
