/*
 * Holds one required notification id string with value equality, hashing, a text form and protocol
 * read and write. a(protocol) reads field id 1 and then runs a(), which throws when the id is
 * null; b(protocol) runs a() before any write. OperationData compares its slot 7 through isSameAs.
 */
package com.telrilin.projectx.protocol.action;

public class RemoveNotificationOperation extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TRemoveNotificationOperation");
  private static final org.apache.a.a.c NOTIFICATION_ID_FIELD_DESC = new org.apache.a.a.c("notificationId", (byte) 11, (short) 1);
  private String notificationId;

  public RemoveNotificationOperation() {
  }

  public RemoveNotificationOperation(String notificationId) {
    this();
    this.notificationId = notificationId;
  }

  private boolean hasNotificationId() {
    return notificationId != null;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (obj instanceof RemoveNotificationOperation)
      return isSameAs((RemoveNotificationOperation)obj);
    else
      return false;
  }

  /**
   * Null on both sides matches and null on one side fails; otherwise String.equals decides, which
   * is case-sensitive.
   */
  public final boolean isSameAs(RemoveNotificationOperation other) {
    if (other == null)
      return false;
    boolean thisSet = hasNotificationId();
    boolean otherSet = other.hasNotificationId();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!notificationId.equals(other.notificationId))
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Unset gives 8191 + 524287 = 532478. Set gives 532478 * 8191, which wraps to 66560002, plus
    // the string's hashCode, wrapping again if that overflows.
    int i = 8191 + (hasNotificationId() ? 131071 : 0x7ffff);
    if (hasNotificationId())
      i = i * 8191 + notificationId.hashCode();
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
        // An id other than 1, or id 1 whose b isn't 11, goes to org.apache.a.a.j.a and the loop
        // continues; only a header whose b is 0 ends it.
        switch (field.c) {
        case 1:
          if (field.b == 11) {
            notificationId = protocol.q();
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
      // Because validation comes after the read, a struct without field 1 is consumed and then
      // rejected.
      a();
  }

  // Checks required fields, then writes the struct to the protocol.
  @Override
  public final void b(org.apache.a.a.g protocol)
    throws org.apache.a.h {
      // Running a() first stops a null id before protocol.a() is called.
      a();
      protocol.a();
      if (notificationId != null) {
        protocol.a(NOTIFICATION_ID_FIELD_DESC);
        protocol.a(notificationId);
      }
      protocol.c();
      protocol.b();
  }

  @Override
  public String toString() {
    StringBuffer stringbuffer = new StringBuffer("TRemoveNotificationOperation(");
    stringbuffer.append("notificationId:");
    if (notificationId == null) {
      stringbuffer.append("null");
    } else {
      stringbuffer.append(notificationId);
    }
    stringbuffer.append(")");
    return stringbuffer.toString();
  }

  // Checks that the required fields are set.
  @Override
  public final void a()
    throws org.apache.a.a.h {
      if (!hasNotificationId()) {
        throw new org.apache.a.a.h("Required field 'notificationId' is unset! Struct:" + toString(), (byte) 0);
      }
      a(notificationId, "notificationId");
  }

}
