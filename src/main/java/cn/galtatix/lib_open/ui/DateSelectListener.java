package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.OnTimeSelectListener;

import com.tfd.sdk.LHMtKR5jA;

import java.util.Date;

/**
 * Receives the date chosen in a picker for the owning fragment.
 */
class DateSelectListener implements OnTimeSelectListener {

    final IdInfoFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(853);
    }

    DateSelectListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onTimeSelect(Date date, View v);
}
