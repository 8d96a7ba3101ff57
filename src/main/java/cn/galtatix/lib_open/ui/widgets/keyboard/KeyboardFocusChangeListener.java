package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Called for focus changes anywhere in the view tree; either the old or the new view can be null.
 */
class KeyboardFocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    final NumericKeyboard manager;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(508);
    }

    KeyboardFocusChangeListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public native void onGlobalFocusChanged(View oldFocus, View newFocus);
}
