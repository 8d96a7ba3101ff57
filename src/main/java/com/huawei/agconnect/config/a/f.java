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
class f implements ConfigReader {

    private final Context a;
    private final String b;

    f(Context context, String packageName) {
        this.a = context;
        this.b = packageName;
    }

    /**
     * The resource name is "agc_" followed by the hex SHA-256 digest of the UTF-8 path.
     */
    private static String a(final String key) {
        String name = "";
        try {
            byte[] bytes = key.getBytes("UTF-8");
            String digest = c.a(a(bytes));
            name = "agc_" + digest;
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException ex) {
            // On a digest or encoding failure this returns "", which makes the lookup below fall
            // back to the default.
            return name;
        }
        return name;
    }

    private static byte[] a(final byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(data);
        return md.digest();
    }

    @Override
    public String getString(final String path, final String defaultValue) {
        String manifest = defaultValue;
        String fullKey = a(path);
        if (!TextUtils.isEmpty(fullKey)) {
            // The lookup is done in the given package's resources, not necessarily the caller's
            // own package.
            int id = a.getResources().getIdentifier(fullKey, "string", b);
            // getIdentifier returns 0 when no such string resource exists, and then the default is
            // kept.
            if (id != 0) {
                try {
                    manifest = a.getResources().getString(id);
                } catch (Resources.NotFoundException ex) {
                    // ignore.
                }
            }
        }
        return manifest;
    }
}
