/*
 * Holds a user's inventory (gifts, item amounts, item metadata, per-lockbox item pools, temporary
 * offers and two tutorial flags) and converts it to and from a field-tagged protocol. a(g) reads
 * tagged fields in a loop until a terminating code, and b(g) writes each present field with a
 * fixed descriptor; both call a() to require that gifts and items are non-null. Reference fields
 * count as present when non-null, while the two boolean fields rely on the isSet array, which only
 * a(g) sets. equalsStruct, hashCode and toString all use this same presence rule, so two instances
 * differing only in absent fields compare equal and hash alike.
 */
package com.telrilin.projectx.inventory2;

import java.util.ArrayList;
import java.util.HashMap;

import com.telrilin.projectx.lockboxes.LockboxType;
import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

/**
 * Represent inventory of user.
 * Items & gifts
 */
public class UserInventory extends k implements org.apache.a.c {
    /**
     * Required: a() throws when this is null, so it must be non-null before b(g) is called. A
     * successful a(g) always leaves it non-null.
     */
    public ArrayList<UserGift> gifts;
    /**
     * Required like gifts. Values are stored boxed, and on read a later duplicate key overwrites
     * an earlier one because entries go through HashMap.put.
     */
    public HashMap<String, Long> items;
    //List of items modifications use counters & etc
    public ArrayList<UserItemMeta> metas;

    /**
     * Each outer key is written as its value field and rebuilt on read with
     * LockboxType.findByValue. Each inner map pairs String keys with int values.
     */
    public HashMap<LockboxType, HashMap<String, Integer>> lockboxItemPool;
    /**
     * Public, but its presence lives in isSet slot 0. Assigning the field directly does not set
     * that slot, so b(g), equals, hashCode and toString ignore the new value until a(g) reads one.
     */
    public boolean tutorialLockboxOpened;
    /**
     * Optional. Null means absent, so b(g) omits it and toString leaves it out.
     */
    private HashMap<String, Long> temporaryOffers;
    private ArrayList<String> blockedTemporaryOffers;
    private boolean goldTutorialLockboxOpened;

    // isset id assignments
	
	private static final int __TUTORIALLOCLBOXOPENED_ISSET_ID = 0;
    /**
     * Slot 1 of isSet. Within this class only a(g) sets it, when field id 9 arrives with code 2.
     */
    private static final int __GOLDTUTORIALLOCKBOXOPENED_ISSET_ID = 1;

    /**
     * One presence slot per primitive boolean field, because a boolean cannot be null. Slots start
     * false, so a fresh instance has neither boolean present.
     */
    private boolean[] isSet = new boolean[2];

    private static final l STRUCT_DESC = new l("TUserInventory");
    /**
     * In every descriptor the short matches the case label that a(g) uses for the field, and the
     * byte matches the code that case requires. Changing one side alone stops a(g) from storing
     * what b(g) produced. No descriptor or case uses id 5, so an incoming id 5 falls to the
     * default branch.
     */
    private static final org.apache.a.a.c GIFTS_FIELD_DESC = new org.apache.a.a.c("gifts", (byte)15, (short)1);
    private static final org.apache.a.a.c ITEMS_FIELD_DESC = new org.apache.a.a.c("items", (byte)13, (short)2);
    private static final org.apache.a.a.c METAS_FIELD_DESC = new org.apache.a.a.c("metas", (byte)15, (short)3);
    private static final org.apache.a.a.c LOCKBOX_ITEM_POOL_FIELD_DESC = new org.apache.a.a.c("lockboxItemPool", (byte)13, (short)4);
    private static final org.apache.a.a.c TUTORIAL_LOCKBOX_OPENED_FIELD_DESC = new org.apache.a.a.c("tutorialLockboxOpened", (byte)2, (short)6);
    private static final org.apache.a.a.c TEMPORARY_OFFERS_FIELD_DESC = new org.apache.a.a.c("temporaryOffers", (byte)13, (short)7);
    private static final org.apache.a.a.c BLOCKED_TEMPORARY_OFFERS_FIELD_DESC = new org.apache.a.a.c("blockedTemporaryOffers", (byte)15, (short)8);
    private static final org.apache.a.a.c GOLD_TUTORIAL_LOCKBOX_OPENED_FIELD_DESC = new org.apache.a.a.c("goldTutorialLockboxOpened", (byte)2, (short)9);

