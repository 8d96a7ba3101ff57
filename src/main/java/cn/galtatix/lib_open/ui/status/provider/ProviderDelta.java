package cn.galtatix.lib_open.ui.status.provider;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.status.StatusInfo;

/**
 * StatusInfo provider paired with one action class.
 */
public class ProviderDelta implements StatusInfo {
    static {
        // Native registration for all the provider methods.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(903);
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
