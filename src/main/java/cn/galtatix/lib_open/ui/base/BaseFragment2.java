package cn.galtatix.lib_open.ui.base;

import android.os.Bundle;
import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Shares its simple name with the common base class it extends, so the superclass is fully
 * qualified.
 */
public class BaseFragment2 extends cn.galtatix.common.lib.fragment.base.BaseFragment2 {
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(832);
    }

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public native void a();
}
