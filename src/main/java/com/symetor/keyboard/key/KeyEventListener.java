package com.symetor.keyboard.key;

import com.symetor.keyboard.base.BaseKey;

/**
 * 按键监听：text为输入的字符（功能键为null），keyCode为功能键码。返回是否改变了输入。
 */
public interface KeyEventListener {
    /**
     * text is null exactly when the key has no value; use keyCode then.
     */
    boolean onKey(BaseKey key, int keyCode, String text);
}
