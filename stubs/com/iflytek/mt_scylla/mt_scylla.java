/*
 * Plain stand-in for the mt_scylla JNI binding of the speech engine (native library, cannot load
 * here). It keeps sessions so the SDK code runs: licence login always refuses, synthesis yields
 * silent PCM in proportion to the text, audio handling passes audio through with its level,
 * recognition, NLP, translation, personal-resource and biometric calls answer "engine unavailable".
 */
package com.iflytek.mt_scylla;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class mt_scylla {

    /** Returned where the real engine would have to work: no engine is present. */
    public static final int ERROR_ENGINE_UNAVAILABLE = 10111;
    /** Returned by the licence login: no licence is granted here. */
    public static final int ERROR_LICENSE_REFUSED = 11200;

    private static final int SAMPLE_RATE = 16000;
    /** Silent audio per character of text: 150 ms of 16 kHz 16-bit mono. */
    private static final int BYTES_PER_CHAR = SAMPLE_RATE * 2 * 150 / 1000;
    private static final int CHUNK_BYTES = 6400;

    private static final AtomicInteger counter = new AtomicInteger();

    private final Map<String, int[]> ttsSessions = new HashMap<String, int[]>();
    private final Map<String, Boolean> audioSessions = new HashMap<String, Boolean>();

    public int SCYMTAuthLogin(String params, byte[] extra) {
        return ERROR_LICENSE_REFUSED;
    }

    public int SCYMTAuthLogout(String params, byte[] extra) {
        return ERROR_LICENSE_REFUSED;
    }

    public synchronized String SCYMTSessionBeginEx(String params, int[] ret, Object extra) {
        String sid = "tts" + counter.incrementAndGet();
        ttsSessions.put(sid, new int[] {0, 0});
        if (ret != null && ret.length > 0) {
            ret[0] = 0;
        }
        return sid;
    }

    public synchronized int SCYTTSSetParams(String sid, String params, int[] retCode, byte[] buffer) {
        int code = ttsSessions.containsKey(sid) ? 0 : ERROR_ENGINE_UNAVAILABLE;
        if (retCode != null && retCode.length > 0) {
            retCode[0] = code;
        }
        return code;
    }

    /**
     * Takes the text; its audio is then handed out by SCYMTAudioGetEx.
     */
    public synchronized int SCYMTTextPutEx(String sid, String text, int textLen, Object extra) {
        int[] state = ttsSessions.get(sid);
        if (state == null) {
            return ERROR_ENGINE_UNAVAILABLE;
        }
        int chars = text == null ? 0 : text.length();
        state[0] = chars * BYTES_PER_CHAR;
        state[1] = 0;
        return 0;
    }

    /**
     * Fills audio with the next piece of silence; status 0 when all of it was handed out.
     */
    public synchronized int SCYMTAudioGetEx(String sid, byte[] audio, int[] audioLen, int[] status, int[] error,
                                            Object extra) {
        int[] state = ttsSessions.get(sid);
        if (state == null) {
            error[0] = ERROR_ENGINE_UNAVAILABLE;
            audioLen[0] = 0;
            return error[0];
        }
        int left = state[0] - state[1];
        int len = Math.max(0, Math.min(Math.min(CHUNK_BYTES, left), audio.length));
        java.util.Arrays.fill(audio, 0, len, (byte) 0);
        state[1] += len;
        audioLen[0] = len;
        status[0] = state[1] >= state[0] ? 0 : 2;
        error[0] = 0;
        return 0;
    }

    public synchronized int SCYMTSessionEndEx(String sid) {
        return ttsSessions.remove(sid) != null ? 0 : ERROR_ENGINE_UNAVAILABLE;
    }

    public synchronized String SCYMTAudioCreate(String params, int[] errCode, Object extra) {
        String sid = "audio" + counter.incrementAndGet();
        audioSessions.put(sid, Boolean.TRUE);
        if (errCode != null && errCode.length > 0) {
            errCode[0] = 0;
        }
        return sid;
    }

    /**
     * Passes the audio through: out[0] gets its length, error[0] 0, level[0] its volume 0..30.
     */
    public synchronized byte[] SCYMTAudioHandel(String sid, byte[] audio, int len, int[] out, int[] error, int[] level) {
        if (sid == null || !audioSessions.containsKey(sid) || audio == null) {
            if (error != null && error.length > 0) {
                error[0] = ERROR_ENGINE_UNAVAILABLE;
            }
            return null;
        }
        int n = Math.max(0, Math.min(len, audio.length));
        byte[] copy = new byte[n];
        System.arraycopy(audio, 0, copy, 0, n);
        if (out != null && out.length > 0) {
            out[0] = n;
        }
        if (error != null && error.length > 0) {
            error[0] = 0;
        }
        if (level != null && level.length > 0) {
            long sum = 0;
            int samples = n / 2;
            for (int i = 0; i + 1 < n; i += 2) {
                int s = (short) ((copy[i] & 0xff) | (copy[i + 1] << 8));
                sum += (long) s * s;
            }
            double rms = samples == 0 ? 0 : Math.sqrt(sum / (double) samples);
            level[0] = (int) Math.min(30, rms * 30 / 32768);
        }
        return copy;
    }

    public synchronized int SCYMTAudioDestory(String sid) {
        return audioSessions.remove(sid) != null ? 0 : ERROR_ENGINE_UNAVAILABLE;
    }

    public String SCYMTNLPEx(String params, String text, int textLen, int[] errorCode, Object extra) {
        errorCode[0] = ERROR_ENGINE_UNAVAILABLE;
        return null;
    }

    public String SCYMTTranslateEx(String params, String text, int textLen, int[] errorCode, Object extra) {
        errorCode[0] = ERROR_ENGINE_UNAVAILABLE;
        return null;
    }

    /**
     * Personal-resource requests (login, upload, download, uploadEx, downloadEx).
     */
    public byte[] SCYMTPersRes(String action, String params, byte[] body, byte[] payload, int[] errorCode) {
        errorCode[0] = ERROR_ENGINE_UNAVAILABLE;
        return null;
    }

    public int SCYBIOvoiceoprfirst(String params, byte[] result, int resultLen) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int SCYBIOVocalPrintFirst(String params, byte[] result, int resultLen) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int SCYBIOvoiceoprsecond(String params, byte[] audio, int audioLen, byte[] result, int resultLen) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int SCYBIOVocalPrintSecond(String params, byte[] audio, int audioLen, byte[] result, int resultLen) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int SCYBIOfusionoprfirst(String params, byte[] result, int resultLen) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int SCYBIOfusionoprsecond(String params, byte[] firstData, byte[] secondData, int firstLen, int secondLen,
                                     int flag, byte[] result, int resultLen) {
        return ERROR_ENGINE_UNAVAILABLE;
    }
}
