package com.badlogic.gdx.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/** Engine stand-in (written from this project's callers): writes an object's fields as indented JSON. */
public class Json {
    private final JsonWriter.OutputType outputType;

    public Json(JsonWriter.OutputType outputType) { this.outputType = outputType; }

    public String prettyPrint(Object object) {
        StringBuilder out = new StringBuilder();
        write(object, out, "");
        return out.toString();
    }

    private void write(Object o, StringBuilder out, String indent) {
        String in = indent + "\t";
        if (o == null) out.append("null");
        else if (o instanceof Number || o instanceof Boolean) out.append(o);
        else if (o instanceof CharSequence || o instanceof Enum || o instanceof Character) out.append(org.json.JSONObject.quote(o.toString()));
        else if (o instanceof Map) {
            out.append("{");
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                out.append(first ? "\n" : ",\n").append(in).append(name(String.valueOf(e.getKey()))).append(": ");
                write(e.getValue(), out, in);
                first = false;
            }
            out.append(first ? "}" : "\n" + indent + "}");
        } else if (o instanceof Iterable || o.getClass().isArray()) {
            out.append("[");
            boolean first = true;
            if (o instanceof Iterable) for (Object item : (Iterable<?>) o) { out.append(first ? "\n" : ",\n").append(in); write(item, out, in); first = false; }
            else for (int i = 0, n = java.lang.reflect.Array.getLength(o); i < n; i++) { out.append(first ? "\n" : ",\n").append(in); write(java.lang.reflect.Array.get(o, i), out, in); first = false; }
            out.append(first ? "]" : "\n" + indent + "]");
        } else {
            out.append("{");
            boolean first = true;
            for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                    try {
                        f.setAccessible(true);
                        Object value = f.get(o);
                        // Only null fields are skipped; libGDX by default also skips fields equal
                        // to a new instance's defaults.
                        if (value == null) continue;
                        out.append(first ? "\n" : ",\n").append(in).append(name(f.getName())).append(": ");
                        write(value, out, in);
                        first = false;
                    } catch (IllegalAccessException e) {
                        throw new p("Error accessing field: " + f.getName(), e);
                    }
                }
            }
            out.append(first ? "}" : "\n" + indent + "}");
        }
    }

    /**
     * Other output types leave every name bare; libGDX's javascript and minimal quote names that
     * need it.
     */
    private String name(String n) { return outputType == JsonWriter.OutputType.json ? org.json.JSONObject.quote(n) : n; }
}
