/*
 * Groups String-keyed LocalizationEntry values under an id and a Rank-typed language, and all
 * three fields are required. a(g) reads the fields by numeric id, turns the language number into a
 * Rank with Rank.fromValue, reads each entry through LocalizationEntry.a, and then calls a(). b(g)
 * validates first, writes the language as its value field, and writes each entry as its key
 * followed by LocalizationEntry.b. Each nested entry validates itself on both paths, so an entry
 * missing itemId or textValue makes the whole read or write fail.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.rpc.Rank;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.a.c;
import org.apache.a.k;
import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;

public class Localization extends k implements c {
   private static final l STRUCT_DESC = new l("TLocalization");
   private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
   private static final org.apache.a.a.c LANGUAGE_FIELD_DESC = new org.apache.a.a.c("language", (byte)8, (short)2);
   private static final org.apache.a.a.c ENTRIES_FIELD_DESC = new org.apache.a.a.c("entries", (byte)13, (short)3);
   public String id;
   public HashMap<String, LocalizationEntry> entries;
   /**
    * language has no accessor in this class; it is set only by a(g) and written only by b(g).
    */
   private Rank language;


   private boolean isIdSet() {
      return this.id != null;
   }

   private boolean isLanguageSet() {
      return this.language != null;
   }

   private boolean isEntriesSet() {
      return this.entries != null;
   }

   /**
    * language compares with Rank.equals and entries with HashMap.equals, which in turn compares
    * each LocalizationEntry with its own equals.
    */
   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof Localization) {
         Localization that1 = (Localization)that;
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

            boolean present_language = this.isLanguageSet();
            boolean that_present_language = that1.isLanguageSet();
            if(present_language || that_present_language) {
               if(!present_language || !that_present_language) {
                  return false;
               }

               if(!this.language.equals(that1.language)) {
                  return false;
               }
            }

            boolean present_entries = this.isEntriesSet();
            boolean that_present_entries = that1.isEntriesSet();
            if(present_entries || that_present_entries) {
               if(!present_entries || !that_present_entries) {
                  return false;
               }

               if(!this.entries.equals(that1.entries)) {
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
    * The language term is language.value rather than its hashCode, so it depends only on that
    * number; entries contribute HashMap.hashCode, which does not depend on iteration order.
    */
   @Override
   public int hashCode() {
      int hashCode = 1;
      boolean present_id = this.isIdSet();
      hashCode = hashCode * 8191 + (present_id?131071:524287);
      if(present_id) {
         hashCode = hashCode * 8191 + this.id.hashCode();
      }

      boolean present_language = this.isLanguageSet();
      hashCode = hashCode * 8191 + (present_language?131071:524287);
      if(present_language) {
         hashCode = hashCode * 8191 + this.language.value;
      }

      boolean present_entries = this.isEntriesSet();
      hashCode = hashCode * 8191 + (present_entries?131071:524287);
      if(present_entries) {
         hashCode = hashCode * 8191 + this.entries.hashCode();
      }

      return hashCode;
   }

   /**
    * Field 2 is stored only with type code 8, and fields 1 and 3 only with codes 11 and 13, as the
    * descriptors declare; anything else is passed to j.a with its type code.
    */
   @Override
   public final void a(g iprot) throws org.apache.a.h {
      iprot.e();

      while(true) {
         org.apache.a.a.c field = iprot.g();
         // a field type of 0 marks the end of the struct
         if(field.b == 0) {
            iprot.f();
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
            if(field.b == 8) {
               // Rank.fromValue maps the number that was read into a Rank, and b(g) writes
               // language.value back, so the two must stay inverse for a value to survive a round
               // trip.
               this.language = Rank.fromValue(iprot.n());
            } else {
               j.a(iprot, field.b);
            }
            break;
         case 3:
            if(field.b == 13) {
               e _map11 = iprot.h();
               // The initial capacity is twice the announced count, so 4 entries start at capacity
               // 8; if a key repeats, the entry read last is kept.
               this.entries = new HashMap<>(2 * _map11.c);

               for(int _i12 = 0; _i12 < _map11.c; ++_i12) {
                  String _key13 = iprot.q();
                  // Each value is a new LocalizationEntry that reads and validates itself, so an
                  // entry missing itemId or textValue aborts this read with that entry's own
                  // error.
                  LocalizationEntry _val14 = new LocalizationEntry();
                  _val14.a(iprot);
                  this.entries.put(_key13, _val14);
               }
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
    * Validation comes first, so a null id, language or entries throws before any output; after
    * that, each key is written followed by its entry's own b(g), in HashMap iteration order.
    */
   @Override
   public final void b(g oprot) throws org.apache.a.h {
      this.a();
      oprot.a();
      if(this.id != null) {
         oprot.a(ID_FIELD_DESC);
         oprot.a(this.id);
      }

      if(this.language != null) {
         oprot.a(LANGUAGE_FIELD_DESC);
         oprot.a(this.language.value);
      }

      if(this.entries != null) {
         oprot.a(ENTRIES_FIELD_DESC);
         oprot.a(new e((byte)11, (byte)12, this.entries.size()));
         Iterator<String> _key15 = this.entries.keySet().iterator();

         while(_key15.hasNext()) {
            String _iter17 = _key15.next();
            oprot.a(_iter17);
            ((LocalizationEntry)this.entries.get(_iter17)).b(oprot);
         }
      }

      oprot.c();
      oprot.b();
   }

   /**
    * Unlike the other structs, all three fields are always printed, with "null" for an unset one;
    * entries are printed through each LocalizationEntry's toString.
    */
   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("TLocalization(");
      sb.append("id:");
      if(this.id == null) {
         sb.append("null");
      } else {
         sb.append(this.id);
      }

      sb.append(", ");
      sb.append("language:");
      if(this.language == null) {
         sb.append("null");
      } else {
         sb.append(this.language);
      }

      sb.append(", ");
      sb.append("entries:");
      if(this.entries == null) {
         sb.append("null");
      } else {
         sb.append(this.entries);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks id, then language, then entries, and reports only the first one that is missing.
    */
   @Override
   public final void a() throws org.apache.a.a.h {
      if(!this.isIdSet()) {
         throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.id, "id");
         if(!this.isLanguageSet()) {
            throw new org.apache.a.a.h("Required field \'language\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.language, "language");
            if(!this.isEntriesSet()) {
               throw new org.apache.a.a.h("Required field \'entries\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(this.entries, "entries");
               if(this.entries != null) {
                  a(this.entries, "entries");
               }

            }
         }
      }
   }
}
