/*
 * Two-valued constant set, OFF for 0 and ON for 1, usable where the g interface is expected. The
 * private constructor limits instances to these two constants.
 */
package com.telrilin.projectx.config2;

import org.apache.a.g;

public final class ToggleState implements g {
   public static final ToggleState OFF = new ToggleState(0);
   public static final ToggleState ON = new ToggleState(1);
   public static final ToggleState[] VALUES = new ToggleState[]{OFF, ON};
   final int value;

   private ToggleState(int value) {
      this.value = value;
   }

   /**
    * Any number other than 0 or 1 yields null, so callers must handle null for unknown values.
    */
   public static ToggleState findByValue(int value) {
      switch(value) {
      case 0:
         return OFF;
      case 1:
         return ON;
      default:
         return null;
      }
   }
}
