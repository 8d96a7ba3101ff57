package com.symetor.keyboard;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.symetor.crypto.tp.tool.TpToolMarker;
import com.symetor.crypto.tp.tool.eSafeLib;
import com.symetor.keyboard.a.InputListener;
import com.symetor.keyboard.base.BaseKeyboard;
import com.symetor.keyboard.base.KeyButton;
import com.symetor.keyboard.base.KeyRow;
import com.symetor.keyboard.letter.LetterKeyboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 安全键盘：绑定一个输入框后，输入框获得焦点时在屏幕底部弹出本键盘（不用系统输入法）。
 * 加密模式下真实输入只保存在键盘内，输入框只显示掩码，取值经getEncryptedValue（由安全库加密）。
 * kbType 0为字母键盘，1为数字键盘；normalArrange为false时数字键乱序。
 */
public class Keyboard implements KeyboardContract {

    private static final char MASK = '\u25CF';

    private final Context context;
    private final TpToolMarker marker;
    private final KeyHandler keyHandler = new KeyHandler();
    private final StringBuilder input = new StringBuilder();
    private EditText editText;
    private InputListener inputListener;
    private PopupWindow popupWindow;
    private boolean encrypt = false;
    private boolean shiftKey = false;
    private int kbType = 0;
    private boolean normalArrange = true;
    private int inputLength = Integer.MAX_VALUE;

    public Keyboard(Context context, TpToolMarker marker) {
        this.context = context;
        this.marker = marker;
        keyHandler.setCallback(new SafeInterface.SafeCallback() {
            @Override
            public void onTextInput(String text) {
                if (input.length() + text.length() <= inputLength) {
                    input.append(text);
                    refresh();
                }
            }

            @Override
            public void onFunctionKey(String function) {
                if ("delete".equals(function)) {
                    if (input.length() > 0) {
                        input.deleteCharAt(input.length() - 1);
                        refresh();
                    }
                } else if ("finish".equals(function)) {
                    close(true);
                    if (inputListener != null) {
                        inputListener.onFinish();
                    }
                } else if ("cancel".equals(function)) {
                    close(true);
                } else if ("shiftSys".equals(function)) {
                    close(true);
                    if (editText != null) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(editText, 0);
                        }
                    }
                }
            }

            @Override
            public void onUnknownKey() {
            }
        });
    }

    /** 绑定输入框：禁用系统输入法，获得焦点或点击时弹出本键盘 */
    public void bind(EditText editText, InputListener listener) {
        this.editText = editText;
        this.inputListener = listener;
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    show();
                } else {
                    close(false);
                }
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.requestFocus();
                    show();
                }
                return false;
            }
        });
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        if (editText != null && encrypt) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public void setShiftKey(boolean shiftKey) {
        this.shiftKey = shiftKey;
    }

    public void setKbType(int kbType) {
        this.kbType = kbType;
    }

    public void setNormalArrange(boolean normalArrange) {
        this.normalArrange = normalArrange;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength <= 0 ? Integer.MAX_VALUE : inputLength;
    }

    public int getInputLength() {
        return input.length();
    }

    /** 输入内容经安全库加密后的密文；没有安全库时为null */
    public String getEncryptedValue() {
        if (marker instanceof eSafeLib) {
            return ((eSafeLib) marker).tranEncrypt(input.toString());
        }
        return null;
    }

    public void clear() {
        input.setLength(0);
        refresh();
    }

    private void refresh() {
        if (editText == null) {
            return;
        }
        if (encrypt) {
            StringBuilder masked = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                masked.append(MASK);
            }
            editText.setText(masked);
        } else {
            editText.setText(input);
        }
        editText.setSelection(editText.getText().length());
        if (inputListener != null) {
            inputListener.onInputChanged(input.length());
        }
    }

    private BaseKeyboard createKeyboard() {
        BaseKeyboard board;
        if (kbType == 1) {
            board = new DigitKeyboard(context, normalArrange);
        } else {
            board = new LetterKeyboard(context);
        }
        board.setKeyEventListener(keyHandler);
        return board;
    }

    public void show() {
        if (editText == null || (popupWindow != null && popupWindow.isShowing())) {
            return;
        }
        View anchor = editText.getRootView();
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createKeyboard());
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        KeyHandler.keyboardVisible = true;
    }

    /** 关闭键盘；clearFocus为true时输入框同时失去焦点 */
    public void close(boolean clearFocus) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        KeyHandler.keyboardVisible = false;
        if (clearFocus && editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
    }

    /** 数字键盘：0-9、删除、完成 */
    private static class DigitKeyboard extends BaseKeyboard {
        DigitKeyboard(Context context, boolean normalArrange) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            List<String> digits = new ArrayList<String>();
            for (int i = 1; i <= 9; i++) {
                digits.add(String.valueOf(i));
            }
            digits.add("0");
            if (!normalArrange) {
                Collections.shuffle(digits, new java.security.SecureRandom());
            }
            int index = 0;
            for (int r = 0; r < 3; r++) {
                KeyRow row = new KeyRow(context);
                for (int c = 0; c < 3; c++) {
                    String d = digits.get(index++);
                    row.addKey(initKey(new KeyButton(context, d, d, 0, 1.0f)));
                }
                addView(row);
            }
            KeyRow last = new KeyRow(context);
            last.addKey(initKey(new KeyButton(context, "删除", null, 67, 1.0f)));
            String d = digits.get(index);
            last.addKey(initKey(new KeyButton(context, d, d, 0, 1.0f)));
            last.addKey(initKey(new KeyButton(context, "完成", null, 66, 1.0f)));
            addView(last);
        }
    }
}
