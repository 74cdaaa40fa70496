/*
 * Wraps one optional byte array for the same g protocol read and write cycle, with presence
 * meaning only that data is non-null. Reading stores the array when field 1 arrives with type code
 * 11, and writing emits field 1 only for non-null data. The check a() is empty, so a wrapper
 * without data reads and writes without error.
 */
package com.telrilin.projectx.config2;

import org.apache.a.c;
import org.apache.a.d;
import org.apache.a.k;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class BinaryWrapper extends k implements c {
   private static final l STRUCT_DESC = new l("TBinaryWrapper");
   private static final org.apache.a.a.c DATA_FIELD_DESC = new org.apache.a.a.c("data", (byte)11, (short)1);
   private byte[] data;

   private boolean isSetData() {
      return this.data != null;
   }

   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof BinaryWrapper) {
         BinaryWrapper that1 = (BinaryWrapper)that;
         if(that1 == null) {
            return false;
         } else {
            boolean this_present_data = this.isSetData();
            boolean that_present_data = that1.isSetData();
            // Two wrappers that both hold null data are equal, and a null array never equals an
            // empty one.
            if(this_present_data || that_present_data) {
               if(!this_present_data || !that_present_data) {
                  return false;
               }

               // Arrays are compared by content through d.a, and hashCode below hashes the array's
               // content too, so equal wrappers hash alike.
               if(d.a(this.data, that1.data) != 0) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int hashCode = 1;
      // An unset wrapper always hashes to 1*8191+524287 = 532478, and a set one mixes in the array
      // content, so arrays with the same bytes give the same hash.
      hashCode = hashCode * 8191 + (this.isSetData()?131071:524287);
      hashCode = this.isSetData()?hashCode * 8191 + java.util.Arrays.hashCode(this.data):hashCode;
      return hashCode;
   }

   @Override
   public final void a(g iprot) throws org.apache.a.h {
      iprot.e();

      while(true) {
         org.apache.a.a.c schemeField = iprot.g();
         // Unlike the other structs, reading ends without calling a(), because no field is
         // required.
         if(schemeField.b == 0) {
            iprot.f();
            return;
         }

         switch(schemeField.c) {
         case 1:
            if(schemeField.b == 11) {
               // A repeated field 1 replaces the earlier array, so the last one read wins.
               this.data = iprot.r();
            } else {
               j.a(iprot, schemeField.b);
            }
            break;
         default:
            j.a(iprot, schemeField.b);
         }
      }
   }

   @Override
   public final void b(g oprot) throws org.apache.a.b.c {
      oprot.a();
      // When data is null, the struct is written with no fields at all.
      if(this.data != null && this.isSetData()) {
         oprot.a(DATA_FIELD_DESC);
         oprot.a(this.data);
      }

      oprot.c();
      oprot.b();
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("TBinaryWrapper(");
      // A null array is left out entirely, so an empty wrapper prints as TBinaryWrapper().
      if(this.isSetData()) {
         sb.append("data:");
         if(this.data == null) {
            sb.append("null");
         } else {
            d.a(this.data, sb);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   @Override
   public final void a() {
   }
}
