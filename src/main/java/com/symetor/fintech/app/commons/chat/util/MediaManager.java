package com.symetor.fintech.app.commons.chat.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.symetor.fintech.app.commons.utils.LogUtils;

/**
 * Plays one voice clip of the chat at a time; starting another stops the one playing.
 */
public final class MediaManager {
    private static MediaPlayer mediaPlayer;

    private MediaManager() {
    }

    /**
     * Any clip still playing is released first, so at most one player exists at a time.
     */
    public static synchronized void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        MediaPlayer player = new MediaPlayer();
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer also call the completion listener after an
                // error.
                mp.reset();
                return false;
            }
        });
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(onCompletionListener);
            player.setDataSource(filePath);
            player.prepare();
            player.start();
            // Stored only once start succeeded, so pause and release never see a half-prepared
            // player.
            mediaPlayer = player;
        } catch (Exception e) {
            LogUtils.e("MediaManager", "cannot play " + filePath + ": " + e);
            player.release();
            if (onCompletionListener != null) {
                // On failure the listener still runs, with a null player, so it must accept null.
                onCompletionListener.onCompletion(null);
            }
        }
    }

    public static synchronized void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so a repeated release or pause does nothing.
            mediaPlayer = null;
        }
    }
}
