package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Forwards click events to its keyboard; it keeps no state of its own.
 */
class KeyboardClickListener implements View.OnClickListener {
    final NumericKeyboard manager;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(506);
    }

    KeyboardClickListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public native void onClick(View v);
}
