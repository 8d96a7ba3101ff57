package cn.galtatix.lib_open.ui.activity;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Same shape as BackClickListener, but registered under its own number.
 */
class CloseClickListener implements View.OnClickListener{
    final BaseActivity2 activity;
    CloseClickListener(BaseActivity2 activity){
        this.activity = activity;
    }

    @Override
    public native void onClick(View v);

    static {
        // Loads the native code before onClick can be called.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(220);
    }
}
