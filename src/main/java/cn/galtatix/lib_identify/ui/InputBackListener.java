package cn.galtatix.lib_identify.ui;

import android.view.View;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Handles the back click for the fragment passed in.
 */
class InputBackListener implements View.OnClickListener {

    final InputFragment fragment;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(6);
    }

    InputBackListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);
}
