/*
 * Runs the second voiceprint step on an audio buffer. mode picks SCYBIOvoiceoprsecond for
 * "digit_mode" or SCYBIOVocalPrintSecond for "free_mode"; each receives the params, the audio, its
 * length and a 1024-byte output buffer. After logging, onVoiceprintResult receives the decoded
 * text, rc, sid and "second---" followed by the mode. That tag matches the "first---" tag
 * VoiceprintFirstTask sends.
 */
package unnamed;

import com.iflytek.aipsdk.auth.Auth;
import com.iflytek.aipsdk.auth.IAuthListener;
import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.util.Logs;

public class VoiceprintSecondTask implements Runnable {

    final Auth auth;
    final HashParam param;
    final String mode;
    final byte audio[];
    final long sid;
    final IAuthListener listener;

    public VoiceprintSecondTask(Auth auth, HashParam param, String mode, byte[] audio, long sid,
                                IAuthListener listener) {
        this.auth = auth;
        this.param = param;
        this.mode = mode;
        this.audio = audio;
        this.sid = sid;
        this.listener = listener;
    }

    @Override
    public void run() {
        byte resultArray[] = new byte[1024];
        long startTime = System.currentTimeMillis();
        String paramStr = param.toString();
        // Mode values other than the two handled ones skip both calls. The listener then gets rc
        // -1 and an empty string.
        int rc = -1;
        if (mode.equals("digit_mode")) {
            Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpRecognize] [Line "
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] digit_mode second");
            // audio.length is read only inside a matched branch. A null audio therefore throws
            // here for a known mode, but goes unread for an unknown one.
            rc = Auth.getMtScylla(auth).SCYBIOvoiceoprsecond(paramStr, audio, audio.length, resultArray, resultArray.length);
        } else if (mode.equals("free_mode")) {
            Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpRecognize] [Line "
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] free_mode second");
            rc = Auth.getMtScylla(auth).SCYBIOVocalPrintSecond(paramStr, audio, audio.length, resultArray,
                    resultArray.length);
        }

        Logs.perf(startTime, "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpRecognize] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOVPSecond");

        // Trailing zero bytes decode to NUL characters, and trim() removes them.
        String resultStr = new String(resultArray).trim();

        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpRecognize] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOVPSecond param:" + paramStr);
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpRecognize] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOVPSecond result:" + resultStr
                + ";;code:" + rc + ";;sid:" + sid + ";;mode:" + mode);
        // Called after both log lines. An exception thrown by the listener propagates out of
        // run().
        listener.onVoiceprintResult(resultStr, rc, sid, "second---" + mode);
    }
}
