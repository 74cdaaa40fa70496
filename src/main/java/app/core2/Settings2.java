/*
 * HashMap whose string getters return null for a missing or non-String value; getStringOr replaces
 * that null with the default, so a stored Integer yields the default.
 */
package app.core2;

import java.util.HashMap;

 /** map with string lookups */
public final class Settings2 extends HashMap<Object, Object> {

   public final String getString(final String key) {
     final Object value = super.get(key);
     return value instanceof String ? (String)value : null;
   }

   public final String getStringOr(final String key, String defaultValue) {
     final Object value = super.get(key);
     final String result = value instanceof String ? (String)value : null;
     return result == null ? defaultValue : result;
   }
 }
