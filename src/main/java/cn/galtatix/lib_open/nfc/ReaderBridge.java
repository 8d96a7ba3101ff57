/*
 * Screen host that registers itself in AppState as activityHost when constructed. It gives the
 * screen one IdCardReader as its NFC lifecycle for as long as the bridge exists. The handler is
 * created on first request, bound to the main looper.
 */
package cn.galtatix.lib_open.nfc;

import android.os.Handler;

import cn.galtatix.lib_open.ui.activity.BaseActivity2;
import cn.galtatix.lib_open.ui.activity.ActivityResultView;
import cn.galtatix.lib_open.ui.nfc.NfcLifecycle;
import cn.galtatix.lib_open.ui.controller.AppState;
import android.os.Looper;
import android.nfc.NfcAdapter;


public class ReaderBridge implements ActivityResultView {

    private Handler handler;
    private BaseActivity2 activity;
    private final IdCardReader reader = new IdCardReader();

    public ReaderBridge() {
        AppState.getInstance().activityHost = this;
    }

    @Override
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public void attachActivity(BaseActivity2 activity) {
        // the reader itself is set up by the screen through getNfcLifecycle
        this.activity = activity;
    }

    @Override
    public NfcLifecycle getNfcLifecycle() {
        return reader;
    }

    @Override
    public boolean isNfcEnabled() {
        // False when no screen is attached, the device has no NFC adapter, or NFC is switched off.
        return activity != null && NfcAdapter.getDefaultAdapter(activity) != null
                && NfcAdapter.getDefaultAdapter(activity).isEnabled();
    }
}
