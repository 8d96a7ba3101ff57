/*
 * Shows one app-wide, non-cancelable loading dialog and closes it once every show has been matched
 * by a dismiss or a timeout fires. Public show and dismiss calls run under the instance lock and
 * record each outstanding show as a context in a shared static queue. The dialog itself is
 * created, reset and closed through messages handled on the main looper. Showing schedules a
 * forced reset after mDelayTime and, optionally, a per-second countdown in the tip label.
 * Dismissing removes one queue entry, and 100 ms later the dialog closes only if the queue is
 * empty; a back key press may trigger a non-forced reset.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.async.AsyncTaskExecutor;
import com.symetor.framework.transaction.CcbRequestController;
import com.symetor.framework.util.CcbUtils;

import java.lang.reflect.Field;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * @description 加载框
 */
public class CcbLoadingDialog {
    private static final String TAG = CcbLoadingDialog.class.getSimpleName();
    private static CcbLoadingDialog mCcbLoadingDialog = null;
    /**
     * Read and written both by main-looper messages and by synchronized calls from other threads;
     * null while no dialog is open.
     */
    private volatile Dialog dlg = null;
    /**
     * One entry per outstanding show. It is static and created only in the first getInstance call,
     * so getInstance must run before any other member touches it.
     */
    private static Queue<Context> mQueue;
    /**
     * Context of the latest show; a show from a different context makes showLoading reset first.
     */
    private Context mContext;
    /**
     * Message codes for handler: the close check, a forced or back-key reset, dialog creation and
     * one countdown tick.
     */
    private static final int MESSAGE_DISMISS = 0xff00;
    private static final int MESSAGE_RESET = 0xff01;
    private static final int MESSAGE_SHOW = 0xff02;
    private static final int MESSAGE_COUNTDOWN = 0xff03;
    /**
     * Milliseconds from dialog creation until the forced reset.
     */
    private long mDelayTime;
    private TextView mTipTextView;
    /**
     * Default timeout in ms, reloaded from the controller's value in seconds on every getInstance
     * call.
     */
    private static long DELAY_DISMISS_TIME_OFFSET;
    /**
     * Delay in ms from dialog creation until the countdown starts. showLoading with countdown
     * arguments also sets it, until the next getInstance call overwrites it.
     */
    private static long delayShowCountDownTimeOffset;
    /**
     * Runs on the main looper, so the dialog is touched on the UI thread whichever thread called
     * show or dismiss.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_COUNTDOWN:
                    if (mTipTextView != null) {
                        // Shows arg1 and schedules the next tick a second later with arg1 minus
                        // one; ticks continue until a reset or dismiss removes them.
                        int time = msg.arg1;
                        try {
                            mTipTextView.setVisibility(View.VISIBLE);
                            mTipTextView.setText(String.format("%s", time));
                        } catch (Exception e) {
                            MbsLogManager.logE(e.toString());
                        }
                        Message nextMessage = obtainMessage();
                        nextMessage.arg1 = time - 1;
                        nextMessage.what = MESSAGE_COUNTDOWN;
                        sendMessageDelayed(nextMessage, 1000);
                    }
                    break;
                // Runs 100 ms after a dismissLoading, so a show enqueued within that window keeps
                // the dialog open.
                case MESSAGE_DISMISS:
                    MbsLogManager.logD("=======================current loading queue size=====================" + mQueue.size());
                    printQueue();
                    if (mQueue.size() <= 0) {
                        dismiss();
                    }
                    break;
                case MESSAGE_RESET:
                    MbsLogManager.logD("=======================MESSAGE_RESET BEGIN=====================");
                    // Ignored when nothing is showing, such as a timeout arriving after the dialog
                    // has closed.
                    if (dlg != null && dlg.isShowing()) {
                        AsyncTaskExecutor.getInstance().cancel();
                        Object obj = msg.obj;
                        // obj is true only for the timeout scheduled by MESSAGE_SHOW. The back-key
                        // reset sends no obj, so force is false and finishNotShownAct is skipped.
                        boolean force = obj != null && (boolean) obj;
                        CcbRequestController.getInstance().shutDownAllRequest(force);
                        if (force) {
                            CcbRequestController.getInstance().finishNotShownAct();
                        }

                        reset();
                        MbsLogManager.logD("=======================MESSAGE_RESET END=====================");
                    }
                    break;
                case MESSAGE_SHOW:
                    createLoadingDialog(mContext);
                    // Pending timeout and countdown from an earlier show are dropped so that only
                    // the new ones run.
                    removeMessages(MESSAGE_RESET);
                    removeMessages(MESSAGE_COUNTDOWN);
                    Message message = obtainMessage();
                    message.what = MESSAGE_RESET;
                    message.obj = true;
                    sendMessageDelayed(message, mDelayTime);
                    if (showCountDown) {
                        Message countdownMessage = obtainMessage();
                        // With mDelayTime 30000 and an offset of 20000, the reset fires 30 s after
                        // creation and the countdown starts at 20 s showing 10.
                        countdownMessage.arg1 = (int) ((mDelayTime - delayShowCountDownTimeOffset) / 1000L);
                        countdownMessage.what = MESSAGE_COUNTDOWN;
                        sendMessageDelayed(countdownMessage, delayShowCountDownTimeOffset);
                    }
                    MbsLogManager.logD("=======================MESSAGE_SHOW=====================");
                    break;
                default:
                    break;
            }
        }
    };//加载回话时控制。
    private boolean showCountDown = true;

    private CcbLoadingDialog() {
    }

    /**
     * Every call refreshes both timing offsets from the controller, converting seconds to ms. This
     * overwrites any countdown offset passed to showLoading.
     */
    public static synchronized CcbLoadingDialog getInstance() {

        if (mCcbLoadingDialog == null) {
            mCcbLoadingDialog = new CcbLoadingDialog();
            mQueue = new LinkedBlockingQueue<>();
        }
        DELAY_DISMISS_TIME_OFFSET = CcbRequestController.getInstance().getLoadingDismissTime("") * 1000;
        delayShowCountDownTimeOffset = CcbRequestController.getInstance().getDelayShowCountdown("") * 1000;
        return mCcbLoadingDialog;
    }

