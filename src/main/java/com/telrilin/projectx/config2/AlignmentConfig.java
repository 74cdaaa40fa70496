/*
 * Holds an int count and an optional double, read and written field by field through the g
 * protocol object, with equality, hashing and text output that agree on which fields matter.
 * Reading loops over incoming fields and fills ids 1 and 2 when they arrive with the expected type
 * code. It then runs the check a(), which rejects the struct if freeResets never arrived. Writing
 * runs the same check before any output, always emits freeResets, and emits resetPrise only when
 * its presence flag is set.
 */
package com.telrilin.projectx.config2;

import org.apache.a.c;
import org.apache.a.d;
import org.apache.a.k;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class AlignmentConfig extends k implements c {
   private static final l STRUCT_DESC = new l("TAlignmentConfig");
   private static final org.apache.a.a.c FREE_RESETS_FIELD_DESC = new org.apache.a.a.c("freeResets", (byte)8, (short)1);
   private static final org.apache.a.a.c RESET_PRISE_FIELD_DESC = new org.apache.a.a.c("resetPrise", (byte)4, (short)2);
   private int freeResets;
   private double resetPrise;
   // presence flags: [0] freeResets, [1] resetPrise
   private boolean[] setFlags = new boolean[2];

   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof AlignmentConfig) {
         return this.isEqualTo((AlignmentConfig)that);
      } else {
         return false;
      }
   }

   /**
    * freeResets is compared by value alone, even when it was never set. resetPrise must be present
    * on both or on neither, and its value counts only when both have it. For example, two objects
    * with freeResets 3 and no resetPrise are equal whatever resetPrise holds.
    */
   public final boolean isEqualTo(AlignmentConfig that) {
      if(that == null) {
         return false;
      } else {
         if(this.freeResets != that.freeResets) {
            return false;
         }

         boolean thisPresentResetPrise = this.setFlags[1];
         boolean thatPresentResetPrise = that.setFlags[1];
         if(thisPresentResetPrise || thatPresentResetPrise) {
            if(!thisPresentResetPrise || !thatPresentResetPrise) {
               return false;
            }

            // Plain != on doubles means two objects that both hold NaN compare unequal, while 0.0
            // and -0.0 compare equal.
            if(this.resetPrise != that.resetPrise) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 8191 and adds, and presence adds 131071 or 524287, so set and
      // unset resetPrise hash differently. For example, freeResets 2 with no resetPrise gives
      // 8193, then 8193*8191+524287 = 67633150.
      int hashCode = 1;
      hashCode = hashCode * 8191 + this.freeResets;
      hashCode = hashCode * 8191 + (this.setFlags[1]?131071:524287);
      hashCode = this.setFlags[1]?hashCode * 8191 + d.a(this.resetPrise):hashCode;
      return hashCode;
   }

   @Override
   public final void a(g iprot) throws org.apache.a.h {
      iprot.e();

      while(true) {
         org.apache.a.a.c schemeField = iprot.g();
         // A field header with type code 0 ends the struct, and the check runs at once, so input
         // lacking freeResets fails during the read.
         if(schemeField.b == 0) {
            iprot.f();
            this.a();
            return;
         }

         switch(schemeField.c) {
         case 1:
            // The accepted type code is the 8 given in FREE_RESETS_FIELD_DESC. A mismatched type
            // or an unknown id is passed to j.a and the loop moves on to the next header.
            if(schemeField.b == 8) {
               this.freeResets = iprot.n();
               this.setFlags[0] = true;
            } else {
               j.a(iprot, schemeField.b);
            }
            break;
         case 2:
            if(schemeField.b == 4) {
               this.resetPrise = iprot.p();
               this.setFlags[1] = true;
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
   public final void b(g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
      // The check comes before oprot.a(), so an invalid struct throws before anything is written.
      this.a();
      oprot.a();
      oprot.a(FREE_RESETS_FIELD_DESC);
      oprot.a(this.freeResets);
      if(this.setFlags[1]) {
         oprot.a(RESET_PRISE_FIELD_DESC);
         oprot.a(this.resetPrise);
      }

      oprot.c();
      oprot.b();
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("TAlignmentConfig(");
      sb.append("freeResets:");
      sb.append(this.freeResets);
      if(this.setFlags[1]) {
         sb.append(", ");
         sb.append("resetPrise:");
         sb.append(this.resetPrise);
      }

      sb.append(")");
      return sb.toString();
   }

   @Override
   public final void a() throws org.apache.a.a.h {
      if(!this.setFlags[0]) {
         // The message embeds toString(), which still prints freeResets as 0 when it is unset.
         throw new org.apache.a.a.h("Required field \'freeResets\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(Integer.valueOf(this.freeResets), "freeResets");
      }
   }
}
