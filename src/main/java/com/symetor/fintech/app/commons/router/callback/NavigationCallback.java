package com.symetor.fintech.app.commons.router.callback;

import com.symetor.fintech.app.commons.router.core.Postcard;

/**
 * Navigation callback, do something when invoke{@link Postcard} navigation
 */
public interface NavigationCallback {

    /**
     * Callback when find the destination.
     *
     * @param postcard meta
     */
    void onFound(Postcard postcard);

    /**
     * Callback after lose your way.
     *
     * @param postcard meta
     */
    void onLost(Postcard postcard);

    /**
     * Callback after navigation.
     *
     * @param postcard meta
     */
    void onArrival(Postcard postcard);
}
