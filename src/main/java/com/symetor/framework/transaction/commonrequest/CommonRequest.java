/*
 * Builds a JSON transaction request, sends it over HTTP or reads a local asset in its place, and
 * turns the reply into a typed response or an error. send(listener) stores the listener and runs
 * the overrideParams hook before handing off to the base class; the protected send() then
 * assembles an MbsRequest from the URL, method, charset, the shared static headers and a body
 * built from this object's request fields. Building the body also captures mTxCode, which the
 * asset lookup and every error code depend on, so assembly must come first. Replies are routed by
 * HTTP status and by the JSON status field. Each error either throws a TransactionException or,
 * when the listener is a RunUiThreadResultListener, is passed to that listener and null is
 * returned.
 */
package com.symetor.framework.transaction.commonrequest;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.CcbRequestController;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.securityserver.ParameterExactUtils;
import com.symetor.framework.util.CcbUtils;
import com.symetor.framework.util.PublicRequestParamterUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequest<T extends CcbBaseTransactionResponse> extends TransactionRequest<T> {

    /**
     * Shared by every instance and filled once in the static block below; each request gets this
     * same map as its headers.
     */
    private static final HashMap<String, String> HEADER = new HashMap<String, String>(6);
    private static final String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.2)";
    private static final String ACCEPT =
            "image/jpeg, application/x-ms-application, image/gif, application/xaml+xml, image/pjpeg, application/x-ms-xbap, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, **/*//*";
    private static final String CONNECTION = "Keep_Alive";
    private static final String ACCEPT_LANGUAGE = "zh-cn,zh;q=0.5";
    private static final String ACCEPT_ENCODING = "deflate";
    private static final String REFERER = "https://zwfw.yn.gov.cn";
    private static final int RESPONSECODE_SUCCESS = 200;
    private static final boolean IS_SHOULD_PRINT_TXCODE_ON_ERROR = true;
    protected String mTxCode;
    /**
     * JSON keys and success value that handleTransSuccessOrError and isTransSuccess use; they are
     * protected and non-final, so a subclass can change them.
     */
    protected String KEY_TRANS_RESULT_CODE = "C-API-Status";
    protected String VALUE_TRANS_RESULT_CODE_SUCCESS = "00";
    protected String KEY_TRANS_RESULT_INFO = "C-Response-Desc";

    /**
     * Used only when getUrl() returns an empty value; built once per instance, at construction,
     * from the common host.
     */
    public String url = String.format("%s/gsp/mng17006" , CcbAddress.getHostCommon());
    public String requestMethod = "POST";
    /**
     * When non-empty, this string is sent as the whole body in place of the generated JSON.
     */
    protected String body = "";
    public String responesChartset = "UTF-8";
    protected String TAG = this.getClass().getSimpleName();

    static {
        HEADER.put("user-agent", USER_AGENT);
        HEADER.put("accept", ACCEPT);
        HEADER.put("Proxy-Connection", CONNECTION);
        HEADER.put("Accept-Language", ACCEPT_LANGUAGE);
        HEADER.put("Accept-Encoding", ACCEPT_ENCODING);
        HEADER.put("Referer", REFERER);
        // Computed once, when the class is initialized: a millisecond timestamp, a fixed digit
        // string and the device id. Every request in the process therefore carries the same value.
        HEADER.put("C-Business-Id",
                getSystemTime("yyyyMMddHHmmssSSS") + "10001019999" + PublicRequestParamterUtil.getInstance().getDeviceId());
    }

    /**
     * Set in send(listener). Each error handler checks it to decide between throwing and calling
     * the listener. If send(listener) has not run, it stays false and errors are thrown.
     */
    private boolean mIsUiThreadListener;
    private ResultListener mResultListener;
    private boolean isCache = false;

    /**
     * When true, the reply is read from an asset file named after the transaction code instead of
     * from the network.
     */
    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public CommonRequest(Class<T> responseClass) {
        super(responseClass);
    }

    @Override
    public void send(ResultListener<T> listener) {
        mResultListener = listener;
        // The listener is stored before overrideParams and super.send so that the error handlers
        // can reach it. overrideParams runs before assembly, which lets a subclass set fields that
        // end up in the body.
        mIsUiThreadListener = (mResultListener instanceof RunUiThreadResultListener);
        overrideParams();
        super.send(listener);
    }

    @Override
    protected T send() throws TransactionException {
        MbsRequest mbsRequest;
        try {
            mbsRequest = assembleRequestParameter();
            // A zero offset keeps the request's default socket timeout.
            if (mRequestTimeOutOffset != 0)
                mbsRequest.soTimeOut = mRequestTimeOutOffset;

        } catch (Exception e) {
            // Any assembly failure becomes a default error whose code is just mTxCode. That code
            // may still be null if the failure happened before the txcode field was read.
            MbsLogManager.logE("================报文组装出错=========\n" + e.toString());
            return handleDefaultError(null);
        }
        MbsResult mbsResult = http4Result (mbsRequest);
        // In cache mode, a failed asset read has already gone through handleDefaultError. When
        // that error was handed to the UI listener instead of being thrown, the result is null,
        // and null is returned here rather than passed to handleResponse.
        if (isCache() && mbsResult == null)
            return null;

        return handleResponse(mbsResult);
    }

    private MbsResult http4Result(MbsRequest mbsRequest)   throws TransactionException {
        MbsResult result = null;
        if(!isCache()){

            result =  mbsRequest.http4Result(MbsConnectionTypeEnum.CONNECTION_COMMON);
        }else{
            try {
                 // Any exception, including a missing txcode or a missing asset, is reported
                 // through handleDefaultError, which throws out of this method unless the listener
                 // is a UI-thread listener.
                 result = getCacheResult(mbsRequest);
            } catch (Exception e) {
                handleDefaultError(null);
            }
        }
        return  result;
    }


    private MbsRequest assembleRequestParameter() throws Exception {
        MbsLogManager.logD("------------- pre request --------------");
        MbsRequest mbsRequest = new MbsRequest(true, CcbApplication.getInstance());
        // A subclass URL takes precedence over the url field.
        String tempUrl = getUrl();
        if (TextUtils.isEmpty(tempUrl)) {
            tempUrl = url;
        }
        mbsRequest.setUrl(tempUrl);
        mbsRequest.setMethod(requestMethod);
        mbsRequest.setCharsetName(responesChartset);
        mbsRequest.setStringParams(assembleBusinessJson());
        mbsRequest.setHeader(HEADER);
        return mbsRequest;
    }

    private String assembleBusinessJson() {
        // Maps the request fields of this instance to strings; the runtime class is passed so that
        // subclass fields are included.
        Map<String, String> businessMap = ParameterExactUtils.getRequestParams(CommonRequest.this, getClass());
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObjectTxnBodyCom = new JSONObject();
            for (Iterator<Map.Entry<String, String>> it = businessMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry<String, String> item = it.next();
                // The txcode entry is matched case-insensitively, stored in mTxCode and kept out
                // of the body.
                if("txcode".equalsIgnoreCase(item.getKey())) {
                    mTxCode = item.getValue();
                    continue;
                }
                jsonObjectTxnBodyCom.put(item.getKey(), item.getValue());
            }
            JSONObject jsonObjectTxnCommCom = new JSONObject();
            // Fixed paging values: 10 records per page, page 1.
            jsonObjectTxnCommCom.put("tRecInPage", "10");
            jsonObjectTxnCommCom.put("tPageJump", "1");

            String txnCommComValue = jsonObjectTxnCommCom.toString();
            String txnBodyComValue = jsonObjectTxnBodyCom.toString();
            // Strips the outer braces and removes every backslash, including any escape characters
            // that JSONObject wrote. For example, a paging object holding tRecInPage 10 and
            // tPageJump 1 becomes its inner text, with those keys and values but without the
            // braces. The length check keeps substring valid.
            if(!TextUtils.isEmpty(txnCommComValue) && txnCommComValue.length() >= 2) {
                txnCommComValue = txnCommComValue.substring(1, txnCommComValue.length() - 1).replaceAll("\\\\", "");
            }
            if(!TextUtils.isEmpty(txnBodyComValue) && txnBodyComValue.length() >= 2) {
                txnBodyComValue = txnBodyComValue.substring(1, txnBodyComValue.length() - 1).replaceAll("\\\\", "");
            }
            // Both sections are stored as string values, so their quotes are escaped again when
            // the outer object is serialized.
            jsonObject.put("txnCommCom", txnCommComValue);
            jsonObject.put("txnBodyCom", txnBodyComValue);

        } catch (JSONException e) {
            e.printStackTrace();
            MbsLogManager.logE(e.getMessage());
        }
        // mTxCode was captured above even when body replaces the generated JSON.
        return TextUtils.isEmpty(body) ? jsonObject.toString() : body;
    }

    /**
     * Hook for subclasses, called from send(listener) before the request is assembled; it does
     * nothing here.
     */
    protected void overrideParams() {

    }



    private MbsResult getCacheResult(MbsRequest mbsRequest) throws Exception {
        // The synthetic result is marked 200 so that handleResponse treats the asset content as a
        // successful reply.
        MbsResult result= new MbsResult(true);
        result.setResponseCode(RESPONSECODE_SUCCESS);
        String assetFileName;
        if(TextUtils.isEmpty(mTxCode)) {
            throw new IllegalArgumentException("txCode" + mTxCode +"为空");
        }else{
            String cacheTxCode = getCacheTxCodeName();
            // For example, a cache name of A1 gives txcode/txcode_A1.simu.json.
            assetFileName = "txcode/txcode_"+cacheTxCode+".simu.json";

        }

        MbsLogManager.logV("模拟数据=" +"asset/"+ assetFileName);
        InputStream is = CcbUtils.asset_getFile(assetFileName);
        if (is == null)
            throw new RuntimeException("模拟数据 "
                    + assetFileName + " 不存在");

        try {
            String resultString = CcbUtils.stream_2String(is, null);
            result.setString(resultString);
            MbsLogManager.logD(mbsRequest.toString().replace("\r\n", "\n"));
            MbsLogManager.logD(result.toString().replace("\r\n", "\n"));
        } catch (IOException e) {
            // A read failure is only printed, so the result is returned without its string being
            // set.
            e.printStackTrace();
        }

        return  result;
    }


    /**
     * 获取缓存的TxcodeName
     */
    protected String getCacheTxCodeName(){
        // Defaults to the txcode captured from the request fields; a subclass can return another
        // name to choose a different asset.
        return  this.mTxCode;
    }

    private T handleResponse(MbsResult result)
            throws TransactionException {
        final int responseCode = result.getResponseCode();
        // Status 200 goes to the success path. Any other status goes to handleConnExp when a
        // connection exception is attached, and otherwise to the default error with the status as
        // a suffix. For example, 500 gives the code "<txcode>.500".
        return RESPONSECODE_SUCCESS == responseCode ? handleSuccessResponse(result)
                : result.getConnExp() != null ? handleConnExp(result) : handleDefaultError("" + responseCode);
    }

    protected T handleSuccessResponse (MbsResult result)
            throws TransactionException {
        int responseCode = result.getResponseCode();
        String resultStrContent = result.getStrContent();
        // Removes newlines, carriage returns and tabs before logging and parsing.
        if (resultStrContent != null)
            resultStrContent = resultStrContent.replace("\n", "").replace("\r", "")
                    .replace("\t", "");
        MbsLogManager.logD(" responseCode = " + responseCode + ", resultStrContent = " + resultStrContent
                + ".");
        MbsLogManager.logD("返回明文 = " + resultStrContent + ".");

        JSONObject response = null;
        try {
            // A reply that is not a JSON object leaves response null, and that failure is ignored
            // here.
            response = new JSONObject(resultStrContent);
        } catch (JSONException je) {
        }

        try {
            // Non-JSON content goes straight to a new responseClass instance's parseResult; JSON
            // content goes through the status check first. A TransactionException passes through
            // unchanged, while any other throwable, such as a missing status key or a failed
            // instantiation, becomes a parse error.
            return response == null ? (T) responseClass.newInstance().parseResult(resultStrContent) : handleTransSuccessOrError(response);
        } catch (TransactionException te) {
            throw te;
        } catch (Throwable pe) {
            return handleParseError();
        }
    }

    protected T handleTransSuccessOrError(@NonNull JSONObject response) throws Exception {

        // getString throws JSONException when either key is absent, and handleSuccessResponse
        // turns that into a parse error.
        String resultCode = response.getString(KEY_TRANS_RESULT_CODE),
                resultInfo = response.getString(KEY_TRANS_RESULT_INFO);
        // On success, a new responseClass instance parses the re-serialized JSON object.
        return isTransSuccess(resultCode, resultInfo) ?  (T) responseClass.newInstance().parseResult(response.toString()) : handleTransError(resultCode, resultInfo, response);
    }

    protected boolean isTransSuccess(String resultCode, String resultInfo) {
        // Only the code is compared. resultInfo is passed in so that overrides can use it.
        return VALUE_TRANS_RESULT_CODE_SUCCESS.equals(resultCode);
    }

    protected T handleTransError(String resultCode, String resultInfo, JSONObject response)  throws TransactionException {
        // The code is formed as txcode.status; for example, mTxCode A1 with status 01 gives A1.01.
        // The server's description becomes the message.
        String errorCodeMsg = String.format("%s.%s", mTxCode, resultCode);
        TransactionException e = new TransactionException(errorCodeMsg, resultInfo, null);
        if (!mIsUiThreadListener) {
            throw e;
        } else {
            ((RunUiThreadResultListener) mResultListener).handleInnerTransException(e);
            return null;
        }
    }

    protected T handleParseError() throws TransactionException {
        if (!mIsUiThreadListener) {
            throw new TransactionException(String.format("交易%s无法创建Response对象", (TextUtils.isEmpty(mTxCode) ? "" : mTxCode)));
        } else {
            ((RunUiThreadResultListener) mResultListener).handleInnerParseError();
            return null;
        }
    }

    private T handleConnExp(MbsResult result) throws TransactionException {
        String errMsg;
        // The message depends on whether the top activity reports mobile or Wi-Fi connectivity.
        if (CcbUtils.isMobile(CcbActivityManager.getInstance().getTopActivity())
                || CcbUtils.isWIFI(CcbActivityManager.getInstance().getTopActivity())) {
            errMsg = "服务或网络繁忙，请稍后再试。如有疑问，请拨打00000咨询客服。";
        } else {
            errMsg = "您的手机未连接网络，请检查网络设置。";
        }
        // The connection error code is looked up per transaction code in the shared request
        // controller.
        String errorCode = CcbRequestController.getInstance().getConnErrorCode(mTxCode);

        TransactionException exception = new TransactionException(errorCode, errMsg, null);
        // The mTxCode field itself is rewritten here. For example, A1 with error code E9 becomes
        // A1.E9 and stays that way on this instance.
        mTxCode = TextUtils.isEmpty(errorCode) ? mTxCode : String.format("%s.%s", mTxCode, errorCode);
        exception.setCode(mTxCode);
        if (!mIsUiThreadListener) {
            throw exception;
        } else {
            ((RunUiThreadResultListener) mResultListener).handleInnerConnException(exception);
            return null;
        }
    }


    protected T handleDefaultError(String code)   throws TransactionException {
        // This local shadows the field. A null or empty code yields the bare transaction code;
        // otherwise the code is appended after a dot.
        String mTxCode = TextUtils.isEmpty(code) ? this.mTxCode : String.format("%s.%s", this.mTxCode, code);
        if (!mIsUiThreadListener) {
            throw new TransactionException(mTxCode, "服务或网络繁忙，请稍后再试。如有疑问，请拨打00000咨询客服。", null);
        } else {
            ((RunUiThreadResultListener) mResultListener).handleInnerDefaultException(mTxCode);
            return null;
        }
    }

    private static String getSystemTime(String formatiton) {
        // Formats the current time with the given pattern, in the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(formatiton);
        Date date = new Date(System.currentTimeMillis());
        String time = format.format(date);
        return time;
    }
}
