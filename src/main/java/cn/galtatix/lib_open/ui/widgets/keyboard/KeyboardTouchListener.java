package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.MotionEvent;
import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * The return value of onTouch decides whether the event is consumed or passed on to other
 * handlers.
 */
class KeyboardTouchListener implements View.OnTouchListener {
    final NumericKeyboard manager;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(507);
    }

    KeyboardTouchListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
