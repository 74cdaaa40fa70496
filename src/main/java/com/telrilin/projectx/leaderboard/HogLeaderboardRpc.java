/*
 * Carries one remote call that takes appId and hogId strings and answers with a list of
 * HogLeaderboardPosition or a ProjectXException. HogLeaderboardClient drives it:
 * sendGetHogLeaderboard writes an f holding the name getHogLeaderboard and a fresh seqid, then a
 * GetHogLeaderboardArgs, then calls s().a() on the output. receiveGetHogLeaderboard reads the
 * reply's f and checks it against that same seqid. It then reads a GetHogLeaderboardResult whose
 * list it returns or whose exception it throws. Because the two calls share seqid, each send must
 * be matched by its receive before the next send. Both struct types follow the read loop,
 * presence-aware equals and marker hashing of HogLeaderboardPosition.
 */
package com.telrilin.projectx.leaderboard;

import com.telrilin.projectx.errors.ProjectXException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.a.a.d;
import org.apache.a.a.f;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public final class HogLeaderboardRpc {
   public static class GetHogLeaderboardResult extends k implements org.apache.a.c {
      private static final l STRUCT_DESC = new l("getHogLeaderboard_result");
      /**
       * Id 0 holds the list and id 1 the exception; b(g) writes at most one of them.
       */
      private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)15, (short)0);
      private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);
      /**
       * A non-null list, even an empty one, is what receiveGetHogLeaderboard treats as a
       * successful reply.
       */
      private ArrayList<HogLeaderboardPosition> success;
      private ProjectXException projectXException;

      public final boolean hasSuccess() {
         return this.success != null;
      }

      private boolean hasProjectXException() {
         return this.projectXException != null;
      }

      @Override
      public boolean equals(Object other) {
         if(other == null) {
            return false;
         } else if(other instanceof HogLeaderboardRpc.GetHogLeaderboardResult) {
            HogLeaderboardRpc.GetHogLeaderboardResult that = (HogLeaderboardRpc.GetHogLeaderboardResult)other;
            if(that == null) {
               return false;
            } else {
               boolean thisPresent = this.hasSuccess();
               boolean thatPresent = that.hasSuccess();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  // ArrayList equality compares size and then each element in order through
                  // HogLeaderboardPosition.equals.
                  if(!this.success.equals(that.success)) {
                     return false;
                  }
               }

               thisPresent = this.hasProjectXException();
               thatPresent = that.hasProjectXException();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  if(!this.projectXException.equalsStruct(that.projectXException)) {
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
         // Unlike HogLeaderboardPosition, no final multiply follows the last field. With both
         // fields null: 8191 + 524287 = 532478; times 8191 wraps to 66560002; plus 524287 returns
         // 67084289.
         int seed = 8191;
         int hash;
         if(this.hasSuccess()) {
            hash = 131071;
         } else {
            hash = 524287;
         }

         int partial = seed + hash;
         hash = partial;
         if(this.hasSuccess()) {
            hash = partial * 8191 + this.success.hashCode();
         }

         int scaled = hash * 8191;
         if(this.hasProjectXException()) {
            seed = 131071;
         } else {
            seed = 524287;
         }

         partial = scaled + seed;
         hash = partial;
         if(this.hasProjectXException()) {
            hash = partial * 8191 + this.projectXException.hashCode();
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

            d listHeader;
            switch(field.c) {
            case 0:
               if(field.b == 15) {
                  // The list header's b is both the ArrayList capacity and the loop bound. A count
                  // of 0 yields an empty, non-null list, which still counts as success.
                  listHeader = protocol.i();
                  this.success = new ArrayList(listHeader.b);

                  for(int i = 0; i < listHeader.b; ++i) {
                     HogLeaderboardPosition position = new HogLeaderboardPosition();
                     // Each element runs its own read loop and validation, so one position missing
                     // a required field aborts reading the whole reply.
                     position.a(protocol);
                     this.success.add(position);
                  }
               } else {
                  j.a(protocol, field.b);
               }
               break;
            case 1:
               if(field.b == 12) {
                  // The exception object is only filled and stored here; throwing it is left to
                  // receiveGetHogLeaderboard.
                  this.projectXException = new ProjectXException();
                  this.projectXException.a(protocol);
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
         protocol.a();
         // The else-if means a result holding both fields writes only success. The list header
         // carries element code 12 and the size, and each position's b(g) runs that position's
         // validation as it writes.
         if(this.hasSuccess()) {
            protocol.a(SUCCESS_FIELD_DESC);
            protocol.a(new d((byte)12, this.success.size()));

            Iterator iterator;
            for(iterator = this.success.iterator(); iterator.hasNext(); ((HogLeaderboardPosition)iterator.next()).b(protocol)) {
               ;
            }
         } else if(this.hasProjectXException()) {
            protocol.a(PROJECT_X_EXCEPTION_FIELD_DESC);
            this.projectXException.b(protocol);
         }

         protocol.c();
         protocol.b();
      }

      @Override
      public String toString() {
         StringBuffer buffer = new StringBuffer("getHogLeaderboard_result(");
         buffer.append("success:");
         if(this.success == null) {
            buffer.append("null");
         } else {
            buffer.append(this.success);
         }

         buffer.append(", ");
         buffer.append("projectXException:");
         if(this.projectXException == null) {
            buffer.append("null");
         } else {
            buffer.append(this.projectXException);
         }

         buffer.append(")");
         return buffer.toString();
      }

      @Override
      public final void a() throws org.apache.a.a.h {
         // Neither field is required, so a reply with neither passes validation and reaches the
         // client's unknown-result branch.
         if(this.success != null) {
            a(this.success, "success");
         }

      }
   }

   public static class GetHogLeaderboardArgs extends k implements org.apache.a.c {
      private static final l STRUCT_DESC = new l("getHogLeaderboard_args");
      private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
      private static final org.apache.a.a.c HOG_ID_FIELD_DESC = new org.apache.a.a.c("hogId", (byte)11, (short)2);
      /**
       * Left package-private so HogLeaderboardClient can assign them directly before writing.
       */
      String appId;
      String hogId;

      private boolean hasAppId() {
         return this.appId != null;
      }

      private boolean hasHogId() {
         return this.hogId != null;
      }

      @Override
      public boolean equals(Object other) {
         if(other == null) {
            return false;
         } else if(other instanceof HogLeaderboardRpc.GetHogLeaderboardArgs) {
            HogLeaderboardRpc.GetHogLeaderboardArgs that = (HogLeaderboardRpc.GetHogLeaderboardArgs)other;
            if(that == null) {
               return false;
            } else {
               boolean thisPresent = this.hasAppId();
               boolean thatPresent = that.hasAppId();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  if(!this.appId.equals(that.appId)) {
                     return false;
                  }
               }

               thisPresent = this.hasHogId();
               thatPresent = that.hasHogId();
               if(thisPresent || thatPresent) {
                  if(!thisPresent || !thatPresent) {
                     return false;
                  }

                  if(!this.hogId.equals(that.hogId)) {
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
         int seed = 8191;
         int hash;
         if(this.hasAppId()) {
            hash = 131071;
         } else {
            hash = 524287;
         }

         int partial = seed + hash;
         hash = partial;
         if(this.hasAppId()) {
            hash = partial * 8191 + this.appId.hashCode();
         }

         partial = hash * 8191;
         int marker;
         if(this.hasHogId()) {
            marker = 131071;
         } else {
            marker = 524287;
         }

         seed = partial + marker;
         hash = seed;
         if(this.hasHogId()) {
            hash = seed * 8191 + this.hogId.hashCode();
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

            // Fields may arrive in either order; both are required by a() once the terminating
            // entry is read.
            switch(field.c) {
            case 1:
               if(field.b == 11) {
                  this.appId = protocol.q();
               } else {
                  j.a(protocol, field.b);
               }
               break;
            case 2:
               if(field.b == 11) {
                  this.hogId = protocol.q();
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
         // Validation precedes writing, so a null appId or hogId throws before the args body is
         // written. Through the client, this happens after its f has already been written and
         // seqid advanced.
         this.a();
         protocol.a();
         if(this.appId != null) {
            protocol.a(APP_ID_FIELD_DESC);
            protocol.a(this.appId);
         }

         if(this.hogId != null) {
            protocol.a(HOG_ID_FIELD_DESC);
            protocol.a(this.hogId);
         }

         protocol.c();
         protocol.b();
      }

      @Override
      public String toString() {
         StringBuffer buffer = new StringBuffer("getHogLeaderboard_args(");
         buffer.append("appId:");
         if(this.appId == null) {
            buffer.append("null");
         } else {
            buffer.append(this.appId);
         }

         buffer.append(", ");
         buffer.append("hogId:");
         if(this.hogId == null) {
            buffer.append("null");
         } else {
            buffer.append(this.hogId);
         }

         buffer.append(")");
         return buffer.toString();
      }

      @Override
      public final void a() throws org.apache.a.a.h {
         // appId is checked before hogId, so with both missing only appId is named in the message.
         if(!this.hasAppId()) {
            throw new org.apache.a.a.h("Required field \'appId\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.appId, "appId");
            if(!this.hasHogId()) {
               throw new org.apache.a.a.h("Required field \'hogId\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(this.hogId, "hogId");
            }
         }
      }
   }

   public static class HogLeaderboardClient implements org.apache.a.j {
      protected g inputProtocol;
      protected g outputProtocol;
      /**
       * Starts at 0 and is pre-incremented on each send, so the first request carries 1. Receive
       * compares the reply's c with the latest value only.
       */
      protected int seqid;

      /**
       * One object serves for both reading and writing; the two-argument constructor is private,
       * so separate input and output objects cannot be passed in from outside.
       */
      public HogLeaderboardClient(g protocol) {
         this(protocol, protocol);
      }

      private HogLeaderboardClient(g inputProtocol, g outputProtocol) {
         this.inputProtocol = inputProtocol;
         this.outputProtocol = outputProtocol;
      }

      public final void sendGetHogLeaderboard(String appId, String hogId) throws h {
         // The f carries the method name, byte code 1 and the new seqid; the args follow it, and
         // s().a() on the output comes last.
         this.outputProtocol.a(new f("getHogLeaderboard", (byte)1, ++this.seqid));
         HogLeaderboardRpc.GetHogLeaderboardArgs args = new HogLeaderboardRpc.GetHogLeaderboardArgs();
         args.appId = appId;
         args.hogId = hogId;
         args.b(this.outputProtocol);
         this.outputProtocol.s().a();
      }

      public final ArrayList<HogLeaderboardPosition> receiveGetHogLeaderboard() throws ProjectXException, h {
         // Checks run in order. A reply whose b is 3 throws what b_2.a returns from the input. A
         // seqid mismatch throws with code 4. Only then is the result body read.
         f message = this.inputProtocol.d();
         if(message.b == 3) {
            throw org.apache.a.b_2.a(this.inputProtocol);
         } else if(message.c != this.seqid) {
            throw new org.apache.a.b_2(4, "getHogLeaderboard failed: out of sequence response");
         } else {
            HogLeaderboardRpc.GetHogLeaderboardResult result = new HogLeaderboardRpc.GetHogLeaderboardResult();
            result.a(this.inputProtocol);
            // success takes precedence over the exception, matching the result's own write order;
            // a reply carrying neither throws with code 5.
            if(result.hasSuccess()) {
               return result.success;
            } else if(result.projectXException != null) {
               throw result.projectXException;
            } else {
               throw new org.apache.a.b_2(5, "getHogLeaderboard failed: unknown result");
            }
         }
      }
   }
}
