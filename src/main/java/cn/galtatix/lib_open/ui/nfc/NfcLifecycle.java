package cn.galtatix.lib_open.ui.nfc;

import android.content.Intent;

import cn.galtatix.lib_open.ui.activity.BaseActivity2;

/**
 * Lifecycle hooks an activity forwards to its NFC controller; T binds it to a BaseActivity2
 * subtype.
 */
public interface NfcLifecycle<T extends BaseActivity2> {

    void a();

    // 处理新的 Intent
    void a(Intent intent);

    // 绑定宿主 Activity
    void a(T activity);

    void b();

    void c();

    void d();

}
