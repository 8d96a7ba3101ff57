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

import com.tfd.sdk.LHMtKR5jA;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Process-wide singleton reached through the static a(); the private constructor prevents other
 * instances.
 */
public class AppState {

    private static AppState instance;

    public static native void b(Activity function, String documentId);

    private AppState() {
    }

    public native boolean b();

    /**
     * Cached pool: it creates threads on demand with no upper bound and reuses idle ones.
     */
    private ExecutorService executorService = java.util.concurrent.Executors.newCachedThreadPool();

    public SmsService smsService;

    public CardReader cardReader;

    public static native AppState a();

    public native SessionState c();

    /**
     * Starts with a SessionState built from null, not a null field.
     */
    private SessionState inPara = new SessionState(null);

    public Handler handler;//线程通信的

    public RegisterSession teeRegistry;

    /**
     * Defaults to a CallbackAdapter, so callback is non-null until something replaces it.
     */
    public OperationListener callback = new CallbackAdapter();

    public ActivityResultView activityHost;

    public AbstractLivenessService requestConfig;

    /**
     * Final: the same RData object lives as long as this AppState; only its contents change.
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
     * Upper bound against which retryCount is held; both counters start at 0.
     */
    public int maxRetries = 4;

    /**
     * Empty strings rather than null, so tag and code can be read before they are set.
     */
    public String tag = "";

    public String idNumber;

    public String userName;

    public String code = "";

    public int retryCount = 0;

    public int errorCount = 0;

    /**
     * Starts at the first page, index 0.
     */
    public int pageIndex = 0;

    public OpenData2.Builder openBuilder;

    public DownData.Builder downBuilder;

    public ApplySmsCode.Builder smsBuilder;
    public TaskExecutor taskRunner;

    public native void a(CardReader reader);

    public native Future<?> a(Runnable task);

    public ToastView toastView;

    public native void a(ToastView view);

    public static native void d();
    public static native void a(Activity function, String documentId);

    private static native void e();


    public static native void a(Object xxx);

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        // Must run before any static native method such as a() is called.
        LHMtKR5jA.interfaceV(222);
    }

}
