package com.symetor.fintech.app.commons.web;

import android.content.Context;
import android.media.MediaRecorder;

import com.symetor.fintech.app.commons.utils.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * Voice recording for H5 pages: records the microphone (AAC in an .m4a file in the app's cache)
 * between {@link #startRecord()} and {@link #stopRecord()}; {@link #getFilePath()} gives the file of
 * the last recording.
 */
public class AudioManager {
    private final Context context;
    private MediaRecorder mediaRecorder;
    private String filePath;

    public AudioManager(Context context) {
        // Keeps the application context when there is one, so a recorder that outlives a screen
        // does not hold that screen.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void startRecord() {
        // A start while already recording is ignored, and the running recording and its file stay
        // as they are.
        if (mediaRecorder != null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "audio");
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e("AudioManager", "cannot create " + dir);
            return;
        }
        // Each recording gets a new file named by its start time, record_<millis>.m4a, under
        // cache/audio.
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            // The source must be set, then the format, then the encoder and output file, before
            // prepare and start. Any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // These fields are set only after start succeeds. A failed start leaves no recorder
            // and keeps the previous filePath.
            mediaRecorder = recorder;
            filePath = file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("AudioManager", "recording failed: " + e);
            recorder.release();
        }
    }

    public synchronized void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped too soon after the start: the file holds no audio
            LogUtils.e("AudioManager", "stop failed: " + e);
        } finally {
            // The recorder is released even when stop throws, and the field is cleared so that a
            // new start is accepted.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
