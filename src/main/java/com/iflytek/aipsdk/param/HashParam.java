package com.iflytek.aipsdk.param;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Session parameters as key=value pairs; the batch form is "k1=v1,k2=v2". A value holding a JSON
 * object ({...}) keeps its commas.
 */
public class HashParam implements Cloneable {

	private LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public void putParam(String key, String value) {
		if (key == null) {
			return;
		}
		// Keys and values are trimmed and a null value is stored as "". A repeated key is replaced
		// but keeps its first position in the order.
		params.put(key.trim(), value == null ? "" : value.trim());
	}

	/**
	 * Merges "k1=v1,k2=v2" into the set; pairs without '=' are skipped.
	 */
	public void putMultiParam(String multi) {
		if (multi == null) {
			return;
		}
		int depth = 0;
		int start = 0;
		for (int i = 0; i <= multi.length(); i++) {
			// A comma is added at the end so the last pair is stored too.
			char c = i < multi.length() ? multi.charAt(i) : ',';
			if (c == '{' || c == '[') {
				depth++;
			} else if (c == '}' || c == ']') {
				// The depth never goes below 0, so a stray closing bracket doesn't affect later
				// commas.
				depth = Math.max(0, depth - 1);
			} else if (c == ',' && depth == 0) {
				String pair = multi.substring(start, i);
				int eq = pair.indexOf('=');
				// A pair with no '=' or with an empty key ("=v") is skipped. "a=1,b={x=1,y=2},c"
				// stores a="1" and b="{x=1,y=2}", and skips c.
				if (eq > 0) {
					// Only the first '=' splits the pair, so the value may hold '='.
					putParam(pair.substring(0, eq), pair.substring(eq + 1));
				}
				start = i + 1;
			}
		}
	}

	public String getString(String key) {
		return params.get(key);
	}

	public int getInt(String key, int defValue) {
		String value = params.get(key);
		if (value == null) {
			return defValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defValue;
		}
	}

	public boolean getBoolean(String key, boolean defValue) {
		String value = params.get(key);
		if (value == null) {
			return defValue;
		}
		// Only true/false in any case and 1/0 are read. Any other value gives defValue.
		if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
			return true;
		}
		if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
			return false;
		}
		return defValue;
	}

	/**
	 * @return the value removed, or null
	 */
	public String remove(String key) {
		return params.remove(key);
	}

	/**
	 * @return whether the key was there
	 */
	public boolean removeParam(String key) {
		return params.remove(key) != null;
	}

	public void clear() {
		params.clear();
	}

	@Override
	public HashParam clone() {
		HashParam copy = new HashParam();
		// The copy gets its own map, so changes to either don't reach the other.
		copy.params = new LinkedHashMap<String, String>(params);
		return copy;
	}

	/**
	 * The batch form "k1=v1,k2=v2".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			// Nothing is quoted, so a value with a comma outside brackets doesn't read back the
			// same through putMultiParam.
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}
}
