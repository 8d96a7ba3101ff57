/*
 * Turns key events into calls on a shared callback. Non-null text is passed straight through as
 * text input. Otherwise the key code picks a named function-key action, and any other code is
 * reported as an unknown key. The callback field is static, so setCallback on any instance affects
 * every handler, and it must be set before the first onKey call.
 */
package com.symetor.keyboard;

import com.symetor.keyboard.SafeInterface.SafeCallback;
import com.symetor.keyboard.base.BaseKey;
import com.symetor.keyboard.key.KeyEventListener;

public class KeyHandler implements KeyEventListener {

    private String version = "V1.0";
    /**
     * Static and shared by every KeyHandler instance; the most recent setCallback call wins.
     */
    static SafeCallback callback; //键盘输出数据安全接口
    public static boolean keyboardVisible = true;
    long timestamp = 0L;

    public void setCallback(SafeCallback mCallback){
        callback = mCallback;
    }

    @Override
    public boolean onKey(BaseKey key, int keyCode, String text) {
        // Stays true for text and for each listed code; only the default branch makes onKey return
        // false.
        boolean isEdit = true;
        if( text!=null ){
            callback.onTextInput(text);
        }else {
            // Reached only when text is null, so a key carrying both text and a code is always
            // treated as text.
            switch (keyCode){
                case 59:
                    // The visibility flag is cleared by codes 59 and 4 and set by both finish
                    // codes; other keys leave it unchanged.
                    keyboardVisible = false;
                    callback.onFunctionKey("shiftSys");
                    break;
                case 67: //退格
                    callback.onFunctionKey("delete");
                    break;
                case 4: //取消
                    keyboardVisible = false;
                    callback.onFunctionKey("cancel");
                    break;
                case 66: //完成
                    keyboardVisible = true;
                    callback.onFunctionKey("finish");
                    break;
                // Codes 66 and 7 behave the same way, both sending "finish" and marking the
                // keyboard visible.
                case 7: //完成
                    keyboardVisible = true;
                    callback.onFunctionKey("finish");
                    break;
                default:
                    isEdit = false;
                    callback.onUnknownKey();
                    break;
            }
        }
        return isEdit;
    }
}
