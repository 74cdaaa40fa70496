/*
 * Static reflection helpers: a compatibility test between classes that also pairs each primitive
 * with its exact wrapper, class lookup by name, and field reads. The lookup and the field read log
 * any failure and return null. The primitive-to-wrapper map is filled once in the static block and
 * only read afterwards.
 */
package app.reflect;

import app.common.Utils;
import app.functional.ContainerUtils;

import com.badlogic.gdx.utils.b.c;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClassUtils {
  private static final Map<Class<?>, Class<?>> primitiveToWrapper;
  private static final ReflectionCache cache;
  static final Map<Class<?>, List<Class<?>>> classesByType;

  static {
    primitiveToWrapper = new HashMap<>();
    primitiveToWrapper.put(boolean.class, Boolean.class);
    primitiveToWrapper.put(byte.class, Byte.class);
    primitiveToWrapper.put(char.class, Character.class);
    primitiveToWrapper.put(double.class, Double.class);
    primitiveToWrapper.put(float.class, Float.class);
    primitiveToWrapper.put(int.class, Integer.class);
    primitiveToWrapper.put(long.class, Long.class);
    primitiveToWrapper.put(short.class, Short.class);
    cache = new ReflectionCache();
    classesByType = new HashMap<>();
  }

  /**
   * Empty candidates give false; otherwise the loop stops at the first candidate for which
   * isCompatible holds.
   */
  public static boolean isCompatibleWithAny(Class<?> type, Class<?>... candidates) {
    for (Class<?> candidate : candidates) {
      if (isCompatible(type, candidate)) {
        return true;
      }
    }
    return false;
  }

  // also treats a primitive and its wrapper as compatible
  public static boolean isCompatible(Class<?> type, Class<?> other) {
    assert type != null;
    assert other != null;
    // Example: isCompatible(Integer.class, int.class) fails both tests here and passes the xor
    // below. It then swaps so type is int and compares Integer with Integer, giving true.
    // isCompatible(Number.class, int.class) gives false, because only the exact wrapper counts.
    if (!type.equals(other) && !type.isAssignableFrom(other)) {
      if (other.isPrimitive() ^ type.isPrimitive()) {
        if (other.isPrimitive()) {
          Class<?> swap = other;
          other = type;
          type = swap;
        }
        return primitiveToWrapper.get(type).equals(other);
      }
      return false;
    }
    return true;
  }

  public static <T> T newInstance(Class<T> type) {
    return ContainerUtils.newInstance(type);
  }

  /**
   * Any Throwable from the lookup is logged and turned into null, so callers must check the
   * result.
   */
  public static <T> Class<T> forName(String name) {
    try {
      return com.badlogic.gdx.utils.b.a_2.forName(name);
    } catch (Throwable e) {
      Utils.error("Class retrieval failed for name: " + name, e);
      return null;
    }
  }

  public static <T> T getFieldValue(c field, Object target) {
    // The finally block calls setAccessible(false) whether or not the read below throws.
    field.setAccessible(true);
    try {
      return (T) field.a(target);
    } catch (Exception e) {
      Utils.error("Failed to retrieve value of field " + field + " on target " + target, e);
      return null;
    } finally {
      field.setAccessible(false);
    }
  }
}
