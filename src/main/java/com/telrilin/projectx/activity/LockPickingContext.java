/*
 * Holds a lock-picking context and converts it to and from a stream through org.apache.a.a.g. It
 * has two required strings, a required int difficulty tracked by a set flag, an optional map from
 * Resource to long amounts and an optional music string. a(iprot) reads fields by number and then
 * runs a(); b(oprot) runs a() before writing, so id, activityId and a set difficulty are needed in
 * both directions. Resource keys in cost are read and written through their own a and b methods,
 * nested inside this struct's field loop.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;

public class LockPickingContext extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TLockPickingContext");
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
  
  private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte) 11, (short) 2);
  
  private static final org.apache.a.a.c DIFFICULTY_FIELD_DESC = new org.apache.a.a.c("difficulty", (byte) 8, (short) 3);
  
  private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte) 13, (short) 4);
  
  private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte) 11, (short) 5);
  

  public String id;
  
  public String activityId;
  
  /**
   * Defaults to 0 and cannot be null, so its presence is tracked in __isset_vector instead of by a
   * has method.
   */
  private int difficulty;
  
  public HashMap<Resource, Long> cost;
  
  public String music;
  

  // Slot 0 records whether difficulty has been set
  private boolean[] __isset_vector = new boolean[1];
  
  public LockPickingContext() {}
  
  private boolean hasId() { return id != null; }
  
  private boolean hasActivityId() { return activityId != null; }
  
  
  private boolean hasCost() { return cost != null; }
  
  private boolean hasMusic() { return music != null; }
  
  /**
   * Returns the stored value even if it was never set, in which case it is 0.
   */
  public int getDifficulty() { return this.difficulty; }
  
  public void setDifficulty(int difficulty) {
    this.difficulty = difficulty;
    this.__isset_vector[0] = true;
  }
  
  @Override
public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof LockPickingContext)) {
      return equals((LockPickingContext)that);
    }
    return false;
  }
  
  private boolean equals(LockPickingContext that)
  {
    if (that == null) { return false;
    }
    
    boolean this_present_id = hasId();
    boolean that_present_id = that.hasId();
    if ((this_present_id) || (that_present_id)) {
      if (!this_present_id) return false;
      if (!that_present_id) return false;
      if (!this.id.equals(that.id)) { return false;
      }
    }
    
    boolean this_present_activityId = hasActivityId();
    boolean that_present_activityId = that.hasActivityId();
    if ((this_present_activityId) || (that_present_activityId)) {
      if (!this_present_activityId) return false;
      if (!that_present_activityId) return false;
      if (!this.activityId.equals(that.activityId)) { return false;
      }
    }
    
    // Difficulty is compared by value alone and the set flag is ignored, so an unset 0 equals a
    // set 0.
    if (this.difficulty != that.difficulty) { return false;
    }
    
    boolean this_present_cost = hasCost();
    boolean that_present_cost = that.hasCost();
    if ((this_present_cost) || (that_present_cost)) {
      if (!this_present_cost) return false;
      if (!that_present_cost) return false;
      // HashMap.equals compares entries using the keys' Resource.equals and the Long values'
      // equals.
      if (!this.cost.equals(that.cost)) { return false;
      }
    }
    
    boolean this_present_music = hasMusic();
    boolean that_present_music = that.hasMusic();
    if ((this_present_music) || (that_present_music)) {
      if (!this_present_music) return false;
      if (!that_present_music) return false;
      if (!this.music.equals(that.music)) return false;
    }
    return true;
  }
  
  @Override
