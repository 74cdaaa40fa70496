/*
 * Holds one record of nine fields and moves it to and from a protocol object field by field, with
 * each field tagged by the name, type byte and number held in the static descriptors. The read
 * method a(g) stores fields as their headers arrive and then runs the validator a(). The write
 * method b(g) runs that same validator before emitting anything, so a record missing id,
 * resourceId, name or description throws at the end of reading and before writing starts. A field
 * counts as set exactly when it is non-null, and equals, hashCode, toString and both stream
 * methods all rely on that one test. equals and hashCode walk the fields in the same order over
 * the same set test, so records that compare equal produce the same hash.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CutsceneActivity extends org.apache.a.k implements org.apache.a.c {
   private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TCutsceneActivity");
   /**
    * Each descriptor carries a field name, a type byte and a field number. The numbers 1 to 9 are
    * the case labels in the read switch, and each type byte is the value that case demands in
    * field.b before storing, so a descriptor and its case must be changed together.
    */
   private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
   private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte)11, (short)2);
   private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte)11, (short)3);
   private static final org.apache.a.a.c DESCRIPTION_FIELD_DESC = new org.apache.a.a.c("description", (byte)11, (short)4);
   private static final org.apache.a.a.c POIS_FIELD_DESC = new org.apache.a.a.c("pois", (byte)15, (short)5);
   private static final org.apache.a.a.c PARAMS_FIELD_DESC = new org.apache.a.a.c("params", (byte)13, (short)6);
   private static final org.apache.a.a.c START_ANIMATION_FIELD_DESC = new org.apache.a.a.c("startAnimation", (byte)11, (short)7);
   private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte)11, (short)8);
   private static final org.apache.a.a.c HINT_TEXT_FIELD_DESC = new org.apache.a.a.c("hintText", (byte)11, (short)9);
   /**
    * Each field stays null until assigned; the validator requires id, resourceId, name and
    * description to be non-null, while the other five may stay null.
    */
   public String id;
   public String resourceId;
   public String name;
   private String description;
   public ArrayList<HopaNode> pois;
   private HashMap<String, String> params;
   public String startAnimation;
   public String hudText;
   private String hintText;

   /**
    * Each isXSet helper is only a null test, so an empty pois list or empty params map still
    * counts as set, and is compared, hashed, printed and written like any other value.
    */
   private boolean isIdSet() {
      return this.id != null;
   }

   private boolean isResourceIdSet() {
      return this.resourceId != null;
   }

   private boolean isNameSet() {
      return this.name != null;
   }

   private boolean isDescriptionSet() {
      return this.description != null;
   }

   private boolean isPoisSet() {
      return this.pois != null;
   }

   private boolean isParamsSet() {
      return this.params != null;
   }

   private boolean isStartAnimationSet() {
      return this.startAnimation != null;
   }

   private boolean isHudTextSet() {
      return this.hudText != null;
   }

   private boolean isHintTextSet() {
      return this.hintText != null;
   }

   /**
    * A field null on both sides counts as matching, null on one side only makes the records
    * unequal, and two non-null values go to their own equals; for example, two records that differ
    * only in that one has hintText null and the other has it set are unequal.
    */
   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(!(other instanceof CutsceneActivity)) {
         return false;
      } else {
         CutsceneActivity that = (CutsceneActivity)other;
         if(that == null) {
            return false;
         } else {
            // The same pattern repeats for every field below in declaration order, returning false
            // at the first mismatch, so a later field is only compared when every earlier one
            // matched.
            boolean thisSet = this.isIdSet();
            boolean thatSet = that.isIdSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.id.equals(that.id)) {
                  return false;
               }
            }

            thisSet = this.isResourceIdSet();
            thatSet = that.isResourceIdSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.resourceId.equals(that.resourceId)) {
                  return false;
               }
            }

            thisSet = this.isNameSet();
            thatSet = that.isNameSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.name.equals(that.name)) {
                  return false;
               }
            }

            thisSet = this.isDescriptionSet();
            thatSet = that.isDescriptionSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.description.equals(that.description)) {
                  return false;
               }
            }

            thisSet = this.isPoisSet();
            thatSet = that.isPoisSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               // ArrayList.equals compares element by element in order using HopaNode.equals, so
               // the same nodes in a different order make the records unequal.
               if(!this.pois.equals(that.pois)) {
                  return false;
               }
            }

            thisSet = this.isParamsSet();
            thatSet = that.isParamsSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               // HashMap.equals compares key-value pairs regardless of iteration order, so two
               // params maps filled in different orders still match.
               if(!this.params.equals(that.params)) {
                  return false;
               }
            }

            thisSet = this.isStartAnimationSet();
            thatSet = that.isStartAnimationSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.startAnimation.equals(that.startAnimation)) {
                  return false;
               }
            }

            thisSet = this.isHudTextSet();
            thatSet = that.isHudTextSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.hudText.equals(that.hudText)) {
                  return false;
               }
            }

            thisSet = this.isHintTextSet();
            thatSet = that.isHintTextSet();
            if(thisSet || thatSet) {
               if(!thisSet || !thatSet) {
                  return false;
               }

               if(!this.hintText.equals(that.hintText)) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // every field adds a set/unset marker, followed by its own hash when set
      int initial = 1;
      int setFlag;
      // An unset field contributes the marker 524287 and a set one 131071 followed by its own
      // hash, so an unset field and a set field whose hash is 0 still feed different numbers into
      // the result.
      if(this.isIdSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      // Worked example for the first field: with id null, partial is 524287 + 1 * 8191 = 532478,
      // which is also the running hash; with id set it is 131071 + 8191 = 139262, then 139262 *
      // 8191 = 1140695042 plus id.hashCode(), and any growth past the int range wraps as Java int
      // arithmetic does.
      int partial = setFlag + initial * 8191;
      int hash = partial;
      if(this.isIdSet()) {
         hash = partial * 8191 + this.id.hashCode();
      }

      if(this.isResourceIdSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      partial = setFlag + hash * 8191;
      hash = partial;
      if(this.isResourceIdSet()) {
         hash = partial * 8191 + this.resourceId.hashCode();
      }

      if(this.isNameSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      // The variables partial, hash and setFlag trade roles from here on, but each step still
      // computes marker + previous * 8191 and, when the field is set, multiplies that by 8191
      // again and adds the field's hash.
      setFlag += hash * 8191;
      partial = setFlag;
      if(this.isNameSet()) {
         partial = setFlag * 8191 + this.name.hashCode();
      }

      if(this.isDescriptionSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      setFlag += partial * 8191;
      hash = setFlag;
      if(this.isDescriptionSet()) {
         hash = setFlag * 8191 + this.description.hashCode();
      }

      if(this.isPoisSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      partial = setFlag + hash * 8191;
      hash = partial;
      if(this.isPoisSet()) {
         // The list hash depends on element order and on HopaNode.hashCode, in step with the
         // order-sensitive list comparison in equals.
         hash = partial * 8191 + this.pois.hashCode();
      }

      if(this.isParamsSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      partial = setFlag + hash * 8191;
      hash = partial;
      if(this.isParamsSet()) {
         // HashMap.hashCode sums its entry hashes, so two equal params maps hash the same whatever
         // their iteration order.
         hash = partial * 8191 + this.params.hashCode();
      }

      if(this.isStartAnimationSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      setFlag += hash * 8191;
      partial = setFlag;
      if(this.isStartAnimationSet()) {
         partial = setFlag * 8191 + this.startAnimation.hashCode();
      }

      if(this.isHudTextSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      setFlag += partial * 8191;
      hash = setFlag;
      if(this.isHudTextSet()) {
         hash = setFlag * 8191 + this.hudText.hashCode();
      }

      if(this.isHintTextSet()) {
         setFlag = 131071;
      } else {
         setFlag = 524287;
      }

      partial = setFlag + hash * 8191;
      hash = partial;
      if(this.isHintTextSet()) {
         hash = partial * 8191 + this.hintText.hashCode();
      }

      return hash;
   }

   @Override
   public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
      protocol.e();

      // One field header is taken per pass and the loop ends only when its b value is 0; fields
      // may come in any order, a field that appears twice keeps the last value stored, and nothing
      // is cleared first, so fields absent from the input keep whatever this object already held.
      while(true) {
         org.apache.a.a.c field = protocol.g();
         if(field.b == 0) {
            protocol.f();
            // Validation runs only after the whole struct has been consumed, so a missing required
            // field throws at this point while the fields already read stay assigned on this
            // object.
            this.a();
            return;
         }

         // field.c is matched against the descriptor numbers; a number outside 1 to 9, or a known
         // number whose b differs from that descriptor's type byte, goes to j.a and no field is
         // assigned.
         switch(field.c) {
         case 1:
            if(field.b == 11) {
               this.id = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 2:
            if(field.b == 11) {
               this.resourceId = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 3:
            if(field.b == 11) {
               this.name = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 4:
            if(field.b == 11) {
               this.description = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 5:
            if(field.b == 15) {
               org.apache.a.a.d list = protocol.i();
               // list.b sets both the initial capacity and the element count, so a count of 0
               // leaves pois as an empty list that still counts as set; each element is a fresh
               // HopaNode handed the same protocol through its a method and appended in the order
               // read.
               this.pois = new ArrayList(list.b);

               for(int index = 0; index < list.b; ++index) {
                  HopaNode node = new HopaNode();
                  node.a(protocol);
                  this.pois.add(node);
               }
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 6:
            if(field.b == 13) {
               org.apache.a.a.e map = protocol.h();
               // The capacity is twice the entry count, so filling stays under HashMap's default
               // 0.75 load factor: 5 entries request 10, rounded up to 16 with a resize threshold
               // of 12. Each entry takes two successive q() results as key then value, and a
               // repeated key overwrites the earlier value.
               this.params = new HashMap(2 * map.c);

               for(int index = 0; index < map.c; ++index) {
                  String key = protocol.q();
                  String value = protocol.q();
                  this.params.put(key, value);
               }
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 7:
            if(field.b == 11) {
               this.startAnimation = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 8:
            if(field.b == 11) {
               this.hudText = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         case 9:
            if(field.b == 11) {
               this.hintText = protocol.q();
            } else {
               org.apache.a.a.j.a(protocol, field.b);
            }
            break;
         default:
            org.apache.a.a.j.a(protocol, field.b);
         }
      }
   }

   @Override
   public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
      // Validating first means a record lacking a required field throws before any of its fields
      // reach the protocol.
      this.a();
      protocol.a();
      // After a() succeeds, the four required fields are non-null, so these first four blocks
      // always write; from description on, a null field is left out of the output entirely.
      if(this.id != null) {
         protocol.a(ID_FIELD_DESC);
         protocol.a(this.id);
      }

      if(this.resourceId != null) {
         protocol.a(RESOURCE_ID_FIELD_DESC);
         protocol.a(this.resourceId);
      }

      if(this.name != null) {
         protocol.a(NAME_FIELD_DESC);
         protocol.a(this.name);
      }

      if(this.description != null && this.isDescriptionSet()) {
         protocol.a(DESCRIPTION_FIELD_DESC);
         protocol.a(this.description);
      }

      if(this.pois != null && this.isPoisSet()) {
         protocol.a(POIS_FIELD_DESC);
         // The header carries pois.size() ahead of the elements, and each node then receives the
         // protocol through its own b method in list order.
         protocol.a(new org.apache.a.a.d((byte)12, this.pois.size()));
         Iterator nodes = this.pois.iterator();

         while(nodes.hasNext()) {
            ((HopaNode)nodes.next()).b(protocol);
         }
      }

      if(this.params != null && this.isParamsSet()) {
         protocol.a(PARAMS_FIELD_DESC);
         protocol.a(new org.apache.a.a.e((byte)11, (byte)11, this.params.size()));
         // Entries come out in HashMap iteration order, not insertion order, each writing its key
         // then its value; the read method puts them back into a HashMap, where that order does
         // not matter.
         Iterator keys = this.params.keySet().iterator();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            protocol.a(key);
            protocol.a((String)this.params.get(key));
         }
      }

      if(this.startAnimation != null && this.isStartAnimationSet()) {
         protocol.a(START_ANIMATION_FIELD_DESC);
         protocol.a(this.startAnimation);
      }

      if(this.hudText != null && this.isHudTextSet()) {
         protocol.a(HUD_TEXT_FIELD_DESC);
         protocol.a(this.hudText);
      }

      if(this.hintText != null && this.isHintTextSet()) {
         protocol.a(HINT_TEXT_FIELD_DESC);
         protocol.a(this.hintText);
      }

      protocol.c();
      protocol.b();
   }

   @Override
   public String toString() {
      // The first four fields always appear, printed as null when unset, so the validator can
      // embed this text in its error messages for an incomplete record; the other five are omitted
      // when null, giving for example TCutsceneActivity(id:a1, resourceId:null, name:null,
      // description:null) for a record with only id set.
      StringBuffer buffer = new StringBuffer("TCutsceneActivity");
      buffer.append("(");
      buffer.append("id:");
      if(this.id == null) {
         buffer.append("null");
      } else {
         buffer.append(this.id);
      }

      buffer.append(", ");
      buffer.append("resourceId:");
      if(this.resourceId == null) {
         buffer.append("null");
      } else {
         buffer.append(this.resourceId);
      }

      buffer.append(", ");
      buffer.append("name:");
      if(this.name == null) {
         buffer.append("null");
      } else {
         buffer.append(this.name);
      }

      buffer.append(", ");
      buffer.append("description:");
      if(this.description == null) {
         buffer.append("null");
      } else {
         buffer.append(this.description);
      }

      if(this.isPoisSet()) {
         buffer.append(", ");
         buffer.append("pois:");
         if(this.pois == null) {
            buffer.append("null");
         } else {
            buffer.append(this.pois);
         }
      }

      if(this.isParamsSet()) {
         buffer.append(", ");
         buffer.append("params:");
         if(this.params == null) {
            buffer.append("null");
         } else {
            buffer.append(this.params);
         }
      }

      if(this.isStartAnimationSet()) {
         buffer.append(", ");
         buffer.append("startAnimation:");
         if(this.startAnimation == null) {
            buffer.append("null");
         } else {
            buffer.append(this.startAnimation);
         }
      }

      if(this.isHudTextSet()) {
         buffer.append(", ");
         buffer.append("hudText:");
         if(this.hudText == null) {
            buffer.append("null");
         } else {
            buffer.append(this.hudText);
         }
      }

      if(this.isHintTextSet()) {
         buffer.append(", ");
         buffer.append("hintText:");
         if(this.hintText == null) {
            buffer.append("null");
         } else {
            buffer.append(this.hintText);
         }
      }

      buffer.append(")");
      return buffer.toString();
   }

   /**
    * Required fields are checked in the order id, resourceId, name, description, and the first one
    * found null raises the exception, so only that field is named in the message. Each present
    * required field, and pois or params when non-null, is also passed with its name to the
    * inherited two-argument a; startAnimation, hudText and hintText are not checked here.
    */
   @Override
   public final void a() throws org.apache.a.a.h {
      if(!this.isIdSet()) {
         throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         this.a(this.id, "id");
         if(!this.isResourceIdSet()) {
            throw new org.apache.a.a.h("Required field \'resourceId\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            this.a(this.resourceId, "resourceId");
            if(!this.isNameSet()) {
               throw new org.apache.a.a.h("Required field \'name\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               this.a(this.name, "name");
               if(!this.isDescriptionSet()) {
                  throw new org.apache.a.a.h("Required field \'description\' is unset! Struct:" + this.toString(), (byte)0);
               } else {
                  this.a(this.description, "description");
                  if(this.pois != null) {
                     this.a(this.pois, "pois");
                  }

                  if(this.params != null) {
                     this.a(this.params, "params");
                  }

               }
            }
         }
      }
   }
}
