package com.huawei.agconnect.config.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration values from a JSON document: "/a/b" is member b of object a; an unreadable document
 * counts as empty.
 */
class JsonConfigReader implements ConfigReader {

    private final JSONObject json;

    JsonConfigReader(InputStream stream) {
        JSONObject parsed = new JSONObject();
        if (stream != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                parsed = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                parsed = new JSONObject();
            }
        }
        this.json = parsed;
    }

    @Override
    public String getString(String path, String defaultValue) {
        if (path.endsWith("/")) {
            return defaultValue;
        }
        String[] parts = path.split("/");
        JSONObject node = json;
        try {
            for (int i = 1; i < parts.length - 1; i++) {
                node = node.getJSONObject(parts[i]);
            }
            String leaf = parts[parts.length - 1];
            return node.has(leaf) ? node.get(leaf).toString() : defaultValue;
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
