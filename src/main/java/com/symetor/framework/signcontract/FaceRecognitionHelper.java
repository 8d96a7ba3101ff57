/*
 * Launches the face-recognition screen once the app holds the camera permission, and keeps the
 * caller's recognition listener in the single enum instance, readable through getListener. Each
 * launch first stores the listener. It then either asks for the permission or starts
 * CcbFaceIntentActivity with capture settings packed as intent extras. A granted permission
 * request re-enters the launch method. A refused request ends in a dialog whose two buttons both
 * report cancel to the listener. Every launch overwrites the shared listener field, so only the
 * most recent caller's listener is kept.
 */
package com.symetor.framework.signcontract;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.permission.CcbPermissionDialogUtil;
import com.symetor.framework.permission.CcbPermissionHelper;
import com.symetor.framework.permission.ICcbPermissionListener;
import com.symetor.framework.permission.OnCcbPermissionDialogClickListener;
import com.symetor.framework.security.facerecognition.CcbFaceIntentActivity;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.util.CcbUtils;

/**
 * 人脸识别辅助类
 */

public enum FaceRecognitionHelper {
    /**
     * The sole enum constant gives one process-wide instance, so the listener field below is
     * shared by every caller.
     */
    INSTANCE;

    private static final String TAG = FaceRecognitionHelper.class.getSimpleName();

    /**
     * Written by setListener and by each launch; the last writer wins, and the reference stays
     * held until it is replaced.
     */
    private IFaceRecognitionListener listener;

    /**
     * 图片质量
     */
    public static int picQuality = -1;

    public IFaceRecognitionListener getListener() {
        return listener;
    }

    public void setListener(IFaceRecognitionListener listener) {
        this.listener = listener;
    }

    /**
     * 人脸识别 模块调用
     */
    protected void callFaceRecognition(final Context context, final IFaceRecognitionListener listener) {
        MbsLogManager.logI("createFaceRecognitionModel() context = " + context + ", listener = " + listener + ",");
        // Stored before the permission check, so getListener already returns it whether the screen
        // starts now or after a permission prompt.
        this.listener = listener;
        final String permission = Manifest.permission.CAMERA;
        // Without camera access nothing is started here; the request below answers later through
        // its callbacks, and this call returns at once.
        if (!CcbUtils.hasAppPermission(permission)) {
            MbsLogManager.logE("donot have permission : " + permission);
            CcbPermissionHelper.getInstance().requestPermission(context, new ICcbPermissionListener() {
                @Override
                public void onPermissionRequestSuccess(String... permission) {
                    MbsLogManager.logI("onResume() request permission success." + permission);
                    // Re-enters this method with the same context and listener; the check now
                    // passes and the activity starts.
                    callFaceRecognition(context, listener);
                }

                @Override
                public void onPermissionRequestFailed(String... permission) {
                    // A refusal shows the denied dialog, and both of its buttons end the flow by
                    // calling cancel on the listener.
                    CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(context, new OnCcbPermissionDialogClickListener() {
                        @Override
                        public void onCancelClick() {
                            MbsLogManager.logW("onResume() request permission failed." + permission);
                            listener.cancel();
                        }

                        @Override
                        public void onSettingClick(Context context) {
                            // The base handling runs first, then the flow is still cancelled,
                            // since nothing here resumes it after a visit to settings.
                            super.onSettingClick(context);
                            listener.cancel();
                        }

                    }, permission);
                }
            }, permission);
        } else {
            MbsLogManager.logI("has permission" + permission);
            Intent intent = new Intent(context, CcbFaceIntentActivity.class);
            // Either the listener or its bean may be null, and then the intent carries no count or
            // difficulty extras.
            if (listener != null && listener.getInitFaceActionParamBean() != null) {
                intent.putExtra("FACE_COUNT", listener.getInitFaceActionParamBean().actionCount);
                intent.putExtra("FACE_DIFFICULTY", listener.getInitFaceActionParamBean().difficulty);
            }
            // The context should be an Activity, since FLAG_ACTIVITY_NEW_TASK is not added for
            // starting from other contexts.
            context.startActivity(intent);
        }
    }

    /**
     * 人脸识别 模块调用
     */
    private void callFaceRecognition(final Context context, final int Difficulty, boolean isCloseRandomMode, final int ActionCount, final int picQuality, final IFaceRecognitionListener listener) {
        MbsLogManager.logI("createFaceRecognitionModel() context = " + context + ", listener = " + listener + ",");
        // Follows the same permission flow, but the intent takes the passed values directly and
        // also adds voice and quality extras.
        this.listener = listener;
        final String permission = Manifest.permission.CAMERA;
        if (!CcbUtils.hasAppPermission(permission)) {
            MbsLogManager.logE("donot have permission : " + permission);
            CcbPermissionHelper.getInstance().requestPermission(context, new ICcbPermissionListener() {
                @Override
                public void onPermissionRequestSuccess(String... permission) {
                    MbsLogManager.logI("onResume() request permission success." + permission);
                    callFaceRecognition(context, listener);
                }

                @Override
                public void onPermissionRequestFailed(String... permission) {
                    CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(context, new OnCcbPermissionDialogClickListener() {
                        @Override
                        public void onCancelClick() {
                            MbsLogManager.logW("onResume() request permission failed." + permission);
                            listener.cancel();

                        }

                        @Override
                        public void onSettingClick(Context context) {
                            super.onSettingClick(context);
                            listener.cancel();
                        }

                    }, permission);
                }
            }, permission);
        } else {
            MbsLogManager.logI("has permission" + permission);
            Intent intent = new Intent(context, CcbFaceIntentActivity.class);
            intent.putExtra("FACE_DIFFICULTY", Difficulty);
            intent.putExtra("FACE_COUNT", ActionCount);
            intent.putExtra("FACE_VOICE", isCloseRandomMode);
            // The parameter, not the static field of the same name, is what gets sent.
            intent.putExtra("FACE_QUALITY", picQuality);
            context.startActivity(intent);
        }
    }

}
