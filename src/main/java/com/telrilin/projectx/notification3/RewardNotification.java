/*
 * Holds a reward notification made of three required strings, an optional map from string to long
 * and an optional list of CustomizationItem, and reads or writes it through a protocol object. The
 * reader loops over field headers until it meets type code 0 and fills each field whose id and
 * type code match. For the map and the list it reads a header and then exactly that many entries,
 * and each CustomizationItem reads its own fields. Only the strings are required: a() checks them
 * after a read and before a write. equals and hashCode treat null as a distinct state for every
 * field.
 */
package com.telrilin.projectx.notification3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

import com.telrilin.projectx.customization2.CustomizationItem;

public class RewardNotification extends k implements org.apache.a.c {
   private static final l STRUCT_DESC = new l("TRewardNotification");
   private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
   private static final org.apache.a.a.c TITLE_FIELD_DESC = new org.apache.a.a.c("title", (byte)11, (short)2);
   private static final org.apache.a.a.c TEXT_FIELD_DESC = new org.apache.a.a.c("text", (byte)11, (short)3);
   /**
    * Ids 10 and 11 pair with type codes 13 and 15, and the reader checks these same codes before
    * it reads a map or a list.
    */
   private static final org.apache.a.a.c CONSUMABLES_FIELD_DESC = new org.apache.a.a.c("consumables", (byte)13, (short)10);
   private static final org.apache.a.a.c CUSTOMIZATIONS_FIELD_DESC = new org.apache.a.a.c("customizations", (byte)15, (short)11);
   public String id;
   public String title;
   public String text;
   public HashMap<String, Long> consumables;
   public ArrayList<CustomizationItem> customizations;


   private boolean isSetId() {
      return this.id != null;
   }

   private boolean isSetTitle() {
      return this.title != null;
   }

   private boolean isSetText() {
      return this.text != null;
   }

   private boolean isSetConsumables() {
      return this.consumables != null;
   }

   private boolean isSetCustomizations() {
      return this.customizations != null;
   }

   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(other instanceof RewardNotification) {
         RewardNotification that = (RewardNotification)other;
         if(that == null) {
            return false;
         } else {
            boolean thisPresent = this.isSetId();
            boolean thatPresent = that.isSetId();
            // Returns false when only one id is null, or when both are set and differ; two null
            // ids compare equal.
            if((thisPresent || thatPresent) && (!thisPresent || !thatPresent || !this.id.equals(that.id))) {
               return false;
            } else {
               thisPresent = this.isSetTitle();
               thatPresent = that.isSetTitle();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  if(!this.title.equals(that.title)) {
                     return false;
                  }
               }

               thisPresent = this.isSetText();
               thatPresent = that.isSetText();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  if(!this.text.equals(that.text)) {
                     return false;
                  }
               }

               thisPresent = this.isSetConsumables();
               thatPresent = that.isSetConsumables();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  // HashMap equality ignores entry order, while the list comparison below depends
                  // on order and on CustomizationItem.equals.
                  if(!this.consumables.equals(that.consumables)) {
                     return false;
                  }
               }

