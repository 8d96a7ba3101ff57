package cn.galtatix.lib_open.ui.nfc;

import android.content.Intent;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Concrete NFC controller; it overrides the intent handler and two lifecycle steps of
 * NfcBaseController.
 */
public class NfcTagReader extends NfcBaseController {
    @Override
    public native void a(Intent intent);

    @Override
    public native void a();

    @Override
    public native void d();

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1041);
    }

}
