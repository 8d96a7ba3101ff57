/*
 * Touch listener on each registered field: when the finger lifts, it opens the keyboard for that
 * field. It returns false so the EditText still handles the touch itself, placing the cursor and
 * taking focus.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;


class KeyboardTouchListener implements View.OnTouchListener {
    final NumericKeyboard manager;


    KeyboardTouchListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && v instanceof EditText) {
            NumericKeyboard.showKeyboardFor(manager, (EditText) v);
        }
        return false;
    }
}
