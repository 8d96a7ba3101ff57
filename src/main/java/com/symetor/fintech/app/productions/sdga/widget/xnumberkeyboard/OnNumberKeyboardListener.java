/*
 * Callback that receives a key press as an int code plus the key's string value.
 */
package com.symetor.fintech.app.productions.sdga.widget.xnumberkeyboard;

public interface OnNumberKeyboardListener {
    /**
     * @param number 按键值
     */
    void onNumberKey(int what, String number);
}
