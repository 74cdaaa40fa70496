/*
 * Keeps a dialog context record: two required strings (contextId, labelled id, and activityId), an
 * optional map from Resource to long costs, an optional music string and an optional string list.
 * a(protocol) fills these fields by field number and then runs the check a(). b(protocol) runs the
 * same check first and then passes each non-null field to protocol in field-number order. A field
 * counts as present exactly when it is non-null, and equals, hashCode, toString and a() all use
 * that one test.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.ArrayList;
import java.util.HashMap;

public class DialogContext
  extends org.apache.a.k
  implements org.apache.a.c
{
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TDialogContext");
  /**
   * For each descriptor, the short is the field number that the switch in a(protocol) matches, and
   * the byte is the value that switch requires in field.b before it stores the field; b(protocol)
   * passes the descriptor just before the value.
   */
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
  private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)3);
  private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)4);
  private static final org.apache.a.a.c COLLECTING_ITEMS_FIELD_DESC = new org.apache.a.a.c("collectingItems", (byte)15, (short)5);
  public String activityId;
  public String musicTrack;
  /**
   * Null means no cost field at all; an empty map is still present, so b(protocol) passes it with
   * a count of 0.
   */
  public HashMap<Resource, Long> costs;
  public ArrayList<String> collectingItems;
  public String contextId;
  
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
  
  private boolean hasCollectingItems()
  {
    return this.collectingItems != null;
  }
  
  /**
   * Compares the fields in field-number order. A field null on both sides matches, null on only
   * one side returns false, and otherwise the String, HashMap or ArrayList equals decides. So an
   * empty collectingItems list never equals a null one.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if ((obj instanceof DialogContext))
    {
      DialogContext that = (DialogContext)obj;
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
      boolean thisHasCollectingItems = hasCollectingItems();
      boolean thatHasCollectingItems = that.hasCollectingItems();
      if ((thisHasCollectingItems) || (thatHasCollectingItems))
      {
        if (!thisHasCollectingItems) {
          return false;
        }
        if (!thatHasCollectingItems) {
          return false;
        }
        // ArrayList equality depends on order, so the same items in a different order make two
        // contexts unequal.
        if (!this.collectingItems.equals(that.collectingItems)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }
  
  /**
   * Multiplies by 8191 at each step in wrapping int arithmetic, adding a presence marker (131071
   * if set, 524287 if null) and then, for a set field, its hashCode. Example: with contextId null
   * the start is 524287 + 8191 = 532478; times 8191 gives 4361527298, which wraps to 66560002, and
   * adding 524287 for a null activityId gives 67084289.
   */
  @Override
  public int hashCode()
  {
    int hash = (hasContextId() ? 131071 : 524287) + 8191;
    hash = (hasContextId() ? hash * 8191 + this.contextId.hashCode() : hash) * 8191 + (hasActivityId() ? 131071 : 524287);
    hash = (hasActivityId() ? hash * 8191 + this.activityId.hashCode() : hash) * 8191 + (hasCosts() ? 131071 : 524287);
    hash = (hasCosts() ? hash * 8191 + this.costs.hashCode() : hash) * 8191 + (hasMusicTrack() ? 131071 : 524287);
    hash = (hasMusicTrack() ? hash * 8191 + this.musicTrack.hashCode() : hash) * 8191 + (hasCollectingItems() ? 131071 : 524287);
    return hasCollectingItems() ? hash * 8191 + this.collectingItems.hashCode() : hash;
  }
  
  /**
   * Loops over descriptors from protocol.g() until field.b is 0, then calls protocol.f() and a().
   * A known number with the wrong field.b, or an unknown number, goes to j.a instead of being
   * stored. A repeated number keeps the later value, and fields that are absent from the input
   * keep their previous values.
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
        if (field.b == 13)
        {
          org.apache.a.a.e map = protocol.h();
          // The capacity is twice the announced count map.c; a count of 0 still leaves cost
          // present as an empty map.
          this.costs = new HashMap<>(2 * map.c);
          for (int i = 0; i < map.c; i++)
          {
            Resource resource = new Resource();
            resource.a(protocol);
            long value = protocol.o();
            // A key equal to an earlier one replaces its value, so the map can end up with fewer
            // than map.c entries.
            this.costs.put(resource, new Long(value));
          }
        }
        else
        {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 4: 
        if (field.b == 11) {
          this.musicTrack = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 5: 
        if (field.b == 15)
        {
          org.apache.a.a.d list = protocol.i();
          // Items are appended in arrival order, so the list keeps the order they came in.
          this.collectingItems = new ArrayList<>(list.b);
          for (int i = 0; i < list.b; i++)
          {
            String item = protocol.q();
            this.collectingItems.add(item);
          }
        }
        else
        {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      default: 
        org.apache.a.a.j.a(protocol, field.b);
        break;
      }
    }
    protocol.f();
    // The required-field check runs only after the loop and protocol.f(), so a missing id or
    // activityId fails after the whole struct has been read.
    a();
  }
  
  /**
   * Calls a() before anything reaches protocol, so an object without id or activityId throws and
   * nothing is written.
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
    if ((this.costs != null) && (hasCosts()))
    {
      protocol.a(COST_FIELD_DESC);
      protocol.a(new org.apache.a.a.e((byte)12, (byte)10, this.costs.size()));
      // HashMap iteration order decides the entry order, not the insertion order.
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
    if ((this.collectingItems != null) && (hasCollectingItems()))
    {
      protocol.a(COLLECTING_ITEMS_FIELD_DESC);
      protocol.a(new org.apache.a.a.d((byte)11, this.collectingItems.size()));
      for (String item : this.collectingItems) {
        protocol.a(item);
      }
    }
    protocol.c();
    protocol.b();
  }
  
  /**
   * id and activityId always print, shown as null when unset; cost, music and collectingItems
   * appear only when non-null, under the descriptor labels. Example: contextId "c1" with all else
   * null prints TDialogContext(id:c1, activityId:null).
   */
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("TDialogContext(");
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
    if (hasCollectingItems())
    {
      buffer.append(", ");
      buffer.append("collectingItems:");
      if (this.collectingItems == null) {
        buffer.append("null");
      } else {
        buffer.append(this.collectingItems);
      }
    }
    return buffer.append(")").toString();
  }
  
  /**
   * Tests contextId before activityId, so when both are missing the message names 'id' and
   * includes toString(). costs and collectingItems go through the inherited a(value, name) only
   * when non-null; musicTrack is never checked.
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
    if (this.collectingItems != null) {
      a(this.collectingItems, "collectingItems");
    }
  }
}
