package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.graphics.Rect;
import android.widget.EditText;

/**
 * Posted on the keyboard's handler, so it always runs on the main thread.
 */
class ScrollToFocusTask implements Runnable {
    final NumericKeyboard manager;


    ScrollToFocusTask(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        EditText editText = NumericKeyboard.getCurrentEditText(manager);
        if (editText != null) {
            // asks the parents to scroll so the field stays clear of the keyboard below it
            editText.requestRectangleOnScreen(new Rect(0, 0, editText.getWidth(),
                    editText.getHeight() + NumericKeyboard.getKeyboardHeight(manager)));
        }
    }
}
