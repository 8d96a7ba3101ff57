package cn.galtatix.common.lib.fragment.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import cn.galtatix.common.lib.util.FragmentController;

import com.tfd.sdk.NativeRegistry;

/**
 * 模块的基类
 */

public class BaseFragment2 extends Fragment {

    /**
     * Raw Callback2 reference, public and unset until assigned.
     */
    public FragmentController.Callback2 callback;

    public native void a();

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);
    static {
        // Loads and registers the native methods before the class is used.
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(0);
    }
}
