/*
 * Runs a callback either at once or after a yes/no dialog, depending on isDebuggable.
 */
package com.symetor.fintech.app.commons.base.utils;

import android.app.Activity;

import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;

public class TestTools {

    public interface OnListener {
        void ok(int requestCode, Object t);
    }

    /**
     * Always false, so switchingNetwork always calls ok(0, null) at once and never shows the
     * dialog.
     */
    public static boolean isDebuggable(){
        return false;
    }

    public static void switchingNetwork(Activity a, String title, String msg, OnListener onListener) {
        if (!TestTools.isDebuggable()) {
            onListener.ok(0, null);
        } else {
            // Choosing no calls nothing.
            DialogFactory.getYesOrNoDialog(a,title,msg,(requestCode, isPositive) -> {
                if (isPositive) {
                    onListener.ok(0, null);
                }
            }).show();
        }
    }
}
