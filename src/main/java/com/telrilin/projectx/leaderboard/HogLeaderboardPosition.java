/*
 * Holds one record of three required fields (a StatusCode authType, a socialId string and a long
 * value) and moves it to and from a g object field by field. Reading loops over entries from g()
 * until one whose b is 0, stores each field whose id and byte code both match, and only then
 * validates. Writing validates first and then emits the fields in id order. So a() decides in both
 * directions whether an incomplete record throws. equals and hashCode both treat a null field as a
 * state of its own, so they agree.
 */
package com.telrilin.projectx.leaderboard;

import com.telrilin.projectx.rpc.StatusCode;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.d;
import org.apache.a.h;
import org.apache.a.k;

public class HogLeaderboardPosition extends k implements c {
   private static final l STRUCT_DESC = new l("THogLeaderboardPosition");
   /**
    * Each descriptor pairs a byte code with a short id; a(g) matches incoming entries against
    * both, and b(g) writes the descriptor ahead of the value.
    */
   private static final org.apache.a.a.c AUTH_TYPE_FIELD_DESC = new org.apache.a.a.c("authType", (byte)8, (short)1);
   private static final org.apache.a.a.c SOCIAL_ID_FIELD_DESC = new org.apache.a.a.c("socialId", (byte)11, (short)2);
   private static final org.apache.a.a.c VALUE_FIELD_DESC = new org.apache.a.a.c("value", (byte)10, (short)3);
   public StatusCode authType;
   public String socialId;
   /**
    * A primitive long cannot be null, so absence is tracked in setFlags[0]. That flag is set only
    * in a(g), so an instance filled by assigning value directly fails a() on 'value'.
    */
   public long value;
   // records whether the primitive 'value' field has been assigned
   private boolean[] setFlags = new boolean[1];

   private boolean hasAuthType() {
      return this.authType != null;
   }

   private boolean hasSocialId() {
      return this.socialId != null;
   }

   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(other instanceof HogLeaderboardPosition) {
         HogLeaderboardPosition that = (HogLeaderboardPosition)other;
         if(that == null) {
            return false;
         } else {
            boolean thisPresent = this.hasAuthType();
            boolean thatPresent = that.hasAuthType();
            if(thisPresent || thatPresent) {
               if(!thisPresent || !thatPresent) {
                  return false;
               }

               if(!this.authType.equals(that.authType)) {
                  return false;
               }
            }

            thisPresent = this.hasSocialId();
            thatPresent = that.hasSocialId();
            if(thisPresent || thatPresent) {
               if(!thisPresent || !thatPresent) {
                  return false;
               }

               if(!this.socialId.equals(that.socialId)) {
                  return false;
               }
            }

            // setFlags plays no part in equality, so an unread 0 equals a read 0.
            return this.value != that.value?false:true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each field adds a marker (131071 if present, 524287 if absent) and, when present, its own
      // hash after a multiply by 8191, all in wrapping int arithmetic. Example with both strings
      // null: 8191 + 524287 = 532478; times 8191 wraps to 66560002; plus 524287 gives 67084289,
      // and the result is 67084289 * 8191 + d.a(value).
      int hash = 8191;
      int partial;
      if(this.hasAuthType()) {
         partial = 131071;
      } else {
         partial = 524287;
      }

      partial = hash + partial;
      hash = partial;
      if(this.hasAuthType()) {
         hash = partial * 8191 + this.authType.value;
      }

      partial = hash * 8191;
      int marker;
      if(this.hasSocialId()) {
         marker = 131071;
      } else {
         marker = 524287;
      }

      partial += marker;
      hash = partial;
      if(this.hasSocialId()) {
         hash = partial * 8191 + this.socialId.hashCode();
      }

      return hash * 8191 + d.a(this.value);
   }

   @Override
   public final void a(g protocol) throws h {
      protocol.e();

      while(true) {
         org.apache.a.a.c field = protocol.g();
         // Validation waits for the terminating entry, so fields may arrive in any order and a
         // repeated id overwrites the earlier value.
         if(field.b == 0) {
            protocol.f();
            this.a();
            return;
         }

         switch(field.c) {
         case 1:
            if(field.b == 8) {
               this.authType = StatusCode.fromValue(protocol.n());
            } else {
               j.a(protocol, field.b);
            }
            break;
         case 2:
            if(field.b == 11) {
               this.socialId = protocol.q();
            } else {
               j.a(protocol, field.b);
            }
            break;
         case 3:
            if(field.b == 10) {
               this.value = protocol.o();
               this.setFlags[0] = true;
            } else {
               j.a(protocol, field.b);
            }
            break;
         default:
            j.a(protocol, field.b);
         }
      }
   }

   @Override
   public final void b(g protocol) throws h {
      // Validating first means an incomplete record throws before anything is written; value is
      // then written unconditionally because a() has already required it.
      this.a();
      protocol.a();
      if(this.authType != null) {
         protocol.a(AUTH_TYPE_FIELD_DESC);
         protocol.a(this.authType.value);
      }

      if(this.socialId != null) {
         protocol.a(SOCIAL_ID_FIELD_DESC);
         protocol.a(this.socialId);
      }

      protocol.a(VALUE_FIELD_DESC);
      protocol.a(this.value);
      protocol.c();
      protocol.b();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer("THogLeaderboardPosition(");
      buffer.append("authType:");
      if(this.authType == null) {
         buffer.append("null");
      } else {
         buffer.append(this.authType);
      }

      buffer.append(", ");
      buffer.append("socialId:");
      if(this.socialId == null) {
         buffer.append("null");
      } else {
         buffer.append(this.socialId);
      }

      buffer.append(", ");
      buffer.append("value:").append(this.value);
      buffer.append(")");
      return buffer.toString();
   }

   @Override
   public final void a() throws org.apache.a.a.h {
      // Checks run in id order and stop at the first gap, so a record missing both authType and
      // socialId names only authType.
      if(!this.hasAuthType()) {
         throw new org.apache.a.a.h("Required field \'authType\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.authType, "authType");
         if(!this.hasSocialId()) {
            throw new org.apache.a.a.h("Required field \'socialId\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.socialId, "socialId");
            if(!this.setFlags[0]) {
               throw new org.apache.a.a.h("Required field \'value\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(Long.valueOf(this.value), "value");
            }
         }
      }
   }
}
