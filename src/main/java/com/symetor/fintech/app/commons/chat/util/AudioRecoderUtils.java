package com.symetor.fintech.app.commons.chat.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.symetor.fintech.app.commons.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the chat's voice messages: the message time stamp, the clip length as text, the
 * microphone permission check and wrapping the recogniser's raw PCM recording in a WAV header so a
 * player can play it.
 */
public final class AudioRecoderUtils {
    /**
     * Thirty minutes in milliseconds (30 × 60 × 1000 = 1,800,000); is30 treats anything strictly
     * older as outside the session.
     */
    private static final long SESSION_MILLIS = 30L * 60L * 1000L;

    private AudioRecoderUtils() {
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern must stay identical to the one is30 parses with.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Whether a message time ("yyyy-MM-dd HH:mm:ss", as {@link #getCurrentTime()} writes it) lies
     * more than 30 minutes back, i.e. outside the chat session; an unreadable time counts as old.
     */
    public static boolean is30(String time) {
        if (time == null) {
            return true;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            // A time in the future gives a negative difference and counts as recent. Exactly 30
            // minutes back also counts as recent, since the test is strictly greater.
            return date == null || System.currentTimeMillis() - date.getTime() > SESSION_MILLIS;
        } catch (ParseException e) {
            return true;
        }
    }

    /** A clip length in milliseconds as seconds, e.g. 3400 -> "3\"" and 75000 -> "1'15\"". */
    public static String formatTime(long millis) {
        // Rounds to the nearest second: 3400 gives 3, 3500 gives 4. Negative input is clamped to
        // 0.
        long seconds = Math.max(0, Math.round(millis / 1000.0));
        if (seconds < 60) {
            return seconds + "\"";
        }
        // Seconds are not zero-padded, so 65000 gives "1'5\"".
        return (seconds / 60) + "'" + (seconds % 60) + "\"";
    }

    public static boolean isHasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes wavPath: a 44-byte RIFF/WAVE header for 16-bit (or bitNum) PCM at sampleRate Hz with
     * the given channels, followed by the bytes of pcmPath. A missing PCM file writes nothing.
     */
    public static void convertPcmToWav(String pcmPath, String wavPath, long sampleRate, int channels, int bitNum) {
        File pcm = new File(pcmPath);
        if (!pcm.exists()) {
            LogUtils.e("AudioRecoderUtils", "no pcm file " + pcmPath);
            return;
        }
        // Bytes per second of audio; for example 16000 Hz × 1 channel × 16 bits / 8 = 32000.
        long byteRate = sampleRate * channels * bitNum / 8;
        // The length is taken before copying and written into the header. The PCM file must not
        // change while it is copied, or the header sizes will not match the data.
        long audioLength = pcm.length();
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(pcm);
            out = new FileOutputStream(wavPath);
            // The RIFF size is the whole file minus the 8 bytes of "RIFF" and the size field: 44 −
            // 8 + data = data + 36.
            out.write(wavHeader(audioLength, audioLength + 36, sampleRate, channels, byteRate, bitNum));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            LogUtils.e("AudioRecoderUtils", "pcm to wav failed: " + e);
        } finally {
            // Both streams are closed even after a failure. A failed copy can leave a partly
            // written wavPath behind.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static byte[] wavHeader(long audioLength, long riffLength, long sampleRate, int channels,
                                    long byteRate, int bitNum) {
        byte[] header = new byte[44];
        put(header, 0, "RIFF");
        putInt(header, 4, riffLength);
        put(header, 8, "WAVE");
        put(header, 12, "fmt ");
        // Size of the fmt chunk, which is 16 for plain PCM.
        putInt(header, 16, 16);
        // Format tag 1 means uncompressed PCM.
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        // Block align is the bytes per sample frame; mono 16-bit gives 2.
        putShort(header, 32, channels * bitNum / 8);
        putShort(header, 34, bitNum);
        put(header, 36, "data");
        putInt(header, 40, audioLength);
        return header;
    }

    /**
     * Copies exactly four characters, each cast to one byte, so s must hold at least four ASCII
     * characters.
     */
    private static void put(byte[] b, int off, String s) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, as WAV requires. Only the low 32 bits are kept, so values of 4 GiB or more
     * wrap.
     */
    private static void putInt(byte[] b, int off, long v) {
        b[off] = (byte) (v & 0xff);
        b[off + 1] = (byte) ((v >> 8) & 0xff);
        b[off + 2] = (byte) ((v >> 16) & 0xff);
        b[off + 3] = (byte) ((v >> 24) & 0xff);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) (v & 0xff);
        b[off + 1] = (byte) ((v >> 8) & 0xff);
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
