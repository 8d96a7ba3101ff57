package cn.galtatix.lib_open.ui;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Cancel button of the second picker layout. It holds that layout listener.
 */
class ExtraCancelClickListener implements View.OnClickListener {

    final ExtraLayoutListener owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(346);
    }

    ExtraCancelClickListener(ExtraLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
