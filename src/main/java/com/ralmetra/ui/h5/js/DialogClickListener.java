package com.ralmetra.ui.h5.js;

import android.content.DialogInterface;

import com.misarel.andJni.JniLib1604572629;

/**
 * Keeps the callback so the dialog click handler can run it after the user chooses.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

    final JsCloudUtils.Callback callback;

    DialogClickListener(JsCloudUtils.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1604572629.cV(this, dialog, which, 144);
    }
}
