package com.brivono.liveness.impl;

import android.app.Activity;
import android.os.Bundle;

/**
 * Motion liveness screen. The liveness detector is a native engine that this build does not carry,
 * so the screen finishes at once with {@link LivenessInterface#RESULT_ENGINE_UNAVAILABLE}.
 */
public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set before finish() so that the caller's onActivityResult gets this code
        // instead of RESULT_CANCELED.
        setResult(LivenessInterface.RESULT_ENGINE_UNAVAILABLE);
        finish();
    }
}
