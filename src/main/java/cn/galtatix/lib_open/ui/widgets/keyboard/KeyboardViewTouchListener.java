package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.MotionEvent;
import android.view.View;


/**
 * The return value of onTouch decides whether the event reaches the keyboard view's own handling.
 */
class KeyboardViewTouchListener implements View.OnTouchListener {
    final NumericKeyboard manager;


    KeyboardViewTouchListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // a key press counts; a drag across the keys does not
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
