/*
 * Defines four case-type values, numbered 0 to 3, each a single shared instance, with ACTIVE,
 * SOLVED, ALL and LOCK as alias names for the same objects.
 */
package com.telrilin.projectx.config;

public final class HappyHourCasesType
  implements org.apache.a.g
{
  public static final HappyHourCasesType ZERO = new HappyHourCasesType(0);

  public static final HappyHourCasesType ONE = new HappyHourCasesType(1);

  public static final HappyHourCasesType TWO = new HappyHourCasesType(2);

  public static final HappyHourCasesType THREE = new HappyHourCasesType(3);
  public static final HappyHourCasesType ACTIVE = ZERO;
  public static final HappyHourCasesType SOLVED = ONE;
  public static final HappyHourCasesType ALL = TWO;
  public static final HappyHourCasesType LOCK = THREE;

  public static final HappyHourCasesType[] VALUES = { ZERO, ONE, TWO, THREE };
  public final int value;

  private HappyHourCasesType(int value)
  {
    this.value = value;
  }

  /**
   * Any number other than 0..3 yields null, which callers reading a stored value must handle.
   */
  public static HappyHourCasesType findByValue(int value) {
    switch (value) {
    case 0:
      return ZERO;
    case 1:
      return ONE;
    case 2:
      return TWO;
    case 3:
      return THREE;
    }
    return null;
  }
}
