package cn.galtatix.lib_open.ui;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

class VerifyClickListener implements View.OnClickListener {
    final VerifyCodeFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(352);
    }

    /**
     * Listeners keep a strong reference to the fragment, so they must not outlive its view.
     */
    VerifyClickListener(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public native void onClick(View view);
}
