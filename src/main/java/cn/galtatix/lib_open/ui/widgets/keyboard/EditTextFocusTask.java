/*
 * Runnable that carries the keyboard and the field that gained focus and, when run, opens the
 * keyboard for that field.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.widget.EditText;


class EditTextFocusTask implements Runnable {
    final NumericKeyboard manager;
    final EditText editText;


    EditTextFocusTask(NumericKeyboard manager, EditText editText) {
        this.manager = manager;
        this.editText = editText;
    }

    @Override
    public void run() {
        NumericKeyboard.showKeyboardFor(manager, editText);
    }
}
