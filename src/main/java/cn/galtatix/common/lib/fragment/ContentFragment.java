package cn.galtatix.common.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galtatix.common.lib.fragment.base.BaseFragment2;
import cn.galtatix.common.lib.util.Logger2;

import com.tfd.sdk.NativeRegistry;

/**
 * All lifecycle methods are native, so their behaviour lives in the loaded library.
 */
public class ContentFragment extends BaseFragment2 {

    private static native String b();
    static {
        // The library must load and register before any native method here is called, or that call
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(749);
    }

    public ContentFragment() {
        // Runs on every construction, before any lifecycle callback.
        Logger2.b("tester-ctc", getClass().getName() + " init...");
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    @Override
    public native void onDestroyView();

}
