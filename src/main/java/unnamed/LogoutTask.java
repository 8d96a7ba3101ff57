/*
 * Performs an authorization logout when run, following the same steps as LoginTask. run() calls
 * SCYMTAuthLogout on the Authorize instance's mtScylla with the stored params and extra bytes,
 * then logs the elapsed time and the return code. It passes only that integer to onLogoutResult.
 */
package unnamed;

import com.iflytek.aipsdk.authorize.Authorize;
import com.iflytek.aipsdk.authorize.IAuthorizeLogoutListener;
import com.iflytek.util.Logs;

public class LogoutTask implements Runnable {

    final Authorize authorize;
    final String params;
    final byte[] extra;
    final IAuthorizeLogoutListener listener;

    public LogoutTask(Authorize authorize, String params, byte[] extra, IAuthorizeLogoutListener listener) {
        this.authorize = authorize;
        this.params = params;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Only the log line depends on params being non-null. SCYMTAuthLogout is called with
        // whatever params holds, null included.
        if (null != params) {
            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + authorize.TAG + "][logout] [Line "
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYMTAuthLogout###" + "params="
                    + params);
        }

        int rc = authorize.mtScylla.SCYMTAuthLogout(params, extra);

        Logs.perf(startTime, "[" + Thread.currentThread().getName() + "][" + authorize.TAG + "][logout] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYMTAuthLogout");
        Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + authorize.TAG + "][logout] [Line "
                + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] SCYMTAuthLogout result:" + rc);
        // The listener is called last, after logging, on the thread running this task. An
        // exception it throws escapes run().
        listener.onLogoutResult(rc);
    }
}
