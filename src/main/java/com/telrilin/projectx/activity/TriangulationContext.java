/*
 * Carries two required ids, an optional map from Resource to long and an optional music String,
 * and moves them to and from the org.apache.a.a.g objects given to a and b. a(iprot) fills fields
 * by entry number and ends with the check a(). b(oprot) runs that check first and then passes each
 * non-null field after its descriptor. The map is read and passed entry by entry, and each
 * Resource key is handled through its own a and b.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class TriangulationContext extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l contextStructDesc = new org.apache.a.a.l("TTriangulationContext");
  private static final org.apache.a.a.c idFieldDesc = new org.apache.a.a.c("id", (byte) 11, (short) 1);
  private static final org.apache.a.a.c activityIdFieldDesc = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);
  /**
   * cost is the only entry with byte 13, which case 3 requires before it reads a map.
   */
  private static final org.apache.a.a.c costFieldDesc = new org.apache.a.a.c("cost", (byte) 13, (short) 3);
  private static final org.apache.a.a.c musicFieldDesc = new org.apache.a.a.c("music", (byte) 11, (short) 4);

  public String id;
  public String activityId;
  /**
   * Values must be non-null when b(oprot) runs, since each one is unboxed into a long there.
   */
  public HashMap<Resource, Long> cost;
  public String music;

  public TriangulationContext() {}

  // returns true if field id is set (has been asigned a value) and false otherwise
  private boolean hasId() {
    return this.id != null;
  }

  // returns true if field activityId is set (has been asigned a value) and false otherwise
  private boolean hasActivityId() {
    return this.activityId != null;
  }

  // returns true if field cost is set (has been asigned a value) and false otherwise
  private boolean hasCost() {
    return this.cost != null;
  }

  // returns true if field music is set (has been asigned a value) and false otherwise
  private boolean hasMusic() {
    return this.music != null;
  }

  /**
   * Uses the same presence rule as the other fields: null on both sides matches, a single null
   * side fails, and otherwise equals decides. cost is compared through HashMap.equals, which
   * relies on Resource's own equals and hashCode.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) return false;
    if (!(that instanceof TriangulationContext)) return false;
    TriangulationContext other = (TriangulationContext) that;
    if (other == null) return false;
    boolean this_present_id = hasId();
    boolean that_present_id = other.hasId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id)) return false;
      if (!this.id.equals(other.id)) return false;
    }
    boolean this_present_activityId = hasActivityId();
    boolean that_present_activityId = other.hasActivityId();
    if (this_present_activityId || that_present_activityId) {
      if (!(this_present_activityId && that_present_activityId)) return false;
      if (!this.activityId.equals(other.activityId)) return false;
    }
    boolean this_present_cost = hasCost();
    boolean that_present_cost = other.hasCost();
    if (this_present_cost || that_present_cost) {
      if (!(this_present_cost && that_present_cost)) return false;
      if (!this.cost.equals(other.cost)) return false;
    }
    boolean this_present_music = hasMusic();
    boolean that_present_music = other.hasMusic();
    if (this_present_music || that_present_music) {
      if (!(this_present_music && that_present_music)) return false;
      if (!this.music.equals(other.music)) return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same 8191 and 131071/524287 scheme, so with only id and activityId set, the cost
    // and music steps each add just 524287 after multiplying.
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((hasId()) ? 131071 : 524287);
    if (hasId()) hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + ((hasActivityId()) ? 131071 : 524287);
    if (hasActivityId()) hashCode = hashCode * 8191 + this.activityId.hashCode();
    hashCode = hashCode * 8191 + ((hasCost()) ? 131071 : 524287);
    if (hasCost()) hashCode = hashCode * 8191 + this.cost.hashCode();
    hashCode = hashCode * 8191 + ((hasMusic()) ? 131071 : 524287);
    if (hasMusic()) hashCode = hashCode * 8191 + this.music.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      if (field.b == (byte)0) { break; }
      switch (field.c) {
        case 1: /* ID */
          if (field.b == 11) {
            this.id = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2: /* ACTIVITYID */
          if (field.b == 11) {
            this.activityId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3: /* COST */
          if (field.b == 13) {
            {
              // The map is rebuilt from scratch on each cost entry, with an initial capacity of
              // twice _map4.c. A count of 3 gives 6, which holds 3 entries under the default 0.75
              // load factor without resizing. A negative count makes the HashMap constructor throw
              // IllegalArgumentException.
              org.apache.a.a.e _map4 = iprot.h();
              this.cost = new HashMap<Resource, Long>(2 * _map4.c);
              for (int _i5 = 0; _i5 < _map4.c; ++_i5) {
                Resource _key6;
                long _val7;
                // Each key is a fresh Resource filled by its own a(iprot), followed by its long
                // value from iprot.o(). A key equal to an earlier one replaces that entry, so the
                // map can end up smaller than the count.
                _key6 = new Resource();
                _key6.a(iprot);
                _val7 = iprot.o();
                this.cost.put(_key6, new Long(_val7));
              }
            }
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 4: /* MUSIC */
          if (field.b == 11) {
            this.music = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
    // Runs last, so a read without id or activityId throws after the other fields are already
    // stored.
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Checked before oprot.a(), so an instance missing id or activityId passes nothing to oprot.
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
    if (this.cost != null) {
      if (hasCost()) {
        oprot.a(costFieldDesc);
        {
          // The entry count comes from size(). Entries follow HashMap iteration order rather than
          // insertion order, and each key's b(oprot) is followed by its long value.
          oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.cost.size()));
          for (Resource _iter8 : this.cost.keySet()) {
            _iter8.b(oprot);
            long _iter9 = this.cost.get(_iter8);
            oprot.a(_iter9);
          }
        }
      }
    }
    if (this.music != null) {
      if (hasMusic()) {
        oprot.a(musicFieldDesc);
        oprot.a(this.music);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TTriangulationContext(");
    boolean first = true;

    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("activityId:");
    if (this.activityId == null) {
      sb.append("null");
    } else {
      sb.append(this.activityId);
    }
    first = false;
    // cost and music print only when set, while id and activityId print even when null. A set cost
    // prints through HashMap.toString and thus through each Resource's own toString.
    if (hasCost()) {
      if (!first) sb.append(", ");
      sb.append("cost:");
      if (this.cost == null) {
        sb.append("null");
      } else {
        sb.append(this.cost);
      }
      first = false;
    }
    if (hasMusic()) {
      if (!first) sb.append(", ");
      sb.append("music:");
      if (this.music == null) {
        sb.append("null");
      } else {
        sb.append(this.music);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    if (!hasId()) throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    a(this.id, "id");
    if (!hasActivityId()) throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
    a(this.activityId, "activityId");
    // cost is optional, so a() passes it on only when present, and music is never checked.
    if (cost != null) {
      a(this.cost, "cost");
    }
  }
}
