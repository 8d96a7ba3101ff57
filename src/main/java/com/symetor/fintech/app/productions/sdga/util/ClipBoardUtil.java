package com.symetor.fintech.app.productions.sdga.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The clipboard for the SMS-code page: reads the pasted text and clears it so one code is not filled twice.
 */
public class ClipBoardUtil {

    private ClipBoardUtil() {
    }

    /**
     * The clipboard's first text, "" when it holds none.
     */
    public static String getPasteContent(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // No clipboard service or an empty clipboard both give "".
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clipData = manager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a URI or intent item into text, so this result is never raw
        // data.
        CharSequence text = clipData.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clear(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // An empty plain-text clip replaces the old one, so a later getPasteContent returns
            // "".
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
