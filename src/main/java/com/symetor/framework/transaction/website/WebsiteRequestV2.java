/*
 * Builds second-generation website transaction requests as GET URLs and either sends them or, when
 * the cache flag is set, reads a canned JSON response from assets. Both paths first construct a
 * RequestBuilder, which stamps the plain and the encrypted parameter blocks with one reqTime. That
 * time comes from a server-time sync or, for WebView URLs, the local clock. append() then copies
 * this object's public @Parameter fields into the encrypted block, and toGet() encrypts it into
 * ccbParam and puts the request URL in front. The server time is fetched under a class-wide lock,
 * after a cookie-refresh GET, and only while ServerCacheManager reports it uninitialized. Parsing
 * goes to a fresh responseClass instance. Failures either throw TransactionException or, for a
 * RunUiThreadResultListener caller, go to that listener.
 */
package com.symetor.framework.transaction.website;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.ServerCacheManager;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 * 二代网站类请求，包含正常的网络请求与读取本地模拟报文的情况。
 * </pre>
 */
public class WebsiteRequestV2<T extends CcbBaseTransactionResponse> extends TransactionRequest<T> {
    /**
     * SAFE_LIB_APP_NAME and SAFE_LIB_SEC_VERSION are final but assigned in the static block, from
     * the application context and EbsSafeManager. All four values are written into both the plain
     * and the encrypted parameter blocks.
     */
    private static final String SAFE_LIB_APP_NAME;
    private static final String SAFE_LIB_SYS_CODE = "0760";
    private static final String SAFE_LIB_SEC_VERSION;
    private static final String SAFE_LIB_MP_CODE = "01";

    /**
     * Both URLs are built from the host when the instance is created. The cookie-refresh URL is
     * requested before each server-time sync and whenever a response parser sees one of its cookie
     * error codes.
     */
    private String REFRESHING_COOKIE_URL = CcbAddress.getHOST_CCBCOM() + "/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=100119&USERID=&SKEY=";
    private String SYNCHRONIZING_SERVER_TIME_URL = CcbAddress.getHOST_CCBCOM() + "/tran/WCCMainPlatV5?CCB_IBSVersion=V5&isAjaxRequest=true&SERVLET_NAME=WCCMainPlatV5&TXCODE=ZX2005";

    /**
     * RequestBuilder looks for CCB_IBSVersion and SERVLET_NAME in this base URL, so that it does
     * not add them a second time.
     */
    protected String urlPrefix = CcbAddress.getHOST_CCBCOM() + "/tran/WCCMainPlatV5";

    private static final String TAG = WebsiteRequestV2.class.getSimpleName();

    /**
     * Recomputed at the start of every send(). getTime() and refreshCookie() use it to choose
     * between throwing and notifying the listener.
     */
    protected boolean isUiThreadListener = false; // 被回调方法是否在UIThread里，每个请求必须记住回调方法所在线程，并做适应处理

    /**
     * These are shared browser-style headers, filled once. get() copies them into a new map for
     * each request, and getHeaders() entries with the same key then replace them.
     */
    private static final HashMap<String, String> HEADER = new HashMap<String, String>();

    private boolean isCache;// 是否读取缓存报文,默认为false,读取网络报文；true,读取缓存

    private ResultListener mResultListener;// 返回请求结果

    private String txCode;

    /**
     * The response parsers set this after one cookie refresh and resend, so a second cookie-error
     * response does not trigger another resend.
     */
    private volatile boolean hasCookieRefresh = false;

