/*
 * Represents one event: a required type plus optional string, number, boolean and
 * serialized-string values, and converts it to and from a g stream. The object fields count as
 * present when they are non-null. The primitive numberValue and booleanValue use the two flags in
 * __isset_bit_vector instead, and a(g) sets a flag when it reads the matching value. equals,
 * hashCode, toString and b(g) all use these presence tests, so an unset number is not confused
 * with 0, nor an unset boolean with false. a() checks only type, and both reading and writing call
 * it.
 */
package com.telrilin.projectx.event;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.d;
import org.apache.a.h;
import org.apache.a.k;

public class Event extends k implements org.apache.a.c
{
  private static final l STRUCT_DESC = new l("TEvent");
  private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte)8, (short)1);
  private static final org.apache.a.a.c STRING_VALUE_FIELD_DESC = new org.apache.a.a.c("stringValue", (byte)11, (short)2);
  private static final org.apache.a.a.c NUMBER_VALUE_FIELD_DESC = new org.apache.a.a.c("numberValue", (byte)10, (short)3);
  private static final org.apache.a.a.c BOOLEAN_VALUE_FIELD_DESC = new org.apache.a.a.c("booleanValue", (byte)2, (short)4);
  private static final org.apache.a.a.c SERIALIZED_VALUE_FIELD_DESC = new org.apache.a.a.c("serializedValue", (byte)11, (short)5);
  
  private boolean isSetType() { return this.type != null; }
  

  private EventType type;
  
  private boolean isSetStringValue() { return this.stringValue != null; }
  

  private String stringValue;
  
  // presence flags: [0] numberValue, [1] booleanValue
  private boolean[] __isset_bit_vector = new boolean[2];
  
  /**
   * This value and booleanValue below count only while their flag in __isset_bit_vector is true;
   * equals, hashCode, toString and b(g) ignore them otherwise.
   */
  private long numberValue;
  
  private boolean booleanValue;
  
  private boolean isSetSerializedValue() { return this.serializedValue != null; }
  

  private String serializedValue;
  


  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof Event)) {
      return deepEquals((Event)that);
    }
    return false;
  }
  
  /**
   * Uses the same presence-then-value comparison as for the object fields, but the two primitive
   * fields take presence from the flag array. An Event whose numberValue was read as 0 therefore
   * differs from one where it was never read.
   */
  public final boolean deepEquals(Event that)
  {
    if (that == null)
      return false;
    boolean this_present_type = isSetType();
    boolean that_present_type = that.isSetType();
    if ((this_present_type != that_present_type) || ((this_present_type) && (!this.type.equals(that.type)))) {
      return false;
    }
    boolean this_present_stringValue = isSetStringValue();
    boolean that_present_stringValue = that.isSetStringValue();
    if ((this_present_stringValue != that_present_stringValue) || ((this_present_stringValue) && (!this.stringValue.equals(that.stringValue)))) {
      return false;
    }
    boolean this_present_numberValue = this.__isset_bit_vector[0];
    boolean that_present_numberValue = that.__isset_bit_vector[0];
    if ((this_present_numberValue != that_present_numberValue) || ((this_present_numberValue) && (this.numberValue != that.numberValue))) {
      return false;
    }
    boolean this_present_booleanValue = this.__isset_bit_vector[1];
    boolean that_present_booleanValue = that.__isset_bit_vector[1];
    if ((this_present_booleanValue != that_present_booleanValue) || ((this_present_booleanValue) && (this.booleanValue != that.booleanValue))) {
      return false;
    }
    boolean this_present_serializedValue = isSetSerializedValue();
    boolean that_present_serializedValue = that.isSetSerializedValue();
    if ((this_present_serializedValue != that_present_serializedValue) || ((this_present_serializedValue) && (!this.serializedValue.equals(that.serializedValue)))) {
      return false;
    }
    return true;
  }
  
  /**
   * Uses the same 8191 multiplier and 131071/524287 presence markers as the object fields. A
   * present boolean then adds 131071 for true or 524287 for false. A true booleanValue therefore
   * contributes two 131071 steps, while an absent one contributes a single 524287 step.
   */
  public int hashCode()
  {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + (isSetType() ? 131071 : 524287);
    if (isSetType()) {
      hashCode = hashCode * 8191 + this.type.value;
    }
    hashCode = hashCode * 8191 + (isSetStringValue() ? 131071 : 524287);
    if (isSetStringValue()) {
      hashCode = hashCode * 8191 + this.stringValue.hashCode();
    }
    hashCode = hashCode * 8191 + (this.__isset_bit_vector[0] ? 131071 : 524287);
    if (this.__isset_bit_vector[0]) {
      hashCode = hashCode * 8191 + d.a(this.numberValue);
    }
    hashCode = hashCode * 8191 + (this.__isset_bit_vector[1] ? 131071 : 524287);
    if (this.__isset_bit_vector[1]) {
      hashCode = hashCode * 8191 + (this.booleanValue ? 131071 : 524287);
    }
    hashCode = hashCode * 8191 + (isSetSerializedValue() ? 131071 : 524287);
    if (isSetSerializedValue()) {
      hashCode = hashCode * 8191 + this.serializedValue.hashCode();
    }
    return hashCode;
  }
  
  /**
   * Reads until a field with type code 0 arrives. Only fields whose id and type code match a
   * descriptor are assigned, and every other field is passed to j.a. Reading a number or a boolean
   * also raises its presence flag, which is what later makes that value count.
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
      switch (schemeField.c)
      {
      case 1: 
        if (schemeField.b == 8)
        {
          // EventType.fromValue converts the number to an EventType. If it yields null, type stays
          // unset and the closing a() throws.
          this.type = EventType.fromValue(iprot.n());
        }
        else
        {
          j.a(iprot, schemeField.b);
        }
        break;
      case 2: 
        if (schemeField.b == 11)
        {
          this.stringValue = iprot.q();
        }
        else
        {
          j.a(iprot, schemeField.b);
        }
        break;
      case 3: 
        if (schemeField.b == 10)
        {
          this.numberValue = iprot.o();
          this.__isset_bit_vector[0] = true;
        }
        else
        {
          j.a(iprot, schemeField.b);
        }
        break;
      case 4: 
        if (schemeField.b == 2)
        {
          this.booleanValue = iprot.k();
          this.__isset_bit_vector[1] = true;
        }
        else
        {
          j.a(iprot, schemeField.b);
        }
        break;
      case 5: 
        if (schemeField.b == 11)
        {
          this.serializedValue = iprot.q();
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
    // Only type is required, so an event that carries a type and no value passes this check.
    a();
  }
  
  /**
   * Checks type first, then writes type and only those optional values that are present, in id
   * order 1 to 5.
   */
  public final void b(g oprot)
    throws h
  {
    a();
    
    oprot.a();
    if (this.type != null)
    {
      oprot.a(TYPE_FIELD_DESC);
      oprot.a(this.type.value);
    }
    if ((this.stringValue != null) && (isSetStringValue()))
    {
      oprot.a(STRING_VALUE_FIELD_DESC);
      oprot.a(this.stringValue);
    }
    if (this.__isset_bit_vector[0])
    {
      oprot.a(NUMBER_VALUE_FIELD_DESC);
      oprot.a(this.numberValue);
    }
    if (this.__isset_bit_vector[1])
    {
      oprot.a(BOOLEAN_VALUE_FIELD_DESC);
      oprot.a(this.booleanValue);
    }
    if ((this.serializedValue != null) && (isSetSerializedValue()))
    {
      oprot.a(SERIALIZED_VALUE_FIELD_DESC);
      oprot.a(this.serializedValue);
    }
    oprot.c();
    oprot.b();
  }
  
  /**
   * type is printed whatever its state, while each optional value is printed only when present,
   * preceded by a comma. With type set and only numberValue read as 5, the output is
   * TEvent(type:<type>, numberValue:5).
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TEvent(");
    boolean first = true;
    
    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    first = false;
    if (isSetStringValue())
    {
      if (!first) sb.append(", ");
      sb.append("stringValue:");
      if (this.stringValue == null) {
        sb.append("null");
      } else {
        sb.append(this.stringValue);
      }
      first = false;
    }
    if (this.__isset_bit_vector[0])
    {
      if (!first) sb.append(", ");
      sb.append("numberValue:");
      sb.append(this.numberValue);
      first = false;
    }
    if (this.__isset_bit_vector[1])
    {
      if (!first) sb.append(", ");
      sb.append("booleanValue:");
      sb.append(this.booleanValue);
      first = false;
    }
    if (isSetSerializedValue())
    {
      if (!first) sb.append(", ");
      sb.append("serializedValue:");
      if (this.serializedValue == null) {
        sb.append("null");
      } else {
        sb.append(this.serializedValue);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Only a null type fails here; the optional values are not checked. type is then passed to the
   * two-argument a together with its name.
   */
  public final void a()
    throws org.apache.a.a.h
  {
    if (!isSetType()) {
      throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.type, "type");
  }
}
