/*
 * Runs the fusion "second" operation. Both data arrays, their lengths, the flag and the serialized
 * params go to SCYBIOfusionoprsecond on the engine from Auth.getMtScylla, together with a
 * 1024-byte output buffer. After logging timing, params and result, run() hands the decoded text,
 * return code, sid and type to onFusionResult. That is the same callback FusionInitTask uses.
 */
package unnamed;

import com.iflytek.aipsdk.auth.Auth;
import com.iflytek.aipsdk.auth.IAuthListener;
import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.util.Logs;

public class FusionRecognizeTask implements Runnable {

    final Auth auth;
    final HashParam param;
    final byte firstData[];
    final byte secondData[];
    final int flag;
    final long sid;
    final String type;
    final IAuthListener listener;

    public FusionRecognizeTask(Auth auth, HashParam param, byte[] firstData, byte[] secondData, int flag, long sid,
                               String type, IAuthListener listener) {
        this.auth = auth;
        this.param = param;
        this.firstData = firstData;
        this.secondData = secondData;
        this.flag = flag;
        this.sid = sid;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        byte resultArray[] = new byte[1024];
        long startTime = System.currentTimeMillis();
        String paramStr = param.toString();
        // Both lengths are read from the arrays themselves. A null firstData or secondData
        // therefore throws NullPointerException here, before the engine is called, and the
        // listener is never reached.
        int rc = Auth.getMtScylla(auth).SCYBIOfusionoprsecond(paramStr, firstData, secondData, firstData.length,
                secondData.length, flag, resultArray, resultArray.length);

        Logs.perf(startTime, "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][fusionRecognize] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOfusionoprsecond");

        // new String decodes with the platform default charset. trim() then drops the zero bytes
        // the engine did not overwrite, so only the written result remains.
        String resultStr = new String(resultArray).trim();
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][fusionRecognize] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOfusionoprsecond param:" + paramStr);
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][fusionRecognize] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOfusionoprsecond result:"
                + resultStr + "code" + rc + "sid" + sid + "type" + type);
        listener.onFusionResult(resultStr, rc, sid, type);
    }
}
