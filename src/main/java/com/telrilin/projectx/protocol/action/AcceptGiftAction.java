/*
 * Holds a required int configVersion and an optional Phase configOsType, each paired with a static
 * descriptor whose byte and short match the codes that a(iprot) checks for each entry returned by
 * iprot.g(). After that read loop, and before b(oprot) writes anything, a() insists that
 * configVersion was assigned. Because an int has no null, that assignment is tracked in a boolean
 * array, while configOsType counts as present whenever it is non-null. equals, hashCode and
 * toString all use these same presence rules, so two instances with configOsType unset compare and
 * hash alike.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class AcceptGiftAction extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TAcceptGiftAction");
  private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);

  private int configVersion;  // required

  private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 21);

  public Phase configOsType; // optional

  // isset id assignments
  private static final int __CONFIGVERSION_ISSET_ID = 0;
  /**
   * Holds one flag per primitive field, indexed by __CONFIGVERSION_ISSET_ID. The no-arg
   * constructor leaves the flag false, so a() throws until the one-arg constructor or field 20 in
   * a(iprot) sets it. A configVersion of 0 still counts as present once flagged.
   */
  private boolean[] __isset_bit_vector = new boolean[1];


  public AcceptGiftAction() {
  }

  /**
   * Constructor with required fields
   */
  public AcceptGiftAction(int configVersion) {
    this();
    this.configVersion = configVersion;
    __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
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
    if (that instanceof AcceptGiftAction) {
      return this.deepEquals((AcceptGiftAction) that);
    }
    return false;
  }

  /**
   * An unset configOsType on both sides counts as equal, while one side set and the other unset
   * returns false. configVersion is compared as a plain int, without its flag.
   */
  public final boolean deepEquals(AcceptGiftAction that) {
    if (that == null) {
      return false;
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

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // For configVersion 3 with configOsType unset: 1*8191+3 = 8194, then 8194*8191+524287 =
    // 67641341. Larger inputs simply wrap around in int arithmetic.
    hashCode = hashCode * 8191 + configVersion;

    // The 131071 or 524287 marker separates set from unset before any value is mixed in, so an
    // absent field does not hash like a present one whose value is 0.
    hashCode = hashCode * 8191 + ((isSetConfigOsType()) ? 131071 : 524287);

    if (isSetConfigOsType()) {
      hashCode = hashCode * 8191 + configOsType.value;
    }

    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    org.apache.a.a.c field;
    iprot.e();
    while (true) {
      field = iprot.g();
      // field type 0 marks the end of the struct; 8 is i32
      if (field.b == 0) {
        break;
      }

      // The case labels equal the descriptor ids 20 and 21. A known id carrying an unexpected type
      // byte, and any unknown id, go to org.apache.a.a.j.a with that byte, and the field keeps its
      // old value.
      switch (field.c) {
        case 20:
          if (field.b == 8) {
            this.configVersion = iprot.n();
            // Setting the flag here is what lets the a() call after the loop accept a read that
            // carried field 20.
            __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 21:
          if (field.b == 8) {
            this.configOsType = Phase.fromValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();

    // Runs after the loop, so input that lacks field 20 throws org.apache.a.a.h, whose message
    // includes the toString() of the partly filled object.
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
    // Validating first means an object without configVersion throws before any call is made on
    // oprot.
    a();

    oprot.a();
    oprot.a(CONFIG_VERSION_FIELD_DESC);
    oprot.a(this.configVersion);
    // configOsType is written only when non-null, so an unset optional value leaves no id 21 entry
    // on oprot.
    if (this.configOsType != null) {
      if (isSetConfigOsType()) {
        oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
        oprot.a(this.configOsType.value);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TAcceptGiftAction(");

    sb.append("configVersion:");
    sb.append(this.configVersion);
    if (isSetConfigOsType()) {
      sb.append(", ");
      sb.append("configOsType:");
      if (this.configOsType == null) {
        sb.append("null");
      } else {
        sb.append(this.configOsType);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!__isset_bit_vector[__CONFIGVERSION_ISSET_ID]) {
      throw new org.apache.a.a.h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
    }
    a(Integer.valueOf(configVersion), "configVersion");
  }

}
