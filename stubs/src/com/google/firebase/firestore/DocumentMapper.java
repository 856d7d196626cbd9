// Part of the Cloud Firestore stand-in (com.google.firebase.firestore; not served here): turns an
// object into a document's field map and back. Fields are the object's own (and inherited)
// non-static, non-transient fields without @Exclude; Integer/Short/Byte become Long and Float
// becomes Double, as Firestore stores numbers; Dates become com.google.firebase.Timestamp; a null
// @ServerTimestamp field becomes the time of the write; enums become their names; other objects
// become nested maps. Reading back needs a no-argument constructor and converts the other way.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocumentMapper {
    private static final Gson GSON = new Gson();

    private DocumentMapper() {
    }

    /** The field map of a Map or an object, as written by add or set. */
    static Map<String, Object> toData(Object value) {
        if (value == null) throw new IllegalArgumentException("Provided data must not be null.");
        Object converted = write(value, null);
        if (!(converted instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + value.getClass().getName());
        }
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) converted;
        return map;
    }

    private static Object write(Object value, Field field) {
        if (value == null) {
            // The timestamp comes from the local clock at once, unlike Firestore, where the server
            // fills in a null @ServerTimestamp field when it commits the write.
            if (field != null && field.isAnnotationPresent(ServerTimestamp.class)) return Timestamp.now();
            return null;
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp) return value;
        // Short and Byte are widened to Long here, and below any other Number becomes a Double and
        // a Character a String; Firestore's own mapper rejects all of these and asks for an int,
        // long, float, double or String instead.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) throw new IllegalArgumentException("Maps with non-string keys are not supported");
                map.put((String) e.getKey(), write(e.getValue(), null));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) list.add(write(o, null));
            return list;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        // Every declared field that is not excluded is written, private ones included, and getters
        // are not consulted; Firestore's mapper takes public fields and public getters instead, so
        // it skips a private field that has no getter.
        for (Field f : fields(value.getClass())) {
            try {
                map.put(f.getName(), write(f.get(value), f));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** Maps a document's fields onto a new T (fields missing from the document are left as set). */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        @SuppressWarnings("unchecked") T result = (T) read(data, type, type);
        return result;
    }

    private static Object read(Object value, Class<?> type, Type genericType) {
        if (value == null) {
            if (type.isPrimitive()) throw new RuntimeException("Could not deserialize object. null cannot be assigned to a primitive " + type.getName());
            return null;
        }
        if (type == Object.class) return value instanceof Map ? copy(castMap(value)) : value;
        if (type.isInstance(value) && !(value instanceof Map) && !(value instanceof Collection)) return value;
        if (type == String.class) throw mismatch(value, type);
        if (value instanceof Number) {
            Number n = (Number) value;
            // Narrowing here wraps silently, so a Long beyond int range yields a wrong int,
            // whereas Firestore throws for values outside the 32-bit integer range.
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
        }
        if (value instanceof Boolean && type == boolean.class) return value;
        if (value instanceof Timestamp) {
            if (type == Date.class) return ((Timestamp) value).toDate();
        }
        if (type.isEnum() && value instanceof String) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw new RuntimeException("Could not find enum value of " + type.getName() + " for value \"" + value + "\"");
        }
        if (value instanceof Map && !Map.class.isAssignableFrom(type) && !type.isInterface()) {
            Object target = newInstance(type);
            Map<String, Object> map = castMap(value);
            for (Field f : fields(type)) {
                // Document fields with no matching field are dropped silently; Firestore logs a
                // warning for them unless the class carries @IgnoreExtraProperties.
                if (!map.containsKey(f.getName())) continue;
                try {
                    f.set(target, read(map.get(f.getName()), f.getType(), f.getGenericType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return target;
        }
        if ((value instanceof Map && Map.class.isAssignableFrom(type)) || (value instanceof Collection && Collection.class.isAssignableFrom(type))) {
            // Collections of plain values come back as they are; typed ones go through Gson.
            Object plain = value instanceof Map ? copy(castMap(value)) : new ArrayList<>((Collection<?>) value);
            if (genericType instanceof Class) return plain;
            return GSON.fromJson(GSON.toJsonTree(plain), genericType);
        }
        throw mismatch(value, type);
    }

    private static RuntimeException mismatch(Object value, Class<?> type) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getName());
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Exclude.class)) continue;
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    /** A deep copy of a field map, so snapshots do not change with later writes. */
    static Map<String, Object> copy(Map<String, Object> data) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) map.put(e.getKey(), copyValue(e.getValue()));
        return map;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Map) return copy(castMap(value));
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(copyValue(o));
            return list;
        }
        return value;
    }
}
