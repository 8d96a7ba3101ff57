package com.misarel.everisk.core;

import org.json.JSONObject;

/** Receives online risk results. */
public interface CallBack {

    /**
     * Online results only; offline results go to OfflineCallBack with an OfflineType.
     */
    void onResult(Type type, JSONObject result);
}
