package com.badlogic.gdx.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/** Engine stand-in (written from this project's callers): JSON reader; a(text) parses into a JsonValue tree (with org.json). */
public class u {
    public JsonValue a(String json) {
        try {
            return convert(new JSONTokener(json).nextValue(), null);
        } catch (JSONException e) {
            throw new p("Error parsing JSON: " + e.getMessage(), e);
        }
    }

    private static JsonValue convert(Object o, String name) throws JSONException {
        JsonValue v;
        if (o instanceof JSONObject) {
            v = new JsonValue(JsonValue.ValueType.object);
            JSONObject obj = (JSONObject) o;
            // Children follow org.json's key order, which need not match the text, whereas the
            // engine's reader keeps the document's order.
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                v.add(convert(obj.get(key), key));
            }
        } else if (o instanceof JSONArray) {
            v = new JsonValue(JsonValue.ValueType.array);
            JSONArray arr = (JSONArray) o;
            for (int i = 0; i < arr.length(); i++) v.add(convert(arr.get(i), null));
        } else if (o instanceof Boolean) {
            v = new JsonValue(JsonValue.ValueType.booleanValue);
            v.set((Boolean) o);
        } else if (o instanceof Integer || o instanceof Long) {
            v = new JsonValue(JsonValue.ValueType.longValue);
            v.set(((Number) o).longValue(), null);
        } else if (o instanceof Number) {
            v = new JsonValue(JsonValue.ValueType.doubleValue);
            v.set(((Number) o).doubleValue(), null);
        } else if (o == null || o == JSONObject.NULL) {
            v = new JsonValue(JsonValue.ValueType.nullValue);
        } else {
            v = new JsonValue(JsonValue.ValueType.stringValue);
            v.e(o.toString());
        }
        v.e = name;
        return v;
    }
}
