/*
 * Base NFC lifecycle for a BaseActivity2. attach builds the adapter, a single-top pending intent
 * back to the same activity class and an IsoDep tech filter. onResume and onPause turn foreground
 * dispatch on and off with them. checkNfc posts a tip to a main-thread handler that reaches the
 * activity through a weak reference. Subclasses supply onNewIntent.
 */
package cn.galtatix.lib_open.ui.nfc;

import android.app.PendingIntent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.galtatix.lib_open.ui.activity.BaseActivity2;


import java.lang.ref.WeakReference;
import android.content.Intent;
import android.nfc.tech.IsoDep;

public abstract class NfcBaseController<T extends BaseActivity2> implements NfcLifecycle<T> {
    protected T activity;
    private String[][] techLists;
    private NfcAdapter adapter = null;
    private PendingIntent pendingIntent = null;
    private NfcMessageHandler handler;
    private IntentFilter intentFilter = null;

    @Override
    public void onResume() {
        // Dispatch is enabled only when attach found an adapter and NFC is switched on; checkNfc
        // reports the other two cases.
        if (adapter != null && activity != null && adapter.isEnabled()) {
            adapter.enableForegroundDispatch(activity, pendingIntent, new IntentFilter[]{intentFilter}, techLists);
        }
    }

    @Override
    public void attach(T activity) {
        this.activity = activity;
        adapter = NfcAdapter.getDefaultAdapter(activity);
        // Single-top, so a tag found while this activity is on top arrives through onNewIntent
        // rather than as a new instance.
        pendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        intentFilter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        // Only tags exposing IsoDep match this tech list.
        techLists = new String[][]{{IsoDep.class.getName()}};
        handler = new NfcMessageHandler(activity);
    }

    @Override
    public void onPause() {
        // activity is null after onDestroy, so a pause after that does nothing.
        if (adapter != null && activity != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Cleared so the controller stops referencing the destroyed activity, and onResume and
        // onPause then skip dispatch.
        activity = null;
    }

    @Override
    public void checkNfc() {
        // handler is created only in attach, so this must run after attach.
        if (adapter == null) {
            handler.obtainMessage(0, "NFC类型错误").sendToTarget();
        } else if (!adapter.isEnabled()) {
            handler.obtainMessage(0, "NFC打开错误").sendToTarget();
        }
    }

    private static class NfcMessageHandler extends Handler {
        private WeakReference<BaseActivity2> activityRef;

        NfcMessageHandler(BaseActivity2 activity) {
            // Bound to the main looper so showTip runs on the UI thread whichever thread posts.
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity2 activity = activityRef.get();
            if (activity == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            activity.showTip(String.valueOf(msg.obj));
        }

    }

}
