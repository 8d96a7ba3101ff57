package cn.galtatix.lib_identify.ui;

import android.view.View;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Handles the confirm click for the fragment passed in.
 */
class InputConfirmListener implements View.OnClickListener {

    final InputFragment fragment;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(7);
    }

    InputConfirmListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);
}
