/*
 * Holds one interrogation stage: an int stage number, three clue strings, a correct choice and an
 * optional stage goal. Because stage is an int, its presence is tracked in __isset_vector, and
 * only a(iprot) sets that flag. a(iprot) stores values whose header id and type code match the
 * descriptors, then calls a(), which requires stage and every string except stageGoal. b(oprot)
 * runs the same check before writing. As a result, an instance made with new and filled only
 * through the public fields cannot be written, because the stage flag stays false.
 */
package com.telrilin.projectx.activity;

public class InterrogationStage extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TInterrogationStage");
  private static final org.apache.a.a.c STAGE_FIELD_DESC = new org.apache.a.a.c("stage", (byte)8, (short)1);
  private static final org.apache.a.a.c CORRECT_CLUE_FIELD_DESC = new org.apache.a.a.c("correctClue", (byte)11, (short)2);
  private static final org.apache.a.a.c CLUE2_FIELD_DESC = new org.apache.a.a.c("clue2", (byte)11, (short)3);
  private static final org.apache.a.a.c CLUE3_FIELD_DESC = new org.apache.a.a.c("clue3", (byte)11, (short)4);
  /**
   * The ids jump from 4 to 6. There is no descriptor or read case for id 5, so a header with id 5
   * falls to the default branch.
   */
  private static final org.apache.a.a.c CORRECT_CHOICE_FIELD_DESC = new org.apache.a.a.c("correctChoice", (byte)11, (short)6);
  private static final org.apache.a.a.c STAGE_GOAL_FIELD_DESC = new org.apache.a.a.c("stageGoal", (byte)11, (short)7);
  
  public String correctClue;
  public String clue2;
  public String clue3;
  public String correctChoice;
  public String stageGoal;
  /**
   * Private, with no setter in this class; it changes only in a(iprot), together with its flag.
   */
  private int stage;

  // isset id assignments
  private static final int __STAGE_ISSET_ID = 0;
  /**
   * Holds one slot per int field. Slot __STAGE_ISSET_ID records that stage was read, since an int
   * cannot be null.
   */
  private boolean[] __isset_vector = new boolean[1];

  public InterrogationStage() {
  }

  private boolean isSetCorrectClue() {
    return this.correctClue != null;
  }

  private boolean isSetClue2() {
    return this.clue2 != null;
  }

  private boolean isSetClue3() {
    return this.clue3 != null;
  }

  private boolean isSetCorrectChoice() {
    return this.correctChoice != null;
  }

  private boolean isSetStageGoal() {
    return this.stageGoal != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof InterrogationStage)
      return this.equals((InterrogationStage)that);
    return false;
  }

  public boolean equals(InterrogationStage that) {
    if (that == null)
      return false;

    // stage is always treated as present, so equals compares the raw ints and ignores
    // __isset_vector. An instance whose stage was read as 0 therefore equals one where stage was
    // never set, provided the strings also match.
    boolean this_present_stage = true;
    boolean that_present_stage = true;
    if (this_present_stage || that_present_stage) {
      if (!(this_present_stage && that_present_stage))
        return false;
      if (this.stage != that.stage)
        return false;
    }

    boolean this_present_correctClue = true && this.isSetCorrectClue();
    boolean that_present_correctClue = true && that.isSetCorrectClue();
    if (this_present_correctClue || that_present_correctClue) {
      if (!(this_present_correctClue && that_present_correctClue))
        return false;
      if (!this.correctClue.equals(that.correctClue))
        return false;
    }

    boolean this_present_clue2 = true && this.isSetClue2();
    boolean that_present_clue2 = true && that.isSetClue2();
    if (this_present_clue2 || that_present_clue2) {
      if (!(this_present_clue2 && that_present_clue2))
        return false;
      if (!this.clue2.equals(that.clue2))
        return false;
    }

    boolean this_present_clue3 = true && this.isSetClue3();
    boolean that_present_clue3 = true && that.isSetClue3();
    if (this_present_clue3 || that_present_clue3) {
      if (!(this_present_clue3 && that_present_clue3))
        return false;
      if (!this.clue3.equals(that.clue3))
        return false;
    }

    boolean this_present_correctChoice = true && this.isSetCorrectChoice();
    boolean that_present_correctChoice = true && that.isSetCorrectChoice();
    if (this_present_correctChoice || that_present_correctChoice) {
      if (!(this_present_correctChoice && that_present_correctChoice))
        return false;
      if (!this.correctChoice.equals(that.correctChoice))
        return false;
    }

    boolean this_present_stageGoal = true && this.isSetStageGoal();
    boolean that_present_stageGoal = true && that.isSetStageGoal();
    if (this_present_stageGoal || that_present_stageGoal) {
      if (!(this_present_stageGoal && that_present_stageGoal))
        return false;
      if (!this.stageGoal.equals(that.stageGoal))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // stage is mixed in directly, with no presence marker; for example, stage 3 gives 1*8191+3 =
    // 8194 before the string fields are added. A negative stage goes through the same int
    // arithmetic.
    hashCode = hashCode * 8191 + stage;

    // Each string follows the marker pattern: 131071 plus the string's hash when set, or 524287
    // alone when null.
    hashCode = hashCode * 8191 + ((isSetCorrectClue()) ? 131071 : 524287);
    if (isSetCorrectClue())
      hashCode = hashCode * 8191 + correctClue.hashCode();

    hashCode = hashCode * 8191 + ((isSetClue2()) ? 131071 : 524287);
    if (isSetClue2())
      hashCode = hashCode * 8191 + clue2.hashCode();

    hashCode = hashCode * 8191 + ((isSetClue3()) ? 131071 : 524287);
    if (isSetClue3())
      hashCode = hashCode * 8191 + clue3.hashCode();

    hashCode = hashCode * 8191 + ((isSetCorrectChoice()) ? 131071 : 524287);
    if (isSetCorrectChoice())
      hashCode = hashCode * 8191 + correctChoice.hashCode();

    hashCode = hashCode * 8191 + ((isSetStageGoal()) ? 131071 : 524287);
    if (isSetStageGoal())
      hashCode = hashCode * 8191 + stageGoal.hashCode();

    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true)
    {
      org.apache.a.a.c field = iprot.g();      if (field.b == 0) { 
        break;
      }
      switch (field.c)
      {
        case 1:
          // Only type code 8 fills stage and raises its flag. Any other type code under id 1
          // leaves both untouched, so the later a() call rejects the struct.
          if (field.b == 8) {
            this.stage = iprot.n();
            this.__isset_vector[__STAGE_ISSET_ID] = true;
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.correctClue = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 11) {
            this.clue2 = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 11) {
            this.clue3 = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 6:
          if (field.b == 11) {
            this.correctChoice = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 7:
          if (field.b == 11) {
            this.stageGoal = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    // a() runs after the loop, so input lacking stage or any required string throws, although the
    // fields read so far stay assigned on this object.
    iprot.f();

    // check required fields
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // The check runs before any output, so a stage with an unset flag writes nothing.
    a();

    oprot.a();
    // stage is written without a null test; a() has already ensured its flag is set.
    oprot.a(STAGE_FIELD_DESC);
    oprot.a(this.stage);
    if (this.correctClue != null) {
      oprot.a(CORRECT_CLUE_FIELD_DESC);
      oprot.a(this.correctClue);
    }
    if (this.clue2 != null) {
      oprot.a(CLUE2_FIELD_DESC);
      oprot.a(this.clue2);
    }
    if (this.clue3 != null) {
      oprot.a(CLUE3_FIELD_DESC);
      oprot.a(this.clue3);
    }
    if (this.correctChoice != null) {
      oprot.a(CORRECT_CHOICE_FIELD_DESC);
      oprot.a(this.correctChoice);
    }
    // stageGoal is the only optional field, so it alone may be left out of the output.
    if (this.stageGoal != null) {
      if (isSetStageGoal()) {
      oprot.a(STAGE_GOAL_FIELD_DESC);
      oprot.a(this.stageGoal);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // Every field except stageGoal prints, even when null; stageGoal appears only when non-null.
    // For example: TInterrogationStage(stage:2, correctClue:x, clue2:y, clue3:z, correctChoice:x).
    StringBuffer sb = new StringBuffer("TInterrogationStage(");
    sb.append("stage:");
    sb.append(this.stage);
    sb.append(", ");
    sb.append("correctClue:");
    if (this.correctClue == null) {
      sb.append("null");
    } else {
      sb.append(this.correctClue);
    }
    sb.append(", ");
    sb.append("clue2:");
    if (this.clue2 == null) {
      sb.append("null");
    } else {
      sb.append(this.clue2);
    }
    sb.append(", ");
    sb.append("clue3:");
    if (this.clue3 == null) {
      sb.append("null");
    } else {
      sb.append(this.clue3);
    }
    sb.append(", ");
    sb.append("correctChoice:");
    if (this.correctChoice == null) {
      sb.append("null");
    } else {
      sb.append(this.correctChoice);
    }
    if (isSetStageGoal()) {
      sb.append(", ");
      sb.append("stageGoal:");
      if (this.stageGoal == null) {
        sb.append("null");
      } else {
        sb.append(this.stageGoal);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!__isset_vector[__STAGE_ISSET_ID]) {
      // The checks run in field order and stop at the first missing field, so the message names
      // only that one. Only null counts as missing.
      throw new org.apache.a.a.h("Required field 'stage' is unset! Struct:" + toString(), (byte)0);
    }
    a(Integer.valueOf(this.stage), "stage");
    if (!isSetCorrectClue()) {
      throw new org.apache.a.a.h("Required field 'correctClue' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.correctClue, "correctClue");
    if (!isSetClue2()) {
      throw new org.apache.a.a.h("Required field 'clue2' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.clue2, "clue2");
    if (!isSetClue3()) {
      throw new org.apache.a.a.h("Required field 'clue3' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.clue3, "clue3");
    if (!isSetCorrectChoice()) {
      throw new org.apache.a.a.h("Required field 'correctChoice' is unset! Struct:" + toString(), (byte)0);
    }
    // stageGoal has no check, matching its optional handling in b(oprot) and toString.
    a(this.correctChoice, "correctChoice");
  }

}
