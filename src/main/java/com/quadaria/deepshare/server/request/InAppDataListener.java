package com.quadaria.deepshare.server.request;

import org.json.JSONObject;

/** Receives the in-app data the deep-share server returned. */
public interface InAppDataListener extends FailListener {

    /**
     * Failures arrive through the inherited jaOnFailed instead.
     */
    void jaOnInAppDataReturned(JSONObject inAppData);
}
