/*
 * Builds a transaction request to the security gateway, sends it, and turns the reply into a typed
 * response. send(listener) stores the listener, notes whether it is a RunUiThreadResultListener,
 * and runs the overrideParams hook before handing off to the base class. send() then gathers the
 * parameters through ParameterExactUtils, turns them into JSON and Base64, wraps that in a
 * TXCODE/BRANCHID/USERID/COMMPKG string, encrypts it, and posts it with fixed headers. The reply,
 * from HTTP or from an asset file when caching is on, is decrypted and parsed. Error handlers
 * either notify the UI listener or throw TransactionException, and mTxCode, read during assembly,
 * feeds the error codes and the asset name.
 */
package com.symetor.framework.transaction.securityserver;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.CcbRequestController;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.util.Base64;
import com.symetor.framework.util.CcbUtils;
import com.symetor.framework.util.PublicRequestParamterUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * e路护航 接入请求基类
 */

public class SecurityServerRequest<T extends CcbBaseTransactionResponse> extends TransactionRequest<T> {

    /**
     * Result-code key, success value and message key looked up in the decrypted JSON. They are
     * non-final instance fields, so a subclass constructor can replace them, as the route request
     * does.
     */
    protected String KEY_TRANS_RESULT_CODE = "Ret_Trgt_Cd";
    protected String VALUE_TRANS_RESULT_CODE_SUCCESS = "0";
    protected String KEY_TRANS_RESULT_INFO = "Rslt_Ret_Inf";

    /**
     * This branch id, and the user id below, go into every assembled parameter string whatever the
     * caller sets.
     */
    protected static final String DEFAULT_BRANCHID = "110000000";

