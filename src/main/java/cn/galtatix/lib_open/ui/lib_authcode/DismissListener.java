package cn.galtatix.lib_open.ui.lib_authcode;

import android.widget.PopupWindow;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Holds the keyboard so the dismiss event can act on it.
 */
class DismissListener implements PopupWindow.OnDismissListener {
    final NumberKeyboard keyboard;

    DismissListener(NumberKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public native void onDismiss();

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(293);
    }
}