public int hashCode()
  {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + (hasId() ? 131071 : 524287);
    if (hasId()) hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + (hasActivityId() ? 131071 : 524287);
    if (hasActivityId()) hashCode = hashCode * 8191 + this.activityId.hashCode();
    // Difficulty adds no presence marker, which matches equals ignoring the flag.
    hashCode = hashCode * 8191 + this.difficulty;
    hashCode = hashCode * 8191 + (hasCost() ? 131071 : 524287);
    if (hasCost()) hashCode = hashCode * 8191 + this.cost.hashCode();
    hashCode = hashCode * 8191 + (hasMusic() ? 131071 : 524287);
    if (hasMusic()) hashCode = hashCode * 8191 + this.music.hashCode();
    return hashCode;
  }
  

  @Override
  public final void a(org.apache.a.a.g iprot)
    throws org.apache.a.h
  {
    iprot.e();
    for (;;)
    {
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) { break;
      }
      switch (field.c) {
      case 1: 
        if (field.b == 11) {
          this.id = iprot.q();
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
        if (field.b == 8) {
          this.difficulty = iprot.n();
          // This path and setDifficulty set the flag; assigning difficulty directly leaves it unset
          // and a() will then reject the struct.
          this.__isset_vector[0] = true;
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }
        break;
      case 4: 
        if (field.b == 13) {
          org.apache.a.a.e _map1 = iprot.h();
          // The map is sized at twice the entry count from the header. Each entry is a freshly
          // read Resource followed by a long, and when keys are equal under Resource.equals, the
          // later value replaces the earlier one.
          this.cost = new HashMap<>(2 * _map1.c);
          for (int _i2 = 0; _i2 < _map1.c; _i2++) {
            Resource _key3 = new Resource();
            _key3.a(iprot);
            long _val4 = iprot.o();
            this.cost.put(_key3, new Long(_val4));
          }
          
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }
        break;
      case 5: 
        if (field.b == 11) {
          this.music = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b); }
        
        break;
      default: 
        org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
    

    // As in the activity struct, the required-field checks run only after the whole struct has
    // been read.
    a();
  }
  
  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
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
    // Written without a presence test, since a() has just confirmed the flag is set.
    oprot.a(DIFFICULTY_FIELD_DESC);
    oprot.a(this.difficulty);
    if ((this.cost != null) && (hasCost())) {
      oprot.a(COST_FIELD_DESC);
      // The header carries the bytes 12 and 10 and the entry count; each key is then written by
      // Resource.b followed by its long. Entries go out in HashMap iteration order, not insertion
      // order, and a null value throws at longValue().
      oprot.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));
      for (Object _iter10 : this.cost.keySet())
      {
        ((Resource)_iter10).b(oprot);
        Object _iter11 = this.cost.get(_iter10);
        oprot.a(((Long)_iter11).longValue()); }
    }
    if ((this.music != null) && (hasMusic())) {
      oprot.a(MUSIC_FIELD_DESC);
      oprot.a(this.music);
    }
    oprot.c();
    oprot.b();
  }
  
  @Override
public String toString()
  {
    StringBuffer sb = new StringBuffer("TLockPickingContext(");
    sb.append("id:");
    if (this.id == null) { sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("activityId:");
    if (this.activityId == null) { sb.append("null");
    } else {
      sb.append(this.activityId);
    }
    // Difficulty is always printed, showing 0 when unset, while cost and music are left out when
    // null.
    sb.append(", ");
    sb.append("difficulty:");
    sb.append(this.difficulty);
    if (hasCost())
    {
      sb.append(", ");
      sb.append("cost:");
      if (this.cost == null) { sb.append("null");
      } else {
        sb.append(this.cost);
      }
    }
    if (hasMusic())
    {
      sb.append(", ");
      sb.append("music:");
      if (this.music == null) { sb.append("null");
      } else {
        sb.append(this.music);
      }
    }
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a() throws org.apache.a.a.h {
    if (!hasId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.id, "id");
    
    if (!hasActivityId()) {
      throw new org.apache.a.a.h("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
    }
    
    a(this.activityId, "activityId");
    
    // Required by flag, not by value, so an explicit difficulty of 0 passes only when it was read
    // from the stream or set through setDifficulty.
    if (!this.__isset_vector[0]) {
      throw new org.apache.a.a.h("Required field 'difficulty' is unset! Struct:" + toString(), (byte) 0);
    }
    
    a(Integer.valueOf(this.difficulty), "difficulty");
    
    // Cost goes to the inherited check only when non-null, and music is never checked, so both may
    // be absent.
    if (hasCost()) { a(this.cost, "cost");
    }
  }
}
