/*
 * Cancels the scan on a close-button click. It logs the click, marks the owning activity
 * RESULT_CANCELED and finishes it.
 */
package com.pelrofen.ccrengine.key;

import android.app.Activity;
import android.util.Log;
import android.view.View;

final class CloseButtonClickListener implements View.OnClickListener {
    private ISBaseScanActivity activity;

    CloseButtonClickListener(ISBaseScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.e("closeImageViewonClick", "onClick");
        // The result is set before finish() so the caller receives the cancel.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
