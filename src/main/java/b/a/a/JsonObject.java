package b.a.a;

import com.alibaba.fastjson.JSON;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object of the SDK: an ordered map of keys to JSON values.
 */
public class JsonObject extends Json implements Map<String, Object> {

    private final Map<String, Object> map = new LinkedHashMap<>();

    /** The value of {@code key} as text, or null. */
    public String getString(String key) {
        Object value = map.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Json) {
            return ((Json) value).toJsonString();
        }
        return value.toString();
    }

    @Override
    public String toJsonString() {
        return JSON.toJSONString(map);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonObject && map.equals(((JsonObject) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
