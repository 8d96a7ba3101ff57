/*
 * Watches global focus changes in the layout's view tree. When focus moves to an EditText that is
 * registered with the keyboard, the keyboard opens for it; when focus moves anywhere else,
 * including to null, an open keyboard is hidden.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;


class KeyboardFocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    final NumericKeyboard manager;


    KeyboardFocusChangeListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // containsValue scans all registered fields, so a field counts whatever key it was
        // registered under.
        if (newFocus instanceof EditText && NumericKeyboard.getEditTexts(manager).containsValue(newFocus)) {
            NumericKeyboard.showKeyboardFor(manager, (EditText) newFocus);
        } else if (manager.isShowing()) {
            manager.hideKeyboard();
        }
    }
}
