/*
 * Holds a welcome-back record with an id, a userDowntime long and a list of consumable id strings,
 * and moves it to and from tagged entries through an input or output object. Reading fills fields
 * by entry number and type code, then calls a(), which the writer also calls first, so all three
 * fields are required. userDowntime's presence is a private flag that only the read path sets,
 * while equals, hashCode and toString treat it as always present.
 */
package com.telrilin.projectx.config;

import java.util.ArrayList;

import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class WelcomeBackConfig extends k
  implements org.apache.a.c
{
  private static final l STRUCT_DESC = new l("TWelcomeBackConfig");
  private static final org.apache.a.a.c FIELD_ID_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c FIELD_USER_DOWNTIME_DESC = new org.apache.a.a.c("userDowntime", (byte)10, (short)2);
  private static final org.apache.a.a.c FIELD_CONSUMABLE_IDS_DESC = new org.apache.a.a.c("consumableIds", (byte)15, (short)3);
  public String id;
  /**
   * Private with no setter here; only the read path assigns it and sets flag [0].
   */
  private long userDowntime;
  /**
   * Reading replaces it with a new list. List equality and hashing depend on order, so [a, b] and
   * [b, a] are unequal.
   */
  private ArrayList<String> consumableIds;
  // set flag: [0] userDowntime
  private boolean[] __isset_bit_vector = new boolean[1];

  private boolean isSetId()
  {
    return this.id != null;
  }

  private boolean isSetConsumableIds() {
    return this.consumableIds != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if ((that instanceof WelcomeBackConfig))
      return equals((WelcomeBackConfig)that);
    return false;
  }

  private boolean equals(WelcomeBackConfig that) {
    if (that == null)
      return false;

    boolean this_present_id = isSetId();
    boolean that_present_id = that.isSetId();
    if ((this_present_id) || (that_present_id)) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    if (this.userDowntime != that.userDowntime)
      return false;

    boolean this_present_consumableIds = isSetConsumableIds();
    boolean that_present_consumableIds = that.isSetConsumableIds();
    if ((this_present_consumableIds) || (that_present_consumableIds)) {
      if (!(this_present_consumableIds && that_present_consumableIds))
        return false;
      if (!this.consumableIds.equals(that.consumableIds))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + this.id.hashCode();

    hashCode = hashCode * 8191 + org.apache.a.d.a(this.userDowntime);

    hashCode = hashCode * 8191 + ((isSetConsumableIds()) ? 131071 : 524287);
    if (isSetConsumableIds())
      hashCode = hashCode * 8191 + this.consumableIds.hashCode();

    return hashCode;
  }

  /**
   * Loops until an entry with type code 0 arrives. Mismatched codes and unknown numbers go to j.a,
   * and fields missing from the input keep their earlier values.
   */
  @Override
  public final void a(org.apache.a.a.g iprot) throws h
  {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
      case 1:
        if (field.b == 11) {
          // The break ends the case here, so j.a below runs only when the code is not 11.
          this.id = iprot.q(); break;
        }
        j.a(iprot, field.b);
        break;
      case 2:
        if (field.b == 10) {
          this.userDowntime = iprot.o();
          this.__isset_bit_vector[0] = true;
        } else {
          j.a(iprot, field.b);
        }break;
      case 3:
        if (field.b == 15) {
          // The header's b serves as both the initial capacity and the number of strings read. A
          // count of 0 gives an empty list, which still counts as set, while a negative count
          // makes the ArrayList constructor throw IllegalArgumentException.
          org.apache.a.a.d localTList = iprot.i();
          this.consumableIds = new ArrayList<String>(localTList.b);
          for (int i = 0; i < localTList.b; ++i) {
            String localString = iprot.q();
            this.consumableIds.add(localString);
          }
        } else {
          j.a(iprot, field.b);
        }break;
      default:
        j.a(iprot, field.b);
      }
    }
    iprot.f();

    // For example, input with entries 1 and 2 but no 3 throws "Required field 'consumableIds' is
    // unset!".
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws h {
    a();

    oprot.a();
    if (this.id != null) {
      oprot.a(FIELD_ID_DESC);
      oprot.a(this.id);
    }
    oprot.a(FIELD_USER_DOWNTIME_DESC);
    oprot.a(this.userDowntime);
    if (this.consumableIds != null) {
      oprot.a(FIELD_CONSUMABLE_IDS_DESC);
      // The header carries code 11, the code used for strings, and the current size, followed by
      // each element in list order, matching what the read loop expects.
      oprot.a(new org.apache.a.a.d((byte)11, this.consumableIds.size()));
      for (String _iter0 : this.consumableIds) {
        oprot.a(_iter0);
      }
    }
    oprot.c();
    oprot.b();
  }

  /**
   * Every field is always listed, with null printed for an absent id or list.
   */
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TWelcomeBackConfig(");
    sb.append("id:");
    if (this.id == null)
      sb.append("null");
    else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("userDowntime:");
    sb.append(this.userDowntime);
    sb.append(", ");
    sb.append("consumableIds:");
    if (this.consumableIds == null)
      sb.append("null");
    else {
      sb.append(this.consumableIds);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws org.apache.a.a.h naming the first missing field, in the order id, userDowntime,
   * consumableIds. Because flag [0] is set only by reading, an object built in code and never read
   * stops at userDowntime.
   */
  @Override
  public final void a() throws org.apache.a.a.h {
    if (!isSetId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.id, "id");

    if (!this.__isset_bit_vector[0]) {
      throw new org.apache.a.a.h("Required field 'userDowntime' is unset! Struct:" + toString(), (byte)0);
    }
    a(Long.valueOf(this.userDowntime), "userDowntime");

    if (!isSetConsumableIds()) {
      throw new org.apache.a.a.h("Required field 'consumableIds' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.consumableIds, "consumableIds");

    if (this.consumableIds != null)
      a(this.consumableIds, "consumableIds");
  }
}
