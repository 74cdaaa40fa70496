/*
 * Keeps a finding-clues context record: two required strings (contextId, labelled id, and
 * activityId), an optional int difficulty, an optional map from Resource to long costs and an
 * optional music string. a(protocol) fills the fields by number and then validates, and
 * b(protocol) validates before passing the present fields in number order. difficulty is the one
 * field whose presence is a separate flag, difficultySet[0]; every other field counts as present
 * when non-null. equals, hashCode, toString and b(protocol) all consult that flag rather than the
 * int.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class FindingCluesContext
  extends org.apache.a.k
  implements org.apache.a.c
{
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TFindingCluesContext");
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
  /**
   * Its byte 8 is the value that reader case 3 requires before it takes the int and sets the flag.
   */
  private static final org.apache.a.a.c DIFFICULTY_FIELD_DESC = new org.apache.a.a.c("difficulty", (byte)8, (short)3);
  private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)4);
  private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)5);
  public String activityId;
  public HashMap<Resource, Long> costs;
  /**
   * Defaults to 0, but a 0 here counts only once difficultySet[0] is true; all the methods ignore
   * it otherwise.
   */
  private int difficulty;
  // whether difficulty has been assigned, since an int has no null state
  private boolean[] difficultySet = new boolean[1];
  public String contextId;
  public String musicTrack;
  
  public FindingCluesContext() {}
  
  /**
   * Sets both required fields, so the object passes a() straight away; difficulty stays unset.
   */
  public FindingCluesContext(String contextId, String activityId)
  {
    this.contextId = contextId;
    this.activityId = activityId;
  }
  
  private boolean hasContextId()
  {
    return this.contextId != null;
  }
  
  private boolean hasActivityId()
  {
    return this.activityId != null;
  }
  
  private boolean hasCosts()
  {
    return this.costs != null;
  }
  
  private boolean hasMusicTrack()
  {
    return this.musicTrack != null;
  }
  
  /**
   * Compares in field-number order. A field absent on both sides matches, absent on one side
   * returns false, and otherwise equals or int comparison decides. A context with difficulty unset
   * never equals one whose difficulty is set to 0, even though both ints hold 0.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if ((obj instanceof FindingCluesContext))
    {
      FindingCluesContext that = (FindingCluesContext)obj;
      if (that == null) {
        return false;
      }
      boolean thisHasContextId = hasContextId();
      boolean thatHasContextId = that.hasContextId();
      if ((thisHasContextId) || (thatHasContextId))
      {
        if (!thisHasContextId) {
          return false;
        }
        if (!thatHasContextId) {
          return false;
        }
        if (!this.contextId.equals(that.contextId)) {
          return false;
        }
      }
      boolean thisHasActivityId = hasActivityId();
      boolean thatHasActivityId = that.hasActivityId();
      if ((thisHasActivityId) || (thatHasActivityId))
      {
        if (!thisHasActivityId) {
          return false;
        }
        if (!thatHasActivityId) {
          return false;
        }
        if (!this.activityId.equals(that.activityId)) {
          return false;
        }
      }
      // Presence for difficulty comes from the flag, not from the int value.
      boolean thisHasDifficulty = this.difficultySet[0];
      boolean thatHasDifficulty = that.difficultySet[0];
      if ((thisHasDifficulty) || (thatHasDifficulty))
      {
        if (!thisHasDifficulty) {
          return false;
        }
        if (!thatHasDifficulty) {
          return false;
        }
        if (this.difficulty != that.difficulty) {
          return false;
        }
      }
      boolean thisHasCosts = hasCosts();
      boolean thatHasCosts = that.hasCosts();
      if ((thisHasCosts) || (thatHasCosts))
      {
        if (!thisHasCosts) {
          return false;
        }
        if (!thatHasCosts) {
          return false;
        }
        if (!this.costs.equals(that.costs)) {
          return false;
        }
      }
      boolean thisHasMusicTrack = hasMusicTrack();
      boolean thatHasMusicTrack = that.hasMusicTrack();
      if ((thisHasMusicTrack) || (thatHasMusicTrack))
      {
        if (!thisHasMusicTrack) {
          return false;
        }
        if (!thatHasMusicTrack) {
          return false;
        }
        if (!this.musicTrack.equals(that.musicTrack)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }
  
  /**
   * Uses the same marker scheme as the other fields: 131071 if present, 524287 if absent, with a
   * multiply by 8191 each step in wrapping int arithmetic. For difficulty the raw int is added
   * instead of a hashCode, so a set difficulty of 3 adds 3 after its multiply.
   */
  @Override
  public int hashCode()
  {
    int hash = (hasContextId() ? 131071 : 524287) + 8191;
    hash = (hasContextId() ? hash * 8191 + this.contextId.hashCode() : hash) * 8191 + (hasActivityId() ? 131071 : 524287);
    hash = (hasActivityId() ? hash * 8191 + this.activityId.hashCode() : hash) * 8191 + (this.difficultySet[0] ? 131071 : 524287);
    hash = (this.difficultySet[0] ? hash * 8191 + this.difficulty : hash) * 8191 + (hasCosts() ? 131071 : 524287);
    hash = (hasCosts() ? hash * 8191 + this.costs.hashCode() : hash) * 8191 + (hasMusicTrack() ? 131071 : 524287);
    return hasMusicTrack() ? hash * 8191 + this.musicTrack.hashCode() : hash;
  }
  
  /**
   * Reads descriptors from protocol.g() until field.b is 0 and switches on field.c; a mismatched
   * field.b or an unknown number goes to j.a. Fields missing from the input keep their earlier
   * values, including a difficulty flag that was already set.
   */
  @Override
  public final void a(org.apache.a.a.g protocol)
    throws org.apache.a.h
  {
    protocol.e();
    for (;;)
    {
      org.apache.a.a.c field = protocol.g();
      // type 0 marks the end of the struct
      if (field.b == 0) {
        break;
      }
      switch (field.c)
      {
      case 1: 
        if (field.b == 11) {
          this.contextId = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 2: 
        if (field.b == 11) {
          this.activityId = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 3: 
        if (field.b == 8)
        {
          // Within this class, this is the only place that assigns difficulty or sets its flag.
          this.difficulty = protocol.n();
          this.difficultySet[0] = true;
        }
        else
        {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 4: 
        if (field.b == 13)
        {
          org.apache.a.a.e map = protocol.h();
          // The capacity is twice map.c. Keys equal to an earlier key overwrite it, so the final
          // size can be less than map.c.
          this.costs = new HashMap<>(2 * map.c);
          for (int i = 0; i < map.c; i++)
          {
            Resource resource = new Resource();
            resource.a(protocol);
            long value = protocol.o();
            this.costs.put(resource, new Long(value));
          }
        }
        else
        {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 5: 
        if (field.b == 11) {
          this.musicTrack = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      default: 
        org.apache.a.a.j.a(protocol, field.b);
        break;
      }
    }
    protocol.f();
    // Checks the required fields only after the whole struct has been read.
    a();
  }
  
  /**
   * Runs a() before any output, then passes each present field in number order. difficulty goes
   * out only when its flag is set, and cost entries go in HashMap iteration order.
   */
  @Override
  public final void b(org.apache.a.a.g protocol)
    throws org.apache.a.h
  {
    a();
    protocol.a();
    if (this.contextId != null)
    {
      protocol.a(ID_FIELD_DESC);
      protocol.a(this.contextId);
    }
    if (this.activityId != null)
    {
      protocol.a(ACTIVITY_ID_FIELD_DESC);
      protocol.a(this.activityId);
    }
    if (this.difficultySet[0])
    {
      protocol.a(DIFFICULTY_FIELD_DESC);
      protocol.a(this.difficulty);
    }
    if ((this.costs != null) && (hasCosts()))
    {
      protocol.a(COST_FIELD_DESC);
      protocol.a(new org.apache.a.a.e((byte)12, (byte)10, this.costs.size()));
      for (Resource resource : this.costs.keySet())
      {
        resource.b(protocol);
        protocol.a(this.costs.get(resource));
      }
    }
    if ((this.musicTrack != null) && (hasMusicTrack()))
    {
      protocol.a(MUSIC_FIELD_DESC);
      protocol.a(this.musicTrack);
    }
    protocol.c();
    protocol.b();
  }
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("TFindingCluesContext(");
    buffer.append("id:");
    if (this.contextId == null) {
      buffer.append("null");
    } else {
      buffer.append(this.contextId);
    }
    buffer.append(", ");
    buffer.append("activityId:");
    if (this.activityId == null) {
      buffer.append("null");
    } else {
      buffer.append(this.activityId);
    }
    // No null branch is needed here because an int always has a value; the flag alone decides
    // whether difficulty prints. Example: difficulty 2 set prints ", difficulty:2" after
    // activityId.
    if (this.difficultySet[0])
    {
      buffer.append(", ");
      buffer.append("difficulty:");
      buffer.append(this.difficulty);
    }
    if (hasCosts())
    {
      buffer.append(", ");
      buffer.append("cost:");
      if (this.costs == null) {
        buffer.append("null");
      } else {
        buffer.append(this.costs);
      }
    }
    if (hasMusicTrack())
    {
      buffer.append(", ");
      buffer.append("music:");
      if (this.musicTrack == null) {
        buffer.append("null");
      } else {
        buffer.append(this.musicTrack);
      }
    }
    return buffer.append(")").toString();
  }
  
  /**
   * Requires contextId (reported as 'id') and then activityId. costs goes through the inherited
   * a(value, name) only when non-null; difficulty and musicTrack are not checked.
   */
  @Override
  public final void a()
    throws org.apache.a.a.h
  {
    if (!hasContextId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.contextId, "id");
    if (!hasActivityId()) {
      throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.activityId, "activityId");
    if (this.costs != null) {
      a(this.costs, "cost");
    }
  }
}
