/*
 * Carries a list of SendGiftRequest entries together with a config version number and an optional
 * Phase. It reads and writes them with the same header-driven pattern as the other structs here.
 * The version is a primitive int, so a one-slot __isset array records whether it was given. The
 * two-argument constructor and a read of field 20 set that flag, and a() rejects the struct while
 * it is false. a() also rejects a null list; configOsType is optional and is written only when
 * non-null.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.Phase;
import java.util.ArrayList;
import java.util.Iterator;

public class SendGiftAction extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSendGiftAction");
  private static final org.apache.a.a.c GIFT_REQUESTS_FIELD_DESC = new org.apache.a.a.c("giftRequests", (byte) 15, (short) 1);
  private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 20);
  private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c("configOsType", (byte) 8, (short) 21);
  /**
   * Slot 0 records whether configVersion was given, since an int can't be null. Only the
   * two-argument constructor and a read of field 20 set it, so an instance from the no-argument
   * constructor fails a() until such a read.
   */
  private boolean __isset[];
  public Phase configOsType;
  private ArrayList<SendGiftRequest> giftRequests;
  private int configVersion;

  public SendGiftAction() {
    __isset = new boolean[1];
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
   * this action and in what b(protocol) writes.
   */
  public SendGiftAction(ArrayList<SendGiftRequest> giftRequests, int configVersion) {
    this();
    this.giftRequests = giftRequests;
    this.configVersion = configVersion;
    __isset[0] = true;
  }

  private boolean hasGiftRequests() {
    return giftRequests != null;
  }

  private boolean hasOsType() {
    return configOsType != null;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (obj instanceof SendGiftAction)
      return isSameAs((SendGiftAction)obj);
    else
      return false;
  }

  /**
   * The list is compared with ArrayList.equals, element by element in order. configVersion is
   * compared directly and __isset isn't consulted, so an unset version and an explicit 0 compare
   * equal.
   */
  public final boolean isSameAs(SendGiftAction other) {
    if (other == null)
      return false;
    boolean thisSet = hasGiftRequests();
    boolean otherSet = other.hasGiftRequests();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!giftRequests.equals(other.giftRequests))
        return false;
    }
    if (configVersion != other.configVersion)
      return false;
    thisSet = hasOsType();
    otherSet = other.hasOsType();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!configOsType.equals(other.configOsType))
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // As in isSameAs, the version is added raw with no presence marker, and the Phase contributes
    // its value field.
    int i = (hasGiftRequests() ? 131071 : 0x7ffff) + 8191;
    if (hasGiftRequests())
      i = i * 8191 + giftRequests.hashCode();
    i = i * 8191 + configVersion;
    i = i * 8191 + (hasOsType() ? 131071 : 0x7ffff);
    if (hasOsType())
      i = i * 8191 + configOsType.value;
    return i;
  }

  // Reads the struct fields from the protocol, then checks required fields.
  @Override
  public final void a(org.apache.a.a.g protocol)
    throws org.apache.a.h {
      protocol.e();
      do {
        org.apache.a.a.c field = protocol.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
        case 1:
          if (field.b == 15) {
            // The list is presized and filled with list.b entries, each read and checked by its
            // own a(protocol) before being added. A negative list.b makes the ArrayList
            // constructor throw IllegalArgumentException.
            org.apache.a.a.d list = protocol.i();
            giftRequests = new ArrayList<SendGiftRequest>(list.b);
            for (int i = 0; i < list.b; i++) {
              SendGiftRequest request = new SendGiftRequest();
              request.a(protocol);
              giftRequests.add(request);
            }
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 20:
          if (field.b == 8) {
            configVersion = protocol.n();
            __isset[0] = true;
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 21:
          if (field.b == 8) {
            configOsType = Phase.fromValue(protocol.n());
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        default:
          org.apache.a.a.j.a(protocol, field.b);
          break;
        }
      } while (true);
      protocol.f();
      a();
  }

  // Checks required fields, then writes the struct to the protocol.
  @Override
  public final void b(org.apache.a.a.g protocol)
    throws org.apache.a.h {
      a();
      protocol.a();
      if (giftRequests != null) {
        protocol.a(GIFT_REQUESTS_FIELD_DESC);
        protocol.a(new org.apache.a.a.d((byte) 12, giftRequests.size()));
        SendGiftRequest request;
        // The update clause does the writing: each pass takes the next request in the body and
        // then calls request.b(protocol). Entries therefore go out in list order after the header
        // that carries the list's size.
        for (Iterator<SendGiftRequest> iterator = giftRequests.iterator(); iterator.hasNext(); request.b(protocol)) {
          request = iterator.next();
        }
        
      }
      // This is written without a check because a() has already thrown if __isset[0] is false.
      protocol.a(CONFIG_VERSION_FIELD_DESC);
      protocol.a(configVersion);
      if (configOsType != null && hasOsType()) {
        protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
        protocol.a(configOsType.value);
      }
      protocol.c();
      protocol.b();
  }

  @Override
  public String toString() {
    StringBuffer stringbuffer = new StringBuffer("TSendGiftAction(");
    stringbuffer.append("giftRequests:");
    if (giftRequests == null) {
      stringbuffer.append("null");
    } else {
      stringbuffer.append(giftRequests);
    }
    stringbuffer.append(", ");
    stringbuffer.append("configVersion:");
    stringbuffer.append(configVersion);
    // configOsType appears only when set, while the two required fields always print, as 'null' or
    // their value.
    if (hasOsType()) {
      stringbuffer.append(", ");
      stringbuffer.append("configOsType:");
      if (configOsType == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(configOsType);
      }
    }
    stringbuffer.append(")");
    return stringbuffer.toString();
  }

  // Checks that the required fields are set.
  @Override
  public final void a()
    throws org.apache.a.a.h {
      if (!hasGiftRequests()) {
        throw new org.apache.a.a.h("Required field 'giftRequests' is unset! Struct:" + toString(), (byte) 0);
      }
      a(giftRequests, "giftRequests");
      // __isset[0], not the int's value, decides this check, so a version of 0 set through the
      // constructor or a read passes.
      if (!__isset[0]) {
        throw new org.apache.a.a.h("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
      }
      a(Integer.valueOf(configVersion), "configVersion");
      if (giftRequests != null) {
        a(giftRequests, "giftRequests");
      }
  }

}
