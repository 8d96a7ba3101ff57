package cn.galtatix.lib_open.nfc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.galtatix.lib_open.teeregctid.RegisterSession;
import cn.galtatix.lib_open.ui.ReadIDCardActivity;
import cn.galtatix.lib_open.ui.reader.BaseActivity2;
import cn.galtatix.lib_open.ui.reader.api.ReaderLifecycle;

import com.lz.nfc.handler.ReadNfcHandler;
import com.tfd.sdk.LHMtKR5jA;

import java.lang.ref.WeakReference;

/**
 * Bridges NFC card reading to the reader screen; the bodies of its methods live in the native
 * library.
 */
public class IdCardReader implements ReaderLifecycle {

    private RegisterSession teeRegistry;
    private ReadNfcHandler nfcHandler;
    private ReadHandler handler;
    private ReadIDCardActivity activity;
    private String cardNo;

    static {
        // Loaded in the static initializer so the native methods are bound before any instance can
        // call them.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(790);
    }

    public static native byte[] a(byte[] message);

    @Override
    public native void a();

    @Override
    public native void a(Intent intent);

    public native void a(ReadIDCardActivity activity);

    @Override
    public native void a(BaseActivity2 activity);

    protected native boolean a(Context context, byte[] message);

    @Override
    public native void b();

    protected final native void b(Intent intent);

    protected native void b(ReadIDCardActivity activity);

    @Override
    public native void c();

    @Override
    public native void d();

    /**
     * Delivers reader results on the main looper, so a message handler can touch views directly.
     */
    private static class ReadHandler extends Handler {
        private int messageType;
        /**
         * Held weakly so a pending message does not keep a finished activity alive; the reference
         * can be cleared once the activity is collected.
         */
        private WeakReference<BaseActivity2> listener;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(127);
        }

        ReadHandler(BaseActivity2 activity) {
            // Always bound to the main looper, whichever thread creates the handler.
            super(Looper.getMainLooper());
            listener = new WeakReference<>(activity);
        }

        static native WeakReference access$4600(ReadHandler handler);

        @Override
        public native void handleMessage(Message msg);
    }


}
