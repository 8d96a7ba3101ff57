package com.symetor.keyboard;

/**
 * 键盘输出的安全接口。
 */
public class SafeInterface {

    /** 按键结果：输入文字、功能键（delete、finish、cancel、shiftSys）或未知键 */
    public interface SafeCallback {
        /**
         * text carries the key's value; keys without text arrive through onFunctionKey or
         * onUnknownKey.
         */
        void onTextInput(String text);

        void onFunctionKey(String function);

        void onUnknownKey();
    }
}