    // isset getters

    private boolean hasGifts() {
        // Each has* helper below reports presence as non-null, and equalsStruct, hashCode,
        // toString and a() share this rule for the reference fields.
        return this.gifts != null;
    }

    private boolean hasItems() {
        return this.items != null;
    }

    private boolean hasMetas() {
        return this.metas != null;
    }

    private boolean hasLockboxItemPool() {
        return this.lockboxItemPool != null;
    }

    private boolean hasTemporaryOffers() {
        return this.temporaryOffers != null;
    }

    private boolean hasBlockedTemporaryOffers() {
        return this.blockedTemporaryOffers != null;
    }

    // object equals

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserInventory)
            return this.equalsStruct((UserInventory)that);
        return false;
    }

    /**
     * For each field, absent on both sides counts as a match and present on only one side returns
     * false. Only when both sides are present are the values compared. Lists and maps compare with
     * their own equals, so list order matters but map order does not.
     */
    public final boolean equalsStruct(UserInventory that) {
        if (that == null)
            return false;
        
        boolean this_present_gifts = this.hasGifts();
        boolean that_present_gifts = that.hasGifts();
        if (this_present_gifts || that_present_gifts) {
            if (!(this_present_gifts && that_present_gifts))
                return false;
            if (!this.gifts.equals(that.gifts))
                return false;
        }
        
        boolean this_present_items = this.hasItems();
        boolean that_present_items = that.hasItems();
        if (this_present_items || that_present_items) {
            if (!(this_present_items && that_present_items))
                return false;
            if (!this.items.equals(that.items))
                return false;
        }
        
        boolean this_present_metas = this.hasMetas();
        boolean that_present_metas = that.hasMetas();
        if (this_present_metas || that_present_metas) {
            if (!(this_present_metas && that_present_metas))
                return false;
            if (!this.metas.equals(that.metas))
                return false;
        }
        
        boolean this_present_lockboxItemPool = this.hasLockboxItemPool();
        boolean that_present_lockboxItemPool = that.hasLockboxItemPool();
        if (this_present_lockboxItemPool || that_present_lockboxItemPool) {
            if (!(this_present_lockboxItemPool && that_present_lockboxItemPool))
                return false;
            if (!this.lockboxItemPool.equals(that.lockboxItemPool))
                return false;
        }
        
        // Boolean fields compare their isSet flags first, and their values only when both flags
        // are set. Two instances with different unflagged values still match here.
        boolean this_present_tutorialLockboxOpened = this.isSet[__TUTORIALLOCLBOXOPENED_ISSET_ID];
        boolean that_present_tutorialLockboxOpened = that.isSet[__TUTORIALLOCLBOXOPENED_ISSET_ID];
        if (this_present_tutorialLockboxOpened || that_present_tutorialLockboxOpened) {
            if (!(this_present_tutorialLockboxOpened && that_present_tutorialLockboxOpened))
                return false;
            if (this.tutorialLockboxOpened != that.tutorialLockboxOpened)
                return false;
        }
        
        boolean this_present_temporaryOffers = this.hasTemporaryOffers();
        boolean that_present_temporaryOffers = that.hasTemporaryOffers();
        if (this_present_temporaryOffers || that_present_temporaryOffers) {
            if (!(this_present_temporaryOffers && that_present_temporaryOffers))
                return false;
            if (!this.temporaryOffers.equals(that.temporaryOffers))
                return false;
        }
        
        boolean this_present_blockedTemporaryOffers = this.hasBlockedTemporaryOffers();
        boolean that_present_blockedTemporaryOffers = that.hasBlockedTemporaryOffers();
        if (this_present_blockedTemporaryOffers || that_present_blockedTemporaryOffers) {
            if (!(this_present_blockedTemporaryOffers && that_present_blockedTemporaryOffers))
                return false;
            if (!this.blockedTemporaryOffers.equals(that.blockedTemporaryOffers))
                return false;
        }
        
        boolean this_present_goldTutorialLockboxOpened = this.isSet[__GOLDTUTORIALLOCKBOXOPENED_ISSET_ID];
        boolean that_present_goldTutorialLockboxOpened = that.isSet[__GOLDTUTORIALLOCKBOXOPENED_ISSET_ID];
        if (this_present_goldTutorialLockboxOpened || that_present_goldTutorialLockboxOpened) {
            if (!(this_present_goldTutorialLockboxOpened && that_present_goldTutorialLockboxOpened))
                return false;
            if (this.goldTutorialLockboxOpened != that.goldTutorialLockboxOpened)
                return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        // Each field first adds 131071 if present or 524287 if absent, then mixes in its value
        // only when present. With only gifts present, the first step gives 1*8191+131071 = 139262.
        // Later steps overflow int and wrap, as Java int arithmetic does. Absent fields never
        // reach their value, matching how equalsStruct ignores them.
        int hashCode = 1;
        
        hashCode = hashCode * 8191 + ((hasGifts()) ? 131071 : 524287);
        if (hasGifts())
            hashCode = hashCode * 8191 + gifts.hashCode();
        
        hashCode = hashCode * 8191 + ((hasItems()) ? 131071 : 524287);
        if (hasItems())
            hashCode = hashCode * 8191 + items.hashCode();
        
        hashCode = hashCode * 8191 + ((hasMetas()) ? 131071 : 524287);
        if (hasMetas())
            hashCode = hashCode * 8191 + metas.hashCode();
        
        hashCode = hashCode * 8191 + ((hasLockboxItemPool()) ? 131071 : 524287);
        if (hasLockboxItemPool())
            hashCode = hashCode * 8191 + lockboxItemPool.hashCode();
        
        // The value of a flagged boolean is encoded with the same two constants, so true and false
        // hash differently.
        hashCode = hashCode * 8191 + ((isSet[__TUTORIALLOCLBOXOPENED_ISSET_ID]) ? 131071 : 524287);
        if (isSet[__TUTORIALLOCLBOXOPENED_ISSET_ID])
            hashCode = hashCode * 8191 + ((tutorialLockboxOpened) ? 131071 : 524287);
        
        hashCode = hashCode * 8191 + ((hasTemporaryOffers()) ? 131071 : 524287);
        if (hasTemporaryOffers())
            hashCode = hashCode * 8191 + temporaryOffers.hashCode();
        
        hashCode = hashCode * 8191 + ((hasBlockedTemporaryOffers()) ? 131071 : 524287);
        if (hasBlockedTemporaryOffers())
            hashCode = hashCode * 8191 + blockedTemporaryOffers.hashCode();
        
        hashCode = hashCode * 8191 + ((isSet[__GOLDTUTORIALLOCKBOXOPENED_ISSET_ID]) ? 131071 : 524287);
        if (isSet[__GOLDTUTORIALLOCKBOXOPENED_ISSET_ID])
            hashCode = hashCode * 8191 + ((goldTutorialLockboxOpened) ? 131071 : 524287);
        
        return hashCode;
    }

    // read and write methods

    @Override
    public final void a(g iprot) throws h {
        // Fields missing from the input are not reset and keep whatever the object held before.
        // Collections that do arrive replace the old ones entirely.
        org.apache.a.a.c __field;
        iprot.e();
        while (true)
        {
            __field = iprot.g();
            // A field whose code is 0 ends the loop, so the input must end with that marker.
            if (__field.b == 0) {
                break;
            }
            short id = __field.c;
            int __index; 
            // Each case stores a value only when the incoming code equals the one its descriptor
            // uses. Otherwise, and for unknown ids in default, the code is passed to j.a and
            // nothing is stored.
            switch (id)
            {
                case 1:
                  if (__field.b == 15) {
                      org.apache.a.a.d __list1 = iprot.i();
                      // The list is sized from the count in __list1.b. Each element is a fresh
                      // UserGift that reads itself from the same iprot, so elements are consumed
                      // in order.
                      gifts = new ArrayList<UserGift>(__list1.b);
                      for (__index = 0; __index < __list1.b; ++__index)
                      {
                          UserGift _elem2;
                          _elem2 = new UserGift();
                          _elem2.a(iprot);
                          gifts.add(_elem2);
                      }
                  } else { 
                      j.a(iprot, __field.b);
                  }
                  break;
                case 2:
                  if (__field.b == 13) {
                      e __map1 = iprot.h();
                      // Capacity is twice the declared count, for example 10 for 5 entries, which
                      // keeps the map under its default load factor without resizing.
                      items = new HashMap<String,Long>(2*__map1.c);
                      for (__index = 0; __index < __map1.c; ++__index)
                      {
                          String _key2;
                          long _val3;
                          _key2 = iprot.q();
                          _val3 = iprot.o();
                          items.put(_key2, new Long(_val3));
                      }
                  } else { 
                      j.a(iprot, __field.b);
                  }
                  break;
                case 3:
                	if (__field.b == 15) {
                      org.apache.a.a.d __list1 = iprot.i();
                      metas = new ArrayList<UserItemMeta>(__list1.b);
                      for (__index = 0; __index < __list1.b; ++__index)
                      {
                          UserItemMeta _elem2;
                          _elem2 = new UserItemMeta();
                          _elem2.a(iprot);
                          metas.add(_elem2);
                      }
                  } else { 
                      j.a(iprot, __field.b);
                  }
                  break;
                case 4:
                  if (__field.b == 13) {
                      e __map3 = iprot.h();
                      // Each entry reads an int for the key and then a nested map header with its
                      // own count, so the inner loop uses its own index __index2 and leaves the
                      // outer __index untouched.
                      lockboxItemPool = new HashMap<LockboxType, HashMap<String,Integer>>(2*__map3.c);
                      for (__index = 0; __index < __map3.c; ++__index)
                      {
                          LockboxType _key8;
                          HashMap<String,Integer> _val9;
                          // The key is whatever LockboxType.findByValue returns for the number
                          // read, and it is used as the outer map key directly.
                          _key8 = LockboxType.findByValue(iprot.n());
                          {
                              e __map4 = iprot.h();
                              _val9 = new HashMap<String,Integer>(2*__map4.c);
                              for (int __index2 = 0; __index2 < __map4.c; ++__index2) {
                                  String _key7;
                                  int _val8;
                                  _key7 = iprot.q();
                                  _val8 = iprot.n();
                                  _val9.put(_key7, new Integer(_val8));
                              }
                          }
                          lockboxItemPool.put(_key8, _val9);
                      }
                  } else { 
                      j.a(iprot, __field.b);
                  }
                  break;
                case 6:
                  if (__field.b == 2) {
                      tutorialLockboxOpened = iprot.k();
                      // The flag is set in the same step as the value, which is what makes b(g),
                      // equals, hashCode and toString treat the field as present.
                      isSet[__TUTORIALLOCLBOXOPENED_ISSET_ID] = true;
                  } else { 
                      j.a(iprot, __field.b);
                  }
                  break;
                case 7:
                  if (__field.b == 13) {
                      e __map5 = iprot.h();
                      temporaryOffers = new HashMap<String,Long>(2*__map5.c);
                      for (__index = 0; __index < __map5.c; ++__index)
                      {
                          String _key14;
                          long _val15;
                          _key14 = iprot.q();
                          _val15 = iprot.o();
                          temporaryOffers.put(_key14, new Long(_val15));
                      }
                  } else { 
                      j.a(iprot, __field.b);
                  }
                  break;
                case 8:
                  if (__field.b == 15) {
                      org.apache.a.a.d __list6 = iprot.i();
                      blockedTemporaryOffers = new ArrayList<String>(__list6.b);
                      for (__index = 0; __index < __list6.b; ++__index)
                      {
                          String _elem17;
                          _elem17 = iprot.q();
                          blockedTemporaryOffers.add(_elem17);
                      }
                  } else { 
                      j.a(iprot, __field.b);
                  }
                  break;
                case 9:
                  if (__field.b == 2) {
                      goldTutorialLockboxOpened = iprot.k();
                      isSet[__GOLDTUTORIALLOCKBOXOPENED_ISSET_ID] = true;
                  } else { 
                      j.a(iprot, __field.b);
                  }
                  break;
                default:
                  j.a(iprot, __field.b);
                  break;
            }
        }
        // Validation runs after the loop, so input lacking gifts or items is fully consumed and
        // then rejected by a().
        iprot.f();
        

        // validate required fields
        a();
    }

    @Override
    public final void b(g oprot) throws h {
        // Validation runs before anything is written, so missing gifts or items throw without
        // producing a partial output.
        a();
        oprot.a();
        if (gifts != null) {
            oprot.a(GIFTS_FIELD_DESC);
            {
                // The list header carries element code 12, and each UserGift writes its own
                // fields. a(g) checks only the outer code 15 and leaves each element to
                // UserGift.a.
                oprot.a(new org.apache.a.a.d((byte)12, gifts.size()));
                for (UserGift _iter18 : gifts)
                {
                    _iter18.b(oprot);
                }
            }
        }
        if (items != null) {
            oprot.a(ITEMS_FIELD_DESC);
            {
                // Keys are written with code 11 and values with code 10, matching the q() and o()
                // calls a(g) makes per entry. Entries come out in HashMap iteration order, so byte
                // order is not fixed between runs.
                oprot.a(new e((byte)11, (byte)10, items.size()));
                for (String _iter19 : items.keySet())
                {
                    oprot.a(_iter19);
                    oprot.a(items.get(_iter19));
                }
            }
        }

        if (metas != null && hasMetas()) {
            oprot.a(METAS_FIELD_DESC);
            {
			    oprot.a(new org.apache.a.a.d((byte) 12, metas.size()));
			    for (UserItemMeta _iter18 : metas) {
			        _iter18.b(oprot);
			    }
            }
        }

        if (lockboxItemPool != null && hasLockboxItemPool()) {
            oprot.a(LOCKBOX_ITEM_POOL_FIELD_DESC);
            {
                // The outer key code is 8 because each LockboxType goes out as its int value
                // field, and each value is a nested map headed with codes 11 and 8 and its own
                // size.
                oprot.a(new e((byte)8, (byte)13, lockboxItemPool.size()));
                for (LockboxType _iter21 : lockboxItemPool.keySet())
                {
                    oprot.a(_iter21.value);
                    {
                        oprot.a(new e((byte)11, (byte)8, lockboxItemPool.get(_iter21).size()));
                        for (String _iter22 : lockboxItemPool.get(_iter21).keySet())
                        {
                            oprot.a(_iter22);
                            oprot.a(lockboxItemPool.get(_iter21).get(_iter22));
                        }
                    }
                }
            }
        }

        // Booleans are written only when their isSet slot is set, so a value assigned directly
        // without a(g) is not written.
        if (isSet[__TUTORIALLOCLBOXOPENED_ISSET_ID]) {
            oprot.a(TUTORIAL_LOCKBOX_OPENED_FIELD_DESC);
            oprot.a(tutorialLockboxOpened);
        }

        if (temporaryOffers != null && hasTemporaryOffers()) {
            oprot.a(TEMPORARY_OFFERS_FIELD_DESC);
            {
                oprot.a(new e((byte)11, (byte)10, temporaryOffers.size()));
                for (String _iter26 : temporaryOffers.keySet())
                {
                    oprot.a(_iter26);
                    oprot.a(temporaryOffers.get(_iter26));
                }
            }
        }

        if (blockedTemporaryOffers != null && hasBlockedTemporaryOffers()) {
            oprot.a(BLOCKED_TEMPORARY_OFFERS_FIELD_DESC);
            {
                oprot.a(new org.apache.a.a.d((byte)11, blockedTemporaryOffers.size()));
                for (String _iter29 : blockedTemporaryOffers)
                {
                    oprot.a(_iter29);
                }
            }
        }

        if (isSet[__GOLDTUTORIALLOCKBOXOPENED_ISSET_ID]) {
            oprot.a(GOLD_TUTORIAL_LOCKBOX_OPENED_FIELD_DESC);
            oprot.a(goldTutorialLockboxOpened);
        }

        oprot.c();
        oprot.b();
    }

    // others methods

    @Override
    public String toString() {
        // gifts and items are always printed, with null shown as "null". Each other field appears
        // only when present, preceded by ", ". With empty gifts and items and nothing else, the
        // output is "TUserInventory(gifts:[], items:{})".
        StringBuffer ret = new StringBuffer("TUserInventory(");
        
        ret.append("gifts:");
        if (gifts == null) {
            ret.append("null");
        } else {
            ret.append(gifts);
        }
        boolean first = false;
        
        ret.append(", ");
        first = false;
        ret.append("items:");
        if (items == null) {
            ret.append("null");
        } else {
            ret.append(items);
        }
        first = false;
        // toString must not throw on null fields, because a() calls it to build its error message
        // when a required field is missing.
        if (hasMetas()) {
            if (!first) ret.append(", ");
            ret.append("metas:"); //$NON-NLS-1$
            if (metas == null) {
                ret.append("null"); //$NON-NLS-1$
            } else {
                ret.append(metas);
            }
            first = false;
        }
        if (hasLockboxItemPool()) {
            if (!first) ret.append(", ");
            ret.append("lockboxItemPool:");
            if (lockboxItemPool == null) {
                ret.append("null");
            } else {
                ret.append(lockboxItemPool);
            }
            first = false;
        }
        if (isSet[__TUTORIALLOCLBOXOPENED_ISSET_ID]) {
            if (!first) ret.append(", ");
            ret.append("tutorialLockboxOpened:");
            ret.append(tutorialLockboxOpened);
            first = false;
        }
        if (hasTemporaryOffers()) {
            if (!first) ret.append(", ");
            ret.append("temporaryOffers:");
            if (temporaryOffers == null) {
                ret.append("null");
            } else {
                ret.append(temporaryOffers);
            }
            first = false;
        }
        if (hasBlockedTemporaryOffers()) {
            if (!first) ret.append(", ");
            ret.append("blockedTemporaryOffers:");
            if (blockedTemporaryOffers == null) {
                ret.append("null");
            } else {
                ret.append(blockedTemporaryOffers);
            }
            first = false;
        }
        if (isSet[__GOLDTUTORIALLOCKBOXOPENED_ISSET_ID]) {
            if (!first) ret.append(", ");
            ret.append("goldTutorialLockboxOpened:");
            ret.append(goldTutorialLockboxOpened);
            first = false;
        }

        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Enforces the only two required fields, gifts and items. The exception carries code 0 and
        // the toString of the current state. a(g) and b(g) both depend on this check.
        if (!hasGifts()) {
            throw new org.apache.a.a.h("Required field 'gifts' is unset! Struct:" + this.toString(), (byte) 0);
        }
        a(gifts, "gifts");
        if (!hasItems()) {
            throw new org.apache.a.a.h("Required field 'items' is unset! Struct:" + this.toString(), (byte) 0);
        }
        a(items, "items");
        if (gifts != null)
        a(gifts, "gifts");
        if (items != null)
        a(items, "items");
        if (metas != null) a(metas, "metas");
        if (lockboxItemPool != null)
        a(lockboxItemPool, "lockboxItemPool");
        if (temporaryOffers != null)
        a(temporaryOffers, "temporaryOffers");
        if (blockedTemporaryOffers != null)
        a(blockedTemporaryOffers, "blockedTemporaryOffers");
    }

}
