/*
 * Holds one gift item's configuration as a struct that reads itself from a protocol object g,
 * writes itself back, and offers equals, hashCode and toString over the same eight fields. The
 * read method a(g) fills fields by numeric id and then calls the no-argument a(), which requires
 * type, resources, coolDown and storeTtl. The write method b(g) runs that same check before it
 * emits anything, so an incomplete object is never written. Object fields count as present when
 * non-null, while the primitive fields rely on the setFields flags, which only the read path sets.
 * equals and hashCode follow that presence rule for every field except coolDown and storeTtl,
 * which they always compare and mix in.
 */
package com.telrilin.projectx.inventory2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.telrilin.projectx.rpc.GiftState;
import com.telrilin.projectx.rpc.ItemType;
import com.telrilin.projectx.model.Resource;

import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class GiftItemConfig extends k implements org.apache.a.c {
   /**
    * Each field descriptor pairs a name with a byte and a short. The short is the id the reader's
    * switch matches in field.c, and the byte is what it requires in field.b, so changing one here
    * without the reader breaks round-tripping. No descriptor uses id 2, and the reader sends id 2
    * down the default branch.
    */
   private static final l STRUCT_DESC = new l("TGiftItemConfig");
   private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte)8, (short)1);
   private static final org.apache.a.a.c RESOURCES_FIELD_DESC = new org.apache.a.a.c("resources", (byte)13, (short)3);
   private static final org.apache.a.a.c CONSUMABLE_ITEMS_FIELD_DESC = new org.apache.a.a.c("consumableItems", (byte)15, (short)8);
   private static final org.apache.a.a.c MAX_GIFTS_PER_COOL_DOWN_FIELD_DESC = new org.apache.a.a.c("maxGiftsPerCoolDown", (byte)8, (short)9);
   private static final org.apache.a.a.c COOL_DOWN_FIELD_DESC = new org.apache.a.a.c("coolDown", (byte)10, (short)4);
   private static final org.apache.a.a.c STORE_TTL_FIELD_DESC = new org.apache.a.a.c("storeTtl", (byte)10, (short)5);
   private static final org.apache.a.a.c RETURN_GIFT_FIELD_DESC = new org.apache.a.a.c("returnGift", (byte)8, (short)6);
   private static final org.apache.a.a.c LIFECYCLE_FIELD_DESC = new org.apache.a.a.c("lifecycle", (byte)15, (short)7);
   public ItemType type;
   public HashMap<Resource, Long> resources;
   public ArrayList<String> consumableItems;
   /**
    * Private and optional, so it counts as present only through setFields[0]; its zero default
    * cannot be told apart from an unset value by looking at the value alone.
    */
   private int maxGiftsPerCoolDown;
   public long coolDown;
   public long storeTtl;
   public ItemType returnGift;
   public ArrayList<GiftState> lifecycle;
   // [0] maxGiftsPerCoolDown, [1] coolDown, [2] storeTtl
   private boolean[] setFields = new boolean[3];

   /**
    * Presence tests for object fields are plain null checks, shared by equals, hashCode and a().
    */
   private boolean hasType() {
      return this.type != null;
   }

   private boolean hasResources() {
      return this.resources != null;
   }

   private boolean hasConsumableItems() {
      return this.consumableItems != null;
   }

   public final boolean hasReturnGift() {
      return this.returnGift != null;
   }

   private boolean hasLifecycle() {
      return this.lifecycle != null;
   }

   /**
    * For each field, both sides must first agree on presence and then on value. For example, two
    * configs that both lack maxGiftsPerCoolDown are equal even if their private ints differ,
    * because the ints are compared only when both flags are set.
    */
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(!(other instanceof GiftItemConfig)) {
         return false;
      } else {
         GiftItemConfig that = (GiftItemConfig)other;
         if(that == null) {
            return false;
         }

         boolean thisPresent = this.hasType();
         boolean thatPresent = that.hasType();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.type.equals(that.type)) {
               return false;
            }
         }

         thisPresent = this.hasResources();
         thatPresent = that.hasResources();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.resources.equals(that.resources)) {
               return false;
            }
         }

         thisPresent = this.hasConsumableItems();
         thatPresent = that.hasConsumableItems();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.consumableItems.equals(that.consumableItems)) {
               return false;
            }
         }

         thisPresent = this.setFields[0];
         thatPresent = that.setFields[0];
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(this.maxGiftsPerCoolDown != that.maxGiftsPerCoolDown) {
               return false;
            }
         }

         // coolDown and storeTtl are compared by value with no presence check, so a value of 0
         // that was never read equals a decoded 0.
         if(this.coolDown != that.coolDown) {
            return false;
         }

         if(this.storeTtl != that.storeTtl) {
            return false;
         }

         thisPresent = this.hasReturnGift();
         thatPresent = that.hasReturnGift();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.returnGift.equals(that.returnGift)) {
               return false;
            }
         }

         thisPresent = this.hasLifecycle();
         thatPresent = that.hasLifecycle();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.lifecycle.equals(that.lifecycle)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Folds in each field with multiplier 8191, first adding 131071 when the field is present or
    * 524287 when it is absent, then adding the value only when present, which keeps it consistent
    * with equals. Worked from the start: with type absent, hash 1 becomes 1*8191+524287 = 532478;
    * with type present it becomes 139262, then 139262*8191 + type.value = 1140695042 + type.value.
    * Later steps exceed int range and wrap, as Java arithmetic defines.
    */
   public int hashCode() {
      int hash = 1;
      hash = hash * 8191 + (this.hasType() ? 131071 : 524287);
      if(this.hasType()) {
         hash = hash * 8191 + this.type.value;
      }

      hash = hash * 8191 + (this.hasResources() ? 131071 : 524287);
      if(this.hasResources()) {
         hash = hash * 8191 + this.resources.hashCode();
      }

      hash = hash * 8191 + (this.hasConsumableItems() ? 131071 : 524287);
      if(this.hasConsumableItems()) {
         hash = hash * 8191 + this.consumableItems.hashCode();
      }

      hash = hash * 8191 + (this.setFields[0] ? 131071 : 524287);
      if(this.setFields[0]) {
         hash = hash * 8191 + this.maxGiftsPerCoolDown;
      }

      // coolDown and storeTtl are always mixed in, matching equals, which always compares them.
      hash = hash * 8191 + org.apache.a.d.a(this.coolDown);
      hash = hash * 8191 + org.apache.a.d.a(this.storeTtl);

      hash = hash * 8191 + (this.hasReturnGift() ? 131071 : 524287);
      if(this.hasReturnGift()) {
         hash = hash * 8191 + this.returnGift.value;
      }

      hash = hash * 8191 + (this.hasLifecycle() ? 131071 : 524287);
      if(this.hasLifecycle()) {
         hash = hash * 8191 + this.lifecycle.hashCode();
      }

      return hash;
   }

   /**
    * Decodes fields in whatever order they arrive. Each header's short selects the case, and a
    * value is taken only when the header's byte matches the byte that field declares. Otherwise,
    * and for id 2 or any unknown id, the header's byte goes to j.a instead. A header whose byte is
    * 0 ends the loop, after which a() rejects the result if a required field never arrived.
    */
   public final void a(g protocol) throws h {
      protocol.e();

      while(true) {
         org.apache.a.a.c field = protocol.g();
         if(field.b == 0) {
            protocol.f();
            this.a();
            return;
         }

         int index;
         switch(field.c) {
         case 1:
            if(field.b == 8) {
               this.type = ItemType.fromValue(protocol.n());
               break;
            }

            j.a(protocol, field.b);
            break;
         case 2:
         default:
            j.a(protocol, field.b);
            break;
         case 3:
            if(field.b == 13) {
               e mapHeader = protocol.h();
               // The map is presized to twice the entry count the loop reads. A repeated id 3
               // replaces the whole earlier map, and a Resource equal to an earlier key replaces
               // that key's amount.
               this.resources = new HashMap(mapHeader.c * 2);

               for(index = 0; index < mapHeader.c; ++index) {
                  Resource resource = new Resource();
                  // Each entry is read as a Resource followed by a long amount, the same
                  // key-then-amount order that b(g) writes.
                  resource.a(protocol);
                  long amount = protocol.o();
                  this.resources.put(resource, Long.valueOf(amount));
               }
               break;
            }

            j.a(protocol, field.b);
            break;
         case 4:
            if(field.b == 10) {
               this.coolDown = protocol.o();
               // Flags 1 and 2 are what a() checks for coolDown and storeTtl. A value that arrives
               // with a mismatched byte leaves its flag false, and validation then fails.
               this.setFields[1] = true;
               break;
            }

            j.a(protocol, field.b);
            break;
         case 8:
            if(field.b == 15) {
               org.apache.a.a.d listHeader = protocol.i();
               this.consumableItems = new ArrayList(listHeader.b);

               for(index = 0; index < listHeader.b; ++index) {
                  String item = protocol.q();
                  this.consumableItems.add(item);
               }
               break;
            }

            j.a(protocol, field.b);
            break;
         case 9:
            if(field.b == 8) {
               // Setting flag 0 is what makes this value count in equals, hashCode, toString and
               // b(g).
               this.maxGiftsPerCoolDown = protocol.n();
               this.setFields[0] = true;
               break;
            }

            j.a(protocol, field.b);
            break;
         case 5:
            if(field.b == 10) {
               this.storeTtl = protocol.o();
               this.setFields[2] = true;
               break;
            }

            j.a(protocol, field.b);
            break;
         case 6:
            if(field.b == 8) {
               this.returnGift = ItemType.fromValue(protocol.n());
               break;
            }

            j.a(protocol, field.b);
            break;
         case 7:
            if(field.b == 15) {
               org.apache.a.a.d listHeader = protocol.i();
               this.lifecycle = new ArrayList(listHeader.b);

               for(index = 0; index < listHeader.b; ++index) {
                  GiftState state = GiftState.fromValue(protocol.n());
                  this.lifecycle.add(state);
               }
               break;
            }

            j.a(protocol, field.b);
            break;
         }
      }
   }

   /**
    * Validates first, then writes fields in ascending id order: 1, then 3 through 9. type and
    * resources are written whenever non-null, which after validation is always. coolDown and
    * storeTtl are written unconditionally. returnGift, lifecycle, consumableItems and
    * maxGiftsPerCoolDown are written only when present.
    */
   public final void b(g protocol) throws h {
      this.a();
      protocol.a();
      if(this.type != null) {
         protocol.a(TYPE_FIELD_DESC);
         protocol.a(this.type.value);
      }

      if(this.resources != null) {
         protocol.a(RESOURCES_FIELD_DESC);
         // The map header is built from two bytes and the entry count. Entries follow in HashMap
         // iteration order, which is not fixed, so equal maps may be written in different orders.
         protocol.a(new e((byte)12, (byte)10, this.resources.size()));
         Iterator keys = this.resources.keySet().iterator();

         while(keys.hasNext()) {
            Resource resource = (Resource)keys.next();
            resource.b(protocol);
            // The amount is looked up per key; a null amount stored in the map would throw while
            // unboxing here.
            long amount = ((Long)this.resources.get(resource)).longValue();
            protocol.a(amount);
         }
      }

      protocol.a(COOL_DOWN_FIELD_DESC);
      protocol.a(this.coolDown);
      protocol.a(STORE_TTL_FIELD_DESC);
      protocol.a(this.storeTtl);
      if(this.returnGift != null && this.hasReturnGift()) {
         protocol.a(RETURN_GIFT_FIELD_DESC);
         protocol.a(this.returnGift.value);
      }

      Iterator iterator;
      if(this.lifecycle != null && this.hasLifecycle()) {
         protocol.a(LIFECYCLE_FIELD_DESC);
         protocol.a(new org.apache.a.a.d((byte)8, this.lifecycle.size()));

         // The loop body is empty: each step writes the current state's value in the update
         // clause.
         for(iterator = this.lifecycle.iterator(); iterator.hasNext(); protocol.a(((GiftState)iterator.next()).value)) {
            ;
         }
      }

      if(this.consumableItems != null && this.hasConsumableItems()) {
         protocol.a(CONSUMABLE_ITEMS_FIELD_DESC);
         protocol.a(new org.apache.a.a.d((byte)11, this.consumableItems.size()));

         for(iterator = this.consumableItems.iterator(); iterator.hasNext(); protocol.a((String)iterator.next())) {
            ;
         }
      }

      // Written only when setFields[0] is true, since the int alone cannot tell unset from zero.
      if(this.setFields[0]) {
         protocol.a(MAX_GIFTS_PER_COOL_DOWN_FIELD_DESC);
         protocol.a(this.maxGiftsPerCoolDown);
      }

      protocol.c();
      protocol.b();
   }

   /**
    * type, resources, coolDown and storeTtl always appear, with null spelled out for the object
    * fields. The optional fields appear only when present, so the text shows which of them were
    * set.
    */
   public String toString() {
      StringBuffer buffer = new StringBuffer("TGiftItemConfig(");
      buffer.append("type:");
      if(this.type == null) {
         buffer.append("null");
      } else {
         buffer.append(this.type);
      }

      buffer.append(", ");
      buffer.append("resources:");
      if(this.resources == null) {
         buffer.append("null");
      } else {
         buffer.append(this.resources);
      }

      if(this.hasConsumableItems()) {
         buffer.append(", ");
         buffer.append("consumableItems:");
         if(this.consumableItems == null) {
            buffer.append("null");
         } else {
            buffer.append(this.consumableItems);
         }
      }

      if(this.setFields[0]) {
         buffer.append(", ");
         buffer.append("maxGiftsPerCoolDown:");
         buffer.append(this.maxGiftsPerCoolDown);
      }

      buffer.append(", ");
      buffer.append("coolDown:");
      buffer.append(this.coolDown);
      buffer.append(", ");
      buffer.append("storeTtl:");
      buffer.append(this.storeTtl);
      if(this.hasReturnGift()) {
         buffer.append(", ");
         buffer.append("returnGift:");
         if(this.returnGift == null) {
            buffer.append("null");
         } else {
            buffer.append(this.returnGift);
         }
      }

      if(this.hasLifecycle()) {
         buffer.append(", ");
         buffer.append("lifecycle:");
         if(this.lifecycle == null) {
            buffer.append("null");
         } else {
            buffer.append(this.lifecycle);
         }
      }

      buffer.append(")");
      return buffer.toString();
   }

   /**
    * Checks required fields in the fixed order type, resources, coolDown, storeTtl and throws at
    * the first one missing, quoting the full toString in the message. Each present value and its
    * name then go to the helper a, and the optional lists go too when non-null.
    */
   public final void a() throws org.apache.a.a.h {
      if(!this.hasType()) {
         throw new org.apache.a.a.h("Required field \'type\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.type, "type");
         if(!this.hasResources()) {
            throw new org.apache.a.a.h("Required field \'resources\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.resources, "resources");
            // coolDown and storeTtl are required through their flags rather than their values, so
            // zero is accepted but a field that was never read is not.
            if(!this.setFields[1]) {
               throw new org.apache.a.a.h("Required field \'coolDown\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(Long.valueOf(this.coolDown), "coolDown");
               if(!this.setFields[2]) {
                  throw new org.apache.a.a.h("Required field \'storeTtl\' is unset! Struct:" + this.toString(), (byte)0);
               } else {
                  a(Long.valueOf(this.storeTtl), "storeTtl");
                  if(this.resources != null) {
                     a(this.resources, "resources");
                  }

                  if(this.consumableItems != null) {
                     a(this.consumableItems, "consumableItems");
                  }

                  if(this.lifecycle != null) {
                     a(this.lifecycle, "lifecycle");
                  }

               }
            }
         }
      }
   }
}
