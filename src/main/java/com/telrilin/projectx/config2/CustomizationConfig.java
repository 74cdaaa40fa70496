/*
 * Holds a default name, a default Gender and a list of CustomizationItem objects, with value
 * equality, hashing, printing and conversion through iproto and oprot. a(iproto) fills the fields
 * from iproto and b(oprot) hands them to oprot. Both call a(), once after filling and once before
 * sending, and a() throws org.apache.a.a.h unless all three fields are non-null. A field counts as
 * set exactly when it is non-null, and the is*Set helpers, equality and hashing all follow that
 * one rule.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.customization2.CustomizationItem;
import com.telrilin.projectx.customization2.Gender;
import java.util.ArrayList;
import java.util.Iterator;

public class CustomizationConfig extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TCustomizationConfig");
    private static final org.apache.a.a.c DEFAULT_NAME_FIELD_DESC = new org.apache.a.a.c("defaultName", (byte) 11, (short) 1);
    private static final org.apache.a.a.c DEFAULT_GENDER_FIELD_DESC = new org.apache.a.a.c("defaultGender", (byte) 8, (short) 2);
    private static final org.apache.a.a.c CUSTOMIZATION_ITEMS_FIELD_DESC = new org.apache.a.a.c("customizationItems", (byte) 15, (short) 3);
    /**
     * Public and can be replaced directly; leaving it null makes a(), and so b(oprot), throw.
     */
    public ArrayList<CustomizationItem> customizationItems;
    private String defaultName;
    private Gender defaultGender;

    private boolean isDefaultNameSet() {
        return this.defaultName != null;
    }

    private boolean isDefaultGenderSet() {
        return this.defaultGender != null;
    }

    private boolean isCustomizationItemsSet() {
        return this.customizationItems != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CustomizationConfig) {
            return isEqualTo((CustomizationConfig) that);
        }
        return false;
    }

    /**
     * Compares in the order name, gender, items and returns false at the first field that is set
     * on only one side or differs; two nulls match. Items compare by ArrayList.equals, so both
     * order and each item's equals matter.
     */
    public final boolean isEqualTo(CustomizationConfig that) {
        if (that == null) {
            return false;
        }
        boolean this_present_defaultName = isDefaultNameSet();
        boolean that_present_defaultName = that.isDefaultNameSet();
        if (this_present_defaultName || that_present_defaultName) {
            if (!this_present_defaultName || !that_present_defaultName) {
                return false;
            }
            if (!this.defaultName.equals(that.defaultName)) {
                return false;
            }
        }
        boolean this_present_defaultGender = isDefaultGenderSet();
        boolean that_present_defaultGender = that.isDefaultGenderSet();
        if (this_present_defaultGender || that_present_defaultGender) {
            if (!this_present_defaultGender || !that_present_defaultGender) {
                return false;
            }
            if (!this.defaultGender.equals(that.defaultGender)) {
                return false;
            }
        }
        boolean this_present_customizationItems = isCustomizationItemsSet();
        boolean that_present_customizationItems = that.isCustomizationItemsSet();
        if (this_present_customizationItems || that_present_customizationItems) {
            if (!this_present_customizationItems || !that_present_customizationItems) {
                return false;
            }
            if (!this.customizationItems.equals(that.customizationItems)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds each field in as a presence marker (131071 when set, 524287 when null) and then its
     * value, multiplying by 8191 between steps, with int wrap-around. For example, with only
     * defaultName null, the hash starts 8191 + 524287 = 532478, and the name's hash is skipped.
     */
    public int hashCode() {
        int hashCode = 8191;
        if (isDefaultNameSet()) {
            hashCode += 131071;
        } else {
            hashCode += 524287;
        }
        if (isDefaultNameSet()) {
            hashCode = (hashCode * 8191) + this.defaultName.hashCode();
        }
        if (isDefaultGenderSet()) {
            hashCode = (hashCode * 8191) + 131071;
        } else {
            hashCode = (hashCode * 8191) + 524287;
        }
        if (isDefaultGenderSet()) {
            // Uses the gender's value int rather than its hashCode, so two Gender objects with
            // equal value hash alike.
            hashCode = (hashCode * 8191) + this.defaultGender.value;
        }
        if (isCustomizationItemsSet()) {
            hashCode = (hashCode * 8191) + 131071;
        } else {
            hashCode = (hashCode * 8191) + 524287;
        }
        if (isCustomizationItemsSet()) {
            return (hashCode * 8191) + this.customizationItems.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iproto) throws org.apache.a.h {
        iproto.e();
        // Each case takes a field only when c (1, 2 or 3) and b (11, 8 or 15) match the
        // corresponding FIELD_DESC constant. Anything else goes with its b to org.apache.a.a.j.a,
        // including a known c with the wrong b, and that leaves the field null.
        while (true) {
            org.apache.a.a.c schemeField = iproto.g();
            if (schemeField.b == (byte) 0) {
                break;
            }
            org.apache.a.a.d list;
            switch (schemeField.c) {
                case (short) 1:
                    if (schemeField.b != (byte) 11) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        this.defaultName = iproto.q();
                        break;
                    }
                case (short) 2:
                    if (schemeField.b != (byte) 8) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        // If findByValue returns null for the read int, defaultGender stays unset
                        // and the a() call after the loop throws.
                        this.defaultGender = Gender.findByValue(iproto.n());
                        break;
                    }
                case (short) 3:
                    if (schemeField.b != (byte) 15) {
                        org.apache.a.a.j.a(iproto, schemeField.b);
                        break;
                    } else {
                        list = iproto.i();
                        // Presized from list.b, and exactly list.b items are built in order, each
                        // filled by its own a(iproto) from the same iproto.
                        this.customizationItems = new ArrayList(list.b);
                        for (int i = 0; i < list.b; i++) {
                            CustomizationItem item = new CustomizationItem();
                            item.a(iproto);
                            this.customizationItems.add(item);
                        }
                        break;
                    }
                default:
                    org.apache.a.a.j.a(iproto, schemeField.b);
                    break;
            }
        }
        iproto.f();
        // Throws when any of the three fields is still null, so partial input fails here rather
        // than on later use.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Validation comes first: with any field null, b throws before anything is given to oprot.
        a();
        oprot.a();
        if (this.defaultName != null) {
            oprot.a(DEFAULT_NAME_FIELD_DESC);
            oprot.a(this.defaultName);
        }
        if (this.defaultGender != null) {
            oprot.a(DEFAULT_GENDER_FIELD_DESC);
            oprot.a(this.defaultGender.value);
        }
        if (this.customizationItems != null) {
            oprot.a(CUSTOMIZATION_ITEMS_FIELD_DESC);
            // The element marker 12 and the list size go first, then each item's b(oprot), so the
            // count equals the number of items that follow.
            oprot.a(new org.apache.a.a.d((byte) 12, this.customizationItems.size()));
            Iterator iterator = this.customizationItems.iterator();
            while (iterator.hasNext()) {
                ((CustomizationItem) iterator.next()).b(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }

    /**
     * Prints all three fields in order, with a null field shown as the text null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("TCustomizationConfig(");
        sb.append("defaultName:");
        if (this.defaultName == null) {
            sb.append("null");
        } else {
            sb.append(this.defaultName);
        }
        sb.append(", ");
        sb.append("defaultGender:");
        if (this.defaultGender == null) {
            sb.append("null");
        } else {
            sb.append(this.defaultGender);
        }
        sb.append(", ");
        sb.append("customizationItems:");
        if (this.customizationItems == null) {
            sb.append("null");
        } else {
            sb.append(this.customizationItems);
        }
        return sb.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (isDefaultNameSet()) {
            a(this.defaultName, "defaultName");
            if (isDefaultGenderSet()) {
                a(this.defaultGender, "defaultGender");
                if (isCustomizationItemsSet()) {
                    a(this.customizationItems, "customizationItems");
                    if (this.customizationItems != null) {
                        a(this.customizationItems, "customizationItems");
                        return;
                    }
                    return;
                }
                throw new org.apache.a.a.h("Required field 'customizationItems' is unset! Struct:" + toString(), (byte) 0);
            }
            throw new org.apache.a.a.h("Required field 'defaultGender' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new org.apache.a.a.h("Required field 'defaultName' is unset! Struct:" + toString(), (byte) 0);
    }
}
