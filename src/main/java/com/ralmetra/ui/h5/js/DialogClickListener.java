/*
 * Dialog button listener that first dismisses the dialog, then runs the stored JsCloudUtils
 * callback if one was given; with a null callback it only closes the dialog.
 */
package com.ralmetra.ui.h5.js;

import android.content.DialogInterface;


final class DialogClickListener implements DialogInterface.OnClickListener {

    final JsCloudUtils.Callback callback;

    DialogClickListener(JsCloudUtils.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onResult();
        }
    }
}
