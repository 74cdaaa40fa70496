/*
 * Holds three optional numeric limits as primitives, so presence is tracked in issetFlags rather
 * than by null. a(iprot) stores a value and raises its flag only when the entry's byte matches.
 * b(oprot), equals, hashCode and toString consider a field only when its flag is true. a() is
 * empty and a(iprot) never calls it, so no field is required.
 */
package com.telrilin.projectx.activity;

public class WinConditions extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l conditionsStructDesc = new org.apache.a.a.l("TWinConditions");
  private static final org.apache.a.a.c timeLimitFieldDesc = new org.apache.a.a.c("timeLimit", (byte) 10, (short) 1);
  private static final org.apache.a.a.c scoreLimitFieldDesc = new org.apache.a.a.c("scoreLimit", (byte) 10, (short) 2);
  private static final org.apache.a.a.c comboItemsFieldDesc = new org.apache.a.a.c("comboItems", (byte) 8, (short) 3);

  public long timeLimit;
  public long scoreLimit;
  public int comboItems;

  // isset id assignments
  private static final int __TIMELIMIT_ISSET_ID = 0;
  private static final int __SCORELIMIT_ISSET_ID = 1;
  private static final int __COMBOITEMS_ISSET_ID = 2;
  /**
   * Public and indexed by the constants above. Assigning timeLimit, scoreLimit or comboItems
   * directly without setting the matching flag leaves that value out of b(oprot), equals, hashCode
   * and toString. For example, timeLimit 60 with flag 0 false compares equal to timeLimit 0 with
   * that flag false.
   */
  public boolean[] issetFlags = new boolean[3];

  public WinConditions() {}

  @Override
  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof WinConditions)
      return fieldsEqual((WinConditions) that);
    return false;
  }

  /**
   * Public and final, so callers holding a WinConditions skip the instanceof test. null gives
   * false, values are compared only where both flags are true, and a field flagged on one side
   * only makes the two unequal.
   */
  public final boolean fieldsEqual(WinConditions that) {
    if (that == null) return false;
    boolean this_present_timeLimit = this.issetFlags[__TIMELIMIT_ISSET_ID];
    boolean that_present_timeLimit = that.issetFlags[__TIMELIMIT_ISSET_ID];
    if (this_present_timeLimit || that_present_timeLimit) {
      if (!(this_present_timeLimit && that_present_timeLimit)) return false;
      if (!(this.timeLimit == that.timeLimit)) return false;
    }
    boolean this_present_scoreLimit = this.issetFlags[__SCORELIMIT_ISSET_ID];
    boolean that_present_scoreLimit = that.issetFlags[__SCORELIMIT_ISSET_ID];
    if (this_present_scoreLimit || that_present_scoreLimit) {
      if (!(this_present_scoreLimit && that_present_scoreLimit)) return false;
      if (!(this.scoreLimit == that.scoreLimit)) return false;
    }
    boolean this_present_comboItems = this.issetFlags[__COMBOITEMS_ISSET_ID];
    boolean that_present_comboItems = that.issetFlags[__COMBOITEMS_ISSET_ID];
    if (this_present_comboItems || that_present_comboItems) {
      if (!(this_present_comboItems && that_present_comboItems)) return false;
      if (!(this.comboItems == that.comboItems)) return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((this.issetFlags[__TIMELIMIT_ISSET_ID]) ? 131071 : 524287);
    // The long fields go through org.apache.a.d.a while comboItems is added as its raw int, each
    // after the presence marker is multiplied in as in the other structs.
    if (this.issetFlags[__TIMELIMIT_ISSET_ID]) hashCode = hashCode * 8191 + org.apache.a.d.a(this.timeLimit);
    hashCode = hashCode * 8191 + ((this.issetFlags[__SCORELIMIT_ISSET_ID]) ? 131071 : 524287);
    if (this.issetFlags[__SCORELIMIT_ISSET_ID]) hashCode = hashCode * 8191 + org.apache.a.d.a(this.scoreLimit);
    hashCode = hashCode * 8191 + ((this.issetFlags[__COMBOITEMS_ISSET_ID]) ? 131071 : 524287);
    if (this.issetFlags[__COMBOITEMS_ISSET_ID]) hashCode = hashCode * 8191 + this.comboItems;
    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    // Flags are never cleared here, so reading into a reused instance keeps the earlier flags and
    // values for entries the input lacks.
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      if (field.b == (byte)0) { break; }
      switch (field.c) {
        case 1: /* TIMELIMIT */
          // Byte 10 matches timeLimitFieldDesc and scoreLimitFieldDesc, and byte 8 matches
          // comboItemsFieldDesc. Any other byte or entry number goes to org.apache.a.a.j.a and
          // leaves the flag as it was.
          if (field.b == (byte)10) {
            this.timeLimit = iprot.o();
            this.issetFlags[__TIMELIMIT_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2: /* SCORELIMIT */
          if (field.b == (byte)10) {
            this.scoreLimit = iprot.o();
            this.issetFlags[__SCORELIMIT_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3: /* COMBOITEMS */
          if (field.b == (byte)8) {
            this.comboItems = iprot.n();
            this.issetFlags[__COMBOITEMS_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.b.c {
    // Passes only flagged fields, each as its descriptor and then its value; with every flag
    // false, only the opening and closing calls reach oprot.
    oprot.a();
    if (this.issetFlags[__TIMELIMIT_ISSET_ID]) {
      oprot.a(timeLimitFieldDesc);
      oprot.a(this.timeLimit);
    }
    if (this.issetFlags[__SCORELIMIT_ISSET_ID]) {
      oprot.a(scoreLimitFieldDesc);
      oprot.a(this.scoreLimit);
    }
    if (this.issetFlags[__COMBOITEMS_ISSET_ID]) {
      oprot.a(comboItemsFieldDesc);
      oprot.a(this.comboItems);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TWinConditions(");
    boolean first = true;

    // Only flagged fields print, so flags {true, false, true} with timeLimit 60 and comboItems 3
    // give "TWinConditions(timeLimit:60, comboItems:3)", and no flags give "TWinConditions()".
    if (this.issetFlags[__TIMELIMIT_ISSET_ID]) {
      sb.append("timeLimit:");
      sb.append(this.timeLimit);
      first = false;
    }
    if (this.issetFlags[__SCORELIMIT_ISSET_ID]) {
      if (!first) sb.append(", ");
      sb.append("scoreLimit:");
      sb.append(this.scoreLimit);
      first = false;
    }
    if (this.issetFlags[__COMBOITEMS_ISSET_ID]) {
      if (!first) sb.append(", ");
      sb.append("comboItems:");
      sb.append(this.comboItems);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() {
  }
}
