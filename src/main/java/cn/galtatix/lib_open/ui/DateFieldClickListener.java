package cn.galtatix.lib_open.ui;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Click handler for a date field. It holds the fragment that owns it.
 */
class DateFieldClickListener implements View.OnClickListener {

    final IdInfoFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(233);
    }

    DateFieldClickListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
