/*
 * Toggles the camera flash between torch and off. It reads the current flash mode from the camera
 * parameters and swaps the button image for the matching icon decoded from byte arrays in
 * FlashIconResoure. A missing camera or parameters object only logs and returns. Failures are
 * logged rather than thrown, and the icon is set only after setParameters returns.
 */
package com.pelrofen.ccrengine.key;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;

/**
 * 点击 闪光灯的 监听
 */
final class FlashClickListener implements View.OnClickListener
{

    private ISBaseScanActivity activity;

    FlashClickListener(ISBaseScanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.camera == null)
        {
            Log.d("ISCardScanActivity", "fail to open camera");
            return;
        }

        Camera.Parameters params = activity.camera.getParameters();
        if (null == params)
        {
            Log.d("ISCardScanActivity", "parameters is empty");
            return;
        }
        Bitmap bp = null;
        // Torch is the only mode treated as on. Any other value, null included, switches the flash
        // to torch.
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode()))
        {
            try
            {
                // An exception from cancelAutoFocus is swallowed so that the flash change below
                // still runs.
                activity.camera.cancelAutoFocus();
            }
            catch (Exception e)
            {

            }
            // 关闭

            try
            {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                activity.camera.setParameters(params);

                // 显示关的图标
                bp = BitmapFactory.decodeByteArray(FlashIconResoure.flashoffIcon, 0,
                        FlashIconResoure.flashoffIcon.length);
                // Reached only if setParameters did not throw, so a failed change leaves the old
                // icon showing.
                activity.flashButton.setImageBitmap(bp);
            }
            catch (Exception e)
            {
                Log.d("ISCardScanActivity", "turn off ", e);
            }
        }
        else
        {
            try
            {
                activity.camera.cancelAutoFocus();
            }
            catch (Exception e)
            {

            }

            try
            {
                // 开启
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                activity.camera.setParameters(params);

                // 显示开的图标
                bp = BitmapFactory.decodeByteArray(FlashIconResoure.flashonIcon, 0, FlashIconResoure.flashonIcon.length);
                activity.flashButton.setImageBitmap(bp);
            }
            catch (Exception e)
            {
                Log.d("ISCardScanActivity", "turn on ", e);
            }

        }
    }
}
