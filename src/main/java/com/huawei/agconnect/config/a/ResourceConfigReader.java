/*
 * Looks up config values among the app's string resources. The path is encoded as UTF-8, hashed
 * with SHA-256, turned into hex by Hex and prefixed with "agc_". That name is then resolved as a
 * string resource in packageName. A missing resource, a failed lookup or a hashing error leaves
 * the caller's default in place.
 */
package com.huawei.agconnect.config.a;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reads config values from string resources named "agc_" followed by the SHA-256 hex of the path.
 */
class ResourceConfigReader implements ConfigReader {

    private final Context context;
    private final String packageName;

    ResourceConfigReader(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    private static String resourceName(final String key) {
        // Stays empty if encoding or the digest lookup fails; getString then skips the resource
        // lookup and returns the default.
        String name = "";
        try {
            byte[] bytes = key.getBytes("UTF-8");
            String digest = Hex.toHexString(sha256(bytes));
            name = "agc_" + digest;
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException ex) {
            return name;
        }
        return name;
    }

    private static byte[] sha256(final byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(data);
        return md.digest();
    }

    @Override
    public String getString(final String path, final String defaultValue) {
        String manifest = defaultValue;
        String fullKey = resourceName(path);
        if (!TextUtils.isEmpty(fullKey)) {
            int id = context.getResources().getIdentifier(fullKey, "string", packageName);
            // getIdentifier returns 0 when no string resource has that name, which keeps the
            // default value.
            if (id != 0) {
                try {
                    manifest = context.getResources().getString(id);
                } catch (Resources.NotFoundException ex) {
                    // ignore.
                }
            }
        }
        return manifest;
    }
}
