/*
 * Checks ItemType's lookup by number and the icon paths for keys and lockboxes of a given tier.
 * For every constant in VALUES, fromValue(value) must return that same constant, ROOT must be the
 * very constant TIMER_ITEM, and the number VALUES.length must map to no kind.
 */
package com.telrilin.projectx.consumable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.lockboxes.LockboxType;

import org.junit.Test;

/** The item kinds as the game's own switches read their numbers. */
public class ItemTypeTest {

  /**
   * Only type and tier are set, so the icon path has to come from those two.
   */
  private static ConsumableItem item(ItemType type, LockboxType tier) {
    ConsumableItem item = new ConsumableItem();
    item.type = type;
    item.tier = tier;
    return item;
  }

  @Test
  public void keysAndLockboxesShowTheirTiersIcons() {
    assertEquals("base-main>secret-key-big", ItemIcons.consumableIconPath(item(ItemType.KEY, LockboxType.SECRET)));
    assertEquals("base-main>lockbox_black", ItemIcons.consumableIconPath(item(ItemType.LOCKBOX, LockboxType.TOPSECRET)));
  }

  @Test
  public void everyKindIsReadBackFromItsNumber() {
    for (ItemType type : ItemType.VALUES) {
      assertSame(type, ItemType.fromValue(type.value));
    }
    assertSame(ItemType.TIMER_ITEM, ItemType.ROOT);
    assertNull(ItemType.fromValue(ItemType.VALUES.length));
  }
}
