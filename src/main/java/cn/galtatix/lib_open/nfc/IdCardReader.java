/*
 * attach builds the handler, the NFC handler and the registration session, and stores the session
 * in AppState. onResume and onPause switch foreground dispatch on and off. Each new NFC intent
 * becomes an IntentTask that calls readTag. readTag posts 0 for a successful read and 1 otherwise.
 * A successful RetDataReg also writes its data to AppState and sends the local card-read
 * broadcast. ReadHandler finishes the screen with RESULT_OK on 0; on other codes it shows a tip
 * and counts the failure.
 */
package cn.galtatix.lib_open.nfc;
import android.app.Activity;

import android.app.PendingIntent;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.galtatix.lib_open.teeregctid.RegisterSession;
import cn.galtatix.lib_open.ui.ReadIDCardActivity;
import cn.galtatix.lib_open.ui.activity.BaseActivity2;
import cn.galtatix.lib_open.ui.nfc.NfcLifecycle;

import com.lz.nfc.handler.ReadNfcHandler;

import java.lang.ref.WeakReference;
import cn.galtatix.lib_open.message.ReceiverRegistry;
import cn.galtatix.lib_open.teeregctid.bean.RegInitPara;
import cn.galtatix.lib_open.teeregctid.bean.RetData;
import cn.galtatix.lib_open.teeregctid.bean.RetDataReg;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.status.StatusPage;
import cn.galtatix.lib_open.ui.status.provider.OpenFailedStatus;
import java.util.Arrays;

/**
 * Bridges NFC card reading to the reader screen: a tag goes to the registration session on a
 * worker thread, and the outcome comes back to the screen through its handler.
 */
public class IdCardReader implements NfcLifecycle {

    /** Local broadcast sent with the certificate info of a card that was read. */
    public static final String ACTION_ID_CARD_READ = "cn.galtatix.lib_open.ID_CARD_READ";
    private RegisterSession teeRegistry;
    private ReadNfcHandler nfcHandler;
    private ReadHandler handler;
    /**
     * Set by attach only when the screen is a ReadIDCardActivity. NFC dispatch and the broadcast
     * are skipped while it is null.
     */
    private ReadIDCardActivity activity;
    private String cardNo;


    /**
     * For example, 10 bytes give the first 8 bytes. Null or fewer than 2 bytes give an empty
     * array, never null.
     */
    public static byte[] stripStatusWord(byte[] message) {
        // drops the status word (SW1 SW2) the card puts after its data
        if (message == null || message.length < 2) {
            return new byte[0];
        }
        return Arrays.copyOf(message, message.length - 2);
    }

    @Override
    public void onResume() {
        // while the screen is in front, a card held to the phone comes to it (onNewIntent)
        NfcAdapter adapter = activity == null ? null : NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null && adapter.isEnabled()) {
            // SINGLE_TOP with the screen's own class sends the tag to the running instance through
            // onNewIntent. Null filters and tech lists accept every tag.
            PendingIntent pending = PendingIntent.getActivity(activity, 0,
                    new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            adapter.enableForegroundDispatch(activity, pending, null, null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The intent is wrapped in an IntentTask and passed to AppState.submit, which runs the
        // task that calls readTag.
        AppState.getInstance().submit(new IntentTask(this, intent));
    }

    public void setActivity(ReadIDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void attach(BaseActivity2 activity) {
        // Must run before any read, because readTag posts to this handler without a null check.
        handler = new ReadHandler(activity);
        if (activity instanceof ReadIDCardActivity) {
            setActivity((ReadIDCardActivity) activity);
        }
        nfcHandler = new ReadNfcHandler(activity);
        // The session built here is shared through AppState, and onDestroy drops only this
        // reader's reference to it.
        teeRegistry = new RegisterSession(new RegInitPara(activity, nfcHandler));
        AppState.getInstance().teeRegistry = teeRegistry;
    }

    /**
     * Returns whether any registered receiver matched. The card data goes in the "data" extra and
     * is delivered later on the main looper.
     */
    protected boolean broadcastCardRead(Context context, byte[] message) {
        Intent intent = new Intent(ACTION_ID_CARD_READ);
        intent.putExtra("data", message);
        return ReceiverRegistry.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        // Dispatch is disabled even when NFC is switched off, as long as an adapter exists.
        NfcAdapter adapter = activity == null ? null : NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }

    protected final void readTag(Intent intent) {
        // A missing session counts as a failed read.
        RetData result = teeRegistry == null ? null : teeRegistry.readCard(intent);
        Message message = handler.obtainMessage(result != null && result.isSuccessful() ? 0 : 1);
        // Only a successful RetDataReg updates AppState and broadcasts. A successful result of
        // another type still posts 0 and finishes the screen.
        if (result instanceof RetDataReg && result.isSuccessful()) {
            AppState.getInstance().data.resultCd = "0";
            AppState.getInstance().data.msg = ((RetDataReg) result).jsonData;
            if (activity != null) {
                broadcastCardRead(activity, result.dnData);
            }
        }
        // result.msg is sent for success and failure alike; a null result sends fixed text
        // instead.
        message.obj = result == null ? "NFC读卡错误" : result.msg;
        message.sendToTarget();
    }

    protected void clearActivity(ReadIDCardActivity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (activity != null) {
            clearActivity(activity);
        }
        // Later reads find no session and report failure.
        teeRegistry = null;
    }

    @Override
    public void checkNfc() {
        cardNo = null;
    }

    /**
     * Main-looper handler that holds the screen weakly. If the screen has been collected, the
     * handler empties its queue instead of handling the message.
     */
    private static class ReadHandler extends Handler {
        private int messageType;
        private WeakReference<BaseActivity2> listener;


        ReadHandler(BaseActivity2 activity) {
            super(Looper.getMainLooper());
            listener = new WeakReference<>(activity);
        }

        static WeakReference access$4600(ReadHandler handler) {
            return handler.listener;
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity2 activity = listener.get();
            if (activity == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            messageType = msg.what;
            // 0 is the success code that readTag posts.
            if (msg.what == 0) {
                activity.finishWithResult(Activity.RESULT_OK);
                return;
            }
            activity.showTip(String.valueOf(msg.obj));
            AppState state = AppState.getInstance();
            // after the allowed number of failed reads the screen turns into the failure page
            if (++state.errorCount >= state.maxRetries) {
                activity.setContentView(new StatusPage.Builder().setStatusInfo(new OpenFailedStatus()).build().createView(activity));
            }
        }
    }


}
