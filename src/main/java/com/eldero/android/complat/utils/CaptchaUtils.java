package com.eldero.android.complat.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws a random picture code and hands it out as a Base64 PNG together with its text, so the page can
 * compare what the user types.
 */
public class CaptchaUtils {

    /**
     * Characters that look alike are left out (0, 1, i, l, o, I, O), which leaves 55 characters
     * and 55^4 = 9,150,625 codes.
     */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static CaptchaUtils instance;

    private final SecureRandom random = new SecureRandom();

    /**
     * One shared instance, so every caller draws from the same SecureRandom.
     */
    public static synchronized CaptchaUtils getInstance() {
        if (instance == null) {
            instance = new CaptchaUtils();
        }
        return instance;
    }

    public Map<String, Object> bitmapToBase64(int width, int height) {
        // A non-positive size falls back to 240 x 80.
        if (width <= 0) {
            width = 240;
        }
        if (height <= 0) {
            height = 80;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CHARS[random.nextInt(CHARS.length)]);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text is 60% of the height, for example 48 px at a height of 80.
        paint.setTextSize(height * 0.6f);
        // The width is split into CODE_LENGTH + 1 slots. At a width of 240 the step is 48, the
        // characters start at x = 24, 72, 120 and 168, and the baseline is at 56 for a height of
        // 80.
        float step = width / (float) (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each channel stays below 160 so that the characters remain darker than the white
            // background.
            paint.setColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), height * 0.7f, paint);
        }
        // Four noise lines in any colour, drawn over the text.
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Map<String, Object> map = new HashMap<>();
        // The code is returned in plain text with the letter case as drawn; any case folding is up
        // to whoever compares it.
        map.put("code", code.toString());
        // NO_WRAP keeps line breaks out of the data URI.
        map.put("image", "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        return map;
    }
}
