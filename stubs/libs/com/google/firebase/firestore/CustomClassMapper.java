// Stand-in for Cloud Firestore's CustomClassMapper: turns the app's objects into document values
// and back as Firestore does. A class's properties are its public getters (getX, isX: "x", the
// leading capitals lower-cased), setters and public fields; numbers are stored as long or double; a
// null Date marked @ServerTimestamp is stored as the time of the write.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /** A document value for this object: null, Boolean, Long, Double, String, Date, List or Map. */
    static Object serialize(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String || value instanceof Date
                || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            // Keys are turned into strings here; Firestore instead throws for a map whose keys are
            // not strings.
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((key, item) -> map.put(String.valueOf(key), serialize(item)));
            return map;
        }
        // Any Iterable, a Set included, becomes a list; Firestore serializes only Lists and throws
        // for other collections.
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            ((Iterable<?>) value).forEach(item -> list.add(serialize(item)));
            return list;
        }
        Map<String, Object> map = new TreeMap<>();
        try {
            // Annotations such as @Exclude and @PropertyName are not read here, though Firestore
            // honours them on getters and fields.
            for (Method method : value.getClass().getMethods()) {
                String name = getterProperty(method);
                if (name != null) {
                    map.put(name, serialize(method.invoke(value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    map.put(field.getName(), serialize(field.get(value)));
                }
            }
            for (Class<?> type = value.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(ServerTimestamp.class) && map.get(field.getName()) == null) {
                        map.put(field.getName(), new Date());
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize object of type " + value.getClass().getName(), e);
        }
        return map;
    }

    /** The object of this type that a document value stands for. */
    @SuppressWarnings("unchecked")
    static <T> T deserialize(Object value, Type type) {
        Class<?> raw = raw(type);
        if (value == null) {
            return raw == boolean.class ? (T) Boolean.FALSE : null;
        }
        if (raw == Object.class || raw.isInstance(value) && !(value instanceof Map) && !(value instanceof List)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (raw == int.class || raw == Integer.class) {
                // Values outside the int range do not fail here; Firestore throws for a number
                // that does not fit in 32 bits.
                return (T) (Integer) number.intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return (T) (Long) number.longValue();
            }
            if (raw == double.class || raw == Double.class) {
                return (T) (Double) number.doubleValue();
            }
            if (raw == float.class || raw == Float.class) {
                return (T) (Float) number.floatValue();
            }
        }
        if (raw == boolean.class && value instanceof Boolean) {
            return (T) value;
        }
        if (List.class.isAssignableFrom(raw) && value instanceof List) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(deserialize(element, item));
            }
            return (T) list;
        }
        if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
            return (T) copy(value);
        }
        if (value instanceof Map && !raw.isPrimitive() && !raw.getName().startsWith("java.")) {
            return (T) bean((Map<String, Object>) value, raw);
        }
        // An enum property, written by serialize as its name, lands here and throws, where
        // Firestore turns the string back into the constant.
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + raw.getName());
    }

    private static Object bean(Map<String, Object> data, Class<?> type) {
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                set(bean, entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
    }

    private static void set(Object bean, String property, Object value) throws ReflectiveOperationException {
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().startsWith("set") && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers()) && property.equals(serializedName(method.getName().substring(3)))) {
                method.invoke(bean, (Object) deserialize(value, method.getGenericParameterTypes()[0]));
                return;
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (field.getName().equals(property) && !Modifier.isStatic(field.getModifiers())) {
                field.set(bean, deserialize(value, field.getGenericType()));
                return;
            }
        }
        // Firestore logs a warning for a field with no property and goes on.
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3 && method.getReturnType() != void.class) {
            return serializedName(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            return serializedName(name.substring(2));
        }
        return null;
    }

    /** "UserChatId" gives "userChatId", "URL" gives "url", as Firestore names a property. */
    private static String serializedName(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Class<?> raw(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return raw(((ParameterizedType) type).getRawType());
        }
        if (type instanceof WildcardType) {
            return raw(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /** A deep copy of a document value, so that no snapshot shares the store's lists and maps. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((key, item) -> map.put(key, copy(item)));
            return (T) map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            ((List<Object>) value).forEach(item -> list.add(copy(item)));
            return (T) list;
        }
        if (value instanceof Date) {
            return (T) new Date(((Date) value).getTime());
        }
        return value;
    }
}
