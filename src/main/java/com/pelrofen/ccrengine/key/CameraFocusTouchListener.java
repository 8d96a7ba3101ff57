/*
 * Handles touches on the camera preview. On each touch it puts back the activity's chosen focus
 * mode if the camera reports a different one, starts one autofocus pass, and, when continuous
 * focus is on, restarts a 3-second delayed message 101 on the activity's handler.
 */
package com.pelrofen.ccrengine.key;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手指对着预览界面的touch 动作
 */
final class CameraFocusTouchListener implements View.OnTouchListener
{
    private ISBaseScanActivity activity;

    CameraFocusTouchListener(ISBaseScanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        if (activity.camera != null){

            try {
                Camera.Parameters params = activity.camera.getParameters();
                // TextUtils.equals counts two nulls as equal, so setParameters runs only when the
                // modes really differ.
                if (!TextUtils.equals(activity.focusMode, params.getFocusMode())) {
                    params.setFocusMode(activity.focusMode);
                    activity.camera.setParameters(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                activity.camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (activity.continuousFocus) {
                // 重新计时：3秒后发送消息101
                activity.handler.removeMessages(101);
                activity.handler.sendEmptyMessageDelayed(101, 3000L);
            }
        }
        // Returning false leaves the touch unconsumed, so the view's other handling still runs.
        return false;
    }
}
