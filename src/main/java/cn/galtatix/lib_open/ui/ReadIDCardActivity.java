package cn.galtatix.lib_open.ui;

import android.os.Bundle;

import cn.galtatix.lib_open.ui.activity.ActivityResultView;
import cn.galtatix.lib_open.ui.activity.BaseActivity2;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Read screen. Its lifecycle methods and the result view are implemented natively.
 */
public class ReadIDCardActivity extends BaseActivity2 {

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(816);
    }

    @Override
    public native ActivityResultView a();

    @Override
    public native void finish();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();
}
