/*
 * Defines three fixed difficulty levels, with values 0, 1 and 2, and a lookup from an int back to
 * its level.
 */
package com.telrilin.projectx.activity;

public final class LockPickingDifficulty implements org.apache.a.g
{
  public static final LockPickingDifficulty ZERO = new LockPickingDifficulty(0);
  
  public static final LockPickingDifficulty ONE = new LockPickingDifficulty(1);
  
  public static final LockPickingDifficulty TWO = new LockPickingDifficulty(2);
  
  public static final LockPickingDifficulty[] VALUES = { ZERO, ONE, TWO };
  public final int value;
  
  private LockPickingDifficulty(int value) { this.value = value; }
  
  /**
   * Any value outside 0 to 2 yields null, which callers must handle. The private constructor keeps
   * these three constants the only instances, so == comparison works.
   */
  public static LockPickingDifficulty findByValue(int value)
  {
    switch (value)
    {
    case 0: 
      return ZERO;
    case 1: 
      return ONE;
    case 2: 
      return TWO;
    }
    
    return null;
  }
}
