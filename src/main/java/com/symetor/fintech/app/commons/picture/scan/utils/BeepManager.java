package com.symetor.fintech.app.commons.picture.scan.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Short beep and vibration when a code has been read (the beep only in the normal ringer mode).
 */
public class BeepManager {
    private static final long VIBRATE_DURATION = 200L;
    private final Activity activity;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void playBeepSoundAndVibrate() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager it beeps anyway. In silent or vibrate mode only the vibration
        // runs.
        if (audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                // Volume 80 on the 0–100 scale. The tone lasts 150 ms.
                ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException ignored) {
                // no audio device
            }
        }
        // The vibration runs whatever the ringer mode.
        try {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION);
            }
        } catch (SecurityException ignored) {
            // the app does not hold the vibrate permission
        }
    }
}
