package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.CustomListener;

import com.tfd.sdk.LHMtKR5jA;

/**
 * A second custom picker layout. Its ok and cancel buttons refer back to it.
 */
class ExtraLayoutListener implements CustomListener {

    final IdInfoFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(856);
    }

    ExtraLayoutListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void customLayout(View v);
}
