/*
 * Shared state of the opening flow: services, listeners, builders, counters and the loading and
 * finished flags read by isRunning(). Callers set the public fields directly. reset() clears only
 * the per-session fields. finishOpened and finishFailed mark the flow finished, report to the
 * listeners and finish the activity. submit runs background work on a TaskExecutor when one is set
 * and on the internal cached pool otherwise. setListener places one object in the first listener
 * slot whose type it matches.
 */
package cn.galtatix.lib_open.ui.controller;

import android.app.Activity;
import android.os.Handler;

import cn.galtatix.lib_open.session.SessionState;
import cn.galtatix.lib_open.callback.CallbackAdapter;
import cn.galtatix.lib_open.callback.OperationListener;
import cn.galtatix.lib_open.liveness.AbstractLivenessService;
import cn.galtatix.lib_open.teeregctid.RegisterSession;
import cn.galtatix.lib_open.teeregctid.bean.RData;
import cn.galtatix.lib_open.teeregctid.bean.ResultModel;
import cn.galtatix.lib_open.ui.activity.ActivityResultView;
import cn.galtatix.lib_open.ui.nfc.NfcLifecycle;
import cn.galtatix.lib_open.ui.callback.CardReader;
import cn.galtatix.lib_open.ui.callback.SessionCallback;
import cn.galtatix.lib_open.ui.callback.TaskExecutor;
import cn.galtatix.lib_open.ui.callback.ToastView;
import cn.galtatix.lib_open.ui.status.OpenStatusBack;
import cn.miletro.network.api.client.ApiClient;
import cn.miletro.network.sms.SmsService;
import cn.miletro.openctid_lib.beans.ApplySmsCode;
import cn.miletro.openctid_lib.beans.DownData;
import cn.miletro.openctid_lib.beans.OpenData2;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Process-wide singleton reached through the static getInstance(); the private constructor prevents other
 * instances.
 */
public class AppState {

    /** Messages of the flow's status handler. */
    public static final int MSG_STEP = 1;
    public static final int MSG_SUCCESS = 2;
    public static final int MSG_FAILED = 3;
    public static final int MSG_LIVENESS_DONE = 5;
    public static final int MSG_AUTH_CODE = 6;
    /** Statuses handed to OpenStatusBack.openStatus. */
    public static final int STATUS_OPENED = 0;
    public static final int STATUS_FAILED = 1;
    private static AppState instance;

    /**
     * Sets finished and clears loading, so isRunning() becomes false before any listener is
     * notified.
     */
    public static void finishFailed(Activity activity, String documentId) {
        AppState state = getInstance();
        state.finished = true;
        state.loading = false;
        if (state.statusBack != null) {
            state.statusBack.openStatus(STATUS_FAILED);
        }
        // callback starts as a CallbackAdapter, so this call needs a non-null callback; it reports
        // "fail" with the document id, while statusBack only receives STATUS_FAILED.
        state.callback.obtainCtid(activity, "fail", documentId);
        if (activity != null) {
            activity.finish();
        }
    }

    private AppState() {
    }

    /**
     * True only while loading is set and no finish has run; both finish methods set finished and
     * clear loading.
     */
    public boolean isRunning() {
        return loading && !finished;
    }

    /**
     * Created with the instance; the cached pool makes threads on demand and reuses idle ones.
     */
    private ExecutorService executorService = java.util.concurrent.Executors.newCachedThreadPool();

    public SmsService smsService;

    public CardReader cardReader;

    public static AppState getInstance() {
        // The unlocked first check avoids taking the lock once the instance exists; createInstance
        // checks again under the class lock.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public SessionState getSessionState() {
        return inPara;
    }

    /**
     * reset() replaces it with a new empty SessionState; getSessionState returns whichever one is
     * current.
     */
    private SessionState inPara = new SessionState(null);

    public Handler handler;//线程通信的

    public RegisterSession teeRegistry;

    public OperationListener callback = new CallbackAdapter();

    public ActivityResultView activityHost;

    public AbstractLivenessService livenessService;

    /**
     * final, so reset() keeps the same RData object and does not clear it.
     */
    public final RData data = new RData();

    public ApiClient apiClient;

    public ResultModel result;

    public boolean loading = false;

    public boolean finished = false;

    public NfcLifecycle nfcLifecycle;

    public SessionCallback codeInput;

    public OpenStatusBack statusBack;

    /**
     * reset() leaves this untouched, so a changed limit persists across sessions.
     */
    public int maxRetries = 4;

    public String tag = "";

    public String idNumber;

    public String userName;

    public String code = "";

    public int retryCount = 0;

    public int errorCount = 0;

    public int pageIndex = 0;

    public OpenData2.Builder openBuilder;

    public DownData.Builder downBuilder;

    public ApplySmsCode.Builder smsBuilder;
    public TaskExecutor taskRunner;

    public void setCardReader(CardReader reader) {
        cardReader = reader;
    }

    public Future<?> submit(Runnable task) {
        // With a TaskExecutor set, the task is handed off and null is returned, so the caller
        // cannot wait on or cancel it; otherwise the pool's Future comes back.
        if (taskRunner != null) {
            taskRunner.execute(task);
            return null;
        }
        return executorService.submit(task);
    }

    public ToastView toastView;

    public void setToastView(ToastView view) {
        toastView = view;
    }

    /**
     * Clears per-session values only; services, listeners, handler, builders, cardReader, data and
     * maxRetries are kept.
     */
    public static void reset() {
        AppState state = getInstance();
        state.inPara = new SessionState(null);
        state.result = null;
        state.loading = false;
        state.finished = false;
        state.tag = "";
        state.code = "";
        state.idNumber = null;
        state.userName = null;
        state.retryCount = 0;
        state.errorCount = 0;
        state.pageIndex = 0;
    }
    /**
     * Success path: statusBack gets STATUS_OPENED and then the document id with the stored
     * idNumber; callback is not invoked here.
     */
    public static void finishOpened(Activity activity, String documentId) {
        AppState state = getInstance();
        state.finished = true;
        state.loading = false;
        if (state.statusBack != null) {
            state.statusBack.openStatus(STATUS_OPENED);
            state.statusBack.obtainCtid(documentId, state.idNumber);
        }
        if (activity != null) {
            activity.finish();
        }
    }

    private static void createInstance() {
        // The second null check under the lock ensures that two threads passing getInstance's
        // check together still create one instance.
        synchronized (AppState.class) {
            if (instance == null) {
                instance = new AppState();
            }
        }
    }


    /**
     * Checked in order, so an object implementing several of these interfaces fills only the first
     * matching slot; any other type is ignored.
     */
    public static void setListener(Object listener) {
        AppState state = getInstance();
        if (listener instanceof OperationListener) {
            state.callback = (OperationListener) listener;
        } else if (listener instanceof OpenStatusBack) {
            state.statusBack = (OpenStatusBack) listener;
        } else if (listener instanceof ToastView) {
            state.toastView = (ToastView) listener;
        }
    }


}
