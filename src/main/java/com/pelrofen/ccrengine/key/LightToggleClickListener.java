/*
 * Toggles the light when the screen is clicked. The activity's hasStarted flag serves as the
 * on/off state, and the listener updates the image, the camera light and that flag together in one
 * click.
 */
package com.pelrofen.ccrengine.key;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * 手机屏幕点击开关闪光灯的动作消息监听
 */
final class LightToggleClickListener implements View.OnClickListener
{
    /**
     * The view whose bitmap is swapped. It is set once at construction, along with both bitmaps.
     */
    private final ImageView imageView;
    private final Bitmap offBitmap;
    private final Bitmap onBitmap;
    private ISBaseScanActivity activity;

    LightToggleClickListener(ISBaseScanActivity activity, ImageView imageView, Bitmap offBitmap, Bitmap onBitmap)
    {
        this.activity = activity;
        this.imageView = imageView;
        this.offBitmap = offBitmap;
        this.onBitmap = onBitmap;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.hasStarted)
        {
            imageView.setImageBitmap(offBitmap);
            // The flag is cleared after the camera call, so the next click takes the other branch
            // and turns the light back on.
            ISBaseScanActivity.turnLightOff(activity.camera);
            activity.hasStarted = false;
        }
        else
        {
            imageView.setImageBitmap(onBitmap);
            ISBaseScanActivity.turnLightOn(activity.camera);
            activity.hasStarted = true;
        }
    }
}
