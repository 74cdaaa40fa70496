/*
 * Lists the player's resource kinds and sends every read and write to the shared PlayerStats in
 * the static manager field, which PlayerApi sets in initStore. applyChange applies rules for each
 * kind: LEVEL_POINTS is clamped to maxPoints, ENERGY goes through the energy path, and HUMANIST,
 * XENOCENTRIC, SKEPTIC and BELIEVER are capped at 10. setAmount writes the value directly and
 * fires EVENT_RESOURCES_CHANGED.
 */
package com.telrilin.projectx.model.player;

import cm.common.util.value.Countable;

public enum Resource implements Countable {

  HUMANIST("humanist"),
  XENOCENTRIC("xenocentric"),
  SKEPTIC("skeptic"),
  BELIEVER("believer"),

  LEVEL_POINTS("level_points"),
  ENERGY("energy"),
  CASH("cash"),
  TIME("time"),

  /**
   * Constants declared without an id have a null id.
   */
  CHAPTER_STAR, TOTAL_CHAPTER_STAR, COMMON, ACTIVITY_REAL_POINTS, ACTIVITY_STAR, MARKER, UNLOCKED_ACTIVITIES, UNLOCKED_CHAPTERS,

  HOGS_BAR("hogs_bar"), LOCKBOX_OPEN("lockbox_open"), LOCKBOX_DROP("lockbox_drop"),
  ;

  /**
   * Passed as giftId by getAmount() and changeAmount.
   */
  public final String id; // not equal to enum name
  public static PlayerStats manager;

  Resource() {
    this(null);
  }

  Resource(String id) {
    this.id = id;
  }

  @Override
  public final int getAmount() {
    return getAmount(id);
  }

  public final int getAmount(String giftId) {
    new StringBuilder("invalid id ").append(this);
    return manager.getValue(this, giftId, true);
  }

  public final boolean hasPositiveAmount(String giftId) {
    return getAmount(giftId) > 0;
  }

  public final void addAmount(String giftId, int toAdd) {
    // Reads the current value with the flag set to false, then writes the sum through setAmount,
    // so the change event fires.
    setAmount(giftId, manager.getValue(this, giftId, false) + toAdd);
  }

  public final void changeAmount(int value, String source) {
    applyChange(id, value, source);
  }

  /** Applies {@code change} to this resource; a zero change is ignored. */
  public final void applyChange(String giftId, int change, String source) {
    if (change == 0) return;
    switch (this) {
      case LEVEL_POINTS:
        // never go beyond the maximum level points
        if (getAmount() + change > manager.maxPoints) {
          // For example, with a maximum of 2,000,000,000 and a current 1,999,999,900, a change of
          // 500 becomes 100.
          change = manager.maxPoints - getAmount();
        }
        manager.applyChange(this, giftId, change, source);
        break;
      case ENERGY:
        // changeEnergy receives the new total, current energy plus change, not the difference.
        change += manager.getValue(ENERGY, true);
        manager.changeEnergy(change, manager.energyRegen, true, false, source);
        break;
      case HUMANIST:
      case XENOCENTRIC:
      case SKEPTIC:
      case BELIEVER:
        // each of these is capped at 10
        int prevValue = getAmount();
        if (prevValue + change > 10) {
          // For example, 8 plus 5 becomes a change of 2; at 10 the change becomes 0, and zero or
          // negative changes are skipped below.
          change = 10 - prevValue;
        }
        if (change > 0) {
          manager.applyChange(this, giftId, change, source);
        }
        break;
      default:
        manager.applyChange(this, giftId, change, source);
    }
  }

  public final void setAmount(String giftId, int amount) {
    manager.setValue(this, giftId, amount);

    manager.owner.sendEvent("EVENT_RESOURCES_CHANGED", this);
  }

}
