package cn.galtatix.lib_open.ui;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Submit button of the custom picker layout. It holds its layout listener, not the fragment.
 */
class SubmitClickListener implements View.OnClickListener {

    final CustomLayoutListener owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(247);
    }

    SubmitClickListener(CustomLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
