package cn.galtatix.lib_open.nfc;

import android.os.Handler;

import cn.galtatix.lib_open.ui.reader.BaseActivity2;
import cn.galtatix.lib_open.ui.reader.NfcReaderProvider;
import cn.galtatix.lib_open.ui.reader.api.ReaderLifecycle;
import cn.galtatix.lib_open.ui.state.AppState;

import com.tfd.sdk.LHMtKR5jA;

/**
 * NFC reader provider that registers itself in AppState on construction, so the most recently
 * built bridge is the one shared.
 */
public class ReaderBridge implements NfcReaderProvider {
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(801);
    }

    public ReaderBridge() {
        AppState.getInstance().readerBridge = this;
    }

    @Override
    public native Handler a();

    @Override
    public native void a(BaseActivity2 activity);

    @Override
    public native ReaderLifecycle b();

    @Override
    public native boolean c();
}
