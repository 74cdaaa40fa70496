/*
 * Carries a pair of required strings, itemId and textValue. a(g) reads them by numeric id and then
 * validates; b(g) validates and then writes them in id order. Localization stores these objects as
 * map values and calls both methods on each one, so their validation errors surface through it.
 */
package com.telrilin.projectx.activity;

import org.apache.a.c;
import org.apache.a.k;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class LocalizationEntry extends k implements c {
   private static final l STRUCT_DESC = new l("TLocEntry");
   private static final org.apache.a.a.c ITEM_ID_FIELD_DESC = new org.apache.a.a.c("itemId", (byte)11, (short)1);
   private static final org.apache.a.a.c TEXT_VALUE_FIELD_DESC = new org.apache.a.a.c("textValue", (byte)11, (short)2);
   /**
    * itemId has no accessor in this class; only a(g) sets it, yet it counts in equals, hashCode
    * and toString.
    */
   private String itemId;
   public String textValue;


   private boolean isItemIdSet() {
      return this.itemId != null;
   }

   private boolean isTextValueSet() {
      return this.textValue != null;
   }

   /**
    * Each field must be either unset (null) in both objects or set and String-equal in both.
    */
   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof LocalizationEntry) {
         LocalizationEntry that1 = (LocalizationEntry)that;
         if(that1 == null) {
            return false;
         } else {
            boolean this_present_itemId = this.isItemIdSet();
            boolean that_present_itemId = that1.isItemIdSet();
            if(this_present_itemId || that_present_itemId) {
               if(!this_present_itemId || !that_present_itemId) {
                  return false;
               }

               if(!this.itemId.equals(that1.itemId)) {
                  return false;
               }
            }

            boolean present_textValue = this.isTextValueSet();
            boolean that_present_textValue = that1.isTextValueSet();
            if(present_textValue || that_present_textValue) {
               if(!present_textValue || !that_present_textValue) {
                  return false;
               }

               if(!this.textValue.equals(that1.textValue)) {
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
    * Worked example with both fields unset: 1*8191+524287 = 532478; then 532478*8191 = 4361527298
    * wraps past the int range to 66560002, and adding 524287 gives 67084289, with no value hashes
    * added because both fields are null.
    */
   @Override
   public int hashCode() {
      int hashCode = 1;
      boolean present_itemId = this.isItemIdSet();
      hashCode = hashCode * 8191 + (present_itemId?131071:524287);
      if(present_itemId) {
         hashCode = hashCode * 8191 + this.itemId.hashCode();
      }

      boolean present_textValue = this.isTextValueSet();
      hashCode = hashCode * 8191 + (present_textValue?131071:524287);
      if(present_textValue) {
         hashCode = hashCode * 8191 + this.textValue.hashCode();
      }

      return hashCode;
   }

   /**
    * Only ids 1 and 2 carrying type code 11 are stored; other ids or mismatched types are passed
    * to j.a with their type code, and reading ends at the end marker with a call to a().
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
               this.itemId = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 2:
            if(field.b == 11) {
               this.textValue = iprot.q();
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
    * Once a() passes, both fields are non-null, so every successful write emits itemId and then
    * textValue.
    */
   @Override
   public final void b(g oprot) throws org.apache.a.h {
      this.a();
      oprot.a();
      if(this.itemId != null) {
         oprot.a(ITEM_ID_FIELD_DESC);
         oprot.a(this.itemId);
      }

      if(this.textValue != null) {
         oprot.a(TEXT_VALUE_FIELD_DESC);
         oprot.a(this.textValue);
      }

      oprot.c();
      oprot.b();
   }

   /**
    * Both fields are always printed; for example, an entry with itemId "x" and textValue "Hi"
    * gives TLocEntry(itemId:x, textValue:Hi).
    */
   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("TLocEntry(");
      sb.append("itemId:");
      if(this.itemId == null) {
         sb.append("null");
      } else {
         sb.append(this.itemId);
      }

      sb.append(", ");
      sb.append("textValue:");
      if(this.textValue == null) {
         sb.append("null");
      } else {
         sb.append(this.textValue);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks itemId before textValue, so when both are missing only itemId is named in the error.
    */
   @Override
   public final void a() throws org.apache.a.a.h {
      if(!this.isItemIdSet()) {
         throw new org.apache.a.a.h("Required field \'itemId\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.itemId, "itemId");
         if(!this.isTextValueSet()) {
            throw new org.apache.a.a.h("Required field \'textValue\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.textValue, "textValue");
         }
      }
   }
}
