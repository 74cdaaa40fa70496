/*
 * Lists the stat kinds and sends each read and write to the shared static EnergyManager, which
 * must be assigned before any method here is used. Reads include stashed effect records. setValue
 * and increaseValue overwrite the stored value and post a change, while addWithEffects adds
 * records under an effect name with caps that depend on the type.
 */
package com.telrilin.projectx.customization;

import app.core2.GameApp;
import app.util.uuid.Sized;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.model.ResourceType;

import java.util.HashMap;
import java.util.Map;

public enum StatType implements Sized {

    HUMANIST("humanist"),
    XENOCENTRIC("xenocentric"),
    SKEPTIC("skeptic"),
    BELIEVER("believer"),
    LEVEL_POINTS("level_points"),

    ENERGY("energy"),
    CASH("cash"),
    TIME("time"),

    /**
     * Constants without an id are per-id types and need an explicit id passed to the id-taking
     * methods.
     */
    CHAPTER_STAR,
    TOTAL_CHAPTER_STAR,
    COMMON,
    ACTIVITY_REAL_POINTS,
    ACTIVITY_STAR,
    MARKER,
    UNLOCKED_ACTIVITIES,
    UNLOCKED_CHAPTERS,

    HOGS_BAR("hogs_bar"),
    LOCKBOX_OPEN("lockbox_open"),
    LOCKBOX_DROP("lockbox_drop"),
    XCOINS("xcoins");


    StatType() {
        this(null);
    }

    StatType(String id) {
        this.id = id;
    }

    public final String id;
    public static EnergyManager manager;

    final public void setValue(String id, int value) {
        manager.setAmount(this, id, value);
        manager.player.postResourcesChanged(this);
    }

    @Override
    public final int size() {
        // Reports the stash-inclusive value as the size.
        return getValue();
    }

    final public int getValue() {
        return getValue(id);
    }

    final public int getValue(String id) {
        assert this != null : "invalid id " + this;
        return manager.getAmount(this, id, true);
    }

    final public boolean hasValue(String id) {
        return getValue(id) > 0;
    }

    public final void addAmount(int amount) {
        increaseValue(id, amount);
    }

    public final void increaseValue(String id, int amount) {
        // Starts from the stored value without stashed records, so pending records still apply on
        // top after the write.
        setValue(id, manager.getAmount(this, id, false) + amount);
    }

    final public void addAmountFor(int amount, String effect) {
        addWithEffects(id, amount, effect);
    }

    /**
     * Zero amounts are ignored. ENERGY goes through setEnergy so the restore timer is updated; the
     * other types become records under effect.
     */
    public final void addWithEffects(String id, int amount, String effect) {
        if (amount == 0) return;
        EnergyManager manager = StatType.manager;
        switch (this) {
            case ENERGY:
                manager.setEnergy(manager.getAmount(ENERGY, true) + amount, EnergyManager.ENERGY_RESTORE_INTERVAL,
                        true, false, effect);
                break;
            case LEVEL_POINTS:
                // Points are capped at manager.maxLevel, e.g. maxLevel 1000, current 990 and
                // amount 20 give 10.
                int amountPlus = amount;
                if ((LEVEL_POINTS.getValue() + amount) > manager.maxLevel)
                    amountPlus = manager.maxLevel - LEVEL_POINTS.getValue();
                // Reaching a higher level grants each configured level-up reward under the same
                // effect.
                if (manager.player.getLevel() <
                        manager.player.getLevelForPoints(LEVEL_POINTS.getValue() + amountPlus)) {
                    ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
                    HashMap<ResourceType, Integer> costs =
                            chapterManager.store.configData.resources.levelupRewards;
                    for (Map.Entry<ResourceType, Integer> resourceTypeIntegerEntry : costs.entrySet()) {
                        ResourceHelper.toResource(resourceTypeIntegerEntry.getKey()).
                                addAmountFor(resourceTypeIntegerEntry.getValue(), effect);
                    }
                }
                manager.addRecord(this, id, amountPlus, effect);
                break;
            case BELIEVER:
            case SKEPTIC:
            case HUMANIST:
            case XENOCENTRIC:
                // cap the alignment value at 10
                int curValue = getValue();
                // E.g. a current value of 8 and an amount of 5 give 2; at 10 or above the result
                // is 0 or less and nothing is recorded.
                if ((curValue + amount) > 10) {
                    amount = 10 - curValue;
                }
                if (amount > 0) {
                    manager.addRecord(this, id, amount, effect);
                }
                break;
            default:
                manager.addRecord(this, id, amount, effect);
        }
    }
}
