package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.widget.EditText;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Holds one input field, so each field that needs this work gets its own task.
 */
class EditTextFocusTask implements Runnable {
    final NumericKeyboard manager;
    final EditText editText;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(510);
    }

    EditTextFocusTask(NumericKeyboard manager, EditText editText) {
        this.manager = manager;
        this.editText = editText;
    }

    @Override
    public native void run();
}
