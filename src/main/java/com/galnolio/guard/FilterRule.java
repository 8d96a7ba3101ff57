/*
 * Loads a per-name rule from the asset "<name>.json" and decides in the constructor whether it
 * applies to a caller package: pattern if given, else the app's own package. enabled comes from
 * the file; active is true when allowed is empty or matches the caller, then false when excluded
 * also matches. If the asset is missing or malformed the exception is swallowed, leaving enabled
 * false and active true, or whichever fields were set before the failure.
 */
package com.galnolio.guard;

import android.content.Context;
import android.text.TextUtils;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterRule {
    public List<String> excluded;
    public String name;
    public String pattern;
    public List<String> allowed;
    public boolean active;
    public boolean enabled;

    public FilterRule(Context context, String name, String pattern) {
        this.name = name;
        this.pattern = pattern;
        this.allowed = new ArrayList<String>();
        this.excluded = new ArrayList<String>();
        this.enabled = false;
        this.active = true;
        java.io.InputStream in = null;
        try {
            in = context.getAssets().open(name + ".json");
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), "UTF-8"));
            enabled = json.optBoolean("enabled", false);
            allowed = parseStringArray(json, "allowed");
            excluded = parseStringArray(json, "excluded");
            String caller = pattern == null ? context.getPackageName() : pattern;
            // Example: allowed ["com.a"] with caller "com.a.b" is active because the caller
            // contains the entry; adding excluded ["com.a.b"] then clears it. Lists are joined
            // with commas and split again in matchesPackage, so an entry holding a comma acts as
            // several entries.
            active = allowed.isEmpty() || matchesPackage(TextUtils.join(",", allowed), caller, context);
            if (active && !excluded.isEmpty() && matchesPackage(TextUtils.join(",", excluded), caller, context)) {
                active = false;
            }
        } catch (Exception e) {
            // no rule file: not restricted
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException e) {
                    // closed
                }
            }
        }
    }

    public final List<String> parseStringArray(JSONObject json, String key) {
        List<String> list = new ArrayList<String>();
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i);
                if (value != null) {
                    list.add(value);
                }
            }
        }
        return list;
    }

    public final boolean matchesPackage(String pkgListStr, String pkg, Context context) {
        boolean match = false;
        if (!TextUtils.isEmpty(pkg)) {
            String[] pkgNames = pkgListStr.split(",");
            for (String name : pkgNames) {
                // An entry matches when it is empty, when either string contains the other, or
                // when it equals the app's own package name whatever pkg is; an empty pkg matches
                // nothing.
                match = name.length() == 0
                        || name.contains(pkg)
                        || pkg.contains(name)
                        || context.getPackageName().equals(name);
                if (match) {
                    break;
                }
            }
        }
        return match;
    }
}
