package cn.galtatix.lib_open.ui;

import android.os.Handler;

import cn.galtatix.lib_open.ui.lib_authcode.BaseAuthCodeView;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Only the lifecycle teardown and the two abstract hooks from BaseAuthCodeView are overridden
 * here.
 */
public class LegacyAuthCodeFragment extends BaseAuthCodeView {
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(921);
    }

    @Override
    public native void onDestroyView();

    @Override
    public native String b();

    @Override
    public native Handler a();
}
