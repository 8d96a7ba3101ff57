package cn.galtatix.lib_open.ui;

import android.text.Editable;

import com.tfd.sdk.LHMtKR5jA;

class PhoneTextWatcher extends VerifyCodeFragment.SimpleTextWatcher {
    final VerifyCodeFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(873);
    }

    /**
     * Bound to one fragment and expected to be registered on its phone input only.
     */
    PhoneTextWatcher(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public native void afterTextChanged(Editable editable);
}
