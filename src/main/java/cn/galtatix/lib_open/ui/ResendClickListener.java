package cn.galtatix.lib_open.ui;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

class ResendClickListener implements View.OnClickListener {
    final VerifyCodeFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(379);
    }

    /**
     * Strongly holds the fragment that registered this listener, so it stays reachable while the
     * view does.
     */
    ResendClickListener(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public native void onClick(View view);
}
