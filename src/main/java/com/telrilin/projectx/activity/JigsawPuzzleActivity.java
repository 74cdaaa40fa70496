/*
 * Carries six String fields, of which id and resourceId are required, and moves them to and from a
 * g object. a(g) fills the fields by numeric id and then calls a() to check the required ones.
 * b(g) calls a() first and then writes only the non-null fields, each under its static descriptor.
 * A field counts as set exactly when it is non-null, and equals, hashCode and toString all follow
 * that rule, so leaving a field null is how it is marked absent.
 */
package com.telrilin.projectx.activity;

import org.apache.a.c;
import org.apache.a.k;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class JigsawPuzzleActivity extends k implements c {
   private static final l STRUCT_DESC = new l("TJigsawPuzzleActivity");
   /**
    * Each descriptor pairs a field name with a type code and a numeric id; the ids 1 to 6 must
    * stay in step with the case labels in a(g), or values read from input land in the wrong
    * member.
    */
   private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
   private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte)11, (short)2);
   private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte)11, (short)3);
   private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte)11, (short)4);
   private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte)11, (short)5);
   private static final org.apache.a.a.c BACKGROUND_FIELD_DESC = new org.apache.a.a.c("background", (byte)11, (short)6);
   public String id;
   public String resourceId;
   public String hudText;
   public String resultText;
   public String resultImage;
   /**
    * background has no accessor in this class; only a(g) sets it, yet it still counts in equals,
    * hashCode and toString.
    */
   private String background;


   /**
    * There is no separate presence flag, so assigning null to a field is what unsets it.
    */
   private boolean isIdSet() {
      return this.id != null;
   }

   private boolean isResourceIdSet() {
      return this.resourceId != null;
   }

   private boolean isHudTextSet() {
      return this.hudText != null;
   }

   private boolean isResultTextSet() {
      return this.resultText != null;
   }

   private boolean isResultImageSet() {
      return this.resultImage != null;
   }

   private boolean isBackgroundSet() {
      return this.background != null;
   }

   /**
    * Two unset (null) fields match, one set and one unset fails at once, and two set fields
    * compare with String.equals; anything that is not a JigsawPuzzleActivity returns false.
    */
   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof JigsawPuzzleActivity) {
         JigsawPuzzleActivity that1 = (JigsawPuzzleActivity)that;
         if(that1 == null) {
            return false;
         } else {
            boolean this_present_id = this.isIdSet();
            boolean that_present_id = that1.isIdSet();
            if(this_present_id || that_present_id) {
               if(!this_present_id || !that_present_id) {
                  return false;
               }

               if(!this.id.equals(that1.id)) {
                  return false;
               }
            }

            boolean present_resourceId = this.isResourceIdSet();
            boolean that_present_resourceId = that1.isResourceIdSet();
            if(present_resourceId || that_present_resourceId) {
               if(!present_resourceId || !that_present_resourceId) {
                  return false;
               }

               if(!this.resourceId.equals(that1.resourceId)) {
                  return false;
               }
            }

            boolean present_hudText = this.isHudTextSet();
            boolean that_present_hudText = that1.isHudTextSet();
            if(present_hudText || that_present_hudText) {
               if(!present_hudText || !that_present_hudText) {
                  return false;
               }

               if(!this.hudText.equals(that1.hudText)) {
                  return false;
               }
            }

            boolean present_resultText = this.isResultTextSet();
            boolean that_present_resultText = that1.isResultTextSet();
            if(present_resultText || that_present_resultText) {
               if(!present_resultText || !that_present_resultText) {
                  return false;
               }

               if(!this.resultText.equals(that1.resultText)) {
                  return false;
               }
            }

            boolean present_resultImage = this.isResultImageSet();
            boolean that_present_resultImage = that1.isResultImageSet();
            if(present_resultImage || that_present_resultImage) {
               if(!present_resultImage || !that_present_resultImage) {
                  return false;
               }

               if(!this.resultImage.equals(that1.resultImage)) {
                  return false;
               }
            }

            boolean present_background = this.isBackgroundSet();
            boolean that_present_background = that1.isBackgroundSet();
            if(present_background || that_present_background) {
               if(!present_background || !that_present_background) {
                  return false;
               }

               if(!this.background.equals(that1.background)) {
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
    * For each field in declaration order the hash becomes hash*8191 plus a presence marker, 131071
    * if set and 524287 if not, and then, if set, hash*8191 plus the value's own hash; int overflow
    * wraps silently. For example, the first step for an object whose id is null gives
    * 1*8191+524287 = 532478. Because null fields still add a marker, objects that differ only in
    * which fields are null usually hash apart.
    */
   @Override
   public int hashCode() {
      int hashCode = 1;
      boolean present_id = this.isIdSet();
      hashCode = hashCode * 8191 + (present_id?131071:524287);
      if(present_id) {
         hashCode = hashCode * 8191 + this.id.hashCode();
      }

      boolean present_resourceId = this.isResourceIdSet();
      hashCode = hashCode * 8191 + (present_resourceId?131071:524287);
      if(present_resourceId) {
         hashCode = hashCode * 8191 + this.resourceId.hashCode();
      }

      boolean present_hudText = this.isHudTextSet();
      hashCode = hashCode * 8191 + (present_hudText?131071:524287);
      if(present_hudText) {
         hashCode = hashCode * 8191 + this.hudText.hashCode();
      }

      boolean present_resultText = this.isResultTextSet();
      hashCode = hashCode * 8191 + (present_resultText?131071:524287);
      if(present_resultText) {
         hashCode = hashCode * 8191 + this.resultText.hashCode();
      }

      boolean present_resultImage = this.isResultImageSet();
      hashCode = hashCode * 8191 + (present_resultImage?131071:524287);
      if(present_resultImage) {
         hashCode = hashCode * 8191 + this.resultImage.hashCode();
      }

      boolean present_background = this.isBackgroundSet();
      hashCode = hashCode * 8191 + (present_background?131071:524287);
      if(present_background) {
         hashCode = hashCode * 8191 + this.background.hashCode();
      }

      return hashCode;
   }

   /**
    * Reads descriptors with iprot.g() until the end marker and dispatches on field.c, whose cases
    * match the ids in the static descriptors. A known id is stored only when its type code is 11,
    * the code its descriptor declares; a mismatched type or an unknown id is passed to j.a with
    * its type code instead of stopping the read. A field that appears twice keeps the last value,
    * and a field absent from the input keeps whatever the object already held, since nothing is
    * cleared first.
    */
   @Override
   public final void a(g iprot) throws org.apache.a.h {
      iprot.e();

      while(true) {
         org.apache.a.a.c field = iprot.g();
         // a field type of 0 marks the end of the struct
         if(field.b == 0) {
            iprot.f();
            // Validation runs only once the whole struct has been consumed, so a missing id or
            // resourceId is reported after reading rather than part way through.
            this.a();
            return;
         }

         switch(field.c) {
         case 1:
            if(field.b == 11) {
               this.id = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 2:
            if(field.b == 11) {
               this.resourceId = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 3:
            if(field.b == 11) {
               this.hudText = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 4:
            if(field.b == 11) {
               this.resultText = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 5:
            if(field.b == 11) {
               this.resultImage = iprot.q();
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 6:
            if(field.b == 11) {
               this.background = iprot.q();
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
    * Validates before anything else, so a struct lacking id or resourceId throws before any call
    * on oprot. Each non-null field is then written as its descriptor followed by its value, in id
    * order 1 to 6, and null fields are left out entirely.
    */
   @Override
   public final void b(g oprot) throws org.apache.a.h {
      this.a();
      oprot.a();
      if(this.id != null) {
         oprot.a(ID_FIELD_DESC);
         oprot.a(this.id);
      }

      if(this.resourceId != null) {
         oprot.a(RESOURCE_ID_FIELD_DESC);
         oprot.a(this.resourceId);
      }

      if(this.hudText != null && this.isHudTextSet()) {
         oprot.a(HUD_TEXT_FIELD_DESC);
         oprot.a(this.hudText);
      }

      if(this.resultText != null && this.isResultTextSet()) {
         oprot.a(RESULT_TEXT_FIELD_DESC);
         oprot.a(this.resultText);
      }

      if(this.resultImage != null && this.isResultImageSet()) {
         oprot.a(RESULT_IMAGE_FIELD_DESC);
         oprot.a(this.resultImage);
      }

      if(this.background != null && this.isBackgroundSet()) {
         oprot.a(BACKGROUND_FIELD_DESC);
         oprot.a(this.background);
      }

      oprot.c();
      oprot.b();
   }

   /**
    * id and resourceId are always printed, as "null" when unset, while the other four appear only
    * when set; for example, an object holding only id "a" and resourceId "b" prints
    * TJigsawPuzzleActivity(id:a, resourceId:b). a() embeds this text in its error messages.
    */
   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("TJigsawPuzzleActivity(");
      sb.append("id:");
      if(this.id == null) {
         sb.append("null");
      } else {
         sb.append(this.id);
      }

      sb.append(", ");
      sb.append("resourceId:");
      if(this.resourceId == null) {
         sb.append("null");
      } else {
         sb.append(this.resourceId);
      }

      if(this.isHudTextSet()) {
         sb.append(", ");
         sb.append("hudText:");
         if(this.hudText == null) {
            sb.append("null");
         } else {
            sb.append(this.hudText);
         }
      }

      if(this.isResultTextSet()) {
         sb.append(", ");
         sb.append("resultText:");
         if(this.resultText == null) {
            sb.append("null");
         } else {
            sb.append(this.resultText);
         }
      }

      if(this.isResultImageSet()) {
         sb.append(", ");
         sb.append("resultImage:");
         if(this.resultImage == null) {
            sb.append("null");
         } else {
            sb.append(this.resultImage);
         }
      }

      if(this.isBackgroundSet()) {
         sb.append(", ");
         sb.append("background:");
         if(this.background == null) {
            sb.append("null");
         } else {
            sb.append(this.background);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks id before resourceId, so when both are missing only id is reported; the thrown
    * org.apache.a.a.h carries the field name and the toString() form. The other four fields are
    * never checked and may be null.
    */
   @Override
   public final void a() throws org.apache.a.a.h {
      if(!this.isIdSet()) {
         throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.id, "id");
         if(!this.isResourceIdSet()) {
            throw new org.apache.a.a.h("Required field \'resourceId\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.resourceId, "resourceId");
         }
      }
   }
}
