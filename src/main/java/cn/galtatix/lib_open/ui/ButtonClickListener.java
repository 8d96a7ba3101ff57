package cn.galtatix.lib_open.ui;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

class ButtonClickListener implements View.OnClickListener {
    final ExtraLayoutListener owner;

    static {
        // The static block runs once, when the class is first initialised, so the library is
        // loaded before any native method here can be called.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(347);
    }

    /**
     * Keeps a strong reference to the listener that creates it, for as long as this click listener
     * is attached.
     */
    ButtonClickListener(ExtraLayoutListener extraLayoutListener) {
        this.owner = extraLayoutListener;
    }

    @Override
    public native void onClick(View view);
}
