/*
 * Holds a name, a gender and two lists of CustomizationItem, and moves them to and from a g
 * stream. Reading with a(g) matches each incoming field by id and type code against the
 * descriptors below, then calls a(), which throws if any of the four fields is still null. Writing
 * with b(g) runs that check before any output, so nothing is written for an incomplete object.
 * Each list is written as a header with its element count, followed by each item's own b(g)
 * output. equals and hashCode treat a null field as absent and compare presence before value.
 */
package com.telrilin.projectx.customization2;

import java.util.ArrayList;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class UserCustomization extends k implements org.apache.a.c
{
  private static final l STRUCT_DESC = new l("TUserCustomization");
  /**
   * Each descriptor pairs a field name with the type code and id that a(g) expects and b(g)
   * writes; for name that is type 11 and id 1, matching case 1 of the read switch.
   */
  private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte)11, (short)1);
  private static final org.apache.a.a.c GENDER_FIELD_DESC = new org.apache.a.a.c("gender", (byte)8, (short)2);
  private static final org.apache.a.a.c ACTUAL_FIELD_DESC = new org.apache.a.a.c("actual", (byte)15, (short)3);
  private static final org.apache.a.a.c OWNED_FIELD_DESC = new org.apache.a.a.c("owned", (byte)15, (short)4);
  
  private boolean isSetName() { return this.name != null; }
  
  public String name;
  
  private boolean isSetGender() { return this.gender != null; }
  
  public Gender gender;
  
  private boolean isSetActual() { return this.actual != null; }
  
  public ArrayList<CustomizationItem> actual;
  
  private boolean isSetOwned() { return this.owned != null; }
  
  public ArrayList<CustomizationItem> owned;
  
  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof UserCustomization)) {
      return deepEquals((UserCustomization)that);
    }
    return false;
  }
  
  /**
   * Compares fields in declaration order and stops at the first difference. Presence is checked
   * first, so a null field on one side and a set field on the other returns false without calling
   * equals on null. Two objects with all four fields null are equal.
   */
  public final boolean deepEquals(UserCustomization that)
  {
    if (that == null)
      return false;
    boolean this_present_name = isSetName();
    boolean that_present_name = that.isSetName();
    if ((this_present_name != that_present_name) || ((this_present_name) && (!this.name.equals(that.name)))) {
      return false;
    }
    boolean this_present_gender = isSetGender();
    boolean that_present_gender = that.isSetGender();
    if ((this_present_gender != that_present_gender) || ((this_present_gender) && (!this.gender.equals(that.gender)))) {
      return false;
    }
    boolean this_present_actual = isSetActual();
    boolean that_present_actual = that.isSetActual();
    if ((this_present_actual != that_present_actual) || ((this_present_actual) && (!this.actual.equals(that.actual)))) {
      return false;
    }
    boolean this_present_owned = isSetOwned();
    boolean that_present_owned = that.isSetOwned();
    if ((this_present_owned != that_present_owned) || ((this_present_owned) && (!this.owned.equals(that.owned)))) {
      return false;
    }
    return true;
  }
  
  /**
   * Mixes each field in with multiplier 8191: first a presence marker (131071 when set, 524287
   * when null), then the value only when set. For example, an unset name takes the start value 1
   * to 1*8191+524287 = 532478, while a set name gives 139262 and then mixes in the string's hash.
   * Int overflow wraps, as Java defines.
   */
  public int hashCode()
  {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + (isSetName() ? 131071 : 524287);
    if (isSetName()) {
      hashCode = hashCode * 8191 + this.name.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetGender() ? 131071 : 524287);
    if (isSetGender()) {
      hashCode = hashCode * 8191 + this.gender.value;
    }
    hashCode = hashCode * 8191 + (isSetActual() ? 131071 : 524287);
    if (isSetActual()) {
      hashCode = hashCode * 8191 + this.actual.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetOwned() ? 131071 : 524287);
    if (isSetOwned()) {
      hashCode = hashCode * 8191 + this.owned.hashCode();
    }
    return hashCode;
  }
  
  /**
   * Loops until a field with type code 0 arrives. A field with an unknown id, or with a type code
   * other than the expected one, is passed to j.a and leaves this object unchanged. Fields may
   * come in any order, and a repeated id replaces the earlier value.
   */
  public final void a(g iprot)
    throws h
  {
    iprot.e();
    for (;;)
    {
      org.apache.a.a.c schemeField = iprot.g();
      if (schemeField.b == 0) {
        break;
      }
      org.apache.a.a.d _list;
      switch (schemeField.c)
      {
      case 1: 
        if (schemeField.b == 11)
        {
          this.name = iprot.q();
        }
        else
        {
          j.a(iprot, schemeField.b);
        }
        break;
      case 2: 
        if (schemeField.b == 8)
        {
          this.gender = Gender.findByValue(iprot.n());
        }
        else
        {
          j.a(iprot, schemeField.b);
        }
        break;
      case 3: 
        if (schemeField.b == 15)
        {
          _list = iprot.i();
          // The list is sized from the header count and filled with exactly that many items, each
          // reading itself from the same stream before the next field is read.
          this.actual = new ArrayList<CustomizationItem>(_list.b);
          for (int _i0 = 0; _i0 < _list.b; _i0++)
          {
            CustomizationItem _elem1;
            _elem1 = new CustomizationItem();
            _elem1.a(iprot);
            this.actual.add(_elem1);
          }
        }
        else
        {
          j.a(iprot, schemeField.b);
        }
        break;
      case 4: 
        if (schemeField.b == 15)
        {
          _list = iprot.i();
          this.owned = new ArrayList<CustomizationItem>(_list.b);
          for (int _i0 = 0; _i0 < _list.b; _i0++)
          {
            CustomizationItem _elem1;
            _elem1 = new CustomizationItem();
            _elem1.a(iprot);
            this.owned.add(_elem1);
          }
        }
        else
        {
          j.a(iprot, schemeField.b);
        }
        break;
      default: 
        j.a(iprot, schemeField.b);
      }
    }
    iprot.f();
    // Validation runs only after the whole struct has been consumed, so a missing field is
    // reported with the stream already past this struct.
    a();
  }
  
  public final void b(g oprot)
    throws h
  {
    a();
    
    oprot.a();
    if (this.name != null)
    {
      oprot.a(NAME_FIELD_DESC);
      oprot.a(this.name);
    }
    if (this.gender != null)
    {
      oprot.a(GENDER_FIELD_DESC);
      oprot.a(this.gender.value);
    }
    if (this.actual != null)
    {
      oprot.a(ACTUAL_FIELD_DESC);
      // The header carries element type code 12 and the current size, and the loop must then write
      // exactly that many items, so the list must not change between these steps.
      oprot.a(new org.apache.a.a.d((byte)12, this.actual.size()));
      for (CustomizationItem _iter1 : this.actual)
      {
        _iter1.b(oprot);
      }
    }
    if (this.owned != null)
    {
      oprot.a(OWNED_FIELD_DESC);
      oprot.a(new org.apache.a.a.d((byte)12, this.owned.size()));
      for (CustomizationItem _iter1 : this.owned)
      {
        _iter1.b(oprot);
      }
    }
    oprot.c();
    oprot.b();
  }
  
  /**
   * Prints every field, writing null for unset ones, e.g. TUserCustomization(name:null,
   * gender:null, actual:null, owned:null). It has to handle null fields because a() builds its
   * error messages from it.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TUserCustomization(");
    boolean first = true;
    
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("gender:");
    if (this.gender == null) {
      sb.append("null");
    } else {
      sb.append(this.gender);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("actual:");
    if (this.actual == null) {
      sb.append("null");
    } else {
      sb.append(this.actual);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("owned:");
    if (this.owned == null) {
      sb.append("null");
    } else {
      sb.append(this.owned);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Throws on the first null field in the order name, gender, actual, owned, with the current
   * toString in the message. Each present field is also passed to the two-argument a together with
   * its name.
   */
  public final void a()
    throws org.apache.a.a.h
  {
    if (!isSetName()) {
      throw new org.apache.a.a.h("Required field 'name' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.name, "name");
    
    if (!isSetGender()) {
      throw new org.apache.a.a.h("Required field 'gender' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.gender, "gender");
    
    if (!isSetActual()) {
      throw new org.apache.a.a.h("Required field 'actual' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.actual, "actual");
    
    if (!isSetOwned()) {
      throw new org.apache.a.a.h("Required field 'owned' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.owned, "owned");
    
    if (this.actual != null) {
      a(this.actual, "actual");
    }
    if (this.owned != null) {
      a(this.owned, "owned");
    }
  }
}
