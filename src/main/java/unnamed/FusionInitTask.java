/*
 * Runs one fusion "first" operation on the engine returned by Auth.getMtScylla and reports the
 * outcome to the listener. The constructor only stores its inputs. run() serializes the params and
 * passes them, with a 1024-byte output buffer, to SCYBIOfusionoprfirst. It then logs timing,
 * params and result, and calls onFusionResult with the decoded text, the return code and the
 * unchanged sid and type.
 */
package unnamed;

import com.iflytek.aipsdk.auth.Auth;
import com.iflytek.aipsdk.auth.IAuthListener;
import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.util.Logs;

public class FusionInitTask implements Runnable {

    final Auth auth;
    final HashParam param;
    final long sid;
    final String type;
    final IAuthListener listener;

    public FusionInitTask(Auth auth, HashParam param, long sid, String type, IAuthListener listener) {
        this.auth = auth;
        this.param = param;
        this.sid = sid;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The engine gets this buffer and its length. Bytes it leaves unwritten stay zero, and
        // trim() later strips them because NUL is below U+0020, so 5 written bytes yield a
        // 5-character string.
        byte resultArray[] = new byte[1024];
        long startTime = System.currentTimeMillis();
        String paramStr = param.toString();
        int rc = Auth.getMtScylla(auth).SCYBIOfusionoprfirst(paramStr, resultArray, resultArray.length);

        Logs.perf(startTime, "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][fusionInit] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOfusionoprfirst");

        String resultStr = new String(resultArray).trim();
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][fusionInit] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOfusionoprfirst param:" + paramStr);
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + Auth.getTag(auth) + "][fusionInit] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYBIOfusionoprfirst result:" + resultStr
                + "code" + rc + "sid" + sid + "type" + type);
        listener.onFusionResult(resultStr, rc, sid, type);
    }
}
