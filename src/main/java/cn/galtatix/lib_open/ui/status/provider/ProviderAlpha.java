package cn.galtatix.lib_open.ui.status.provider;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.status.StatusInfo;

/**
 * StatusInfo whose values and actions all come from native code.
 */
public class  ProviderAlpha implements StatusInfo {
    static {
        // Registers these natives once, when the class is first used.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(875);
    }

    @Override
    public native int a();
    
    @Override
    public native String b();
    @Override
    public native String c();
    @Override
    public native String d();
    @Override
    public native String e();
    @Override
    public native StatusAction f();
    @Override
    public native StatusAction g();
}
