/*
 * Describes one chapter with two strings and two ints, read and written through the g protocol and
 * nested in CommonChapterConfig's chaptersData list. All four fields are required: a() checks the
 * strings by being non-null and the ints by setFlags, and both reading and writing call it. The
 * int flags are private and raised only by a(g), so b(g) succeeds only on an object whose season
 * and maxChapterStars came from a read. Reassigning the public strings to null afterwards makes
 * the next write throw.
 */
package com.telrilin.projectx.config2;

import org.apache.a.c;
import org.apache.a.k;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class ChapterDataConfig extends k implements c {
   private static final l STRUCT_DESC = new l("TChapterDataConfig");
   private static final org.apache.a.a.c CHAPTER_ID_FIELD_DESC = new org.apache.a.a.c("chapterId", (byte)11, (short)1);
   private static final org.apache.a.a.c SEASON_FIELD_DESC = new org.apache.a.a.c("season", (byte)8, (short)2);
   private static final org.apache.a.a.c LOC_KEY_NAME_FIELD_DESC = new org.apache.a.a.c("locKeyName", (byte)11, (short)3);
   private static final org.apache.a.a.c MAX_CHAPTER_STARS_FIELD_DESC = new org.apache.a.a.c("maxChapterStars", (byte)8, (short)4);
   public String chapterId;
   public int season;
   public String locKeyName;
   public int maxChapterStars;
   // presence flags: [0] season, [1] maxChapterStars
   private boolean[] setFlags = new boolean[2];

   private boolean isSetChapterId() {
      return this.chapterId != null;
   }

   private boolean isSetLocKeyName() {
      return this.locKeyName != null;
   }

   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof ChapterDataConfig) {
         ChapterDataConfig that1 = (ChapterDataConfig)that;
         if(that1 == null) {
            return false;
         } else {
            boolean this_present_chapterId = this.isSetChapterId();
            boolean that_present_chapterId = that1.isSetChapterId();
            if(this_present_chapterId || that_present_chapterId) {
               if(!this_present_chapterId || !that_present_chapterId) {
                  return false;
               }

               if(!this.chapterId.equals(that1.chapterId)) {
                  return false;
               }
            }

            // The ints are compared by value without their flags, so an unread field holding 0
            // equals a read 0.
            if(this.season != that1.season) {
               return false;
            }

            boolean this_present_locKeyName = this.isSetLocKeyName();
            boolean that_present_locKeyName = that1.isSetLocKeyName();
            if(this_present_locKeyName || that_present_locKeyName) {
               if(!this_present_locKeyName || !that_present_locKeyName) {
                  return false;
               }

               if(!this.locKeyName.equals(that1.locKeyName)) {
                  return false;
               }
            }

            return this.maxChapterStars == that1.maxChapterStars;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int hashCode = 1;
      // String presence mixes in 131071 or 524287 before the string's own hash, and the ints are
      // added directly. For example, chapterId null then season 1 gives (1*8191+524287)*8191+1 =
      // 532478*8191+1.
      hashCode = hashCode * 8191 + (this.isSetChapterId()?131071:524287);
      hashCode = this.isSetChapterId()?hashCode * 8191 + this.chapterId.hashCode():hashCode;
      hashCode = hashCode * 8191 + this.season;
      hashCode = hashCode * 8191 + (this.isSetLocKeyName()?131071:524287);
      hashCode = this.isSetLocKeyName()?hashCode * 8191 + this.locKeyName.hashCode():hashCode;
      hashCode = hashCode * 8191 + this.maxChapterStars;
      return hashCode;
   }

   @Override
   public final void a(g iprot) throws org.apache.a.h {
      iprot.e();

      while(true) {
         org.apache.a.a.c schemeField = iprot.g();
         if(schemeField.b == 0) {
            iprot.f();
            // The check runs after the struct's end marker, so a chapter missing any required
            // field aborts the read that contains it, including the list read in
            // CommonChapterConfig.
            this.a();
            return;
         }

         switch(schemeField.c) {
         case 1:
            if(schemeField.b == 11) {
               // Field 1 is taken only with type code 11, matching CHAPTER_ID_FIELD_DESC. Any
               // other type is handed to j.a, which leaves chapterId null and makes the later
               // check throw.
               this.chapterId = iprot.q();
            } else {
               j.a(iprot, schemeField.b);
            }
            break;
         case 2:
            if(schemeField.b == 8) {
               this.season = iprot.n();
               this.setFlags[0] = true;
            } else {
               j.a(iprot, schemeField.b);
            }
            break;
         case 3:
            if(schemeField.b == 11) {
               this.locKeyName = iprot.q();
            } else {
               j.a(iprot, schemeField.b);
            }
            break;
         case 4:
            if(schemeField.b == 8) {
               this.maxChapterStars = iprot.n();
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
   public final void b(g oprot) throws org.apache.a.h {
      // Checking first means the writes below never run for a chapter with a missing field, so no
      // partial struct is written.
      this.a();
      oprot.a();
      if(this.chapterId != null) {
         oprot.a(CHAPTER_ID_FIELD_DESC);
         oprot.a(this.chapterId);
      }

      oprot.a(SEASON_FIELD_DESC);
      oprot.a(this.season);
      if(this.locKeyName != null) {
         oprot.a(LOC_KEY_NAME_FIELD_DESC);
         oprot.a(this.locKeyName);
      }

      oprot.a(MAX_CHAPTER_STARS_FIELD_DESC);
      oprot.a(this.maxChapterStars);
      oprot.c();
      oprot.b();
   }

   @Override
   public String toString() {
      // Every field is printed, with null strings shown as "null", because the error messages in
      // a() embed this text even when fields are missing.
      StringBuffer sb = new StringBuffer("TChapterDataConfig(");
      sb.append("chapterId:");
      if(this.chapterId == null) {
         sb.append("null");
      } else {
         sb.append(this.chapterId);
      }

      sb.append(", ");
      sb.append("season:");
      sb.append(this.season);
      sb.append(", ");
      sb.append("locKeyName:");
      if(this.locKeyName == null) {
         sb.append("null");
      } else {
         sb.append(this.locKeyName);
      }

      sb.append(", ");
      sb.append("maxChapterStars:");
      sb.append(this.maxChapterStars);
      sb.append(")");
      return sb.toString();
   }

   @Override
   public final void a() throws org.apache.a.a.h {
      // Fields are checked in the order chapterId, season, locKeyName, maxChapterStars, and only
      // the first missing one is reported. For example, a chapter lacking both season and
      // locKeyName throws naming season.
      if(!this.isSetChapterId()) {
         throw new org.apache.a.a.h("Required field \'chapterId\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.chapterId, "chapterId");
         if(!this.setFlags[0]) {
            throw new org.apache.a.a.h("Required field \'season\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(Integer.valueOf(this.season), "season");
            if(!this.isSetLocKeyName()) {
               throw new org.apache.a.a.h("Required field \'locKeyName\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(this.locKeyName, "locKeyName");
               if(!this.setFlags[1]) {
                  throw new org.apache.a.a.h("Required field \'maxChapterStars\' is unset! Struct:" + this.toString(), (byte)0);
               } else {
                  a(Integer.valueOf(this.maxChapterStars), "maxChapterStars");
               }
            }
         }
      }
   }
}
