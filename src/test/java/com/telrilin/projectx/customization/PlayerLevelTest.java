/*
 * Checks PlayerProfile's level arithmetic on a fresh profile without a running game.
 * getLevelForPoints maps points to a level, getTotalPointsForLevel gives the points at which a
 * level starts, and getPointsForLevel gives what that level costs.
 */
package com.telrilin.projectx.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The player's level from the stored level points (1000000 a level before the config is read), and their experience. */
public class PlayerLevelTest {

  @Test
  public void storedPointsGiveTheLevelAndItsExperience() {
    PlayerProfile profile = new PlayerProfile();
    assertEquals(1, profile.getLevelForPoints(0));
    // 2500000 is past level 3's start at 2000000 and before its end at 3000000, so it gives level
    // 3.
    assertEquals(3, profile.getLevelForPoints(2500000));
    // Half of level 3 is its start plus half of what level 3 costs.
    assertEquals(PlayerProfile.getTotalPointsForLevel(3) + PlayerProfile.getPointsForLevel(3) / 2, profile.getLevelProgress(2500000));
  }

  @Test
  public void eachLevelStartsWhereTheOneBeforeEndsAndCostsMore() {
    assertEquals(0, PlayerProfile.getTotalPointsForLevel(1));
    for (int level = 1; level < 100; level++) {
      assertTrue(PlayerProfile.getPointsForLevel(level + 1) > PlayerProfile.getPointsForLevel(level));
      // Chaining each start plus its cost to the next start, for levels 1 to 99, shows that the
      // levels cover the points with no gap or overlap.
      assertEquals(PlayerProfile.getTotalPointsForLevel(level) + PlayerProfile.getPointsForLevel(level), PlayerProfile.getTotalPointsForLevel(level + 1));
    }
  }
}
