package org.apache.a;

import java.util.Collection;
import java.util.Map;

/**
 * Thrift runtime stand-in: the base of generated structs. a() checks the required fields;
 * a(value, name) checks that a container field holds no null element.
 */
public abstract class k implements c {
  public abstract void a() throws h;

  protected final void a(Object value, String name) throws org.apache.a.a.h {
    if (value instanceof Map) {
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
        if (e.getKey() == null || e.getValue() == null) throw nullIn(name);
      }
    } else if (value instanceof Collection) {
      for (Object o : (Collection<?>) value) {
        if (o == null) throw nullIn(name);
      }
    }
  }

  private org.apache.a.a.h nullIn(String name) {
    return new org.apache.a.a.h("Null element in field '" + name + "'! Struct:" + this, (byte) 0);
  }
}
