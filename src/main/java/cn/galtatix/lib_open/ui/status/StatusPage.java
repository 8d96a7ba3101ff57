package cn.galtatix.lib_open.ui.status;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.ref.WeakReference;

/**
 * Status page built only through Builder, since the constructor is private.
 */
public class StatusPage extends StatusBase {

    private CharSequence title;
    private CharSequence message;
    private String positiveText;
    private String negativeText;
    private int state;
    private StatusAction positiveAction;
    private StatusAction negativeAction;

    private TextView titleView;
    private ImageView iconView;
    /**
     * The handler is created with the page, so each page owns its own.
     */
    private PageHandler handler = new PageHandler(this);

    static {
        // Outer class natives register here; the nested classes register their own.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1077);
    }
    
    /**
     * Handler on the main looper that keeps only a weak reference to the page, so pending messages
     * do not keep the page alive.
     */
    private static class PageHandler extends Handler
    {
        /**
         * Step counter kept across messages and changed only by native handleMessage.
         */
        int step = 0;
        private WeakReference<StatusPage> owner;

        static
        {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(375);
        }
        
        public PageHandler(StatusPage page)
        {
            // The main looper makes messages run on the UI thread whichever thread posted them.
            super(Looper.getMainLooper());
            this.owner = new WeakReference<>(page);
        }
        
        @Override
        public native void handleMessage(Message msg);
    }
    
    /**
     * Private so that pages come only from Builder.
     */
    private StatusPage() { }

    @Override
    public native View a(Activity activity);

    @Override
    public native void a(CharSequence text);

    /**
     * Collects fields and flags, and its native a() produces the StatusPage.
     */
    public static class Builder {

        StatusInfo provider;
        CharSequence title;
        CharSequence message;
        String positiveText;
        String negativeText;
        StatusAction positiveAction;
        StatusAction negativeAction;
        int flags;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            // Builder natives need their own registration, separate from StatusPage's.
            LHMtKR5jA.interfaceV(368);
        }

        public native Builder a(StatusInfo provider);

        public native Builder b();

        public native Builder c();

        public native Builder a(String text);

        public native Builder b(String text);

        public native Builder d();

        public native StatusPage a();
    }
}
