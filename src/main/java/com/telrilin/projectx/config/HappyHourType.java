/*
 * Defines five bonus-type values, numbered 0 to 4, each a single shared instance with descriptive
 * alias names; findByValue maps a number back to its instance and yields null for anything else.
 */
package com.telrilin.projectx.config;

public final class HappyHourType
  implements org.apache.a.g
{
  public static final HappyHourType ZERO = new HappyHourType(0);

  public static final HappyHourType ONE = new HappyHourType(1);

  public static final HappyHourType TWO = new HappyHourType(2);

  public static final HappyHourType THREE = new HappyHourType(3);

  public static final HappyHourType FOUR = new HappyHourType(4);
  public static final HappyHourType MULTIPLY_HOG_CASH = ZERO;
  public static final HappyHourType HOG_ENERGY_COST = ONE;
  public static final HappyHourType MULTIPLY_HOG_STARS = TWO;
  public static final HappyHourType MULTIPLY_HOG_EXPERIENCE = THREE;
  public static final HappyHourType UNLIMITED_CONSUMABLE = FOUR;
  /**
   * UNLIMITED_ENERGY and HOG_ENERGY_COST both alias ONE, so they are the same object, and neither
   * comparison nor the written value 1 can tell them apart.
   */
  public static final HappyHourType UNLIMITED_ENERGY = ONE;

  public static final HappyHourType[] VALUES = { ZERO, ONE, TWO, THREE, FOUR };
  public final int value;

  private HappyHourType(int value)
  {
    this.value = value;
  }

  public static HappyHourType findByValue(int value) {
    switch (value) {
    case 0:
      return ZERO;
    case 1:
      return ONE;
    case 2:
      return TWO;
    case 3:
      return THREE;
    case 4:
      return FOUR;
    }
    return null;
  }
}
