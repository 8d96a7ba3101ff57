/*
 * Starts screens by class, with optional extras and request code; BaseActivity implements this and
 * returns itself from getActivityStarter.
 */
package com.symetor.fintech.app.commons.base.ui;

import android.os.Bundle;

public interface IActivityStarter {
    void startActivity(Class<?> cls);
    void startActivityForResult(Class<?> cls, int requestCode);
    void startActivity(Class<?> cls, Bundle bundle);
    void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode);
}
