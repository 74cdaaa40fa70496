/*
 * Holds one challenge's settings (two object counts, three mode enums, win conditions, a hard-mode
 * switch and a reward map from Resource to amount) and moves them to and from a protocol object.
 * a(iprot) reads numbered fields in a loop, keeps each one whose number and byte code match, and
 * then calls a() to check the required fields; b(oprot) runs that same check before it writes
 * anything. The object fields and the map count as set when they are non-null, while
 * objectsOnScene, collectingObjects and hardMode use __isset_flags, which only a(iprot) sets.
 * equals, hashCode and toString always include the two ints and include every other field only
 * when it is set.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class ChallengeConfiguration extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TChallengeConfiguration");
  /**
   * Each descriptor pairs a field name with a byte code and a short number: 8 for the ints and
   * enums, 12 for winConditions, 2 for hardMode and 13 for rewards. The read switch tests the same
   * number and code literally, so a change here must be repeated in the matching case of a(iprot).
   */
  private static final org.apache.a.a.c OBJECTS_ON_SCENE_FIELD_DESC = new org.apache.a.a.c("objectsOnScene", (byte) 8, (short) 1);
  private static final org.apache.a.a.c COLLECTING_OBJECTS_FIELD_DESC = new org.apache.a.a.c("collectingObjects", (byte) 8, (short) 2);
  private static final org.apache.a.a.c OBJECTS_MODE_FIELD_DESC = new org.apache.a.a.c("objectsMode", (byte) 8, (short) 3);
  private static final org.apache.a.a.c SCENE_MODE_FIELD_DESC = new org.apache.a.a.c("sceneMode", (byte) 8, (short) 4);
  private static final org.apache.a.a.c WORDS_MODE_FIELD_DESC = new org.apache.a.a.c("wordsMode", (byte) 8, (short) 5);
  private static final org.apache.a.a.c WIN_CONDITIONS_FIELD_DESC = new org.apache.a.a.c("winConditions", (byte) 12, (short) 6);
  private static final org.apache.a.a.c HARD_MODE_FIELD_DESC = new org.apache.a.a.c("hardMode", (byte) 2, (short) 7);
  private static final org.apache.a.a.c REWARDS_FIELD_DESC = new org.apache.a.a.c("rewards", (byte) 13, (short) 8);


  /**
   * Required: a() throws unless __isset_flags[0] is true, and only reading field 1 with code 8
   * sets that flag.
   */
  public int objectsOnScene;
  public int collectingObjects;
  /**
   * Read as an int through ValueEnum.findByValue and written back as its value field; null means
   * the field is unset.
   */
  public ValueEnum objectsMode;
  /**
   * Stored through SearchStage.findByValue and written back as its code field, not as value.
   */
  public SearchStage sceneMode;
  public EmptyValue wordsMode;
  public WinConditions winConditions;
  public boolean hardMode;
  /**
   * Each key is a Resource read and written by its own a and b methods, and each value is a long;
   * null means unset.
   */
  public HashMap<Resource, Long> rewards;

  // set flags for objectsOnScene, collectingObjects and hardMode
  private boolean[] __isset_flags = new boolean[3];

  /**
   * Object fields have no flag of their own, so being set simply means being non-null.
   */
  private boolean __isset_objectsMode() {
    return this.objectsMode != null;
  }

  private boolean __isset_sceneMode() {
    return this.sceneMode != null;
  }

  private boolean __isset_wordsMode() {
    return this.wordsMode != null;
  }

  private boolean __isset_winConditions() {
    return this.winConditions != null;
  }

  private boolean __isset_rewards() {
    return this.rewards != null;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (obj instanceof ChallengeConfiguration) {
      ChallengeConfiguration that = (ChallengeConfiguration) obj;
      if (that == null)
        return false;

      // The two ints are taken as always present, so their values are compared directly and
      // __isset_flags[0] and [1] play no part in equality.
      boolean this_present_objectsOnScene = true;
      boolean that_present_objectsOnScene = true;
      if (this_present_objectsOnScene || that_present_objectsOnScene) {
        if (!(this_present_objectsOnScene && that_present_objectsOnScene))
          return false;
        if (this.objectsOnScene != that.objectsOnScene)
          return false;
      }

      boolean this_present_collectingObjects = true;
      boolean that_present_collectingObjects = true;
      if (this_present_collectingObjects || that_present_collectingObjects) {
        if (!(this_present_collectingObjects && that_present_collectingObjects))
          return false;
        if (this.collectingObjects != that.collectingObjects)
          return false;
      }

      boolean this_present_objectsMode = true && this.__isset_objectsMode();
      boolean that_present_objectsMode = true && that.__isset_objectsMode();
      // Both sides must agree on presence; if only one side has the field set, the objects are
      // unequal.
      if (this_present_objectsMode || that_present_objectsMode) {
        if (!(this_present_objectsMode && that_present_objectsMode))
          return false;
        if (!this.objectsMode.equals(that.objectsMode))
          return false;
      }

      boolean this_present_sceneMode = true && this.__isset_sceneMode();
      boolean that_present_sceneMode = true && that.__isset_sceneMode();
      if (this_present_sceneMode || that_present_sceneMode) {
        if (!(this_present_sceneMode && that_present_sceneMode))
          return false;
        if (!this.sceneMode.equals(that.sceneMode))
          return false;
      }

      boolean this_present_wordsMode = true && this.__isset_wordsMode();
      boolean that_present_wordsMode = true && that.__isset_wordsMode();
      if (this_present_wordsMode || that_present_wordsMode) {
        if (!(this_present_wordsMode && that_present_wordsMode))
          return false;
        if (!this.wordsMode.equals(that.wordsMode))
          return false;
      }

      boolean this_present_winConditions = true && this.__isset_winConditions();
      boolean that_present_winConditions = true && that.__isset_winConditions();
      if (this_present_winConditions || that_present_winConditions) {
        if (!(this_present_winConditions && that_present_winConditions))
          return false;
        if (!this.winConditions.equals(that.winConditions))
          return false;
      }

      // hardMode counts only when a side has read it, so two instances that both never read it are
      // equal even if one holds true and the other false.
      boolean this_present_hardMode = this.__isset_flags[2];
      boolean that_present_hardMode = that.__isset_flags[2];
      if (this_present_hardMode || that_present_hardMode) {
        if (!(this_present_hardMode && that_present_hardMode))
          return false;
        if (this.hardMode != that.hardMode)
          return false;
      }

      boolean this_present_rewards = true && this.__isset_rewards();
      boolean that_present_rewards = true && that.__isset_rewards();
      if (this_present_rewards || that_present_rewards) {
        if (!(this_present_rewards && that_present_rewards))
          return false;
        if (!this.rewards.equals(that.rewards))
          return false;
      }

      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 8191 in int arithmetic and lets overflow wrap; for example
    // objectsOnScene 1 and collectingObjects 2 give 8192, then 8192 * 8191 + 2 = 67100674.
    int i = 8191 + this.objectsOnScene;
    i = i * 8191 + this.collectingObjects;
    // 131071 marks a set field and 524287 an unset one, so an unset field still changes the hash
    // and shifts the position of the fields after it.
    i = i * 8191 + (__isset_objectsMode() ? 131071 : 524287);
    if (__isset_objectsMode())
      i = i * 8191 + this.objectsMode.value;
    i = i * 8191 + (__isset_sceneMode() ? 131071 : 524287);
    if (__isset_sceneMode())
      i = i * 8191 + this.sceneMode.code;
    i = i * 8191 + (__isset_wordsMode() ? 131071 : 524287);
    if (__isset_wordsMode())
      i = i * 8191 + this.wordsMode.value;
    i = i * 8191 + (__isset_winConditions() ? 131071 : 524287);
    if (__isset_winConditions())
      i = i * 8191 + this.winConditions.hashCode();
    i = i * 8191 + (__isset_flags[2] ? 131071 : 524287);
    if (__isset_flags[2])
      i = i * 8191 + (this.hardMode ? 131071 : 524287);
    i = i * 8191 + (__isset_rewards() ? 131071 : 524287);
    if (__isset_rewards())
      i = i * 8191 + this.rewards.hashCode();
    return i;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    org.apache.a.a.c field;
    iprot.e();
    // Fields arrive in any order, and the loop ends at the first header whose b is 0.
    while (true) {
      field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 8) {
            this.objectsOnScene = iprot.n();
            this.__isset_flags[0] = true;
          } else {
            // When the code does not match what the field needs, the header is passed on to
            // org.apache.a.a.j.a and the field keeps its previous value.
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 8) {
            this.collectingObjects = iprot.n();
            this.__isset_flags[1] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 8) {
            // Whatever findByValue returns is stored; if that is null, the field counts as unset
            // afterwards.
            this.objectsMode = ValueEnum.findByValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 8) {
            this.sceneMode = SearchStage.findByValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 8) {
            this.wordsMode = EmptyValue.findByValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 6:
          if (field.b == 12) {
            // A new WinConditions is built for each occurrence, so a repeated field 6 replaces the
            // earlier one.
            this.winConditions = new WinConditions();
            this.winConditions.a(iprot);
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 7:
          if (field.b == 2) {
            this.hardMode = iprot.k();
            this.__isset_flags[2] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 8:
          if (field.b == 13) {
            org.apache.a.a.e mapHeader = iprot.h();
            // A fresh map replaces any earlier rewards, sized to twice the entry count announced
            // in the header.
            this.rewards = new HashMap<Resource, Long>(2 * mapHeader.c);
            for (int i = 0; i < mapHeader.c; ++i) {
              Resource key;
              long amount;
              key = new Resource();
              key.a(iprot);
              amount = iprot.o();
              // If two keys read here are equal, put keeps the later amount, so the map can end up
              // smaller than the announced count.
              this.rewards.put(key, new Long(amount));
            }
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        // Unknown field numbers go to org.apache.a.a.j.a, so fields this class does not define are
        // consumed without being stored.
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
    // Validation runs only after the whole struct has been read, so a missing required field
    // throws with everything else already loaded.
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Checking first means that a failure throws before any output is written.
    this.a();

    oprot.a();
    // The two ints are written unconditionally, whatever their flags say.
    oprot.a(OBJECTS_ON_SCENE_FIELD_DESC);
    oprot.a(this.objectsOnScene);
    oprot.a(COLLECTING_OBJECTS_FIELD_DESC);
    oprot.a(this.collectingObjects);
    if (this.objectsMode != null && __isset_objectsMode()) {
      oprot.a(OBJECTS_MODE_FIELD_DESC);
      oprot.a(this.objectsMode.value);
    }
    if (this.sceneMode != null && __isset_sceneMode()) {
      oprot.a(SCENE_MODE_FIELD_DESC);
      oprot.a(this.sceneMode.code);
    }
    if (this.wordsMode != null && __isset_wordsMode()) {
      oprot.a(WORDS_MODE_FIELD_DESC);
      oprot.a(this.wordsMode.value);
    }
    if (this.winConditions != null && __isset_winConditions()) {
      oprot.a(WIN_CONDITIONS_FIELD_DESC);
      this.winConditions.b(oprot);
    }
    // Unlike the other fields, hardMode depends on its flag and not on a null check.
    if (__isset_flags[2]) {
      oprot.a(HARD_MODE_FIELD_DESC);
      oprot.a(this.hardMode);
    }
    if (this.rewards != null && __isset_rewards()) {
      oprot.a(REWARDS_FIELD_DESC);
      // The header carries the current map size, and exactly that many key and value pairs follow
      // it.
      org.apache.a.a.e mapHeader =
              new org.apache.a.a.e((byte) 12,
                      (byte) 10,
                      this.rewards.size());
      oprot.a(mapHeader);
      // HashMap iteration order is unspecified, so the same map can be written with its entries in
      // different orders.
      for (Resource key : this.rewards.keySet()) {
        key.b(oprot);
        oprot.a(this.rewards.get(key));
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // Unset optional fields are left out of the text completely instead of being printed as null.
    StringBuffer out = new StringBuffer("TChallengeConfiguration(");
    out.append("objectsOnScene:");
    out.append(this.objectsOnScene);
    out.append(", ");
    out.append("collectingObjects:");
    out.append(this.collectingObjects);
    if (__isset_objectsMode()) {
      out.append(", ");
      out.append("objectsMode:");
      if (this.objectsMode == null) {
        out.append("null");
      } else {
        out.append(this.objectsMode);
      }
    }
    if (__isset_sceneMode()) {
      out.append(", ");
      out.append("sceneMode:");
      if (this.sceneMode == null) {
        out.append("null");
      } else {
        out.append(this.sceneMode);
      }
    }
    if (__isset_wordsMode()) {
      out.append(", ");
      out.append("wordsMode:");
      if (this.wordsMode == null) {
        out.append("null");
      } else {
        out.append(this.wordsMode);
      }
    }
    if (__isset_winConditions()) {
      out.append(", ");
      out.append("winConditions:");
      if (this.winConditions == null) {
        out.append("null");
      } else {
        out.append(this.winConditions);
      }
    }
    if (__isset_flags[2]) {
      out.append(", ");
      out.append("hardMode:");
      out.append(this.hardMode);
    }
    if (__isset_rewards()) {
      out.append(", ");
      out.append("rewards:");
      if (this.rewards == null) {
        out.append("null");
      } else {
        out.append(this.rewards);
      }
    }
    out.append(")");
    return out.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!__isset_flags[0]) {
      // The message embeds toString, so the exception shows every set field of the failing struct.
      throw new org.apache.a.a.h("Required field 'objectsOnScene' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(this.objectsOnScene, "objectsOnScene");
    if (!__isset_flags[1]) {
      throw new org.apache.a.a.h("Required field 'collectingObjects' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(this.collectingObjects, "collectingObjects");
    // winConditions and rewards are optional, so they are handed to a(value, name) only when
    // present.
    if (this.winConditions != null) {
      a(this.winConditions, "winConditions");
    }
    if (this.rewards != null) {
      a(this.rewards, "rewards");
    }
  }

}
