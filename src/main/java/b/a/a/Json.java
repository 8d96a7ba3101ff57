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
 * JSON of the SDK: converts beans and maps to JSON objects ({@link JsonObject}), parses and writes
 * JSON text. The parsing and writing are done by fastjson; keys of bean properties come from
 * {@link b.a.a.c.JsonField} where present.
 */
public abstract class Json {

    /** This value as JSON text. */
    public abstract String toJsonString();

    @Override
    public String toString() {
        return toJsonString();
    }

    /** Converts a bean, map or collection to JSON values (objects become {@link JsonObject}). */
    public static Object toJson(Object value) {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        if (value instanceof JsonObject) {
            return value;
        }
        if (value instanceof Map) {
            JsonObject obj = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                obj.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return obj;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toJson(item));
            }
            return list;
        }
        if (value.getClass().isArray() || value.getClass().isEnum()) {
            return JSON.toJSON(value);
        }
        return beanToJson(value);
    }

    private static JsonObject beanToJson(Object bean) {
        JsonObject obj = new JsonObject();
        for (Method method : bean.getClass().getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = method.getName();
            String key;
            if (name.startsWith("get") && name.length() > 3) {
                key = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                key = name.substring(2);
            } else {
                continue;
            }
            b.a.a.c.JsonField named = method.getAnnotation(b.a.a.c.JsonField.class);
            if (named != null && named.name().length() > 0) {
                key = named.name();
            } else {
                key = Character.toLowerCase(key.charAt(0)) + key.substring(1);
            }
            try {
                Object v = method.invoke(bean);
                if (v != null) {
                    obj.put(key, toJson(v));
                }
            } catch (Exception e) {
                // unreadable property: left out
            }
        }
        return obj;
    }

    /** Parses JSON object text; nested objects are {@link JsonObject} too. */
    public static Map<String, Object> parseObject(String text) {
        return fromFastjson(JSON.parseObject(text));
    }

    /** Writes a value (bean, map, list...) as JSON text. */
    public static String toJsonString(Object value) {
        if (value instanceof Json) {
            return ((Json) value).toJsonString();
        }
        return JSON.toJSONString(toJson(value));
    }

    /** Parses a JSON array text into beans of the given class. */
    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    static JsonObject fromFastjson(JSONObject json) {
        if (json == null) {
            return null;
        }
        JsonObject obj = new JsonObject();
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
            JSONArray list = new JSONArray();
            for (Object item : (JSONArray) value) {
                list.add(fromFastjsonValue(item));
            }
            return list;
        }
        return value;
    }
}