    private static final String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.2)";
    private static final String ACCEPT = "image/jpeg, application/x-ms-application, image/gif, application/xaml+xml, image/pjpeg, application/x-ms-xbap, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, **/*//*";
    private static final String CONNECTION = "Keep_Alive";
    private static final String ACCEPT_LANGUAGE = "zh-cn,zh;q=0.5";
    private static final String ACCEPT_ENCODING = "gzip, deflate";
    private static final String REFERER = "http://www.bank.example/cn";

    public static final String KEY_BRANCHID = "BRANCHID";
    public static final String KEY_USERID = "USERID";
    public static final String KEY_COMMPKG = "COMMPKG";
    private static final String DEFAULT_USERID = "999999999";
    public static final String KEY_TXCODE = "TXCODE";
    private static final int RESPONSECODE_SUCCESS = 200;

    private static final boolean IS_SHOULD_PRINT_TXCODE_ON_ERROR = true;

    /**
     * One header map shared by every request, filled once in the static block. Its capacity of 6
     * matches the six headers put there.
     */
    private static final HashMap<String, String> HEADER = new HashMap<>(6);

    /**
     * Fallback address, used only when getUrl() is empty. It is computed once at construction from
     * the current security host.
     */
    public String url = String.format("%s/NCCB/CCBCommonProxy", CcbAddress.getHostSecurity());
    public String requestMethod = "POST";
    public String responesChartset = "UTF-8";
    protected String TAG = getClass().getSimpleName();
    // 交易代码
    protected String mTxCode;

    // 监听
    private ResultListener mResultListener;
    /**
     * Set in send(listener). When true, the error handlers pass errors to the listener and return
     * null; when false, they throw.
     */
    private boolean mIsUiThreadListener;
    /**
     * When true, replies are read from asset files instead of the network; see getCacheResult.
     */
    private boolean isCache = false;


    public SecurityServerRequest(Class<T> classT) {
        super(classT);
    }

    protected String getCCBCommonProxyUrl() {
        return String.format("%s/NCCB/CCBCommonProxy", CcbAddress.getHostSecurity());
    }

    protected String getCCBCommonTXRouteUrl() {
        return String.format("%s"+ CcbAddress.getHostSecurityType(), CcbAddress.getHostSecurity());
    }

    protected String getCCBSessionBSRouteUrl() {
        return String.format("%s/NCCB/CCBSessionBSRoute", CcbAddress.getHostSecurity());
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean isCache) {
        this.isCache = isCache;
    }

    static {
        HEADER.put("user-agent", USER_AGENT);
        HEADER.put("accept", ACCEPT);
        HEADER.put("Proxy-Connection", CONNECTION);
        HEADER.put("Accept-Language", ACCEPT_LANGUAGE);
        HEADER.put("Accept-Encoding", ACCEPT_ENCODING);
        HEADER.put("Referer", REFERER);
    }

    @Override
    public void send(ResultListener<T> listener) {
        mResultListener = listener;
        mIsUiThreadListener = mResultListener instanceof RunUiThreadResultListener;
        // Runs before the base send, so a subclass can adjust fields here that assembly will read.
        overrideParams();
        super.send(listener);
    }

    @Override
    protected T send() throws TransactionException {
        CcbBaseTransactionResponse transactionResponse = null;
        MbsRequest request;
        try {
            // 请求对象
            request = assembleRequestParameter();
            // Zero means no offset was set, so the MbsRequest keeps its own socket timeout.
            if (mRequestTimeOutOffset != 0) request.soTimeOut = mRequestTimeOutOffset;
        } catch (Exception e) {
            // An assembly failure becomes a default error. If it happened before the txcode was
            // read, the code is whatever mTxCode held before.
            MbsLogManager.logE("================报文组装出错=========\n" + e.toString());
            return handleDefaultError(null);
        }
        // For this transaction code the request is assembled but never sent, and the method
        // returns null.
        if (!"YNZWElecBnkVerify".equalsIgnoreCase(mTxCode)) {
            MbsResult result = http4Result(request);
            // A null result, as after a cache-mode failure with a UI listener, gives a null
            // response without calling any handler.
            transactionResponse = result == null ? null : handleResponse(result);
        }
        return (T) transactionResponse;
    }

    private MbsResult http4Result(MbsRequest request) throws TransactionException {
        MbsResult result = null;
        if (!isCache()) {
            result = request.http4Result();
        } else {
            try {
                result = getCacheResult(request);
            } catch (Exception e) {
                // The error handler's return value is dropped, so with a UI listener this method
                // returns null and no response is handled.
                handleDefaultError(null);
            }
        }
        return result;
    }

    /**
     * Steps: business map, then JSON, then Base64 (commpkg), then ccbParam string, then encrypted
     * params, then MbsRequest. assembleBusinessJson sets mTxCode, so it must run before
     * assembleCcbParam, which embeds it.
     */
    private MbsRequest assembleRequestParameter() throws Exception {

        MbsLogManager.logD("------------- pre request --------------");
        // 所有业务请求参数
        String businessJson = assembleBusinessJson();
        String ccbParam = null;
        // base64后的业务参数
        String commpkg = base64(businessJson);
        if ("YNZWElecBnkVerify".equalsIgnoreCase(mTxCode)) {
            // 电子印章直接使用业务json，不做base64
            ccbParam = businessJson;
        } else {
            ccbParam = assembleCcbParam(commpkg);
        }

        //* 加密所有请求参数
        HashMap<String, String> params = assembleRequestParam(ccbParam);

        MbsRequest httpRequest = new MbsRequest(true, CcbApplication.getInstance());
        // A URL set through the base class wins over the url field; the field is used only if
        // getUrl() is empty.
        String finalUrl = getUrl();
        if (TextUtils.isEmpty(finalUrl)) {
            finalUrl = url;
        }
        httpRequest.setUrl(finalUrl);
        httpRequest.setMethod(requestMethod);
        httpRequest.setCharsetName(responesChartset);
        httpRequest.setParams(params);
        httpRequest.setHeader(HEADER);
        return httpRequest;
    }

    /**
     * assembleBusinessJson组装json串
     *
     * @return
     */
    private String assembleBusinessJson() {
        // The first pass finds the txcode entry by case-insensitive key, and if several keys
        // match, the last one iterated wins. The second pass copies every other entry into the
        // JSON, so the txcode travels only in the outer string. Example: {TXCODE=A1, NAME=x} sets
        // mTxCode to "A1" and gives {"NAME":"x"}.
        Map<String, String> params = assembleBusinessMap();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> p = it.next();
            if ("txcode".equalsIgnoreCase(p.getKey())) {
                mTxCode = p.getValue();
            }
        }
        JSONObject jsonObject = new JSONObject();
        it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> p = it.next();
            if ("txcode".equalsIgnoreCase(p.getKey())) {
                continue;
            }
            try {
                // If a put fails, it is logged and only that entry is left out.
                jsonObject.put(p.getKey(), p.getValue());
            } catch (JSONException e) {
                MbsLogManager.logE(e.getMessage());
            }
        }
        return jsonObject.toString();
    }


    /**
     * assembleBusinessMap组装Map
     *
     * @return
     */
    private Map<String, String> assembleBusinessMap() {
        // 请求参数
        Map<String, String> params = ParameterExactUtils.getRequestParams(
                this, getClass());
        // 系统时间
        params.put("SYSTEM_TIME", getSystemTime());

        // SYSTEM_TIME is added to every request and replaces any collected parameter with the same
        // key.
        return params;
    }

    /***
     * 系统当前时间yyyyMMddHHmmss
     *
     * @return
     */
    protected static String getSystemTime() {
        String FORMAT_03 = "yyyyMMddHHmmss";
        // Uses the device's default time zone and locale and yields 14 digits on a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_03);
        return sdf.format(new Date());
    }

    /**
     * 取得硬件序号
     *
     * @return
     */
    @Nullable
    protected static String getHARDWARESN() {
        return PublicRequestParamterUtil.getInstance().getDeviceId();
    }

    /***
     * 一次base64
     *
     * @param businessJson 业务报文json
     * @return base64后的结果
     */
    private String base64(String businessJson) {
        MbsLogManager.logD("base64前请求参数： " + businessJson + ".");
        // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
        return Base64.Encode(businessJson.getBytes());
    }

    /**
     * 组装 &TXCODE=..&BRANCHID=..&USERID=..&COMMPKG=..
     *
     * @param commpkg 业务请求信息进行第一次base64后的结果
     * @return URL字符串
     */
    protected String assembleCcbParam(String commpkg) {
        // LinkedHashMap keeps insertion order, so the string always reads TXCODE, BRANCHID,
        // USERID, COMMPKG in that order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KEY_TXCODE, mTxCode);
        params.put(KEY_BRANCHID, DEFAULT_BRANCHID);
        params.put(KEY_USERID, DEFAULT_USERID);
        params.put(KEY_COMMPKG, commpkg);
        return formatCcbParam(params);
    }

    /**
     * 对key-value键值对进行格式化,返回url字符串(&key1=value1&key2=value2...)
     *
     * @param params key-value键值对
     * @return url字符串
     */
    private String formatCcbParam(Map<String, String> params) {
        // Values are appended as they are, without URL encoding, and the result begins with '&'.
        // Example: {TXCODE=A1, COMMPKG=eyJ9} gives "&TXCODE=A1&COMMPKG=eyJ9", and a null value
        // appears as "null".
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> param = it.next();
            sb.append("&").append(param.getKey()).append("=")
                    .append(param.getValue());
        }
        return sb.toString();
    }

    /**
     * e路护航加密
     *
     * @param ccbParam
     * @return APP_NAME、MP_CODE、SEC_VERSION、SYS_CODE及加密后的ccbParam
     */
    protected HashMap<String, String> assembleRequestParam(String ccbParam) {
        // Four plain values from the safe library plus the encrypted ccbParam. The route subclass
        // adds TXCODE and BRANCHID to this map.
        HashMap<String, String> params = new HashMap<>();
        params.put("APP_NAME", EbsSafeManager.getSafeLib().getAPP_NAME());
        params.put("MP_CODE", EbsSafeManager.getSafeLib().getMP_CODE());
        params.put("SEC_VERSION", EbsSafeManager.getSafeLib().getVersion());
        params.put("SYS_CODE", EbsSafeManager.getSafeLib().getSYS_CODE());
        params.put("ccbParam", EbsSafeManager.getSsyEncryptString(ccbParam));
        return params;
    }

    /**
     * Empty by default; called once per send(listener), before assembly.
     */
    protected void overrideParams() {
    }

    /**
     * Builds a status-200 result from the asset "txcode/txcode_<name>.simu.json". An empty txcode
     * or a missing file throws. An IOException while reading is only printed, and the result comes
     * back with no content set.
     */
    private MbsResult getCacheResult(MbsRequest mbsRequest) throws Exception {
        MbsResult result = new MbsResult(true);
        result.setResponseCode(RESPONSECODE_SUCCESS); // 模拟数据，直接设成成功
        if (TextUtils.isEmpty(mTxCode)) {
            throw new IllegalArgumentException("txCode" + mTxCode + "为空");
        }
        String fileName = "txcode/txcode_" + getCacheTxCodeName()
                + ".simu.json";
        MbsLogManager.logV("模拟数据=asset/" + fileName);

        InputStream is = CcbUtils.asset_getFile(fileName);
        if (is != null) {
            try {
                String strRespons = CcbUtils.stream_2String(is, null);
                result.setString(strRespons);
                MbsLogManager.logD(mbsRequest.toString().replace("\r\n", "\n"));
                MbsLogManager.logD(result.toString().replace("\r\n", "\n"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            throw new RuntimeException("模拟数据 " + fileName + " 不存在");
        }

        return result;
    }

    /**
     * Sets the asset file name used in cache mode; by default it is the current txcode.
     */
    protected String getCacheTxCodeName() {
        return mTxCode;
    }

    private T handleResponse(MbsResult result) throws TransactionException {
        T transactionResponse;
        // 正常响应
        int responseCode = result.getResponseCode();
        // Only HTTP 200 counts as success. Any other status goes to the connection handler if the
        // result carries a connection exception; otherwise it is a default error coded
        // "<txcode>.<status>", for example "A1.500".
        if (RESPONSECODE_SUCCESS == responseCode) {
            transactionResponse = handleSuccessResponse(result);
        } else {
            // 连接异常
            if (null != result.getConnExp()) {
                transactionResponse = handleConnExp(result);
            } else {
                // 默认异常
                transactionResponse = handleDefaultError(responseCode + "");
            }
        }
        return transactionResponse;
    }

    protected T handleSuccessResponse(MbsResult result) throws TransactionException {

        int responseCode = result.getResponseCode();
        String resultStrContent = result.getStrContent();
        if (resultStrContent != null) {
            // Line breaks and tabs are removed from the body before it is decrypted.
            resultStrContent = resultStrContent.replace("\n", "").replace("\r", "").replace("\t", "");
        }
        MbsLogManager.logD(" responseCode = " + responseCode + ", resultStrContent = " + resultStrContent + ".");

        // e路护航解密
        String decodeContent = EbsSafeManager.getSsyDecryptString(resultStrContent);

        CcbBaseTransactionResponse response;
        // A null from decryption is treated as failure and reported as a default error with the
        // bare txcode.
        if (decodeContent == null) { // 解密失败
            response = handleDefaultError(null);
        } else { // 返回明文
            MbsLogManager.logD("返回明文 = " + decodeContent + ".");
            // e路护航的error返回也构成json进一步处理
            JSONObject jsonObj = null;
            try {
                // If the text does not parse as JSON, jsonObj stays null and the text is parsed by
                // the response class instead.
                jsonObj = new JSONObject(decodeContent);
            } catch (JSONException e) {
            }
            try {
                if (jsonObj == null) { // 如果非json直接解析结果
                    // This parses the decrypted text.
                    response = (CcbBaseTransactionResponse) responseClass.newInstance().parseResult(decodeContent);
                } else {
                    // json，业务处理
                    response = handleTransSuccessOrError(jsonObj);
                }
            } catch (TransactionException e) {
                // A TransactionException from the handlers, thrown when there is no UI listener,
                // passes through. Any other Throwable, such as a missing JSON key or a failed
                // instantiation, becomes a parse error.
                throw e;
            } catch (Throwable e) {
                response = handleParseError();
            }
        }
        return (T) response;
    }

    /**
     * 处理交易成功或者错误
     *
     * @param jsonObject
     * @return
     * @throws Exception
     */
    protected T handleTransSuccessOrError(@NonNull JSONObject jsonObject) throws Exception {
        // getString throws if either key is missing. handleSuccessResponse catches that and
        // reports it as a parse error.
        String resultCode = jsonObject.getString(KEY_TRANS_RESULT_CODE);
        String message = jsonObject.getString(KEY_TRANS_RESULT_INFO);
        if (isTransSuccess(resultCode, message)) {
            // 交易成功
            return (T) responseClass.newInstance().parseResult(jsonObject.toString());
        } else {
            // 交易异常
            return handleTransError(resultCode, message, jsonObject);
        }
    }

    /**
     * 根据json中的交易error的code和message进行处理
     *
     * @param code
     * @param message
     * @return true表示交易成功
     */
    protected boolean isTransSuccess(String code, String message) {
        // Only the code is compared; the message argument is not used here.
        return VALUE_TRANS_RESULT_CODE_SUCCESS.equals(code);
    }

    /**
     * 处理交易错误
     *
     * @param resultCode  交易失败result code
     * @param message     弹出message
     * @param json        返回明文
     * @return
     * @throws TransactionException
     */
    protected T handleTransError(String resultCode, String message, JSONObject json)
            throws TransactionException {
        // 增加resultCode信息
        String errorCodeMsg = String.format("%s.%s", mTxCode, resultCode);
        // The error code is "<txcode>.<resultCode>", for example "A1.E01", and the message shown
        // is the server's.
        TransactionException e = new TransactionException(errorCodeMsg, message, null);
        if (mIsUiThreadListener) {
            ((RunUiThreadResultListener) mResultListener).handleInnerTransException(e);
        } else {
            throw e;
        }
        return null;
    }


    /**
     * 处理异常
     *
     * @return
     * @throws TransactionException
     */
    protected T handleParseError() throws TransactionException {
        // A UI listener is told and the method returns null; otherwise the exception names the
        // txcode, or nothing if it is empty.
        if (mIsUiThreadListener)
            ((RunUiThreadResultListener) mResultListener).handleInnerParseError();
        else
            throw new TransactionException(String.format("交易%s无法创建Response对象",
                    TextUtils.isEmpty(mTxCode) ? "" : mTxCode));
        return null;
    }

    /**
     * 处理连接异常
     *
     * @return
     * @throws TransactionException
     */
    private T handleConnExp(MbsResult result) throws TransactionException {
        String errMsg = null;
        // The message depends on whether the top activity reports mobile or Wi-Fi connectivity.
        if (CcbUtils.isMobile(CcbActivityManager.getInstance().getTopActivity())
                || CcbUtils.isWIFI(CcbActivityManager.getInstance().getTopActivity())) {
            errMsg = "服务或网络繁忙，请稍后再试。如有疑问，请拨打00000咨询客服。";
        } else {
            errMsg = "您的手机未连接网络，请检查网络设置。";
        }

        // 针对连接异常错误码的处理
        String errorCode = CcbRequestController.getInstance().getConnErrorCode(mTxCode);
        TransactionException e = new TransactionException(errorCode, errMsg, null);
        // 如果有特殊的交易错误码，则拼装Txcode
        mTxCode = TextUtils.isEmpty(errorCode) ? mTxCode : String.format("%s.%s", mTxCode, errorCode);
        e.setCode(mTxCode);
        if (mIsUiThreadListener) {
            ((RunUiThreadResultListener) mResultListener).handleInnerConnException(e);
        } else {
            throw e;
        }
        return null;
    }

    /**
     * 处理其他默认异常
     *
     * @param errorCodeExt
     * @return
     * @throws TransactionException
     */
    protected T handleDefaultError(String errorCodeExt) throws TransactionException {
        // With no extension the code is the txcode; otherwise it is "<txcode>.<ext>". Example:
        // null gives "A1" and "404" gives "A1.404".
        final String code;
        if (TextUtils.isEmpty(errorCodeExt)) {
            code = mTxCode;
        } else {
            code = String.format("%s.%s", mTxCode, errorCodeExt);
        }
        if (mIsUiThreadListener) {
            ((RunUiThreadResultListener) mResultListener).handleInnerDefaultException(code);
        } else {
            throw new TransactionException(code, "服务或网络繁忙，请稍后再试。如有疑问，请拨打00000咨询客服。", null);
        }
        return null;
    }

    /**
     * 对参数进行编码
     *
     * @param sb
     * @param paramMap
     * @return
     */
    protected String dealParams(StringBuffer sb, Map<String, String> paramMap) {
        // Appends "key=value&" for each entry to the given buffer. Values are URL-encoded as
        // UTF-8, null values become empty, and entries with a null key are skipped.
        try {
            if (null != paramMap) {
                String key;
                String value;
                Set<Map.Entry<String, String>> entrys = paramMap.entrySet();
                for (Map.Entry<String, String> entry : entrys) {
                    key = entry.getKey();
                    if (null == key) {
                        continue;
                    }
                    value = entry.getValue() == null ? "" : entry.getValue();
                    value = URLEncoder.encode(value, "UTF-8");
                    // 拼接参数
                    sb.append(key).append("=").append(value).append("&");
                }
            }
        } catch (UnsupportedEncodingException e) {
            MbsLogManager.logE(e.toString());
        }

        // Drops the last character of the buffer, which removes the trailing '&' after the final
        // pair.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // 返回拼接好的请求参数
        return sb.toString();
    }
}
