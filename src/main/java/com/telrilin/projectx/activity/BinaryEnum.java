/*
 * Two fixed instances, NONE with 0 and ONE with 1; findByValue maps those ints back to them and
 * every other int to null.
 */
package com.telrilin.projectx.activity;

public final class BinaryEnum implements org.apache.a.g {

  public static final BinaryEnum NONE = new BinaryEnum(0);
  public static final BinaryEnum ONE = new BinaryEnum(1);
  public static final BinaryEnum[] VALUES = {NONE, ONE};

  private BinaryEnum(int value) {
    this.value = value;
  }
  final int value;

  public static BinaryEnum findByValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return ONE;
      default: return null;
    }
  }
}
