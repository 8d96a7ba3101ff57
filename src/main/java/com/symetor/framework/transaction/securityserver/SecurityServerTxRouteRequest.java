/*
 * Variant of the security request for the transaction route endpoint. It posts to the route URL,
 * also sends TXCODE and BRANCHID as plain parameters, and reads the route's own result keys.
 * Replies are parsed directly with no decryption step.
 */
package com.symetor.framework.transaction.securityserver;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.TransactionException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由接口
 *
 */

public class SecurityServerTxRouteRequest<T extends CcbBaseTransactionResponse> extends SecurityServerRequest<T> {

    public SecurityServerTxRouteRequest(Class<T> classT) {
        super(classT);

        // Setting the URL through the base class makes assembly use it instead of the url field.
        setUrl(getCCBCommonTXRouteUrl());

        // The route reply uses different result keys, and its success code is "000000" rather than
        // "0".
        KEY_TRANS_RESULT_CODE = "Res_Rtn_Code";
        VALUE_TRANS_RESULT_CODE_SUCCESS = "000000";
        KEY_TRANS_RESULT_INFO = "Res_Rtn_Msg";
    }

    @Override
    protected HashMap<String, String> assembleRequestParam(String ccbParam) {
        HashMap<String, String> params = super.assembleRequestParam(ccbParam);
        // 一般交易路由接口参数
        params.put("TXCODE", mTxCode);
        params.put("BRANCHID", DEFAULT_BRANCHID);
        return params;
    }

    @Override
    protected T handleSuccessResponse(MbsResult result) throws TransactionException {
        MbsLogManager.logI("handleSuccessResponse()");
        int responseCode = result.getResponseCode();
        String resultStrContent = result.getStrContent();
        if (resultStrContent != null) {
            resultStrContent = resultStrContent.replace("\n", "").replace("\r", "").replace("\t", "");
        }
        MbsLogManager.logI(" responseCode = " + responseCode + ", resultStrContent = " + resultStrContent + ".");
        MbsLogManager.logD("返回报文 = " + resultStrContent + ".");


        // 路由接口无网关加密，不进行解密
        CcbBaseTransactionResponse response;
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(resultStrContent);
            } catch (JSONException e) {
            }
            try {
                // An empty body fails JSON parsing and is passed to handleTransSuccessOrError as
                // null. The exception that follows is caught below and reported as a parse error.
                if (jsonObj == null && !TextUtils.isEmpty(resultStrContent)) { // 如果非json直接解析结果
                    response = (CcbBaseTransactionResponse) responseClass.newInstance().parseResult(resultStrContent);
                } else {
                    response = handleTransSuccessOrError(jsonObj);
                }
            } catch (TransactionException e) {
                throw e;
            } catch (Throwable e) {
                response = handleParseError();
            }

        return (T) response;
    }
}
