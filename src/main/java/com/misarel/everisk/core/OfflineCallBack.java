package com.misarel.everisk.core;

import org.json.JSONObject;

/** Receives offline risk results. */
public interface OfflineCallBack {

    /**
     * Offline counterpart of CallBack; kinds come from OfflineType, not Type.
     */
    void onResult(OfflineType type, JSONObject result);
}
