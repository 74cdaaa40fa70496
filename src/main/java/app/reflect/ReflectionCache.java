/*
 * Holds six private collections, keyed by class or by string, created empty with each instance.
 * The class declares no methods, so none of them is read or filled through this class.
 */
package app.reflect;

import com.badlogic.gdx.utils.b.c;
import com.badlogic.gdx.utils.b.d;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class ReflectionCache {
  private final Map<Class<?>, Map<String, c>> fieldsByClass = new HashMap<>();
  private final Map<Class<?>, Map<String, c>> allFieldsByClass = new HashMap<>();
  private final Map<String, d> methodsByKey = new HashMap<>();
  private final HashSet<String> keys = new HashSet<>();
  private final Map<Class<?>, Set<c>> fieldSetsByClass = new HashMap<>();
  private final Map<Class<?>, Set<c>> allFieldSetsByClass = new HashMap<>();
}
