package com.symetor.framework.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 界面与URL小工具。
 */
public class UiTool {

    /** URL中是否已有查询串（含“?”） */
    public static boolean isWen(String url) {
        return url != null && url.indexOf('?') >= 0;
    }

    /** “?”之前的部分 */
    public static String dealUrlStart(String url) {
        if (url == null) {
            return "";
        }
        // Only the first '?' splits. For example, "a?b?c" gives "a" here and "b?c" from
        // dealUrlEnd.
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(0, index) : url;
    }

    /** “?”之后的查询串，没有时为空串 */
    public static String dealUrlEnd(String url) {
        if (url == null) {
            return "";
        }
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(index + 1) : "";
    }

    /** 把a=1&b=2形式的查询串拆成键值表（保持顺序） */
    public static HashMap<String, String> getParams(String query) {
        // LinkedHashMap keeps the input order while the return type stays HashMap.
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        if (TextUtils.isEmpty(query)) {
            return params;
        }
        // Values are not URL-decoded, and a repeated key keeps its last value.
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            if (pair.length() == 0) {
                continue;
            }
            // Only the first '=' splits, so "k=a=b" gives k to "a=b". A pair without '=' maps to
            // "".
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /** null、空串、空集合、空Map视为空 */
    public static boolean isObjectEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Text made only of whitespace counts as empty.
            return ((CharSequence) obj).toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Other types, including arrays, are never empty.
        return false;
    }

    /** 递归设置view及其所有子view是否可用 */
    public static void setAllChildEnable(View view, boolean enable) {
        if (view == null) {
            return;
        }
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setAllChildEnable(group.getChildAt(i), enable);
            }
        }
    }

    /** 让输入框获取焦点并弹出软键盘 */
    public static void autoShowKeyboard(final View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // showSoftInput acts only on a focused view, so it runs 200 ms after requestFocus instead
        // of immediately.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }
}
