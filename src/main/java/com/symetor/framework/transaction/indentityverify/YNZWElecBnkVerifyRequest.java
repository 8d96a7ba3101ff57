/*
 * Sends an electronic-bank user verification through a WebView instead of taking a direct reply.
 * assembleRequestParam stores the built parameter map. send then calls the base send, joins the
 * URL and that map into one GET URI, and posts a task to the main thread that opens the URI in a
 * WebView. The outcome reaches identityVerifyResultListener through the WebView helper; send
 * itself always returns null. assembleRequestParam must run before send, or paramMap is still null
 * when the URI is built.
 */
package com.symetor.framework.transaction.indentityverify;

import android.os.Handler;
import android.os.Looper;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.indentityverify.controller.IdentityVerifyRequestController;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;
import com.symetor.framework.ui.widget.webview.CcbWebViewHelper;

import java.util.HashMap;

/**
 * 描述：建行用户认证请求报文，通过WebView发起
 */
public class YNZWElecBnkVerifyRequest extends SecurityServerTxRouteRequest<YNZWElecBnkVerifyResponse> {

    @TransactionRequest.Parameter
    public String txCode = "YNZWElecBnkVerify";
    // 系统时间
    @TransactionRequest.Parameter
    public String SYSTEM_TIME = "";
    // 业务流水号，唯一对应某次认证
    @TransactionRequest.Parameter
    public String AU_TXN_SN = "";
    // 设备标识
    @TransactionRequest.Parameter
    public String DEVICE_TAG = getHARDWARESN();
    //姓名/企业名称
    @TransactionRequest.Parameter
    public String Cst_Nm = "";
    //证件类型
    @TransactionRequest.Parameter
    public String Crdt_TpCd = "";
    //证件号码
    @TransactionRequest.Parameter
    public String Crdt_No = "";
    //手机号码
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Mobile_No = "";
    //返回成功URL（包括认证成功、认证驳回）
    @TransactionRequest.Parameter
    public String Ret_Sucs_URL = "";
    //返回失败URL（包括认证失败、取消）
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Ret_Fail_URL = "";
    //备注1
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rmrk_1_Req_Cntnt = "";
    //备注2
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rmrk_2_Req_Cntnt = "";
    //备注3
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rmrk_3_Req_Cntnt = "";

    /**
     * The posted task reads this field when it runs, not when send is called. It must be set
     * before that task runs.
     */
    public IdentityVerifyRequestController.IdentityVerifyResultListener identityVerifyResultListener = null;

    /**
     * This holds the map from the latest assembleRequestParam call, and send reads it. It is null
     * until that call.
     */
    private HashMap<String, String> paramMap = null;

    public YNZWElecBnkVerifyRequest() {
        super(YNZWElecBnkVerifyResponse.class);
        setUrl(getCCBSessionBSRouteUrl());
        // GET fits because send puts every parameter in the query string of the URL opened in the
        // WebView.
        setMethod("GET");
    }


    @Override
    protected void overrideParams() {
        super.overrideParams();
    }

    @Override
    protected HashMap<String, String> assembleRequestParam(String ccbParam) {
        MbsLogManager.logD("YNZWElecBnkVerifyRequest assembleRequestParam");
        // The map is kept so that send can build the URI from it later.
        paramMap = super.assembleRequestParam(ccbParam);
        return paramMap;
    }

    @Override
    protected YNZWElecBnkVerifyResponse send() throws TransactionException {
        // The base send's return value is discarded. The only result this method produces is the
        // WebView launch below.
        super.send();
        MbsLogManager.logD("YNZWElecBnkVerifyRequest send");
        // The URI is the URL, then "?", then the parameter text that dealParams builds from
        // paramMap.
        final StringBuffer sb = new StringBuffer(getUrl());
        sb.append("?");
        final String uri = dealParams(sb, paramMap);
        // Android WebViews must be created on the UI thread, so the launch is posted to the main
        // looper. Because the task is posted, send returns before the WebView opens.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 此处调用WebView的GET请求
                CcbWebViewHelper.getInstance().startWebView(CcbApplication.getInstance(), uri, "建行用户认证", identityVerifyResultListener);
            }
        });
        // Callers get no response object. The verification result arrives only through the
        // listener.
        return null;
    }

}
