package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * One listener is shared by every field; the view passed in tells which field changed focus.
 */
class EditTextFocusListener implements View.OnFocusChangeListener {
    final NumericKeyboard manager;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(511);
    }

    EditTextFocusListener(NumericKeyboard numericKeyboard) {
        this.manager = numericKeyboard;
    }

    @Override
    public native void onFocusChange(View v, boolean hasFocus);
}
