package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Asks Android for runtime permissions and answers true when all are granted; the asking is done by the
 * picture library's RxPermissions in these stubs.
 */
public class RxPermissions {
    private final com.luck.picture.lib.permissions.RxPermissions delegate;

    public RxPermissions(Activity activity) {
        this.delegate = new com.luck.picture.lib.permissions.RxPermissions(activity);
    }

    public Observable<Boolean> request(String... permissions) {
        return delegate.request(permissions);
    }
}
