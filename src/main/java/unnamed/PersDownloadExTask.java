package unnamed;

import com.iflytek.aipsdk.personal.IPersResListener;
import com.iflytek.aipsdk.personal.PersRes;
import com.iflytek.util.Logs;

/**
 * Runs the personal-resource "downloadEx" request on the engine and reports its result once.
 */
public class PersDownloadExTask implements Runnable {
    final PersRes persRes;
    final String params;
    final byte[] body;
    final byte[] payload;
    final IPersResListener listener;

    public PersDownloadExTask(PersRes persRes, String params, byte[] body, IPersResListener listener) {
        this.persRes = persRes;
        this.params = params;
        this.body = body;
        // The downloadEx request sends no payload; the engine gets null.
        this.payload = null;
        this.listener = listener;
    }

    @Override
    public void run() {
        int[] error = new int[1];
        // The engine's error code comes back in error[0]; the result is passed on together with
        // it.
        byte[] result = persRes.mtScylla.SCYMTPersRes("downloadEx", params, body, payload, error);
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + persRes.TAG + "][downloadEx] error:" + error[0]);
        // Without a listener the outcome is only logged.
        if (listener != null) {
            listener.onPersResult("downloadEx", result, error[0]);
        }
    }
}
