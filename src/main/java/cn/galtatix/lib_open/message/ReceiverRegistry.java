/*
 * In-process broadcast registry. Each receiver's IntentFilter entries are indexed twice: by
 * receiver, for removal, and by action, for lookup. sendBroadcast finds the entries for the
 * intent's action, checks each full filter, queues the matches with the intent and posts one
 * message to the main handler. executePendingBroadcasts later calls onReceive on the main looper.
 * All three collections are guarded by the receiverFilters monitor. The single instance keeps the
 * application context.
 */
package cn.galtatix.lib_open.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import android.net.Uri;

public final class ReceiverRegistry {
    /**
     * Maps a receiver to all of its entries. This map's monitor also guards the other two
     * collections.
     */
    private final HashMap<BroadcastReceiver, ArrayList<ReceiverFilter>> receiverFilters;
    /**
     * Maps an action to the entries that listen for it. An entry whose filter has three actions
     * sits in three lists.
     */
    private final HashMap<String, ArrayList<ReceiverFilter>> actionReceivers;
    private final ArrayList<PendingBroadcast> pendingBroadcasts;

    private final Context context;
    private final Handler mainHandler;

    static final int MSG_EXEC_PENDING_BROADCASTS = 1;
    private static ReceiverRegistry instance = null;
    private static final Object lock;

    static {
        lock = new Object();
    }

    private ReceiverRegistry(Context context) {
        this.receiverFilters = new HashMap<BroadcastReceiver, ArrayList<ReceiverFilter>>();
        this.actionReceivers = new HashMap<String, ArrayList<ReceiverFilter>>();
        this.pendingBroadcasts = new ArrayList<PendingBroadcast>();
        this.context = context;
        this.mainHandler = new MainHandler2(this, context.getMainLooper());
    }

    /**
     * The class-level lock lets only the first call create the instance. It keeps the application
     * context, so a passed activity is not held, and later calls ignore their argument.
     */
    public static ReceiverRegistry getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ReceiverRegistry(context.getApplicationContext());
            }
            return instance;
        }
    }

    void executePendingBroadcasts() {
        // Loops because onReceive may send more broadcasts, and those join the queue while this
        // pass runs.
        while (true) {
            PendingBroadcast[] broadcasts;
            synchronized (receiverFilters) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                // The queue is copied and cleared under the lock and delivered outside it, so
                // receivers can register, unregister or send without waiting on the lock.
                broadcasts = pendingBroadcasts.toArray(new PendingBroadcast[0]);
                pendingBroadcasts.clear();
            }
            for (PendingBroadcast broadcast : broadcasts) {
                for (ReceiverFilter filter : broadcast.filters) {
                    // Skips receivers that were unregistered after the broadcast was queued.
                    if (!filter.unregistered) {
                        filter.receiver.onReceive(context, broadcast.intent);
                    }
                }
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiverFilters) {
            ArrayList<ReceiverFilter> filters = receiverFilters.remove(receiver);
            // An unknown receiver is ignored.
            if (filters == null) {
                return;
            }
            for (ReceiverFilter filter : filters) {
                filter.unregistered = true;
                for (int i = 0; i < filter.filter.countActions(); i++) {
                    String action = filter.filter.getAction(i);
                    ArrayList<ReceiverFilter> receivers = actionReceivers.get(action);
                    if (receivers != null) {
                        receivers.remove(filter);
                        // Empty action lists are removed, so sendBroadcast finds no entries for
                        // that action and returns false.
                        if (receivers.isEmpty()) {
                            actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receiverFilters) {
            // Each call creates a new entry. A receiver registered with two filters therefore has
            // two entries, and each is matched separately.
            ReceiverFilter entry = new ReceiverFilter(filter, receiver);
            ArrayList<ReceiverFilter> filters = receiverFilters.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                receiverFilters.put(receiver, filters);
            }
            filters.add(entry);
            // A filter with no actions is stored but can never be found by action.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverFilter> entries = actionReceivers.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    actionReceivers.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    public boolean sendBroadcast(Intent intent) {
        synchronized (receiverFilters) {
            ArrayList<ReceiverFilter> entries = actionReceivers.get(intent.getAction());
            if (entries == null) {
                return false;
            }
            ArrayList<ReceiverFilter> receivers = null;
            for (ReceiverFilter entry : entries) {
                // The flag marks entries already picked during this call, so an entry listed twice
                // for the action is taken once. It is cleared again before the method returns.
                if (entry.registered) {
                    continue;
                }
                // Type, scheme, data and categories must match as well as the action.
                // IntentFilter.match returns a negative code for any mismatch.
                int match = entry.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "ReceiverRegistry");
                if (match >= 0) {
                    if (receivers == null) {
                        receivers = new ArrayList<>();
                    }
                    receivers.add(entry);
                    entry.registered = true;
                }
            }
            if (receivers == null) {
                return false;
            }
            for (ReceiverFilter entry : receivers) {
                entry.registered = false;
            }
            // The matching entries are fixed at this point, so receivers registered later do not
            // get this broadcast.
            pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
            // One queued message is enough, because a single pass drains every pending broadcast.
            if (!mainHandler.hasMessages(MSG_EXEC_PENDING_BROADCASTS)) {
                mainHandler.sendEmptyMessage(MSG_EXEC_PENDING_BROADCASTS);
            }
            // True means the broadcast was queued, not that it was delivered.
            return true;
        }
    }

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
         * Temporary mark used only inside sendBroadcast.
         */
        boolean registered;
        /**
         * Set on unregister so that queued deliveries skip the entry.
         */
        boolean unregistered;


        ReceiverFilter(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public String toString() {
            return "Receiver{" + receiver + " filter=" + filter + (unregistered ? " DEAD}" : "}");
        }
    }
}
