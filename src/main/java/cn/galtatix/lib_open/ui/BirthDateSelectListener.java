package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.OnTimeSelectListener;

import com.tfd.sdk.LHMtKR5jA;

import java.util.Date;

/**
 * A second date-select callback with its own interfaceV argument, kept separate from
 * DateSelectListener.
 */
class BirthDateSelectListener implements OnTimeSelectListener {

    final IdInfoFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(855);
    }

    BirthDateSelectListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onTimeSelect(Date date, View v);
}
