/*
 * Holds an interrogation context, with two required strings (contextId, activityId), an optional
 * map from Resource to a long, and an optional music string. a(iprot) fills these fields from
 * iprot, then calls a(), so a missing contextId or activityId throws only after the whole struct
 * has been consumed. b(oprot) calls a() first, so an incomplete object is refused before anything
 * is passed to oprot; it then writes each non-null field after its descriptor. equals, hashCode
 * and toString all treat a null field as absent.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class InterrogationContext extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TInterrogationContext");
  /**
   * Each descriptor's name, type code and id pair with a case in a(iprot); for example, id 1 with
   * type code 11 lands in contextId. Changing one side without the other sends incoming values to
   * the branch that does not store them.
   */
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
  private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)3);
  private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)4);
  
  /**
   * This field is written under the descriptor named id, not contextId, and toString and the
   * required-field message also call it id.
   */
  public String contextId;
  public String activityId;
  /**
   * The keys are Resource objects, so lookups, duplicate handling and equals on this map rely on
   * Resource's own equals and hashCode.
   */
  public HashMap<Resource,Long> cost;
  public String music;

  public InterrogationContext() {
  }

  private boolean isSetId() {
    return this.contextId != null;
  }

  private boolean isSetActivityId() {
    return this.activityId != null;
  }

  private boolean isSetCost() {
    return this.cost != null;
  }

  private boolean isSetMusic() {
    return this.music != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof InterrogationContext)
      return this.equals((InterrogationContext)that);
    return false;
  }

  /**
   * Fields are compared one at a time. A field that is null on one side and set on the other makes
   * the objects unequal, while two nulls count as equal, so two fresh instances are equal.
   */
  public boolean equals(InterrogationContext that) {
    if (that == null)
      return false;

    boolean this_present_id = true && this.isSetId();
    boolean that_present_id = true && that.isSetId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.contextId.equals(that.contextId))
        return false;
    }

    boolean this_present_activityId = true && this.isSetActivityId();
    boolean that_present_activityId = true && that.isSetActivityId();
    if (this_present_activityId || that_present_activityId) {
      if (!(this_present_activityId && that_present_activityId))
        return false;
      if (!this.activityId.equals(that.activityId))
        return false;
    }

    boolean this_present_cost = true && this.isSetCost();
    boolean that_present_cost = true && that.isSetCost();
    if (this_present_cost || that_present_cost) {
      if (!(this_present_cost && that_present_cost))
        return false;
      // HashMap equality goes entry by entry, so iteration order does not matter.
      if (!this.cost.equals(that.cost))
        return false;
    }

    boolean this_present_music = true && this.isSetMusic();
    boolean that_present_music = true && that.isSetMusic();
    if (this_present_music || that_present_music) {
      if (!(this_present_music && that_present_music))
        return false;
      if (!this.music.equals(that.music))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each field adds a presence marker (131071 if set, 524287 if null) before its
    // own hash. This keeps a null field apart from a set field whose hash happens to be 0.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + contextId.hashCode();

    hashCode = hashCode * 8191 + ((isSetActivityId()) ? 131071 : 524287);
    if (isSetActivityId())
      hashCode = hashCode * 8191 + activityId.hashCode();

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
    // Everything read between e() and f() belongs to this struct. The loop stops at the first
    // header whose b is 0.
    iprot.e();
    while (true)
    {
      org.apache.a.a.c field = iprot.g();      if (field.b == 0) { 
        break;
      }
      // field.c is matched against the descriptor ids. An unknown id, or a known id with a
      // different type code, is passed to j.a and the field keeps its previous value.
      switch (field.c)
      {
        case 1:
          if (field.b == 11) {
            this.contextId = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.activityId = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 13) {
            {
              org.apache.a.a.e costMap = iprot.h();
              // The map starts with room for twice the announced count. A count of 0 leaves an
              // empty map, which still counts as set for equals and toString.
              this.cost = new HashMap<Resource,Long>(2*costMap.c);
              for (int i = 0; i < costMap.c; ++i)
              {
                Resource key;
                long value;
                // A fresh Resource is made per entry and given iprot through its a before the long
                // is taken, so each key is consumed before its value. If two keys compare equal,
                // HashMap.put keeps the later value.
                key = new Resource();
                key.a(iprot);
                value = iprot.o();
                this.cost.put(key, new Long(value));
              }
            }
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 4:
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
    // The required check runs after f(). A missing id or activityId throws org.apache.a.a.h, whose
    // message includes toString().
    iprot.f();

    // check required fields
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Validation comes before any output, so an object missing a required field writes nothing.
    a();

    oprot.a();
    if (this.contextId != null) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.contextId);
    }
    if (this.activityId != null) {
      oprot.a(ACTIVITY_ID_FIELD_DESC);
      oprot.a(this.activityId);
    }
    if (this.cost != null) {
      if (isSetCost()) {
      oprot.a(COST_FIELD_DESC);
      {
        // The header announces size() entries. Then each key goes out through its b, followed by
        // its long value, which is the same key-then-value order the read loop expects.
        oprot.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));
        for (Resource key : this.cost.keySet())
        {
          key.b(oprot);
          oprot.a(this.cost.get(key));
        }
      }
      }
    }
    if (this.music != null) {
      if (isSetMusic()) {
      oprot.a(MUSIC_FIELD_DESC);
      oprot.a(this.music);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // id and activityId always appear, printing null when absent, while cost and music are added
    // only when non-null. For example, an instance with only the two ids set gives
    // TInterrogationContext(id:a, activityId:b).
    StringBuffer sb = new StringBuffer("TInterrogationContext(");
    sb.append("id:");
    if (this.contextId == null) {
      sb.append("null");
    } else {
      sb.append(this.contextId);
    }
    sb.append(", ");
    sb.append("activityId:");
    if (this.activityId == null) {
      sb.append("null");
    } else {
      sb.append(this.activityId);
    }
    if (isSetCost()) {
      sb.append(", ");
      sb.append("cost:");
      if (this.cost == null) {
        sb.append("null");
      } else {
        sb.append(this.cost);
      }
    }
    if (isSetMusic()) {
      sb.append(", ");
      sb.append("music:");
      if (this.music == null) {
        sb.append("null");
      } else {
        sb.append(this.music);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!isSetId()) {
      // Only null is tested, so any non-null string, however short, passes this check.
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.contextId, "id");
    if (!isSetActivityId()) {
      throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.activityId, "activityId");
    // cost is optional, so it is handed to a only when present.
    if (this.cost != null) {
      a(this.cost, "cost");
    }
  }

}
