/*
 * Four fixed instances, NONE through THREE, hold the values 0 to 3 in the same order as VALUES;
 * findByValue maps 0 to 3 back to them and any other int to null, so callers must handle null.
 */
package com.telrilin.projectx.activity;

public final class QuadEnum implements org.apache.a.g {

  public static final QuadEnum NONE = new QuadEnum(0);
  public static final QuadEnum ONE = new QuadEnum(1);
  public static final QuadEnum TWO = new QuadEnum(2);
  public static final QuadEnum THREE = new QuadEnum(3);
  public static final QuadEnum[] VALUES = {NONE, ONE, TWO, THREE};

  private QuadEnum(int value) {
    this.value = value;
  }
  final int value;

  public static QuadEnum findByValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return ONE;
      case 2: return TWO;
      case 3: return THREE;
      default: return null;
    }
  }
}
