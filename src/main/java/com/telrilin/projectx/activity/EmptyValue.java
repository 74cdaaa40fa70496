/*
 * A single instance whose value is 0; findByValue returns it for 0 and null for any other int, and
 * the private constructor allows no others.
 */
package com.telrilin.projectx.activity;

public final class EmptyValue implements org.apache.a.g {

  public static final EmptyValue INSTANCE = new EmptyValue();
  public static final EmptyValue[] VALUES = {INSTANCE};

  private EmptyValue() {
    this.value = 0;
  }
  public final int value;

  public static EmptyValue findByValue(int value) {
    switch (value) {
      case 0:
        return INSTANCE;
      default:
        return null;
    }
  }
}
