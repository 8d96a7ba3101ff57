/*
 * Performs an authorization login when run. run() calls SCYMTAuthLogin on the Authorize instance's
 * mtScylla with the stored params and extra bytes, then logs the elapsed time and the return code.
 * It passes only that integer to onLoginResult; no output buffer is involved, so the listener
 * receives nothing but rc.
 */
package unnamed;

import com.iflytek.aipsdk.authorize.Authorize;
import com.iflytek.aipsdk.authorize.IAuthorizeLoginListener;
import com.iflytek.util.Logs;

public class LoginTask implements Runnable {

    final Authorize authorize;
    final String params;
    final byte[] extra;
    final IAuthorizeLoginListener listener;

    public LoginTask(Authorize authorize, String params, byte[] extra, IAuthorizeLoginListener listener) {
        this.authorize = authorize;
        this.params = params;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // The null check guards only the log line. The login call below still receives params even
        // when it is null.
        if (null != params) {
            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + authorize.TAG + "][login] [Line "
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYMTAuthLogin###" + "params="
                    + params);
        }
        int rc = authorize.mtScylla.SCYMTAuthLogin(params, extra);

        Logs.perf(startTime, "[" + Thread.currentThread().getName() + "][" + authorize.TAG + "][login] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYMTAuthLogin");
        Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + authorize.TAG + "][login] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYMTAuthLogin result:" + rc);
        // The callback comes after both log entries, on whichever thread executes run(). An
        // exception thrown by the listener propagates out of run().
        listener.onLoginResult(rc);
    }
}
