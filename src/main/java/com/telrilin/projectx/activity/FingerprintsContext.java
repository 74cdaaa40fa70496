/*
 * Holds one record with two required strings (id and activityId), an optional map from Resource to
 * long cost, and an optional music string, and moves it to and from a caller's protocol object.
 * Reading loops over field headers, builds the cost map entry by entry through each Resource's own
 * a(iprot), and then calls a() to reject records missing id or activityId. Writing calls a()
 * first, then emits the present fields in id order, with the map written as a header followed by
 * key and value pairs. equals and hashCode treat a null field as unset and compare cost with
 * HashMap.equals.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

/** Thrift-структура TFingerprintsContext: обязательные id и activityId, необязательные стоимость по ресурсам и музыка.
 */
public class FingerprintsContext extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l structDesc = new org.apache.a.a.l("TFingerprintsContext");
  private static final org.apache.a.a.c idFieldDesc = new org.apache.a.a.c("id", (byte) 11, (short) 1);
  private static final org.apache.a.a.c activityIdFieldDesc = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);
  /**
   * cost is the only descriptor with type code 13, and the read switch checks for 13 at id 3
   * rather than 11.
   */
  private static final org.apache.a.a.c costFieldDesc = new org.apache.a.a.c("cost", (byte) 13, (short) 3);
  private static final org.apache.a.a.c musicFieldDesc = new org.apache.a.a.c("music", (byte) 11, (short) 4);
  public String id;
  public String activityId;
  public HashMap<Resource, Long> cost;
  public String music;

  private boolean isSetId() {
    return id != null;
  }

  private boolean isSetActivityId() {
    return activityId != null;
  }

  private boolean isSetCost() {
    return cost != null;
  }

  private boolean isSetMusic() {
    return music != null;
  }

  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof FingerprintsContext) {
      FingerprintsContext that = (FingerprintsContext)obj;
      if (that == null) {
        return false;
      }
      boolean this_present_id = isSetId();
      boolean that_present_id = that.isSetId();
      if (this_present_id || that_present_id) {
        if (!this_present_id || !that_present_id) {
          return false;
        }
        if (!this.id.equals(that.id)) {
          return false;
        }
      }
      boolean this_present_activityId = isSetActivityId();
      boolean that_present_activityId = that.isSetActivityId();
      if (this_present_activityId || that_present_activityId) {
        if (!this_present_activityId || !that_present_activityId) {
          return false;
        }
        if (!this.activityId.equals(that.activityId)) {
          return false;
        }
      }
      boolean this_present_cost = isSetCost();
      boolean that_present_cost = that.isSetCost();
      if (this_present_cost || that_present_cost) {
        if (!this_present_cost || !that_present_cost) {
          return false;
        }
        if (!this.cost.equals(that.cost)) {
          return false;
        }
      }
      boolean this_present_music = isSetMusic();
      boolean that_present_music = that.isSetMusic();
      if (this_present_music || that_present_music) {
        if (!this_present_music || !that_present_music) {
          return false;
        }
        if (!this.music.equals(that.music)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + id.hashCode();
    hashCode = hashCode * 8191 + ((isSetActivityId()) ? 131071 : 524287);
    if (isSetActivityId())
      hashCode = hashCode * 8191 + activityId.hashCode();
    // The cost hash is HashMap.hashCode, which sums its entries, so it depends on
    // Resource.hashCode and not on the order of entries.
    hashCode = hashCode * 8191 + ((isSetCost()) ? 131071 : 524287);
    if (isSetCost())
      hashCode = hashCode * 8191 + cost.hashCode();
    hashCode = hashCode * 8191 + ((isSetMusic()) ? 131071 : 524287);
    if (isSetMusic())
      hashCode = hashCode * 8191 + music.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true)
    {
      // The loop stops at a header whose b is 0, and field.c selects the case. A header with an
      // unknown id or a wrong type code goes to j.a and assigns nothing, so such fields keep their
      // previous values.
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
      case 1:
        if (field.b == 11) {
          this.id = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      case 2:
        if (field.b == 11) {
          this.activityId = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      case 3:
        if (field.b == 13) {
          org.apache.a.a.e _map0 = iprot.h();
          // _map0.c is the entry count. The initial capacity is twice that, so a count of 3 gives
          // capacity 6. A count of 0 leaves cost as an empty but present map. A count above
          // Integer.MAX_VALUE/2 overflows to a negative capacity, and HashMap then throws
          // IllegalArgumentException.
          this.cost = new HashMap<>(2 * _map0.c);
          for (int _i2 = 0; _i2 < _map0.c; _i2++)
          {
            Resource _key1;
            long _val3;
            // Each key is a new Resource filled by its own a(iprot) before the value is read, so
            // key and value must arrive in that order. If two keys are equal under
            // Resource.equals, the later put replaces the earlier, and the map ends with fewer
            // entries than the count.
            _key1 = new Resource();
            _key1.a(iprot);
            _val3 = iprot.o();
            this.cost.put(_key1, Long.valueOf(_val3));
          }
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      case 4:
        if (field.b == 11) {
          this.music = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      default:
        org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Required fields are checked before the first write, so an incomplete record writes nothing.
    a();

    oprot.a();
    if (this.id != null) {
      oprot.a(idFieldDesc);
      oprot.a(this.id);
    }
    if (this.activityId != null) {
      oprot.a(activityIdFieldDesc);
      oprot.a(this.activityId);
    }
    if ((this.cost != null) && (isSetCost())) {
      oprot.a(costFieldDesc);
      // The header carries the key and value type codes and the entry count, which must equal the
      // number of pairs written below.
      oprot.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));

      // Pairs are written in HashMap key-set order, not the order they were read, so two writes of
      // equal maps may order entries differently.
      for (Resource _iter4 : this.cost.keySet()) {
        _iter4.b(oprot);
        oprot.a(this.cost.get(_iter4));
      }
    }

    if ((this.music != null) && (isSetMusic())) {
      oprot.a(musicFieldDesc);
      oprot.a(this.music);
    }
    oprot.c();
    oprot.b();
  }

  public String toString() {
    StringBuffer stringBuffer = new StringBuffer("TFingerprintsContext(");
    stringBuffer.append("id:");
    if (this.id == null) stringBuffer.append("null"); else stringBuffer.append(this.id);
    stringBuffer.append(", ");
    stringBuffer.append("activityId:");
    if (this.activityId == null) stringBuffer.append("null"); else stringBuffer.append(this.activityId);
    // cost and music appear only when set, and the map is printed through HashMap.toString.
    if (isSetCost()) {
      stringBuffer.append(", ");
      stringBuffer.append("cost:");
      if (this.cost == null) stringBuffer.append("null"); else stringBuffer.append(this.cost);
    }
    if (isSetMusic()) {
      stringBuffer.append(", ");
      stringBuffer.append("music:");
      if (this.music == null) stringBuffer.append("null"); else stringBuffer.append(this.music);
    }
    stringBuffer.append(")");
    return stringBuffer.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    if (!isSetId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.id, "id");

    if (!isSetActivityId()) {
      throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.activityId, "activityId");

    // A null cost is allowed and skips this call, while a present map, even an empty one, is
    // passed to a with its name.
    if (this.cost != null)
      a(this.cost, "cost");
  }
}
