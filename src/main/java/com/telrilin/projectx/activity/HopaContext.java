/*
 * Holds a record of six fields and reads it from or writes it to a protocol: two required strings
 * (id, activityId), two optional string lists, an optional map from Resource to a long cost, and
 * an optional music string. Presence is decided by nullness alone, and equals, hashCode, toString,
 * the reader and the writer all use that same test. The reader a(iprot) fills fields by field id
 * and ends by calling the validator a(). The writer b(oprot) calls a() before writing anything. So
 * neither direction completes for a record whose id or activityId is null.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class HopaContext extends org.apache.a.k implements org.apache.a.c {
      private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("THopaContext");
      /**
       * Each descriptor pairs a field name with a type code and a field id. The code and id must
       * match what the reader's switch checks: 11 for the string fields, 15 for the two lists, 13
       * for cost, ids 1 through 6. The reader skips any field whose code differs from the one it
       * expects.
       */
      private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
      private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
      private static final org.apache.a.a.c COLLECTING_ITEMS_FIELD_DESC = new org.apache.a.a.c("collectingItems", (byte)15, (short)3);
      private static final org.apache.a.a.c USING_ITEMS_FIELD_DESC = new org.apache.a.a.c("usingItems", (byte)15, (short)4);
      private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)5);
      private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)6);

      /**
       * id and activityId are required by validation, so a record with either one null can neither
       * be written nor finish a read.
       */
      public String id;
      public String activityId;
      /**
       * These lists are private and have no setter in this class, so here they are only filled by
       * the read method. An empty list read from the stream still counts as set, unlike null.
       */
      private ArrayList<String> collectingItems;
      private ArrayList<String> usingItems;
      /**
       * Keys are matched by Resource's equals and hashCode. Every value must be non-null, because
       * the writer unboxes each one with longValue().
       */
      public HashMap<Resource,Long> cost;
      public String music;

      /**
       * Every presence test in this class is a null check. Assigning null to a public field is
       * therefore how it is cleared, and there is no separate flag to keep in step.
       */
      private boolean isIdSet() {
            return this.id != null;
      }

      private boolean isActivityIdSet() {
            return this.activityId != null;
      }

      private boolean isCollectingItemsSet() {
            return this.collectingItems != null;
      }

      private boolean isUsingItemsSet() {
            return this.usingItems != null;
      }

      private boolean isCostSet() {
            return this.cost != null;
      }

      private boolean isMusicSet() {
            return this.music != null;
      }

      /**
       * Compares field by field in id order. A field that is null on one side only makes the
       * records unequal, both-null counts as a match, and set values are compared with their own
       * equals. The lists compare element by element in order, while cost compares as a map
       * regardless of entry order.
       */
      public boolean equals(Object that) {
            if(that == null) {
                  return false;
            } else if(that instanceof HopaContext) {
                  HopaContext that1 = (HopaContext)that;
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

                        boolean this_present_activityId = this.isActivityIdSet();
                        boolean that_present_activityId = that1.isActivityIdSet();
                        if(this_present_activityId || that_present_activityId) {
                              if(!this_present_activityId || !that_present_activityId) {
                                    return false;
                              }

                              if(!this.activityId.equals(that1.activityId)) {
                                    return false;
                              }
                        }

                        boolean this_present_collectingItems = this.isCollectingItemsSet();
                        boolean that_present_collectingItems = that1.isCollectingItemsSet();
                        if(this_present_collectingItems || that_present_collectingItems) {
                              if(!this_present_collectingItems || !that_present_collectingItems) {
                                    return false;
                              }

                              if(!this.collectingItems.equals(that1.collectingItems)) {
                                    return false;
                              }
                        }

                        boolean this_present_usingItems = this.isUsingItemsSet();
                        boolean that_present_usingItems = that1.isUsingItemsSet();
                        if(this_present_usingItems || that_present_usingItems) {
                              if(!this_present_usingItems || !that_present_usingItems) {
                                    return false;
                              }

                              if(!this.usingItems.equals(that1.usingItems)) {
                                    return false;
                              }
                        }

                        boolean this_present_cost = this.isCostSet();
                        boolean that_present_cost = that1.isCostSet();
                        if(this_present_cost || that_present_cost) {
                              if(!this_present_cost || !that_present_cost) {
                                    return false;
                              }

                              if(!this.cost.equals(that1.cost)) {
                                    return false;
                              }
                        }

                        boolean this_present_music = this.isMusicSet();
                        boolean that_present_music = that1.isMusicSet();
                        if(this_present_music || that_present_music) {
                              if(!this_present_music || !that_present_music) {
                                    return false;
                              }

                              if(!this.music.equals(that1.music)) {
                                    return false;
                              }
                        }

                        return true;
                  }
            } else {
                  return false;
            }
      }

      public int hashCode() {
            int hashCode = 1;
            // Each field adds a presence marker (131071 when set, 524287 when null) and then, if
            // set, its own hash, each step multiplying the running value by 8191 with int overflow
            // wrapping. Example: with id "a" the first step gives 1*8191+131071 = 139262, then
            // 139262*8191+97 = 1140695139. Equal records agree on presence and values, so they
            // hash alike as equals requires.
            int temp = hashCode * 8191 + (this.isIdSet()?131071:524287);
            if(this.isIdSet()) {
                  temp = temp * 8191 + this.id.hashCode();
            }

            temp = temp * 8191 + (this.isActivityIdSet()?131071:524287);
            if(this.isActivityIdSet()) {
                  temp = temp * 8191 + this.activityId.hashCode();
            }

            temp = temp * 8191 + (this.isCollectingItemsSet()?131071:524287);
            if(this.isCollectingItemsSet()) {
                  temp = temp * 8191 + this.collectingItems.hashCode();
            }

            temp = temp * 8191 + (this.isUsingItemsSet()?131071:524287);
            if(this.isUsingItemsSet()) {
                  temp = temp * 8191 + this.usingItems.hashCode();
            }

            temp = temp * 8191 + (this.isCostSet()?131071:524287);
            if(this.isCostSet()) {
                  temp = temp * 8191 + this.cost.hashCode();
            }

            temp = temp * 8191 + (this.isMusicSet()?131071:524287);
            if(this.isMusicSet()) {
                  temp = temp * 8191 + this.music.hashCode();
            }

            return temp;
      }

      // Reads the struct's fields from the protocol, skipping unknown or mistyped ones, then validates.
      public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            // No field is cleared before the loop. Reading into an object that already holds
            // values keeps any field the stream omits.
            iprot.e();

            while(true) {
                  org.apache.a.a.c schemeField = iprot.g();
                  // The loop stops at the first header whose b is 0; any other header goes through
                  // the switch on c. A repeated field id simply overwrites the value taken
                  // earlier.
                  if(schemeField.b == 0) {
                        break;
                  }

                  switch(schemeField.c) {
                  case 1:
                        // A header for id with any code other than 11 goes to org.apache.a.a.j.a
                        // instead, leaving id as it was. On a fresh object that means null, so the
                        // final validation then throws.
                        if(schemeField.b == 11) {
                              this.id = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 2:
                        if(schemeField.b == 11) {
                              this.activityId = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 3:
                        if(schemeField.b == 15) {
                              org.apache.a.a.d list = iprot.i();
                              // list.b serves both as the initial capacity and as the number of
                              // strings taken. Zero yields an empty but non-null list, and a
                              // negative count makes the ArrayList constructor throw
                              // IllegalArgumentException.
                              this.collectingItems = new ArrayList<>(list.b);

                              for(int index = 0; index < list.b; ++index) {
                                    String element = iprot.q();
                                    this.collectingItems.add(element);
                              }
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 4:
                        if(schemeField.b == 15) {
                              org.apache.a.a.d list = iprot.i();
                              this.usingItems = new ArrayList<>(list.b);

                              for(int index = 0; index < list.b; ++index) {
                                    String element = iprot.q();
                                    this.usingItems.add(element);
                              }
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 5:
                        if(schemeField.b == 13) {
                              org.apache.a.a.e map = iprot.h();
                              // A capacity of twice the entry count keeps the map from resizing
                              // under the default 0.75 load factor: for map.c = 3 the table rounds
                              // up to 8 slots with a threshold of 6. Any count above
                              // Integer.MAX_VALUE/2 wraps the doubled value negative, which the
                              // HashMap constructor rejects with IllegalArgumentException. A key
                              // equal to an earlier one replaces its value, so the map can end up
                              // smaller than map.c.
                              this.cost = new HashMap<>(2 * map.c);

                              for(int index = 0; index < map.c; ++index) {
                                    // A fresh Resource is created for each entry and handed the
                                    // protocol through its a method. The long that follows it is
                                    // then taken with o().
                                    Resource key = new Resource();
                                    key.a(iprot);
                                    Long value = Long.valueOf(iprot.o());
                                    this.cost.put(key, value);
                              }
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 6:
                        if(schemeField.b == 11) {
                              this.music = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                  }
            }

            iprot.f();
            // Validation runs only after the whole field loop. A missing id or activityId is
            // therefore reported once every field has been processed, not when the first gap
            // appears.
            this.a();
      }

      // Validates, then writes the set fields to the protocol.
      public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            // Validating first means a record without id or activityId throws before oprot
            // receives any call.
            this.a();
            oprot.a();
            // Fields go out in ascending id order, 1 through 6, and a null field is left out
            // entirely rather than written empty.
            if(this.id != null) {
                  oprot.a(ID_FIELD_DESC);
                  oprot.a(this.id);
            }

            if(this.activityId != null) {
                  oprot.a(ACTIVITY_ID_FIELD_DESC);
                  oprot.a(this.activityId);
            }

            if(this.collectingItems != null && this.isCollectingItemsSet()) {
                  oprot.a(COLLECTING_ITEMS_FIELD_DESC);
                  // The list header carries element code 11, the same code the string fields use,
                  // plus the list's size; each string then follows in list order.
                  oprot.a(new org.apache.a.a.d((byte)11, this.collectingItems.size()));
                  Iterator iterator = this.collectingItems.iterator();

                  while(iterator.hasNext()) {
                        String item = (String)iterator.next();
                        oprot.a(item);
                  }
            }

            if(this.usingItems != null && this.isUsingItemsSet()) {
                  oprot.a(USING_ITEMS_FIELD_DESC);
                  oprot.a(new org.apache.a.a.d((byte)11, this.usingItems.size()));
                  Iterator iterator = this.usingItems.iterator();

                  while(iterator.hasNext()) {
                        String item = (String)iterator.next();
                        oprot.a(item);
                  }
            }

            if(this.cost != null && this.isCostSet()) {
                  oprot.a(COST_FIELD_DESC);
                  // The map header carries codes 12 and 10 and the entry count. Entries then
                  // follow in HashMap iteration order, which need not match insertion order, each
                  // key handed to its b method and followed by its long value. Changing cost
                  // during this loop makes the iterator throw ConcurrentModificationException.
                  oprot.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));
                  Iterator iterator = this.cost.keySet().iterator();

                  while(iterator.hasNext()) {
                        Resource resource = (Resource)iterator.next();
                        resource.b(oprot);
                        oprot.a(((Long)this.cost.get(resource)).longValue());
                  }
            }

            if(this.music != null && this.isMusicSet()) {
                  oprot.a(MUSIC_FIELD_DESC);
                  oprot.a(this.music);
            }

            oprot.c();
            oprot.b();
      }

      /**
       * id and activityId are always printed, as "null" when absent, while the other four appear
       * only when non-null. For id "a", activityId "b" and only music "m" set, the result is
       * "THopaContext(id:a, activityId:b, music:m)". The validator embeds this text in its error
       * messages.
       */
      public String toString() {
            StringBuffer sb = new StringBuffer("THopaContext(");
            boolean first = true;
            sb.append("id:");
            if(this.id == null) {
                  sb.append("null");
            } else {
                  sb.append(this.id);
            }

            first = false;
            if(!first) {
                  sb.append(", ");
            }

            sb.append("activityId:");
            if(this.activityId == null) {
                  sb.append("null");
            } else {
                  sb.append(this.activityId);
            }

            first = false;
            if(this.isCollectingItemsSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("collectingItems:");
                  if(this.collectingItems == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.collectingItems);
                  }

                  first = false;
            }

            if(this.isUsingItemsSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("usingItems:");
                  if(this.usingItems == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.usingItems);
                  }

                  first = false;
            }

            if(this.isCostSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("cost:");
                  if(this.cost == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.cost);
                  }

                  first = false;
            }

            if(this.isMusicSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("music:");
                  if(this.music == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.music);
                  }

                  first = false;
            }

            sb.append(")");
            return sb.toString();
      }

      // Checks that the required fields are set.
      public final void a() throws org.apache.a.a.h {
            // id is checked before activityId, so when both are null the message names id only.
            // For an empty record it reads "Required field 'id' is unset!
            // Struct:THopaContext(id:null, activityId:null)".
            if(!this.isIdSet()) {
                  throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
                  a(this.id, "id");
                  if(!this.isActivityIdSet()) {
                        throw new org.apache.a.a.h("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte)0);
                  } else {
                        a(this.activityId, "activityId");
                        // The optional collections go through the same a(value, name) call only
                        // when non-null. music is never passed to it.
                        if(this.collectingItems != null) {
                              a(this.collectingItems, "collectingItems");
                        }

                        if(this.usingItems != null) {
                              a(this.usingItems, "usingItems");
                        }

                        if(this.cost != null) {
                              a(this.cost, "cost");
                        }

                  }
            }
      }
}
