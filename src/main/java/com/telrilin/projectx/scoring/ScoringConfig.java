/*
 * Holds scoring settings: two required maps from int keys to long values, comboPoints and
 * comboTime, and an optional long timePoints tracked by setFlags[0]. a(g) reads fields until a
 * descriptor has b equal to 0, fills the maps entry by entry and sets the flag when timePoints
 * arrives. It then runs a(), so both maps must have been present. b(g) validates first, then emits
 * both maps, and emits timePoints only when its flag is set. equals, hashCode and toString all
 * treat timePoints as absent unless setFlags[0] is true.
 */
package com.telrilin.projectx.scoring;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class ScoringConfig extends k implements org.apache.a.c {
   private static final l STRUCT_DESC = new l("THOGScoringConfig");
   private static final org.apache.a.a.c COMBO_POINTS_FIELD_DESC = new org.apache.a.a.c("comboPoints", (byte)13, (short)1);
   private static final org.apache.a.a.c COMBO_TIME_FIELD_DESC = new org.apache.a.a.c("comboTime", (byte)13, (short)2);
   private static final org.apache.a.a.c TIME_POINTS_FIELD_DESC = new org.apache.a.a.c("timePoints", (byte)10, (short)6);
   public HashMap<Integer, Long> comboPoints;
   public HashMap<Integer, Long> comboTime;
   private long timePoints;
   /**
    * The single entry marks timePoints as read. It becomes true only in a(g), so a value held in
    * timePoints without the flag is ignored by equals, hashCode, toString and b(g).
    */
   private boolean[] setFlags = new boolean[1];

   private boolean hasComboPoints() {
      return this.comboPoints != null;
   }

   private boolean hasComboTime() {
      return this.comboTime != null;
   }

   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(other instanceof ScoringConfig) {
         return this.equalsConfig((ScoringConfig)other);
      } else {
         return false;
      }
   }

   public final boolean equalsConfig(ScoringConfig other) {
      if(other == null) {
         return false;
      } else {
         boolean thisSet = this.hasComboPoints();
         boolean otherSet = other.hasComboPoints();
         // comboPoints passes when both maps are null, or both are non-null and equal. Any other
         // mix returns false before comboTime is looked at.
         if(!thisSet && !otherSet || thisSet && otherSet && this.comboPoints.equals(other.comboPoints)) {
            thisSet = this.hasComboTime();
            otherSet = other.hasComboTime();
            if(thisSet || otherSet) {
               if(!thisSet || !otherSet) {
                  return false;
               }

               if(!this.comboTime.equals(other.comboTime)) {
                  return false;
               }
            }

            otherSet = this.setFlags[0];
            boolean otherTimePointsSet = other.setFlags[0];
            // timePoints counts only when both flags are set. Both unset is equal whatever the
            // stored longs are, one set is unequal, and both set compares the values. Example:
            // flags false and false with timePoints 5 and 9 still return true.
            return otherSet || otherTimePointsSet?(!otherSet || !otherTimePointsSet?false:this.timePoints == other.timePoints):true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + (this.hasComboPoints() ? 131071 : 524287);
      if(this.hasComboPoints()) {
         hashCode = hashCode * 8191 + this.comboPoints.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasComboTime() ? 131071 : 524287);
      if(this.hasComboTime()) {
         hashCode = hashCode * 8191 + this.comboTime.hashCode();
      }

      // An unset timePoints contributes only the 524287 marker. This keeps hashCode consistent
      // with equalsConfig, which also ignores the value when unset.
      hashCode = hashCode * 8191 + (this.setFlags[0] ? 131071 : 524287);
      if(this.setFlags[0]) {
         hashCode = hashCode * 8191 + org.apache.a.d.a(this.timePoints);
      }

      return hashCode;
   }

   @Override
   public final void a(g iprot) throws h {
      iprot.e();

      while(true) {
         org.apache.a.a.c field = iprot.g();
         // A descriptor with b equal to 0 ends the struct: f() and the required-field check run,
         // and the method returns from inside the loop.
         if(field.b == 0) {
            iprot.f();
            this.a();
            return;
         }

         switch(field.c) {
         case 1:
            if(field.b != 13) {
               j.a(iprot, field.b);
            } else {
               e map = iprot.h();
               // Capacity is twice the header count. Each entry is an int key followed by a long
               // value, and a repeated key keeps the last value read.
               this.comboPoints = new HashMap<Integer, Long>(map.c * 2);
               for(int i = 0; i < map.c; i++) {
                  int key = iprot.n();
                  long value = iprot.o();
                  this.comboPoints.put(new Integer(key), new Long(value));
               }
            }
            break;
         case 2:
            if(field.b != 13) {
               j.a(iprot, field.b);
            } else {
               e map = iprot.h();
               this.comboTime = new HashMap<Integer, Long>(map.c * 2);
               for(int i = 0; i < map.c; i++) {
                  int key = iprot.n();
                  long value = iprot.o();
                  this.comboTime.put(new Integer(key), new Long(value));
               }
            }
            break;
         // timePoints has id 6. Ids 3 to 5, like any other unlisted id, fall to default and are
         // handed to j.a.
         case 6:
            if(field.b != 10) {
               j.a(iprot, field.b);
            } else {
               this.timePoints = iprot.o();
               this.setFlags[0] = true;
            }
            break;
         default:
            j.a(iprot, field.b);
         }
      }
   }

   @Override
   public final void b(g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
      this.a();
      oprot.a();
      if(this.comboPoints != null) {
         oprot.a(COMBO_POINTS_FIELD_DESC);
         // Each entry is written as key then value, in HashMap iteration order. A null value in
         // the map would make longValue() throw NullPointerException.
         oprot.a(new e((byte)8, (byte)10, this.comboPoints.size()));
         Iterator<Integer> pointsIterator = this.comboPoints.keySet().iterator();

         while(pointsIterator.hasNext()) {
            Integer key = pointsIterator.next();
            oprot.a(key.intValue());
            oprot.a(this.comboPoints.get(key).longValue());
         }
      }

      if(this.comboTime != null) {
         oprot.a(COMBO_TIME_FIELD_DESC);
         oprot.a(new e((byte)8, (byte)10, this.comboTime.size()));
         Iterator<Integer> timeIterator = this.comboTime.keySet().iterator();

         while(timeIterator.hasNext()) {
            Integer key = timeIterator.next();
            oprot.a(key.intValue());
            oprot.a(this.comboTime.get(key).longValue());
         }
      }

      // timePoints is written only when it was read, so a config read without id 6 is written back
      // without it.
      if(this.setFlags[0]) {
         oprot.a(TIME_POINTS_FIELD_DESC);
         oprot.a(this.timePoints);
      }

      oprot.c();
      oprot.b();
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("THOGScoringConfig(");
      sb.append("comboPoints:");
      if(this.comboPoints == null) {
         sb.append("null");
      } else {
         sb.append(this.comboPoints);
      }

      sb.append(", ");
      sb.append("comboTime:");
      if(this.comboTime == null) {
         sb.append("null");
      } else {
         sb.append(this.comboTime);
      }

      if(this.setFlags[0]) {
         sb.append(", ");
         sb.append("timePoints:");
         sb.append(this.timePoints);
      }

      sb.append(")");
      return sb.toString();
   }

   @Override
   public final void a() throws org.apache.a.a.h {
      // comboPoints is checked before comboTime, so when both are null the message names
      // comboPoints.
      if(!this.hasComboPoints()) {
         throw new org.apache.a.a.h("Required field \'comboPoints\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.comboPoints, "comboPoints");
         if(!this.hasComboTime()) {
            throw new org.apache.a.a.h("Required field \'comboTime\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.comboTime, "comboTime");
            if(this.comboPoints != null) {
               a(this.comboPoints, "comboPoints");
            }

            if(this.comboTime != null) {
               a(this.comboTime, "comboTime");
            }
         }
      }
   }
}
