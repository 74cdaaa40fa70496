/*
 * Holds a list of value classes, a map from lowercase type names to classes, and a test for
 * whether any of several classes can be assigned to a given type.
 */
package app.reflect;

import app.values.SimpleValue;

import java.util.HashMap;
import java.util.Map;

public final class TypeUtils {
  public static final Class<?>[] valueTypes = {boolean.class, Boolean.class, byte.class, Byte.class, char.class,
      Character.class, double.class, Double.class, float.class, Float.class, int.class, Integer.class, long.class,
      Long.class, short.class, Short.class, String.class, Class.class, Enum.class, SimpleValue.class};
  static final Map<String, Class<?>> typesByName = new HashMap<>();

  static {
    typesByName.put("boolean", boolean.class);
    typesByName.put("byte", byte.class);
    typesByName.put("char", char.class);
    typesByName.put("double", double.class);
    typesByName.put("float", float.class);
    typesByName.put("int", int.class);
    typesByName.put("long", long.class);
    typesByName.put("short", short.class);
    // The key for String is lowercase, matching the primitive names.
    typesByName.put("string", String.class);
  }

  public static boolean isAssignableFromAny(Class<?> type, Class<?>... candidates) {
    boolean found = false;
    // True means some candidate is type itself or a subtype of it. For example, Number with
    // candidates (String, Integer) is true at the second. Empty candidates give false.
    for (int i = 0; !found && i < candidates.length; i++) found = type.isAssignableFrom(candidates[i]);
    return found;
  }
}
