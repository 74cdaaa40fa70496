/*
 * Groups the chapter catalogue into three optional lists: chapter id strings, ChapterDataConfig
 * entries and SeasonDataConfig entries, each counted as present when non-null. Reading takes each
 * list as a header with an element count, then reads that many elements, handing each struct
 * element to its own a(g). A nested chapter missing a required field therefore makes the whole
 * read throw. Writing runs the check a() first, then emits each non-null list as a header with
 * element type code and size, followed by the elements. Equality, hashing and toString all treat a
 * null list and an empty list as different states.
 */
package com.telrilin.projectx.config2;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.a.c;
import org.apache.a.k;
import org.apache.a.a.d;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class CommonChapterConfig extends k implements c {
   private static final l STRUCT_DESC = new l("TCommonChapterConfig");
   private static final org.apache.a.a.c AVAILABLE_CHAPTERS_FIELD_DESC = new org.apache.a.a.c("availableChapters", (byte)15, (short)1);
   private static final org.apache.a.a.c CHAPTERS_DATA_FIELD_DESC = new org.apache.a.a.c("chaptersData", (byte)15, (short)2);
   private static final org.apache.a.a.c SEASONS_DATA_FIELD_DESC = new org.apache.a.a.c("seasonsData", (byte)15, (short)3);
   /**
    * This list is private and is filled only by reading, since nothing else in the class assigns
    * it.
    */
   private ArrayList<String> availableChapters;
   public ArrayList<ChapterDataConfig> chaptersData;
   public ArrayList<SeasonDataConfig> seasonsData;

   private boolean isSetAvailableChapters() {
      return this.availableChapters != null;
   }

   private boolean isSetChaptersData() {
      return this.chaptersData != null;
   }

   private boolean isSetSeasonsData() {
      return this.seasonsData != null;
   }

   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof CommonChapterConfig) {
         return this.isEqualTo((CommonChapterConfig)that);
      } else {
         return false;
      }
   }

   /**
    * Lists are compared with ArrayList.equals, element by element in order, so the same chapters
    * in a different order make the configs unequal. The element classes' equals decide each pair.
    */
   public final boolean isEqualTo(CommonChapterConfig that) {
      if(that == null) {
         return false;
      } else {
         boolean this_present_availableChapters = this.isSetAvailableChapters();
         boolean that_present_availableChapters = that.isSetAvailableChapters();
         if(this_present_availableChapters || that_present_availableChapters) {
            if(!this_present_availableChapters || !that_present_availableChapters) {
               return false;
            }

            if(!this.availableChapters.equals(that.availableChapters)) {
               return false;
            }
         }

         boolean this_present_chaptersData = this.isSetChaptersData();
         boolean that_present_chaptersData = that.isSetChaptersData();
         if(this_present_chaptersData || that_present_chaptersData) {
            if(!this_present_chaptersData || !that_present_chaptersData) {
               return false;
            }

            if(!this.chaptersData.equals(that.chaptersData)) {
               return false;
            }
         }

         boolean this_present_seasonsData = this.isSetSeasonsData();
         boolean that_present_seasonsData = that.isSetSeasonsData();
         if(this_present_seasonsData || that_present_seasonsData) {
            if(!this_present_seasonsData || !that_present_seasonsData) {
               return false;
            }

            if(!this.seasonsData.equals(that.seasonsData)) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      int hashCode = 1;
      // A null list and an empty list hash differently. With availableChapters null, the first
      // step gives 1*8191+524287 = 532478. With it empty, the first step gives 139262, and then
      // 139262*8191+1 = 1140695043, since an empty list hashes to 1. Later steps may overflow and
      // wrap, as int arithmetic does.
      hashCode = hashCode * 8191 + (this.isSetAvailableChapters()?131071:524287);
      hashCode = this.isSetAvailableChapters()?hashCode * 8191 + this.availableChapters.hashCode():hashCode;
      hashCode = hashCode * 8191 + (this.isSetChaptersData()?131071:524287);
      hashCode = this.isSetChaptersData()?hashCode * 8191 + this.chaptersData.hashCode():hashCode;
      hashCode = hashCode * 8191 + (this.isSetSeasonsData()?131071:524287);
      hashCode = this.isSetSeasonsData()?hashCode * 8191 + this.seasonsData.hashCode():hashCode;
      return hashCode;
   }

   @Override
   public final void a(g iprot) throws org.apache.a.h {
      iprot.e();

      while(true) {
         org.apache.a.a.c schemeField = iprot.g();
         if(schemeField.b == 0) {
            iprot.f();
            // No list is required, so the check here only passes each non-null list to the
            // inherited a(value, name).
            this.a();
            return;
         }

         switch(schemeField.c) {
         case 1:
            if(schemeField.b == 15) {
               d chaptersList = iprot.i();
               // The list is presized from the header count. A negative count makes the ArrayList
               // constructor throw IllegalArgumentException before any element is read. A repeated
               // field 1 discards the earlier list.
               this.availableChapters = new ArrayList<>(chaptersList.b);

               for(int index = 0; index < chaptersList.b; ++index) {
                  String chapter = iprot.q();
                  this.availableChapters.add(chapter);
               }
            } else {
               j.a(iprot, schemeField.b);
            }
            break;
         case 2:
            if(schemeField.b == 15) {
               d chaptersDataList = iprot.i();
               this.chaptersData = new ArrayList<>(chaptersDataList.b);

               for(int index = 0; index < chaptersDataList.b; ++index) {
                  // A fresh object for each element keeps parsed state from leaking between
                  // entries.
                  ChapterDataConfig chapterData = new ChapterDataConfig();
                  // If this element's required-field check throws, the read stops with
                  // chaptersData already assigned but only partly filled.
                  chapterData.a(iprot);
                  this.chaptersData.add(chapterData);
               }
            } else {
               j.a(iprot, schemeField.b);
            }
            break;
         case 3:
            if(schemeField.b == 15) {
               d seasonsDataList = iprot.i();
               this.seasonsData = new ArrayList<>(seasonsDataList.b);

               for(int index = 0; index < seasonsDataList.b; ++index) {
                  SeasonDataConfig seasonData = new SeasonDataConfig();
                  seasonData.a(iprot);
                  this.seasonsData.add(seasonData);
               }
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
      this.a();
      oprot.a();
      if(this.availableChapters != null && this.isSetAvailableChapters()) {
         oprot.a(AVAILABLE_CHAPTERS_FIELD_DESC);
         // Element type code 11 is the code the string fields carry in ChapterDataConfig's
         // descriptors, and the size written is the list's current size.
         oprot.a(new d((byte)11, this.availableChapters.size()));
         Iterator<String> chapterIterator = this.availableChapters.iterator();

         while(chapterIterator.hasNext()) {
            String chapter = chapterIterator.next();
            oprot.a(chapter);
         }
      }

      if(this.chaptersData != null && this.isSetChaptersData()) {
         oprot.a(CHAPTERS_DATA_FIELD_DESC);
         // Struct elements use type code 12 and are written by their own b(g). Each of these runs
         // its own check first, so an invalid chapter stops the write partway through the list.
         oprot.a(new d((byte)12, this.chaptersData.size()));
         Iterator<ChapterDataConfig> chapterDataIterator = this.chaptersData.iterator();

         while(chapterDataIterator.hasNext()) {
            ChapterDataConfig chapterData = chapterDataIterator.next();
            chapterData.b(oprot);
         }
      }

      if(this.seasonsData != null && this.isSetSeasonsData()) {
         oprot.a(SEASONS_DATA_FIELD_DESC);
         oprot.a(new d((byte)12, this.seasonsData.size()));
         Iterator<SeasonDataConfig> seasonDataIterator = this.seasonsData.iterator();

         while(seasonDataIterator.hasNext()) {
            SeasonDataConfig seasonData = seasonDataIterator.next();
            seasonData.b(oprot);
         }
      }

      oprot.c();
      oprot.b();
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("TCommonChapterConfig(");
      // first tracks whether a separator is needed before the next present field. Null lists are
      // skipped, while empty lists print as [].
      boolean first = true;
      if(this.isSetAvailableChapters()) {
         first = false;
         sb.append("availableChapters:");
         if(this.availableChapters == null) {
            sb.append("null");
         } else {
            sb.append(this.availableChapters);
         }
      }

      if(this.isSetChaptersData()) {
         if(!first) {
            sb.append(", ");
         }

         first = false;
         sb.append("chaptersData:");
         if(this.chaptersData == null) {
            sb.append("null");
         } else {
            sb.append(this.chaptersData);
         }
      }

      if(this.isSetSeasonsData()) {
         if(!first) {
            sb.append(", ");
         }

         sb.append("seasonsData:");
         if(this.seasonsData == null) {
            sb.append("null");
         } else {
            sb.append(this.seasonsData);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   @Override
   public final void a() throws org.apache.a.a.h {
      // Each non-null list is handed to the inherited a(value, name) under its field name. When
      // all three lists are null, nothing is checked.
      if(this.availableChapters != null) {
         a(this.availableChapters, "availableChapters");
      }

      if(this.chaptersData != null) {
         a(this.chaptersData, "chaptersData");
      }

      if(this.seasonsData != null) {
         a(this.seasonsData, "seasonsData");
      }

   }
}
