/*
 * Describes an entry with a String chapterToOpen, a Phase configOsType and two int versions, all
 * four required. As in the other action types here, a boolean array flags the ints and null marks
 * the references unset. a() enforces all four after a(iprot) reads entries 1 and 20 to 22, and
 * again before b(oprot) writes them. Unlike StartActivityAction, configOsType here is private,
 * required and at id 21, with chapterVersion at id 22, so the same field names carry different ids
 * across these classes.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class StartGateAction extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TStartGateAction");
  /**
   * The ID of the chapter to open
   */
  private static final org.apache.a.a.c CHAPTER_TO_OPEN_FIELD_DESC = new org.apache.a.a.c("chapterToOpen", (byte) 11, (short) 1);

  private String chapterToOpen; // required

  private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);

  private int configVersion;  // required

  private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 21);

  private Phase configOsType; // required

  private static final org.apache.a.a.c CHAPTER_VERSION_FIELD_DESC = new org.apache.a.a.c("chapterVersion", (byte) 8, (short) 22);

  private int chapterVersion; // required

  // isset id assignments
  private static final int __CONFIGVERSION_ISSET_ID = 0;
  private static final int __CHAPTERVERSION_ISSET_ID = 1;
  /**
   * Index 0 flags configVersion and index 1 flags chapterVersion. Both stay false after the no-arg
   * constructor until the four-arg constructor or a(iprot) assigns the ints.
   */
  private boolean[] __isset_bit_vector = new boolean[2];


  public StartGateAction() {
  }

  /**
   * Constructor with required fields
   */
  public StartGateAction(String chapterToOpen, int configVersion, Phase configOsType, int chapterVersion) {
    // Only the two ints get flags. Null chapterToOpen or configOsType arguments are accepted here
    // and rejected later by a().
    this();
    this.chapterToOpen = chapterToOpen;
    this.configVersion = configVersion;
    __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
    this.configOsType = configOsType;
    this.chapterVersion = chapterVersion;
    __isset_bit_vector[__CHAPTERVERSION_ISSET_ID] = true;
  }

  /**
   * Returns true if field chapterToOpen is set (has been assigned a value) and false otherwise
   */
  private boolean isSetChapterToOpen() {
    return this.chapterToOpen != null;
  }

  /**
   * Returns true if field configOsType is set (has been assigned a value) and false otherwise
   */
  private boolean isSetConfigOsType() {
    return this.configOsType != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof StartGateAction) {
      return this.deepEquals((StartGateAction) that);
    }
    return false;
  }

  /**
   * The reference fields use presence checks, while configVersion and chapterVersion are compared
   * as plain ints, the last one returned directly as the final result.
   */
  public final boolean deepEquals(StartGateAction that) {
    if (that == null) {
      return false;
    }

    boolean this_present_chapterToOpen = true && this.isSetChapterToOpen();
    boolean that_present_chapterToOpen = true && that.isSetChapterToOpen();
    if (this_present_chapterToOpen || that_present_chapterToOpen) {
      if (!(this_present_chapterToOpen && that_present_chapterToOpen)) {
        return false;
      }
      if (!this.chapterToOpen.equals(that.chapterToOpen)) {
        return false;
      }
    }

    if (this.configVersion != that.configVersion) {
      return false;
    }

    boolean this_present_configOsType = true && this.isSetConfigOsType();
    boolean that_present_configOsType = true && that.isSetConfigOsType();
    if (this_present_configOsType || that_present_configOsType) {
      if (!(this_present_configOsType && that_present_configOsType)) {
        return false;
      }
      if (!this.configOsType.equals(that.configOsType)) {
        return false;
      }
    }

    return this.chapterVersion == that.chapterVersion;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order: the chapterToOpen marker and hash, configVersion, the
    // configOsType marker and value, then chapterVersion. For example, with chapterToOpen unset
    // the first step gives 1*8191+524287 = 532478.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetChapterToOpen()) ? 131071 : 524287);

    if (isSetChapterToOpen()) {
      hashCode = hashCode * 8191 + chapterToOpen.hashCode();
    }

    hashCode = hashCode * 8191 + configVersion;

    hashCode = hashCode * 8191 + ((isSetConfigOsType()) ? 131071 : 524287);

    if (isSetConfigOsType()) {
      hashCode = hashCode * 8191 + configOsType.value;
    }

    hashCode = hashCode * 8191 + chapterVersion;

    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    org.apache.a.a.c field;
    iprot.e();
    while (true) {
      field = iprot.g();
      // field type 0 marks the end of the struct; 8 is i32, 11 is string
      if (field.b == 0) {
        break;
      }

      // Case 21 is configOsType and case 22 is chapterVersion, matching this class's descriptors.
      // Mismatched type bytes and unknown ids go to org.apache.a.a.j.a and leave the fields
      // unchanged.
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            this.chapterToOpen = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 20:
          if (field.b == 8) {
            this.configVersion = iprot.n();
            __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 21:
          if (field.b == 8) {
            // A null from Phase.fromValue leaves configOsType unset, and because it is required
            // here, the a() call after the loop throws.
            this.configOsType = Phase.fromValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 22:
          if (field.b == 8) {
            this.chapterVersion = iprot.n();
            __isset_bit_vector[__CHAPTERVERSION_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();

    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Validation precedes every oprot call, so all four fields are known present when the writes
    // begin.
    a();

    oprot.a();
    if (this.chapterToOpen != null) {

      oprot.a(CHAPTER_TO_OPEN_FIELD_DESC);
      oprot.a(this.chapterToOpen);

    }
    oprot.a(CONFIG_VERSION_FIELD_DESC);
    oprot.a(this.configVersion);
    // a() has already required configOsType, so this write always happens. It sits between the two
    // versions so entries go out in id order 1, 20, 21, 22.
    if (this.configOsType != null) {

      oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
      oprot.a(this.configOsType.value);

    }
    oprot.a(CHAPTER_VERSION_FIELD_DESC);
    oprot.a(this.chapterVersion);
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // All four fields are printed, as null where unset, since a() builds its messages from this
    // text while a field may still be missing.
    StringBuffer sb = new StringBuffer("TStartGateAction(");

    sb.append("chapterToOpen:");
    if (this.chapterToOpen == null) {
      sb.append("null");
    } else {
      sb.append(this.chapterToOpen);
    }
    sb.append(", ");
    sb.append("configVersion:");
    sb.append(this.configVersion);
    sb.append(", ");
    sb.append("configOsType:");
    if (this.configOsType == null) {
      sb.append("null");
    } else {
      sb.append(this.configOsType);
    }
    sb.append(", ");
    sb.append("chapterVersion:");
    sb.append(this.chapterVersion);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!isSetChapterToOpen()) {
      throw new org.apache.a.a.h("Required field 'chapterToOpen' is unset! Struct:" + toString(), (byte) 0);
    }
    a(chapterToOpen, "chapterToOpen");

    if (!__isset_bit_vector[__CONFIGVERSION_ISSET_ID]) {
      throw new org.apache.a.a.h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
    }
    a(Integer.valueOf(configVersion), "configVersion");

    // Unlike StartActivityAction, configOsType is required here, so a null Phase stops both
    // reading and writing.
    if (!isSetConfigOsType()) {
      throw new org.apache.a.a.h("Required field 'configOsType' is unset! Struct:" + toString(), (byte) 0);
    }
    a(configOsType, "configOsType");

    if (!__isset_bit_vector[__CHAPTERVERSION_ISSET_ID]) {
      throw new org.apache.a.a.h("Required field 'chapterVersion' is unset! Struct:" + toString(), (byte) 0);
    }
    a(Integer.valueOf(chapterVersion), "chapterVersion");

  }

}
