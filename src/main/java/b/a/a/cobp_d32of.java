package b.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * JSON of the SDK: converts beans and maps to JSON objects ({@link cobp_nseilw}), parses and writes
 * JSON text. The parsing and writing are done by fastjson; keys of bean properties come from
 * {@link b.a.a.c.cobp_isfxdf} where present.
 */
public abstract class cobp_d32of {

    /** This value as JSON text. */
    public abstract String cobp_d32of();

    @Override
    public String toString() {
        return cobp_d32of();
    }

    /** Converts a bean, map or collection to JSON values (objects become {@link cobp_nseilw}). */
    public static Object cobp_isfxdf(Object value) {
        // Scalars and null are already JSON values and pass through unchanged.
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        // An existing JSON object is returned as it is, not copied.
        if (value instanceof cobp_nseilw) {
            return value;
        }
        if (value instanceof Map) {
            cobp_nseilw obj = new cobp_nseilw();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become text through String.valueOf, so a null key becomes "null". If two
                // keys give the same text, the later one wins.
                obj.put(String.valueOf(entry.getKey()), cobp_isfxdf(entry.getValue()));
            }
            return obj;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(cobp_isfxdf(item));
            }
            return list;
        }
        // Arrays and enums are left to fastjson.
        if (value.getClass().isArray() || value.getClass().isEnum()) {
            return JSON.toJSON(value);
        }
        return beanToJson(value);
    }

    private static cobp_nseilw beanToJson(Object bean) {
        cobp_nseilw obj = new cobp_nseilw();
        // getMethods lists only public methods, inherited ones included.
        for (Method method : bean.getClass().getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = method.getName();
            String key;
            // A bare "get" is not a property. "is" counts only for boolean or Boolean results.
            if (name.startsWith("get") && name.length() > 3) {
                key = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                key = name.substring(2);
            } else {
                continue;
            }
            // Only the annotation on the accessor method is read here.
            b.a.a.c.cobp_isfxdf named = method.getAnnotation(b.a.a.c.cobp_isfxdf.class);
            if (named != null && named.name().length() > 0) {
                key = named.name();
            } else {
                // The first letter is lowercased: getUserName gives "userName" and getURL gives
                // "uRL".
                key = Character.toLowerCase(key.charAt(0)) + key.substring(1);
            }
            try {
                Object v = method.invoke(bean);
                // Null values leave the key out. A getter that throws is skipped the same way.
                if (v != null) {
                    obj.put(key, cobp_isfxdf(v));
                }
            } catch (Exception e) {
                // unreadable property: left out
            }
        }
        return obj;
    }

    /** Parses JSON object text; nested objects are {@link cobp_nseilw} too. */
    public static Map<String, Object> cobp_ftvfxor(String text) {
        // If the parse result is null, this returns null.
        return fromFastjson(JSON.parseObject(text));
    }

    /** Writes a value (bean, map, list...) as JSON text. */
    public static String cobp_ftvfxor(Object value) {
        // A JSON value already holds its own text, so it is not converted again.
        if (value instanceof cobp_d32of) {
            return ((cobp_d32of) value).cobp_d32of();
        }
        return JSON.toJSONString(cobp_isfxdf(value));
    }

    /** Parses a JSON array text into beans of the given class. */
    public static <T> List<T> cobp_d32of(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    static cobp_nseilw fromFastjson(JSONObject json) {
        if (json == null) {
            return null;
        }
        cobp_nseilw obj = new cobp_nseilw();
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            obj.put(entry.getKey(), fromFastjsonValue(entry.getValue()));
        }
        return obj;
    }

    private static Object fromFastjsonValue(Object value) {
        if (value instanceof JSONObject) {
            return fromFastjson((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            // Arrays stay JSONArray, with the objects inside them converted to cobp_nseilw.
            JSONArray list = new JSONArray();
            for (Object item : (JSONArray) value) {
                list.add(fromFastjsonValue(item));
            }
            return list;
        }
        return value;
    }
}
