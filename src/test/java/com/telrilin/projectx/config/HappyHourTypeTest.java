/*
 * Builds one HappyHourBonusConfig per happy-hour type and checks the picture key
 * HappyHourDescriptions gives for each. The number passed with each type matches the key's suffix:
 * 5 as multiplier for cash x5, 10 as cost for energy 10x, 2 as multiplier for exp x2, and zeros
 * for unlimited energy.
 */
package com.telrilin.projectx.config;

import static org.junit.Assert.assertEquals;

import com.telrilin.projectx.inventory.HappyHourDescriptions;

import org.junit.Test;

/** Happy-hour kinds as HappyHourDescriptions picks their pictures by number. */
public class HappyHourTypeTest {

  /**
   * Only type, multiplierValue and costValue are set; every other field keeps what the constructor
   * gives it.
   */
  private static HappyHourBonusConfig bonus(HappyHourType type, int multiplier, long cost) {
    HappyHourBonusConfig bonus = new HappyHourBonusConfig();
    bonus.type = type;
    bonus.multiplierValue = multiplier;
    bonus.costValue = cost;
    return bonus;
  }

  @Test
  public void eachKindGetsItsOwnPicture() {
    assertEquals("base-main>happyhour_cash_x5", HappyHourDescriptions.getDescriptionKey(bonus(HappyHourType.MULTIPLY_HOG_CASH, 5, 0)));
    assertEquals("base-main>happyhour_energy_unlim", HappyHourDescriptions.getDescriptionKey(bonus(HappyHourType.UNLIMITED_ENERGY, 0, 0)));
    assertEquals("base-main>happyhour_energy_10x", HappyHourDescriptions.getDescriptionKey(bonus(HappyHourType.HOG_ENERGY_COST, 0, 10)));
    assertEquals("base-main>exp_x2", HappyHourDescriptions.getDescriptionKey(bonus(HappyHourType.MULTIPLY_HOG_EXPERIENCE, 2, 0)));
  }
}
