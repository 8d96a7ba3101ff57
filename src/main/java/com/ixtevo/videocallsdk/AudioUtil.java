/*
 * Mutes the device's system, music, alarm, ring and notification streams for a call and later
 * brings them back, keeping the earlier levels in static fields that both methods share.
 * setAudioMuteEnable must run before setAudioMuteDisable, because it records the alarm, ring and
 * notification volumes that the disable call writes back. Each step logs every stream's volume
 * through showAudioLog.
 */
package com.ixtevo.videocallsdk;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtil {
    private static final String TAG = "AudioUtil";

    /**
     * Saved volumes stay -1 until setAudioMuteEnable reads them; being static, one saved set is
     * shared by all callers and a second enable call overwrites it.
     */
    static private int mSystemValue = -1;
    static private int mMusicValue = -1;
    static private int mAlarmValue = -1;
    static private int mRingValue = -1;
    static private int mNotificationValue = -1;
    static private int mDTMFValue = -1;

    public static void setAudioMuteEnable(Context context) {
        AudioManager astreammanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Volumes are read before any stream is changed, so the saved values are the pre-mute
        // levels; reading them after the muting below would save zeros.
        mSystemValue = astreammanage.getStreamVolume(AudioManager.STREAM_SYSTEM);
        mMusicValue = astreammanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        mAlarmValue = astreammanage.getStreamVolume(AudioManager.STREAM_ALARM);
        mRingValue = astreammanage.getStreamVolume(AudioManager.STREAM_RING);
        mNotificationValue = astreammanage.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        showAudioLog(astreammanage);

        // System and music are muted with a flag, while alarm, ring and notification are set to
        // volume 0 with no UI flags; a failing call skips the rest of the block, is logged and is
        // not rethrown.
        try {
            astreammanage.setStreamMute(AudioManager.STREAM_SYSTEM, true);
            astreammanage.setStreamMute(AudioManager.STREAM_MUSIC, true);
            astreammanage.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
            astreammanage.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
            astreammanage.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
        }catch(Exception e)
        {
            Lg.e(TAG, "---e===" + e.toString());
        }
        showAudioLog(astreammanage);
    }


    public static void setAudioMuteDisable(Context context) {
        AudioManager astreammanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            astreammanage.setStreamMute(AudioManager.STREAM_SYSTEM, false);
            astreammanage.setStreamMute(AudioManager.STREAM_MUSIC, false);
            // These write back the levels saved by setAudioMuteEnable; if that call never ran,
            // they are still -1.
            astreammanage.setStreamVolume(AudioManager.STREAM_ALARM, mAlarmValue, 0);
            astreammanage.setStreamVolume(AudioManager.STREAM_RING, mRingValue, 0);
            astreammanage.setStreamVolume(AudioManager.STREAM_NOTIFICATION, mNotificationValue, 0);
        }catch(Exception e)
        {
            Lg.e(TAG, "---e===" + e.toString());
        }
        showAudioLog(astreammanage);
    }

    public static void showAudioLog(AudioManager astreammanage) {
        Lg.i(TAG, "---STREAM_SYSTEM===" + astreammanage.getStreamVolume(AudioManager.STREAM_SYSTEM));
        Lg.i(TAG, "---STREAM_MUSIC===" + astreammanage.getStreamVolume(AudioManager.STREAM_MUSIC));
        Lg.i(TAG, "---STREAM_ALARM===" + astreammanage.getStreamVolume(AudioManager.STREAM_ALARM));
        Lg.i(TAG, "---STREAM_RING===" + astreammanage.getStreamVolume(AudioManager.STREAM_RING));
        Lg.i(TAG, "---STREAM_NOTIFICATION===" + astreammanage.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }

}