               thisPresent = this.isSetCustomizations();
               thatPresent = that.isSetCustomizations();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  if(!this.customizations.equals(that.customizations)) {
                     return false;
                  }
               }

               return true;
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Uses the same scheme as the other notifications: a present or absent marker (131071 or
      // 524287) for each field, then its hash, each step multiplied by 8191 with int overflow
      // wrapping. For example, with all five fields null the seed is 532478.
      int hash = 8191 + (this.isSetId()?131071:524287);
      if(this.isSetId()) {
         hash = 8191 * hash + this.id.hashCode();
      }

      hash = 8191 * hash + (this.isSetTitle()?131071:524287);
      if(this.isSetTitle()) {
         hash = 8191 * hash + this.title.hashCode();
      }

      hash = 8191 * hash + (this.isSetText()?131071:524287);
      if(this.isSetText()) {
         hash = 8191 * hash + this.text.hashCode();
      }

      hash = 8191 * hash + (this.isSetConsumables()?131071:524287);
      if(this.isSetConsumables()) {
         hash = 8191 * hash + this.consumables.hashCode();
      }

      hash = 8191 * hash + (this.isSetCustomizations()?131071:524287);
      if(this.isSetCustomizations()) {
         hash = 8191 * hash + this.customizations.hashCode();
      }

      return hash;
   }

   @Override
   public final void a(g protocol) throws h {
      protocol.e();

      while(true) {
         org.apache.a.a.c field = protocol.g();
         if(field.b == 0) {
            protocol.f();
            this.a();
            return;
         }

         short fieldId = field.c;
         int index;
         switch(fieldId) {
         case 1:
            if(field.b != 11) {
               j.a(protocol, field.b);
               // Every case here continues the outer while loop directly, so no label is needed to
               // leave the nested switch.
               continue;
            }

            this.id = protocol.q();
            continue;
         case 2:
            if(field.b != 11) {
               j.a(protocol, field.b);
               continue;
            }

            this.title = protocol.q();
            continue;
         case 3:
            if(field.b != 11) {
               j.a(protocol, field.b);
               continue;
            }

            this.text = protocol.q();
            continue;
         default:
            switch(fieldId) {
            case 10:
               if(field.b != 13) {
                  j.a(protocol, field.b);
                  continue;
               }

               org.apache.a.a.e map = protocol.h();
               // Sizing the map to twice the entry count keeps it from resizing while it is
               // filled; for 5 entries the initial capacity is 10. A negative count makes the
               // HashMap constructor throw IllegalArgumentException.
               this.consumables = new HashMap<>(2 * map.c);

               for(index = 0; index < map.c; ++index) {
                  String key = protocol.q();
                  long value = protocol.o();
                  // A repeated key replaces the earlier value, so the map can end up smaller than
                  // the count in its header.
                  this.consumables.put(key, new Long(value));
               }
               continue;
            case 11:
               if(field.b != 15) {
                  j.a(protocol, field.b);
                  continue;
               }

               org.apache.a.a.d list = protocol.i();
               // Each element is a new CustomizationItem that consumes its own fields from the
               // same protocol, so the read position stays in step with the list.
               this.customizations = new ArrayList<>(list.b);

               for(index = 0; index < list.b; ++index) {
                  CustomizationItem item = new CustomizationItem();
                  item.a(protocol);
                  this.customizations.add(item);
               }
               continue;
            default:
               j.a(protocol, field.b);
               continue;
            }
         }
      }
   }

   @Override
   public final void b(g protocol) throws h {
      // Writing fails before any output when a required string is missing.
      this.a();
      protocol.a();
      if(this.id != null) {
         protocol.a(ID_FIELD_DESC);
         protocol.a(this.id);
      }

      if(this.title != null) {
         protocol.a(TITLE_FIELD_DESC);
         protocol.a(this.title);
      }

      if(this.text != null) {
         protocol.a(TEXT_FIELD_DESC);
         protocol.a(this.text);
      }

      if(this.consumables != null && this.isSetConsumables()) {
         protocol.a(CONSUMABLES_FIELD_DESC);
         // The header states the key type code, the value type code and the entry count. Entries
         // follow in HashMap iteration order, so the order of entries in the output is not fixed.
         // A null value in the map throws a NullPointerException at longValue().
         protocol.a(new org.apache.a.a.e((byte)11, (byte)10, this.consumables.size()));
         Iterator<String> keyIterator = this.consumables.keySet().iterator();

         while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            protocol.a(key);
            protocol.a(this.consumables.get(key).longValue());
         }
      }

      if(this.customizations != null && this.isSetCustomizations()) {
         protocol.a(CUSTOMIZATIONS_FIELD_DESC);
         // The element type code 12 and the list size come first, then each item writes itself in
         // list order.
         protocol.a(new org.apache.a.a.d((byte)12, this.customizations.size()));
         Iterator<CustomizationItem> itemIterator = this.customizations.iterator();

         while(itemIterator.hasNext()) {
            CustomizationItem item = itemIterator.next();
            item.b(protocol);
         }
      }

      protocol.c();
      protocol.b();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer("TRewardNotification(");
      buffer.append("id:");
      if(this.id == null) {
         buffer.append("null");
      } else {
         buffer.append(this.id);
      }

      buffer.append(", ");
      buffer.append("title:");
      if(this.title == null) {
         buffer.append("null");
      } else {
         buffer.append(this.title);
      }

      buffer.append(", ");
      buffer.append("text:");
      if(this.text == null) {
         buffer.append("null");
      } else {
         buffer.append(this.text);
      }

      // Unlike the strings, which print "null", a null map or list is left out of the text
      // entirely.
      if(this.isSetConsumables()) {
         buffer.append(", ");
         buffer.append("consumables:");
         if(this.consumables == null) {
            buffer.append("null");
         } else {
            buffer.append(this.consumables);
         }
      }

      if(this.isSetCustomizations()) {
         buffer.append(", ");
         buffer.append("customizations:");
         if(this.customizations == null) {
            buffer.append("null");
         } else {
            buffer.append(this.customizations);
         }
      }

      buffer.append(")");
      return buffer.toString();
   }

   @Override
   public final void a() throws org.apache.a.a.h {
      if(!this.isSetId()) {
         throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.id, "id");
         if(!this.isSetTitle()) {
            throw new org.apache.a.a.h("Required field \'title\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.title, "title");
            if(!this.isSetText()) {
               throw new org.apache.a.a.h("Required field \'text\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(this.text, "text");
               // The map and list are optional, so a() passes them on only when they are present
               // and never throws for their absence.
               if(this.consumables != null) {
                  a(this.consumables, "consumables");
               }

               if(this.customizations != null) {
                  a(this.customizations, "customizations");
               }

            }
         }
      }
   }
}
