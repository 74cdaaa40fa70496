/*
 * Carries required id and activityId strings, an optional cost map from Resource to a long amount,
 * and an optional music string. a(g) fills the fields by numeric id, building the cost map entry
 * by entry through Resource.a, and then calls a() to check the required fields. b(g) validates
 * first and writes each non-null field, emitting every cost entry through Resource.b followed by
 * its amount. Null means unset throughout, and equals, hashCode and toString follow that rule.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.a.c;
import org.apache.a.k;
import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class JigsawPuzzleContext extends k implements c {
   private static final l STRUCT_DESC = new l("TJigsawPuzzleContext");
   private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
   private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
   private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)3);
   private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)4);
   public String id;
   public String activityId;
   /**
    * Every value must be non-null, because b(g) unboxes each one with longValue(); key equality
    * follows Resource.equals and Resource.hashCode.
    */
   public HashMap<Resource, Long> cost;
   public String music;


   private boolean isIdSet() {
      return this.id != null;
   }

   private boolean isActivityIdSet() {
      return this.activityId != null;
   }

   private boolean isCostSet() {
      return this.cost != null;
   }

   private boolean isMusicSet() {
      return this.music != null;
   }

   /**
    * Compares the fields in id order, treating null as unset; cost maps compare with
    * HashMap.equals, so entry order does not matter.
    */
   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof JigsawPuzzleContext) {
         JigsawPuzzleContext that1 = (JigsawPuzzleContext)that;
         if(that1 == null) {
            return false;
         } else {
            boolean this_present_id = this.isIdSet();
            boolean that_present_id = that1.isIdSet();
            if(this_present_id || that_present_id) {
               if(!this_present_id || !that_present_id) {
                  return false;
               }

               if(!this.id.equals(that1.id)) {
                  return false;
               }
            }

            boolean present_activityId = this.isActivityIdSet();
            boolean that_present_activityId = that1.isActivityIdSet();
            if(present_activityId || that_present_activityId) {
               if(!present_activityId || !that_present_activityId) {
                  return false;
               }

               if(!this.activityId.equals(that1.activityId)) {
                  return false;
               }
            }

            boolean present_cost = this.isCostSet();
            boolean that_present_cost = that1.isCostSet();
            if(present_cost || that_present_cost) {
               if(!present_cost || !that_present_cost) {
                  return false;
               }

               if(!this.cost.equals(that1.cost)) {
                  return false;
               }
            }

            boolean present_music = this.isMusicSet();
            boolean that_present_music = that1.isMusicSet();
            if(present_music || that_present_music) {
               if(!present_music || !that_present_music) {
                  return false;
               }

               if(!this.music.equals(that1.music)) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Uses the same 8191-based mixing with 131071/524287 presence markers as the other structs; the
    * cost term comes from HashMap.hashCode, which sums the entry hashes and so does not depend on
    * iteration order.
    */
   @Override
   public int hashCode() {
      int hashCode = 1;
      boolean present_id = this.isIdSet();
      hashCode = hashCode * 8191 + (present_id?131071:524287);
      if(present_id) {
         hashCode = hashCode * 8191 + this.id.hashCode();
      }

      boolean present_activityId = this.isActivityIdSet();
      hashCode = hashCode * 8191 + (present_activityId?131071:524287);
      if(present_activityId) {
         hashCode = hashCode * 8191 + this.activityId.hashCode();
      }

      boolean present_cost = this.isCostSet();
      hashCode = hashCode * 8191 + (present_cost?131071:524287);
      if(present_cost) {
         hashCode = hashCode * 8191 + this.cost.hashCode();
      }

      boolean present_music = this.isMusicSet();
      hashCode = hashCode * 8191 + (present_music?131071:524287);
      if(present_music) {
         hashCode = hashCode * 8191 + this.music.hashCode();
      }

      return hashCode;
   }

   /**
    * Only ids 1, 2 and 4 with type code 11, and id 3 with type code 13, are stored; any other id
    * or type is passed to j.a with its type code. A repeated field overwrites the earlier one, and
    * the read ends with a call to a().
    */
   @Override
   public final void a(g iprot) throws org.apache.a.h {
      iprot.e();

      while(true) {
         org.apache.a.a.c field = iprot.g();
         // a field type of 0 marks the end of the struct
         if(field.b == 0) {
            iprot.f();
            this.a();
            return;
         }

         switch(field.c) {
         case 1:
            if(field.b == 11) {
               this.id = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 2:
            if(field.b == 11) {
               this.activityId = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 3:
            if(field.b == 13) {
               // _map0.c is used as the entry count, and the new map starts with twice that
               // capacity, so 3 entries start at capacity 6; a count of 0 yields an empty but
               // non-null map, which counts as set.
               e _map0 = iprot.h();
               this.cost = new HashMap<>(2 * _map0.c);

               for(int _i1 = 0; _i1 < _map0.c; ++_i1) {
                  // Each key is a fresh Resource filled by its own a(g), and its long amount is
                  // read right after; if two keys are equal under Resource.equals, the later
                  // amount replaces the earlier one.
                  Resource _key2 = new Resource();
                  _key2.a(iprot);
                  long _val3 = iprot.o();
                  this.cost.put(_key2, new Long(_val3));
               }
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 4:
            if(field.b == 11) {
               this.music = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         default:
            j.a(iprot, field.b);
         }
      }
   }

   /**
    * Validation comes first, so nothing is written when id or activityId is null; cost and music
    * are written only when non-null.
    */
   @Override
   public final void b(g oprot) throws org.apache.a.h {
      this.a();
      oprot.a();
      if(this.id != null) {
         oprot.a(ID_FIELD_DESC);
         oprot.a(this.id);
      }

      if(this.activityId != null) {
         oprot.a(ACTIVITY_ID_FIELD_DESC);
         oprot.a(this.activityId);
      }

      if(this.cost != null && this.isCostSet()) {
         oprot.a(COST_FIELD_DESC);
         // The map header records the entry count, and then each key is written with Resource.b
         // and followed at once by its amount, matching the key-then-value order a(g) reads;
         // entries come out in the HashMap's iteration order.
         oprot.a(new e((byte)12, (byte)10, this.cost.size()));
         Iterator<Resource> _key3 = this.cost.keySet().iterator();

         while(_key3.hasNext()) {
            Resource _iter5 = _key3.next();
            _iter5.b(oprot);
            oprot.a(((Long)this.cost.get(_iter5)).longValue());
         }
      }

      if(this.music != null && this.isMusicSet()) {
         oprot.a(MUSIC_FIELD_DESC);
         oprot.a(this.music);
      }

      oprot.c();
      oprot.b();
   }

   /**
    * id and activityId are always printed, while cost and music appear only when set; cost is
    * printed with the map's own toString, which in turn uses Resource.toString for the keys.
    */
   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("TJigsawPuzzleContext(");
      sb.append("id:");
      if(this.id == null) {
         sb.append("null");
      } else {
         sb.append(this.id);
      }

      sb.append(", ");
      sb.append("activityId:");
      if(this.activityId == null) {
         sb.append("null");
      } else {
         sb.append(this.activityId);
      }

      if(this.isCostSet()) {
         sb.append(", ");
         sb.append("cost:");
         if(this.cost == null) {
            sb.append("null");
         } else {
            sb.append(this.cost);
         }
      }

      if(this.isMusicSet()) {
         sb.append(", ");
         sb.append("music:");
         if(this.music == null) {
            sb.append("null");
         } else {
            sb.append(this.music);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks id before activityId, so only the first missing one is named; cost is passed to the
    * inherited a only when present, and music is never checked.
    */
   @Override
   public final void a() throws org.apache.a.a.h {
      if(!this.isIdSet()) {
         throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.id, "id");
         if(!this.isActivityIdSet()) {
            throw new org.apache.a.a.h("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.activityId, "activityId");
            if(this.cost != null) {
               a(this.cost, "cost");
            }

         }
      }
   }
}
