package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

class DeleteLongClickListener implements View.OnLongClickListener{
    final NumberKeyboard keyboard;
    DeleteLongClickListener(NumberKeyboard keyboard){
        this.keyboard = keyboard;
    }

    /**
     * Returns a boolean; by Android convention, true means the long click is consumed and no click
     * follows.
     */
    @Override
    public native boolean onLongClick(View v);

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(292);
    }
}