    /**
     * Written into the encrypted block as APPVERSION, and read when each RequestBuilder is
     * constructed.
     */
    protected String APPVERSION = CcbGlobal.CCB_MBC_VERSION;

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean isCache) {
        this.isCache = isCache;
    }

    /**
     * Package-private so that the response classes in this package can mark the single retry.
     */
    void setCookieRefresh(boolean hasCookieRefresh) {
        this.hasCookieRefresh = hasCookieRefresh;
    }

    boolean hasCookieRefresh() {
        return hasCookieRefresh;
    }

    static {
        HEADER.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
        HEADER.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        HEADER.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:14.0) Gecko/20100101 Firefox/14.0.1");
        HEADER.put("Accept-Charset", "GBK,utf-8,ZHS16GBK;q=0.7,*;q=0.3");

        // The package name is read at class load, so CcbContextUtils must already hold a context
        // before this class is first touched.
        SAFE_LIB_APP_NAME = CcbContextUtils.getCcbContext().getApplicationContext().getPackageName();
        SAFE_LIB_SEC_VERSION = EbsSafeManager.getVersion();
    }

    /**
     * setUrl takes the value urlPrefix holds while this constructor runs. A subclass that
     * reassigns urlPrefix afterwards must call setUrl itself.
     */
    public WebsiteRequestV2(Class<T> responseClass) {
        super(responseClass);
        setUrl(urlPrefix);
    }

    /**
     * @param listener
     */
    public void send(ResultListener<T> listener) {
        // The listener is stored before super.send(), which may run send() at once or on another
        // thread, so send() always sees this send's listener.
        mResultListener = listener;
        super.send(listener);
    }

    /**
     * 实现具体类发送报文的实现
     *
     * @return
     * @throws TransactionException
     */
    @Override
    protected T send() throws TransactionException {
        isUiThreadListener = mResultListener instanceof RunUiThreadResultListener;
        MbsResult result;
        // The builder is constructed before the cache check, so even cache mode may refresh the
        // cookie and sync the server time through getTime().
        RequestBuilder builder = new RequestBuilder(getTxCode());
        // Gathers this request's own @Parameter fields into the block that toGet() will encrypt.
        append(builder.inside, this);
        if (isCache) {
            // In cache mode a successful 200 result is faked, and its content comes from an asset.
            // For example, txCode "A1" reads txcode/txcode_A1.simu.json.
            result = new MbsResult(true);
            result.setResponseCode(200);
            if (TextUtils.isEmpty(txCode)) {
                throw new IllegalArgumentException("txCode" + txCode + "为空");
            }
            String fileName = "txcode/txcode_" + getTxCode() + ".simu.json";
            MbsLogManager.logV("模拟数据=asset/" + fileName);
            InputStream is = CcbUtils.asset_getFile(fileName);
            if (is == null) {
                throw new RuntimeException("模拟数据 " + fileName + " 不存在");
            } else {
                // If reading the stream fails, the stack trace is printed and the result goes on
                // to parsing without setString having been called.
                String resultString = null;
                try {
                    resultString = CcbUtils.stream_2String(is, null);
                    result.setString(resultString);
                    MbsLogManager.logD(builder.toString().replace("\r\n", "\n"));
                    MbsLogManager.logD(result.toString().replace("\r\n", "\n"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Any failure while encrypting, building the URL or performing the GET is caught
                // below.
                String url = builder.toGet();
                result = get(url);
            } catch (Exception e) {
                MbsLogManager.logE("================报文组装出错=========\n" + e.toString());
                // A UI-thread listener receives its default error callback, and send() returns
                // null instead of throwing.
                if (mResultListener instanceof RunUiThreadResultListener) {
                    ((RunUiThreadResultListener) mResultListener).handleInnerDefaultException();
                    return null;
                } else {
                    throw new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打95533咨询客服。");
                }
            }
        }

        try {
            // A new response instance parses the result. A failure that is not a
            // TransactionException is rewrapped with only its message.
            return (T) responseClass.newInstance().parseResult(result, this, txCode, mResultListener);
        } catch (Exception e) {
            if (e instanceof TransactionException) {
                throw (TransactionException) e;
            } else {
                throw new TransactionException(e.getMessage());
            }
        }
    }

    public String getTxCode() {
        return txCode;
    }

    public void setTxCode(String txCode) {
        this.txCode = txCode;
    }

    /**
     * Sync steps: refresh the cookie, GET the time URL, read M_TIME from the JSON body and store
     * it. The check sits inside the class lock, so concurrent requests perform only one sync. With
     * a UI listener, a failure is reported and 0 is returned, which makes reqTime 0.
     */
    private long getTime() throws TransactionException {

        synchronized (WebsiteRequestV2.class) {
            if (!ServerCacheManager.getInstance().isServerTimeInitialized()) {
                refreshCookie();
                String url = SYNCHRONIZING_SERVER_TIME_URL;
                try {
                    String result = get(url).getStrContent();
                    JSONObject jResult = new JSONObject(result);
                    long time = jResult.getLong("M_TIME");
                    ServerCacheManager.getInstance().setServerTime(time);
                } catch (Exception e) {
                    TransactionException e1 = new TransactionException("获取服务器时间失败，请稍后重试");
                    e1.setCode(txCode);
                    if (!isUiThreadListener) {
                        throw e1;
                    } else {
                        // 返回默认时间
                        ((RunUiThreadResultListener) mResultListener).handleInnerTransException(e1);
                        return 0;
                    }
                }
            }
        }
        // Read outside the lock; the value is whatever ServerCacheManager currently holds.
        return ServerCacheManager.getInstance().getServerTime();
    }

    /**
     * The response body is ignored; only whether the GET throws matters. With a UI listener, a
     * failure is reported and the method returns normally, so the caller carries on.
     */
    void refreshCookie() throws TransactionException {
        String url = REFRESHING_COOKIE_URL;
        try {
            get(url);
        } catch (Exception e) {
            TransactionException e1 = new TransactionException("刷新Cookie失败，请稍后重试");
            e1.setCode(txCode);
            if (!isUiThreadListener) {
                throw e1;
            } else {
                ((RunUiThreadResultListener) mResultListener).handleInnerTransException(e1);
            }
        }
    }

    /**
     * The socket timeout is overridden only when mRequestTimeOutOffset is non-zero. Headers are
     * merged shared-first, so per-request headers win on the same key.
     */
    private MbsResult get(String url) throws TransactionException {
        MbsRequest mbsRequest = new MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
        if (mRequestTimeOutOffset != 0) {
            mbsRequest.soTimeOut = mRequestTimeOutOffset;
        }
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.putAll(HEADER);
        headers.putAll(getHeaders());
        mbsRequest.setHeader(headers);
        mbsRequest.setUrl(url);
        mbsRequest.setMethod("GET"); // TODO 若需要设置POST，那修改这里
        MbsResult mbsResult = mbsRequest.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBWEBSITE);

        return mbsResult;
    }

    /**
     * 组装参数到字符串里
     *
     * @param sb        被添加参数的 字符串
     * @param parameter 被提取参数的 对象
     */
    protected void append(StringBuilder sb, Object parameter) {
        // getFields() returns only public fields, inherited ones included, so an @Parameter
        // annotation on a non-public field is never read.
        Field[] fields = parameter.getClass().getFields();
        if (fields == null || fields.length == 0) {
            return;
        }
        for (Field f : fields) {
            Parameter p = f.getAnnotation(Parameter.class);
            if (p == null) {
                continue;
            }
            try {
                f.setAccessible(true);
                String name = p.name();
                // An empty annotation name falls back to the Java field name.
                if (TextUtils.isEmpty(name)) {
                    name = f.getName();
                }
                Object value = f.get(parameter);
                // A null required field still writes "name=" (for example "&ACC="), while a null
                // optional field writes nothing.
                if (value == null) {
                    if (p.required()) {
                        if (sb.length() > 0) {
                            sb.append("&");
                        }
                        sb.append(name).append("=");
                    }
                    continue;
                }
                CcbLogger.debug(TAG, name + ":=[" + value.getClass().getSimpleName() + "]");
                // List string items are each appended as a separate "name=value" pair, separated
                // by "&".
                if (value instanceof List) {
                    List values = (List) value;
                    for (Object v : values) {
                        if (v == null) {
                            continue;
                        }
                        if (v instanceof String) {
                            String param = (String) v;
                            String charset = p.charset();
                            // Values are URL-encoded only when the annotation gives a non-blank
                            // charset; otherwise they are appended as they are.
                            if (charset != null && charset.trim().length() > 0) {
                                param = URLEncoder.encode(param, charset.trim());
                            }
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(name).append("=").append(param);
                        } else {
                            // Non-string list items are expanded recursively, so their public
                            // @Parameter fields are added to the same string.
                            append(sb, v);
                        }
                    }
                } else {
                    if (value instanceof TransactionRequest) {
                        // A nested TransactionRequest is flattened into the same block instead of
                        // being written through toString().
                        append(sb, value);
                    } else {
                        String s;
                        if (value instanceof String) {
                            s = (String) value;
                        } else {
                            s = value.toString();
                        }
                        String charset = p.charset();
                        if (charset != null && charset.trim().length() > 0) {
                            s = URLEncoder.encode(s, charset.trim());
                        }
                        if (sb.length() > 0) {
                            sb.append("&");
                        }
                        sb.append(name).append("=").append(s);
                    }
                }
            } catch (Exception e) {
                // A failing field is logged and skipped, and the remaining fields continue. For a
                // List, items appended before the failure stay in the string.
                CcbLogger.warn(TAG, "Failed to get parameter [" + f.getName() + "]", e);
            }
        }
    }

    /**
     * 提供该方法，用于获取完整的Url
     *
     * @return 完整的Url
     * @throws TransactionException
     */
    public String getFullUrl() throws TransactionException {
        // Builds the same URL as send() does, including any server-time sync, but does not send
        // it.
        RequestBuilder builder = new RequestBuilder(getTxCode());
        append(builder.inside, this);
        return builder.toGet();
    }

    /**
     * 构建最终发送给server的url
     */
    private volatile boolean useLocalTime = false;// 用于WebView, 使用本地时间

    /**
     * useLocalTime is read by the RequestBuilder constructor. The finally block resets it even
     * when building throws, so later send() calls use server time again.
     */
    public String buildWebViewUrl() throws TransactionException {
        useLocalTime = true;
        try {
            RequestBuilder builder = new RequestBuilder(getTxCode());
            append(builder.inside, this);
            return builder.toGet();
        } finally {
            useLocalTime = false;
        }
    }

    /**
     * Non-static inner class, so it reads the enclosing request's URL, useLocalTime, APPVERSION
     * and getTime().
     */
    public class RequestBuilder {

        private final static String TAG = "RequestBuilder";
        /**
         * 对于二代网站，报文非加密部分
         */
        private StringBuilder outside = null;
        /**
         * 对于二代网站，需要把报文部分加密，参数名为ccbParam
         */
        private StringBuilder inside = null;

        /**
         * For the default base URL, outside starts
         * "?CCB_IBSVersion=V5&isAjaxRequest=true&SERVLET_NAME=WCCMainPlatV5&TXCODE=…". If the URL
         * already contains "?CCB_IBSVersion", outside begins at "&isAjaxRequest" and extends the
         * existing query.
         */
        public RequestBuilder(String txCode) throws TransactionException {
            long time;
            if (!useLocalTime) { // 获取服务器时间
                time = getTime();
            } else {
                time = System.currentTimeMillis();
            }
            outside = new StringBuilder();
            if (!getUrl().contains("?CCB_IBSVersion")) {
                outside.append("?CCB_IBSVersion=V5");
            }
            outside.append("&isAjaxRequest=true");
            if (!getUrl().contains("SERVLET_NAME")) {
                outside.append("&SERVLET_NAME=WCCMainPlatV5");
            }
            outside.append("&TXCODE=").append(txCode);
            outside.append("&SYS_CODE=").append(SAFE_LIB_SYS_CODE);
            outside.append("&SEC_VERSION=").append(SAFE_LIB_SEC_VERSION);
            outside.append("&MP_CODE=").append(SAFE_LIB_MP_CODE);
            outside.append("&APP_NAME=").append(SAFE_LIB_APP_NAME);
            outside.append("&").append("reqTime=").append(time);

            inside = new StringBuilder();
            inside.append("APPFLAG=01");
            inside.append("&APPVERSION=").append(APPVERSION);
            inside.append("&APPPLATFORM=01");
            inside.append("&APP_NAME=").append(SAFE_LIB_APP_NAME);
            inside.append("&MP_CODE=").append(SAFE_LIB_MP_CODE);
            inside.append("&SEC_VERSION=").append(SAFE_LIB_SEC_VERSION);
            inside.append("&SYS_CODE=").append(SAFE_LIB_SYS_CODE);
            inside.append("&").append("reqTime=").append(time);
        }

        /**
         * Mutates outside, so call it only once per builder: a second call would append another
         * ccbParam and put the URL in front again.
         */
        public String toGet() {
            outside.append("&ccbParam=");

            // The bytes use the platform default charset. UTF-8 is a required Java charset, so the
            // ignored catch does not fire.
            String ccbParamString = EbsSafeManager.getEncryptString(inside.toString().getBytes());
            try {
                ccbParamString = URLEncoder.encode(ccbParamString, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
            outside.append(ccbParamString);

            // The URL is inserted at the front only after the whole query has been built.
            outside.insert(0, getUrl());

            String url = outside.toString();
            // Only the URL, carrying the encrypted ccbParam, is written to the log.
            MbsLogManager.logI(String.format("url[%s]", url));
            CcbLogger.debug(TAG, String.format("url[%s]", url));
            return url;
        }

    }

}
