package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.CustomListener;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Builds the custom picker layout. The submit, reset and close listeners refer back to it.
 */
class CustomLayoutListener implements CustomListener {

    final IdInfoFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(854);
    }

    CustomLayoutListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void customLayout(View v);
}
