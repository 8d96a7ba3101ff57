package cn.galtatix.lib_open.ui.nfc;

import android.app.PendingIntent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.galtatix.lib_open.ui.activity.BaseActivity2;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.ref.WeakReference;

/**
 * Keeps the NFC adapter, pending intent, filter and tech lists, which start as null until set up.
 */
public abstract class NfcBaseController<T extends BaseActivity2> implements NfcLifecycle<T> {
    protected T activity;
    private String[][] techLists;
    /**
     * Null until initialised, so code that runs before setup must expect null.
     */
    private NfcAdapter adapter = null;
    private PendingIntent pendingIntent = null;
    private NfcMessageHandler handler;
    private IntentFilter intentFilter = null;

    @Override
    public native void a();

    @Override
    public native void a(T activity);

    @Override
    public native void b();

    @Override
    public native void c();

    @Override
    public native void d();

    /**
     * Static nested class, so it holds no implicit reference to the outer controller.
     */
    private static class NfcMessageHandler extends Handler {
        private WeakReference<BaseActivity2> activityRef;

        NfcMessageHandler(BaseActivity2 activity) {
            // Bound to the main looper, so messages are handled on the UI thread whatever thread
            // sends them.
            super(Looper.getMainLooper());
            // Weak reference: the activity can be collected while messages are still queued, so
            // get() may return null.
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public native void handleMessage(Message msg);

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(180);
        }
    }

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(847);
    }
}
