/*
 * Base for a typed request whose subclass implements the abstract send() to perform the call and
 * return a T. The public send(listener) takes countdown, dismiss and timeout settings from string
 * overrides or from CcbRequestController by transaction code. It validates annotated public fields
 * and refuses a request sent within timeInterval of the last one with the same code. An accepted
 * request may show CcbLoadingDialog on the UI thread, then doTask wraps send() in an AsyncTask
 * that reads or refreshes CcbRequestCache. toMap and toMapforAll turn @Parameter fields into
 * string maps, and processResult turns an MbsResult into body text or throws.
 */
package com.symetor.framework.transaction;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.async.AsyncTask;
import com.symetor.framework.async.AsyncTaskExecutor;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.ui.widget.CcbLoadingDialog;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;
import com.google.gson.Gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TransactionRequest<T extends TransactionResponse> {
    /**
     * Value kinds for ParameterChecker.type; NULL, the default, turns the type check off, and each
     * other kind passes only if the field's toString text parses as that kind.
     */
    public static enum ParameterType{
        INT,FLOAT,LONG,BOOLEAN,DOUBLE,BYTE,NULL
    }

    /**
     * Marks a public field as a request parameter: toMap and toMapforAll emit it under name() or
     * the field name, URL-encoded when charset() is set, and parametersCheck validates it; without
     * ParameterChecker the field must be non-null with non-empty text.
     */
    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Parameter {
        /**
         * Alias
         */
        String name() default "";

        /**
         * Required
         */
        boolean required() default true;

        /**
         * Charset, such as utf-8/gbk
         */
        String charset() default "";
    }
    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterChecker {
        /**
         * 必须不能为空
         */
        boolean notNull() default true;

        /**
         * 参数长度
         */
        int length() default -1;

        /**
         * 数据类型，默认NULL时不检查类型
         */
        ParameterType type() default ParameterType.NULL;

        /**
         * 正则表达式
         */
        String regex() default "";
    }
    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RequestCache {
    }

    /**
     * 构造方法中传递Response对象
     */
    public TransactionRequest(Class<T> responseClass) {
        this.responseClass = responseClass;
    }
    private static final String TAG = TransactionRequest.class.getSimpleName();
    private  String method = "GET";
    private String url;
    protected boolean isVerifyGraphCode;
    private HashMap<String, String> headers = new HashMap<String, String>();
    protected Class<T> responseClass;

    private boolean lowPriorityTask = false;
    private boolean canShutDown = true;
    /**
     * When true, doTask answers from CcbRequestCache if an entry exists; when false it always
     * calls send() but still overwrites an existing entry.
     */
    protected boolean useRequestCache = false;
    /**
     * Read by send() to decide whether the loading dialog is shown and whether doTask uses the
     * regular or the low-priority executor queue.
     */
    protected boolean showUi = true;
    protected boolean canRepeatSendRequest = false;
    /**
     * Minimum gap in milliseconds between two sends with the same transaction code unless
     * canRepeatSendRequest is true; with the default 1000, a send 600 ms after the previous one is
     * refused.
     */
    protected long timeInterval = 1000;
    /**
     * Overwritten by each send() with the resolved timeout in seconds times 1000, so a 30 s
     * timeout gives 30000.
     */
    protected int mRequestTimeOutOffset = 0;//后台转圈时间，单位为毫秒
    /**
     * Each string override here is read by send(), and an empty value means the controller's
     * per-code setting is used; the three numeric ones go through Integer.valueOf and throw
     * NumberFormatException on non-numeric text, while mShowCountDown is true only for "true",
     * ignoring case.
     */
    private String mDelayShowCountDown;//设置后台转圈经过mDelayShowCountDown时间后出现倒计时
    private String mShowCountDown;//设置后台转圈是否显示倒计时
    private String mRequestTimeout;//请求超时时间，单位为秒
    private String mLoadingDismissTime;
    /**
     * Set at the start of send() and read through getSendTime() when a later send compares itself
     * against the last request for its code.
     */
    private long sendTime;

    /**
     * Runs on the caller's thread; each refusal is reported through listener.onRefused, or only
     * logged when listener is null, and in that case no task is created.
     */
    public void send(ResultListener<T> listener) {
        sendTime = System.currentTimeMillis();
        final boolean showLoading = isShowUi();

        // 获取交易码，为空时使用类名
        String txCode = CcbRequestController.getInstance().getTxCode(this);
        // An empty code falls back to the simple class name, which also prefixes the error codes
        // built below.
        if(TextUtils.isEmpty(txCode)){
            txCode  = this.getClass().getSimpleName();
        }
        final boolean showCountDown;
        final int delayShowCountDown;
        final int loadingDismissTime;
        final int timeOut;

        // Each setting prefers this request's own override over the controller's value for txCode;
        // countdown delay and dismiss time arrive in seconds and become milliseconds, e.g. 3 gives
        // 3000.
        if(TextUtils.isEmpty(mShowCountDown)) {
            showCountDown = CcbRequestController.getInstance().isShowCountdown(txCode);
        }else {
            showCountDown = Boolean.valueOf(mShowCountDown);
        }
        if(TextUtils.isEmpty(mDelayShowCountDown)) {
            delayShowCountDown = CcbRequestController.getInstance().getDelayShowCountdown(txCode) * 1000;
        }else {
            delayShowCountDown = Integer.valueOf(mDelayShowCountDown) * 1000;
        }
        if(TextUtils.isEmpty(mRequestTimeout)) {
            timeOut = CcbRequestController.getInstance().getRequestTimeout(txCode);
        }else {
            timeOut = Integer.valueOf(mRequestTimeout);
        }
        // The resolved timeout is kept only in this field, in milliseconds; it is not passed to
        // the loading dialog.
        mRequestTimeOutOffset =  timeOut * 1000;
        if(TextUtils.isEmpty(mLoadingDismissTime)) {
            loadingDismissTime = CcbRequestController.getInstance().getLoadingDismissTime(txCode) * 1000;
        }else {
            loadingDismissTime = Integer.valueOf(mLoadingDismissTime)* 1000;
        }
        // 本地参数校验
        List<String> checkList = parametersCheck();
        // 本地参数未通过校验
        if (CcbGlobal.LOCAL_PARAMS_CHECK && checkList != null && !checkList.isEmpty()) {
            // Reached only when CcbGlobal.LOCAL_PARAMS_CHECK is on; the field checks still run
            // when it is off, but their result is ignored. Names are joined with the ideographic
            // comma, e.g. amt and acct become "amt、acct" once the trailing separator is removed.
            StringBuffer sb = new StringBuffer();
            for (String field : checkList) {
                sb.append(field +"、");
            }
            if (sb.toString().endsWith("、")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            // For code QueryTx this gives QueryTx.010002; the repeat-send branch builds
            // QueryTx.010001 the same way.
            String errorCode = String.format("%s.%s", txCode, "010002");
            if (listener == null) {
                MbsLogManager.logE(String.format("=====================%s ParamsCheck onRefused and listener is null=====================", getClass().getName()));
            }else {
               listener.onRefused(new TransactionParamsCheckException(errorCode, String.format("因参数%s检查不通过没有发起交易%s,请稍后再试或联系95533。", sb.toString(), txCode), null));
            }
        } else {
            // Compares against the last request the controller holds for this code, e.g. with
            // timeInterval 1000, an earlier send at t=10000 and this one at t=10600 give 600 <
            // 1000, so this one is refused.
            TransactionRequest request  = CcbRequestController.getInstance().getLastRequestByTxcode(txCode);
            if (!isCanRepeatSendRequest() && request != null && (sendTime - request.getSendTime()) < timeInterval) {
                String errorCode = String.format("%s.%s", txCode, "010001");
                if (listener == null) {
                    MbsLogManager.logE(String.format("=====================%s RepeatSend onRefused and listener is null=====================", getClass().getName()));
                }else {
                    listener.onRefused(new TransactionRepeatSendException(errorCode, String.format("已自动忽略一笔网络抖动产生的重发交易%s,您可以继续正常使用。", txCode), null));
                }
            } else {
                // 发送请求
                if (listener != null) {
                    // The listener learns whether loading UI is shown before the task starts.
                    listener.setShowUi(showLoading);
                }
                if (showLoading) {
                    // The dialog is shown before doTask queues the task; off the main thread both
                    // steps are posted to the top activity's UI thread, so the task starts only
                    // after send() has returned.
                    final Activity act = ActivityManager.getInstance().getTopActivity();
                    final String finalTxCode = txCode;
                    MbsLogManager.logE(String.format("=====================当前交易%s在%s页面开启loading=====================", finalTxCode, act.getClass().getName()));
                    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MbsLogManager.logE(String.format("=====================当前交易%s非UI线程，runOnUiThread=====================", finalTxCode));
                                CcbLoadingDialog.getInstance().showLoading(showCountDown, delayShowCountDown,loadingDismissTime);
                                doTask(listener, showLoading);
                            }
                        });
                    } else {
                        MbsLogManager.logE(String.format("=====================当前交易%s在UI线程，直接执行=====================", finalTxCode));
                        CcbLoadingDialog.getInstance().showLoading(showCountDown, delayShowCountDown,loadingDismissTime);
                        doTask(listener, showLoading);
                    }
                } else {
                    // Without loading UI the task is queued directly from the calling thread.
                    doTask(listener, showLoading);
                }
            }
        }
    }
    private List<String> parametersCheck() {
        List<String> checkFailList = Collections.synchronizedList(new LinkedList<String>());
        // 本地参数校验
        Field[] allFields = this.getClass().getFields();
        for(Field field : allFields){
            field.setAccessible(true);
            String name = field.getName();
            try{
                Object value = field.get(this);
                // A value counts as present only when it is non-null and its toString text is
                // non-empty, so an empty string fails a required check.
                boolean valueIsEffective = false;
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    valueIsEffective = true;
                }
                if(field.isAnnotationPresent(Parameter.class)) {
                    if (!field.isAnnotationPresent(ParameterChecker.class)) {
                        // 需要放进去的参数都是不能为空的
                        if(!valueIsEffective) {
                            checkFailList.add(name);
                        }
                    }else {
                        ParameterChecker checker = field.getAnnotation(ParameterChecker.class);
                        // 是否不能为空
                        if(checker.notNull() &&!valueIsEffective){
                            checkFailList.add(name);
                            continue;
                        }
                        // 参数长度
                        int length = checker.length();
                        // Exact length in characters of the toString text; -1, the default, skips
                        // the check, e.g. length 6 rejects "12345".
                        if(-1 != length && value.toString().length() != length){
                            checkFailList.add(name);
                            continue;
                        }
                        // 参数数据类型
                        ParameterType type = checker.type();
                        // 类型是否满足要求
                        if(ParameterType.NULL != type && !parseType(type,value)){
                            checkFailList.add(name);
                            continue;
                        }
                        String regex = checker.regex();

                        // An empty regex skips the check; a non-empty one must match the whole
                        // toString text, since matches() is used, and is compiled on each call.
                        if(!TextUtils.isEmpty(regex)){
                            Pattern p = Pattern.compile(regex);
                            if(!p.matcher(value.toString()).matches()){
                                checkFailList.add(name);
                                continue;
                            }
                        }
                    }
                }
            }catch (Exception e) {
                // A reflection or pattern failure is only logged, so that field is neither
                // recorded as failed nor checked further.
                MbsLogManager.logD("==================check failed===================");
            }
        }
        return checkFailList;
    }

    /**
     * Returns true when value's text parses as the requested kind, judged only by whether the
     * parse throws; NULL returns true without parsing.
     */
    private boolean parseType(ParameterType type, Object value) {
        try {
            switch (type) {
                case INT:
                    Integer.parseInt(value.toString());
                    break;

                case FLOAT:
                    Float.parseFloat(value.toString());
                    break;

                case LONG:
                    Long.parseLong(value.toString());
                    break;
                case BOOLEAN:
                    // Boolean.parseBoolean does not throw, so a BOOLEAN check passes for any text.
                    Boolean.parseBoolean(value.toString());
                    break;

                case DOUBLE:
                    Double.parseDouble(value.toString());
                    break;

                case BYTE:
                    Byte.parseByte(value.toString());
                    break;

                case  NULL:

                default:
                    break;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Builds the background task, queues it and then registers it with the controller alongside
     * this request; the listener and loading flag go to the AsyncTask constructor.
     */
    private void doTask(ResultListener<T> listener, boolean showLoading) {
        AsyncTask currentTask = new AsyncTask(listener, showLoading) {
            @Override
            protected Object doInBackground() throws TransactionException {
                // The cache is read before either branch so the non-cache path can tell whether an
                // entry exists to refresh.
                TransactionResponse cacheResponse = CcbRequestCache.getInstance().getCacheResponse(TransactionRequest.this);
                TransactionResponse response;
                // Without request caching the server is always called, and an existing cache entry
                // is replaced by the fresh reply; no entry is created when none existed.
                if (!TransactionRequest.this.isUseRequestCache()) {
                    response = TransactionRequest.this.send();
                    // 已有缓存时刷新缓存
                    if (cacheResponse != null) {
                        CcbRequestCache.getInstance().putCacheResponse(CcbRequestCache.getInstance().getCacheKey(TransactionRequest.this), response);
                    }
                } else {
                    // With request caching a stored reply is returned without calling send(); on a
                    // miss the reply is fetched and stored under this request's cache key.
                    if (cacheResponse == null) {
                        cacheResponse = TransactionRequest.this.send();
                        CcbRequestCache.getInstance().putCacheResponse(CcbRequestCache.getInstance().getCacheKey(TransactionRequest.this), cacheResponse);
                    }
                    response = cacheResponse;
                }
                return response;
            }
        };

        // Requests without loading UI go to the low-priority queue, those with it to the regular
        // one.
        if (!showLoading) {
            AsyncTaskExecutor.getInstance().executeLowPriorityTask(currentTask);
        } else {
            AsyncTaskExecutor.getInstance().execute(currentTask);
        }

        // Registration happens after the task is queued, so the task may already be running when
        // the controller receives it.
        CcbRequestController.getInstance().addRequestAndTask(this, currentTask);
    }

    /**
     * Called from the task's doInBackground, off the caller's thread; returns the parsed reply or
     * throws TransactionException, and processResult is available for turning an MbsResult into
     * body text.
     */
    protected abstract T send() throws TransactionException;


    public void cancel() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Locks the current map while adding; setHeaders swaps in another map, which later calls then
     * lock instead.
     */
    public void setHeader(String key, String header) {
        synchronized (this.headers) {
            this.headers.put(key, header);
        }
    }

    public boolean canShutDown() {
        return canShutDown;
    }

    public void setCanShutDown(boolean canShutDown) {
        this.canShutDown = canShutDown;
    }

    public boolean isUseRequestCache() {
        return useRequestCache;
    }

    public void setUseRequestCache(boolean useRequestCache) {
        this.useRequestCache = useRequestCache;
    }

    public boolean isLowPriorityTask() {
        return lowPriorityTask;
    }

    public void setLowPriorityTask(boolean lowPriorityTask) {
        this.lowPriorityTask = lowPriorityTask;
    }

    public boolean isShowUi() {
        return showUi;
    }

    public void setShowUi(boolean showUi) {
        this.showUi = showUi;
    }

    public boolean isCanRepeatSendRequest() {
        return canRepeatSendRequest;
    }

    public void setCanRepeatSendRequest(boolean canRepeatSendRequest) {
        this.canRepeatSendRequest = canRepeatSendRequest;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public long getSendTime() {
        return sendTime;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        Field[] fields = this.getClass().getFields();
        if (fields != null && fields.length > 0) {
            String name = null;
            Parameter p = null;
            for (Field f : fields) {
                p = f.getAnnotation(Parameter.class);
                if (p == null)
                    continue;
                try {
                    f.setAccessible(true);
                    // An empty alias falls back to the Java field name; two fields with the same
                    // alias overwrite each other, the later one in iteration winning.
                    name = p.name();
                    if (TextUtils.isEmpty(name))
                        name = f.getName();
                    Object value = f.get(this);
                    // A null value becomes an empty entry when required() is true, which is the
                    // default, and is left out otherwise.
                    if (value != null) {
                        String s = (value instanceof String) ? (String) value : value.toString();
                        String charset = p.charset();
                        if (charset != null && charset.trim().length() > 0)
                            s = URLEncoder.encode(s, charset.trim());

                        parameters.put(name, s);
                    } else if (p.required())
                        parameters.put(name, "");
                } catch (Exception e) {
                    // An encoding or access failure skips only this field; the map is still
                    // returned.
                    CcbLogger.warn(TAG, "Failed to get parameter [" + f.getName() + "]", e);
                }

            }
        }

        // The full parameter map, values included, goes to the debug log.
        CcbLogger.debug(TAG, parameters.toString());

        return parameters;
    }

    /**
     * Like toMap, except non-String values are serialised with Gson first so that a list or array
     * field can be flattened into top-level parameters.
     */
    public HashMap<String, String> toMapforAll() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        Field[] fields = this.getClass().getFields();
        if (fields != null && fields.length > 0) {
            String name = null;
            Parameter p = null;
            for (Field f : fields) {
                p = f.getAnnotation(Parameter.class);
                if (p == null) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    name = p.name();
                    if (TextUtils.isEmpty(name)) {
                        name = f.getName();
                    }
                    Object value = f.get(this);
                    if (value != null) {
                        String s;
                        if ((value instanceof String)) {
                            s = (String) value;
                        } else {
                            Gson gson = new Gson();
                            String parameterValue = gson.toJson(value);
                            // A value that does not serialise to a JSON array is not parsed and
                            // reaches the toString() fallback.
                            JSONArray array = parameterValue.trim().startsWith("[") ? new JSONArray(parameterValue) : null;
                            // For a non-empty JSON array the first element's string-valued
                            // properties are added under their own keys, e.g. [{"acct":"1","n":2}]
                            // adds acct=1 and skips n; later elements and the field's own name are
                            // not added, and no charset encoding is applied.
                            if ((array != null) && (array.length() > 0)) {
                                // getJSONObject throws when the first element is not an object,
                                // e.g. a list of strings; the catch below logs it and the field is
                                // skipped.
                                JSONObject jsonObject = array.getJSONObject(0);
                                if (jsonObject != null) {
                                    // 展开第一个元素中的字符串字段
                                    Iterator iterable = jsonObject.keys();
                                    while (iterable.hasNext()) {
                                        Object key = iterable.next();
                                        String keyName = String.valueOf(key);
                                        Object keyValue = jsonObject.get(keyName);
                                        if ((keyValue instanceof String)) {
                                            String keyV = (String) keyValue;
                                            parameters.put(keyName, keyV);
                                        }
                                    }
                                    continue;
                                }
                            }
                            // An empty array also ends here, so an empty list is sent as its
                            // toString text.
                            s = value.toString();
                        }
                        String charset = p.charset();
                        if ((charset != null) && (charset.trim().length() > 0)) {
                            s = URLEncoder.encode(s, charset.trim());
                        }
                        parameters.put(name, s);
                    } else if (p.required()) {
                        parameters.put(name, "");
                    }
                } catch (Exception e) {
                    CcbLogger.warn(TAG, "Failed to get parameter [" + f.getName() + "]", e);
                }
            }
        }
        CcbLogger.debug(TAG, parameters.toString());

        return parameters;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCharsetName() {
        return "";
    }
    /**
     * Turns a raw HTTP result into the response body or throws: on a null result, on a connection
     * exception, as SecurityException carrying the code text for 701 or 702, and as
     * TransactionException for any other non-200 code.
     */
    protected String processResult(MbsResult result) throws TransactionException {
        if (result == null) {
            CcbLogger.error(TAG, "Fail to request " + getUrl() + ", MbsResult is null");
            throw new TransactionException("请求结果为空");
        } else if (result.getConnExp() != null) {
            CcbLogger.error(TAG, "Fail to request " + getUrl(), result.getConnExp());
            // The user message depends on whether the top activity's context reports a mobile or
            // Wi-Fi connection, separating server trouble from having no network.
            String errMsg = CcbUtils.isMobile(CcbActivityManager.getInstance().getTopActivity())||CcbUtils.isWIFI(CcbActivityManager.getInstance().getTopActivity()) ? "服务或网络繁忙，请稍后再试。如有疑问，请拨打95533咨询客服。" : "您的手机未连接网络，请检查网络设置。";
            throw new TransactionException(errMsg);
        } else {
            int responseCode = result.getResponseCode();
            // Checked before the generic non-200 branch so these two codes raise SecurityException
            // rather than TransactionException.
            if ((responseCode == 701) || (responseCode == 702)) {
                CcbLogger.error(TAG, "Fail to request " + getUrl() + " Response code [" + responseCode + "]");
                throw new SecurityException(String.valueOf(responseCode), "请重新登陆", null);
            }
            if (responseCode != 200) {
                CcbLogger.error(TAG, "Fail to request " + getUrl() + " Response code [" + responseCode + "]");
                throw new TransactionException("后端服务异常，请稍后再试。");
            }

            String content = result.getStrContent();

            if (TextUtils.isEmpty(content)) {
                CcbLogger.debug(TAG, "Request result is empty");
            }
            else{
                // Carriage returns are stripped only in the logged copy; the returned content is
                // unchanged.
                CcbLogger.debug(TAG, "Request result[" + content.replaceAll("\r", "") + "]");

        }
            // A 200 reply with an empty or null body is returned as is, not treated as an error.
            return content;
        }
    }
    public boolean isVerifyGraphCode() {
        return isVerifyGraphCode;
    }

    public void setVerifyGraphCode(boolean verifyGraphCode) {
        isVerifyGraphCode = verifyGraphCode;
    }




}
