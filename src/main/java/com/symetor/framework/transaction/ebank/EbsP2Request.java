/*
 * Sends a signed GET request to the CCBMobileClientPlat servlet under the host from
 * CcbAddress.getHOST_EBS() and parses the reply with a fresh instance of the response class. When
 * ServerCacheManager reports the server time as not initialized, send() first calls requestA26001,
 * an unsigned A26001 request whose CUR_TIME it stores there. send() then merges the request's own
 * fields from toMap with fixed platform keys. It joins app name, terminal type, transaction code,
 * time, user, device and version into one pipe-separated string, encrypts it with EbsSafeManager
 * and adds it as SIGN. Both requests use the static HEADER map shared by every instance.
 */
package com.symetor.framework.transaction.ebank;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.ServerCacheManager;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;

import java.util.HashMap;

import org.json.JSONObject;

public class EbsP2Request<T extends CcbBaseTransactionResponse> extends TransactionRequest<T> {
    private static final String REFERER = "http://www.bank.example/cn";
    private static final String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.2)";
    private static final String CONNECTION = "Keep_Alive";
    private static final String ACCEPT_LANGUAGE = "zh-cn,zh;q=0.5";
    private static final String ACCEPT_ENCODING = "gzip, deflate";
    private static final String ACCEPT = "image/jpeg, application/x-ms-application, image/gif, application/xaml+xml, image/pjpeg, application/x-ms-xbap, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*";
    private static final String TAG = EbsP2Request.class.getSimpleName();
    /**
     * Static, so every instance, requestA26001 and any subclass read and write this one map; the
     * static block below fills it once.
     */
    protected static final HashMap<String, String> HEADER = new HashMap<String, String>(6);
    private static final String NETBANK_URL = CcbAddress.getHOST_EBS() + "/CCBIS/CCBMobileClientPlat";
    protected static final String NETBANK_OLD_URL = CcbAddress.getHOST_EBS() + "/CCBIS/B2CMainB1L1";
    protected static final String NETBANK_FAK000_URL = CcbAddress.getHOST_EBS() + "/CCBIS/V6/STY2/CN/FAK0000.jsp";
    static {
        HEADER.put("user-agent", USER_AGENT);
        HEADER.put("accept", ACCEPT);
        HEADER.put("Proxy-Connection", CONNECTION);
        HEADER.put("Accept-Language", ACCEPT_LANGUAGE);
        HEADER.put("Accept-Encoding", ACCEPT_ENCODING);
        HEADER.put("Referer", REFERER);
    }
    private ResultListener mResultListener;
    /**
     * send() puts the current value into the SERVLET_NAME parameter, so a caller can change the
     * servlet name through setSERVLET_NAME without touching the URL.
     */
    private String SERVLET_NAME = "CCBMobileClientPlat";

    public EbsP2Request(Class<T> responseClass) {
        super(responseClass);
        setUrl(NETBANK_URL);
        setSERVLET_NAME(SERVLET_NAME);
    }
    @Override
    public void send(ResultListener<T> listener){
        // The listener is stored before super.send, so parseResult gets this send's listener.
        mResultListener = listener;
        super.send(listener);
    }
    @Override
    protected T send() throws TransactionException {
        //第一步：判断是否需要请求A26001
        if (!ServerCacheManager.getInstance().isServerTimeInitialized()) {
            // requestA26001 throws TransactionException on any failure, so send() stops before
            // building a request whose time would be unknown.
            requestA26001();
        }
        // 第二步：获取参数
        HashMap<String, String> params = toMap();
        // These puts run after toMap, so they overwrite any request field of the same name.
        params.put("CCB_IBSVersion", "V6");// 版本号
        params.put("SERVLET_NAME", getSERVLET_NAME());
        params.put("PT_STYLE", "3");
        params.put("VERSION_NAME", "4.00");
        /** 第三步：校验加密 */
        String serverTime = String.valueOf(ServerCacheManager.getInstance().getServerTime() + 2000L);
        //交易时间 加密
        String TRAN_TIME = serverTime;
        //客户号 加密
        String CUSERID = "";
        //终端类型
        String APP_TYPE = "01";
        //应用名称 加密
        Context context = CcbContextUtils.getCcbContext().getApplicationContext();
        // APP_NAME is the application's package name, read from the application context.
        String APP_NAME = context.getPackageName();
        //加密版本
        String SEC_VERSION = EbsSafeManager.getVersion();
        //系统CODE
        String SYS_CODE = "0760";
        //备用
        String MP_CODE = "01";
        String CCBNETSIGNDATA = "";
        //交易码 加密
        String TXCODE = params.get("TXCODE");
        //交易设备号　加密
        String DEVICEID = "357458044025533";
        //版本号 加密
        String VERSION_NAME = "4.00";
        //加密串 APP_NAME={%1$s}|APP_TYPE={%2$s}|TXCODE={%3$s}|TRAN_TIME={%4$s}|CUSERID={%5$s}|DEVICEID={%6$s}|VERSION_NAME={%7$s}
        String SIGN = "APP_NAME={%1$s}|APP_TYPE={%2$s}|TXCODE={%3$s}|TRAN_TIME={%4$s}|CUSERID={%5$s}|DEVICEID={%6$s}|VERSION_NAME={%7$s}";
        // Each placeholder is replaced literally; TRAN_TIME is the cached server time plus 2000,
        // so a cached 1000 with code X1 and an empty user gives
        // ...|TXCODE=X1|TRAN_TIME=3000|CUSERID=|..., and the same time goes into the TRAN_TIME
        // parameter. TXCODE must be present in params, since String.replace throws
        // NullPointerException on a null replacement.
        SIGN = SIGN.replace("{%1$s}", APP_NAME).
                replace("{%2$s}", APP_TYPE).
                replace("{%3$s}", TXCODE).
                replace("{%4$s}", TRAN_TIME).
                replace("{%5$s}", CUSERID).
                replace("{%6$s}", DEVICEID).
                replace("{%7$s}", VERSION_NAME);
        // A non-empty sign data value is prepended as CCBNETSIGNDATA=value directly before
        // APP_NAME with no separator, and the whole string, prefix included, is then encrypted.
        if (!TextUtils.isEmpty(CCBNETSIGNDATA)) {
            SIGN = "CCBNETSIGNDATA=" + CCBNETSIGNDATA + SIGN;
        }
        //加密串
        SIGN = EbsSafeManager.getEncryptString(SIGN);
        /**
         * 第四步：将签名入到参数中
         */
        // 4.4设置时间
        params.put("TRAN_TIME", TRAN_TIME);// 时间
        // 4.5设置当前用户ID
        params.put("CUSERID", CUSERID);// 当前用户ID
        // 4.6设置应用ID
        params.put("APP_NAME", APP_NAME);
        // 4.7设置terminal类型
        params.put("APP_TYPE", APP_TYPE);
        // 4.8
        params.put("DEVICEID", DEVICEID);// 设备号
        // 4.9
        params.put("SEC_VERSION", SEC_VERSION);// 安全控制器版本
        // 4.10
        params.put("SYS_CODE", SYS_CODE);// 产品编码
        // 4.11
        params.put("MP_CODE", MP_CODE);// 备用
        // 4.12
        params.put("SIGN", SIGN);// 签名
        // HEADER is static, so this put changes the map every instance and requestA26001 use; it
        // writes the same Referer value the static block set.
        HEADER.put("Referer", REFERER);
        MbsRequest request = new MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
        // Zero keeps MbsRequest's own socket timeout; any other offset replaces it.
        if (mRequestTimeOutOffset != 0) {
            request.soTimeOut = mRequestTimeOutOffset;
        }
        request.setHeader(HEADER);
        // Parameters go through setParams rather than into the URL string, and the charset name
        // passed to MbsRequest is GBK here.
        request.setParams(params);
        request.setUrl(getUrl());
        request.setMethod("GET");
        request.setCharsetName("GBK");

        MbsResult orgMbsResult = request.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBNETBANK);

        try {
            // The TXCODE passed on is the value read from params, the same one that was signed;
            // any failure creating or parsing the response is rethrown as TransactionException
            // with only the message.
            return responseClass.newInstance().parseResult(orgMbsResult, this, TXCODE, mResultListener);
        } catch (Exception e) {
            throw new TransactionException(e.getMessage());
        }
    }

    /**
     * Uses fixed parameters, the shared headers and no timeout offset or charset. A null result, a
     * non-200 code, a JSON body whose SUCCESS is missing or false, or a body that fails to parse
     * each ends in TransactionException. On success CUR_TIME is stored, and optLong yields 0 when
     * that key is missing.
     */
    protected void requestA26001() throws TransactionException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("CCB_IBSVersion", "V6");// 版本号
        params.put("SERVLET_NAME", "CCBMobileClientPlat");
        params.put("PT_STYLE", "3");
        params.put("VERSION_NAME", "4.00");
        params.put("TXCODE", "A26001");
        MbsRequest request = new MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
        request.setHeader(HEADER);
        request.setParams(params);
        request.setUrl(NETBANK_URL);
        request.setMethod("GET");
        MbsResult orgMbsResult = request.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBNETBANK);
        if (orgMbsResult == null) {
            throw new TransactionException("系统错误，请联系客服！");
        }
        if (orgMbsResult.getResponseCode() != 200) {
            throw new TransactionException("服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服。");
        }
        String response = orgMbsResult.getStrContent();
        try {
            JSONObject responseTree = new JSONObject(response);
            if (!responseTree.optBoolean("SUCCESS", false)) {//非成功码
                String errorCode = responseTree.optString("ERRORCODE");
                String errorMessage = responseTree.optString("ERRORMSG");
                // %n is the platform line separator, so the message shows the error code on one
                // line and the server text below it.
                throw new TransactionException(errorCode, String.format("%s%n%s", errorCode, errorMessage), null);
            }
            ServerCacheManager.getInstance().setServerTime(responseTree.optLong("CUR_TIME"));
        }catch (TransactionException e){
            // Rethrown before the Throwable catch so the server's own code and message are not
            // replaced by the generic error.
            throw e;
        } catch (Throwable e) {
            // Anything else, such as a body that is not JSON, is logged and reported as an invalid
            // response.
            CcbLogger.error(TAG, "Failed to parse NetBankResponse", e);
            throw new TransactionException("服务响应非法！");
        }

    }

    public String getSERVLET_NAME() {
        return SERVLET_NAME;
    }

    public void setSERVLET_NAME(String SERVLET_NAME) {
        this.SERVLET_NAME = SERVLET_NAME;
    }
}
