/*
 * Holds a record of two required strings and a required long, and moves it in and out through a g
 * instance. a(g) takes entries until one has b equal to 0, keeps those whose number and code match
 * the descriptor constants, and ends with a() to reject an incomplete record. b(g) runs a() before
 * writing anything. equals and hashCode treat a null string as an absent field.
 */
package com.telrilin.projectx.notification3;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class HappyHourNotification extends k implements org.apache.a.c {
  // tracks whether the primitive field expirationTime has been read
  private boolean[] issetBitfield = new boolean[1];

  private static final l STRUCT_DESC = new l("THappyHourNotification");
  /**
   * Each descriptor pairs a name with a code and a number; a(g) stores a value only when the
   * incoming c and b match one pair, here 11 for the strings and 10 for the long.
   */
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c CONSUMABLE_ID_FIELD_DESC = new org.apache.a.a.c("consumableId", (byte)11, (short)2);
  private static final org.apache.a.a.c EXPIRATION_TIME_FIELD_DESC = new org.apache.a.a.c("expirationTime", (byte)10, (short)3);

  /**
   *  id
   */
  public String id;

  public String consumableId;

  public long expirationTime;

  /**
   *  Has field 'id'
   */
  private boolean isIdSet() {
    return (this.id) != (null);
  }

  /**
   *  Has field 'consumableId'
   */
  private boolean isConsumableIdSet() {
    return (this.consumableId) != (null);
  }



  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (obj instanceof HappyHourNotification)
      return this.deepEquals((HappyHourNotification)obj);
    return false;
  }

  /**
   * A field absent on both sides counts as equal, absent on one side gives false, and present on
   * both compares with String.equals; expirationTime is compared by value and issetBitfield is
   * ignored.
   */
  private boolean deepEquals(HappyHourNotification obj) {
    if (obj == null)
      return false;

      boolean _present_id = this.isIdSet();
      boolean _present_id2 = obj.isIdSet();
      if (_present_id || _present_id2) {
        if (!(_present_id && _present_id2))
          return false;
        if (!(this.id.equals(obj.id)))
          return false;
      }

      boolean _present_consumableId = this.isConsumableIdSet();
      boolean _present_consumableId2 = obj.isConsumableIdSet();
      if (_present_consumableId || _present_consumableId2) {
        if (!(_present_consumableId && _present_consumableId2))
          return false;
        if (!(this.consumableId.equals(obj.consumableId)))
          return false;
      }

    if (expirationTime != obj.expirationTime)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // Example start: id set gives 1*8191+131071 = 139262, id null gives 1*8191+524287 = 532478, so
    // absence and presence never share a step; later products overflow int and wrap.
    hashCode = hashCode * 8191 + ((isIdSet()) ? 131071 : 524287);
    if (isIdSet())
      hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + ((isConsumableIdSet()) ? 131071 : 524287);
    if (isConsumableIdSet())
      hashCode = hashCode * 8191 + this.consumableId.hashCode();
    hashCode = hashCode * 8191 + org.apache.a.d.a(expirationTime);

    return hashCode;
  }

  /**
   * Any mismatch of number and code goes to j.a instead of a field, and a repeated number
   * overwrites the earlier value. a() runs only after iprot.f(), so a missing field throws once
   * every entry has been consumed.
   */
  @Override
  public final void a(g iprot) throws h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) break;
          switch (field.c) {
            case 1:
              if (field.b == 11) {
                  id = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            case 2:
              if (field.b == 11) {
                  consumableId = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            case 3:
              if (field.b == 10) {
                  expirationTime = iprot.o();
                  // Only a(g) sets this flag, so assigning expirationTime directly leaves it unset
                  // for a().
                  this.issetBitfield[0] = true;
              } else { 
                j.a(iprot, field.b); 
              }
              break;
          default:
        j.a(iprot, field.b);
    }
    }
    iprot.f();
    a();
  }

  /**
   * a() comes before every oprot call, so an incomplete record throws before anything is written;
   * after it, both null checks always pass.
   */
  @Override
  public final void b(g oprot) throws h {
    a();
    oprot.a();
    if (this.id != null) {
      oprot.a(ID_FIELD_DESC);
        oprot.a(this.id);
    }
    if (this.consumableId != null) {
      oprot.a(CONSUMABLE_ID_FIELD_DESC);
        oprot.a(this.consumableId);
    }
    oprot.a(EXPIRATION_TIME_FIELD_DESC);
      oprot.a(this.expirationTime);
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("THappyHourNotification");
    sb.append("(");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("consumableId:");
    if (this.consumableId == null) {
      sb.append("null");
    } else {
      sb.append(this.consumableId);
    }
    sb.append(", ");
    sb.append("expirationTime:");
    sb.append(this.expirationTime);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Fields are checked in declaration order, so the first missing one names the exception, whose
   * message includes toString().
   */
  @Override
  public final void a() throws org.apache.a.a.h {
    if (!this.isIdSet()) {
      throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.id, "id");
    if (!this.isConsumableIdSet()) {
      throw new org.apache.a.a.h("Required field \'consumableId\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.consumableId, "consumableId");
    if (!this.issetBitfield[0]) {
      throw new org.apache.a.a.h("Required field \'expirationTime\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.expirationTime, "expirationTime");
  }

}
