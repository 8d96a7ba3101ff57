package com.ixtevo.videocallsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Small helpers of the video alarm plugin.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /** The device's Android id, "" without a context. */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * The payload part of a JSON web token (header.payload.signature) in the standard Base64
     * alphabet with padding, ready for Base64.decode; "" when the token has no payload part.
     */
    public static String jwtPayload(String token) {
        if (token == null) {
            return "";
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return "";
        }
        StringBuilder payload = new StringBuilder(parts[1].replace('-', '+').replace('_', '/'));
        while (payload.length() % 4 != 0) {
            payload.append('=');
        }
        return payload.toString();
    }

    /** The text after the last delimiter, or the whole text when it has none. */
    public static String substringAfterLast(String text, String delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? text : text.substring(index + delimiter.length());
    }
}
