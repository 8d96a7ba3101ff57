package b.a.a;

import com.alibaba.fastjson.JSON;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object of the SDK: an ordered map of keys to JSON values.
 */
public class cobp_nseilw extends cobp_d32of implements Map<String, Object> {

    /**
     * A LinkedHashMap keeps insertion order, so keys are written in the order they were put.
     */
    private final Map<String, Object> map = new LinkedHashMap<>();

    /** The value of {@code key} as text, or null. */
    public String cobp_whifwale(String key) {
        Object value = map.get(key);
        if (value == null) {
            return null;
        }
        // Nested JSON values come back as JSON text; other values come back through toString.
        if (value instanceof cobp_d32of) {
            return ((cobp_d32of) value).cobp_d32of();
        }
        return value.toString();
    }

    @Override
    public String cobp_d32of() {
        // Only the entries are written.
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
        // Equal only to another cobp_nseilw with equal entries. A plain Map with the same entries
        // is not equal to it.
        return o instanceof cobp_nseilw && map.equals(((cobp_nseilw) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
