/*
 * Two-valued flag type whose only instances are OFF and ON, holding the int codes 0 and 1.
 */
package com.telrilin.projectx.protocol.enums;

import org.apache.a.g;

/**
 * OnOffFlag=0..1
 * OFF=0
 * ON=1
 */
public final class OnOffFlag implements g {
  private OnOffFlag(int value) {
    this.value = value;
  }

  /**
   *  off
   */
  public static final OnOffFlag OFF = new OnOffFlag(0);
  /**
   *  on
   */
  public static final OnOffFlag ON = new OnOffFlag(1);

  public final int value;

  /**
   * Maps 0 and 1 back to those instances and returns null for any other number.
   */
  public static OnOffFlag findByValue(int value) {
    switch (value) {
      case 0:
        return OFF;
      case 1:
        return ON;
    default:
      return null;
    }
  }

  public static final OnOffFlag[] VALUES = {
    OFF,
    ON
  };
}
