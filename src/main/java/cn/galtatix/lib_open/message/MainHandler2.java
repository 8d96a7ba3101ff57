/*
 * Main-looper handler of ReceiverRegistry. On MSG_EXEC_PENDING_BROADCASTS it delivers every queued
 * broadcast, so receivers run on that looper's thread rather than on the sender's.
 */
package cn.galtatix.lib_open.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;


class MainHandler2 extends Handler {
    final ReceiverRegistry registry;


    MainHandler2(ReceiverRegistry registry, Looper looper) {
        super(looper);
        this.registry = registry;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ReceiverRegistry.MSG_EXEC_PENDING_BROADCASTS) {
            registry.executePendingBroadcasts();
        } else {
            super.handleMessage(msg);
        }
    }
}
