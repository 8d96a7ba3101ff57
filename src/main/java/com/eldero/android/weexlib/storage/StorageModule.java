/*
 * Exposes a key-value store to Weex pages. Each method delegates to SPUtils.init() and then
 * reports through the JS callback. Two success overloads exist: one sends only a message, the
 * other sends a data value plus a message.
 */
package com.eldero.android.weexlib.storage;

import com.eldero.android.complat.utils.SPUtils;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地存储组件
 */
public class StorageModule extends WXModule {

    /**
     * 存储一个key-value
     */
    @JSMethod
    public void setItem(String key, String value, JSCallback callback) {
        SPUtils.init().putString(key, value);
        success("保存成功", callback);
    }

    /**
     * 获取一个key对应的value
     */
    @JSMethod
    public void getItem(String key, JSCallback callback) {
        // A key with no stored value yields "", so JS cannot tell an absent key from one stored as
        // an empty string.
        String result = SPUtils.init().getString(key, "");
        success(result, "取值成功", callback);
    }

    /**
     * 删除一个key对应的value
     */
    @JSMethod
    public void removeItem(String key, JSCallback callback) {
        SPUtils.init().remove(key);
        success("删除成功", callback);
    }

    /**
     * 获取存储的所有的key
     */
    @JSMethod
    public void getAllKeys(JSCallback callback) {
        Map<String, ?> map = SPUtils.init().getAll();
        // Copies the key set into a list for the callback; stored keys a and b give ["a","b"] in
        // the map's iteration order.
        List<String> result = new ArrayList<>(map.keySet());
        success(result, "获取成功", callback);
    }

    private void success(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(msg));
        }
    }

    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(data, msg));
        }
    }

}
