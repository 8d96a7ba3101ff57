package unnamed;

import com.iflytek.aipsdk.personal.IPersResListener;
import com.iflytek.aipsdk.personal.PersRes;
import com.iflytek.util.Logs;

/**
 * Runs the personal-resource "upload" request on the engine and reports its result once.
 */
public class PersUploadTask implements Runnable {
    final PersRes persRes;
    final String params;
    final byte[] body;
    final byte[] payload;
    final IPersResListener listener;

    /**
     * Body comes before params here, unlike the download and login tasks.
     */
    public PersUploadTask(PersRes persRes, byte[] body, String params, byte[] payload, IPersResListener listener) {
        this.persRes = persRes;
        this.params = params;
        this.body = body;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public void run() {
        int[] error = new int[1];
        // The engine's error code comes back in error[0]; the result is passed on together with
        // it.
        byte[] result = persRes.mtScylla.SCYMTPersRes("upload", params, body, payload, error);
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + persRes.TAG + "][upload] error:" + error[0]);
        // Without a listener the outcome is only logged.
        if (listener != null) {
            listener.onPersResult("upload", result, error[0]);
        }
    }
}
