package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Holds the fragment strongly while the view keeps this listener.
 */
class SendCodeClickListener implements View.OnClickListener {
    final BaseAuthCodeView fragment;

    SendCodeClickListener(BaseAuthCodeView fragment){
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(266);
    }
}
