/*
 * Carries a required int configVersion and an optional Phase osType, reading them in a(iprot) and
 * writing them in b(oprot). Presence of configVersion, which cannot be null, is kept in a one-slot
 * boolean array. The int constructor and a(iprot) set that flag, and the validation method a()
 * throws while it is clear. osType is public with no setter here, so callers assign it directly;
 * it is written and printed only when non-null.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class CustomizationAction extends org.apache.a.k implements org.apache.a.c {
  private int configVersion;
  public Phase osType;

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TCustomizationAction");
  private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte)8, (short)20);
  /**
   * Wire name configOsType, also printed by toString, differs from the Java field name osType; the
   * reader matches field number 21.
   */
  private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte)8, (short)21);

  // isset id assignments
  private static final int __CONFIGVERSION_ISSET_ID = 0;
  /**
   * The entry at __CONFIGVERSION_ISSET_ID turns true on the first assignment of configVersion and
   * is never cleared in this class.
   */
  private boolean[] __isset_bit_vector = new boolean[1];

  public CustomizationAction() {
  }

  /** Constructor for initializing all fields */
  public CustomizationAction(
      int configVersion) {
    this();
    // osType is not touched here and stays null, so it is omitted from output unless set later.
    this.configVersion = configVersion;
    __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
  }

  private boolean hasOsType() {
    return this.osType != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CustomizationAction)
      return this.equalsStruct((CustomizationAction)that);
    return false;
  }

  public final boolean equalsStruct(CustomizationAction that) {
    if (that == null)
      return false;

    // Only the int values are compared; the isset flag plays no part, so an unset instance equals
    // one holding 0.
    if (this.configVersion != that.configVersion)
      return false;

    boolean this_present_osType = this.hasOsType();
    boolean that_present_osType = that.hasOsType();
    if (this_present_osType || that_present_osType) {
      if (!(this_present_osType && that_present_osType))
        return false;
      if (!this.osType.equals(that.osType))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For configVersion 5 with osType null: 8191 + 5 = 8196, then 8191 * 8196 + 524287 = 67657723.
    int hash = 8191 + configVersion;
    hash = 8191 * hash + (hasOsType() ? 131071 : 524287);
    if (hasOsType())
      hash = 8191 * hash + this.osType.value;
    return hash;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      // A type code of 0 stops the loop; fields missing from the input, and the isset flag, keep
      // whatever they held before.
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 20: // CONFIG_VERSION
          if (field.b == 8) {
            configVersion = iprot.n();
            __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 21: // CONFIG_OS_TYPE
          if (field.b == 8) {
            // osType takes whatever Phase.fromValue returns; a null result counts as absent in
            // hasOsType.
            osType = Phase.fromValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();

    // check for required fields
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
    // Validation precedes output, so an instance from the no-argument constructor that was never
    // read into throws before writing.
    a();

    oprot.a();
    oprot.a(CONFIG_VERSION_FIELD_DESC);
    oprot.a(this.configVersion);
    if (this.osType != null) {
      if (hasOsType()) {
        oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
        oprot.a(this.osType.value);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TCustomizationAction(");
    sb.append("configVersion:");
    sb.append(this.configVersion);
    if (hasOsType()) {
      sb.append(", ");
      sb.append("configOsType:");
      if (this.osType == null) {
        sb.append("null");
      } else {
        sb.append(this.osType);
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

    a(configVersion, "configVersion");
  }

}
