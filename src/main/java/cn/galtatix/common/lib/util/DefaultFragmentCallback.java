package cn.galtatix.common.lib.util;

import android.app.Fragment;
import android.app.FragmentTransaction;

import cn.galtatix.common.lib.fragment.base.BaseFragment2;

import com.tfd.sdk.NativeRegistry;

public class DefaultFragmentCallback<T extends BaseFragment2> implements FragmentController.Callback2 {


    /**
     * Default is false.
     */
    private boolean enabled;

    @Override
    public native boolean b();

    @Override
    public native void a(boolean value);

    @Override
    public native boolean d();

    @Override
    public native boolean c();

    @Override
    public native boolean e();

    @Override
    public native void a(Fragment fragment);

    @Override
    public native void b(Fragment fragment);

    @Override
    public native void a(FragmentTransaction transaction);

    public native void a(T fragment);

    public native void b(T fragment);

    @Override
    public native void a();
    static {
        // The library is loaded and registered once, when the class is initialised.
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(754);
    }
}