    private synchronized void createLoadingDialog(Context context) {
        // showLoading has already enqueued the context, so the queue length counts outstanding
        // shows, including those whose MESSAGE_SHOW is still pending.
        if (dlg == null || !dlg.isShowing()) {
            MbsLogManager.logD(String.format("=======================%s loading add=====================", context.toString()));
            printQueue();
            CcbUtils.printCallStack();
            dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
            //在调用show方法时操作弹出显示dialog
            dlg.show();
            // The layout is set on the window only after show, because the AlertDialog installs
            // its own content when first shown and would replace it.
            View view = LayoutInflater.from(context).inflate(R.layout.ccbloading_dialog, null);
            try {
                // Speeds up the spinner through private fields of its indeterminate drawable: 100
                // frames of 3.6 degrees make one full turn, and at 18 ms a frame that takes 1.8 s.
                // Any missing field or other exception is logged and the default animation stays.
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
                Drawable mIndeterminateDrawable = progressBar.getIndeterminateDrawable();
                //拿到indeterminate drawable的类
                Class AnimatedDrawableClass = mIndeterminateDrawable.getClass();
                //拿到mState属性对象
                final Field mStateField = AnimatedDrawableClass.getDeclaredField("mState");
                //禁止修饰符的检查
                mStateField.setAccessible(true);
                //拿到mState这个对象
                final Object mState = mStateField.get(mIndeterminateDrawable);
                //拿到mState的class
                Class mStateClass = mState.getClass();
                //添加flag禁止修饰符检查，得到mframeDuration属性对象
                Field mFrameDurationField = mStateClass.getDeclaredField("mFrameDuration");
                mFrameDurationField.setAccessible(true);
                //设置mFrameDuration属性，
                mFrameDurationField.set(mState, 18);
                Field mFramesCountField = mStateClass.getDeclaredField("mFramesCount");
                mFramesCountField.setAccessible(true);
                mFramesCountField.set(mState, 100);
                //拿到mIncrement属性对象，设置每帧旋转角度
                Field mIncrementField = AnimatedDrawableClass.getDeclaredField("mIncrement");
                mIncrementField.setAccessible(true);
                mIncrementField.set(mIndeterminateDrawable, 3.6f);
            } catch (Exception e) {
                MbsLogManager.logE(e.toString());
            }
            // Countdown messages write to this label; it always refers to the last created dialog.
            mTipTextView = (TextView) view.findViewById(R.id.tipLabel);
            //设定dialog的一些属性
            dlg.setOnKeyListener(mCancelKeyListener);
            // Not cancelable, so a back press closes it only through mCancelKeyListener.
            dlg.setCancelable(false);
            dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
            LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
            //将布局设置给dialog
            dlg.getWindow().setContentView(view, LP_FW);
            MbsLogManager.logD("======================= show loading dialog=====================");
        }
    }

    public void showLoadingDialog(Context context) {

    }

    public boolean dismissLoadingDialog() {
        return false;
    }

    /**
     * 显示Loading
     */
    public synchronized void showLoading() {
        // Uses the default timeout and the current top activity.
        showLoading(-1);
    }

    /**
     * 显示Loading
     */
    public synchronized void showLoading(boolean showCountDown, long delayShowCountDown, long delayTime) {
        this.showCountDown = showCountDown;
        // Used directly as milliseconds here, unlike the seconds read in getInstance.
        delayShowCountDownTimeOffset = delayShowCountDown;
        showLoading(delayTime);
    }

