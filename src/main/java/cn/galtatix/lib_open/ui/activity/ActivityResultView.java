/*
 * Controller contract: BaseActivity2 attaches itself, then asks for a handler, an NFC lifecycle
 * and whether NFC is enabled.
 */
package cn.galtatix.lib_open.ui.activity;

import android.os.Handler;

import cn.galtatix.lib_open.ui.nfc.NfcLifecycle;

public interface ActivityResultView {
    void attachActivity(BaseActivity2 activity);

    Handler getHandler();

    NfcLifecycle getNfcLifecycle();

    boolean isNfcEnabled();
}
