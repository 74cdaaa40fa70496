/*
 * Holds a payment notification made of two strings and two longs, and reads it from or writes it
 * to a protocol object one field at a time. Reading loops over field headers until it meets type
 * code 0, stores each value whose id and type code match, and passes any other field to j.a. It
 * then calls a() to check the required fields. Writing calls a() first. A long cannot be null, so
 * setFlags records whether each long was read, and only the reader sets those flags; a hand-built
 * object therefore fails a(), and so fails b().
 */
package com.telrilin.projectx.notification3;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class PaymentNotification extends k implements org.apache.a.c {
   private static final l STRUCT_DESC = new l("TPaymentNotification");
   /**
    * Each descriptor holds the field name, a type code and the field id. The ids 1, 2, 20 and 21
    * must match the case labels in the reader.
    */
   private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
   private static final org.apache.a.a.c PAYMENT_ID_FIELD_DESC = new org.apache.a.a.c("paymentId", (byte)11, (short)2);
   private static final org.apache.a.a.c EXPIRATION_TIME_FIELD_DESC = new org.apache.a.a.c("expirationTime", (byte)10, (short)20);
   private static final org.apache.a.a.c SEND_TIME_FIELD_DESC = new org.apache.a.a.c("sendTime", (byte)10, (short)21);
   public String id;
   public String paymentId;
   public long expirationTime;
   public long sendTime;
   // [0] expirationTime is set, [1] sendTime is set
   private boolean[] setFlags = new boolean[2];


   private boolean isSetId() {
      return this.id != null;
   }

   private boolean isSetPaymentId() {
      return this.paymentId != null;
   }

   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(other instanceof PaymentNotification) {
         PaymentNotification that = (PaymentNotification)other;
         if(that == null) {
            return false;
         } else {
            boolean thisPresent = this.isSetId();
            boolean thatPresent = that.isSetId();
            // Returns false when only one id is null, or when both are set and differ; two null
            // ids count as equal.
            if((thisPresent || thatPresent) && (!thisPresent || !thatPresent || !this.id.equals(that.id))) {
               return false;
            } else {
               thisPresent = this.isSetPaymentId();
               thatPresent = that.isSetPaymentId();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  if(!this.paymentId.equals(that.paymentId)) {
                     return false;
                  }
               }

               // The longs are compared directly and setFlags is not compared, so a read object
               // can equal a hand-built one that holds the same values.
               if(this.expirationTime != that.expirationTime) {
                  return false;
               } else {
                  if(this.sendTime != that.sendTime) {
                     return false;
                  }

                  return true;
               }
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // With id set the seed is 8191 + 131071 = 139262, and with id null it is 8191 + 524287 =
      // 532478. Each later step multiplies by 8191 and lets int overflow wrap.
      int hash = 8191 + (this.isSetId()?131071:524287);
      if(this.isSetId()) {
         hash = 8191 * hash + this.id.hashCode();
      }

      hash = 8191 * hash + (this.isSetPaymentId()?131071:524287);
      if(this.isSetPaymentId()) {
         hash = 8191 * hash + this.paymentId.hashCode();
      }

      hash = 8191 * hash + org.apache.a.d.a(this.expirationTime);
      hash = 8191 * hash + org.apache.a.d.a(this.sendTime);
      return hash;
   }

   @Override
   public final void a(g protocol) throws h {
      protocol.e();

      while(true) {
         org.apache.a.a.c field = protocol.g();
         // Type code 0 ends the struct. The check in a() runs only after f(), so a missing field
         // is reported only once the whole struct has been consumed.
         if(field.b == 0) {
            protocol.f();
            this.a();
            return;
         }

         short fieldId = field.c;
         // Ids 20 and 21 sit in a nested switch under default, so this label lets the inner breaks
         // leave both switches and return to the loop.
         label32:
         switch(fieldId) {
         case 1:
            // With the wrong type code the value goes to j.a and is not stored, so id stays null
            // and a() throws later.
            if(field.b != 11) {
               j.a(protocol, field.b);
               break;
            }

            this.id = protocol.q();
            break;
         case 2:
            if(field.b != 11) {
               j.a(protocol, field.b);
               break;
            }

            this.paymentId = protocol.q();
            break;
         default:
            switch(fieldId) {
            case 20:
               if(field.b != 10) {
                  j.a(protocol, field.b);
                  break label32;
               }

               this.expirationTime = protocol.o();
               // This flag is the only record that expirationTime arrived, because 0 is also a
               // legal value.
               this.setFlags[0] = true;
               break label32;
            case 21:
               if(field.b != 10) {
                  j.a(protocol, field.b);
                  break label32;
               }

               this.sendTime = protocol.o();
               this.setFlags[1] = true;
               break label32;
            default:
               j.a(protocol, field.b);
               break label32;
            }
         }
      }
   }

   @Override
   public final void b(g protocol) throws h {
      // Validating first means nothing is written when a required field is missing.
      this.a();
      protocol.a();
      if(this.id != null) {
         protocol.a(ID_FIELD_DESC);
         protocol.a(this.id);
      }

      if(this.paymentId != null) {
         protocol.a(PAYMENT_ID_FIELD_DESC);
         protocol.a(this.paymentId);
      }

      // The longs are always written, while the strings are written only when they are non-null.
      protocol.a(EXPIRATION_TIME_FIELD_DESC);
      protocol.a(this.expirationTime);
      protocol.a(SEND_TIME_FIELD_DESC);
      protocol.a(this.sendTime);
      protocol.c();
      protocol.b();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer("TPaymentNotification(");
      buffer.append("id:");
      if(this.id == null) {
         buffer.append("null");
      } else {
         buffer.append(this.id);
      }

      buffer.append(", ");
      buffer.append("paymentId:");
      if(this.paymentId == null) {
         buffer.append("null");
      } else {
         buffer.append(this.paymentId);
      }

      buffer.append(", ");
      buffer.append("expirationTime:");
      buffer.append(this.expirationTime);
      buffer.append(", ");
      buffer.append("sendTime:");
      buffer.append(this.sendTime);
      buffer.append(")");
      return buffer.toString();
   }

   @Override
   public final void a() throws org.apache.a.a.h {
      if(!this.isSetId()) {
         // The checks run in declaration order and stop at the first missing field. Each message
         // embeds the toString() output.
         throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.id, "id");
         if(!this.isSetPaymentId()) {
            throw new org.apache.a.a.h("Required field \'paymentId\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.paymentId, "paymentId");
            if(!this.setFlags[0]) {
               throw new org.apache.a.a.h("Required field \'expirationTime\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(Long.valueOf(this.expirationTime), "expirationTime");
               if(!this.setFlags[1]) {
                  throw new org.apache.a.a.h("Required field \'sendTime\' is unset! Struct:" + this.toString(), (byte)0);
               } else {
                  a(Long.valueOf(this.sendTime), "sendTime");
               }
            }
         }
      }
   }
}
