/*
 * When an EditText gains focus, posts a task to the keyboard's main-thread handler that shows the
 * keyboard for that field; posting means the show runs after the current focus callback returns.
 * Losing focus, or focus on any other view, is ignored here.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.View;
import android.widget.EditText;


class EditTextFocusListener implements View.OnFocusChangeListener {
    final NumericKeyboard manager;


    EditTextFocusListener(NumericKeyboard numericKeyboard) {
        this.manager = numericKeyboard;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            NumericKeyboard.getHandler(manager).post(new EditTextFocusTask(manager, (EditText) v));
        }
    }
}
