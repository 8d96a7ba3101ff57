/*
 * Hooks a controller receives from BaseActivity2: attach in onCreate, then resume, pause, new
 * intents, destroy and an NFC check.
 */
package cn.galtatix.lib_open.ui.nfc;

import android.content.Intent;

import cn.galtatix.lib_open.ui.activity.BaseActivity2;

public interface NfcLifecycle<T extends BaseActivity2> {

    void onResume();

    // 处理新的 Intent
    void onNewIntent(Intent intent);

    // 绑定宿主 Activity
    void attach(T activity);

    void onPause();

    void onDestroy();

    void checkNfc();

}
