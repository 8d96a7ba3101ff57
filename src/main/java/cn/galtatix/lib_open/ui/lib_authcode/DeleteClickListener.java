package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

class DeleteClickListener implements View.OnClickListener{
    /**
     * Strong, final reference to the keyboard for as long as the listener is attached.
     */
    final NumberKeyboard keyboard;
    DeleteClickListener(NumberKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public native void onClick(View v);

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(291);
    }
}
