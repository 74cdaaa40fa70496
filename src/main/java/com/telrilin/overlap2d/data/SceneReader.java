/*
 * Builds the scene model from a JSON tree by reflection. readScene starts at SceneVO, and read
 * recurses through each value, choosing by target type: strings and numbers directly, arrays and
 * a_2 lists child by child, and any other class by creating it and filling its public fields from
 * members of the same name. A default set by a constructor or initialiser stays when its member is
 * missing.
 */
package com.telrilin.overlap2d.data;

import com.badlogic.gdx.utils.BaseJsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.p;
import com.badlogic.gdx.utils.u;
import com.telrilin.overlap2d.model.SceneVO;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads a scene file (JSON) into the scene model: each JSON member fills the public field of the
 * same name; members without a field and fields without a member are left alone. {@code cache}
 * reads a scene's prepared (binary) form when one exists; {@code parser} reads the text form.
 */
public class SceneReader {
    public final BaseJsonReader cache;
    public final u parser = new u();

    public SceneReader(BaseJsonReader cache) {
        this.cache = cache;
    }

    public SceneVO readScene(JsonValue json) {
        return (SceneVO) read(json, SceneVO.class, null);
    }

    private static Object read(JsonValue json, Class<?> type, Type generic) {
        // An explicit JSON null returns null, which then replaces the field's default; on a
        // primitive field Field.set rejects null with IllegalArgumentException, which is wrapped
        // below.
        if (json == null || json.a == JsonValue.ValueType.nullValue) return null;
        try {
            if (type == String.class) return json.a();
            if (type == int.class || type == Integer.class) return json.e();
            if (type == float.class || type == Float.class) return json.b();
            if (type == boolean.class || type == Boolean.class) return json.f();
            if (type.isArray()) {
                Object array = Array.newInstance(type.getComponentType(), json.j);
                int i = 0;
                for (JsonValue child : json) Array.set(array, i++, read(child, type.getComponentType(), null));
                return array;
            }
            // An a_2 needs the field's generic type: a_2<LabelVO> gives element LabelVO, and the
            // element must itself be a plain class.
            if (type == a_2.class) {
                Type element = ((ParameterizedType) generic).getActualTypeArguments()[0];
                a_2<Object> list = new a_2<>();
                for (JsonValue child : json) list.a(read(child, (Class<?>) element, null));
                return list;
            }
            Object result = type.getConstructor().newInstance();
            // Walks up to Object so a subclass also gets inherited fields, e.g. a LabelVO gets
            // MainItemVO's x and y; static and transient fields such as type and chapterId are
            // skipped, so kind codes set by constructors survive.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || !Modifier.isPublic(mod)) continue;
                    JsonValue member = json.get(field.getName());
                    if (member != null) field.set(result, read(member, field.getType(), field.getGenericType()));
                }
            }
            return result;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new p("Error reading " + type.getSimpleName() + " from " + json, e);
        }
    }
}
