/*
 * Invisible pass-through screen for face liveness checks. On creation it starts the liveness
 * screen with fixed settings, then waits for its result. The result is sent to the shared listener
 * held by FaceRecognitionHelper as success, cancel or failure, and this screen always closes
 * itself first.
 */
package com.symetor.framework.security.facerecognition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.signcontract.FaceRecognitionHelper;
import com.brivono.liveness.impl.LivenessInstance;
import com.brivono.liveness.impl.LivenessInterface;

/**
 * 天地融中转Activity
 */
public class CcbFaceIntentActivity extends CcbActivity {
    private LivenessInterface liveness;
    public static final int LIVENESS_EASY = 0x1;
    public static final int LIVENESS_NORMAL = 0x2;
    public static final int LIVENESS_HARD = 0x3;
    public static final int LIVENESS_HELL = 0x4;
    /**
     * Together with voice and count, fixes the settings for every launch; no intent value changes
     * them here.
     */
    private int difficulty = LIVENESS_HARD;
    private boolean voice = true;
    private int count = 3;  //动作流程
    public static final int REQUEST_CODE_FACE = 1;
    public static final String FACE_INTENT_TYPE = "FACE_INTENT_TYPE";
    public static final String FACE_DIFFICULTY = "FACE_DIFFICULTY";  //人脸识别难度key
    public static final String FACE_VOICE = "FACE_VOICE";  //人脸识别声音key
    public static final String FACE_COUNT = "FACE_COUNT";  //人脸识别个数key
    public static final String FACE_QUALITY = "FACE_QUALITY";  //人脸识别质量key
    private String mRequestType;
    private int mQuality = 80;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the translucent theme is in place when the window is
        // created.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);

        // A blank view keeps this screen empty while the liveness screen runs on top.
        View view = new View(this);
        setContentView(view);
        liveness = LivenessInstance.getInstance();
        //传递安全控件
        liveness.setEsafeKey(EbsSafeManager.getEsafeKey());
        // Starts with hard difficulty, voice on and a sequence of three actions.
        liveness.startLivenessActivityForResult(CcbFaceIntentActivity.this,
                REQUEST_CODE_FACE,
                difficulty, voice, liveness.
                        getSequences(count));
        //得到请求类型
        Intent intent = getIntent();
        // Read after the launch; the value is stored but not used in the result handling below.
        mRequestType = intent.getStringExtra(FACE_INTENT_TYPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_FACE:
                // Success needs both RESULT_OK and data; RESULT_OK with null data falls to the
                // failure branch with code "-1", since RESULT_OK is -1.
                if (resultCode == RESULT_OK && data != null) {
                    finish();
                    FaceRecognitionHelper.INSTANCE.getListener().success(new IFaceRecognitionListener.SuccessResult(
                            liveness.getLivenessOriginImages(data), liveness.getLivenessResultImages(data)));
                } else if (resultCode == RESULT_CANCELED) {
                    finish();
                    FaceRecognitionHelper.INSTANCE.getListener().cancel();
                } else {
                    finish();
                    // The top activity is passed as the context because this screen is already
                    // finishing.
                    FaceRecognitionHelper.INSTANCE.getListener().failed(CcbActivityManager.getInstance().getTopActivity(),
                            String.valueOf(resultCode),
                            liveness.getLivenessErrorMessage(resultCode));
                }
                break;
            // Any other request code is only logged, and the screen closes without calling the
            // listener.
            default:
                MbsLogManager.logE("CcbFaceIntentActivity onActivityResult default");
                finish();
                break;
        }

    }


}
