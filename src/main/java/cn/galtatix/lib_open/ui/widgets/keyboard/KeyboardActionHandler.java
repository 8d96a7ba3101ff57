package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.inputmethodservice.KeyboardView;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Receives the key, press, release, text and swipe events from the keyboard view and forwards them
 * to its keyboard.
 */
class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    final NumericKeyboard manager;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(512);
    }

    KeyboardActionHandler(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public native void onKey(int primaryCode, int[] keyCodes);

    @Override
    public native void onPress(int primaryCode);

    @Override
    public native void onRelease(int primaryCode);

    @Override
    public native void onText(CharSequence text);

    @Override
    public native void swipeDown();

    @Override
    public native void swipeLeft();

    @Override
    public native void swipeRight();

    @Override
    public native void swipeUp();
}
