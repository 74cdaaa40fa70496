package com.telrilin.projectx.notification3;

import org.apache.a.g;

/**
 * Severity=0..2 (BAD, GOOD, NEUTRAL in ConstantTable's order: no evidence of the order)
 * LEVEL_0=0
 * LEVEL_1=1
 * LEVEL_2=2
 */
public final class Severity implements g {
  /**
   * Private so the constants below stay the only instances, which lets identity comparison
   * stand in for value comparison.
   */
  private Severity(int value) {
    this.value = value;
  }

  public static final Severity LEVEL_0 = new Severity(0);
  public static final Severity LEVEL_1 = new Severity(1);
  public static final Severity LEVEL_2 = new Severity(2);
  public static final Severity BAD = LEVEL_0;
  public static final Severity GOOD = LEVEL_1;
  public static final Severity NEUTRAL = LEVEL_2;

  public final int value;

  /**
   * Any value outside 0..2 yields null rather than an exception. A struct that stores the result
   * then treats the field as absent.
   */
  public static Severity findByValue(int value) {
    switch (value) {
      case 0:
        return LEVEL_0;
      case 1:
        return LEVEL_1;
      case 2:
        return LEVEL_2;
    default:
      return null;
    }
  }

  /**
   * Ordered so that VALUES[i].value equals i for every index.
   */
  public static final Severity[] VALUES = {
    LEVEL_0,
    LEVEL_1,
    LEVEL_2};
}
