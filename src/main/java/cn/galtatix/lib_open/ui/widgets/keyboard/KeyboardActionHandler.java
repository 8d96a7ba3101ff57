/*
 * Turns KeyboardView events into edits on the keyboard's current field. onKey reads the selection,
 * then deletes, toggles shift, hides the keyboard or replaces the selection with the typed
 * character; onText inserts a string at the selection start. Every press vibrates, and a swipe
 * down hides the keyboard. With no current field, key and text events are ignored.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.Keyboard;
import android.text.Editable;
import android.widget.EditText;


class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    final NumericKeyboard manager;


    KeyboardActionHandler(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        EditText editText = NumericKeyboard.getCurrentEditText(manager);
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // Selection can be -1 when there is no cursor, so both ends are clamped; a reversed
        // selection such as start 5, end 2 becomes a caret at 5.
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(start, editText.getSelectionEnd());
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // A selection is removed as a whole; otherwise the character before the caret
                // goes, e.g. "123" with the caret at 2 becomes "13", and at position 0 nothing is
                // removed.
                if (end > start) {
                    text.delete(start, end);
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                NumericKeyboard.toggleShift(manager);
                break;
            case Keyboard.KEYCODE_DONE:
            case Keyboard.KEYCODE_CANCEL:
                manager.hideKeyboard();
                break;
            default:
                // Any other code is treated as one character that replaces the selection, e.g.
                // code 49 writes "1".
                text.replace(start, end, String.valueOf((char) primaryCode));
                break;
        }
    }

    @Override
    public void onPress(int primaryCode) {
        NumericKeyboard.vibrate(manager);
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        EditText editText = NumericKeyboard.getCurrentEditText(manager);
        if (editText != null && text != null) {
            int start = Math.max(0, editText.getSelectionStart());
            // Inserts at the selection start without removing a selected range.
            editText.getText().insert(start, text);
        }
    }

    @Override
    public void swipeDown() {
        manager.hideKeyboard();
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }
}
