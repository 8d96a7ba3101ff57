package cn.galtatix.lib_open.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tfd.sdk.LHMtKR5jA;

class EditorActionListener implements TextView.OnEditorActionListener {
    final VerifyCodeFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(380);
    }

    /**
     * The boolean returned from onEditorAction tells the framework whether the editor action was
     * consumed.
     */
    EditorActionListener(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public native boolean onEditorAction(TextView textView, int actionId, KeyEvent event);
}
