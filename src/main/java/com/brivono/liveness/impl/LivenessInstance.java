package com.brivono.liveness.impl;

import android.app.Activity;
import android.content.Intent;

import java.security.SecureRandom;

/**
 * The liveness check of the OCR/face library. The motion screen is {@link LivenessActivity}.
 */
public class LivenessInstance implements LivenessInterface {

    private static LivenessInstance instance;
    private final SecureRandom random = new SecureRandom();
    private String esafeKey;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized LivenessInterface getInstance() {
        if (instance == null) {
            instance = new LivenessInstance();
        }
        return instance;
    }

    @Override
    public void setEsafeKey(String esafeKey) {
        this.esafeKey = esafeKey;
    }

    /** count different motions in random order (at most the four there are). */
    @Override
    public int[] getSequences(int count) {
        int[] all = {MOTION_BLINK, MOTION_MOUTH, MOTION_NOD, MOTION_YAW};
        // Fisher–Yates shuffle, so each of the 24 orders of the four motions is equally likely.
        for (int i = all.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = all[i];
            all[i] = all[j];
            all[j] = t;
        }
        // count is clamped to 1..4: zero or a negative count gives one motion, and 9 gives all
        // four.
        int n = Math.max(1, Math.min(count, all.length));
        int[] seq = new int[n];
        System.arraycopy(all, 0, seq, 0, n);
        return seq;
    }

    @Override
    public void startLivenessActivityForResult(Activity activity, int requestCode, int difficulty, boolean voice, int[] sequences) {
        Intent intent = new Intent(activity, LivenessActivity.class);
        intent.putExtra(EXTRA_DIFFICULTY, difficulty);
        intent.putExtra(EXTRA_VOICE, voice);
        intent.putExtra(EXTRA_SEQUENCES, sequences);
        // The key is null here if setEsafeKey was never called.
        intent.putExtra(EXTRA_ESAFE_KEY, esafeKey);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public byte[] getLivenessOriginImages(Intent data) {
        // A null result intent gives null rather than throwing.
        return data != null ? data.getByteArrayExtra(RESULT_ORIGIN_IMAGES) : null;
    }

    @Override
    public String getLivenessResultImages(Intent data) {
        return data != null ? data.getStringExtra(RESULT_RESULT_IMAGES) : null;
    }

    @Override
    public String getLivenessErrorMessage(int resultCode) {
        // RESULT_CANCELED is 0, which stays clear of the custom codes 2, 3 and 4. Any other code
        // falls through to the generic failure text.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                return "活体检测已取消";
            case RESULT_CAMERA_ERROR:
                return "摄像头不可用，或用户拒绝授权使用";
            case RESULT_ENGINE_UNAVAILABLE:
                return "活体检测模块无法初始化";
            case RESULT_TIMEOUT:
                return "活体检测超时";
            default:
                return "活体检测失败";
        }
    }
}
