/*
 * Sends requests to the bank website through the CONNECTION_CCBWEBSITE connection and hands each
 * raw result to the response class's parseResult, along with the transaction code and the listener
 * stored by send(listener). When refreshCookieRequired is true, the first such send runs
 * refreshCookie() beforehand, a GET that uses the same headers. Each request carries the static
 * User-Agent header, getHeaders(), the toMap() parameters and the instance's URL, method and
 * charset.
 */
package com.symetor.framework.transaction.website;

import android.text.TextUtils;

import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.util.CcbContextUtils;

import java.util.HashMap;

/**
 * 用于访问建行网页的接口。
 * <p>
 * 此接口会自动进行GET /WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=100119&USERID=&SKEY=的访问，
 * 目的是刷新相关cookie。
 */
public class WebsiteRequestV1<T extends CcbBaseTransactionResponse> extends TransactionRequest<T> {


    private static final String TAG = WebsiteRequestV1.class.getSimpleName();
    private static final String USER_AGENT = "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2";
    /**
     * Built once when the class loads, from the host configured at that moment.
     */
    private static final String REFRESHING_COOKIE_URL = CcbAddress.getHOST_CCBCOM()
            + "/tran/WCCMainPlatV5?CCB_IBSVersion=V5&SERVLET_NAME=WCCMainPlatV5&TXCODE=100119&USERID=&SKEY=";
    private static final HashMap<String, String> HEADER = new HashMap<>();

    protected String urlPrefix = CcbAddress.getHOST_CCBCOM() + "/tran/WCCMainPlatV5";

    /**
     * Static, so once a refresh completes no instance or subclass repeats it; send() reads it and
     * refreshCookie() writes it only under the class lock.
     */
    private static boolean cookieRefreshed = false;
    private volatile boolean hasCookieRefresh = false;
    /**
     * Subclasses set this to false to skip the refresh step in send().
     */
    protected boolean refreshCookieRequired = true; // 是否刷新cookie

    static {
        HEADER.put("User-Agent", USER_AGENT);
    }

    public String responesChartset;//设定请求响应的编码
    private ResultListener mResultListener;

    public WebsiteRequestV1(Class<T> responseClass) {
        super(responseClass);
        setUrl(urlPrefix);
    }

    void setCookieRefresh(boolean hasCookieRefresh) {
        this.hasCookieRefresh = hasCookieRefresh;
    }

    boolean hasCookieRefresh() {
        return hasCookieRefresh;
    }

    @Override
    public void send(ResultListener<T> resultListener) {
        // The listener is stored before super.send(), which may run send() at once or on another
        // thread, so parseResult always gets this send's listener.
        mResultListener = resultListener;
        super.send(resultListener);

    }

    @Override
    public T send() throws TransactionException {
        // The class lock makes concurrent first sends wait while one thread refreshes; they then
        // see cookieRefreshed as true and skip. If processResult throws, the flag stays false and
        // the next send retries.
        if (refreshCookieRequired) {
            synchronized (WebsiteRequestV1.class) {
                if (!cookieRefreshed) {
                    refreshCookie();
                }
            }
        }
        MbsRequest request = new MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
        // Zero keeps the default socket timeout of MbsRequest.
        if (mRequestTimeOutOffset != 0) {
            request.soTimeOut = mRequestTimeOutOffset;
        }
        // HEADER goes in first so that entries from getHeaders() override it, for example a
        // subclass's own User-Agent.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.putAll(HEADER);
        headers.putAll(getHeaders());
        request.setHeader(headers);
        request.setParams(toMap());
        request.setUrl(getUrl());
        if (!TextUtils.isEmpty(responesChartset)) {
            request.setCharsetName(responesChartset);
        }
        request.setMethod(getMethod());
        MbsResult mbsResult = request.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBWEBSITE);
        try {
            // The transaction code is read from TXCODE first and falls back to txCode, so requests
            // that name it either way still work.
            String txCode = request.getParams().get("TXCODE");
            if (TextUtils.isEmpty(txCode)) {
                txCode = request.getParams().get("txCode");
            }
            return (T) responseClass.newInstance().parseResult(mbsResult, this, txCode, mResultListener);
        } catch (Exception e) {
            // A TransactionException passes through unchanged; any other failure, including
            // creating the response instance, is rewrapped with only its message kept.
            if (e instanceof TransactionException)
                throw (TransactionException) e;
            throw new TransactionException(e.getMessage());
        }

    }

    protected void refreshCookie() throws TransactionException {
        String url = REFRESHING_COOKIE_URL;
        MbsRequest request = new MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.putAll(HEADER);
        headers.putAll(getHeaders());
        request.setHeader(headers);
        request.setUrl(url);
        request.setMethod("GET");
        MbsResult mbsResult = request.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBWEBSITE);
        processResult(mbsResult);
        // When called from send(), the class lock is already held; Java locks are reentrant, so
        // this nested block does not wait on itself.
        synchronized (WebsiteRequestV1.class) {
            cookieRefreshed = true;
        }
    }
}
