package com.brivono.liveness.impl;

import android.app.Activity;
import android.content.Intent;

/**
 * Motion liveness check: started for a result; the result intent carries the captured images.
 */
public interface LivenessInterface {

    /**
     * Keys of the extras that startLivenessActivityForResult puts on the start intent, and of
     * those read back from the result intent.
     */
    String EXTRA_DIFFICULTY = "com.brivono.liveness.difficulty";
    String EXTRA_VOICE = "com.brivono.liveness.voice";
    String EXTRA_SEQUENCES = "com.brivono.liveness.sequences";
    String EXTRA_ESAFE_KEY = "com.brivono.liveness.esafeKey";
    String RESULT_ORIGIN_IMAGES = "com.brivono.liveness.originImages";
    String RESULT_RESULT_IMAGES = "com.brivono.liveness.resultImages";

    /** Motions: blink, mouth, nod, shake. */
    int MOTION_BLINK = 0;
    /**
     * getSequences returns these values, so they must stay distinct.
     */
    int MOTION_MOUTH = 1;
    int MOTION_NOD = 2;
    int MOTION_YAW = 3;

    /**
     * Custom result codes, kept apart from Activity.RESULT_OK (-1) and RESULT_CANCELED (0) so that
     * getLivenessErrorMessage can tell them apart.
     */
    int RESULT_CAMERA_ERROR = 2;
    int RESULT_ENGINE_UNAVAILABLE = 3;
    int RESULT_TIMEOUT = 4;

    void setEsafeKey(String esafeKey);

    int[] getSequences(int count);

    void startLivenessActivityForResult(Activity activity, int requestCode, int difficulty, boolean voice, int[] sequences);

    byte[] getLivenessOriginImages(Intent data);

    String getLivenessResultImages(Intent data);

    String getLivenessErrorMessage(int resultCode);
}
