/*
 * Carries a required int configVersion and an optional Phase osType, reading them in a(iprot) and
 * writing them in b(oprot). An int cannot be null, so a one-slot boolean array records whether
 * configVersion was ever assigned. The int constructor and a(iprot) set that flag, and the
 * validation method a() throws while it is clear. osType is public and has no setter here, so
 * callers assign it directly; it is written and printed only when non-null.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;

public class ConsumeItemAction extends org.apache.a.k implements org.apache.a.c {
  private int configVersion;
  public Phase osType;

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TConsumeItemAction");
  private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte)8, (short)20);
  /**
   * The wire name is configOsType, which is also what toString prints, although the Java field is
   * osType; the reader matches field number 21.
   */
  private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte)8, (short)21);

  // isset id assignments
  private static final int __CONFIGVERSION_ISSET_ID = 0;
  /**
   * Slot __CONFIGVERSION_ISSET_ID becomes true once configVersion is assigned, and nothing in this
   * class clears it.
   */
  private boolean[] __isset_bit_vector = new boolean[1];

  public ConsumeItemAction() {
  }

  /** Constructor for initializing all fields */
  public ConsumeItemAction(
      int configVersion) {
    this();
    // osType stays null here and is left out of the output unless assigned afterwards.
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
    if (that instanceof ConsumeItemAction)
      return this.equalsStruct((ConsumeItemAction)that);
    return false;
  }

  public final boolean equalsStruct(ConsumeItemAction that) {
    if (that == null)
      return false;

    // configVersion is compared by value alone, so an instance whose flag is clear equals one that
    // explicitly holds 0.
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
    // For configVersion 3 and osType null: 8191 + 3 = 8194, then 8191 * 8194 + 524287 = 67641341.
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
      // The loop stops at a type code of 0; fields absent from the input keep their previous
      // values, including the isset flag.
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
            // Whatever Phase.fromValue returns replaces osType; hasOsType treats a null result as
            // absent.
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
    // Validation runs before any output, so an instance built with the no-argument constructor and
    // never read into throws here.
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
    StringBuffer sb = new StringBuffer("TConsumeItemAction(");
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
