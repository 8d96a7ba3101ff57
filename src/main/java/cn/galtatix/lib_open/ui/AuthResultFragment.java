package cn.galtatix.lib_open.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtatix.lib_open.ui.base.BaseFragment2;

import com.tfd.sdk.LHMtKR5jA;

/**
 * The public static "instance" field is shared across all instances of this fragment.
 */
public class AuthResultFragment extends BaseFragment2 {
    public static AuthResultFragment instance;

    TextView messageText;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1091);
        // Cleared on class initialisation, so readers must handle null until something assigns it.
        instance = null;
    }

    public native void b();

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public native void onResume();
}
