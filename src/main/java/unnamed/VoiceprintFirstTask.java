/*
 * Runs the first voiceprint step and chooses the engine call by mode. "digit_mode" goes to
 * SCYBIOvoiceoprfirst and "free_mode" goes to SCYBIOVocalPrintFirst; both get the serialized
 * params and a 1024-byte output buffer. The decoded result, return code and sid go to
 * onVoiceprintResult with the mode prefixed by "first---", for example "first---free_mode".
 */
package unnamed;

import com.iflytek.aipsdk.auth.Auth;
import com.iflytek.aipsdk.auth.IAuthListener;
import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.util.Logs;

public class VoiceprintFirstTask implements Runnable {

    final Auth auth;
    final HashParam param;
    final String mode;
    final long sid;
    final IAuthListener listener;

    public VoiceprintFirstTask(Auth auth, HashParam param, String mode, long sid, IAuthListener listener) {
        this.auth = auth;
        this.param = param;
        this.mode = mode;
        this.sid = sid;
        this.listener = listener;
    }

    @Override
    public void run() {
        byte resultArray[] = new byte[1024];
        long startTime = System.currentTimeMillis();
        String paramStr = param.toString();

        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpInit] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOVPFirst param:" + paramStr);
        // For any other mode no engine call runs. rc stays -1 and the zero-filled buffer trims to
        // an empty string, but the listener is still called with both.
        int rc = -1;
        // A null mode throws NullPointerException here, before any engine call or callback.
        if (mode.equals("digit_mode")) {
            Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpInit] [Line "
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] digit_mode first");
            rc = Auth.getMtScylla(auth).SCYBIOvoiceoprfirst(paramStr, resultArray, resultArray.length);
        } else if (mode.equals("free_mode")) {
            Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpInit] [Line "
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] free_mode first");
            rc = Auth.getMtScylla(auth).SCYBIOVocalPrintFirst(paramStr, resultArray, resultArray.length);
        }

        Logs.perf(startTime, "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpInit] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOVPFirst");

        // Unwritten trailing bytes decode to NUL characters, and trim() removes them.
        String resultStr = new String(resultArray).trim();
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][vpInit] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOVPFirst result:" + resultStr + ";;code:"
                + rc + ";;sid:" + sid + ";;mode:" + mode);
        listener.onVoiceprintResult(resultStr, rc, sid, "first---" + mode);
    }
}
