package com.symetor.framework.keyboard;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.symetor.framework.app.ActivityManager;

/**
 * 普通（非安全）键盘的注册：按层设置输入框的输入类型，由系统输入法输入；hideKeyboard收起当前页面的输入法。
 */
public class CcbKeyboard {

    public static void registerEditText(EditText editText) {
        registerEditText(editText, CcbKeyboardLayer.LOW);
    }

    public static void registerEditText(EditText editText, CcbKeyboardLayer layer) {
        if (editText == null) {
            return;
        }
        int variation = (editText.getInputType() & InputType.TYPE_MASK_VARIATION);
        boolean password = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        if (layer == CcbKeyboardLayer.DIG) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER
                    | (password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0));
        } else if (layer == CcbKeyboardLayer.CAP) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT
                    | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
        }
    }

    public static void hideKeyboard() {
        Activity activity = ActivityManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
