/*
 * Wraps a list of Event values in one struct that is read from and written to a g stream. The
 * events list is required. a(g) builds it from the list header count and reads each Event in turn,
 * and each Event's own a(g) ends by validating it. b(g) writes the count followed by each event.
 * Reading ends with a() and writing begins with it, and a() throws while events is null.
 */
package com.telrilin.projectx.event;

import java.util.ArrayList;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class Events extends k implements org.apache.a.c
{
  private static final l STRUCT_DESC = new l("TEvents");
  private static final org.apache.a.a.c EVENTS_FIELD_DESC = new org.apache.a.a.c("events", (byte)15, (short)1);
  
  private boolean isSetEvents() { return this.events != null; }
  
  private ArrayList<Event> events;
  
  /**
   * An empty list and a null list compare unequal, because presence is decided by null alone.
   */
  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof Events)) {
      Events other = (Events)that;
      if (other == null)
        return false;
      boolean this_present_events = isSetEvents();
      boolean that_present_events = other.isSetEvents();
      if ((this_present_events != that_present_events) || ((this_present_events) && (!this.events.equals(other.events)))) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + (isSetEvents() ? 131071 : 524287);
    if (isSetEvents()) {
      hashCode = hashCode * 8191 + this.events.hashCode();
    }
    return hashCode;
  }
  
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
        if (schemeField.b == 15)
        {
          _list = iprot.i();
          // A header count of 0 gives an empty but present list, which passes the required-field
          // check.
          this.events = new ArrayList<Event>(_list.b);
          for (int _i0 = 0; _i0 < _list.b; _i0++)
          {
            Event _elem1;
            _elem1 = new Event();
            _elem1.a(iprot);
            this.events.add(_elem1);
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
    a();
  }
  
  public final void b(g oprot)
    throws h
  {
    a();
    
    oprot.a();
    if (this.events != null)
    {
      oprot.a(EVENTS_FIELD_DESC);
      // Element type code 12 and the size go first, so the loop must then write exactly that many
      // events.
      oprot.a(new org.apache.a.a.d((byte)12, this.events.size()));
      for (Event _iter1 : this.events)
      {
        _iter1.b(oprot);
      }
    }
    oprot.c();
    oprot.b();
  }
  
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TEvents(");
    boolean first = true;
    
    sb.append("events:");
    if (this.events == null) {
      sb.append("null");
    } else {
      sb.append(this.events);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Throws only when events is null; an empty list is accepted.
   */
  public final void a()
    throws org.apache.a.a.h
  {
    if (!isSetEvents()) {
      throw new org.apache.a.a.h("Required field 'events' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.events, "events");
    if (this.events != null) {
      a(this.events, "events");
    }
  }
}
