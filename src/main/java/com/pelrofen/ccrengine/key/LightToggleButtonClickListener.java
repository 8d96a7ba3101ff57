/*
 * Toggles a light on click, using the activity's hasStarted flag as the current state. It shows
 * the off or on bitmap, calls the activity's static turnLightOff or turnLightOn with its camera,
 * and then stores the flipped state.
 */
package com.pelrofen.ccrengine.key;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class LightToggleButtonClickListener implements View.OnClickListener {
    private final ImageView imageView;
    private final Bitmap offBitmap;
    private final Bitmap onBitmap;
    private ISBaseScanActivity activity;

    LightToggleButtonClickListener(ISBaseScanActivity activity, ImageView imageView, Bitmap offBitmap, Bitmap onBitmap) {
        this.activity = activity;
        this.imageView = imageView;
        this.offBitmap = offBitmap;
        this.onBitmap = onBitmap;
    }

    @Override
    public final void onClick(View v) {
        // hasStarted lives on the activity, so every listener reading it sees the same on/off
        // state.
        if (activity.hasStarted) {
            imageView.setImageBitmap(offBitmap);
            ISBaseScanActivity.turnLightOff(activity.camera);
            activity.hasStarted = false;
        } else {
            imageView.setImageBitmap(onBitmap);
            ISBaseScanActivity.turnLightOn(activity.camera);
            activity.hasStarted = true;
        }
    }
}
