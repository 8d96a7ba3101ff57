package com.quadaria.deepshare.server.request;

/** Told when a deep-share request fails. */
public interface FailListener {

    /**
     * Also inherited by InAppDataListener, which gets failures through it.
     */
    void jaOnFailed(String reason);
}
