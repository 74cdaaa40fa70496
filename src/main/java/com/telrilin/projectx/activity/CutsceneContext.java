/*
 * Holds a record of an id, an activityId, an optional map from Resource to Long called cost, a
 * music string and a list of item strings, and moves it to and from a protocol object. Reading
 * stores fields as their headers arrive and ends by calling the validator a(). Writing calls the
 * same validator before emitting anything, so id and activityId must be non-null for either
 * direction to complete. Each field counts as set exactly when it is non-null, a test shared by
 * equals, hashCode, toString and both stream methods.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CutsceneContext extends org.apache.a.k implements org.apache.a.c {

   private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TCutsceneContext");
   /**
    * The field numbers 1 to 5 are the case labels in the read switch, and each type byte is the
    * value that case demands in field.b before storing, so a descriptor and its case must be
    * changed together.
    */
   private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
   private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
   private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)3);
   private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)4);
   private static final org.apache.a.a.c COLLECTING_ITEMS_FIELD_DESC = new org.apache.a.a.c("collectingItems", (byte)15, (short)5);
   public String id;
   public String activityId;
   /**
    * Keys are Resource objects, so lookups and duplicate detection in this map depend on
    * Resource's own equals and hashCode.
    */
   public HashMap<Resource, Long> cost;
   public String music;
   public ArrayList<String> collectingItems;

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

   private boolean isCollectingItemsSet() {
      return this.collectingItems != null;
   }

   /**
    * A field null on both sides matches, null on one side only fails, and otherwise the values'
    * own equals decides; cost compares as HashMap pairs regardless of order, while collectingItems
    * compares element by element, so [a, b] and [b, a] differ.
    */
   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(!(other instanceof CutsceneContext)) {
         return false;
      } else {
         CutsceneContext that = (CutsceneContext)other;
         if(that == null) {
            return false;
         } else {
            boolean thisSet = this.isIdSet();
            boolean thatSet = that.isIdSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.id.equals(that.id)) {
                  return false;
               }
            }

            thisSet = this.isActivityIdSet();
            thatSet = that.isActivityIdSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.activityId.equals(that.activityId)) {
                  return false;
               }
            }

            thisSet = this.isCostSet();
            thatSet = that.isCostSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.cost.equals(that.cost)) {
                  return false;
               }
            }

            thisSet = this.isMusicSet();
            thatSet = that.isMusicSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.music.equals(that.music)) {
                  return false;
               }
            }

            thisSet = this.isCollectingItemsSet();
            thatSet = that.isCollectingItemsSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.collectingItems.equals(that.collectingItems)) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // every field adds a set/unset marker, followed by its own hash when set
      int initial = 1;
      int setFlag;
      if(this.isIdSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      // With id null this gives 524287 + 8191 = 532478; with id set it gives 139262, which is then
      // multiplied by 8191 and added to id.hashCode(), wrapping on int overflow.
      int partial = setFlag + initial * 8191;
      int hash = partial;
      if(this.isIdSet()) {
         hash = partial * 8191 + this.id.hashCode();
      }

      if(this.isActivityIdSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      partial = setFlag + hash * 8191;
      hash = partial;
      if(this.isActivityIdSet()) {
         hash = partial * 8191 + this.activityId.hashCode();
      }

      if(this.isCostSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      // The variable roles swap from here, but every step is still marker + previous * 8191,
      // followed when the field is set by * 8191 plus the field's hash; the cost hash is a sum of
      // entry hashes and so ignores map order.
      setFlag += hash * 8191;
      partial = setFlag;
      if(this.isCostSet()) {
         partial = setFlag * 8191 + this.cost.hashCode();
      }

      if(this.isMusicSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      setFlag += partial * 8191;
      hash = setFlag;
      if(this.isMusicSet()) {
         hash = setFlag * 8191 + this.music.hashCode();
      }

      if(this.isCollectingItemsSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      partial = setFlag + hash * 8191;
      hash = partial;
      if(this.isCollectingItemsSet()) {
         hash = partial * 8191 + this.collectingItems.hashCode();
      }

      return hash;
   }

   @Override
   public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
      protocol.e();

      // Fields may arrive in any order, a repeated field keeps the last value stored, and nothing
      // is cleared first, so fields absent from the input keep whatever this object held before.
      while(true) {
         org.apache.a.a.c field = protocol.g();
         if(field.b == 0) {
            protocol.f();
            // The validator runs only once the end is reached, so a missing id or activityId
            // throws after all fields have been consumed, leaving the fields that were read
            // assigned.
            this.a();
            return;
         }

         // Unknown field numbers, and known ones whose b differs from the descriptor's type byte,
         // go to j.a and leave every field untouched.
         switch(field.c) {
         case 1:
            if(field.b == 11) {
               this.id = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 2:
            if(field.b == 11) {
               this.activityId = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 3:
            if(field.b == 13) {
               org.apache.a.a.e map = protocol.h();
               // Doubling the entry count as capacity keeps filling under HashMap's default 0.75
               // load factor: 3 entries request 6, rounded up to 8 with a threshold of 6. Each
               // entry is a new Resource handed the protocol through its a method, then one o()
               // result boxed as the amount; keys equal by Resource.equals collapse, the later
               // amount winning.
               this.cost = new HashMap(2 * map.c);

               for(int index = 0; index < map.c; ++index) {
                  Resource resource = new Resource();
                  resource.a(protocol);
                  long amount = protocol.o();
                  this.cost.put(resource, new Long(amount));
               }
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 4:
            if(field.b == 11) {
               this.music = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 5:
            if(field.b == 15) {
               org.apache.a.a.d list = protocol.i();
               // list.b sets both the initial capacity and the item count; repeated items are all
               // kept, since the target is a list.
               this.collectingItems = new ArrayList(list.b);

               for(int index = 0; index < list.b; ++index) {
                  String item = protocol.q();
                  this.collectingItems.add(item);
               }
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         default:
            org.apache.a.a.j.a(protocol, field.b);
         }
      }
   }

   @Override
   public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
      // Validating before writing means a record with a null id or activityId throws before
      // anything reaches the protocol.
      this.a();
      protocol.a();
      // Once a() has passed, id and activityId are non-null and always written; cost, music and
      // collectingItems are written only when non-null.
      if(this.id != null) {
         protocol.a(ID_FIELD_DESC);
         protocol.a(this.id);
      }

      if(this.activityId != null) {
         protocol.a(ACTIVITY_ID_FIELD_DESC);
         protocol.a(this.activityId);
      }

      if(this.cost != null && this.isCostSet()) {
         protocol.a(COST_FIELD_DESC);
         protocol.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));
         // Entries follow HashMap iteration order; for each, the Resource's b method gets the
         // protocol first and the Long amount follows, the same key-then-amount order the read
         // loop consumes.
         Iterator resources = this.cost.keySet().iterator();

         while(resources.hasNext()) {
            Resource resource = (Resource)resources.next();
            resource.b(protocol);
            protocol.a((Long)this.cost.get(resource));
         }
      }

      if(this.music != null && this.isMusicSet()) {
         protocol.a(MUSIC_FIELD_DESC);
         protocol.a(this.music);
      }

      if(this.collectingItems != null && this.isCollectingItemsSet()) {
         protocol.a(COLLECTING_ITEMS_FIELD_DESC);
         protocol.a(new org.apache.a.a.d((byte)11, this.collectingItems.size()));
         Iterator items = this.collectingItems.iterator();

         while(items.hasNext()) {
            String item = (String)items.next();
            protocol.a(item);
         }
      }

      protocol.c();
      protocol.b();
   }

   @Override
   public String toString() {
      // id and activityId always appear, printed as null when unset, so the validator can put this
      // text in its messages; the other fields are omitted when null, giving for example
      // TCutsceneContext(id:c1, activityId:null).
      StringBuffer buffer = new StringBuffer("TCutsceneContext");
      buffer.append("(");
      buffer.append("id:");
      if(this.id == null) {
         buffer.append("null");
      } else {
         buffer.append(this.id);
      }

      buffer.append(", ");
      buffer.append("activityId:");
      if(this.activityId == null) {
         buffer.append("null");
      } else {
         buffer.append(this.activityId);
      }

      if(this.isCostSet()) {
         buffer.append(", ");
         buffer.append("cost:");
         if(this.cost == null) {
            buffer.append("null");
         } else {
            buffer.append(this.cost);
         }
      }

      if(this.isMusicSet()) {
         buffer.append(", ");
         buffer.append("music:");
         if(this.music == null) {
            buffer.append("null");
         } else {
            buffer.append(this.music);
         }
      }

      if(this.isCollectingItemsSet()) {
         buffer.append(", ");
         buffer.append("collectingItems:");
         if(this.collectingItems == null) {
            buffer.append("null");
         } else {
            buffer.append(this.collectingItems);
         }
      }

      buffer.append(")");
      return buffer.toString();
   }

   @Override
   public final void a() throws org.apache.a.a.h {
      // id is checked before activityId, so a record missing both reports only id. Present
      // required fields, and cost or collectingItems when non-null, are passed with their names to
      // the inherited two-argument a; music is not checked.
      if(!this.isIdSet()) {
         throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         this.a(this.id, "id");
         if(!this.isActivityIdSet()) {
            throw new org.apache.a.a.h("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            this.a(this.activityId, "activityId");
            if(this.cost != null) {
               this.a(this.cost, "cost");
            }

            if(this.collectingItems != null) {
               this.a(this.collectingItems, "collectingItems");
            }

         }
      }
   }
}
