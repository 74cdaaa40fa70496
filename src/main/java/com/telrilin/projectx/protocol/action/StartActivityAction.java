/*
 * Holds a String contextId, two int versions, and an optional Phase configOsType and String
 * chapterId. The ints cannot be null, so __isset_bit_vector records whether each was assigned,
 * either by the three-arg constructor or by a(iprot) reading ids 20 and 21. a() demands contextId
 * and both version flags. a(iprot) calls it after its loop and b(oprot) calls it before writing,
 * so an object from the no-arg constructor fails both until a read fills those fields. The two
 * optional fields are public, are written and printed only when non-null, and take part in equals
 * and hashCode through presence checks.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class StartActivityAction extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TStartActivityAction");
  /**
   * The activity context id
   */
  private static final org.apache.a.a.c CONTEXT_ID_FIELD_DESC = new org.apache.a.a.c("contextId", (byte) 11, (short) 1);

  private String contextId; // required

  private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);

  private int configVersion;  // required

  private static final org.apache.a.a.c CHAPTER_VERSION_FIELD_DESC = new org.apache.a.a.c("chapterVersion", (byte) 8, (short) 21);

  private int chapterVersion; // required

  private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 22);

  public Phase configOsType; // optional

  private static final org.apache.a.a.c CHAPTER_ID_FIELD_DESC = new org.apache.a.a.c("chapterId", (byte) 11, (short) 23);

  public String chapterId; // optional

  // isset id assignments
  private static final int __CONFIGVERSION_ISSET_ID = 0;
  private static final int __CHAPTERVERSION_ISSET_ID = 1;
  /**
   * Index 0 flags configVersion and index 1 flags chapterVersion. A version of 0 counts as set
   * once flagged, which a bare int could not distinguish from a value that was never assigned.
   */
  private boolean[] __isset_bit_vector = new boolean[2];


  public StartActivityAction() {
  }

  /**
   * Constructor with required fields
   */
  public StartActivityAction(String contextId, int configVersion, int chapterVersion) {
    // Sets both flags together with the ints. contextId is not checked, so a null there is
    // rejected only when a() runs.
    this();
    this.contextId = contextId;
    this.configVersion = configVersion;
    __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
    this.chapterVersion = chapterVersion;
    __isset_bit_vector[__CHAPTERVERSION_ISSET_ID] = true;
  }

  /**
   * Returns true if field contextId is set (has been assigned a value) and false otherwise
   */
  private boolean isSetContextId() {
    return this.contextId != null;
  }

  /**
   * Returns true if field configOsType is set (has been assigned a value) and false otherwise
   */
  private boolean isSetConfigOsType() {
    return this.configOsType != null;
  }

  /**
   * Returns true if field chapterId is set (has been assigned a value) and false otherwise
   */
  private boolean isSetChapterId() {
    return this.chapterId != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof StartActivityAction) {
      return this.deepEquals((StartActivityAction) that);
    }
    return false;
  }

  /**
   * contextId and the two optional fields go through presence checks: both unset matches, and one
   * set returns false. The versions are compared as plain ints without their flags, so a flagged 0
   * and an unflagged default 0 count as equal.
   */
  public final boolean deepEquals(StartActivityAction that) {
    if (that == null) {
      return false;
    }

    boolean this_present_contextId = true && this.isSetContextId();
    boolean that_present_contextId = true && that.isSetContextId();
    if (this_present_contextId || that_present_contextId) {
      if (!(this_present_contextId && that_present_contextId)) {
        return false;
      }
      if (!this.contextId.equals(that.contextId)) {
        return false;
      }
    }

    if (this.configVersion != that.configVersion) {
      return false;
    }

    if (this.chapterVersion != that.chapterVersion) {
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

    boolean this_present_chapterId = true && this.isSetChapterId();
    boolean that_present_chapterId = true && that.isSetChapterId();
    if (this_present_chapterId || that_present_chapterId) {
      if (!(this_present_chapterId && that_present_chapterId)) {
        return false;
      }
      if (!this.chapterId.equals(that.chapterId)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetContextId()) ? 131071 : 524287);

    if (isSetContextId()) {
      hashCode = hashCode * 8191 + contextId.hashCode();
    }

    // The two versions are mixed in raw, with no presence marker, unlike the three reference
    // fields. Changing the order of these steps changes every hash value.
    hashCode = hashCode * 8191 + configVersion;

    hashCode = hashCode * 8191 + chapterVersion;

    hashCode = hashCode * 8191 + ((isSetConfigOsType()) ? 131071 : 524287);

    if (isSetConfigOsType()) {
      hashCode = hashCode * 8191 + configOsType.value;
    }

    hashCode = hashCode * 8191 + ((isSetChapterId()) ? 131071 : 524287);

    if (isSetChapterId()) {
      hashCode = hashCode * 8191 + chapterId.hashCode();
    }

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

      // The case labels are 1 and 20 to 23, matching the descriptors. A wrong type byte for a
      // known id, or any other id, goes to org.apache.a.a.j.a and leaves the field unchanged.
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            this.contextId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 20:
          if (field.b == 8) {
            this.configVersion = iprot.n();
            // Setting the flag here is what lets a() accept input that carried field 20, including
            // a value of 0.
            __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 21:
          if (field.b == 8) {
            this.chapterVersion = iprot.n();
            __isset_bit_vector[__CHAPTERVERSION_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 22:
          if (field.b == 8) {
            // The result of Phase.fromValue is stored as is. A null result simply leaves the
            // optional configOsType unset.
            this.configOsType = Phase.fromValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 23:
          if (field.b == 11) {
            this.chapterId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();

    // Enforces contextId and both version flags. configOsType and chapterId may stay null.
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // A missing required field throws before oprot receives any call.
    a();

    oprot.a();
    // contextId is non-null after a() passes, so it is always written. The two versions then
    // follow unconditionally under ids 20 and 21.
    if (this.contextId != null) {

      oprot.a(CONTEXT_ID_FIELD_DESC);
      oprot.a(this.contextId);

    }
    oprot.a(CONFIG_VERSION_FIELD_DESC);
    oprot.a(this.configVersion);
    oprot.a(CHAPTER_VERSION_FIELD_DESC);
    oprot.a(this.chapterVersion);
    // Each optional field is written only when non-null, so an unset optional leaves no entry for
    // its id, 22 or 23.
    if (this.configOsType != null) {
      if (isSetConfigOsType()) {
        oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
        oprot.a(this.configOsType.value);
      }
    }
    if (this.chapterId != null) {
      if (isSetChapterId()) {
        oprot.a(CHAPTER_ID_FIELD_DESC);
        oprot.a(this.chapterId);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // contextId and both versions always appear, and the optional fields only when set. The text
    // must tolerate a null contextId, because a() embeds it in the exception it throws in exactly
    // that case.
    StringBuffer sb = new StringBuffer("TStartActivityAction(");

    sb.append("contextId:");
    if (this.contextId == null) {
      sb.append("null");
    } else {
      sb.append(this.contextId);
    }
    sb.append(", ");
    sb.append("configVersion:");
    sb.append(this.configVersion);
    sb.append(", ");
    sb.append("chapterVersion:");
    sb.append(this.chapterVersion);
    if (isSetConfigOsType()) {
      sb.append(", ");
      sb.append("configOsType:");
      if (this.configOsType == null) {
        sb.append("null");
      } else {
        sb.append(this.configOsType);
      }
    }
    if (isSetChapterId()) {
      sb.append(", ");
      sb.append("chapterId:");
      if (this.chapterId == null) {
        sb.append("null");
      } else {
        sb.append(this.chapterId);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!isSetContextId()) {
      throw new org.apache.a.a.h("Required field 'contextId' is unset! Struct:" + toString(), (byte) 0);
    }
    // Reached only once contextId is non-null. The version checks that follow use the flags,
    // because an int is never null.
    a(contextId, "contextId");

    if (!__isset_bit_vector[__CONFIGVERSION_ISSET_ID]) {
      throw new org.apache.a.a.h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
    }
    a(Integer.valueOf(configVersion), "configVersion");

    if (!__isset_bit_vector[__CHAPTERVERSION_ISSET_ID]) {
      throw new org.apache.a.a.h("Required field 'chapterVersion' is unset! Struct:" + toString(), (byte) 0);
    }
    a(Integer.valueOf(chapterVersion), "chapterVersion");

  }

}
