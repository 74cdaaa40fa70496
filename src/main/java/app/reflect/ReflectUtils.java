/*
 * Gathers members of a class together with those of its superclasses, calls a one-argument method
 * by name with the parameter type taken from the argument, and tests whether a field's type is a
 * simple value type. Lookup and call failures are logged and reported as null.
 */
package app.reflect;

import app.lookup.CollectionUtils;
import app.util.Callbacks;
import app.common.Utils;

import com.badlogic.gdx.utils.b.c;

import java.util.Arrays;

public class ReflectUtils {
  private static final Callbacks.Function2<c, String, Class> fieldFunction = new Callbacks.Function2<c, String, Class>() {};
  // wrapper / primitive pairs, looked up as key followed by value
  private static final Object[] wrapperToPrimitive = {Boolean.class, boolean.class, Byte.class, byte.class, Double.class, double.class,
      Float.class, float.class, Integer.class, int.class, Long.class, long.class, Short.class, short.class};
  private static final Class<?>[] simpleTypes = {String.class, byte.class, Byte.class, char.class, Character.class,
      double.class, Double.class, float.class, Float.class, int.class, Integer.class, long.class, Long.class,
      short.class, Short.class, Boolean.class, boolean.class};
  private static final Class<?>[] numericTypes = {byte.class, Byte.class, double.class, Double.class, float.class, Float.class,
      int.class, Integer.class, long.class, Long.class, short.class, Short.class};

  /**
   * The class's own entries come first, then each superclass from nearest upward. Object is never
   * scanned, and the walk also stops when getSuperclass returns null.
   */
  public static c[] getAllFields(Class<?> type) {
    c[] fields = com.badlogic.gdx.utils.b.a_2.b(type);
    Class superclass = type.getSuperclass();
    while (superclass != null && !superclass.equals(Object.class)) {
      c[] superFields = com.badlogic.gdx.utils.b.a_2.b(superclass);
      superclass = superclass.getSuperclass();
      // Empty superclass arrays are skipped, so no concatenation is done for them.
      if (!CollectionUtils.isEmptyArray(superFields)) {
        fields = CollectionUtils.concatArrays(c.class, fields, superFields);
      }
    }
    return fields;
  }

  /**
   * The method is looked up on the runtime class of target. A null return means either a logged
   * failure or a method that itself returned null.
   */
  private static Object invokeMethod(Object target, String methodName, Class<?>[] parameterTypes, Object... parameters) {
    Class<?> targetClass = target.getClass();
    try {
      return com.badlogic.gdx.utils.b.a_2.a(targetClass, methodName, parameterTypes).a(target, parameters);
    } catch (Throwable e) {
      Utils.error("invoke method error " + targetClass + "  methodName " + methodName + " parameterTypes=" + Arrays.toString(parameterTypes)
          + " parameters=" + Arrays.toString(parameters) + " ", e);
      return null;
    }
  }

  public static Object invoke(Object target, String methodName, Object... parameters) {
    // parameterTypes always has length one and is built from parameters[0] only. So parameters
    // must hold a non-null first element, or this method throws instead of logging.
    Class[] parameterTypes = new Class[1];
    for (int i = 0; i <= 0; i++) {
      Object parameter = parameters[0];
      // Wrapper classes map to their primitives through the pair table, so an Integer argument
      // looks for an int parameter. String, Character and any other class keep their own class.
      parameterTypes[0] = CollectionUtils.mapOrDefault(parameter.getClass(), parameter.getClass(), wrapperToPrimitive);
    }
    return invokeMethod(target, methodName, parameterTypes, parameters);
  }

  public static boolean isSimpleType(c field) {
    // The test asks whether the field type is assignable from a listed class, so a field typed
    // Object or Number also counts as simple.
    return TypeUtils.isAssignableFromAny(field.getType(), simpleTypes);
  }
}
