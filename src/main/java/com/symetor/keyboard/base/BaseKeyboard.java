package com.symetor.keyboard.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.symetor.keyboard.KeyboardStyle;
import com.symetor.keyboard.key.KeyEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 键盘面板：由若干KeyRow组成。initKey登记的按键把按键事件交给键盘的监听；cacheKey另外记下按键供大小写切换。
 */
public class BaseKeyboard extends LinearLayout {

    private final List<BaseKey> keys = new ArrayList<BaseKey>();
    private final List<BaseKey> cacheKeys = new ArrayList<BaseKey>();
    private KeyEventListener keyEventListener;

    public BaseKeyboard(Context context) {
        super(context);
        setBackgroundColor(KeyboardStyle.backgroundColor);
    }

    /**
     * Gives the key the current listener; keys added before setKeyEventListener get it later from
     * that method's loop.
     */
    protected BaseKey initKey(BaseKey key) {
        keys.add(key);
        key.setKeyEventListener(keyEventListener);
        return key;
    }

    /**
     * Duplicates are not checked, so caching a key twice lists it twice in getCacheKeys.
     */
    protected BaseKey cacheKey(BaseKey key) {
        cacheKeys.add(key);
        return initKey(key);
    }

    public List<BaseKey> getCacheKeys() {
        return cacheKeys;
    }

    /** 给所有登记过的按键（含之后添加的行中的功能键）设置监听 */
    public void setKeyEventListener(KeyEventListener listener) {
        this.keyEventListener = listener;
        for (BaseKey key : keys) {
            key.setKeyEventListener(listener);
        }
        // Also reaches keys that never went through initKey, at any nesting depth, as long as they
        // are already child views.
        bindRows(this, listener);
    }

    /**
     * Recurses into every nested ViewGroup.
     */
    private void bindRows(android.view.ViewGroup group, KeyEventListener listener) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof BaseKey) {
                ((BaseKey) child).setKeyEventListener(listener);
            } else if (child instanceof android.view.ViewGroup) {
                bindRows((android.view.ViewGroup) child, listener);
            }
        }
    }
}
