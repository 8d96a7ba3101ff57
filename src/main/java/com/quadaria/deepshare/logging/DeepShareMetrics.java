package com.quadaria.deepshare.logging;

import android.text.TextUtils;
import android.util.Base64;

import com.quadaria.listeners.codec.Base64Codec;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared event buffers and JSON helpers.
 */
public class DeepShareMetrics {

    /**
     * Buffers which hold the pending, failed and sent events.
     */
    public static JSONArray pendingEvents;
    /**
     * All three buffers are null until resetBuffers runs.
     */
    public static JSONArray failedEvents;
    public static JSONArray sentEvents;
    public static long timestamp;
    /**
     * Delays (ms since {@link #timestamp}) of the acknowledged and of the in-app data responses.
     */
    public static JSONArray ackDelays = new JSONArray();
    public static JSONArray inAppDataDelays = new JSONArray();

    /**
     * Initializes the event buffers.
     */
    public static void resetBuffers() {
        // New arrays replace the old ones, so references taken earlier still hold the old
        // contents.
        pendingEvents = new JSONArray();
        failedEvents = new JSONArray();
        sentEvents = new JSONArray();
    }

    /**
     * Copies a JSON object, escaping line breaks and quotes in its string values.
     *
     * @param json a JSON data
     * @return a new JSONObject
     */
    public static JSONObject escapeStrings(final JSONObject json) {
        final JSONObject escapedJson = new JSONObject();
        if (json != null) {
            for (Iterator<String> keys = (Iterator<String>) json.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                try {
                    // Only values whose class is exactly String are escaped. For example, a value
                    // with a line break in it comes out with a backslash followed by "n".
                    if (json.has(key) && json.get(key).getClass().equals(String.class)) {

                        // Escape line breaks and double quotes
                        final String escapedValue = json.getString(key)
                                                        .replace("\n", "\\n")
                                                        .replace("\r", "\\r")
                                                        .replace("\"", "\\\"");
                        escapedJson.put(key, escapedValue);
                    } else {
                        // Numbers, booleans and nested objects or arrays are copied without
                        // change, so strings inside them are not escaped.
                        if (json.has(key))
                            escapedJson.put(key, json.get(key));
                    }
                } catch (JSONException e) {
                    // Skip this key and go for the next
                }
            }
        }
        return escapedJson;
    }

    /**
     * Parses {@code toString} as JSON; if that fails, decodes it first and parses the result.
     * Returns an empty JSONObject for empty input or when neither attempt succeeds.
     *
     * @param toString a JSON string, plain or encoded
     * @return a JSONObject
     */
    public static JSONObject parseJsonOrDecode(String toString) {
        JSONObject jsonObject;
        // Null and "" both give an empty object without trying to parse.
        if (TextUtils.isEmpty(toString)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(toString);
            } catch (JSONException e) {
                try {
                    // This is reached only when the text is not valid JSON; the decoded bytes are
                    // then parsed as JSON.
                    byte[] array = Base64Codec.decode(toString.getBytes(), Base64.NO_WRAP);
                    jsonObject = new JSONObject(new String(array));
                } catch (JSONException e1) {
                    // Logged with logError, so the failure shows even when logging is disabled;
                    // the caller still gets an empty object.
                    DeepShareLogger.logError("Util", DeepShareLogger.stackTraceOf(e1));
                    jsonObject = new JSONObject();
                }
            }
        }
        return jsonObject;
    }
}
