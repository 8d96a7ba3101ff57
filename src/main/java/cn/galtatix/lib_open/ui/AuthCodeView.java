package cn.galtatix.lib_open.ui;

import android.os.Handler;

import cn.galtatix.lib_open.ui.lib_authcode.BaseAuthCodeView;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Auth code view. The Handler, the code string and teardown are provided natively.
 */
public class AuthCodeView extends BaseAuthCodeView {

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(834);
    }

    @Override
    public native Handler a();

    @Override
    public native String b();

    @Override
    public native void onDestroyView();
}
