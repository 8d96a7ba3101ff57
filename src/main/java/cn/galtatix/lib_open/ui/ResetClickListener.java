package cn.galtatix.lib_open.ui;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Reset button of the custom picker layout. It holds its layout listener.
 */
class ResetClickListener implements View.OnClickListener {

    final CustomLayoutListener owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(248);
    }

    ResetClickListener(CustomLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
