package cn.galtatix.lib_open.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.tfd.sdk.LHMtKR5jA;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton registry that matches intents to receivers by action and dispatches them later through
 * a main-looper handler.
 */
public final class ReceiverRegistry {
    /**
     * Two indexes over the same entries, one by receiver for unregistering and one by action for
     * matching; both must be kept in step.
     */
    private final HashMap<BroadcastReceiver, ArrayList<ReceiverFilter>> receiverFilters;
    private final HashMap<String, ArrayList<ReceiverFilter>> actionReceivers;
    /**
     * Broadcasts matched but not yet delivered, waiting for the main handler to run.
     */
    private final ArrayList<PendingBroadcast> pendingBroadcasts;

    private final Context context;
    private final Handler mainHandler;

    private static ReceiverRegistry instance = null;
    /**
     * Created in the static initializer so it exists before the factory can be called.
     */
    private static final Object lock;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(143);
        lock = new Object();
    }

    private ReceiverRegistry(Context context) {
        this.receiverFilters = new HashMap<BroadcastReceiver, ArrayList<ReceiverFilter>>();
        this.actionReceivers = new HashMap<String, ArrayList<ReceiverFilter>>();
        this.pendingBroadcasts = new ArrayList<PendingBroadcast>();
        this.context = context;
        // Uses the context's main looper, so delivery always happens on the main thread whichever
        // thread sends the intent.
        this.mainHandler = new MainHandler2(this, context.getMainLooper());
    }

    public static native ReceiverRegistry a(Context context);

    native void a();

    public native void a(BroadcastReceiver receiver);

    public native void a(BroadcastReceiver receiver, IntentFilter filter);

    public native boolean a(Intent intent);

    private static final class PendingBroadcast {
        final ArrayList<ReceiverFilter> filters;
        final Intent intent;

        PendingBroadcast(Intent intent, ArrayList<ReceiverFilter> filters) {
            this.intent = intent;
            this.filters = filters;
        }
    }

    private static final class ReceiverFilter {
        final IntentFilter filter;
        final BroadcastReceiver receiver;
        /**
         * Flags track the registration state of this single receiver and filter pair.
         */
        boolean registered;
        boolean unregistered;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(142);
        }

        ReceiverFilter(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        native public String toString();
    }
}
