/*
 * Holds a story decision context of three strings and a map from Resource keys to long values. It
 * moves to and from a g object through a(g) and b(g), using the same field-by-field scheme as
 * StoryDecisionActivity. The reader ends with a() and the writer starts with it, and a() requires
 * id and activityId while cost and music are optional. Each cost key is a Resource that is built
 * empty and given the g object through its own a(g) when reading and b(g) when writing. Lookups
 * and comparisons on cost therefore rest on Resource's own equals and hashCode.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;
import org.apache.a.a.c;
import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

/**
 * Field ids 1 to 4 follow the same null-as-unset rules as StoryDecisionActivity. cost is the only
 * field holding nested objects.
 */
@SuppressWarnings("all") public class StoryDecisionContext extends k
    implements org.apache.a.c {
  private static final l STRUCT_DESC = new l("TStoryDecisionContext");

  private static final c ID_FIELD_DESC = new c("id", (byte)11, (short)1);
  private static final c ACTIVITY_ID_FIELD_DESC = new c("activityId", (byte)11, (short)2);
  /**
   * cost carries code 13 like the activity's maps, but its entry header uses key code 12 and value
   * code 10 instead of the 11 pair used for string maps.
   */
  private static final c COST_FIELD_DESC = new c("cost", (byte)13, (short)3);
  private static final c MUSIC_FIELD_DESC = new c("music", (byte)11, (short)4);

  public String id;
  public String activityId;
  public HashMap<Resource,Long> cost;
  public String music;

  private boolean isSetId() {
    return this.id != null;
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

  /**
   * Compares id, activityId, cost and music in that order with the same rule: both null is a match
   * and one null is a mismatch. cost equality goes through HashMap equals, so it rests on Resource
   * equals and on Long values compared by value.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof StoryDecisionContext) {
      StoryDecisionContext otherDecisionContext = ((StoryDecisionContext)that);
      if (otherDecisionContext == null)
        return false;

      boolean this_present_id = isSetId();
      boolean other_present_id = otherDecisionContext != null && otherDecisionContext.isSetId();
      if (this_present_id || other_present_id)
        if (!this_present_id || !other_present_id || !id.equals(otherDecisionContext.id)) return false;

      boolean this_present_activityId = isSetActivityId();
      boolean other_present_activityId = otherDecisionContext != null && otherDecisionContext.isSetActivityId();
      if (this_present_activityId || other_present_activityId)
        if (!this_present_activityId || !other_present_activityId || !activityId.equals(otherDecisionContext.activityId)) return false;

      boolean this_present_cost = isSetCost();
      boolean other_present_cost = otherDecisionContext != null && otherDecisionContext.isSetCost();
      if (this_present_cost || other_present_cost)
        if (!this_present_cost || !other_present_cost || !cost.equals(otherDecisionContext.cost)) return false;

      boolean this_present_music = isSetMusic();
      boolean other_present_music = otherDecisionContext != null && otherDecisionContext.isSetMusic();
      if (this_present_music || other_present_music)
        if (!this_present_music || !other_present_music || !music.equals(otherDecisionContext.music)) return false;

      return true;
    }
    return false;
  }

  /**
   * Uses the same marker-and-multiply scheme as the activity over four fields. With nothing set,
   * the start is 8191 + 524287 = 532478, and the next multiply by 8191 already wraps past the int
   * range.
   */
  @Override
  public int hashCode() {
    // The value of an unset field is not mixed in at all.
    int hash = 8191 + (isSetId() ? 131071 : 524287);
    if (isSetId()) hash = (hash * 8191) + id.hashCode();
    hash = (hash * 8191) + (isSetActivityId() ? 131071 : 524287);
    if (isSetActivityId()) hash = (hash * 8191) + activityId.hashCode();
    hash = (hash * 8191) + (isSetCost() ? 131071 : 524287);
    if (isSetCost()) hash = (hash * 8191) + cost.hashCode();
    hash = (hash * 8191) + (isSetMusic() ? 131071 : 524287);
    if (isSetMusic()) hash = (hash * 8191) + music.hashCode();
    return hash;
  }

  /**
   * Uses the same header loop as the activity reader. For cost, each entry builds a fresh
   * Resource, lets key.a(iprot) run before the long is taken from o(), and stores the pair. Keys
   * equal under Resource equals collapse to the last value, and an exception inside Resource
   * aborts the read before a() runs.
   */
  @Override
  public final void a(g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
      case 1:
        if (field.b == (byte)11) {
          this.id = iprot.q();
        } else { j.a(iprot, field.b); }
        break;
      case 2:
        if (field.b == (byte)11) {
          this.activityId = iprot.q();
        } else { j.a(iprot, field.b); }
        break;
      case 3:
        if (field.b == (byte)13) {
          e map = iprot.h();
          this.cost = new HashMap<Resource,Long>(2*map.c);
          for (int i = 0; i < map.c; ++i) {
            Resource key;
            long value;
            key = new Resource();
            key.a(iprot);
            value = iprot.o();
            this.cost.put(key, value);
          }
        } else { j.a(iprot, field.b); }
        break;
      case 4:
        if (field.b == (byte)11) {
          this.music = iprot.q();
        } else { j.a(iprot, field.b); }
        break;
      default:
        j.a(iprot, field.b);
      }
    }
    // id and activityId are checked only after f(), once the whole struct has been consumed.
    iprot.f();
    a();
  }

  /**
   * a() runs first, so a context lacking id or activityId throws before any output. Each cost
   * entry is emitted as the key's own b(oprot) call followed by its long value, in HashMap
   * iteration order.
   */
  @Override
  public final void b(g oprot) throws org.apache.a.h {
    a();

    oprot.a();
    if (this.id != null) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.id);
    }
    if (this.activityId != null) {
      oprot.a(ACTIVITY_ID_FIELD_DESC);
      oprot.a(this.activityId);
    }
    if (this.cost != null && isSetCost()) {
      oprot.a(COST_FIELD_DESC);
      oprot.a(new e((byte)12, (byte)10, this.cost.size()));
      for(Resource key : this.cost.keySet()) {
        key.b(oprot);
        oprot.a(this.cost.get(key));
      };
    }
    if (this.music != null && isSetMusic()) {
      oprot.a(MUSIC_FIELD_DESC);
      oprot.a(this.music);
    }
    oprot.c();
    oprot.b();
  }

  /**
   * id and activityId always appear, with null when unset, while cost and music appear only when
   * set. With only id "c1" and activityId "a1" set, the text is TStoryDecisionContext(id:c1,
   * activityId:a1).
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TStoryDecisionContext(");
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
    if (isSetCost()) {
      if (!first) sb.append(", ");
      sb.append("cost:");
      if (this.cost == null) {
        sb.append("null");
      } else {
        sb.append(this.cost);
      }
      first = false;
    }
    if (isSetMusic()) {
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

  // Checks that all required fields are set.
  @Override
  public final void a() throws org.apache.a.a.h {
    // Only id and activityId are required, checked in that order. cost, when present, also goes
    // through the inherited a(value, name), while music is never checked.
    if (!isSetId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(id, "id");
    if (!isSetActivityId()) {
      throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte)0);
    }
    a(activityId, "activityId");
    if (cost != null) {
      a(cost, "cost");
    }
  }

}
