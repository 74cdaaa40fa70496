/*
 * Represents one gift held by a user as a struct that decodes itself from a protocol object g,
 * validates itself and encodes itself back, with matching equals, hashCode and toString. The read
 * method a(g) fills fields by id and ends by calling a(), which demands every field except
 * giftSubId, and b(g) runs the same check before writing. Object fields are present when non-null,
 * while expirationTime relies on setFields[0], which only decoding sets.
 */
package com.telrilin.projectx.inventory2;

import com.telrilin.projectx.rpc.GiftState;
import com.telrilin.projectx.rpc.ItemType;
import com.telrilin.projectx.rpc.StatusCode;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class UserGift extends k implements org.apache.a.c {
   private static final l STRUCT_DESC = new l("TUserGift");
   /**
    * The shorts here are the ids 1 and 3 through 8 that the reader's switch matches, and the bytes
    * are what it requires of each header. No field uses id 2.
    */
   private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
   private static final org.apache.a.a.c GIFT_TYPE_FIELD_DESC = new org.apache.a.a.c("giftType", (byte)8, (short)3);
   private static final org.apache.a.a.c GIFT_SUB_ID_FIELD_DESC = new org.apache.a.a.c("giftSubId", (byte)11, (short)4);
   private static final org.apache.a.a.c SENDER_AUTH_TYPE_FIELD_DESC = new org.apache.a.a.c("senderAuthType", (byte)8, (short)5);
   private static final org.apache.a.a.c SENDER_SOCIAL_ID_FIELD_DESC = new org.apache.a.a.c("senderSocialId", (byte)11, (short)6);
   private static final org.apache.a.a.c EXPIRATION_TIME_FIELD_DESC = new org.apache.a.a.c("expirationTime", (byte)10, (short)7);
   private static final org.apache.a.a.c STATE_FIELD_DESC = new org.apache.a.a.c("state", (byte)8, (short)8);
   public String id;
   public ItemType giftType;
   public String giftSubId;
   public StatusCode senderAuthType;
   public String senderSocialId;
   /**
    * Required, but a long cannot be null, so its presence lives in setFields[0]; equals and
    * hashCode still use the value alone.
    */
   public long expirationTime;
   public GiftState state;
   // [0] expirationTime
   private boolean[] setFields = new boolean[1];

   /**
    * Presence for object fields is a null check, shared by equals, hashCode, toString and a().
    */
   private boolean hasId() {
      return this.id != null;
   }

   private boolean hasGiftType() {
      return this.giftType != null;
   }

   private boolean hasGiftSubId() {
      return this.giftSubId != null;
   }

   private boolean hasSenderAuthType() {
      return this.senderAuthType != null;
   }

   private boolean hasSenderSocialId() {
      return this.senderSocialId != null;
   }

   private boolean hasState() {
      return this.state != null;
   }

   /**
    * Requires both sides to agree on each object field's presence and then on its value.
    * expirationTime is compared by value only, so two gifts that differ just in whether it was
    * decoded are equal when both hold the same number, such as 0.
    */
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(!(other instanceof UserGift)) {
         return false;
      } else {
         UserGift that = (UserGift)other;
         if(that == null) {
            return false;
         }

         boolean thisPresent = this.hasId();
         boolean thatPresent = that.hasId();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.id.equals(that.id)) {
               return false;
            }
         }

         thisPresent = this.hasGiftType();
         thatPresent = that.hasGiftType();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.giftType.equals(that.giftType)) {
               return false;
            }
         }

         thisPresent = this.hasGiftSubId();
         thatPresent = that.hasGiftSubId();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.giftSubId.equals(that.giftSubId)) {
               return false;
            }
         }

         thisPresent = this.hasSenderAuthType();
         thatPresent = that.hasSenderAuthType();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.senderAuthType.equals(that.senderAuthType)) {
               return false;
            }
         }

         thisPresent = this.hasSenderSocialId();
         thatPresent = that.hasSenderSocialId();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.senderSocialId.equals(that.senderSocialId)) {
               return false;
            }
         }

         if(this.expirationTime != that.expirationTime) {
            return false;
         }

         thisPresent = this.hasState();
         thatPresent = that.hasState();
         if(thisPresent || thatPresent) {
            if(!thisPresent || !thatPresent) {
               return false;
            }
            if(!this.state.equals(that.state)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Uses the same scheme as equals: multiply by 8191, add 131071 when a field is present or
    * 524287 when it is absent, then add the value when present. Enum-typed fields add their value
    * member and strings add their String hashCode. Starting from 1 with id absent gives 1*8191 +
    * 524287 = 532478, and the next step multiplies that by 8191, which already passes int range
    * and wraps.
    */
   public int hashCode() {
      int hash = 1;
      hash = hash * 8191 + (this.hasId() ? 131071 : 524287);
      if(this.hasId()) {
         hash = hash * 8191 + this.id.hashCode();
      }

      hash = hash * 8191 + (this.hasGiftType() ? 131071 : 524287);
      if(this.hasGiftType()) {
         hash = hash * 8191 + this.giftType.value;
      }

      hash = hash * 8191 + (this.hasGiftSubId() ? 131071 : 524287);
      if(this.hasGiftSubId()) {
         hash = hash * 8191 + this.giftSubId.hashCode();
      }

      hash = hash * 8191 + (this.hasSenderAuthType() ? 131071 : 524287);
      if(this.hasSenderAuthType()) {
         hash = hash * 8191 + this.senderAuthType.value;
      }

      hash = hash * 8191 + (this.hasSenderSocialId() ? 131071 : 524287);
      if(this.hasSenderSocialId()) {
         hash = hash * 8191 + this.senderSocialId.hashCode();
      }

      hash = hash * 8191 + org.apache.a.d.a(this.expirationTime);

      hash = hash * 8191 + (this.hasState() ? 131071 : 524287);
      if(this.hasState()) {
         hash = hash * 8191 + this.state.value;
      }

      return hash;
   }

   /**
    * Dispatches each header by its short id and takes a value only when the header's byte equals
    * the byte the matching descriptor declares. Otherwise, and for id 2 or any unknown id, it
    * passes the byte to j.a. A header byte of 0 ends the loop and runs a(), so a gift missing any
    * required field throws here.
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

         switch(field.c) {
         case 1:
            if(field.b == 11) {
               this.id = protocol.q();
               break;
            }

            j.a(protocol, field.b);
            break;
         case 2:
         default:
            j.a(protocol, field.b);
            break;
         case 3:
            if(field.b == 8) {
               this.giftType = ItemType.fromValue(protocol.n());
               break;
            }

            j.a(protocol, field.b);
            break;
         case 4:
            if(field.b == 11) {
               this.giftSubId = protocol.q();
               break;
            }

            j.a(protocol, field.b);
            break;
         case 5:
            if(field.b == 8) {
               // senderAuthType is typed StatusCode and decoded through StatusCode.fromValue; b(g)
               // writes its value member back.
               this.senderAuthType = StatusCode.fromValue(protocol.n());
               break;
            }

            j.a(protocol, field.b);
            break;
         case 6:
            if(field.b == 11) {
               this.senderSocialId = protocol.q();
               break;
            }

            j.a(protocol, field.b);
            break;
         case 7:
            if(field.b == 10) {
               this.expirationTime = protocol.o();
               // Only this case sets the flag that a() demands, so a mismatched byte at id 7 makes
               // the decode fail validation.
               this.setFields[0] = true;
               break;
            }

            j.a(protocol, field.b);
            break;
         case 8:
            if(field.b == 8) {
               this.state = GiftState.fromValue(protocol.n());
               break;
            }

            j.a(protocol, field.b);
         }
      }
   }

   /**
    * Validates first, so by the time fields are written, id, giftType, senderAuthType,
    * senderSocialId and state are non-null and their guards always pass; giftSubId is the one
    * field that may be skipped. Fields go out in ascending id order, and expirationTime is written
    * unconditionally.
    */
   public final void b(g protocol) throws h {
      this.a();
      protocol.a();
      if(this.id != null) {
         protocol.a(ID_FIELD_DESC);
         protocol.a(this.id);
      }

      if(this.giftType != null) {
         protocol.a(GIFT_TYPE_FIELD_DESC);
         protocol.a(this.giftType.value);
      }

      if(this.giftSubId != null && this.hasGiftSubId()) {
         protocol.a(GIFT_SUB_ID_FIELD_DESC);
         protocol.a(this.giftSubId);
      }

      if(this.senderAuthType != null) {
         protocol.a(SENDER_AUTH_TYPE_FIELD_DESC);
         protocol.a(this.senderAuthType.value);
      }

      if(this.senderSocialId != null) {
         protocol.a(SENDER_SOCIAL_ID_FIELD_DESC);
         protocol.a(this.senderSocialId);
      }

      protocol.a(EXPIRATION_TIME_FIELD_DESC);
      protocol.a(this.expirationTime);
      if(this.state != null) {
         protocol.a(STATE_FIELD_DESC);
         protocol.a(this.state.value);
      }

      protocol.c();
      protocol.b();
   }

   /**
    * Every field is printed, with null spelled out, except giftSubId, which is left out entirely
    * when absent.
    */
   public String toString() {
      StringBuffer buffer = new StringBuffer("TUserGift(");
      buffer.append("id:");
      if(this.id == null) {
         buffer.append("null");
      } else {
         buffer.append(this.id);
      }

      buffer.append(", ");
      buffer.append("giftType:");
      if(this.giftType == null) {
         buffer.append("null");
      } else {
         buffer.append(this.giftType);
      }

      if(this.hasGiftSubId()) {
         buffer.append(", ");
         buffer.append("giftSubId:");
         if(this.giftSubId == null) {
            buffer.append("null");
         } else {
            buffer.append(this.giftSubId);
         }
      }

      buffer.append(", ");
      buffer.append("senderAuthType:");
      if(this.senderAuthType == null) {
         buffer.append("null");
      } else {
         buffer.append(this.senderAuthType);
      }

      buffer.append(", ");
      buffer.append("senderSocialId:");
      if(this.senderSocialId == null) {
         buffer.append("null");
      } else {
         buffer.append(this.senderSocialId);
      }

      buffer.append(", ");
      buffer.append("expirationTime:");
      buffer.append(this.expirationTime);
      buffer.append(", ");
      buffer.append("state:");
      if(this.state == null) {
         buffer.append("null");
      } else {
         buffer.append(this.state);
      }

      buffer.append(")");
      return buffer.toString();
   }

   /**
    * Checks id, giftType, senderAuthType, senderSocialId, expirationTime and state in that order
    * and throws at the first one missing, quoting toString in the message. giftSubId is never
    * checked, which makes it the only optional field. Each present value goes with its name to the
    * helper a.
    */
   public final void a() throws org.apache.a.a.h {
      if(!this.hasId()) {
         throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.id, "id");
         if(!this.hasGiftType()) {
            throw new org.apache.a.a.h("Required field \'giftType\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.giftType, "giftType");
            if(!this.hasSenderAuthType()) {
               throw new org.apache.a.a.h("Required field \'senderAuthType\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(this.senderAuthType, "senderAuthType");
               if(!this.hasSenderSocialId()) {
                  throw new org.apache.a.a.h("Required field \'senderSocialId\' is unset! Struct:" + this.toString(), (byte)0);
               } else {
                  a(this.senderSocialId, "senderSocialId");
                  if(!this.setFields[0]) {
                     throw new org.apache.a.a.h("Required field \'expirationTime\' is unset! Struct:" + this.toString(), (byte)0);
                  } else {
                     a(Long.valueOf(this.expirationTime), "expirationTime");
                     if(!this.hasState()) {
                        throw new org.apache.a.a.h("Required field \'state\' is unset! Struct:" + this.toString(), (byte)0);
                     } else {
                        a(this.state, "state");
                     }
                  }
               }
            }
         }
      }
   }
}
