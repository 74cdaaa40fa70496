package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Thrift-style struct for a clue-finding context; fields 1 (id) and 2 (activityId) are required,
 * the rest optional.
 */
public class FindingCluesContext
  extends org.apache.a.k
  implements org.apache.a.c
{
  private static final TStruct STRUCT_DESC = new TStruct("TFindingCluesContext");
  private static final TField ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
  private static final TField ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte)11, (short)2);
  private static final TField DIFFICULTY_FIELD_DESC = new TField("difficulty", (byte)8, (short)3);
  private static final TField COST_FIELD_DESC = new TField("cost", (byte)13, (short)4);
  private static final TField MUSIC_FIELD_DESC = new TField("music", (byte)11, (short)5);
  public String activityId;
  public HashMap<Resource, Long> costs;
  private int difficulty;
  // whether difficulty has been assigned, since an int has no null state
  private boolean[] difficultySet = new boolean[1];
  public String contextId;
  public String musicTrack;
  
  public FindingCluesContext() {}
  
  /**
   * Sets exactly the two required fields; difficulty stays unset until read from a stream.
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
      // Difficulty is compared only when set on one side; a stored value with the flag clear is
      // ignored, so 0 unset and 5 unset are equal.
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
  
  @Override
  public int hashCode()
  {
    int hash = (hasContextId() ? 131071 : 524287) + 8191;
    hash = (hasContextId() ? hash * 8191 + this.contextId.hashCode() : hash) * 8191 + (hasActivityId() ? 131071 : 524287);
    hash = (hasActivityId() ? hash * 8191 + this.activityId.hashCode() : hash) * 8191 + (this.difficultySet[0] ? 131071 : 524287);
    // Difficulty joins the hash only when flagged, keeping hashCode consistent with equals, which
    // ignores unflagged values.
    hash = (this.difficultySet[0] ? hash * 8191 + this.difficulty : hash) * 8191 + (hasCosts() ? 131071 : 524287);
    hash = (hasCosts() ? hash * 8191 + this.costs.hashCode() : hash) * 8191 + (hasMusicTrack() ? 131071 : 524287);
    return hasMusicTrack() ? hash * 8191 + this.musicTrack.hashCode() : hash;
  }
  
  @Override
  public final void a(TProtocol protocol)
    throws org.apache.a.h
  {
    protocol.readStructBegin();
    for (;;)
    {
      // Fields may arrive in any order; a repeated id overwrites the earlier value.
      TField field = protocol.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id)
      {
      case 1: 
        if (field.type == 11) {
          this.contextId = protocol.readString();
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 2: 
        if (field.type == 11) {
          this.activityId = protocol.readString();
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 3: 
        if (field.type == 8)
        {
          this.difficulty = protocol.readI32();
          // Setting the flag together with the value is what makes difficulty count in equals,
          // hashCode, toString and writing.
          this.difficultySet[0] = true;
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 4: 
        if (field.type == 13)
        {
          TMap map = protocol.readMapBegin();
          // Capacity is twice the announced count; a duplicate key keeps the last value, so the
          // map can hold fewer entries than announced.
          this.costs = new HashMap<>(2 * map.size);
          for (int i = 0; i < map.size; i++)
          {
            Resource resource = new Resource();
            // Each key struct is read before its i64 value, because entries are interleaved.
            resource.a(protocol);
            long value = protocol.readI64();
            this.costs.put(resource, new Long(value));
          }
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 5: 
        if (field.type == 11) {
          this.musicTrack = protocol.readString();
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      // Unknown ids are skipped so streams with extra fields still read.
      default: 
        TProtocolUtil.skip(protocol, field.type);
        break;
      }
    }
    protocol.readStructEnd();
    // Validation runs only after the whole struct is read.
    a();
  }
  
  @Override
  public final void b(TProtocol protocol)
    throws org.apache.a.h
  {
    // A missing required field throws before any bytes are written.
    a();
    protocol.a();
    if (this.contextId != null)
    {
      protocol.writeFieldBegin(ID_FIELD_DESC);
      protocol.writeString(this.contextId);
    }
    if (this.activityId != null)
    {
      protocol.writeFieldBegin(ACTIVITY_ID_FIELD_DESC);
      protocol.writeString(this.activityId);
    }
    // An unflagged difficulty is never written, even if the int holds a value.
    if (this.difficultySet[0])
    {
      protocol.writeFieldBegin(DIFFICULTY_FIELD_DESC);
      protocol.writeI32(this.difficulty);
    }
    if ((this.costs != null) && (hasCosts()))
    {
      protocol.writeFieldBegin(COST_FIELD_DESC);
      protocol.writeMapBegin(new TMap((byte)12, (byte)10, this.costs.size()));
      for (Resource resource : this.costs.keySet())
      {
        resource.b(protocol);
        // Auto-unboxing; a null value in the map would throw here.
        protocol.writeI64(this.costs.get(resource));
      }
    }
    if ((this.musicTrack != null) && (hasMusicTrack()))
    {
      protocol.writeFieldBegin(MUSIC_FIELD_DESC);
      protocol.writeString(this.musicTrack);
    }
    // The stop marker ends the reader's field loop.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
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
    // Difficulty and music need no check; only a present cost map is passed on for validation.
    if (this.costs != null) {
      a(this.costs, "cost");
    }
  }
}
