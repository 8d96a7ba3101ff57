package cn.galtatix.lib_open.ui;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Ok button of the second picker layout. It holds that layout listener.
 */
class ExtraOkClickListener implements View.OnClickListener {

    final ExtraLayoutListener owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(250);
    }

    ExtraOkClickListener(ExtraLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
