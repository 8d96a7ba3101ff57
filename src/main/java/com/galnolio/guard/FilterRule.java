package com.galnolio.guard;

import android.content.Context;
import android.text.TextUtils;

import com.misarel.andJni.JniLib1606994133;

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
        JniLib1606994133.cV(this, context, name, pattern, 95);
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
