package com.taobao.weex.appfram.storage;

import java.util.Map;

/**
 * Stand-in for the Weex engine's key-value storage hook (the engine is a host program that is not
 * here). Each answer is a map with "result" ("success" or "failed") and "data".
 */
public interface IWXStorageAdapter {

    void setItem(String key, String value, OnResultReceivedListener listener);

    void getItem(String key, OnResultReceivedListener listener);

    void removeItem(String key, OnResultReceivedListener listener);

    interface OnResultReceivedListener {
        void onReceived(Map<String, Object> data);
    }
}