    /**
     * 显示Loading
     */
    public synchronized void showLoading(long delayDismiss) {
        // -1 selects the default timeout taken from the controller.
        mDelayTime = -1 == delayDismiss ? DELAY_DISMISS_TIME_OFFSET : delayDismiss;
        // May be null, in which case showLoading(Context) shows nothing.
        Activity context = ActivityManager.getInstance().getTopActivity();
        showLoading(context);
    }

    /**
     * 显示Loading
     */
    public synchronized void showLoading(Context context) {
        if (context != null) {
            if (mContext != context) {
                // A show from another context discards the previous dialog, its pending messages
                // and all queued shows.
                reset();
            }
            mContext = context;
            if (dlg != null && dlg.isShowing()) {
                MbsLogManager.logD(String.format("=======================%s has loading no handle=====================", context.toString()));
                // Only counted: the open dialog stays as it is and its timeout is not restarted.
                mQueue.offer(context);
                MbsLogManager.logD(String.format("=======================%s loading add=====================", context.toString()));
                printQueue();
            } else {
                // Enqueued now, not when the show message is handled, so a dismissLoading that comes
                // first takes this show back and the delayed dismiss check closes the dialog.
                mQueue.offer(context);
                // Time 0 lies in the past, so the message is placed ahead of every other message
                // in the queue.
                handler.sendEmptyMessageAtTime(MESSAGE_SHOW, 0);
            }
            CcbUtils.printCallStack();
        }
    }

    private void reset() {
        // Drops every pending message, including timeout, countdown and close checks, before
        // closing.
        handler.removeCallbacksAndMessages(null);
        dismiss();
        mQueue.clear();
    }

    /**
     * 隐藏Loading
     */
    public synchronized boolean dismissLoading() {
        // Returns true when a show entry was taken. The close check is posted either way, so a
        // call with an empty queue closes any open dialog after 100 ms.
        boolean result = false;
        if (mQueue.size() > 0) {
            Context currentContext = mQueue.poll();
            MbsLogManager.logD(String.format("=======================%s loading remove=====================", currentContext.toString()));
            result = true;
        }
        handler.sendEmptyMessageDelayed(MESSAGE_DISMISS, 100);
        CcbUtils.printCallStack();
        return result;
    }

    /**
     * 隐藏Loading
     */
    public synchronized void dismissLoadingDialogImmediatly(Context context) {
        // Closes at once only when the given context owns the single outstanding show; otherwise
        // it falls back to the delayed path.
        if (mQueue.size() == 1) {
            Context currentContext = mQueue.peek();
            if (currentContext == context) {
                mQueue.poll();
                MbsLogManager.logI("dismissLoadingDialogImmediatly, context : " + context);
                dismiss();
                return;
            }
        }
        dismissLoading();
    }

    public synchronized void dismiss() {
        // A show still waiting for the main looper is dropped too, so it cannot open the dialog
        // after this close; the shows it closes leave the queue, so they cannot keep a later
        // loading open after its dismissLoading.
        handler.removeMessages(MESSAGE_SHOW);
        mQueue.clear();
        if (dlg != null) {
            handler.removeMessages(MESSAGE_COUNTDOWN);
            dlg.dismiss();
            dlg.cancel();
            // Cleared so the next MESSAGE_SHOW builds a new dialog.
            dlg = null;
            MbsLogManager.logD("======================= dismiss loading dialog=====================");
        }
    }

    private void printQueue() {
        for (Context context : mQueue) {
            MbsLogManager.logD("======mQueue loading======" + context.toString());
        }
    }

    //点击返回键时关闭加载dialog并关闭进行中的任务
    private DialogInterface.OnKeyListener mCancelKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Consumes the back key only when the controller allows shutdown. Otherwise it returns
            // false, and because the dialog is not cancelable it stays open.
            boolean back = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (CcbRequestController.getInstance().canShutDownRequest()) {
                    // Sent without obj, so the reset is not forced.
                    handler.sendEmptyMessageAtTime(MESSAGE_RESET, 0);
                    back = true;
                }
            }
            return back;
        }
    };

    /**
     * Shows with the default timeout and the top activity, then replaces the back-key listener
     * with keyListener.
     */
    public synchronized void show(Context context, final DialogInterface.OnKeyListener keyListener) {
        showLoading(-1);
        // dlg is set only when MESSAGE_SHOW is handled, so the listener is set on the main looper
        // after it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dlg != null) {
                    dlg.setOnKeyListener(keyListener);
                }
            }
        });
    }

    public boolean isShow() {

        return null != dlg ? dlg.isShowing() : false;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * When a context has been set, closes the dialog and drops pending messages and queued shows.
     */
    public void clearContext() {
        if (mContext != null) {
            reset();
        }
    }
}
